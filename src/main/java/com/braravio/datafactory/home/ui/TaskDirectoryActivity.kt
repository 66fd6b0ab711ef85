/*
 * Shows a task's collection directory as two tabs whose content depends on the project type passed
 * in at launch. requestData picks a request for type 0, 1 or 2. When asked to build, it creates
 * the list fragments and tab titles and hands them to showList; otherwise it only pushes the fresh
 * reply into the list fragment through a static setter. onCreate builds the tabs, and every
 * onResume, the first one included, refreshes them. Tab clicks go through tabClick, while
 * changeTabLayoutNum and changeTabLayoutNumForUnPass let other code update the tab titles and
 * counts.
 */
package com.braravio.datafactory.home.ui

import app.adapter2.TabFragmentAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.databinding.ActivityTaskDirectoryBinding
import com.braravio.datafactory.view.xpopup.RecordBubblePopup
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import common.AppLogger
import event.MessageEvent
import log.Logger
import app.network.ApiResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.collect.util.PreferenceHelper
import util.DensityUtils
import app.home.viewmodel.TaskDirectoryViewModel
import app.home.viewmodel.TaskDirectoryViewModelFactory
import app.home.viewmodel.TaskViewModel2
import app.home.viewmodel.TaskViewModelFactory2
import app.home.viewmodel.VideoViewModel
import app.home.viewmodel.VideoViewModelFactory

const val COME_FROM_RECORD_NOT = 1 // 去录制的 未开始

const val COME_FROM_RECORD_ALREADY = 2 // 去录制的 已开始

const val COME_FROM_UN_PASS = 3 // 质检未通过

const val COME_FROM_UN_QUALITY = 4 // 未质检

const val COME_FROM_RECORD = 5 // 聆听录音

const val COME_FROM_PASS = 6 // 质检通过

class TaskDirectoryActivity : BaseViewBindingActivity<ActivityTaskDirectoryBinding>() {

    /**
     * Serves the text detail request for project type 0 and the image request for project type 1.
     */
    private val mViewModel: TaskDirectoryViewModel by viewModels { TaskDirectoryViewModelFactory }

    private val taskViewModel by viewModels<TaskViewModel2> {
        TaskViewModelFactory2
    }
    /**
     * Serves the video request for project type 2, which is keyed by the collect id.
     */
    private val mVideoViewModel: VideoViewModel by viewModels { VideoViewModelFactory }

    private var taskId = "" // 任务id
    private var mCollectId  = "" // 录制id

    private var mProjectType = 0 //项目类型
    /**
     * The values 0 and -1 select the "not finished / completed" style of titles, and any other
     * value selects the "not passed / not checked" titles. A type 3 event resets it to 0.
     */
    var mCollectStatus = 0 //录制状态

    /**
     * changeTabLayoutNum clears this just before it selects a tab in code. The tab callback that
     * follows then sets it back to true instead of forwarding a scroll to the list fragment.
     */
    private var isCanScrollList = true

    /**
     * These keys are shared by start and getIntentData; the task id key is the same "task_id"
     * string that TaskDetailActivity reads.
     */
    companion object {
        // INTENT 参数
        private const val INTENT_COLLECT_STATUS = "INTENT_COLLECT_STATUS" // 录制状态
        private const val INTENT_PROJECT_TYPE = "INTENT_PROJECT_TYPE" // 项目类型
        private const val INTENT_TASK_ID = "task_id" // 任务ID
        private const val INTENT_COLLECT_ID = "COLLECT_ID" // 录制ID
        fun start(
            context: Context,
            collectionStatus: Int, // 录制状态
            taskId: String, // 任务ID
            collectId: String, // 录制Id
            projectType: Int // 项目类型
        ) {
            val intent = Intent(
                context,
                TaskDirectoryActivity::class.java
            )
            intent.putExtra(INTENT_COLLECT_STATUS, collectionStatus) // 录制状态
            intent.putExtra(INTENT_TASK_ID, taskId) // 任务ID
            intent.putExtra(INTENT_COLLECT_ID, collectId) // 录制ID
            intent.putExtra(INTENT_PROJECT_TYPE, projectType) // 项目类型
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras must be read before requestData, which branches on the project type and sends
        // the ids.
        getIntentData()
        initView()
        requestData(true)
        Logger.e(
            "intentData" + " taskId = " + taskId + "  collectId = " + mCollectId +
                    " projectType=" + mProjectType
        )

        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        EventBus.getDefault().apply {
            if (!isRegistered(this@TaskDirectoryActivity)) register(this@TaskDirectoryActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().apply {
            if (isRegistered(this@TaskDirectoryActivity)) unregister(this@TaskDirectoryActivity)
        }
    }

    /**
     * Runs on the main thread and switches on event.type; types other than 1 and 3 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: MessageEvent) {
        Logger.e("onMessageEvent=$event")
        when (event.type) {
            1 -> {
                finish()
            }

            3 -> {
                // Only later tab building and tabClick read the status; the titles already on
                // screen stay as they are.
                mCollectStatus = 0
            }

            else -> {

            }
        }

    }

    /**
     * This also runs right after onCreate, so the first launch sends the tab-building request and
     * then a refresh request.
     */
    override fun onResume() {
        super.onResume()
        requestData(false)

    }

    /**
     * Missing extras fall back to 0 for the numbers and to an empty string for the ids.
     */
    private fun getIntentData() {
        mCollectStatus = intent.getIntExtra(INTENT_COLLECT_STATUS, 0)
        mProjectType = intent.getIntExtra(INTENT_PROJECT_TYPE, 0)
        taskId = intent.getStringExtra(INTENT_TASK_ID) ?: ""
        mCollectId = intent.getStringExtra(INTENT_COLLECT_ID) ?: ""
        AppLogger.d("${getCurrentTime()}-TaskDirectoryActivity-getIntentData-mCollectId=$mCollectId,taskId=$taskId,mProjectType=$mProjectType,mCollectStatus=$mCollectStatus")
    }

    private fun initView() {
        // The bubble is anchored to the first tab, so the tab layout must already hold its tabs
        // before any data arrives.
        showBubble()
        mBinding.titleBar.setOnLeftClickListener {
            finish()
        }
        mBinding.titleBar.setOnRightClickListener {
            showPopup()
        }
    }

    /**
     * 调接口获取数据
     */
    private fun requestData(isBuildTabAndShowList: Boolean) {
        // Both lists are new on each call and are filled only inside the observer, and only on the
        // building path. A project type other than 0, 1 or 2 sends no request at all.
        val taskList: MutableList<Fragment> = ArrayList()
        val titleList: MutableList<String> = ArrayList()

        when (mProjectType) {
            0 -> {
                showLoading()
                // An error shows the failed state and logs the message and the stack trace; a
                // success either builds the tabs or refreshes the fragment.
                mViewModel.getTaskDetailById(taskId).observe(this@TaskDirectoryActivity) {
                    when (it) {
                        is ApiResult.Error -> {
                            showLoadFailed()
                            AppLogger.e("${getCurrentTime()}-TaskDirectoryActivity-getTaskDetailById,失败-mCollectId=$mCollectId,mProjectType=$mProjectType,errorMessage=${it.errorMessage}")
                            it.exception.printStackTrace()
                            Logger.error(it.errorMessage)
                        }
                        is ApiResult.Success -> {
                            showLoadSuccess()
                            val userTask = it.data
                            if (isBuildTabAndShowList) {
                                val tabCount: Int
                                // Status 0 or -1 gives the record-style titles and a tabCount of
                                // 5; any other status gives the not-passed and not-checked titles
                                // and a tabCount of 3.
                                if (mCollectStatus == 0 || mCollectStatus == -1) {
                                    titleList.add(getString(R.string.new_task_dir_per_record))
                                    titleList.add(getString(R.string.new_task_dir_per_recorded))
                                    tabCount = 5
                                }else {
                                    titleList.add(getString(R.string.new_task_dir_un_tonguo))
                                    titleList.add(getString(R.string.new_task_dir_un_check))
                                    tabCount = 3;
                                }
                                if (mProjectType == 0) {
                                    taskList.add(
                                        TextListFragment.newInstance(
                                            mCollectId,
                                            tabCount,
                                            userTask
                                        )
                                    )
                                }
                                // The text type uses a single fragment for both tabs, so tab
                                // clicks are forwarded to it by tabClick instead of changing
                                // pages.
                                showList(taskList, titleList)

                                AppLogger.d("${getCurrentTime()}-TaskDirectoryActivity-getTaskDetailById,成功-mCollectId=$mCollectId,mProjectType=$mProjectType,TaskDetailResp=${it.data}")
                            }
                            else {
                                // The refresh path hands the new detail to TextListFragment
                                // through a static setter, not through a fragment instance.
                                TextListFragment.setTaskDetail(userTask)
                            }
                        }
                        else -> {}
                    }
                }
            }

            2 -> {
                // 视频
                showLoading()
                // Video data is fetched by the collect id, while the other two types also send the
                // task id.
                mVideoViewModel.videoTaskUserTaskById(mCollectId)
                    .observe(this@TaskDirectoryActivity) {
                        when (it) {
                            is ApiResult.Error -> {
                                showLoadFailed()
                                AppLogger.e("${getCurrentTime()}-TaskDirectoryActivity-videoTaskUserTaskById,失败-mCollectId=$mCollectId,mProjectType=$mProjectType,errorMessage=${it.errorMessage}")
                                it.exception.printStackTrace()
                                Logger.error(it.errorMessage)
                            }
                            is ApiResult.Success -> {
                                showLoadSuccess()
                                val videoTaskUserTask = it.data
                                if (isBuildTabAndShowList) {
                                    val tabCount: Int
                                    // The titles and tabCount are chosen here by status as in the
                                    // text branch, except that status 0 or -1 uses the image-style
                                    // titles. A single VideoListFragment gets the task id, the
                                    // collect id, the reply and the tabCount.
                                    if (mCollectStatus == 0 || mCollectStatus == -1) {
                                        titleList.add(getString(R.string.task_image_not_finished))
                                        titleList.add(getString(R.string.task_image_completed))
                                        tabCount = 5
                                    }else {
                                        titleList.add(getString(R.string.new_task_dir_un_tonguo))
                                        titleList.add(getString(R.string.new_task_dir_un_check))
                                        tabCount = 3;
                                    }
                                    taskList.add(
                                        VideoListFragment.newInstance(
                                            taskId,
                                            mCollectId,
                                            videoTaskUserTask,
                                            tabCount
                                        )
                                    )
                                    showList(taskList, titleList)

                                    AppLogger.d("${getCurrentTime()}-TaskDirectoryActivity-videoTaskUserTaskById,成功-mCollectId=$mCollectId,mProjectType=$mProjectType,VideoUserTaskBean=${it.data}")
                                }
                                else {
                                    // Refreshes the video list through its static setter without
                                    // rebuilding the tabs.
                                    VideoListFragment.setVideoTaskDetailBean(videoTaskUserTask)
                                }
                            }
                            else -> {}
                        }
                    }
            }

            1 -> {
                showLoading()
                // The images are fetched by task id and collect id, and the reply is split into
                // the task detail and the sub-picture list.
                mViewModel.requestImageData(taskId, mCollectId).observe(this@TaskDirectoryActivity) {
                    when (it) {
                        is ApiResult.Success -> {
                            val (taskDetail, subPictureList) = it.data
                            showLoadSuccess()
                            // On the refresh path this branch does nothing beyond showLoadSuccess,
                            // so the image fragments receive no new data from here.
                            if (isBuildTabAndShowList) {
                                Logger.d("正常显示列表 ${it.data}")
                                val total = subPictureList.size
                                // The title appends the picture count, so 12 sub-pictures show the
                                // task_directory text followed by "(12)".
                                mBinding.titleBar.setTitleText(
                                    "${getString(R.string.task_directory)}($total)"
                                )
                                // Unlike the other types, images get one fragment per tab. Status
                                // 0 or -1 creates them with 1 and 2, and any other status with 3
                                // and 4, so in the usual case the pager switches pages between
                                // them.
                                if (mCollectStatus == 0 || mCollectStatus == -1) {
                                    titleList.add(getString(R.string.task_image_not_finished))
                                    titleList.add(getString(R.string.task_image_completed))
                                    taskList.add(
                                        ImageListFragment.newInstance(
                                            mCollectId,
                                            1,
                                            taskDetail
                                        )
                                    )
                                    taskList.add(
                                        ImageListFragment.newInstance(
                                            mCollectId,
                                            2,
                                            taskDetail
                                        )
                                    )
                                }
                                else {
                                    titleList.add(getString(R.string.new_task_dir_un_tonguo))
                                    titleList.add(getString(R.string.new_task_dir_un_check))
                                    taskList.add(
                                        ImageListFragment.newInstance(
                                            mCollectId,
                                            3,
                                            taskDetail
                                        )
                                    )
                                    taskList.add(
                                        ImageListFragment.newInstance(
                                            mCollectId,
                                            4,
                                            taskDetail
                                        )
                                    )
                                }

                                showList(taskList, titleList)

                                AppLogger.d("${getCurrentTime()}-TaskDirectoryActivity-requestImageData,成功-mCollectId=$mCollectId,mProjectType=$mProjectType,taskDetail=$taskDetail,subPictureList=$subPictureList")
                            }

                        }

                        else -> {
                            // Any result other than Success reaches this branch, not only Error.
                            showLoadFailed()
                            AppLogger.e("${getCurrentTime()}-TaskDirectoryActivity-requestImageData,失败-mCollectId=$mCollectId,mProjectType=$mProjectType")
                        }
                    }
                }
            }
        }
    }

    /**
     * 首次进入时显示提示气泡
     */
    private fun showBubble() {
        // The preference flag is false until the bubble has been shown once. It is set to true
        // right after show, so the bubble appears only on the first visit.
        val showBubble = PreferenceHelper.getInstance()
            .getBoolean("SP_RECORD_SHOW_BUBBLE", false)
        if (!showBubble) {
            XPopup.Builder(this)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .offsetX(DensityUtils.dpToPx(80))
                .atView((mBinding.tabTaskDir.getChildAt(0) as LinearLayout).getChildAt(0))
                .asCustom(RecordBubblePopup(this))
                .show()
            PreferenceHelper.getInstance()
                .putBoolean("SP_RECORD_SHOW_BUBBLE", true)
        }
    }

    /**
     * 展示Tab
     */
    private fun showList(taskList: List<Fragment>, titles: List<String>) {
        // Pages one fragment for the text and video types and two for images; this count decides
        // the branch in tabClick.
        val tabFragmentAdapter = TabFragmentAdapter(
            supportFragmentManager,
            lifecycle,
            taskList
        )
        mBinding.vpTask.setAdapter(tabFragmentAdapter)
        // Swiping is turned off, so pages change only through tabClick.
        mBinding.vpTask.setUserInputEnabled(false)
        Logger.d("getTabSize  ${mBinding.tabTaskDir.tabCount} titleSize $titles")
        // Tab texts are set by index, so titles must hold at least two entries, which every
        // building branch of requestData adds.
        mBinding.tabTaskDir.getTabAt(0)?.text = titles[0]
        mBinding.tabTaskDir.getTabAt(1)?.text = titles[1]
        // Selection and reselection both go to tabClick, so tapping the current tab also triggers
        // a scroll.
        mBinding.tabTaskDir.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {


            override fun onTabReselected(tab: TabLayout.Tab) {
                Logger.d("onTabReselected")
                tabClick(taskList, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                Logger.d("onTabSelected")
                tabClick(taskList, tab)
            }

        })
    }

    /**
     * 编辑弹窗
     */
    private fun showPopup() {
        // Shows a one-entry menu under the title bar. Choosing the entry opens
        // CollectionUserInfoActivity with the task id, an empty config list, 621, the collect id
        // and the project type.
        XPopup.Builder(this)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .offsetX(SizeUtils.dp2px(10f))
            .popupPosition(PopupPosition.Bottom)
            .atView(mBinding.titleBar)
            .asAttachList(
                arrayOf(getString(R.string.edit_collect_info)),
                intArrayOf(
                    R.drawable.icon_edit
                )
            ) { position, text ->
                if (position == 0) {
                    CollectionUserInfoActivity.start(
                        this,
                        taskId,
                        arrayListOf(),
                        621,
                        mCollectId,
                        mProjectType
                    )
                }
            }
            .show()
    }

    /**
     * With one fragment (text or video), the tab position goes to that fragment's clickTab. With
     * two fragments, image type with status 0 also goes to the first fragment's clickTab, and any
     * other case switches the pager page without animation. In both forwarding cases, a cleared
     * isCanScrollList swallows one callback and is set back to true.
     */
    private fun tabClick(list: List<Fragment>, tab: TabLayout.Tab) {
        Logger.e("current tab:" + tab.position)
        if (list.size == 1) {
            if (isCanScrollList) {
                when (mProjectType) {
                    2 -> {
                        (list[0] as VideoListFragment).clickTab(tab.position)
                    }
                    0 -> {
                        (list[0] as TextListFragment).clickTab(tab.position)
                    }
                }
            }else {
                isCanScrollList = true
            }
        } else {
            if(mProjectType == 1 && mCollectStatus == 0){
                if (isCanScrollList) {
                    (list[0] as ImageListFragment).clickTab(tab.position)
                }
                else {
                    isCanScrollList = true
                }
            }
            else {
                mBinding.vpTask.setCurrentItem(tab.position, false)
            }
        }
    }

    /**
     * For example, all 10 and completed 4 give "(6)" and "(4)", keep both tabs clickable and
     * select tab 0. With all 10 and completed 10, the titles read "(0)" and "(10)", the first tab
     * becomes unclickable and tab 1 is selected.
     */
    fun changeTabLayoutNum(all: Int, completed: Int) {
        mBinding.tabTaskDir.getTabAt(0)?.text =
            getString(R.string.task_image_not_finished) + "(${all - completed})"
        mBinding.tabTaskDir.getTabAt(1)?.text =
            getString(R.string.task_image_completed) + "(${completed})"
        // The first child of the tab layout is cast to LinearLayout, and its children are the two
        // tab views.
        var viewGroup = mBinding.tabTaskDir.getChildAt(0) as LinearLayout
        viewGroup.getChildAt(0).isClickable = all - completed != 0
        viewGroup.getChildAt(1).isClickable = completed != 0
        // Cleared before select, so the callback it triggers resets the flag instead of calling
        // clickTab; TabLayout sends onTabReselected when that tab is already current.
        isCanScrollList = false
        if (completed == all) {
            // 全部完成 跳转到已完成
            mBinding.tabTaskDir.getTabAt(1)?.select()
        } else {
            // 跳转到未完成
            mBinding.tabTaskDir.getTabAt(0)?.select()
        }
    }

    /**
     * Only rewrites the two texts; total 8, neberTongou 3 and neberCheck 2 give "(3/8)" and "(2)".
     * Clickability and selection stay unchanged.
     */
    fun changeTabLayoutNumForUnPass(total: Int, neberTongou: Int, neberCheck: Int) {
        mBinding.tabTaskDir.getTabAt(0)?.text =
            getString(R.string.new_task_dir_un_tonguo) + "(${neberTongou}/${total})"
        mBinding.tabTaskDir.getTabAt(1)?.text =
            getString(R.string.new_task_dir_un_check) + "(${neberCheck})"
    }
}
