/*
 * Drives the home screen's RecyclerView from one ordered list of HomeItemFather rows, each picking
 * its layout through getViewType: 2086 is the banner header, 2088 the sticky type tabs, 2089 the
 * loading row, and any other value a task card. Callers fill the list with appendItems,
 * replaceItems, replaceItemsAndBanners or refreshTaskItems, and each of these forces a full
 * rebind. Clicks leave through the callback fields, and tab changes go through
 * StickyTabSelectedListener, which writes selectedTabIndex back here and calls onTaskStateClick.
 * onScrollPosListener reports when the row at position 0 enters or leaves the window.
 */
package app.adapter2

import android.annotation.SuppressLint
import timber.log.Timber
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.HomeBannerResp
import com.braravio.datafactory.bean.TaskListBeanResp.TaskBean
import com.braravio.datafactory.databinding.ItemHomeHeaderBinding
import com.braravio.datafactory.databinding.ItemHomeLoadingviewBinding
import com.braravio.datafactory.databinding.ItemHomeStickytopHeaderBinding
import com.braravio.datafactory.databinding.ItemHomeTaskBinding
import com.braravio.datafactory.home.bean.HomeItemFather
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import app.collect.util.UiUtils.getAppContext
import app.collect.util.UiUtils.getCollectTypeName

/**
 * 主页任务的adapter
 */
open class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called with false when the row at position 0 attaches to the window and with true when it
     * detaches; setting it is optional, because both hooks check that it is initialized first.
     */
    lateinit var onScrollPosListener: (isDetach: Boolean) -> Unit
    /**
     * Nullable so task cards still bind when no listener is set; a click then only records the
     * analytics event.
     */
    private var onTaskClickListener: ((taskBean: TaskBean) -> Unit)? = null
    /**
     * Receives the clicked banner page index; it must be set before any banner page is clicked,
     * because the click lambda calls it without a check.
     */
    lateinit var onBannerClickListener: (position: Int) -> Unit
    /**
     * Receives tab index 0, 1 or 2; until it is set, sticky rows bind with no click or tab
     * listeners at all.
     */
    lateinit var onTaskStateClick: ((selectedTab: Int) -> Unit)
    /**
     * Last chosen tab, written by StickyTabSelectedListener and read when a sticky row binds
     * again.
     */
    var selectedTabIndex = 0
    /** tabLayout的点击事件需要更新标签的点击状态 */
    private lateinit var tabSelectListener: TabLayout.OnTabSelectedListener
    /** 数据list */
    private var items = mutableListOf<HomeItemFather>()
    private var banners = mutableListOf<HomeBannerResp>()
    private val placeholderTasks = listOf(TaskBean(), TaskBean(), TaskBean(), TaskBean(), TaskBean())

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The row model reports its own type, so a new row kind needs a matching branch in
     * onCreateViewHolder and, if it shows data, in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    fun appendItems(dataList: List<HomeItemFather>) {
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setOnTaskClickListener(listener: ((taskBean: TaskBean) -> Unit)?) {
        onTaskClickListener = listener
    }

    @SuppressLint("BinaryOperationInTimber", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // 轮播头部
            2086 -> {
                val headerHolder = holder as HeaderViewHolder
                Timber.d("主界面BannerList" + placeholderTasks)
                // A fresh banner adapter is built from the current banners list on every header
                // bind, so banners set by replaceItemsAndBanners show up after the next rebind.
                val bannerAdapter = HomeBannerAdapter(banners)
                headerHolder.headerBinding.banner.setAdapter(bannerAdapter)
                    .setOnBannerListener { _, position -> onBannerClickListener(position) }
                headerHolder.headerBinding.banner.setIndicator(headerHolder.headerBinding.indicator, false)
            }

            // 任务
            2087 -> {
                val curItem = items[position] as TaskBean
                val taskHolder = holder as TaskViewHolder

                taskHolder.taskBinding.layoutItem.setOnClickListener {
                    onTaskClickListener?.invoke(curItem)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                taskHolder.taskBinding.tvTaskTitle.text = curItem.projectName
                // A null projectType is treated as 0; an empty teamName gives only the type name,
                // otherwise "TypeName | TeamName".
                taskHolder.taskBinding.tvTaskTips.text = if (TextUtils.isEmpty(curItem.teamName)) getCollectTypeName(curItem.projectType ?: 0) else getCollectTypeName(curItem.projectType ?: 0) + " | " + curItem.teamName
                taskHolder.taskBinding.tvTaskDate.text = String.format(getAppContext().getString(R.string.new_home_task_adapter_to), curItem.starttime, curItem.endtime)

                // Only taskPowder 1 shows the team label enabled; any other value shows the
                // personal label disabled.
                if (curItem.taskPowder != 1) {
                    taskHolder.taskBinding.tvTaskTeamStatus.text = getAppContext().getString(R.string.new_user_personal)
                    taskHolder.taskBinding.tvTaskTeamStatus.isEnabled = false
                } else {
                    taskHolder.taskBinding.tvTaskTeamStatus.text = getAppContext().getString(R.string.new_user_team)
                    taskHolder.taskBinding.tvTaskTeamStatus.isEnabled = true
                }

                // taskProgress -1 means no progress mark. Example: progress 0, or any progress
                // other than -1 with retrieveStatus 1, shows task_received; progress 2 with
                // retrieveStatus 0 shows task_completed.
                if (curItem.taskProgress != -1) {
                    if (curItem.taskProgress == 0 || curItem.retrieveStatus == 1) {
                        taskHolder.taskBinding.ivTaskMark.visibility = View.VISIBLE
                        taskHolder.taskBinding.ivTaskMark.setImageResource(R.drawable.task_received)
                        taskHolder.taskBinding.tvTaskTitle.isEnabled = true
                    } else {
                        taskHolder.taskBinding.ivTaskMark.visibility = View.VISIBLE
                        taskHolder.taskBinding.ivTaskMark.setImageResource(R.drawable.task_completed)
                        taskHolder.taskBinding.tvTaskTitle.isEnabled = true
                    }
                } else {
                    // With progress -1, isKill 1 shows task_robbed and disables the title;
                    // otherwise the mark is hidden.
                    if (curItem.isKill != 1) {
                        taskHolder.taskBinding.ivTaskMark.visibility = View.GONE
                        taskHolder.taskBinding.tvTaskTitle.isEnabled = true
                    } else {
                        taskHolder.taskBinding.ivTaskMark.visibility = View.VISIBLE
                        taskHolder.taskBinding.ivTaskMark.setImageResource(R.drawable.task_robbed)
                        taskHolder.taskBinding.tvTaskTitle.isEnabled = false
                    }
                }
            }

            // 吸顶标签
            2088 -> {
                val stickyHolder = holder as StickyViewHolder
                // The tab listener calls onTaskStateClick with no check, so the whole row stays
                // inert until it is set, to avoid an UninitializedPropertyAccessException.
                if (::onTaskStateClick.isInitialized) {
                    // The listener is built once, with the binding of the first sticky holder
                    // bound, and voice starts as the highlighted image; later binds reuse that
                    // same listener.
                    if (!::tabSelectListener.isInitialized) {
                        stickyHolder.stickyBinding.imgVoiceCollect.isSelected = true
                        stickyHolder.stickyBinding.imgImageCollect.isSelected = false
                        stickyHolder.stickyBinding.imgVideoCollect.isSelected = false
                        tabSelectListener = StickyTabSelectedListener(stickyHolder.stickyBinding, this)
                    }
                    // The image clicks only select the matching tab, so highlighting,
                    // selectedTabIndex and the callback all go through the one tab listener.
                    stickyHolder.stickyBinding.imgVoiceCollect.setOnClickListener {
                        stickyHolder.stickyBinding.stickyTabLayout.getTabAt(0)?.select()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    stickyHolder.stickyBinding.imgImageCollect.setOnClickListener {
                        stickyHolder.stickyBinding.stickyTabLayout.getTabAt(1)?.select()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    stickyHolder.stickyBinding.imgVideoCollect.setOnClickListener {
                        stickyHolder.stickyBinding.stickyTabLayout.getTabAt(2)?.select()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    stickyHolder.stickyBinding.stickyTabLayout.addOnTabSelectedListener(tabSelectListener)
                    // Restores the remembered tab so a recycled or newly inflated sticky row shows
                    // the same choice as before.
                    stickyHolder.stickyBinding.stickyTabLayout.getTabAt(selectedTabIndex)?.select()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 2087 has no branch here; it and any unknown type fall through to the else and inflate a
        // task card.
        return when (viewType) {
            2086 ->
                HeaderViewHolder(ItemHomeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            2088 ->
                StickyViewHolder(ItemHomeStickytopHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            // 加载中
            2089 ->
                LoadingViewHolder(ItemHomeLoadingviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            else ->
                TaskViewHolder(ItemHomeTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is -1 for a holder already dropped from the data, so such a holder
        // reports nothing.
        if (holder.adapterPosition == 0 && ::onScrollPosListener.isInitialized) onScrollPosListener(false)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.adapterPosition == 0 && ::onScrollPosListener.isInitialized) onScrollPosListener(true)
    }

    fun replaceItems(dataList: List<HomeItemFather>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    fun replaceItemsAndBanners(dataList: List<HomeItemFather>, mBannerList: List<HomeBannerResp>) {
        items.clear()
        items.addAll(dataList)
        banners.clear()
        banners.addAll(mBannerList)
        notifyDataSetChanged()
    }

    /**
     * Keeps the first two existing rows and replaces everything after them with dataList. If items
     * is not empty it must hold at least two rows, or items[1] throws IndexOutOfBoundsException.
     */
    fun refreshTaskItems(dataList: List<HomeItemFather>) {
        val newItems = mutableListOf<HomeItemFather>()
        if (items.isNotEmpty()) {
            newItems.add(items[0])
            newItems.add(items[1])
        }
        newItems.addAll(dataList)
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    class TaskViewHolder(private val binding: ItemHomeTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        val taskBinding = binding
    }

    class HeaderViewHolder(val headerBinding: ItemHomeHeaderBinding) : RecyclerView.ViewHolder(headerBinding.root)
    class StickyViewHolder(val stickyBinding: ItemHomeStickytopHeaderBinding) : RecyclerView.ViewHolder(stickyBinding.root)
    class LoadingViewHolder(loadingBinding: ItemHomeLoadingviewBinding) : RecyclerView.ViewHolder(loadingBinding.root)

    /**
     * Marker for the header row; its type 2086 makes onBindViewHolder fill the banner from the
     * adapter's banners field rather than from this item.
     */
    data class BannerItem(private var bannerList: List<TaskBean>) : HomeItemFather {
        override fun getViewType(): Int = 2086
    }

    class LoadingItem : HomeItemFather {
        override fun getViewType(): Int = 2089
    }

    data class StickyUpItem(private val userStateIndex: Int, private val taskStateIndex: Int) : HomeItemFather {
        override fun getViewType(): Int = 2088
    }
}
