package com.braravio.datafactory.home.ui

import app.adapter2.VideoTaskAdapter
import common.AppLogger
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.response.VideoBean
import com.braravio.datafactory.bean.response.VideoUserTaskBean
import com.braravio.datafactory.databinding.DialogDevicesCheckBinding
import com.braravio.datafactory.databinding.TaskListFragmentBinding
import com.braravio.datafactory.view.xpopup.AudioUploadPopup
import com.braravio.datafactory.view.xpopup.TaskUploadErrorPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import app.executor.BackgroundExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import app.network.ApiResult
import com.jakewharton.rxbinding3.view.clicks
import toast.ToastUtils
import app.collect.util.CameraQualityChecker
import app.collect.util.NetworkUtils
import app.home.viewmodel.VideoViewModel
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 主要功能：布局为列表状态回调用到的选项卡类
 */
class VideoListFragment : BaseViewBindingFragment<TaskListFragmentBinding>() {

    private lateinit var mVideoListAdapter: VideoTaskAdapter
    /**
     * NewInstanceFactory creates VideoViewModel through its no-argument constructor.
     */
    val mViewModel: VideoViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    private var centerPopupView: CenterPopupView? = null

    private var mCollectStatus = 0//目录任务总体状态

    var mComeFrom = 0//3类型-未通过录制、5类型-待采集录制

    var mCollectId = ""
    var mTaskId = ""

    private val mVideoTextList: MutableList<VideoBean> = ArrayList()//当前显示列表
    private val mLeftList: MutableList<VideoBean> = ArrayList()
    private val mRightList: MutableList<VideoBean> = ArrayList()

    private var mTargetPosition = 0//目标滚动位置
    private var mAlreadyRecordSize = 0//已录制条数（所有已录制的）
    private var mHaveNotRecordSize = 0//未录制条数（所有未录制的）
    private var mRecordLength = 0//未通过列表中已录制条数

    companion object {
        /**
         * This lives in the companion object, so every instance of this fragment shares one
         * task bean. Replacing it in one instance changes it for all.
         */
        private var mVideoUserTaskBean = VideoUserTaskBean()

        fun newInstance(
            taskId: String,
            mCollectId: String,
            videoTaskDetailBean: VideoUserTaskBean,
            comeFrom: Int
        ): VideoListFragment {
            val args = Bundle()
            val fragment = VideoListFragment()
            args.putString("INTENT_TASK_ID", taskId)
            args.putString("COLLECT_ID", mCollectId)
            args.putParcelable("INTENT_TASK_DETAIL", videoTaskDetailBean)
            args.putInt("COME_FROM", comeFrom)
            fragment.setArguments(args)
            return fragment
        }

        fun setVideoTaskDetailBean(bean: VideoUserTaskBean) {
            this.mVideoUserTaskBean = bean
        }
    }

    private var isSubmitAdvance = false//后台配置提交受阻方式，false 阻止提交；true 允许提前提交
    private var isSubmitAdvanceReally = false//当前提交方式，是否是提前提交模式
    private var atLeastSubmitNumber = 0//后台配置任务至少提交受阻最少数量

    /**
     * The getter reads binding on every access, so the current view's binding is used.
     */
    private val mFragmentBinding: TaskListFragmentBinding?
        get() = binding

    override fun getContentView(): RecyclerView? {
        return mFragmentBinding?.rvTask
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntentData()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, so counts and buttons reflect recordings made on
        // other screens.
        requestData()
    }

    override fun onPause() {
        super.onPause()
        dismissDialog()
    }

    override fun onLoadRetry() {
        requestData()
    }

    private fun dismissDialog() {
        centerPopupView?.dismiss()
    }

    private fun getIntentData() {
        try {
            val bundle = arguments
            if (bundle != null) {
                // A missing COME_FROM falls back to 5, the waiting-for-recording list.
                mComeFrom = bundle.getInt("COME_FROM", 5)
                mCollectId = bundle.getString("COLLECT_ID", "")
                mTaskId = bundle.getString("INTENT_TASK_ID", "")
                // The !! throws when the detail parcel is missing. The exception is caught below,
                // so the status and submit settings keep their defaults while mComeFrom,
                // mCollectId and mTaskId are already set.
                mVideoUserTaskBean = bundle.getParcelable("INTENT_TASK_DETAIL")!!
                mCollectStatus = mVideoUserTaskBean.status ?: 0
                // Advance submit is allowed only when allSubmit is exactly 0. A null tbVideoTask
                // gives false.
                isSubmitAdvance = mVideoUserTaskBean.tbVideoTask?.allSubmit == 0
                atLeastSubmitNumber = mVideoUserTaskBean.tbVideoTask?.minSubmitNum ?: 0
                Logger.error(
                    "getBundle comeFrom = " + mComeFrom
                        + ", collectStatus = " + mCollectStatus
                        + ",mCollectId = " + mCollectId
                )
            }

            AppLogger.log(
                "${getCurrentTime()}-VideoListFragment-getIntentData-" +
                        "mCollectId=${mCollectId}," +
                        "mComeFrom=${mComeFrom}," +
                        "taskId=${mTaskId}," +
                        "mVideoUserTaskBean=${mVideoUserTaskBean}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        mFragmentBinding?.let { fragmentBinding ->
            mVideoListAdapter = VideoTaskAdapter(mComeFrom)
            fragmentBinding.rvTask.adapter = mVideoListAdapter
            mVideoListAdapter.setOnItemClickListener(tvItemListener)
            // throttleFirst drops repeated taps within one second, so a double tap cannot start
            // two submits.
            fragmentBinding.btnCommit.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .doOnNext {
                    // In advance mode the user must first confirm that the unrecorded items will
                    // be left out. The confirm action runs the same submit.
                    if (isSubmitAdvanceReally) {
                        XPopup.Builder(requireContext())
                            .hasShadowBg(true)
                            .dismissOnBackPressed(false)
                            .autoDismiss(true)//点击按钮后自动消失
                            .dismissOnTouchOutside(false)
                            .asConfirm(
                                "",
                                String.format(getString(R.string.submit_advance_dialog_content), mHaveNotRecordSize),
                                null, null,
                                {
                                    submit()
                                }, null,
                                true, R.layout.dialog_default
                            ).show()
                    } else {
                        submit()//完整提交流程
                    }
                }.subscribe()
        }
    }

    /**
     * 请求数据逻辑有：
     * 1.查询未通过状态的视频任务列表，mComeFrom为3
     * 2.查询待录制的视频任务列表，mComeFrom为5
     */
    fun requestData() {
        try {
            showLoading()
            // Any mComeFrom other than 3 or 5 issues no request and leaves the loading state
            // showing.
            if (mComeFrom == 3) {
                //获取未通过数据
                mViewModel.queryNoPassVideoList(
                    mTaskId,
                    mCollectId,
                    mVideoUserTaskBean.submitVersion ?: 0
                ).observe(viewLifecycleOwner) {
                    if (it is ApiResult.Error) {
                        ToastUtils.makeText(requireActivity(), it.errorMessage, 0).show()
                        showLoadFailed()
                    } else if (it is ApiResult.Success) {//数据返回成功
                        try {
                            val list = it.data
                            mLeftList.clear()
                            // Status 2 feeds tab 0 and status 0 feeds tab 1. Beans with any other
                            // status appear in neither tab.
                            mLeftList.addAll(list.filter { bean ->
                                bean.status == 2
                            })
                            mRightList.clear()
                            mRightList.addAll(list.filter { bean ->
                                bean.status == 0
                            })

                            // The host activity must be TaskDirectoryActivity. A
                            // ClassCastException is caught below, and the list is not refreshed.
                            val currentActivity = requireActivity() as TaskDirectoryActivity
                            val currentTab =
                                currentActivity.mBinding.tabTaskDir.selectedTabPosition
                            val currentList = if (currentTab == 0) mLeftList else mRightList
                            mVideoTextList.clear()
                            mVideoTextList.addAll(currentList)
                            // Adapter type 3 marks the left not-passed tab and type 4 the right
                            // one. Type 5 is the waiting-for-recording list.
                            mVideoListAdapter.setData(
                                mVideoTextList,
                                if (currentTab == 0) 3 else 4
                            )
                            if (mVideoTextList.isEmpty()) {
                                AppLogger.log("${getCurrentTime()}-VideoListFragment-requestData-未通过视频任务列表为空-mCollectId=${mCollectId},mComeFrom=${mComeFrom}")
                                showEmpty()
                            } else {
                                showLoadSuccess()
                            }

                            //统计已录制的条数
                            mRecordLength =
                                mLeftList.filter { bean -> !bean.filePath.isNullOrEmpty() }.count()

                            //显示当前已录制之前下一个应录制
                            if (currentTab == 0) {
                                // Finds the index of the first bean without a local file. Paths
                                // [a, b, "", c] give 2. If every bean has a file, the index equals
                                // the list size.
                                var smoothScrollIndex = 0
                                for (bean in mLeftList) {

                                    if (bean.filePath.isNullOrEmpty()) {
                                        break
                                    }
                                    smoothScrollIndex++
                                }
                                // The 40 ms delay lets the RecyclerView lay out the new data
                                // before visible positions are read. Handler() binds to the
                                // current thread's looper, which is the main thread here because
                                // LiveData observers run there.
                                Handler().postDelayed({
                                    // In not-passed mode, mAlreadyRecordSize is updated only
                                    // inside this delayed task. A click within the first 40 ms
                                    // still sees the old value.
                                    mAlreadyRecordSize = mRecordLength
                                    smoothMoveToPosition(
                                        smoothScrollIndex,
                                        mLeftList.size
                                    )
                                }, 40)
                            }

                            //刷新Tab上的数字
                            val leftSize: Int = mLeftList.size
                            val rightSize: Int = mRightList.size
                            // This local value shadows the field of the same name. It drives only
                            // the button below, and the field used by the advance-submit dialog is
                            // left as it was.
                            val mHaveNotRecordSize = (leftSize - mRecordLength)
                            currentActivity.changeTabLayoutNumForUnPass(
                                leftSize,
                                mRecordLength,
                                rightSize
                            )

                            //处理提交按钮逻辑
                            mFragmentBinding?.btnCommit?.let { btnCommit ->
                                if (mHaveNotRecordSize == 0) {
                                    btnCommit.setText(R.string.submit)
                                    btnCommit.isEnabled = true
                                } else {
                                    btnCommit.text =
                                        String.format(
                                            getString(R.string.unpass_remain_un_record),
                                            mHaveNotRecordSize
                                        )
                                    btnCommit.isEnabled = false
                                }
                            }
                        } catch (e: Exception) {
                            AppLogger.logError(
                                "${getCurrentTime()}-VideoListFragment-requestData-获取未通过视频任务列表失败：${e.message}-" +
                                        "mCollectId=${mCollectId},mComeFrom=${mComeFrom}"
                            )
                            e.printStackTrace()
                        }
                    }
                }
            } else if (mComeFrom == 5) {
                //获取待录制数据
                mViewModel.queryVideoList(
                    mTaskId,
                    mCollectId,
                    mVideoUserTaskBean.submitVersion ?: 0
                ).observe(viewLifecycleOwner) {
                    if (it is ApiResult.Error) {
                        AppLogger.logError(
                            "${getCurrentTime()}-VideoListFragment-requestData-获取待录制视频任务列表请求出错：${it.exception.message}-" +
                                    "mCollectId=${mCollectId},mComeFrom=${mComeFrom}"
                        )
                        it.exception.printStackTrace()
                        showLoadFailed()
                    } else if (it is ApiResult.Success) {

                        try {
                            val list = it.data
                            Logger.info("待录制获取列表数据成功:\n$list")
                            val videoTask = list

                            //赋值
                            val taskCount = videoTask.size
                            // A task counts as unrecorded only when it has neither a local file
                            // nor an uploaded URL. Example: 10 tasks with 3 such tasks gives 3
                            // unrecorded and 7 recorded.
                            val notRecordCount =
                                videoTask.filter { bean ->
                                    bean.filePath.isNullOrEmpty() && bean.videoUrl.isNullOrEmpty()
                                }.count()
                            mHaveNotRecordSize = notRecordCount
                            mAlreadyRecordSize = taskCount - notRecordCount
                            //更新title
                            val currentActivity = requireActivity() as TaskDirectoryActivity
                            currentActivity.changeTabLayoutNum(taskCount, mAlreadyRecordSize)
                            currentActivity.mBinding.titleBar.setTitleText(
                                "${getString(R.string.task_directory)}(${taskCount})"
                            )

                            //当前选中的tab
                            val currentTab =
                                currentActivity.mBinding.tabTaskDir.selectedTabPosition
                            //moveToPosition 位置
                            if (currentTab == 0) {
                                var smoothScrollIndex = 0
                                for (bean in videoTask) {

                                    // This scan stops at the first bean without a local file, even
                                    // if that bean already has a videoUrl. So the scroll target
                                    // can be lower than mAlreadyRecordSize.
                                    if (bean.filePath.isNullOrEmpty()) {
                                        break
                                    }
                                    ++smoothScrollIndex
                                }
                                Handler().postDelayed({
                                    smoothMoveToPosition(
                                        smoothScrollIndex,
                                        videoTask.size
                                    )
                                }, 40)
                            }


                            //添加列表
                            mLeftList.clear()
                            // In waiting-for-recording mode both tabs hold the same full list.
                            // Switching tabs changes only the empty-state handling and the
                            // scrolling.
                            mLeftList.addAll(videoTask)
                            mRightList.clear()
                            mRightList.addAll(videoTask)

                            mVideoTextList.clear()
                            mVideoTextList.addAll(videoTask)
                            mVideoListAdapter.setData(mVideoTextList, 5)

                            // On an empty list, tab 0 shows the all-recorded state and tab 1 shows
                            // the plain empty view.
                            if (mVideoTextList.isEmpty()) {
                                if (currentTab == 0) {
                                    AppLogger.log(
                                        "${getCurrentTime()}-VideoListFragment-requestData-待录制tab0视频任务列表为空-" +
                                                "mCollectId=${mCollectId},mComeFrom=${mComeFrom}"
                                    )
                                    showTaskOver()//录制完
                                } else {
                                    AppLogger.log(
                                        "${getCurrentTime()}-VideoListFragment-requestData-待录制tab1视频任务列表为空-" +
                                                "mCollectId=${mCollectId},mComeFrom=${mComeFrom}"
                                    )
                                    showEmpty()    //待录制
                                }

                            } else {
                                showLoadSuccess()
                            }


                            //修改提交按钮
                            mFragmentBinding?.btnCommit?.let { btnCommit ->
                                //开始提交按钮
                                if (mHaveNotRecordSize == 0) {
                                    btnCommit.setText(R.string.submit)
                                    btnCommit.isEnabled = true
                                } else {
                                    btnCommit.text =
                                        String.format(
                                            getString(R.string.new_text_list_fragment_last),
                                            mHaveNotRecordSize
                                        )
                                    btnCommit.isEnabled = false
                                }
                            }

                            Logger.info("isSubmitAdvance=$isSubmitAdvance")
                            Logger.info("atLeastSubmitNumber=$atLeastSubmitNumber")
                            Logger.info("mHaveNotRecordSize=$mHaveNotRecordSize")
                            Logger.info("mAlreadyRecordSize=$mAlreadyRecordSize")

                            // Advance submit needs three things: the server allows it, the
                            // required minimum is below the total task count, and something is
                            // still unrecorded. Example: minimum 5, 3 recorded, 4 unrecorded gives
                            // 5 < 7 and 4 != 0, so advance mode is on. With a minimum of 8, 8 < 7
                            // fails, and the button stays disabled until everything is recorded.
                            if (isSubmitAdvance &&
                                atLeastSubmitNumber < mAlreadyRecordSize + mHaveNotRecordSize &&//可受影响的单元数大于总数，直接提交就行了
                                mHaveNotRecordSize != 0//没有未录制的不需要提前提交
                            ) {
                                isSubmitAdvanceReally = true
                                // This overrides the button text and enabled state set just above
                                // whenever advance mode applies.
                                showSubmitAdvanceButton(atLeastSubmitNumber)//更新提交按钮
                            } else {
                                isSubmitAdvanceReally = false
                            }

                        } catch (e: Exception) {
                            AppLogger.logError(
                                "${getCurrentTime()}-VideoListFragment-requestData-获取待录制视频任务列表失败：${e.message}-" +
                                        "mCollectId=${mCollectId},mComeFrom=${mComeFrom}"
                            )
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.logError(
                "${getCurrentTime()}-VideoListFragment-requestData-获取视频任务列表失败：${e.message}-" +
                        "mCollectId=${mCollectId},mComeFrom=${mComeFrom}"
            )
            e.printStackTrace()
        }
    }

    /**
     * 点击条目回调
     */
    private val tvItemListener: (Int, Int) -> Unit = { i: Int, source: Int ->
        Logger.info("当前pos=$i 当前已录制 $mAlreadyRecordSize")
        when (source) {
            5 -> {

                // Only recorded items and the one right after them can be opened. With 3 recorded,
                // positions 0 to 3 are allowed and position 4 shows a toast.
                if (i > mAlreadyRecordSize) {
                    ToastUtils.makeText(requireActivity(), R.string.please_start_first, 0).show()
                } else {
                    checkCurrentDevice(i, source)
                }
            }
            4 -> {
                checkCurrentDevice(i, source)
            }
            3 -> {
                val currentActivity = (requireActivity() as TaskDirectoryActivity)
                // The same rule applies to the left tab of the not-passed list, using
                // mRecordLength. The right tab is never restricted.
                if (currentActivity.mBinding.tabTaskDir.selectedTabPosition == 0 && i > mRecordLength) {
                    ToastUtils.makeText(
                        requireActivity(),
                        getString(R.string.unpass_item_not_click),
                        0
                    ).show()
                } else {
                    checkCurrentDevice(i, source)
                }
            }
        }
    }

    /**
     * 点击条目 => 检测当前设备触发功能
     */
    private fun checkCurrentDevice(pos: Int, source: Int) {
        Logger.debug("点击了checkCurrentDevice--")
        XPopup.Builder(requireContext())
            .hasShadowBg(true)
            .asCustom(object : CenterPopupView(requireContext()) {
                override fun getImplLayoutId(): Int {
                    return R.layout.dialog_devices_check
                }

                override fun onCreate() {
                    super.onCreate()

                    val binding = DialogDevicesCheckBinding.bind(contentView)
                    //1.系统类型判定
                    var pass = true
                    Logger.debug("mVideoTaskDetailBean.mobileType = ${mVideoUserTaskBean.tbVideoTask?.mobileType}")
                    // The system check passes only when mobileType contains the character "0". A
                    // null value fails.
                    if (mVideoUserTaskBean.tbVideoTask?.mobileType?.contains("0") == true) {
                        binding.tvSystemCheck.setTextColor(
                            resources.getColor(
                                R.color.color_181818,
                                null
                            )
                        )
                        binding.tvSystemCheck.text =
                            getString(R.string.system_check_pass)
                        binding.ivSystemCheckIcon.setImageResource(R.drawable.pass)
                    } else {
                        binding.tvSystemCheck.setTextColor(
                            resources.getColor(
                                R.color.color_e30101,
                                null
                            )
                        )
                        binding.ivSystemCheckIcon.setImageResource(R.drawable.un_pass)
                        binding.tvSystemCheck.text =
                            getString(R.string.system_check_un_pass)
                        pass = false
                    }

                    //2.摄像头分辨率
                    var cameraId = 0
                    var androidResolvingPower = "1920*1080"
                    // If the task gives no camera or resolution, camera 0 and "1920*1080" are
                    // checked instead.
                    if (mVideoUserTaskBean.tbVideoTask?.camera != null) {
                        cameraId = mVideoUserTaskBean.tbVideoTask?.camera!!
                    }
                    if (mVideoUserTaskBean.tbVideoTask?.androidResolvingPower != null) {
                        androidResolvingPower =
                            mVideoUserTaskBean.tbVideoTask?.androidResolvingPower!!
                    }

                    val supported = CameraQualityChecker
                        .isQualitySupported(
                            requireContext(),
                            cameraId,
                            androidResolvingPower
                        )

                    // Anything other than true, including null, counts as unsupported.
                    if (supported == true) {
                        binding.tvDisplaysCheck.setTextColor(
                            resources.getColor(
                                R.color.color_181818,
                                null
                            )
                        )
                        binding.tvDisplaysCheck.text =
                            getString(R.string.displays_check_pass)
                        binding.ivDisplaysCheck.setImageResource(R.drawable.pass)
                    } else {
                        binding.tvDisplaysCheck.setTextColor(
                            resources.getColor(
                                R.color.color_e30101,
                                null
                            )
                        )
                        binding.tvDisplaysCheck.text =
                            getString(R.string.displays_check_un_pass)
                        binding.ivDisplaysCheck.setImageResource(R.drawable.un_pass)
                        pass = false
                    }

                    //3.结果
                    binding.tvCheckResult.visibility = if (pass) View.GONE else View.VISIBLE

                    // If either check fails, only the cancel button is shown, so recording cannot
                    // be started from this dialog.
                    if (!pass) {
                        binding.line.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.VISIBLE
                        binding.tvCancel.text = getString(R.string.update_i_know)
                        binding.tvConfirm.visibility = View.GONE
                    } else {
                        binding.tvCancel.visibility = View.GONE
                        binding.tvConfirm.visibility = View.VISIBLE
                        binding.line.visibility = View.GONE
                        binding.tvConfirm.text = getString(R.string.string_start_record)
                    }

                    binding.tvCancel.setOnClickListener {
                        dismiss()
                    }

                    binding.tvConfirm.setOnClickListener {
                        dismiss()
                        // The clicked position and the list type are passed on, so the recording
                        // screen opens the matching item in the matching mode.
                        VideoOperatorActivity.start(
                            requireContext(),
                            mCollectId,
                            pos,
                            mTaskId,
                            mVideoUserTaskBean,
                            source
                        )
                    }
                }
            })
            .show()
    }

    /**
     * 显示是否满足提交，既可以提前提交了
     */
    private fun showSubmitAdvanceButton(atLeastSubmitNumber: Int) {
        // Example: minimum 5 with 3 recorded shows the "need more" text with 2 and disables the
        // button. With 5 or more recorded, advance submit is enabled.
        if (mAlreadyRecordSize >= atLeastSubmitNumber) {
            mFragmentBinding?.btnCommit?.setText(R.string.submit_advance)
            mFragmentBinding?.btnCommit?.isEnabled = true
        } else {
            mFragmentBinding?.btnCommit?.setText(
                getString(R.string.submit_need_more, atLeastSubmitNumber - mAlreadyRecordSize)
            )
            mFragmentBinding?.btnCommit?.isEnabled = false
        }
    }

    /**
     * 定位到已录制的最后一条
     * RecyclerView定位到指定位置
     */
    private fun smoothMoveToPosition(targetPosition: Int, listSize: Int) {
        val mRecyclerView = mFragmentBinding?.rvTask ?: return
        val firstVisibleItemPosition =
            (mRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisibleItemPosition =
            (mRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        Logger.info("smoothMoveToPosition target=$targetPosition\tfirst=$firstVisibleItemPosition\tlast=$lastVisibleItemPosition")
        if (targetPosition == 0) {//回到顶部
            mRecyclerView.smoothScrollToPosition(0)
        } else if (targetPosition > lastVisibleItemPosition) {
            Logger.info(" 第一种可能:超出1屏的情况")
            // smoothScrollToPosition stops as soon as the item becomes visible at the bottom edge.
            // Aiming past it by the number of visible rows brings the target near the top.
            // Example: last visible 5, target 8, size 30 gives 30 - 8 = 22 > 5, so it scrolls to
            // 12. Otherwise it scrolls to the last item.
            if (listSize - targetPosition > lastVisibleItemPosition) {
                mRecyclerView.smoothScrollToPosition(targetPosition + lastVisibleItemPosition - 1)
            } else {
                mRecyclerView.smoothScrollToPosition(listSize - 1)
            }
        } else {
            Logger.info(" 第二种可能:1屏内")
            // getChildAt takes an index among the attached children, not an adapter position, so
            // the offset from the first visible item is needed. If the target is above the first
            // visible item, this is negative and no scroll happens.
            val movePosition = targetPosition - firstVisibleItemPosition
            if (movePosition >= 0) {
                val top = mRecyclerView.getChildAt(movePosition).top
                // smoothScrollBy 是相当于向上或向下滚动某个 距离
                // （不同于 smoothScrollTo 是滚动到 某个位置）
                // 正值：\uD83D\uDC47 负值：\uD83D\uDC46
                mRecyclerView.smoothScrollBy(0, top)
                Logger.info("SmoothScrollBy $top")
            }
        }
    }

    /**
     * 定位到指定位置
     * RecyclerView定位到指定位置
     */
    private fun smoothMoveToPosition2(targetPosition: Int) {
        val mRecyclerView = mFragmentBinding?.rvTask ?: return

        // 获取第一个可见位置
        val firstVisibleItemPosition =
            (mRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // 获取最后一个可见位置
        val lastVisibleItemPosition =
            (mRecyclerView.layoutManager as LinearLayoutManager)
                .findLastVisibleItemPosition()
        Logger.info("smoothMoveToPosition target=$targetPosition\tfirst=$firstVisibleItemPosition\tlast=$lastVisibleItemPosition")
        //第一个可见的位置之前
        if (targetPosition < firstVisibleItemPosition
            //最后一个可见的位置之后
            || targetPosition > lastVisibleItemPosition
        ) {
            Logger.info(" 第一种可能:跳转位置在第一个可见位置之前")
            // Targets outside the visible range use plain smoothScrollToPosition, without the row
            // offset used in smoothMoveToPosition.
            mRecyclerView.smoothScrollToPosition(targetPosition)
        } else {
            // 跳转位置在第一个可见项之后，最后一个可见项之前
            Logger.info(" 第二种可能:跳转位置在第一个可见位置之后movePosition=${targetPosition - firstVisibleItemPosition}, mRecyclerView.childCount=${mRecyclerView.childCount}")
            val movePosition = targetPosition - firstVisibleItemPosition
            // The child index is bounded by childCount so that getChildAt cannot return null for a
            // position the layout manager reports but has not attached.
            if (movePosition in 0 until mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(movePosition).top
                // smoothScrollBy 是相当于向上或向下滚动某个 距离
                // （不同于 smoothScrollTo 是滚动到 某个位置）
                // 正值：\uD83D\uDC47 负值：\uD83D\uDC46
                mRecyclerView.smoothScrollBy(0, top)
                Logger.info("SmoothScrollBy $top")
            }
        }
    }

    /**
     * 提交至OSS
     *
     * 3种提交条件：
     *  一：录制完成的直接提交；
     *  二：未完成情况下，未通过录制不影响则提交；
     *  三：未完成情况下，按服务器配置，设定的必须提交数量提交；未到设定值无法提交。
     */
    fun submit() {
        Logger.error("submit Method")
        //无网络
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.makeText(requireActivity(), R.string.load_failed_no_network, 0).show()
            val commitBtn = mFragmentBinding?.btnCommit
            commitBtn?.isEnabled = true
            return
        }

        //1.1根据collectId 查询数据库
        mViewModel.queryVideoListFromDB(mCollectId).map { it!! }
            .observe(viewLifecycleOwner) { videoBeans ->
                Logger.error(
                    "currentThread=" + Thread.currentThread()
                        .name + "\t isMainThread=" + BackgroundExecutor.isMainThread()
                )
                //1.2获取之前数据库中没有上传至OSS的所有任务
                val needUploadOssList = videoBeans.filter { bean ->
                    if (mComeFrom == 3 || isSubmitAdvance/*配置提前提交*/) {
                        !bean.filePath.isNullOrEmpty()
                    } else {
                        true
                    }
                }.filter { bean -> bean.videoUrl.isNullOrEmpty() }

                //1.3网络判断（移动网络弹框）
                if (needUploadOssList.isNotEmpty()) {
                    // The mobile-data confirmation appears only when something still needs
                    // uploading. Cancelling it stops the submit with no further action.
                    if (showDialogByNetState()) {
                        XPopup.Builder(activity)
                            .hasShadowBg(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm(
                                getString(R.string.dialog_default_title),
                                getString(R.string.string_net_tip_content_2),
                                getString(R.string.string_cancel),
                                getString(R.string.string_continue),
                                { submit2(videoBeans) },
                                null, false,
                                R.layout.dialog_default
                            ).show()
                    } else {
                        // submit2 receives the full database list and applies the same filter
                        // again itself.
                        submit2(videoBeans)
                    }
                } else {
                    submit2(videoBeans)
                }
            }
    }

    private fun showDialogByNetState(): Boolean { //4g
        val systemService =
            activity?.getSystemService(
                ConnectivityManager::class.java
            )
        val currentNetwork = systemService?.activeNetwork
        val caps = systemService?.getNetworkCapabilities(currentNetwork)
        // This returns true only for a validated internet connection over cellular. A missing
        // service or missing capabilities yields false.
        return caps != null
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    private fun submit2(videoBeans: List<VideoBean>) {
        try {
            //1.1获取需要提交的任务
            val allList = videoBeans.filter { bean ->
                if (mComeFrom == 3 || isSubmitAdvance/*配置提前提交*/) {
                    !bean.filePath.isNullOrEmpty()
                } else {
                    true
                }
            }
            //获取之前数据库中没有上传至OSS的所有任务
            val needUploadOssList = allList.filter { bean -> bean.videoUrl.isNullOrEmpty() }


            //1.2检查提交数据问题（文件不存在等原因）
            if (needUploadOssList.isNotEmpty()) {
                //1.2.1检查本地路径对应文件是否存在，统计文件不存在的个数
                var fileErrorCount = 0
                // Every pending bean without an existing local file is counted, has its path
                // cleared and is written back to the database. When the filter above is "all
                // beans", a bean that was never recorded lands here too.
                needUploadOssList.forEach { bean ->
                    if (bean.filePath.isNullOrEmpty() || !File(bean.filePath).exists()) {
                        fileErrorCount += 1
                        bean.filePath = ""
                        //1.2.1.1 更新数据库(空数据不做文件路径本地查询并重新赋值操作)
                        mViewModel.videoUpdate(bean).observe(viewLifecycleOwner) {
                            Logger.error("1.发现待上传且本地路径对应文件不存在情况。")
                        }
                    }
                }

                //1.2.2存在文件丢失时提示，确认后刷新页面
                if (fileErrorCount > 0) {
                    AppLogger.logWarn("${getCurrentTime()}-VideoListFragment-有视频文件不存在的情况，数量为：${fileErrorCount}-mCollectId=${mCollectId},mComeFrom=${mComeFrom}")
                    XPopup.Builder(activity)
                        .hasShadowBg(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asConfirm(
                            getString(R.string.dialog_default_title),
                            String.format(
                                getString(R.string.string_video_error_count),
                                fileErrorCount
                            ),
                            null,
                            getString(R.string.string_i_know),
                            { requestData() },
                            null, true,
                            R.layout.dialog_default
                        ).show()
                    return
                }
            }
            Logger.info("需要上传 OSS 的条数 ${needUploadOssList.size}\t$needUploadOssList")

            //1.4.1进度条
            val allCount = allList.size
            val currentSuccessCount = AtomicInteger(0)
            // Progress starts at the count already uploaded. Example: 10 submittable beans with 4
            // still needing upload starts the bar at 6/10.
            currentSuccessCount.set(allCount - needUploadOssList.size)
            val popup = XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(AudioUploadPopup(requireContext()))
                .show() as AudioUploadPopup
            popup.updateProgress(currentSuccessCount.get(), allCount)

            //2.0开始提交流程
            lifecycleScope.launch(Dispatchers.IO) {
                var flagFailed = false//是否走到失败结果
                var errorMessage = ""//失败结果

                //2.1任务总提交
                val job = launch {
                    submitUploadTasks(
                        needUploadOssList,
                        { failed, message ->
                            flagFailed = failed
                            errorMessage = message
                        },
                        allList,
                        this@VideoListFragment,
                        popup,
                        currentSuccessCount,
                        allCount
                    )
                }
                job.join()//等待上传全部完成

                //2.2提交结局判断
                //结局一：提交失败
                if (flagFailed) {
                    //弹框提示
                    AppLogger.log("${getCurrentTime()}-VideoListFragment-OSS提交失败，展示重试对话框。-mCollectId=${mCollectId},mComeFrom=${mComeFrom}")
                    launch(Dispatchers.Main) {
                    XPopup.Builder(context).asCustom(
                        TaskUploadErrorPopup(
                            requireContext(),
                            errorMessage
                        ) {
                            requestData()
                        }
                    ).show()
                    }
                } else {
                    //结局二：提交流程成功，提醒已提交
                    try {
                        // Database writes with LiveData observers and popup.onTaskFinish must run
                        // on the main thread, so this part switches back to it.
                        launch(Dispatchers.Main) {
                            AppLogger.log("${getCurrentTime()}-VideoListFragment-OSS提交成功-mCollectId=${mCollectId},mComeFrom=${mComeFrom}")

                            // After a successful upload, every bean with status 2 or 0 is written
                            // back with status 1. Beans with a null status are left unchanged.
                            allList.filter { bean ->
                                bean.status?.let { it == 2 || it == 0 } ?: false
                            }.forEach { bean ->
                                mViewModel.videoUpdate(
                                    VideoBean(
                                        id = bean.id, status = 1
                                    )
                                ).observe(viewLifecycleOwner) {
                                    Logger.error("修改小任务为1")
                                }
                            }

                            //是否未通过
                            val isUnPassFlag = mComeFrom == 3

                            // Both the task id and the user task id must be non-null here. The !!
                            // throws otherwise, and onTaskFinish is not called.
                            popup.onTaskFinish(
                                mVideoUserTaskBean.tbVideoTask?.id!!,
                                mVideoUserTaskBean.id!!,
                                isUnPassFlag
                            )
                        }
                    } catch (e: Exception) {
                        AppLogger.logError("${getCurrentTime()}-VideoListFragment-提交视频任务失败：${e.message}-mCollectId=${mCollectId},mComeFrom=${mComeFrom}")
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.logError("${getCurrentTime()}-VideoListFragment-上传视频任务时报错：${e.message}-mCollectId=${mCollectId},mComeFrom=${mComeFrom}")
            e.printStackTrace()
        }
    }

    /**
     * 点击tab切换tabLayout
     */
    fun clickTab(int: Int) {
        try {
            // Tab 0 shows mLeftList and tab 1 shows mRightList. The display list is
            // refilled from the chosen one.
            val ddd: List<VideoBean> = if (int == 0) mLeftList else mRightList
            mVideoTextList.clear()
            mVideoTextList.addAll(ddd)

            if (ddd.isEmpty()) {
                showEmpty()
            } else {
                showLoadSuccess()
            }

            mVideoListAdapter.setData(
                ddd,
                if (mComeFrom == 3) {//未通过界面
                    if (int == 0) 3 else 4
                } else {//待录制界面
                    5
                }
            )

            if (int == 0) {
                Logger.info("0 ->mTargetPosition==$mTargetPosition")
                Logger.info("0 ->mAlreadyRecordSize==$mAlreadyRecordSize")
                var smoothScrollIndex = 0
                for (bean in ddd) {

                    if (bean.filePath.isNullOrEmpty()) {
                        break
                    }
                    ++smoothScrollIndex
                }
                // Tab 0 scrolls to the first bean without a local file, and tab 1 scrolls back to
                // the top.
                Handler().postDelayed({
                    mTargetPosition = mAlreadyRecordSize
                    smoothMoveToPosition(smoothScrollIndex, ddd.size)
                }, 40)

            } else if (int == 1) {
                Handler().postDelayed({
                    mTargetPosition = 0
                    smoothMoveToPosition(0, ddd.size)
                }, 40)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.info("textListFragment requestCode=$requestCode resultCode=$resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        // The host activity is finished only when both codes match and the result carries
        // NEED_FINISH set to true.
        if (requestCode == 21528 &&
            resultCode == 21529 &&
            data != null &&
            data.getBooleanExtra("NEED_FINISH", false)
        ) {
            activity?.finish()
        }
    }
}
