/*
 * Shows a paged task list whose three filters (type, role and state) share one select view, with
 * the data fetched through HomeViewModel. A filter button opens that view, and choosing an option
 * writes the matching query field and reloads page 1. requestData observes the result of each
 * request, then replaces or appends adapter items and ends the refresh or load-more state of
 * refreshLayout. onResume always reloads page 1; if MainActivity has set needRefreshFlag, it first
 * adopts that value as the type filter and then resets it to -1. Taps on a task go through
 * itemClick, which either shows a TaskDialogHelper dialog or hands the task to MainActivity.
 */
package com.braravio.datafactory.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.HomeAdapter
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.ReviewViewModelFactory
import app.network.ApiResult
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.TaskListBeanResp
import com.braravio.datafactory.databinding.FragmentTabTaskBinding
import log.Logger
import dialog.TaskDialogHelper

class HomeTaskFragment : BaseViewBindingFragment<FragmentTabTaskBinding>() {

    /**
     * mUserState, mTaskState and mTaskType are the query arguments passed to getTaskList, and the
     * three m...Flag fields keep the checked position in each filter list.
     */
    var mUserState = 0 // 用户态userState
    var mTaskState = 0 // 任务态taskState
    /**
     * Type position 0 maps to -1 and positions 1 to 3 map to position minus one, so
     * mCurrentTypeFlag stays one ahead of mTaskType.
     */
    var mTaskType = -1
    var mCurrentRoleFlag = 0
    var mCurrentTypeFlag = 0
    var mCurrentStateFlag = 0

    /**
     * At most one of these is true at a time, because each filter button calls hideAllLayout
     * before it sets its own flag.
     */
    private var isRoleSelectOpen = false
    private var isStateSelectOpen = false
    private var isTypeSelectOpen = false

    /**
     * requestData overwrites this with the page it fetches, and load-more increments it before
     * asking for the next page.
     */
    private var mCurrentPageNum = 1
    private var mHasNextPage: Boolean = true
    private var linearLayoutManager: LinearLayoutManager? = null

    private val mViewModel: HomeViewModel by viewModels { ReviewViewModelFactory }

    private val mHomeTaskAdapter = HomeAdapter()


    /**
     * Hands refreshLayout to the base class as the content view; it is null until the binding
     * exists.
     */
    override fun getContentView(): View? {
        return binding?.refreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    override fun onResume() {
        super.onResume()
        // The cast requires MainActivity as the host; any other activity throws ClassCastException
        // here.
        val activity = activity as MainActivity
        if (activity.needRefreshFlag != -1) {
            mTaskType = activity.needRefreshFlag
            // Example: needRefreshFlag 1 gives mTaskType 1 and mCurrentTypeFlag 2, the same pair
            // that choosing type position 2 produces.
            mCurrentTypeFlag = activity.needRefreshFlag + 1
            requestData(1)
            // The select view stays hidden but gets the new checked position, and hideAllLayout
            // then resets the arrows and open flags.
            binding?.selectView?.apply {
                visibility = View.GONE
                setData(mViewModel.getFilterLabels(0), mCurrentTypeFlag)
            }
            hideAllLayout()
            // Clearing the flag makes the next resume a plain page-1 reload that keeps the current
            // filters.
            activity.needRefreshFlag = -1
        } else {
            requestData(1)
        }
    }

    /**
     * Does nothing until initView has created the layout manager.
     */
    fun scrollToPos(position: Int) {
        Logger.i("scrollToPos " + position)
        linearLayoutManager?.scrollToPosition(position)
    }

    private fun initView() {
        val activity = this.activity as MainActivity
        // The adapter reports the scroll direction, which the activity uses to update its icon.
        mHomeTaskAdapter.onScrollPosListener = { isUp -> activity.setIconUp(isUp, 1) }
        mHomeTaskAdapter.setOnTaskClickListener {
            itemClick(it, activity)
        }

        // Banner taps are accepted and ignored.
        mHomeTaskAdapter.onBannerClickListener = { }

        binding?.run {
            // A second tap on an open filter closes it; otherwise any open filter is closed first,
            // this one's arrow flips up and the shared view is loaded with the type labels.
            tvTaskType.setOnClickListener {
                if (isTypeSelectOpen) {
                    hideAllLayout()
                } else {
                    hideAllLayout()
                    setTypeTextColor()
                    isTypeSelectOpen = true
                    binding?.selectView?.apply {
                        visibility = View.VISIBLE
                        setData(mViewModel.getFilterLabels(0), mCurrentTypeFlag)
                        // Positions above 3 keep the previous mTaskType but still reload; position
                        // -1 is stored in mCurrentTypeFlag without a reload.
                        setOnItemClickListener { position ->
                            mCurrentTypeFlag = position
                            when (position) {
                                0 -> mTaskType = -1
                                1 -> mTaskType = 0
                                2 -> mTaskType = 1
                                3 -> mTaskType = 2
                            }
                            if (position != -1) {
                                requestData(1)
                            }
                            hideAllLayout()
                        }
                    }
                }
            }

            tvRole.setOnClickListener {
                if (isRoleSelectOpen) {
                    hideAllLayout()
                } else {
                    hideAllLayout()
                    setRoleTextColor()
                    isRoleSelectOpen = true
                    binding?.selectView?.apply {
                        visibility = View.VISIBLE
                        setData(mViewModel.getFilterLabels(1), mCurrentRoleFlag)
                        // Role positions 0 to 2 copy straight into mUserState; any other non -1
                        // position reloads with the old value.
                        setOnItemClickListener { position ->
                            mCurrentRoleFlag = position
                            when (position) {
                                0 -> mUserState = 0
                                1 -> mUserState = 1
                                2 -> mUserState = 2
                            }
                            if (position != -1) {
                                requestData(1)
                            }
                            hideAllLayout()
                        }
                    }
                }
            }

            tvState.setOnClickListener {
                if (isStateSelectOpen) {
                    hideAllLayout()
                } else {
                    hideAllLayout()
                    setStateTextColor()
                    isStateSelectOpen = true
                    binding?.selectView?.apply {
                        visibility = View.VISIBLE
                        setData(mViewModel.getFilterLabels(2), mCurrentStateFlag)
                        // State positions 0 to 2 copy straight into mTaskState, the same way as
                        // the role filter.
                        setOnItemClickListener { position ->
                            mCurrentStateFlag = position
                            when (position) {
                                0 -> mTaskState = 0
                                1 -> mTaskState = 1
                                2 -> mTaskState = 2
                            }
                            if (position != -1) {
                                requestData(1)
                            }
                            hideAllLayout()
                        }
                    }
                }
            }

            //搜索按钮
            tvSearch.setOnClickListener {
                startActivity(Intent(requireActivity(), HomeTaskSearchActivity::class.java))
            }

            // The manager is kept in a field so scrollToPos can reach it.
            linearLayoutManager = LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL, false)
            rvTaskList.layoutManager = linearLayoutManager
            rvTaskList.adapter = mHomeTaskAdapter

            refreshLayout.apply {
                setOnRefreshListener {
                    requestData(1)
                }

                // When mHasNextPage is false nothing is requested, so the list stays at its last
                // page.
                setOnLoadMoreListener {
                    Logger.e("mCurrentPageNum=" + mCurrentPageNum)
                    if (mHasNextPage) {
                        mCurrentPageNum++
                        requestData(mCurrentPageNum)
                    }
                }
            }
        }
    }

    /**
     * forceRecover is checked before retrieveStatus, so a task with both set to 1 only gets the
     * recover dialog; null ids are passed as empty strings.
     */
    private fun itemClick(bean: TaskListBeanResp.TaskBean, activity: MainActivity) {

        val taskId = bean.id ?: ""
        val coolectId = bean.collectId ?: ""
        if (bean.forceRecover == 1) {
            // forceRecover为1, 任务回收提示弹窗
            TaskDialogHelper.show(requireActivity(), 1, taskId, coolectId) {
                // 弹窗回调中刷新数据
                requestData(1)
            }
        } else if (bean.retrieveStatus == 1) {
            // The callback is empty, so closing this dialog does not reload the list.
            TaskDialogHelper.show(requireActivity(), 0, taskId, coolectId) {
            }
        } else {
            // Tasks with neither flag set are handled by MainActivity.
            activity.judgeClick(bean)
        }
    }

    /**
     * Each call starts a new observation of the LiveData that getTaskList returns, using the
     * current filter fields and the given page.
     */
    private fun requestData(pageNum: Int = 1) {
        mCurrentPageNum = pageNum
        Logger.d("requestData " + mCurrentPageNum + " 页的数据 " + mTaskType)
        mViewModel.getTaskList(mUserState, mTaskState, mCurrentPageNum, mTaskType)
            .observe(viewLifecycleOwner) {
                if (it is ApiResult.Success) {
                    //加载成功
                    showLoadSuccess()
                    val taskBeans = it.data.list
                    mHasNextPage = it.data.hasNextPage
                    Logger.e("it.data.nextPage" + it.data.nextPage)
                    // A first page replaces the adapter contents; if it is empty, showEmpty is
                    // called and the adapter is not touched.
                    if (pageNum == 1) {
                        if (taskBeans == null || taskBeans.isEmpty()) {
                            showEmpty()
                        } else {
                            mHomeTaskAdapter.replaceItems(taskBeans)
                        }
                        binding?.run {
                            refreshLayout.finishRefresh()
                            // setNoMoreData(false) re-enables load-more after a refresh, in case
                            // an earlier last page had turned it off.
                            if (mHasNextPage) {
                                refreshLayout.setNoMoreData(false)
                            } else {
                                refreshLayout.finishLoadMore(0, true, true)
                            }
                        }
                    } else {
                        if (taskBeans == null || taskBeans.isEmpty()) {
                            // An empty later page shows the empty state only if the adapter holds
                            // nothing at all.
                            if (mHomeTaskAdapter.itemCount == 0) {
                                showEmpty()
                            }
                        } else {
                            mHomeTaskAdapter.appendItems(taskBeans)
                        }
                        binding?.run {
                            // The last argument is !mHasNextPage, which matches the setNoMoreData
                            // handling in the first-page branch.
                            refreshLayout.finishLoadMore(0, true, !mHasNextPage)
                        }
                    }
                } else {
                    //加载失败
                    showLoadFailed()
                    // The failure branch ends both refresh and load-more; a failed later page is
                    // requested again on the next load-more.
                    if (pageNum > 1) {
                        // Example: if page 3 fails, the counter drops back to 2, and the next
                        // load-more increments it to 3 again.
                        mCurrentPageNum = pageNum - 1
                    }
                    binding?.run {
                        // Both end calls run whichever gesture started the request, so neither
                        // indicator is left spinning.
                        refreshLayout.finishRefresh(false)
                        refreshLayout.finishLoadMore(false)
                    }
                }
            }

    }

    /**
     * Despite its name, this only swaps the arrow to the up triangle on tvTaskType and does not
     * change any text color.
     */
    private fun setTypeTextColor() {
        val drawable =
            ResourcesCompat.getDrawable(resources, R.drawable.white_triangle_up, null)
        // setCompoundDrawables uses the drawable's existing bounds, so the bounds are set to the
        // minimum size first; if the resource is missing, null clears the icon.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding?.tvTaskType?.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Puts the down triangle back on tvTaskType when its filter closes.
     */
    private fun setTypeTextGray() {
        val drawable =
            ResourcesCompat.getDrawable(resources, R.drawable.white_triangle_down, null)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding?.tvTaskType?.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Same up-arrow swap as for the type filter, applied to tvRole.
     */
    private fun setRoleTextColor() {
        val drawable =
            ResourcesCompat.getDrawable(resources, R.drawable.white_triangle_up, null)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding?.tvRole?.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Down-arrow counterpart for tvRole.
     */
    private fun setRoleTextGray() {
        val drawable =
            ResourcesCompat.getDrawable(resources, R.drawable.white_triangle_down, null)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding?.tvRole?.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Same up-arrow swap, applied to tvState.
     */
    private fun setStateTextColor() {
        val drawable =
            ResourcesCompat.getDrawable(resources, R.drawable.white_triangle_up, null)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding?.tvState?.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Down-arrow counterpart for tvState.
     */
    private fun setStateTextGray() {
        val drawable =
            ResourcesCompat.getDrawable(resources, R.drawable.white_triangle_down, null)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding?.tvState?.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Public, and called after every selection, from onResume and before any filter opens; it
     * closes all three filters together, so it must run before an opener sets its own flag.
     */
    fun hideAllLayout() {

        isTypeSelectOpen = false
        isStateSelectOpen = false
        isRoleSelectOpen = false

        setTypeTextGray()
        setRoleTextGray()
        setStateTextGray()

        binding?.selectView?.visibility = View.GONE
    }

}
