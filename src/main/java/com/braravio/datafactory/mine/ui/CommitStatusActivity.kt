/*
 * Shows a paged list of the user's tasks in one of four states, chosen by the "from_value" extra,
 * with a task-type filter and a sort filter that share one dropdown view. onCreate wires the
 * listeners and the adapter, and onResume reloads the title and the first page each time the
 * screen becomes visible. Filter choices, pull-to-refresh, load-more, retry and one task dialog
 * callback all go through getUserTaskList. That method gets a fresh LiveData from the view model
 * and uses a request counter so that only the newest response changes the list. Tapping an item
 * routes by from and the item's flags to a multiple-task screen, a task dialog or the task
 * directory.
 */
package com.braravio.datafactory.mine.ui

import adapter.CommitStatusAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.databinding.ActivityCommitStatusBinding
import com.braravio.datafactory.home.ui.MultipleTaskActivity
import com.braravio.datafactory.home.ui.TaskDirectoryActivity
import com.braravio.datafactory.home.ui.WeChatQRCodeActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import log.Logger
import app.network.ApiResult
import org.json.JSONException
import org.json.JSONObject
import app.collect.util.SensorsTracker
import common.AppLogger
import dialog.TaskDialogHelper
import app.viewmodel.CommitStatusViewModel
import app.viewmodel.CommitStatusViewModelFactory

class CommitStatusActivity : BaseViewBindingActivity<ActivityCommitStatusBinding>() {

    /**
     * The list state passed in by start. Values 1 to 4 choose the title, the server task type,
     * item-click routing and the QR entry. Any other value falls back to task type 0 and leaves
     * the title and the item clicks untouched.
     */
    private var from: Int = 0
    private var adapter: CommitStatusAdapter? = null

    //项目类型筛选条件
    private var projectType: Int = -1

    //排序条件
    private var sort: Int = 0

    /**
     * True while the task-type dropdown is open, so a second tap on tvTaskType closes it instead
     * of reopening it.
     */
    private var ptl: Boolean = false
    private var sortExpanded = false

    //任务类型筛选索引
    private var ptlIndex: Int = 0

    //排序索引
    private var sortIndex: Int = 0

    /**
     * Page last requested. getUserTaskList overwrites it, so a refresh sets it back to 1 and
     * load-more counts up from there.
     */
    private var pageNum: Int = 1
    private val pageSize: Int = 20
    /**
     * Raised by one for each request. A response whose captured id no longer equals this value is
     * stale and is dropped.
     */
    private var latestRequestId: Int = 0
    private val viewModel: CommitStatusViewModel by viewModels { CommitStatusViewModelFactory }

    override fun getLoadingView(): View = mBinding.refreshCommitStatus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent.getIntExtra("from_value", 0)
        Logger.e("intent: $from")
        initView()
    }

    private fun initData() {
        updateTitle()
        getUserTaskList(1, pageSize, true)
    }

    private fun initView() {
        // Both branches call resetFilters first, so opening this dropdown also clears the sort
        // dropdown's arrow and flag, since both use selectView.
        mBinding.tvTaskType.setOnClickListener {
            if (ptl) {
                resetFilters()
            } else {
                resetFilters()
                showTaskTypeArrowUp()
                ptl = true
                mBinding.selectView.visibility = View.VISIBLE
                mBinding.selectView.setData(viewModel.getTabTitles(0), ptlIndex)
                // selectView is shared, so its item listener is replaced each time a dropdown
                // opens. A click always acts on the dropdown that was opened last.
                mBinding.selectView.setOnItemClickListener { position ->
                    ptlIndex = position
                    // The position maps to projectType minus one: 0 means all (-1), 1 gives 0, 2
                    // gives 1 and 3 gives 2. Any other position keeps the old projectType but
                    // still reloads.
                    when (position) {
                        0 -> {
                            projectType = -1
                        }

                        1 -> {
                            projectType = 0
                        }

                        2 -> {
                            projectType = 1
                        }

                        3 -> {
                            projectType = 2
                        }
                    }
                    //刷新列表
                    if (position != -1) {
                        // Reloads from page 1 as a refresh, so the filtered result replaces the
                        // list rather than being appended to it.
                        getUserTaskList(1, pageSize, true)
                    }
                    resetFilters()
                }
            }
        }

        mBinding.tvSort.setOnClickListener {
            if (sortExpanded) {
                resetFilters()
            } else {
                resetFilters()
                showSortArrowUp()
                sortExpanded = true
                mBinding.selectView.visibility = View.VISIBLE
                mBinding.selectView.setData(viewModel.getTabTitles(1), sortIndex)
                mBinding.selectView.setOnItemClickListener { position ->
                    sortIndex = position
                    // The sort value equals the chosen position for 0 and 1.
                    when (position) {
                        0 -> {
                            sort = 0
                        }

                        1 -> {
                            sort = 1
                        }
                    }
                    //刷新列表
                    if (position != -1) {
                        getUserTaskList(1, pageSize, true)
                    }
                    resetFilters()
                }
            }
        }

        // Type 4 hides the right button. The right-click handler also does nothing for type 4.
        if (from == 4) {
            mBinding.titleBar.setRightVisibility(false)
        }
        mBinding.titleBar.setOnLeftClickListener { finish() }
        mBinding.titleBar.setOnRightClickListener {
            // Type 2 opens the QR screen with the checking type, and types 1 and 3 open it with
            // the other type.
            when (from) {
                1 -> {
                    WeChatQRCodeActivity.start(this, type = WeChatQRCodeActivity.COME_FROM_OTHER)
                }

                2 -> {
                    WeChatQRCodeActivity.start(this, type = WeChatQRCodeActivity.COME_FROM_CHECKING)
                }

                3 -> {
                    WeChatQRCodeActivity.start(this, type = WeChatQRCodeActivity.COME_FROM_OTHER)
                }
            }

        }

        mBinding.refreshCommitStatus.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getUserTaskList(1, pageSize, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances to the next page, which is then requested with isRefresh false so its
                // rows are appended.
                ++pageNum
                getUserTaskList(pageNum, pageSize, false)
            }

        })

        // The adapter is given from so it can shape its rows to the list state.
        adapter = CommitStatusAdapter(from)
        adapter?.setOnItemClickListener {
            AppLogger.info("${getCurrentTime()}-CommitStatusActivity-mRvClickListener-我的任务列表点击数据，mFrom=$from，mProjectType=$projectType,taskBean=$it")
            when (from) {
                1 -> {
                    // Tasks in status 2, 3 or 5 only get a log line and cannot be opened from the
                    // not-committed list.
                    if (it.taskStatus == 2 || it.taskStatus == 3 || it.taskStatus == 5) {
                        Logger.e("项目状态不对，不让点击 ${it.taskStatus}")
                    } else {
                        val taskId = it.id ?: ""
                        val collectId = it.collectId ?: ""
                        // The checks run in order: multiple receive wins, then retrieveStatus
                        // (dialog type 0, no follow-up), then forceRecover (dialog type 1, whose
                        // callback reloads page 1), and otherwise the task directory.
                        if (it.isMoreReceive == 1) {
                            MultipleTaskActivity.start(
                                this@CommitStatusActivity,
                                it, MultipleTaskActivity.COME_UN_SUBMIT
                            )
                        } else if (it.retrieveStatus == 1) {
                            TaskDialogHelper.showTaskDialog(
                                this@CommitStatusActivity,
                                0,
                                taskId,
                                collectId
                            ) { }
                        } else if (it.forceRecover == 1) {
                            TaskDialogHelper.showTaskDialog(
                                this@CommitStatusActivity,
                                1,
                                taskId,
                                collectId
                            ) { getUserTaskList(1, pageSize, true) }
                        } else {
                            // A JSONException is caught here, so a failure while building the
                            // tracking event does not stop the navigation that follows.
                            try {
                                val jsonObject = JSONObject()
                                jsonObject.put("task_id", taskId)
                                jsonObject.put("from", "我的任务页未提交列表点击")
                                SensorsTracker.trackBuyProduct(
                                    "formalTaskRecordingGotoRecord",
                                    jsonObject
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            // Null fields default to 0 or an empty string before they are passed
                            // to the directory screen.
                            TaskDirectoryActivity.start(
                                this@CommitStatusActivity,
                                it.status ?: 0,
                                it.id ?: "",
                                it.collectId ?: "",
                                it.projectType ?: 0
                            )
                        }
                    }
                }

                // Only types 1 and 3 react to item clicks. Taps in the under-review and passed
                // lists do nothing here.
                3 -> {
                    if (it.isMoreReceive == 1) {
                        MultipleTaskActivity.start(
                            this@CommitStatusActivity,
                            it, MultipleTaskActivity.COME_UN_PASS
                        )
                    } else {
                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("task_id", it.id ?: "")
                            jsonObject.put("from", "我的任务页未通过列表点击")
                            SensorsTracker.trackBuyProduct(
                                "formalTaskRecordingGotoRecord",
                                jsonObject
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        TaskDirectoryActivity.start(
                            this@CommitStatusActivity,
                            it.status ?: 0,
                            it.id ?: "",
                            it.collectId ?: "",
                            it.projectType ?: 0
                        )
                    }
                }
            }
        }
        mBinding.rvTaskStatus.adapter = adapter

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first launch and returns from task screens. The list
        // then reloads with the current filter and sort, which stay as they were.
        initData()
    }

    //收起全部筛选条件
    private fun resetFilters() {
        // Closes both dropdowns together, because only one can be shown in selectView at a time.
        ptl = false
        sortExpanded = false
        resetTaskTypeArrow()
        resetSortArrow()
        mBinding.selectView.visibility = View.GONE
    }


    private fun showSortArrowUp() {
        val upDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.arrow_up, null)
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first. Without bounds nothing would be drawn.
        upDrawable?.setBounds(0, 0, upDrawable.minimumWidth, upDrawable.minimumHeight)
        mBinding.tvSort.setCompoundDrawables(null, null, upDrawable, null)
        // The highlight color marks the opened dropdown. resetSortArrow puts back the default
        // color and the down arrow.
        mBinding.tvSort.setTextColor(Color.parseColor("#56C5A2"))
    }

    private fun resetSortArrow() {
        val downDrawable = ResourcesCompat.getDrawable(resources, R.drawable.arrow_down, null)
        downDrawable?.setBounds(0, 0, downDrawable.minimumWidth, downDrawable.minimumHeight)
        mBinding.tvSort.setCompoundDrawables(null, null, downDrawable, null)
        mBinding.tvSort.setTextColor(Color.parseColor("#181818"))
    }

    private fun showTaskTypeArrowUp() {
        val upDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.arrow_up, null)
        upDrawable?.setBounds(0, 0, upDrawable.minimumWidth, upDrawable.minimumHeight)
        mBinding.tvTaskType.setCompoundDrawables(null, null, upDrawable, null)
        mBinding.tvTaskType.setTextColor(Color.parseColor("#56C5A2"))
    }

    private fun resetTaskTypeArrow() {
        val downDrawable = ResourcesCompat.getDrawable(resources, R.drawable.arrow_down, null)
        downDrawable?.setBounds(0, 0, downDrawable.minimumWidth, downDrawable.minimumHeight)
        mBinding.tvTaskType.setCompoundDrawables(null, null, downDrawable, null)
        mBinding.tvTaskType.setTextColor(Color.parseColor("#181818"))
    }

    /**
     * Only type 1 can sort. The other types use INVISIBLE, which keeps tvSort's space in the
     * layout. Types outside 1 to 4 leave the title and both labels as they were.
     */
    private fun updateTitle() {
        when (from) {
            1 -> {
                mBinding.titleBar.setTitleText(getString(R.string.new_commit_status_un_commit))
                mBinding.tvTaskType.visibility = View.VISIBLE
                mBinding.tvSort.visibility = View.VISIBLE
            }

            2 -> {
                mBinding.titleBar.setTitleText(getString(R.string.new_commit_status_checking))
                mBinding.tvTaskType.visibility = View.VISIBLE
                mBinding.tvSort.visibility = View.INVISIBLE
            }

            3 -> {
                mBinding.titleBar.setTitleText(getString(R.string.new_task_dir_un_tonguo))
                mBinding.tvTaskType.visibility = View.VISIBLE
                mBinding.tvSort.visibility = View.INVISIBLE
            }

            4 -> {
                mBinding.titleBar.setTitleText(getString(R.string.new_commit_status_tongguo))
                mBinding.tvTaskType.visibility = View.VISIBLE
                mBinding.tvSort.visibility = View.INVISIBLE
            }
        }
    }

    override fun onLoadRetry() {
        // A retry from the loading view always starts again at page 1 as a refresh.
        getUserTaskList(1, pageSize, true)
    }


    private fun getUserTaskList(pageNum: Int, pageSize: Int, isRefresh: Boolean) {
        showLoading()
        // The server task type is from minus one. For example, from 3 (not passed) requests type
        // 2.
        val taskType = when (from) {
            1 -> 0   //未提交
            2 -> 1   //审核中
            3 -> 2   //未通过
            4 -> 3   //通过
            else -> 0
        }
        this.pageNum = pageNum
        // Example: a filter tap sends request 5, then a pull sends request 6. When request 5's
        // response arrives, latestRequestId is 6, so that response is ignored.
        val requestId = ++latestRequestId
        // Each call returns its own LiveData and adds its own observer, and isRefresh is captured
        // per request. Only the latest request may change the list.
        val result = viewModel.getUserTaskList(taskType, pageNum, pageSize, projectType, sort)
        result.observe(this) {
            if (requestId != latestRequestId) {
                // A stale response still ends its own refresh or load-more indicator, so the
                // spinner it started does not stay on.
                if (isRefresh) mBinding.refreshCommitStatus.finishRefresh() else mBinding.refreshCommitStatus.finishLoadMore()
                return@observe
            }
            when (it) {
                is ApiResult.Success -> {
                    val taskListBean = it.data
                    AppLogger.info("${getCurrentTime()}-CommitStatusActivity-getUserTaskList-获取任务列表数据成功，mFrom=$from，mProjectType=$projectType,mSort=$sort,taskListBean=$taskListBean")
                    if (isRefresh) {
                        mBinding.refreshCommitStatus.finishRefresh()
                        // Marks no more data on the last page, which stops further load-more
                        // calls.
                        mBinding.refreshCommitStatus.setNoMoreData(taskListBean.isLastPage)
                        // A null list is treated as an empty list and clears the adapter.
                        adapter?.setList(taskListBean.list?.let { list -> list.toMutableList() } ?: arrayListOf())
                    } else {
                        // Ends load-more at once as a success and passes isLastPage as the
                        // no-more-data flag.
                        mBinding.refreshCommitStatus.finishLoadMore(0, true, taskListBean.isLastPage)
                        adapter?.addData(taskListBean.list)

                    }
                    // isEmpty() != false is true for both a null list and an empty list. The empty
                    // view is shown only on a refresh, so an empty extra page keeps the rows
                    // already shown.
                    if ((taskListBean.list?.isEmpty() != false) && isRefresh) {
                        showEmpty()
                    } else {
                        showLoadSuccess()
                    }
                }

                is ApiResult.Error -> {
                    AppLogger.error("${getCurrentTime()}-CommitStatusActivity-getUserTaskList-获取任务列表数据失败，mFrom=$from，mProjectType=$projectType,mSort=$sort,errorMsg=${it.errorMessage}")
                    // The request kind is not checked on error, so both indicators are ended as
                    // failed.
                    mBinding.refreshCommitStatus.finishRefresh(false)
                    mBinding.refreshCommitStatus.finishLoadMore(false)
                    showLoadFailed()
                }
            }
        }

    }

    companion object {
        /** Opens the list [from]: 1 not committed, 2 under review, 3 not passed, 4 passed. */
        fun start(context: Context, from: Int) {
            // Puts the type under "from_value", the key onCreate reads, where a missing extra
            // defaults to 0.
            context.startActivity(Intent(context, CommitStatusActivity::class.java).putExtra("from_value", from))
        }
    }
}
