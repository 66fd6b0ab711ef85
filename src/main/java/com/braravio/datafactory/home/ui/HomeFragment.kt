/*
 * Runs the home screen: a RecyclerView that shows a banner, a sticky task-state header and a paged
 * task list, with pull-to-refresh, load-more and tabs for the project type. Each load goes through
 * loadData. A full reload fetches banners together with the first page and rebuilds the whole
 * list. A tab change swaps only the task items, and load-more appends the next page. pageNum,
 * mProjectType and bannerList are shared between the listeners and the observers, so a callback
 * always sees the most recent load. After every successful load, deleteDetailByCollectionIds
 * removes stored details for tasks that match its filter. initView must run before loads scroll
 * the list, because it creates the layout manager.
 */
package com.braravio.datafactory.home.ui

import app.adapter2.HomeAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.HomeBannerResp
import com.braravio.datafactory.home.bean.HomeItemFather
import com.braravio.datafactory.bean.TaskListBeanResp.TaskBean
import com.braravio.datafactory.databinding.FragmentHomeBinding
import com.braravio.datafactory.module.team.activity.TeamListActivity
import com.blankj.utilcode.util.DeviceUtils
import com.google.android.material.tabs.TabLayout
import com.oubowu.stickyitemdecoration.OnStickyChangeListener
import com.oubowu.stickyitemdecoration.StickyItemDecoration
import dialog.TaskDialogHelper
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import log.Logger
import app.network.ApiResult
import org.json.JSONException
import org.json.JSONObject
import user.UserManager
import app.collect.util.SensorsTracker
import app.collect.util.UiUtils
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.ReviewViewModelFactory

/**
 * Must be hosted by MainActivity, because initView casts the activity to it and a different host
 * throws ClassCastException there.
 */
class HomeFragment : BaseViewBindingFragment<FragmentHomeBinding>() {
    private val homeViewModel by viewModels<HomeViewModel> { ReviewViewModelFactory }
    private val mHomeTaskAdapter = HomeAdapter()
    /**
     * Page last requested. loadData overwrites it, load-more pre-increments it, and a failed
     * load-more rolls it back.
     */
    private var pageNum = 1

    /**
     * The value also equals the selected tab position, because onTabSelected copies tab.position
     * into it.
     */
    private var mProjectType = 0 //项目类型：0：采集语音 1：图片采集 2.视频采集
    /**
     * Only read in this class, so every request sends 0 here.
     */
    private var mTaskState = 0
    /**
     * Only ever assigned 0 in this class, when the user has no usable team id.
     */
    private var mUserState = 0
    /**
     * Banners from the latest full reload. A banner click uses the clicked position as an index
     * into this list to find its h5Url.
     */
    private val bannerList = arrayListOf<HomeBannerResp>()
    /**
     * Created in initView. scrollToPos checks isInitialized before using it, so an early call does
     * nothing.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Gives the base class the refresh layout, or null once the binding is gone.
     */
    override fun getContentView(): View? =
        binding?.refreshHome

    /**
     * A retry does a full reload of page 1, banners included.
     */
    override fun onLoadRetry() {
        loadData(1, true, projectType = mProjectType)
    }

    override fun onResume() {
        super.onResume()
        Logger.i("手机型号："+DeviceUtils.getManufacturer()+" "+DeviceUtils.getModel()+" "+DeviceUtils.getSDKVersionName()+" "+DeviceUtils.getSDKVersionCode())
    }

    override fun onStart() {
        super.onStart()
        Logger.i("onStart")
        // Runs each time the fragment becomes visible, so returning from another screen reloads
        // banners and page 1 for the current tab.
        loadData(1, true, projectType = mProjectType)
    }

    /**
     * Selects tasks that are not multi-receive, where isMoreReceive is 0. A task with
     * collectAppStatus 1 qualifies unless collectStatus is -3, and collectAppStatus 3 always
     * qualifies. For example {isMoreReceive 0, collectAppStatus 1, collectStatus -3} is skipped,
     * while {0, 3, anything} is kept. Tasks with a null collectId are dropped.
     */
    private fun deleteDetailByCollectionIds(taskList: List<TaskBean>) {
        val collectionIds =
            taskList.filter {
                it.isMoreReceive == 0 && (
                        when (it.collectAppStatus) {
                            1 -> {
                                it.collectStatus != -3
                            }
                            3 -> {
                                true
                            }
                            else -> {
                                false
                            }
                        }
                        )
            }.mapNotNull { it.collectId }
        // When no task matches, the view model is not called at all.
        if (collectionIds.size > 0) {
            Logger.d("清理任务来自HomeFragment")
            // The empty observer is there only to subscribe to the returned LiveData while the
            // view lifecycle is active.
            homeViewModel.deleteDetailByCollectionIds(collectionIds).observe(viewLifecycleOwner) {}
        }
    }

    private fun changeData() {
        // Passes useTaskList = true, so the refresh replaces only the task items and leaves the
        // banner and sticky header alone.
        loadData(1, true, true, mProjectType)

    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.tvSearch?.setOnClickListener {
            try {
                val homeSearch = JSONObject()
                homeSearch.put("source_page", "首页搜索点击")
                SensorsTracker.trackBuyProduct("taskSearch", homeSearch)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            startActivity(Intent(requireActivity(), HomeTaskSearchActivity::class.java))
        }
        binding?.imvCollect?.setOnClickListener {
            TeamListActivity.start(requireActivity())
        }

        linearLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.rvHomeTask?.run {
            layoutManager = linearLayoutManager
            // The shc view acts as the pinned copy of the sticky header while the list scrolls.
            val mStickyHeaderDecoration = StickyItemDecoration(binding?.shc, 2087)
            mStickyHeaderDecoration.setOnStickyChangeListener(object :
                OnStickyChangeListener {
                override fun onScrollable(dataPos: Int) {
                    // Shows the pinned header while the sticky item has scrolled off, and hides it
                    // again when it is visible in the list.
                    binding?.shc?.visibility = View.VISIBLE
                }

                override fun onInVisible() {
                    binding?.shc?.visibility = View.GONE
                }
            })
            addItemDecoration(mStickyHeaderDecoration)
            adapter = mHomeTaskAdapter
        }
        // The activity is captured once here and then used by the scroll and task-click callbacks
        // below.
        val mainActivity = activity as MainActivity
        mHomeTaskAdapter.onScrollPosListener = {
            mainActivity.setIconUp(it)
        }
        mHomeTaskAdapter.setOnTaskClickListener { task ->
            itemClick(task, mainActivity)
        }
        mHomeTaskAdapter.onBannerClickListener = {
            // banner 埋点
            try {
                val jsonObject = JSONObject()
                // The clicked banner position is tracked as banner_type and is also the index into
                // bannerList, so the adapter and bannerList must stay the same length and order.
                jsonObject.put("banner_type", it)

                SensorsTracker.trackBuyProduct("banner", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            WebActivity.start(
                requireContext(),
                getString(R.string.new_login_fragment_pro_title),
                bannerList[it].h5Url
            )
        }
        mHomeTaskAdapter.onTaskStateClick = {
            Logger.d("hsj--被执行了1次")
            binding?.stickyTabLayout?.getTabAt(it)?.select()
        }

        binding?.refreshHome?.run {
            setOnRefreshListener {
                // Pull-to-refresh is a full reload of page 1 for the current project type.
                loadData(1, true,projectType = mProjectType)
            }
            setOnLoadMoreListener {
                Logger.i("上拉加载")
                // The prefix increment updates the field before the call. On page 1 this requests
                // page 2.
                loadData(++pageNum, false,projectType = mProjectType)
            }
        }
        binding?.stickyTabLayout?.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val lastType = mProjectType
                    // A null tab is treated as position 0.
                    val tabType = tab?.position ?: 0
                    // Reselecting the same type neither reloads nor tracks. For example, moving
                    // from tab 0 to tab 2 sets mProjectType to 2, reloads the task list and sends
                    // the videoCapture event.
                    if (lastType != tabType) {
                        mProjectType = tabType
                        changeData()
                        // 埋点
                        if (mProjectType == 0) {
                            try {
                                val homeShangci = JSONObject()
                                homeShangci.put("source_page", "首页")
                                homeShangci.put("collection_type", "语音采集")
                                SensorsTracker.trackBuyProduct(
                                    "voiceCapture",
                                    homeShangci
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else if (mProjectType == 1) {
                            try {
                                val homeShangci = JSONObject()
                                homeShangci.put("source_page", "首页")
                                homeShangci.put("collection_type", "图像采集")
                                SensorsTracker.trackBuyProduct(
                                    "imageCapture",
                                    homeShangci
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else if (mProjectType == 2) {
                            try {
                                val homeShangci = JSONObject()
                                homeShangci.put("source_page", "首页")
                                homeShangci.put("collection_type", "视频采集")
                                SensorsTracker.trackBuyProduct("videoCapture", homeShangci)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // Runs on every selection, even when the type did not change, so the adapter's
                    // highlighted tab stays in sync.
                    mHomeTaskAdapter.selectedTabIndex = tabType
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            }
        )


    }

    /**
     * 点击任务：被回收的任务弹出对话框，否则交给 MainActivity 处理
     */
    private fun itemClick(bean: TaskBean, mainActivity: MainActivity) {
        // Missing ids become empty strings so the dialog always gets non-null values.
        val id = bean.id ?: ""
        val collectionId = bean.collectId ?: ""
        // forceRecover is checked before retrieveStatus, so a task with both flags set takes this
        // branch.
        if (bean.forceRecover == 1) {
            // 职工点击后台收回任务，进入dialog
            try {
                val homeRecv = JSONObject()
                homeRecv.put("task_type", bean.projectType)
                homeRecv.put("task_name", bean.projectName)
                homeRecv.put("task_id", bean.id)
                homeRecv.put(
                    "task_data",
                    String.format(
                        UiUtils.getAppContext().getString(R.string.new_home_task_adapter_to),
                        bean.starttime,
                        bean.endtime
                    ) // 时间
                )
                homeRecv.put("is_success", false)
                homeRecv.put("fail_reason", "后台回收")
                SensorsTracker.trackBuyProduct("receiveTask", homeRecv)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The dialog opens in mode 1. Its callback does a full reload of page 1 so the
            // recovered task disappears from the list.
            TaskDialogHelper.show(requireActivity(), 1, id,collectionId){
                loadData(1,true,projectType = mProjectType)
            }
        } else if (bean.retrieveStatus == 1) {
            // 禁止领取任务
            try {
                val homeRecv = JSONObject()
                homeRecv.put("task_type", bean.projectType)
                homeRecv.put("task_name", bean.projectName)
                homeRecv.put("task_id", bean.id)
                homeRecv.put(
                    "task_data",
                    String.format(
                        UiUtils.getAppContext().getString(R.string.new_home_task_adapter_to),
                        bean.starttime,
                        bean.endtime
                    ) // 时间
                )
                homeRecv.put("is_success", false)
                homeRecv.put("fail_reason", "团队管理员回收")
                SensorsTracker.trackBuyProduct("receiveTask", homeRecv)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The dialog opens in mode 0, and nothing is reloaded afterwards.
            TaskDialogHelper.show(requireActivity(), 0, id,collectionId){
                // ignore
            }
        } else {
            // 可以领取任务
            mainActivity.judgeClick(bean)
        }
    }

    /**
     * Has three paths. A refresh with useTaskList replaces only the task items. A refresh without
     * it rebuilds banners, header and first page. A call that is not a refresh appends a page. In
     * every case pageNum is first set to the requested page.
     */
    private fun loadData(
        pageNum: Int,
        isRefresh: Boolean,
        useTaskList: Boolean = false,
        projectType: Int
    ) {
        this.pageNum = pageNum
        val teamId = UserManager.getInstance().userInfo?.teamId
        // A missing or empty team id, or one that parses to 0 or less (for example "0"), resets
        // the user state to 0 before the request.
        if (teamId.isNullOrEmpty() || ((UserManager.getInstance().userInfo?.teamId?.toLong() ?: 0L) <= 0L)) {
            mUserState = 0
        }
        if (isRefresh) {
            // Clears any earlier "no more data" state so load-more works again after a refresh.
            binding?.refreshHome?.setNoMoreData(false)
            if (useTaskList) {
                homeViewModel.getTaskList(mUserState, mTaskState, pageNum, projectType)
                    .observe(viewLifecycleOwner) { result ->
                        if (result is ApiResult.Success) {
                            result.data.list.run {
                                // A null or empty page is shown as a single LoadingItem
                                // placeholder instead of an empty list.
                                if (this.isNullOrEmpty()) {
                                    mHomeTaskAdapter.refreshTaskItems(listOf(HomeAdapter.LoadingItem()))
                                } else {
                                    mHomeTaskAdapter.refreshTaskItems(this)
                                    deleteDetailByCollectionIds(this)
                                    // Position 2 is just past the banner and sticky header that a
                                    // full reload puts at positions 0 and 1.
                                    scrollToPos(2)
                                }
                            }
                        } else {
                            mHomeTaskAdapter.refreshTaskItems(listOf(HomeAdapter.LoadingItem()))
                        }
                    }
            } else {
                homeViewModel.getBannerDataAndFirstPageList(
                    mUserState,
                    mTaskState,
                    pageNum,
                    projectType
                )
                    .observe(viewLifecycleOwner) { result ->
                        if (result is ApiResult.Success) {
                            val bannerResp = result.data.bannerResp
                            val firstPageArray = result.data.firstPageResp
                            bannerList.run {
                                // The list is replaced rather than merged, so banner indices
                                // always match the latest response.
                                clear()
                                addAll(result.data.bannerList)
                            }
                            showLoadSuccess()
                            mutableListOf<HomeItemFather>().apply {
                                // The banner response list is cast to MutableList<TaskBean> for
                                // BannerItem. A null list becomes an empty ArrayList.
                                add(HomeAdapter.BannerItem((bannerResp?.list ?: arrayListOf()) as MutableList<TaskBean>))
                                // The item order is banner at 0, sticky header at 1, then tasks or
                                // one LoadingItem.
                                add(HomeAdapter.StickyUpItem(mUserState, mTaskState))
                                firstPageArray.list.run {
                                    if (this.isNullOrEmpty()) {
                                        add(HomeAdapter.LoadingItem())
                                    } else {
                                        this@apply.addAll(this)
                                        deleteDetailByCollectionIds(this)
                                    }
                                }
                            }.apply {
                                // Items and banners are handed to the adapter together in one
                                // call.
                                mHomeTaskAdapter.replaceItemsAndBanners(this, result.data.bannerList)
                                binding?.let {
                                    Logger.i("taskListBean.hasNextPage=" + firstPageArray.hasNextPage)
                                    it.refreshHome.finishRefresh()
                                }
                            }
                        } else {
                            // A failed full reload ends the refresh animation as unsuccessful and
                            // switches to the failed state.
                            binding?.refreshHome?.finishRefresh(false)
                            showLoadFailed()
                        }
                    }
            }
        } else {
            homeViewModel.getTaskList(mUserState, mTaskState, pageNum, projectType)
                .observe(viewLifecycleOwner) {
                    Logger.v("getTaskList.response = %s", it.toString())
                    when (it) {
                        is ApiResult.Error -> {
                            // Rolls pageNum back so the next load-more asks for the same page
                            // again. For example, if page 3 fails, pageNum returns to 2 and the
                            // next pull asks for 3.
                            this@HomeFragment.pageNum = pageNum - 1
                            binding?.refreshHome?.finishLoadMore(0, false, false)
                        }
                        is ApiResult.Success -> {
                            it.data.run {
                                val hasNextPage = this.hasNextPage
                                if (this.list == null) {
                                    // A null list still ends the load-more, and it marks no more
                                    // data when hasNextPage is false.
                                    binding?.refreshHome?.finishLoadMore(0, true, !hasNextPage)
                                }
                                this.list?.run {
                                    // The page is copied into a new ArrayList before it is
                                    // appended, so the adapter gets its own mutable list.
                                    val oldList: MutableList<TaskBean> = ArrayList(this)
                                    mHomeTaskAdapter.appendItems(oldList)
                                    binding?.refreshHome?.finishLoadMore(
                                        0,
                                        true,
                                        !hasNextPage
                                    )
                                    // Runs after appending and only on the received page, not on
                                    // items already shown.
                                    deleteDetailByCollectionIds(this)
                                }
                            }
                        }
                    }
                }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading state comes first, then listeners and adapter are set up, then the guide is
        // scheduled.
        showLoading()
        initView()
        showMask()
    }

    /**
     * 滑动到指定位置
     */
    fun scrollToPos(toWhere: Int) {
        Logger.w("scrollToPos " + toWhere)
        if (::linearLayoutManager.isInitialized) {
            linearLayoutManager.scrollToPosition(toWhere)
        }
    }

    fun showMask() {
        // The 300 ms delay on the RecyclerView lets layout finish before the guide overlay is
        // added.
        binding?.rvHomeTask?.postDelayed({
            Logger.d("Home---onResume()")
            try {
                // Four guide pages are chained under the label "guide1". On each of the first
                // three pages the skip view removes the guide through its controller. Any
                // exception while building or showing the guide is caught and printed.
                NewbieGuide.with(activity).setLabel("guide1")
                    .addGuidePage(
                        GuidePage.newInstance().setLayoutRes(R.layout.view_main_guide_01,
                            R.id.i_know_home_01
                        )
                            .setOnLayoutInflatedListener { view, controller ->
                                val skipTv =
                                    view.findViewById<TextView>(R.id.skip_home_01)
                                skipTv.setOnClickListener { controller.remove() }
                            }
                    ).addGuidePage(
                        GuidePage.newInstance().setLayoutRes(
                            R.layout.view_main_guide_02,
                            R.id.i_know_home_02
                        )
                            .setOnLayoutInflatedListener { view, controller ->
                                val skipTv =
                                    view.findViewById<TextView>(R.id.skip_home_02)
                                skipTv.setOnClickListener { controller.remove() }
                            }
                    ).addGuidePage(
                        GuidePage.newInstance().setLayoutRes(
                            R.layout.view_main_guide_03,
                            R.id.i_know_home_03
                        )
                            .setOnLayoutInflatedListener { view, controller ->
                                val skipTv =
                                    view.findViewById<TextView>(R.id.skip_home_03)
                                skipTv.setOnClickListener { controller.remove() }
                            }
                    ).addGuidePage(
                        GuidePage.newInstance().setLayoutRes(
                            R.layout.view_main_guide_04,
                            R.id.i_know_home_04
                        )
                    )
                    .show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 300)
    }
}
