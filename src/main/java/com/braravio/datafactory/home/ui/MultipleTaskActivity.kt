/*
 * Shows the sub-task list of one multi-receive task and routes each item to the next screen. start
 * packs a TaskBean and an entry code into the intent, onCreate reads them and builds the adapter,
 * and initView wires the list and buttons. Each onResume calls requestData, which queries
 * SubTaskViewModel and, on success, fills the adapter, installs the item callback, sets the
 * receive button's visibility and asks HomeViewModel to clear local details of finished items.
 * mTaskBean, mComeFrom and pageNum are shared by all these steps, so the intent must be read
 * before any request runs.
 */
package com.braravio.datafactory.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.SubTaskAdapter
import app.collect.util.SensorsTracker
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.ReviewViewModelFactory
import app.home.viewmodel.SubTaskViewModel
import app.home.viewmodel.SubTaskViewModelFactory
import app.network.ApiResult
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.CollectUserInfoBean
import com.braravio.datafactory.bean.TaskListBeanResp.TaskBean
import com.braravio.datafactory.databinding.ActivitySubTaskBinding
import app.callback.Callback
import toast.ToastUtils
import dialog.TaskDialogHelper
import log.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * 多任务详情页面
 */
class MultipleTaskActivity : BaseViewBindingActivity<ActivitySubTaskBinding>() {

    companion object {
        /**
         * The entry code is compared only with COME_UN_PASS and COME_UN_SUBMIT; any other value
         * gets the default behaviour.
         */
        fun start(context: Context, taskBean: TaskBean, comeFrom: Int) {
            val intent = Intent(context, MultipleTaskActivity::class.java)
            intent.putExtra(INTENT_TASKBEAN, taskBean)
            intent.putExtra("COME_FROM", comeFrom)
            context.startActivity(intent)
        }

        /**
         * This entry makes requestData query with upStatus 2, and that same value is passed on to
         * TaskDirectoryActivity.
         */
        const val COME_UN_PASS = 622

        /**
         * This is the only entry code under which btnReceiveNew is shown after a successful load.
         */
        const val COME_UN_SUBMIT = 623

        private const val INTENT_TASKBEAN = "taskBean"
    }

    /**
     * Two view models from different factories: this one loads sub-tasks, homeViewModel deletes
     * local details.
     */
    private val mViewModel: SubTaskViewModel by viewModels { SubTaskViewModelFactory }
    private val homeViewModel: HomeViewModel by viewModels { ReviewViewModelFactory }
    private var mAdapter: SubTaskAdapter? = null
    private var mComeFrom = 0
    var mTaskBean = TaskBean()
    /**
     * Current page for load-more; each first-page request resets it to 1.
     */
    private var pageNum = 1

    override fun getLoadingView(): View {
        return mBinding.layoutLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty TaskBean leaves id null, so every call below receives "" as the task id.
        mTaskBean = intent.getParcelableExtra(INTENT_TASKBEAN) ?: TaskBean()
        // -1 matches neither entry constant, so a missing extra behaves like a plain entry.
        mComeFrom = intent.getIntExtra("COME_FROM", -1)
        Logger.debug("intent data = %s", mTaskBean.toString())
        // The adapter must exist before initView, which attaches it to rvList.
        mAdapter = SubTaskAdapter(mTaskBean)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Reloading in onResume refreshes the list after returning from the screens this activity
        // opens.
        requestData()
    }

    private fun initView() {
        mBinding.run {
            titleBar.setTitleText(getString(R.string.task_detail))
            titleBar.setOnLeftClickListener { finish() }
            // The pre-increment requests the next page, so pageNum 1 asks for page 2 and the
            // adapter appends it.
            smartRefreshLayout.setOnLoadMoreListener { requestData(++pageNum) }
            smartRefreshLayout.setOnRefreshListener { requestData() }
            // With refresh and load-more both disabled, the two listeners above stay inactive, and
            // data comes from onResume and retries.
            smartRefreshLayout.setEnableRefresh(false)
            smartRefreshLayout.setEnableLoadMore(false)
            rvList.layoutManager = LinearLayoutManager(
                this@MultipleTaskActivity,
                RecyclerView.VERTICAL,
                false
            )
            rvList.adapter = mAdapter
            btnReceiveNew.setOnClickListener {
                // On success this opens CollectionUserInfoActivity with code 620, an empty collect
                // id and an empty list; errors only show a toast.
                mViewModel.checkReceive(mTaskBean.id ?: "")
                    .observe(this@MultipleTaskActivity) {
                        if (it is ApiResult.Error) {
                            ToastUtils.makeText(this@MultipleTaskActivity, it.errorMessage, 0).show()
                        } else if (it is ApiResult.Success) {
                            CollectionUserInfoActivity.start(
                                this@MultipleTaskActivity,
                                mTaskBean.id ?: "",
                                ArrayList(),
                                620,
                                "",
                                mTaskBean.projectType ?: 0
                            )

                        }
                    }
            }

        }
    }


    private fun requestData(page: Int = 1) {
        // Only the first page resets pageNum and shows the loading view; later pages load without
        // it.
        if (page == 1) {
            pageNum = 1
            showLoading()
        }
        // Un-pass entries query status 2; every other entry queries 0.
        val upStatus =
            if (mComeFrom == COME_UN_PASS) 2 else 0

        // Page size 999, so one page normally holds the whole list.
        mViewModel.querySubTaskList(
            upStatus,
            mTaskBean.id ?: "",
            page,
            999,
            mTaskBean.projectType ?: 0
        )
            .observe(this) {
                when (it) {
                    is ApiResult.Error -> {
                        ToastUtils.makeText(this, it.errorMessage, 0).show()
                        showLoadFailed()
                    }

                    is ApiResult.Success -> {
                        val result = it.data
                        Logger.debug("获取子任务列表数据成功$result")
                        // Both branches make the same call, so upgradeLegacyTasks runs for
                        // projectType 0 or 1 only; type 2 or null skips it.
                        if (mTaskBean.projectType == 0) {
                            mViewModel.upgradeLegacyTasks(
                                result.collectUserInfoList ?: ArrayList(),
                                mTaskBean.id ?: ""
                            )

                        } else if (mTaskBean.projectType == 1) {
                            mViewModel.upgradeLegacyTasks(
                                result.collectUserInfoList ?: ArrayList(),
                                mTaskBean.id ?: ""
                            )
                        }
                        // The second argument is true for any page after the first, for example
                        // false for page 1 and true for page 2.
                        mAdapter?.updateData(result, page != 1)
                        // The callback is replaced on every successful load, and its handlers use
                        // the upStatus of that request.
                        mAdapter?.setCallback(object : Callback {
                            override fun onItemClick(bean: CollectUserInfoBean) {
                                // Items under forced recovery or retrieval get a dialog instead of
                                // navigation, and only the forced-recovery case reloads the list
                                // afterward.
                                if (bean.forceRecover == 1 || bean.retrieveStatus == 1) {
                                    TaskDialogHelper.showDialog(
                                        this@MultipleTaskActivity,
                                        bean.forceRecover == 1,
                                        mTaskBean.id ?: "",
                                        bean.collectId ?: ""
                                    ) {
                                        if (bean.forceRecover == 1) {
                                            requestData()
                                        }
                                    }
                                } else {
                                    //埋点
                                    try {
                                        // The tracking event fires before the status checks below,
                                        // even when no screen opens; a JSON error is only printed.
                                        val itemData = JSONObject()
                                        itemData.put(
                                            "task_id",
                                            mTaskBean.id
                                        )
                                        itemData.put(
                                            "from",
                                            "多任务页列表点击"
                                        )
                                        SensorsTracker.trackBuyProduct(
                                            "formalTaskRecordingGotoRecord",
                                            itemData
                                        )
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                    // appStatus 0 with status -3 means the item is still
                                    // uploading, so only a tip is shown.
                                    if (bean.appStatus == 0 && (bean.status == -3)) {
                                        ToastUtils.makeTextRes(
                                            this@MultipleTaskActivity,
                                            R.string.string_task_status_uploading_tip,
                                            0
                                        ).show()
                                        return
                                    }
                                    // appStatus 1 or 3 opens nothing; these are the same states
                                    // deleteDetailByCollectionIds collects, apart from appStatus 1
                                    // with status -3.
                                    if (bean.appStatus == 1 || bean.appStatus == 3) {
                                        return
                                    }
                                    // Any remaining item opens its directory with the upStatus
                                    // chosen for this request.
                                    TaskDirectoryActivity.start(
                                        this@MultipleTaskActivity,
                                        upStatus,
                                        mTaskBean.id ?: "",
                                        bean.collectId ?: "",
                                        mTaskBean.projectType ?: 0
                                    )
                                }

                            }

                            override fun onItemInfoEdit(
                                position: Int,
                                collectId: String,
                                status: Int,
                                appStatus: Int
                            ) {
                                // Either status 1 or appStatus 1 shows the dialog, but only status
                                // 1 sets its flag and triggers a reload; for example status 0 and
                                // appStatus 1 shows the dialog without reloading.
                                if (status == 1 || appStatus == 1) {
                                    TaskDialogHelper.showDialog(
                                        this@MultipleTaskActivity,
                                        status == 1,
                                        mTaskBean.id ?: "",
                                        collectId,
                                        callback = {
                                            if (status == 1) {
                                                requestData()
                                            }
                                        }
                                    )
                                } else {
                                    // Editable items reopen the info form with code 621 and their
                                    // own collect id, unlike the 620 new-receive path.
                                    CollectionUserInfoActivity.start(
                                        this@MultipleTaskActivity,
                                        mTaskBean.id ?: "",
                                        ArrayList(),
                                        621,
                                        collectId,
                                        mTaskBean.projectType ?: 0
                                    )
                                }
                            }

                            // Logs a tracking event and then opens the task-level detail screen,
                            // not an item detail.
                            override fun onDetailClick() {
                                try {
                                    val jsonObject = JSONObject()
                                    jsonObject.put(
                                        "task_type",
                                        mTaskBean.projectType
                                    )
                                    jsonObject.put(
                                        "source_page",
                                        "多任务页详情点击"
                                    )
                                    SensorsTracker.trackBuyProduct(
                                        "taskDetails",
                                        jsonObject
                                    )
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                // Only projectType 2 goes to the video detail; any other value,
                                // including null, opens TaskDetailActivity.
                                if (mTaskBean.projectType != 2) {
                                    TaskDetailActivity.start(
                                        this@MultipleTaskActivity,
                                        mTaskBean.id,
                                        mTaskBean.projectType ?: 0,
                                        mTaskBean.isMoreReceive ?: 0,
                                        false
                                    )
                                } else {
                                    // 否则进入视频详情页
                                    VideoTaskDetailActivity.start(
                                        this@MultipleTaskActivity,
                                        mTaskBean.id,
                                        mTaskBean.projectType ?: 0,
                                        mTaskBean.isMoreReceive ?: 0,
                                        false
                                    )
                                }

                            }
                        })
                        // Visibility is set again on every successful load, so it follows the
                        // entry code even after reloads.
                        if (mComeFrom == COME_UN_SUBMIT) {
                            mBinding.btnReceiveNew.visibility = View.VISIBLE
                        } else {
                            mBinding.btnReceiveNew.visibility = View.GONE
                        }
                        // Cleanup uses only the list from this response, so with paging it covers
                        // just the page loaded.
                        deleteDetailByCollectionIds(result.collectUserInfoList ?: ArrayList())
                        showLoadSuccess()
                    }
                }
            }
    }

    /**
     * A retry always starts over from page 1.
     */
    override fun onLoadRetry() {
        requestData()
    }

    /**
     * Collects ids of items with appStatus 3, or appStatus 1 with a status other than -3, and
     * deletes their local details in one call. Example: items (1, 0), (1, -3) and (3, 5) as
     * (appStatus, status) yield the first and third ids.
     */
    private fun deleteDetailByCollectionIds(resultList: List<CollectUserInfoBean>) {
        //收集需要清理的任务
        val deleteIdList = ArrayList<String>()
        resultList.forEach { adapterBean ->
            if ((adapterBean.appStatus == 1 && adapterBean.status != -3) ||
                adapterBean.appStatus == 3
            ) {
                // A null collectId is added as "" rather than skipped.
                deleteIdList.add(adapterBean.collectId ?: "")
            }
        }
        if (deleteIdList.size > 0) {
            Logger.info("清理任务来自MultipleTaskActivity")
            // The observer is empty, so the deletion result is ignored; with no matching ids no
            // request is made.
            homeViewModel.deleteDetailByCollectionIds(deleteIdList)
                .observe(this@MultipleTaskActivity) {
                }
        }

    }
}
