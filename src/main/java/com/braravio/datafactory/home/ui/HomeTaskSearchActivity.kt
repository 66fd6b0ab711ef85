/*
 * Searches tasks by name as the user types and sends a tapped result to the matching next screen.
 * Each text change calls loadData with the current text, which resets paging to page 1. The
 * load-more callback increments mPageNum and asks for the following page; both paths share
 * mPageNum and the adapter. Replies whose key no longer matches the search box are dropped, so an
 * answer to an older query cannot overwrite the list. The item click listener picks a destination
 * from the task's progress, multi-receive flag and recovery flags, reports analytics before
 * opening detail or recording screens, and closes this page after navigating away.
 */
package com.braravio.datafactory.home.ui

import app.collect.util.KeyboardUtils
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.HomeAdapter
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.ReviewViewModelFactory
import app.network.ApiResult
import app.collect.util.SensorsTracker
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.TaskListBeanResp
import com.braravio.datafactory.databinding.ActivityHomeTaskSearchBinding
import log.Logger
import toast.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import dialog.TaskDialogHelper

/**
 * @Description: 搜索任务页面
 */
class HomeTaskSearchActivity : BaseViewBindingActivity<ActivityHomeTaskSearchBinding>() {

    /**
     * Holds the search results: a fresh search replaces its items, load-more appends to them, and
     * clearing the box empties it.
     */
    private val homeListAdapter = HomeAdapter()
    /**
     * Supplies getTaskList; each call returns its own LiveData, which loadData observes.
     */
    private val viewModel: HomeViewModel by viewModels {
        ReviewViewModelFactory
    }
    /**
     * Page number sent with the next request. A fresh search sets it back to 1, load-more
     * increments it, and a failed load-more decrements it again.
     */
    private var mPageNum: Int = 1

    override fun getLoadingView(): View {
        return mBinding.refreshLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // The keyboard opens at once so the user can type without first tapping the field.
        KeyboardUtils.showKeyboard(mBinding.etSearch)

        mBinding.tvCancel.setOnClickListener {
            finish()
        }

        // Every edit starts a new search with no delay, so typing "abc" sends three requests; the
        // key check in loadData discards the replies that no longer match the box.
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                Logger.log("afterTextChanged\$s")
                val key = s.toString()
                // An empty box clears the list instead of querying with an empty name.
                if (key.isNotEmpty()) {
                    loadData(false, key)
                } else {
                    homeListAdapter.replaceItems(emptyList())
                }
            }

        })

        mBinding.recyclerView.layoutManager = LinearLayoutManager(
            /* context = */ this,
            /* orientation = */ LinearLayoutManager.VERTICAL,
            /* reverseLayout = */ false
        )
        mBinding.recyclerView.adapter = homeListAdapter

        //刷新控件的配置
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout
            .setEnableLoadMore(false)

        // Uses the box text at the moment of the pull. If the text changes before the reply
        // arrives, that reply is ignored and the load is closed as failed.
        mBinding.refreshLayout.setOnLoadMoreListener {
            mPageNum++
            loadData(true, mBinding.etSearch.text.toString())
        }

        //列表item点击
        homeListAdapter.setOnTaskClickListener { task ->
            val againReceive = task.isMoreReceive
            // Every navigation branch below passes isMoreReceive on, so a task without it only
            // shows a toast and does nothing else.
            if (againReceive == null){
                ToastUtils.makeText(this,"againReceive == null", 0).show()
                return@setOnTaskClickListener
            }
            // Progress -1 is the unclaimed case. When receiveNumbers has reached
            // receiveNumbersTotal (for example 5 of 5), the tap does nothing.
            if (task.taskProgress == -1){
                if (task.receiveNumbersTotal - task.receiveNumbers == 0)
                    return@setOnTaskClickListener
                // Project type 2 opens the video detail screen. Any other type opens the regular
                // detail screen, and a null type is passed as 0.
                val projectType = task.projectType
                // 视频任务
                if(projectType == 2){
                    // The JSONException is caught so that a failed analytics payload never stops
                    // the navigation that follows.
                    try {
                        val obj = JSONObject()
                        obj.put("task_type",task.projectType)
                        obj.put("source_page","搜索页列表点击")
                        SensorsTracker.trackBuyProduct("taskDetails",obj)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    VideoTaskDetailActivity.start(this,task.id,
                        task.projectType ?: 0, againReceive, true)
                } else {
                    try {
                        val obj = JSONObject()
                        obj.put("task_type",task.projectType)
                        obj.put("source_page","搜索页列表点击")
                        SensorsTracker.trackBuyProduct("taskDetails",obj)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    TaskDetailActivity.start(this, task.id, task.projectType ?: 0,
                        againReceive, true)
                }
                // Closes the search page and hides the keyboard once the detail screen has been
                // started.
                finishSelf()
                return@setOnTaskClickListener
            }
            // 多次领取任务
            if(againReceive == 1){
                // A claimed task with isMoreReceive 1 opens the multi-task screen before any
                // recovery or progress checks run.
                MultipleTaskActivity.start(this, task, MultipleTaskActivity.COME_UN_SUBMIT)
                finishSelf()
                return@setOnTaskClickListener
            }

            // Null ids become empty strings because the dialog helper takes non-null strings.
            val taskId = task.id ?: ""
            val collectId = task.collectId ?: ""
            val retrieveStatus = task.retrieveStatus
            // retrieveStatus 1 shows dialog type 0 with an empty callback, and the click ends
            // there.
            if (retrieveStatus != null && retrieveStatus == 1) {
                TaskDialogHelper.showTaskDialog(this, 0, taskId, collectId, ){}
                return@setOnTaskClickListener
            }
            val forceRecover = task.forceRecover
            // forceRecover 1 shows dialog type 1. Its callback re-runs the current search from
            // page 1, so the list reflects the changed task.
            if (forceRecover != null && forceRecover == 1) {
                // 强制回收
                TaskDialogHelper.showTaskDialog(this, 1, taskId, collectId, ) {
                    loadData(false,mBinding.etSearch.text.toString())
                }
                return@setOnTaskClickListener
            }
            val progress = task.taskProgress
            // Progress 0 opens the task directory with the task's status, ids and type. Progress 7
            // shows dialog type 0. Any other progress value does nothing.
            if (progress == 0){
                try {
                    val obj = JSONObject()
                    obj.put("task_id",taskId)
                    obj.put("from","搜索页列表点击")
                    SensorsTracker.trackBuyProduct("formalTaskRecordingGotoRecord",obj)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                TaskDirectoryActivity.start(this,
                    task.status ?: 0, task.id ?: "", task.collectId ?: "",
                    task.projectType ?: 0)
                finishSelf()
            } else {
                if (progress == 7) {
                    TaskDialogHelper.showTaskDialog(this, 0, taskId, collectId,){}
                }
            }
        }
    }

    /** 结束当前界面 并隐藏软键盘*/
    private fun finishSelf() {
        // The keyboard is hidden explicitly because initView opened it on the search field.
        finish()
        KeyboardUtils.hideKeyboard(mBinding.etSearch)
    }

    /**
     * Loads one page of tasks whose name matches key. A fresh load (isLoadMore false) resets the
     * page to 1, shows the loading state and replaces the list; load-more keeps the already
     * incremented page and appends. A null key is sent as an empty name.
     */
    fun loadData(isLoadMore: Boolean, key: String?) {
        if (!isLoadMore) {
            mPageNum = 1
            showLoading()
        }
        // Each call attaches a new observer, bound to this activity's lifecycle, to the LiveData
        // returned for that request.
        viewModel.getTaskList(page = mPageNum, taskName = key ?: "").observe(this) { result ->
            if ((key ?: "") != mBinding.etSearch.text.toString()) {
                if (isLoadMore) mBinding.refreshLayout.finishLoadMore(false)
                return@observe
            }
            when (result) {
                is ApiResult.Error -> {
                    if (isLoadMore) {
                        // Rolling the page back lets the next pull retry the same page. A failed
                        // page 3 leaves mPageNum at 2, so the next attempt asks for 3 again.
                        mPageNum--
                        mBinding.refreshLayout.finishLoadMore(false)
                    }
                    // The failed state is shown for failed first pages and failed load-more pages
                    // alike.
                    showLoadFailed()
                }

                is ApiResult.Success -> {
                    // A null list from the server is treated as an empty page.
                    val data = result.data.list ?: emptyList()
                    val items = ArrayList<TaskListBeanResp.TaskBean>(data)
                    if (isLoadMore) {
                        homeListAdapter.appendItems(items)
                        // Marks the load as successful and passes isLastPage, so reaching the last
                        // page ends further load-more.
                        mBinding.refreshLayout
                            .finishLoadMore(0,true, result.data.isLastPage)
                    } else {
                        // An empty first page shows the empty state without calling replaceItems,
                        // so the adapter keeps whatever items it held before.
                        if (items.isEmpty()) {
                            showEmpty()
                        } else {
                            homeListAdapter.replaceItems(items)
                            showLoadSuccess()
                            // Load-more is enabled only when more pages exist. For example, page 1
                            // with isLastPage false lets the user pull for page 2.
                            mBinding.refreshLayout.setEnableLoadMore(!result.data.isLastPage)
                            mBinding.refreshLayout.setNoMoreData(result.data.isLastPage)
                        }
                    }
                }
            }
        }
    }

}
