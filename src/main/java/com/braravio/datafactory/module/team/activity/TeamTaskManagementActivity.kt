/*
 * Shows one team's task list, with three filter menus (task type, state, sort) that share a single
 * selection view, pull-to-refresh, and load-more paging. onCreate reads the team id and name from
 * the launch intent, wires the listeners in initView, and then requests page 1. Each menu choice
 * turns a list position into a request code, stores it in mCollectTask, mTaskState or sortOrder,
 * and reloads from page 1. loadTaskList sends those codes with a page size of 10 to the view
 * model, then either replaces or appends the adapter rows. pageIndex is shared by the load-more
 * listener, which advances it before requesting, and by the response handler, which drops stale
 * replies and steps it back on failure.
 */
package com.braravio.datafactory.module.team.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TaskManagementAdapter
import app.viewmodel.TeamTaskManagementViewModel
import app.viewmodel.TeamTaskManagementViewModelFactory
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.databinding.ActivityTeamTaskManagementBinding
import com.braravio.datafactory.mine.bean.TeamTaskIntent
import log.Logger
import toast.ToastUtils

class TeamTaskManagementActivity : BaseViewBindingActivity<ActivityTeamTaskManagementBinding>() {

    companion object Launcher {
        /**
         * Null id or name values are stored as null extras; onCreate substitutes a default when
         * either extra is missing.
         */
        fun start(context: Context, teamId: String?, teamName: String?) {
            val intent = Intent(context, TeamTaskManagementActivity::class.java)
            intent.putExtra("INTENT_TEAM_ID", teamId)
            intent.putExtra("INTENT_TEAM_NAME", teamName)
            context.startActivity(intent)
        }
    }

    /**
     * Holds only 0 or 1, the two codes the sort menu produces; it is sent as the sort argument of
     * every request.
     */
    private var sortOrder = 0

    /**
     * These hold the last chosen list position of each menu; they are passed back to setData so
     * reopening a menu marks the previous pick.
     */
    private var taskTypeIndex = 0
    private var stateIndex = 0
    private var sortIndex = 0

    // 下拉状态管理
    private var isTaskTypeDropdownOpen = false
    private var isStateDropdownOpen = false
    private var isSortDropdownOpen = false

    private var mTeamId: String = ""
    private var mTeamName: String = ""

    /**
     * Created lazily through the factory object and scoped to this activity, so it survives
     * configuration changes.
     */
    private val viewModel: TeamTaskManagementViewModel by viewModels { TeamTaskManagementViewModelFactory }

    /**
     * A single adapter is used for the activity's whole life; page 1 replaces its rows and later
     * pages append to them.
     */
    private val adapter = TaskManagementAdapter()

    private var pageIndex = 1

    /**
     * Overrides the base activity's hook, supplying the refresh layout that wraps the list.
     */
    override fun getLoadingView(): View {
        return mBinding.refreshLayout
    }

    /**
     * 加载任务列表数据
     * 
     * 根据当前页码加载任务列表数据
     */
    private fun loadTaskList(page: Int = 1) {
        // Every call observes a fresh result for the given page; the filter codes are read at call
        // time, so a menu change applies to the next request.
        Logger.debug("请求数据，选择任务的状态$mTaskState 排序 $sortOrder")

        // For example, if load-more sets page 2 and a refresh then sets page 1, the page 2 reply
        // fails the check below and is ignored.
        pageIndex = page

        viewModel.getTaskList(page, 10, mTaskState, sortOrder, projectType = mCollectTask.toString(), teamId = mTeamId).observe(this) {
            // A response for a page other than the current one belongs to an older request.
            if (page != pageIndex) return@observe
            if (it.result == 0) {
                // A null list is treated as empty, so page 1 then shows the empty state and is
                // marked as having no more data.
                val tasks = it.value.list ?: mutableListOf()
                if (pageIndex == 1) {
                    // 第一页，替换数据
                    mBinding.refreshLayout.finishRefresh()
                    // A page with fewer than 10 rows is taken as the last one, which turns off
                    // further load-more.
                    adapter.setTasks(tasks)
                    mBinding.refreshLayout
                        .setNoMoreData((it.value.list?.size ?: 0) < 10)
                    
                    // 如果没有数据，显示空状态
                    if (tasks.isEmpty()) {
                        showEmpty()
                    }
                } else {
                    // 非第一页，追加数据
                    adapter.addTasks(tasks)
                    val success = it.result == 0
                    // Finishes load-more with no delay; the third argument marks the end of the
                    // data when this page held fewer than 10 rows.
                    mBinding.refreshLayout
                        .finishLoadMore(0, success, (it.value.list?.size ?: 0) < 10)
                }
            } else {
                // 请求失败
                Logger.error("任务列表加载失败")
                // Stepping back means the next load-more asks for the same page again; for
                // example, a failed page 3 leaves pageIndex at 2, so the next swipe requests page
                // 3.
                if (page > 1) pageIndex = page - 1
                ToastUtils.makeText(this, R.string.request_all_fail, Toast.LENGTH_SHORT)
                    .show()
                // Both indicators are stopped because this branch cannot tell whether a refresh or
                // a load-more started the request.
                mBinding.refreshLayout.finishRefresh(false)
                mBinding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    /**
     * The first option of the task-type menu and of the state menu maps to -1, the same value as
     * these defaults.
     */
    private var mCollectTask = -1
    private var mTaskState = -1

    private fun initView() {
        // 设置标题栏
        mBinding.rlTitleBar.setOnLeftClickListener {
            finish()
        }

        mBinding.rlTitleBar.setOnRightClickListener {
            // The search screen gets the same team id and name that this screen was launched with.
            TeamSearchTaskActivity.start(this, mTeamId, mTeamName)
        }

        // 设置筛选按钮点击事件
        mBinding.tvTaskType.setOnClickListener { v ->
            if (isTaskTypeDropdownOpen) {
                //已打开，任务类型menu，则关闭
                closeDropdowns()
            } else {
                //不是打开的，则先关闭其他menu
                closeDropdowns()
                // 任务类型 - 切换下拉显示/隐藏
                setTaskTypeArrowUp()
                // The flag makes a second tap on the same header close the menu rather than reopen
                // it.
                isTaskTypeDropdownOpen = true
                mBinding.selectView.visibility = View.VISIBLE
                mBinding.selectView.setData(
                    viewModel.getFilterOptions(2),
                    taskTypeIndex
                )
                // selectView is shared, so each opening replaces its item listener; a pick always
                // applies to the menu that was opened last.
                mBinding.selectView.setOnItemClickListener { position ->
                    taskTypeIndex = position
                    // The mapping is the position minus one, so position 2 sends 1; positions
                    // beyond 3 keep the previous code.
                    mCollectTask = when (taskTypeIndex) {
                        0 -> -1
                        1 -> 0
                        2 -> 1
                        3 -> 2
                        else -> mCollectTask
                    }
                    // 选中有效项时重新加载任务列表
                    if (position != -1) {
                        loadTaskList()
                    }
                    // The menu is closed whether or not the pick triggered a reload.
                    closeDropdowns()
                }
            }
        }

        mBinding.tvState.setOnClickListener { v ->
            if (isStateDropdownOpen) {
                //已打开，则关闭
                closeDropdowns()
            } else {
                //不是打开的，则先关闭其他menu
                closeDropdowns()
                // 状态 - 切换下拉显示/隐藏
                setStateArrowUp()
                isStateDropdownOpen = true
                mBinding.selectView.visibility = View.VISIBLE
                mBinding.selectView.setData(
                    viewModel.getFilterOptions(0),
                    stateIndex
                )
                mBinding.selectView.setOnItemClickListener { position ->
                    stateIndex = position
                    // Positions 1 to 5 pass through unchanged and position 0 maps to -1; for
                    // example, position 3 sends state 3.
                    mTaskState = when (stateIndex) {
                        0 -> -1
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        4 -> 4
                        5 -> 5
                        else -> mTaskState
                    }
                    // 选中有效项时重新加载任务列表
                    if (position != -1) {
                        loadTaskList()
                    }
                    closeDropdowns()
                }
            }
        }

        mBinding.tvSort.setOnClickListener { v ->
            if (isSortDropdownOpen) {
                closeDropdowns()
            } else {
                closeDropdowns()
                // 排序 - 切换下拉显示/隐藏
                setSortArrowUp()
                isSortDropdownOpen = true
                mBinding.selectView.visibility = View.VISIBLE
                mBinding.selectView.setData(
                    viewModel.getFilterOptions(1),
                    sortIndex
                )
                mBinding.selectView.setOnItemClickListener { position ->
                    sortIndex = position
                    // Only positions 0 and 1 change the order; any other position keeps the
                    // current value.
                    sortOrder = when (sortIndex) {
                        0 -> 0
                        1 -> 1
                        else -> sortOrder
                    }
                    // 选中有效项时重新加载任务列表
                    if (position != -1) {
                        loadTaskList()
                    }
                    closeDropdowns()
                }
            }
        }

        // 设置RecyclerView
        mBinding.rvTaskList
            .setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        mBinding.rvTaskList.adapter = adapter
        // Nullable fields of the tapped task fall back to defaults before they are packed into the
        // intent object for the receive-list screen.
        adapter.setClickListener { taskItem ->
            TeamTaskReceiveListActivity.Launcher.start(this, TeamTaskIntent(taskItem.taskId,
                mTeamId, mTeamName, taskItem.taskName, taskItem.status ?: 0,
                taskItem.collectType ?: 0, taskItem.startTime ?: "", taskItem.endTime ?: "",
                taskItem.taskType ?: 0))
        }

        // 设置RefreshLayout
        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            loadTaskList()
        }

        // 设置上拉加载更多
        mBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            pageIndex++
            loadTaskList(pageIndex)
        }
    }

    /**
     * 关闭所有下拉菜单并隐藏下拉菜单
     */
    private fun closeDropdowns() {
        //将所有的menu重置为关闭
        isTaskTypeDropdownOpen = false
        // All three flags are cleared together, so at most one menu is ever marked open after the
        // next opening.
        isStateDropdownOpen = false
        isSortDropdownOpen = false
        // 关闭任务类型下拉
        setTaskTypeArrowDown()
        // 关闭状态下拉
        setStateArrowDown()
        // 关闭排序下拉
        setSortArrowDown()
        // 隐藏下拉列表视图
        mBinding.selectView.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match the ones written by start.
        mTeamId = intent.getStringExtra("INTENT_TEAM_ID") ?: ""
        mTeamName = intent.getStringExtra("INTENT_TEAM_NAME") ?: ""
        Logger.info("getIntent mTeamId = $mTeamId mTeamName = $mTeamName")

        // Listeners must be in place before the first load, because its response drives the
        // refresh layout and the adapter.
        initView()

        pageIndex = 1

        // 加载任务列表
        loadTaskList(pageIndex)
    }
    
    override fun onStop() {
        super.onStop()
        // Closing here means the screen comes back to the foreground with every menu shut and
        // every header reset.
        closeDropdowns()
    }

    private fun setSortArrowUp() {
        val arrowUnselected = ResourcesCompat.getDrawable(
            resources, R.drawable.arrow_up, null
        )
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the drawable's
        // minimum size is applied first.
        arrowUnselected?.setBounds(0, 0, arrowUnselected.minimumWidth, arrowUnselected.minimumHeight)
        mBinding.tvSort.setCompoundDrawables(null, null, arrowUnselected, null)
        // The open-state colour for a header; the matching ArrowDown method restores the default
        // colour.
        mBinding.tvSort.setTextColor(Color.parseColor("#56C5A2"))
    }

    private fun setSortArrowDown() {
        val arrowSelected = ResourcesCompat.getDrawable(
            resources, R.drawable.arrow_down, null
        )
        arrowSelected?.setBounds(0, 0, arrowSelected.minimumWidth, arrowSelected.minimumHeight)
        mBinding.tvSort.setCompoundDrawables(null, null, arrowSelected, null)
        mBinding.tvSort.setTextColor(Color.parseColor("#181818"))
    }

    /**
     * The state and task-type versions repeat the sort helpers, each targeting its own header text
     * view.
     */
    private fun setStateArrowUp() {
        val arrowUnselected = ResourcesCompat.getDrawable(
            resources, R.drawable.arrow_up, null
        )
        arrowUnselected?.setBounds(0, 0, arrowUnselected.minimumWidth, arrowUnselected.minimumHeight)
        mBinding.tvState.setCompoundDrawables(null, null, arrowUnselected, null)
        mBinding.tvState.setTextColor(Color.parseColor("#56C5A2"))
    }

    private fun setStateArrowDown() {
        val arrowSelected = ResourcesCompat.getDrawable(
            resources, R.drawable.arrow_down, null
        )
        arrowSelected?.setBounds(0, 0, arrowSelected.minimumWidth, arrowSelected.minimumHeight)
        mBinding.tvState.setCompoundDrawables(null, null, arrowSelected, null)
        mBinding.tvState.setTextColor(Color.parseColor("#181818"))
    }

    private fun setTaskTypeArrowUp() {
        val arrowUnselected = ResourcesCompat.getDrawable(
            resources, R.drawable.arrow_up, null
        )
        arrowUnselected?.setBounds(0, 0, arrowUnselected.minimumWidth, arrowUnselected.minimumHeight)
        mBinding.tvTaskType.setCompoundDrawables(null, null, arrowUnselected, null)
        mBinding.tvTaskType.setTextColor(Color.parseColor("#56C5A2"))
    }

    private fun setTaskTypeArrowDown() {
        val arrowSelected = ResourcesCompat.getDrawable(
            resources, R.drawable.arrow_down, null
        )
        arrowSelected?.setBounds(0, 0, arrowSelected.minimumWidth, arrowSelected.minimumHeight)
        mBinding.tvTaskType.setCompoundDrawables(null, null, arrowSelected, null)
        mBinding.tvTaskType.setTextColor(Color.parseColor("#181818"))
    }
}
