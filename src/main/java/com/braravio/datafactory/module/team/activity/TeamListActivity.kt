/*
 * Lists the user's teams in a pull-to-refresh RecyclerView and sends each card action to another
 * screen. The adapter is given the same teamDetails list the activity fills, so results from
 * queryMyTeam are copied into that list before notifyDataSetChanged. The list is fetched in
 * onResume, on pull-to-refresh and after a successful leave request, so it is reloaded whenever
 * the user comes back from the screens opened here. Creating a team first asks canCreateTeam and
 * opens TeamActivity only when the answer is true.
 */
package com.braravio.datafactory.module.team.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.TeamDetails
import com.braravio.datafactory.bean.TeamList
import com.braravio.datafactory.databinding.ActivityTeamListBinding
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import android.widget.Toast
import toast.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import log.Logger
import app.network.ApiResult
import org.json.JSONException
import org.json.JSONObject
import team.viewmodel.TeamListAdapter
import team.viewmodel.TeamViewModel
import team.viewmodel.TeamViewModelFactory
import app.collect.util.SensorsTracker

/**
 * 我的团队
 */
class TeamListActivity:BaseViewBindingActivity<ActivityTeamListBinding>() {

	private val viewModel by viewModels<TeamViewModel> {
		TeamViewModelFactory
	}

	/**
	 * The same instance is passed to the adapter, so updates are made in place with clear and
	 * addAll rather than by assigning a new list.
	 */
	private val teamDetails by lazy {
		ArrayList<TeamDetails>()
	}

	private val adapter by lazy {
		TeamListAdapter(this,teamDetails)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initView()
	}

	override fun onResume() {
		super.onResume()
		// Loading here rather than in onCreate reloads the list each time the activity returns to
		// the front, for example after the settings, task or management screen closes.
		initData()
	}

	private fun initView(){
		mBinding.titleBar.setOnLeftClickListener { onBackPressed() }
		mBinding.rvData.layoutManager = LinearLayoutManager(this)
		mBinding.rvData.adapter = adapter
		mBinding.layoutRefresh.apply {
			setOnRefreshListener(this@TeamListActivity::onRefresh)
			// Load-more is off, so the whole team list comes from the single queryMyTeam result.
			setEnableLoadMore(false)
		}
		// A null id or name becomes a single space before it is passed to the next screen.
		adapter.onPasswordClick = { teamId, teamName ->
			TeamSettingActivity.start(this,teamId?:" ",teamName?:" ")
		}

		adapter.onTaskClick = { teamId, teamName ->
			TeamTaskManagementActivity.start(this,teamId?:" ",teamName?:" ")
		}

		adapter.onCardClick = { teamId, teamName ->
			TeamManageActivity.start(this,teamId ?: " ", teamName ?: " ")
		}

		// Leaving a team does not send a request until the user confirms the dialog.
		adapter.onSignOutClick = { teamId, teamName ->
			openConfirmDialog(teamId, teamName)
		}

		adapter.onApplyingClick = { teamId, teamName ->
			//申请中
			TeamActivity.start(this,1,teamId)
		}

		adapter.onApplyFailedClick = { teamId, teamName ->
			//申请失败
			TeamActivity.start(this,2,teamId)
		}

		mBinding.btnJoinTeam.setOnClickListener(this::onJoinTeamClick)
		mBinding.btnCreateTeam.setOnClickListener(this::onCreateTeamClick)
	}

	@SensorsDataInstrumented
	private fun onJoinTeamClick(view:View){
		JoinTeamBySecretKeyNewActivity.start(this)
		SensorsDataAutoTrackHelper.trackViewOnClick(view)
	}

	@SensorsDataInstrumented
	private fun onCreateTeamClick(view: View){
		viewModel.canCreateTeam().observe(this, this::onCreateTeamResult)
		SensorsDataAutoTrackHelper.trackViewOnClick(view)
	}

	private fun onCreateTeamResult(result:ApiResult<Boolean?>){
		when (result) {
			is ApiResult.Error -> Logger.error(result.errorMessage)
			is ApiResult.Success -> {
				// True lets the user create a team: the entry point is tracked and TeamActivity
				// opens. False shows the long creation tip instead.
				if (result.data!!) {
					try {
						val json = JSONObject()
						json.put("create_team_entry", "我的-我的团队")
						SensorsTracker.track("create_Team", json)
					} catch (e: JSONException) {
						e.printStackTrace()
					}
					TeamActivity.start(this)
				} else {
					ToastUtils.makeText(this, getString(R.string.text_create_tips), Toast.LENGTH_LONG).show()
				}
			}
		}
	}

	private fun initData(){
		viewModel.queryMyTeam().observe(this, this::onTeamListResult)
	}

	private fun openConfirmDialog(teamId: String?, teamName: String?){
		XPopup.Builder(this)
			.asConfirm(getString(R.string.dialog_default_title),
				getString(R.string.new_team_manager_tips1),
				getString(R.string.cancel),
				getString(R.string.confirm),
				{
					// No cancel callback is passed, so only the confirm button sends the request.
					requestTeamAction(teamId, teamName)
				},null,false,R.layout.dialog_default
				).show()
	}

	private fun requestTeamAction(teamId: String?,teamName: String?){
		// A null id or name is sent as an empty string.
		viewModel.updateTeamPlayer(teamId?:"",teamName?:"", 5).observe(this, this::onActionResult)
	}

	private fun onActionResult(result: ApiResult<*>){
		// Errors are ignored, and only a success reloads the list.
		if (result is ApiResult.Success) {
			initData()
		}
	}

	private fun onTeamListResult(result: ApiResult<TeamList?>){
		// The refresh indicator is stopped before the result is checked, so it stops on both
		// errors and successes.
		mBinding.layoutRefresh?.finishRefresh()
		when (result) {
			is ApiResult.Error -> Logger.error(result.errorMessage)
			is ApiResult.Success -> {
				// A null payload leaves the screen as it was. A non-empty list replaces
				// teamDetails and shows the list, and a null or empty list hides the list and
				// shows the empty view.
				if (result.data != null) {
					val list = result.data?.list
					if (list != null && list.size != 0) {
						teamDetails.clear()
						teamDetails.addAll(result.data!!.list!!)
						if(teamDetails.size != 0){
							mBinding.layoutRefresh.visibility = View.VISIBLE
							mBinding.llEmpty.visibility = View.GONE
							adapter.notifyDataSetChanged()
						}
					}else{
						mBinding.layoutRefresh.visibility = View.GONE
						mBinding.llEmpty.visibility = View.VISIBLE
					}
				}
			}
		}
	}

	private fun onRefresh(it: RefreshLayout){
		initData()
	}

	companion object{
		fun start(mContext:Context){
			mContext.startActivity(Intent(mContext,TeamListActivity::class.java))
		}
	}
}
