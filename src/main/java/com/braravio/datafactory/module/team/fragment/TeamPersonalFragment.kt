/*
 * Routes the user to the right team screen based on their current team state. On each resume it
 * shows loading and asks the shared TeamViewModel for the current user, and each result goes to
 * onTeamStateChanged. A successful result records the team id and then branches on teamStatus and
 * teamIdentity. Status 0 reveals the join/create layout, status 1 opens the progress screen,
 * status 2 opens a retry screen and status 4 opens the detail or manager screen. Any other status
 * shows a blocking dialog, and an error shows a toast and the failed state. The create button
 * reads the stored teamId, so its value depends on the last successful response.
 */
package com.braravio.datafactory.module.team.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.UserInfoBean
import com.braravio.datafactory.databinding.FragmentTeamPersonalBinding
import com.braravio.datafactory.module.team.activity.JoinTeamBySecretKeyNewActivity
import team.viewmodel.TeamViewModel
import app.network.ApiResult
import log.Logger
import app.collect.util.SensorsTracker
import toast.ToastUtils
import org.json.JSONException
import org.json.JSONObject

class TeamPersonalFragment : BaseViewBindingFragment<FragmentTeamPersonalBinding>() {
    private val viewModel: TeamViewModel by activityViewModels()
    private var teamId:String = ""
    /**
     * Hands layoutMain to the base class as this fragment's content view.
     */
    override fun getContentView(): View? {
        return binding?.layoutMain
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.run {
            titleBar.setOnLeftClickListener {
                activity?.finish()
            }
            tvJoinTeam.setOnClickListener {
                activity?.run {
                    JoinTeamBySecretKeyNewActivity.start(this)
                }
            }
            // Before navigating, this sends the "create_Team" tracking event with the entry
            // property.
            tvCreateTeam.setOnClickListener {
                // Only the tracking step is inside the try, so a JSONException is printed and the
                // navigation below still runs.
                try {
                    val properties = JSONObject()
                    //创建团队入口
                    properties.put("create_team_entry", "我的-我的团队")
                    SensorsTracker.trackBuyProduct("create_Team", properties)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                activity?.run {
                    val nav = findNavController()
                    val bundle = Bundle().apply {
                        putString("INTENT_TEAM_ID",teamId)
                        // Flag 1 marks a fresh create from this screen, unlike flag 2, which
                        // onTeamStateChanged sends after a create was rejected.
                        putInt("INTENT_TEAM_AGAIN_FLAG",1)
                    }
                    nav.navigate(R.id.team_create_again,bundle)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        requestData()
    }

    private fun requestData() {
        showLoading()
        // The observer is tied to viewLifecycleOwner, so emissions stop once this fragment's view
        // is destroyed.
        viewModel.requestUserMe().observe(viewLifecycleOwner) {
            onTeamStateChanged(it)
        }
    }

    private fun onTeamStateChanged(result: ApiResult<UserInfoBean>) {
        showLoading()
        when (result) {
            is ApiResult.Success -> {
                showLoadSuccess()
                val userInfoBean = result.data
                //记录下团队id
                teamId = userInfoBean.teamId ?: ""
                // Only status 0 makes layoutMain visible in this method; the other handled
                // statuses leave this screen by navigating or finishing.
                when (userInfoBean.teamStatus) {
                    0 -> {
                        //未加入任何团队
                        binding?.layoutMain?.visibility = View.VISIBLE
                    }
                    1 -> {
                        // For statuses 1, 2 and 4, a teamIdentity other than 0 or 1 matches no
                        // branch, so nothing happens after showLoadSuccess.
                        when(userInfoBean.teamIdentity){
                            0 -> {//成员
                                Logger.i("团队成员加入团队")
                                //跳转加入审核进度界面
                                val nav = findNavController()
                                val bundle = Bundle().apply {
                                    // The progress screen gets flag 1 for a member waiting on a
                                    // join and flag 2 for a captain waiting on a create; only the
                                    // member case also passes the team name.
                                    putInt("INTENT_TEAM_PROGRESS_FLAG",1)
                                    putString("INTENT_TEAM_ID", userInfoBean.teamId)
                                    putString("INTENT_TEAM_NAME", userInfoBean.teamName)
                                }
                                nav.navigate(R.id.team_progress, bundle)
                            }
                            1 -> {//队长
                                Logger.i("团队成员创建团队")
                                //跳转创建审核进度界面
                                val nav = findNavController()
                                val bundle = Bundle().apply {
                                    putInt("INTENT_TEAM_PROGRESS_FLAG",2)
                                    putString("INTENT_TEAM_ID", userInfoBean.teamId)
                                }
                                nav.navigate(R.id.team_progress, bundle)
                            }
                        }
                    }
                    2 -> {
                        when(userInfoBean.teamIdentity){
                            0 -> {//加入团队被拒绝
                                Logger.i("加入团队被拒绝")
                                //加入失败重新加入
                                val nav = findNavController()
                                val bundle = Bundle().apply {
                                    putString("INTENT_TEAM_ID", userInfoBean.teamId)
                                }
                                // A rejected join goes to the re-join screen with only the team
                                // id; a rejected create, handled below, goes to the create screen
                                // with flag 2.
                                nav.navigate(R.id.team_join_again, bundle)
                            }
                            1 -> {//创建团队被拒绝
                                Logger.i("创建团队被拒绝")
                                //创建团队失败
                                val nav = findNavController()
                                val bundle = Bundle().apply {
                                    putString("INTENT_TEAM_ID", userInfoBean.teamId)
                                    putInt("INTENT_TEAM_AGAIN_FLAG",2)
                                }
                                nav.navigate(R.id.team_create_again, bundle)
                            }
                        }

                    }
                    4 -> {
                        when(userInfoBean.teamIdentity){
                            0 -> {//是团队成员
                                Logger.i("跳转团队详情界面")
                                //跳转团队详情界面
                                val nav = findNavController()
                                val bundle = Bundle().apply {
                                    putString("INTENT_TEAM_ID", userInfoBean.teamId)
                                }
                                nav.navigate(R.id.team_detail, bundle)
                            }
                            // For example, teamStatus 4 with teamIdentity 1 navigates to
                            // team_manager with the id and name, which TeamManagerFragment reads
                            // in its onCreate.
                            1 -> {//是队长
                                //传递团队的名字以及id
                                Logger.i("跳转团队管理界面")
                                //跳转团队管理界面
                                val nav = findNavController()
                                val bundle = Bundle().apply {
                                    putString("INTENT_TEAM_ID", userInfoBean.teamId)
                                    putString("INTENT_TEAM_NAME", userInfoBean.teamName)
                                }
                                nav.navigate(R.id.team_manager, bundle)
                            }
                        }
                    }
                    else -> {
                        // The dialog cannot be cancelled, so its single button is the only way
                        // out, and that button dismisses it and finishes the hosting activity.
                        activity?.run {
                            AlertDialog.Builder(this)
                                .setCancelable(false)
                                .setMessage("当前团队状态异常")
                                .setPositiveButton("好的"){dialog, _ ->
                                    dialog.dismiss()
                                    this.finish()
                                }
                                .show()
                        }
                    }
                }
            }
            is ApiResult.Error -> {
                // The server's error message is shown as a toast before the failed state replaces
                // the loading state.
                ToastUtils.makeText(requireActivity(), result.errorMessage, 0).show()
                showLoadFailed()
            }
        }
    }
}
