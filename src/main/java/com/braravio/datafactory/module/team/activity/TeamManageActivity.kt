/*
 * Shows one team's members and join applicants in two tabs, for the team id and name passed as
 * intent extras. Both fragments get the team id through their arguments, and their order in
 * fragments matches the tab titles, so index 1 is the applicant tab. The badge on that tab is
 * shown by the hasPlayers stream or by the first getTeamPlayer query. It is hidden when hasPlayers
 * turns false or when ApplyListFragment calls onTeamEmpty.
 */
package com.braravio.datafactory.module.team.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.TeamPlayerBean
import com.braravio.datafactory.bean.UserInfoBean
import com.braravio.datafactory.databinding.ActivityTeamManageBinding
import com.braravio.datafactory.mine.ui.ApplyListFragment
import log.Logger
import app.network.ApiResult
import team.viewmodel.TeamViewModel
import team.viewmodel.TeamViewModelFactory
import teamlist.TeamListFragment
import user.UserManager

/*
 * 团队管理
 */
class TeamManageActivity:BaseViewBindingActivity<ActivityTeamManageBinding>(), ApplyListFragment.OnTeamEmptyListener {

	private val viewModel by viewModels<TeamViewModel> {
		TeamViewModelFactory
	}

	private var userInfo: UserInfoBean? = null

	private var teamId = ""

	private var teamName = ""

	private var fragments = ArrayList<Fragment>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		userInfo = UserManager.getInstance().getUserInfo()
		// Extras are read before initView because the title and both fragment arguments use them,
		// and a missing extra becomes an empty string.
		teamId = intent.getStringExtra("INTENT_TEAM_ID")?:""
		teamName = intent.getStringExtra("INTENT_TEAM_NAME")?:""
		initView()
	}

	private fun initView(){
		mBinding.titleBar.setOnLeftClickListener { finish() }
		mBinding.titleBar.setTitleText(teamName)
		// 团队成员列表
		val memberFragment = TeamListFragment()
		val memberBundle = Bundle()
		memberBundle.putString("INTENT_TEAM_ID", teamId)
		memberFragment.arguments = memberBundle
		fragments.add(memberFragment)
		// 申请成员列表
		val applyFragment = ApplyListFragment()
		val applyBundle = Bundle()
		applyBundle.putString("INTENT_TEAM_ID", teamId)
		applyFragment.arguments = applyBundle
		fragments.add(applyFragment)

		// Titles and fragments are paired by position, so a new tab must keep both in the same
		// order.
		mBinding.tabTask.setViewPager(
			mBinding.teamViewpager,
			arrayOf(getString(R.string.new_team_manager_people), getString(R.string.new_team_manager_people_apply)),
			this, fragments)
		viewModel.hasPlayers.observe(this, this::onRedDotChanged)

		//初始化红点
		viewModel.getTeamPlayer(1, 2, teamId, 1).observe(this, this::onPlayerListChanged)
	}

	private fun onRedDotChanged(b: Boolean){
		if (b) {
			Logger.debug("显示红点呀")
			// Shows the badge on the applicant tab with offsets of 85 and 0, and switches to that
			// tab so pending applicants are in view.
			mBinding.tabTask.showMsg(1, 0)
			mBinding.tabTask.setMsgMargin(1, 85f, 0f)
			mBinding.tabTask.currentTab = 1
		} else {
			Logger.debug("不显示红点呀")
			mBinding.tabTask.hideMsg(1)
		}
	}

	private fun onPlayerListChanged(result: ApiResult<TeamPlayerBean>){
		when (result) {
			is ApiResult.Error -> Logger.debug("列表为空")
			is ApiResult.Success -> {
				val playerArr = result.data.list
				// Only a non-empty list shows the badge, and an empty list or an error leaves the
				// badge as it was.
				if (!playerArr.isNullOrEmpty()) {
					Logger.debug("显示红点")
					mBinding.tabTask.showMsg(1, 0)
					mBinding.tabTask.setMsgMargin(1, 85f, 0f)
					mBinding.tabTask.currentTab = 1
				}
			}
		}
	}

	override fun onTeamEmpty() {
		mBinding.tabTask.hideMsg(1)
	}

	companion object {
		/**
		 * Members and applicants of a team: a captain reaches it from the team card in [TeamListActivity].
		 */
		fun start(context: Context, teamId: String, teamName: String) {
			// These extra keys must match the ones read in onCreate.
			context.startActivity(Intent(context, TeamManageActivity::class.java)
				.putExtra("INTENT_TEAM_ID", teamId)
				.putExtra("INTENT_TEAM_NAME", teamName))
		}
	}
}
