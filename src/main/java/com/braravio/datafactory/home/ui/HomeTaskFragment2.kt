/*
 * Shows the user's own tasks in a list split into two tabs, in progress (0) and being revised (1),
 * with pull-to-refresh, paged load-more and a category filter picked from a title bar popup. Every
 * load goes through requestData, which queries the view model with the page, the category and the
 * selected tab, fills the adapter and sets the selected tab's count from the response total. A
 * successful refresh then calls requestTitleTabCount for the other tab, so both tab labels stay
 * current. The fields isWaitDeal, myTaskCategoryInt and pageNum are shared state read by every
 * query, so they must be set before requestData runs. A tapped row is routed by its flags in
 * itemClick, and after each load the rows that match the cleanup rule have their collection
 * details cleared through the view model.
 */
package com.braravio.datafactory.home.ui

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.TaskListAdapter
import app.collect.util.UiUtils
import dialog.TaskDialogHelper
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.ReviewViewModelFactory
import log.Logger
import app.network.ApiResult
import toast.ToastUtils
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.UserTask
import com.braravio.datafactory.bean.UserTaskBeanResp
import com.braravio.datafactory.databinding.FragmentTabTask2Binding
import com.braravio.datafactory.view.xpopup.MyTaskCategoryPopup
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

class HomeTaskFragment2 : BaseViewBindingFragment<FragmentTabTask2Binding>() {
    /**
     * 当前选中的Tab：0 进行中，1 修改中
     */
    var isWaitDeal = 0

    /**
     * Category filter sent with every task query and given to the popup as its current item; -1
     * until the user picks one.
     */
    var myTaskCategoryInt = -1//我的任务标题切换

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var mTaskListAdapter: TaskListAdapter
    private val homeViewModel: HomeViewModel by viewModels { ReviewViewModelFactory }
    /**
     * Page last requested; load-more increments it before calling requestData, and a failed
     * load-more rolls it back by one.
     */
    private var pageNum = 1

    //按任务状态筛选出collectId，并请求清理
    private fun deleteDetailByCollectionIds(list: List<UserTask>) {
        val ids: MutableList<String> = mutableListOf()
        for (uTask in list) {
            // && binds tighter than ||, so a task qualifies with appStatus 3, or with appStatus 1
            // and any status except -3; for example appStatus 1 with status -3 is skipped, the
            // same case itemClick answers with the uploading tip.
            if (uTask.appStatus == 1 && uTask.status != -3 || uTask.appStatus == 3) {
                ids.add(uTask.collectId)
            }
        }
        // No request is made when nothing qualifies; the result of the deletion is observed but
        // not used.
        if (ids.size > 0) {
            Logger.d("清理任务来自HomeTaskFragment2")
            homeViewModel.deleteDetailByCollectionIds(ids).observe(viewLifecycleOwner) {

            }
        }
    }

    private fun initView() {
        binding?.titleBar?.apply {
            setRightImage(R.drawable.icon_my_task_title_right)
            setRightVisibility(true)
            setOnRightClickListener {
                // Choosing an item stores the new category, reloads page 1 and refreshes the count
                // of the tab that is not selected, since the reload sets the selected tab's count
                // itself.
                val pop = MyTaskCategoryPopup(context, myTaskCategoryInt)
                pop.onItemClickListener = { posInt: Int ->
                    myTaskCategoryInt = posInt
                    val handler1 = Handler()
                    handler1.postDelayed({
                        // Posted 40 ms later on the main looper, so the scroll runs after this
                        // click handler has returned.
                        binding?.rvMyTask?.smoothScrollToPosition(0)
                    }, 40)
                    //刷新一次数据
                    requestData(1, true)
                    //刷新提醒
                    if (isWaitDeal == 0) {
                        requestTitleTabCount(1);
                    } else {
                        requestTitleTabCount(0);
                    }
                }
                // Anchored under the title bar's right view, with a dimmed background.
                XPopup.Builder(context).hasShadowBg(true)
                    .popupPosition(PopupPosition.Bottom)
                    .atView(this.rightView)
                    .asCustom(pop)
                    .show()
            }
        }
        binding?.tabTaskDir?.apply {
            // Both labels show 0 until the first query returns.
            getTabAt(0)?.text =
                getString(R.string.string_task_status_proceeding, 0)
            getTabAt(1)?.text = getString(R.string.string_task_status_revise, 0)

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                // Reselecting the current tab keeps isWaitDeal as it is, scrolls to the top and
                // reloads page 1.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    Logger.d("onTabReselected--${tab.position}")
                    val handler = Handler()
                    handler.postDelayed({
                        binding?.rvMyTask?.smoothScrollToPosition(0)
                    }, 40)
                    //刷新数据。
                    requestData(1, true)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    Logger.d("onTabSelected--${tab.position}")
                    // The tab position is sent to the query as isWaitDeal, so the tab order must
                    // stay 0 in progress, 1 revising.
                    isWaitDeal = tab.position
                    requestData(1, true)
                }
            })
        }
        linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        mTaskListAdapter = TaskListAdapter(
            UiUtils.getAppContext(), isWaitDeal
        )
        mTaskListAdapter.setClickListener { userTask ->
            itemClick(userTask)
        }
        binding?.rvMyTask?.layoutManager = linearLayoutManager
        binding?.rvMyTask?.adapter = mTaskListAdapter
        //下拉刷新与上拉加载更多
        binding?.refreshHome?.setOnRefreshListener {
            //刷新
            requestData(1, true)
        }
        binding?.refreshHome?.setOnLoadMoreListener {
            Logger.i("上拉加载")
            // Pre-increment: with pageNum 2 this asks for page 3, and requestData stores 3 again.
            requestData(++pageNum, false)
        }
    }

    /**
     * Checks run in order and the first match wins, so forced recovery (dialog mode 1) or
     * retrieval (mode 0) overrides every appStatus case, and both dialogs reload page 1 through
     * their callback; the host activity is cast to MainActivity, so the fragment must live there.
     */
    private fun itemClick(userTask: UserTask) {
        val taskId = userTask.taskId
        val collectId = userTask.collectId;

        if (userTask.forceRecover == 1) {
            TaskDialogHelper.show(
                requireActivity(), 1, taskId, collectId
            ) {
                //刷新数据
                requestData(1, true);
            }

        } else if (userTask.retrieveStatus == 1) {
            TaskDialogHelper.show(
                requireActivity(), 0, taskId, collectId
            ) {
                //刷新数据
                requestData(1, true);
            }
        } else if (userTask.appStatus == 0 && userTask.asyncUploadFail == 1) {
            // Opens the same task directory as the plain appStatus 0 case below.
            TaskDirectoryActivity.start(
                activity as MainActivity,
                userTask.status,
                taskId,
                collectId,
                userTask.projectType
            );
        } else if (userTask.appStatus == 1 && userTask.status == -3) {
            ToastUtils.makeText(
                UiUtils.getAppContext(),
                R.string.string_task_status_uploading_tip,
                Toast.LENGTH_SHORT,
            ).show()
        } else if (userTask.appStatus == 0) {
            //直接进入任务
            TaskDirectoryActivity.start(
                activity as MainActivity,
                userTask.status,
                taskId,
                collectId,
                userTask.projectType
            )
        } else if (userTask.appStatus == 1) {
            ToastUtils.makeText(
                UiUtils.getAppContext(),
                R.string.string_task_status_trialing_tip,
                Toast.LENGTH_SHORT,
            ).show()
        } else if (userTask.appStatus == 3) {
            //该状态点击不做处理
        } else if (userTask.appStatus == 2) {
            // A non-empty rejection reason is shown in a confirm dialog that back and outside
            // touches cannot close and whose cancel button is hidden, so only confirming opens the
            // task directory; with no reason the directory opens at once.
            if (userTask.rejectReason != null && !TextUtils.isEmpty(userTask.rejectReason)) {
                XPopup.Builder(requireContext()).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).asConfirm(
                        getString(R.string.failure_reason),
                        userTask.rejectReason,
                        null,
                        getString(R.string.update_i_know),
                        {
                            TaskDirectoryActivity.start(
                                activity as MainActivity,
                                userTask.status,
                                taskId,
                                collectId,
                                userTask.projectType
                            );
                        },
                        null,
                        true,
                        R.layout.dialog_default
                    ).show()
            } else {
                TaskDirectoryActivity.start(
                    activity as MainActivity,
                    userTask.status,
                    taskId,
                    collectId,
                    userTask.projectType
                );
            }
        }
    }

    fun requestData(pNum: Int, isRefresh: Boolean) {
        Logger.d("pNum=$pNum, isRefresh=$isRefresh")
        // Stored before the request so that load-more builds on it; each call adds a new observer
        // tied to viewLifecycleOwner.
        pageNum = pNum
        if (isRefresh) {
            // Clears the no-more-data state left by an earlier last page, so load-more works again
            // after a refresh.
            binding?.refreshHome?.setNoMoreData(false)
        }
        homeViewModel.queryMyUserTaskByCondition(pNum, 0, myTaskCategoryInt, isWaitDeal)
            .observe(viewLifecycleOwner) {
                if (it is ApiResult.Success) {
                    val userTaskResp = it.data
                    val list = userTaskResp.list
                    if (isRefresh) {
                        if (list.isNullOrEmpty()) {
                            binding?.refreshHome?.finishRefresh(false)
                            changeTabLayoutNum(
                                isWaitDeal,
                                0,
                            )
                            showEmpty()
                            // changeTabLayoutNum never removes a badge, so it has to be dropped
                            // here when the revising list comes back empty.
                            if (isWaitDeal == 1) {
                                binding?.tabTaskDir?.getTabAt(1)?.removeBadge();
                            }
                        } else {
                            mTaskListAdapter.replaceTasks(list)
                            changeTabLayoutNum(
                                isWaitDeal,
                                userTaskResp.total
                            )
                            binding?.refreshHome?.finishRefresh()
                            showLoadSuccess()
                            // Cleanup runs on every loaded page, on refresh and on load-more
                            // alike.
                            deleteDetailByCollectionIds(list)
                            // Only the selected tab's count comes from this response; the other
                            // tab needs its own page 1 query.
                            if (isWaitDeal == 0) {
                                requestTitleTabCount(1);
                            } else {
                                requestTitleTabCount(0);
                            }
                        }
                    } else {
                        if (!list.isNullOrEmpty()) {
                            // 添加数据并刷新适配器
                            mTaskListAdapter.appendTasks(list)
                            changeTabLayoutNum(
                                isWaitDeal,
                                userTaskResp.total
                            )
                            deleteDetailByCollectionIds(list);
                        }
                        // Ends load-more with no delay and marks no more data when the response
                        // has no next page, even if that page was empty.
                        binding?.refreshHome?.finishLoadMore(
                            0,
                            true,
                            !userTaskResp.hasNextPage,
                        )
                    }
                } else {
                    if (isRefresh) {
                        binding?.refreshHome?.finishRefresh(false)
                        changeTabLayoutNum(
                            isWaitDeal,
                            0,
                        )
                        if (isWaitDeal == 1) {
                            binding?.tabTaskDir?.getTabAt(1)?.removeBadge();
                        }
                        showLoadFailed()
                    } else {
                        // Rolls back so the next pull retries the same page: a failed page 3
                        // leaves pageNum 2, and ++pageNum asks for 3 again.
                        pageNum = pNum - 1
                        binding?.refreshHome?.finishLoadMore(0, false, false)
                    }
                }
            }
    }


    fun requestTitleTabCount(tabPosition: Int) {
        //刷新标题计数
        Logger.d("tabPosition=$tabPosition")
        // Asks for page 1 only, with the current category, and uses just the response total as the
        // count of the given tab; the list items are ignored.
        homeViewModel.queryMyUserTaskByCondition(1, 0, myTaskCategoryInt, tabPosition)
            .observe(
                viewLifecycleOwner
            ) {
                if (it is ApiResult.Success) {
                    val userTaskResp = it.data
                    if (tabPosition == 1) {
                        // The badge is dropped first and changeTabLayoutNum recreates it when the
                        // total is above 0, so a revising count that falls to 0 leaves no badge.
                        binding?.tabTaskDir?.getTabAt(1)?.removeBadge();
                    }
                    changeTabLayoutNum(
                        tabPosition,
                        userTaskResp.total
                    )
                } else {
                    changeTabLayoutNum(
                        tabPosition,
                        0,
                    )
                    if (tabPosition == 1) {
                        binding?.tabTaskDir?.getTabAt(1)?.removeBadge();
                    }
                }
            }
    }

    override fun getContentView(): View? {
        // Hands the refresh layout to the base fragment as its content view.
        return binding?.refreshHome;
    }

    fun scrollToPos(pos: Int) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        Logger.d("--HomeTaskFragment2--onResume()")
        // Reloads page 1 each time the fragment resumes, including on return from
        // TaskDirectoryActivity.
        requestData(1, true)
    }

    /**
     * Any position other than 0 updates tab 1. Example: tabPosition 1 with num 4 sets the revising
     * label with 4 and a red badge, while num 0 only resets the label and leaves an existing badge
     * in place.
     */
    fun changeTabLayoutNum(tabPosition: Int, num: Int) {
        if (tabPosition == 0) {
            val pending = binding?.tabTaskDir?.getTabAt(0)
            pending?.text = getString(R.string.string_task_status_proceeding, num)
        } else {
            val back = binding?.tabTaskDir?.getTabAt(1)
            back?.text = getString(R.string.string_task_status_revise, num)
            if (num > 0) {
                //有数字
                // 获取或创建一个Badge
                val badge = binding?.tabTaskDir?.getTabAt(1)?.orCreateBadge;
                badge?.setBackgroundColor(
                    ContextCompat.getColor(
                        UiUtils.getAppContext(), R.color.red
                    )
                )
            }
        }
    }
}
