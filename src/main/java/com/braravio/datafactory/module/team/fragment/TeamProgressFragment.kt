/*
 * Shows the progress of a pending team join or team creation, chosen by a mode argument read in
 * onCreate, where 1 selects the join layout and 2 the create layout. initView sets the texts and
 * buttons for that mode. In join mode it asks the shared TeamViewModel for team details to decide
 * whether a password button appears, and the title-bar menu offers cancelling the application.
 * Each cancel action first asks for confirmation, then calls updateTeamPlayer and observes the
 * result, returning to TeamListActivity at once on success or after a toast and a one-second delay
 * on error.
 */
package com.braravio.datafactory.module.team.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.TeamInformationBean
import com.braravio.datafactory.databinding.FragmentTeamProgressBinding
import com.braravio.datafactory.module.team.activity.TeamJoinWithPasswordActivity
import com.braravio.datafactory.module.team.activity.TeamListActivity
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import log.Logger
import app.network.ApiResult
import com.scwang.smart.refresh.layout.api.RefreshLayout
import toast.ToastUtils
import user.UserManager
import team.viewmodel.TeamViewModel

/**
 * 显示加入团队、创办团队的进度
 */
class TeamProgressFragment : BaseViewBindingFragment<FragmentTeamProgressBinding>() {
    /**
     * Defaults to 1 when no arguments are given. Any value other than 1 or 2 skips both branches
     * in initView, so only the title-bar listeners get set.
     */
    private var mode = 1
    /**
     * Stays empty when the argument is missing, and the empty id is still passed to
     * requestTeamInformation and updateTeamPlayer.
     */
    private var teamId: String = ""
    private var teamName = ""

    /**
     * Scoped to the host activity, so this fragment shares one TeamViewModel instance with the
     * activity and its other fragments.
     */
    private val viewModel by activityViewModels<TeamViewModel>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 527 with result code 528 is acted on. A missing intent or extra counts
        // as failure and does nothing.
        if (requestCode == 527 && resultCode == 528) {
            val success = data?.getBooleanExtra("REQUEST_SUCCESS", false) ?: false
            if (success) {
                TeamListActivity.start(requireContext())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read here, before onViewCreated runs, so initView already sees the
        // final mode, teamId and teamName.
        val args = arguments
        if (args != null) {
            mode = args.getInt("INTENT_TEAM_PROGRESS_FLAG", 1)
            teamId = args.getString("INTENT_TEAM_ID") ?: ""
            teamName = args.getString("INTENT_TEAM_NAME") ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SensorsDataInstrumented
    private fun onCancelCreateClick(view: View) {
        showCancelCreateDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onJoinWithPasswordClick(view: View) {
        activity?.let { act ->
            TeamJoinWithPasswordActivity.start(act, this, teamId)
        }
    }

    private fun initView() {
        // If no binding is available, nothing is wired up and the screen keeps its layout
        // defaults.
        val binding = getBinding() ?: return

        // Pull-to-refresh reloads nothing; the listener only ends the refresh animation right
        // away.
        binding.refreshLayout.setOnRefreshListener {
            finishRefreshing(binding, it)
        }

        val titleBar = binding.titleBar
        if (mode == 1) {
            titleBar.setRightVisibility(true)

            binding.tvShowBig.text = getString(R.string.join_the_team_progress)
            binding.tvShowSmall.text = getString(R.string.join_the_team_tips, "\"$teamName\"")
            // 加入团队
            binding.btnCancelCreate.visibility = View.GONE

            // 检查是否需要显示输入密码按钮
            val team = viewModel.requestTeamInformation(teamId)
            // The LiveData is tied to the view lifecycle, so updates stop once the view is
            // destroyed.
            team.observe(viewLifecycleOwner) {
                handleTeamInfoResult(binding, it)
            }
        } else if (mode == 2) {
            // INVISIBLE rather than GONE keeps the button's space in the layout in create mode.
            binding.btnPassword.visibility = View.INVISIBLE

            // 创建团队
            titleBar.setRightVisibility(false)

            binding.tvShowBig.text = getString(R.string.create_the_team_progress)
            binding.tvShowSmall.text = getString(R.string.create_the_team_tips)
            binding.btnCancelCreate.visibility = View.VISIBLE

            binding.btnCancelCreate.setOnClickListener { onCancelCreateClick(it) }
        }

        titleBar.setOnLeftClickListener {
            activity?.finish()
        }

        // This menu listener is registered in both modes, but the right button is made visible
        // only in mode 1.
        titleBar.setOnRightClickListener {
            activity?.let { act ->
                val currentBinding = getBinding()
                XPopup.Builder(act)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(true)
                    .offsetX(SizeUtils.dp2px(10.0f))
                    .popupPosition(PopupPosition.Bottom)
                    .atView(currentBinding?.titleBar)
                    .asAttachList(
                        arrayOf(getString(R.string.cancel_apply)),
                        intArrayOf(R.drawable.team_exit)
                    ) { i, text ->
                        when (i) {
                            // The menu has a single entry, so index 0 is the only case.
                            0 -> {
                                onCancelApplyMenuSelected()
                            }
                        }
                    }.show()
            }
        }
    }

    private fun onCancelApplyMenuSelected() {
        // 取消申请
        showCancelApplyDialog()
    }

    private fun showCancelApplyDialog() {
        XPopup.Builder(activity)
            .asConfirm(null, getString(R.string.join_team_cancel_tips), null, null, {
                // Runs only when the user confirms the dialog.
                cancelApply()
            }, null, true, R.layout.dialog_default).show()
    }

    private fun cancelApply() {
        // runCatching swallows any exception, including the IllegalStateException that
        // viewLifecycleOwner throws when the view no longer exists.
        kotlin.runCatching {
            val loginInfo = UserManager.getInstance().getLoginInfo()
            // A user who is not logged in still gets a request, sent with an empty user id.
            val userId = loginInfo?.userId ?: ""
            // 取消申请
            val apiResult = viewModel.updateTeamPlayer(teamId, userId, 4)
            // Each confirmation creates and observes a new LiveData, so repeated confirmations
            // each navigate on their own result.
            apiResult.observe(viewLifecycleOwner) {
                handleCancelApplyResult(it)
            }
        }
    }

    private fun handleCancelApplyResult(it: ApiResult<Any?>) {
        when (it) {
            is ApiResult.Success<*> -> {
                Logger.info("取消申请成功")
                // 回到团队列表
                TeamListActivity.start(requireContext())
            }
            is ApiResult.Error -> {
                // On failure the error message is shown, then the team list opens after 1000 ms on
                // the activity's main looper.
                ToastUtils.error(requireActivity(), it.errorMessage, Toast.LENGTH_SHORT).show()
                activity?.let { act ->
                    Handler(act.mainLooper).postDelayed({
                        TeamListActivity.start(act)
                    }, 1000)
                }
            }
        }
    }

    private fun handleTeamInfoResult(
        binding: FragmentTeamProgressBinding,
        it: ApiResult<TeamInformationBean?>?
    ) {
        when (it) {
            is ApiResult.Success -> {
                // A null isPwd counts as "0". For example, "1" shows the button with a click
                // handler, while "0" or null hides it with GONE.
                val isPwd = (it.data as TeamInformationBean).isPwd ?: "0"
                if (isPwd == "1") {
                    binding.btnPassword.visibility = View.VISIBLE
                    // Inside this listener, it is the clicked View, not the ApiResult named it
                    // outside.
                    binding.btnPassword.setOnClickListener { onJoinWithPasswordClick(it) }
                } else {
                    binding.btnPassword.visibility = View.GONE
                }
            }
            else -> {
                // This branch covers both an Error result and a null value.
                Logger.error("请求团队详情错误")
            }
        }
    }

    private fun showCancelCreateDialog() {
        val action = {
            cancelCreate()
        }

        // Same confirmation flow as cancelling an application, but with a title and a different
        // final flag.
        XPopup.Builder(activity)
            .asConfirm(
                getString(R.string.dialog_default_title),
                getString(R.string.string_cancel_create_team),
                null, null, action, null, false, R.layout.dialog_default
            ).show()
    }

    private fun cancelCreate() {
        kotlin.runCatching {
            val loginInfo = UserManager.getInstance().getLoginInfo()
            val userId = loginInfo?.userId ?: ""
            // 取消创建
            val apiResult = viewModel.updateTeamPlayer(teamId, userId, 7)

            apiResult.observe(viewLifecycleOwner) {
                handleCancelCreateResult(it)
            }
        }
    }

    private fun handleCancelCreateResult(it: ApiResult<Any?>) {
        when (it) {
            is ApiResult.Success<*> -> {
                // Logs the same message as the cancel-apply handler, so log lines alone cannot
                // tell the two flows apart.
                Logger.info("取消申请成功")
                // 回到团队列表
                TeamListActivity.start(requireContext())
            }
            is ApiResult.Error -> {
                ToastUtils.error(requireActivity(), it.errorMessage, Toast.LENGTH_SHORT).show()
                activity?.let { act ->
                    Handler(act.mainLooper).postDelayed({
                        TeamListActivity.start(act)
                    }, 1000)
                }
            }
        }
    }

    private fun finishRefreshing(
        binding: FragmentTeamProgressBinding,
        it: RefreshLayout?
    ) {
        // The RefreshLayout parameter is ignored; the refresh is ended through the binding
        // instead.
        binding.refreshLayout.finishRefresh()
    }
}
