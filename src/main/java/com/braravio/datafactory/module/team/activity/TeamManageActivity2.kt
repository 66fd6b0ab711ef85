/*
 * Shows one team's members and lets the user remove them. The team id and name come from the
 * launching intent built by start(). When the id is empty, initData falls back to the logged-in
 * user's team id. Every resume, pull-to-refresh or load-more reruns initData, which reloads the
 * whole list into the players list that the adapter was built with. A delete tap opens a confirm
 * dialog. Confirming calls updateTeamPlayer, and a successful result reloads the members.
 */
package com.braravio.datafactory.module.team.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DeletedItemListener
import app.adapter.TeamPlayerAdapter
import log.Logger
import app.network.ApiResult
import toast.ToastUtils
import user.UserManager
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.TeamPlayerBean
import com.braravio.datafactory.bean.UserInfoBean
import com.braravio.datafactory.databinding.ActivityTeamManage2Binding
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import team.viewmodel.TeamViewModel
import team.viewmodel.TeamViewModelFactory

class TeamManageActivity2 : BaseViewBindingActivity<ActivityTeamManage2Binding>() {

    /**
     * The view model is created through TeamViewModelFactory and scoped to this activity, so it
     * survives configuration changes.
     */
    private val viewModel: TeamViewModel by viewModels { TeamViewModelFactory }
    /**
     * This list is handed to the adapter when the adapter is built. loadMembers clears and refills
     * this same instance, then notifies the adapter.
     */
    private val players: ArrayList<TeamPlayerBean.ListBean> = ArrayList()
    private val adapter: TeamPlayerAdapter by lazy {
        TeamPlayerAdapter(this, players)
    }
    private var userInfo: UserInfoBean = UserInfoBean()
    /**
     * Empty until onCreate reads the intent. initData may later replace it with the user's team
     * id.
     */
    private var teamId = ""
    private var teamName = ""

    override fun getLoadingView(): View {
        return mBinding.refreshLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes "", which initData treats as "use the current user's team".
        teamId = intent.getStringExtra(INTENT_TEAM_ID) ?: ""
        teamName = intent.getStringExtra(INTENT_TEAM_NAME) ?: ""
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so returning from another
        // screen reloads the members.
        initData()
    }

    fun initData() {
        userInfo = UserManager.getInstance().getUserInfo() ?: UserInfoBean()
        // Only an empty id is replaced, so an id passed in the intent is never overridden.
        if (TextUtils.isEmpty(teamId)) teamId = userInfo.teamId.toString()
        loadMembers(teamId)
    }

    fun initView() {
        mBinding.titleBar.setOnLeftClickListener { finish() }
        mBinding.titleBar.setTitleText(teamName)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setDeleteListener(object : DeletedItemListener {
            override fun onDeleted(pos: Int) {
                // pos indexes the players list, so it must match the adapter's rows. A null id is
                // sent on as "".
                val playerId = players[pos].id ?: ""
                openDeleteDialog(playerId)
            }
        })
        mBinding.recyclerView.adapter = adapter
        // Refresh and load-more both do the same full reload, because loadMembers always sends the
        // same fixed arguments and does no paging.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }
        })
    }

    private fun openDeleteDialog(playerId: String) {
        XPopup.Builder(this)
            .asConfirm(
                getString(R.string.dialog_default_title),
                getString(R.string.new_team_list_del_tips),
                getString(R.string.cancel), getString(R.string.confirm),
                { deleteMember(teamId, playerId) },
                null,
                false,
                R.layout.dialog_default
            )
            .show()
    }

    /**
     * Each call observes a new result with this activity as owner. An error shows its message, and
     * success reloads the list so the removed member disappears.
     */
    private fun deleteMember(teamId: String, playId: String) {
        viewModel.updateTeamPlayer(teamId, playId, 3).observe(this){
            when(it){
                is ApiResult.Error -> ToastUtils.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
                is ApiResult.Success -> loadMembers(teamId)
            }
        }
    }

    private fun loadMembers(teamId: String) {
        // The arguments are fixed (1, 1000, 4). Each call adds a fresh observer on whatever the
        // view model returns.
        viewModel.getTeamPlayer(1, 1000, teamId, 4).observe(this){
            when(it){
                is ApiResult.Error -> {
                    Logger.error("请求成员列表失败")
                    // Both indicators are stopped as failed, because the same call serves the
                    // refresh gesture and the load-more gesture.
                    mBinding.refreshLayout.finishRefresh(false)
                    mBinding.refreshLayout.finishLoadMore(false)
                }
                is ApiResult.Success -> {
                    val items = it.data.list
                    Logger.debug("请求成员成功 $items")
                    if (items != null) {
                        mBinding.refreshLayout.finishRefresh()
                        // Per SmartRefreshLayout's finishLoadMore(delay, success, noMoreData),
                        // this ends at once and marks that there is no more data, so load-more is
                        // turned off after a successful load.
                        mBinding.refreshLayout.finishLoadMore(0, true, true)
                        players.clear()
                        players.addAll(items)
                        // The empty state is shown only when the fresh list has no entries. The
                        // adapter is still notified so old rows are cleared.
                        if (players.size == 0) showEmpty()
                        adapter.notifyDataSetChanged()
                    } else {
                        mBinding.refreshLayout.finishRefresh()
                        mBinding.refreshLayout.finishLoadMore(0, true, true)
                        if (players.size == 0) showEmpty()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * 小组的id
         */
        const val INTENT_TEAM_ID = "INTENT_TEAM_ID"

        /**
         * 小组名称
         */
        const val INTENT_TEAM_NAME = "INTENT_TEAM_NAME"

        /**
         * 启动[TeamManageActivity2]
         *
         * @param context 上下文
         */
        fun start(context: Context, teamId: String, teamName: String) {
            // The team id and name travel as string extras under the keys that onCreate reads.
            val intent = Intent(context, TeamManageActivity2::class.java)
                .apply {
                    putExtra(INTENT_TEAM_ID, teamId)
                    putExtra(INTENT_TEAM_NAME,teamName)
                }

            context.startActivity(intent)
        }
    }
}
