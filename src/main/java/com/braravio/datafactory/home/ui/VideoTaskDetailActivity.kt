/*
 * Shows the requirements of one video collection task, loaded by its ID, and lets the user go on
 * to claim it. The companion start packs task ID, project type, multi-receive flag and button
 * visibility into Intent extras. onCreate reads them back in getIntentData, then initView wires
 * the click handlers and initData loads the detail through TaskViewModel2. A successful load
 * stores the bean in mDetailBean, which the next-step handler and validateReceiveTask read later.
 * The next button runs a system check, then a camera quality check, then a claim validation before
 * opening CollectionUserInfoActivity, and an EventBus message of type 2 closes the page.
 */
package com.braravio.datafactory.home.ui

import app.adapter2.ExamplePictureAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.ConfigListsBean
import com.braravio.datafactory.bean.response.VideoDetailBean
import com.braravio.datafactory.databinding.ActivityVideoTaskDetailBinding
import com.lxj.xpopup.XPopup
import event.MessageEvent
import log.Logger
import app.network.ApiResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtils
import app.collect.util.CameraQualityChecker
import app.collect.util.UiUtils
import app.home.viewmodel.TaskViewModel2
import app.home.viewmodel.TaskViewModelFactory2

class VideoTaskDetailActivity : BaseViewBindingActivity<ActivityVideoTaskDetailBinding>() {

    companion object {
        /**
         * The extra keys written here must match the ones getIntentData reads; a null taskId is
         * stored as-is and read back as an empty string.
         */
        fun start(context: Context, taskId: String?, projectType: Int, isMoreReceive: Int,showButton: Boolean) {
            val intent = Intent(context, VideoTaskDetailActivity::class.java)
            intent.putExtra("task_id", taskId)
            intent.putExtra("INTENT_PROJECT_TYPE", projectType)
            intent.putExtra("INTENT_IS_MORE_RECEIVE", isMoreReceive)
            intent.putExtra("INTENT_IS_SHOW_BUTTON", showButton)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only in the success branch of initData, and read by the next-step handler and
     * validateReceiveTask, so it holds a value only once a detail response has arrived.
     */
    private lateinit var mDetailBean: VideoDetailBean

    /**
     * validateReceiveTask compares this with 1 to pick the value passed to
     * CollectionUserInfoActivity.
     */
    private var mIsMoreReceive = 0

    private var taskId = ""
    private var mProjectType = 0
    /**
     * initView reads this; when false the next button is hidden and never shown again on this
     * page.
     */
    private var showButton = false

    /**
     * ViewModel
     */
    private val mViewModel: TaskViewModel2 by viewModels { TaskViewModelFactory2 }

    /**
     * Missing extras fall back to an empty ID, 0, 0 and false.
     */
    private fun getIntentData() {
        taskId = intent.getStringExtra("task_id") ?: ""
        mProjectType = intent.getIntExtra("INTENT_PROJECT_TYPE", 0)
        mIsMoreReceive = intent.getIntExtra("INTENT_IS_MORE_RECEIVE", 0)
        showButton = intent.getBooleanExtra("INTENT_IS_SHOW_BUTTON", false)
        Logger.debug("taskId = $taskId projectType = $mProjectType isMore = $mIsMoreReceive")
    }

    /**
     * Shows the loading state, then observes the detail request. An error toasts the message,
     * makes the next button unclickable and shows the failed state, from which onLoadRetry calls
     * this method again. A success fills every requirement row from the returned bean.
     */
    private fun initData() {
        showLoading()
        mViewModel.getVideoTaskDetailById(taskId).observe(this) {
            when (it) {
                is ApiResult.Error -> {
                    val displayMessage = it.errorMessage
                    ToastUtils.makeToast(this, displayMessage, Toast.LENGTH_SHORT).show()
                    mBinding.btnTaskNext.isClickable = false
                    showLoadFailed(displayMessage)
                }
                is ApiResult.Success -> {
                    val data = it.data

                    showLoadSuccess()
                    mBinding.btnTaskNext.isClickable = true

                    // Stored before any later tap on the next button can read it.
                    mDetailBean = data

                    mBinding.commHeader.tvTaskTips.text =
                        UiUtils.getCollectTypeName(data.projectType ?: 0)
                    mBinding.commHeader.tvTaskTitle.text = data.taskName
                    mBinding.commHeader.tvTaskDate.text =
                        String.format(
                            "%s %s %s",
                            data.starttime,
                            getString(R.string.new_time_until),
                            data.endtime
                        )

                    // 系统情况
                    val os = StringBuilder()
                    // mobileType is matched by substring: "1" adds iOS and "0" adds Android. For
                    // example "0,1" gives "iOS、Android", "0" gives "Android", and null or neither
                    // digit leaves the text empty.
                    if (true == data.mobileType?.contains("1")) {
                        os.append("iOS")
                    }
                    if (true == data.mobileType?.contains("0")) {
                        //安卓排在字符串后面，所以要判断一下是否需要顿号分隔
                        if (true == data.mobileType?.contains("1")) {
                            os.append("、")
                        }
                        os.append("Android")
                    }
                    mBinding.tvSystemCondition.text = os

                    //推荐品牌
                    val mobileBrand = data.mobileBrand
                    // The divider and the brand row are hidden or shown together, hidden when the
                    // brand is null or empty.
                    if (mobileBrand.isNullOrEmpty()) {
                        mBinding.lineBrandRecommendation.visibility = View.GONE
                        mBinding.lytBrandRecommendation.visibility = View.GONE
                    } else {
                        mBinding.lineBrandRecommendation.visibility = View.VISIBLE
                        mBinding.lytBrandRecommendation.visibility = View.VISIBLE
                        mBinding.tvBrandRecommendation.text = mobileBrand
                    }

                    //性能等级
                    data.mobilePerformance?.let {
                        // When the value is null or empty, the text view keeps whatever text it
                        // already had.
                        if (it.isNotEmpty()) {
                            mBinding.tvNatureCondition.text = data.mobilePerformance
                        }
                    }


                    //屏幕分辨率
                    var displays = ""
                    // With only iOS "1080P" the text is "iOS：1080P". With both iOS "1080P" and
                    // Android "720P" it becomes "iOS：1080P" and "Android：720P" on two lines. With
                    // only Android set, the Android line stands alone, and with neither set the
                    // text is empty.
                    if(data.iosResolvingPower.isNullOrEmpty().not()){
                        displays="iOS："+data.iosResolvingPower
                    }
                    if(data.androidResolvingPower.isNullOrEmpty().not()){
                        if(data.iosResolvingPower.isNullOrEmpty()){
                            displays = "Android："+data.androidResolvingPower
                        }else{
                            displays = displays+"\nAndroid："+data.androidResolvingPower
                        }
                    }
                    mBinding.tvDisplaysCondition.text = displays

                    // 镜头选择
                    mBinding.tvCameraCondition.text = when (data.camera) {
                        // Camera 1 means front and 2 means back; null or any other value shows the
                        // not-limited string.
                        1 -> getString(R.string.front_camera)
                        2 -> getString(R.string.back_camera)
                        else -> getString(R.string.not_limit)
                    }

                    // 拍摄方向
                    mBinding.tvVideoOrientationCondition.text = when (data.videoDirection) {
                        // Direction 1 is landscape and 2 is vertical; null or any other value
                        // shows the not-limited string.
                        1 -> getString(R.string.landscape_shoot)
                        2 -> getString(R.string.vertical_shoot)
                        else -> getString(R.string.not_limit)
                    }

                    //视频时长
                    // videoDurationType 1分钟 2秒
                    val unit =
                        if (data.videoDurationType == 1) getString(R.string.minute) else getString(R.string.second)
                    val s = data.minimumDurationType
                    val l = data.maximumDurationType

                    // Both bounds at 0 show no limit. Otherwise, minimum 1 and maximum 3 with
                    // videoDurationType 1 show "1" plus the minute unit, a dash, and "3" plus the
                    // minute unit, while any type other than 1 uses seconds.
                    mBinding.tvVideoTimeCondition.text =
                        if (s == 0 && l == 0) getString(R.string.not_limit) else "${s}${unit}-${l}${unit}"

                    // 录制静音
                    mBinding.tvVideoMuteCondition.text = "${data.restTime}${getString(R.string.second)}"

                    //参考图片
                    if (data.pictureList.isNullOrEmpty()) {
                        mBinding.lineSamplePictures.visibility = View.GONE
                        mBinding.llSamplePictures.visibility = View.GONE
                    } else {
                        mBinding.lineSamplePictures.visibility = View.VISIBLE
                        mBinding.llSamplePictures.visibility = View.VISIBLE
                        // A three-column grid; the let only builds the adapter for a non-null
                        // list, which the else branch already guarantees.
                        mBinding.rvExampleImage.apply {
                            layoutManager = GridLayoutManager(this@VideoTaskDetailActivity, 3)
                            adapter = data.pictureList?.let { list -> ExamplePictureAdapter(list) }
                        }
                    }

                    // 人员要求
                    if (data.personnelRequirements.isNullOrEmpty()) {
                        //人员要求
                        mBinding.llPersonnelCondition.visibility = View.GONE
                    } else {
                        // The personnel, scene and motion rows follow the same rule: hidden when
                        // their text is null or empty, shown with that text otherwise.
                        mBinding.llPersonnelCondition.visibility = View.VISIBLE
                        mBinding.tvPersonnelCondition.text = data.personnelRequirements
                    }

                    // "场景要求
                    if (data.sceneLighting.isNullOrEmpty()) {
                        mBinding.llSceneCondition.visibility = View.GONE
                    } else {
                        mBinding.llSceneCondition.visibility = View.VISIBLE
                        mBinding.tvSceneCondition.text = data.sceneLighting
                    }

                    // 动作要求
                    if (data.acquisitionAction.isNullOrEmpty()) {
                        mBinding.llMotionCondition.visibility = View.GONE
                    } else {
                        mBinding.llMotionCondition.visibility = View.VISIBLE
                        mBinding.tvMotionCondition.text = data.acquisitionAction
                    }
                }
            }
        }
    }

    /**
     * Only wires listeners and button visibility, so it can run before the detail data exists.
     */
    private fun initView() {
        mBinding.titleBar.setOnLeftClickListener {
            finish()
        }
        // 人员展开/折叠
        mBinding.ivPersonnelConditionSwitch.setOnClickListener {
            // Flips the personnel container between shown and hidden, then picks the icon from the
            // new state: expansion when shown, fold_up when hidden.
            mBinding.llPersonnelConditionContainer.apply {
                visibility = if (this.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            mBinding.ivPersonnelConditionSwitch.setImageResource(
                if (mBinding.llPersonnelConditionContainer.visibility == View.VISIBLE) R.drawable.expansion else R.drawable.fold_up
            )
        }
        // The fold label always collapses, whatever the current state.
        mBinding.tvPersonnelConditionFold.setOnClickListener {
            mBinding.llPersonnelConditionContainer.visibility = View.GONE
            mBinding.ivPersonnelConditionSwitch.setImageResource(R.drawable.fold_up)
        }

        // 场景展开/折叠
        mBinding.ivSceneConditionSwitch.setOnClickListener {
            // Same toggle pattern as the personnel section, applied to the scene container and its
            // icon.
            mBinding.llSceneConditionContainer.apply {
                visibility = if (this.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            mBinding.ivSceneConditionSwitch.setImageResource(
                if (mBinding.llSceneConditionContainer.visibility == View.VISIBLE) R.drawable.expansion else R.drawable.fold_up
            )
        }
        mBinding.tvSceneConditionFold.setOnClickListener {
            mBinding.llSceneConditionContainer.visibility = View.GONE
            mBinding.ivSceneConditionSwitch.setImageResource(R.drawable.fold_up)
        }

        // 动作展开/折叠
        mBinding.ivMotionConditionSwitch.setOnClickListener {
            // Same toggle pattern again, for the motion container and its icon.
            mBinding.llMotionConditionContainer.apply {
                visibility = if (this.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            mBinding.ivMotionConditionSwitch.setImageResource(
                if (mBinding.llMotionConditionContainer.visibility == View.VISIBLE) R.drawable.expansion else R.drawable.fold_up
            )
        }
        mBinding.tvMotionConditionFold.setOnClickListener {
            mBinding.llMotionConditionContainer.visibility = View.GONE
            mBinding.ivMotionConditionSwitch.setImageResource(R.drawable.fold_up)
        }
        // Only hides the button; its click listener is still registered below.
        if(showButton.not()){
            mBinding.btnTaskNext.visibility=View.GONE
        }
        //下一步
        mBinding.btnTaskNext.setOnClickListener {


            //1.设备检测 任务不支持安卓设备时提示
            if (mDetailBean.mobileType?.contains("0") == false) {
                // A mobileType without "0" (no Android support) opens a confirm dialog whose
                // button closes the page. A null mobileType makes the comparison false, so it goes
                // on to the quality check.
                val message = getString(R.string.system_check_un_pass0)
                val dialogTitle = getString(R.string.dialog_device_check_tip_title)
                XPopup.Builder(this).hasShadowBg(true)
                    .asConfirm(
                        dialogTitle,
                        message,
                        null,
                        getString(R.string.update_i_know),
                        { finish() },
                        null,
                        true,
                        R.layout.dialog_default
                    )
                    .show()
            } else {
                // 2.分辨率检测

                val camera = mDetailBean.camera ?: 0
                // A null camera is passed as 0 and a null Android resolution as an empty string; a
                // false result shows a dialog that closes the page instead of claiming.
                val checkQuality = CameraQualityChecker.isQualitySupported(
                    this, camera,
                    mDetailBean.androidResolvingPower ?: ""
                )

                if(checkQuality){ //点击领取任务
                    validateReceiveTask()
                }else{
                    var message = getString(R.string.quality_check_un_pass)
                    val dialogTitle = getString(R.string.dialog_device_check_tip_title)
                    XPopup.Builder(this).hasShadowBg(true)
                        .asConfirm(
                            dialogTitle,
                            message,
                            null,
                            getString(R.string.update_i_know),
                            { finish() },
                            null,
                            true,
                            R.layout.dialog_default
                        )
                        .show()
                }


            }

        }


    }

    /**
     * 领取视频任务
     */
    private fun validateReceiveTask() {
        // Each tap that passes the checks starts a new request and observer. An error is logged
        // and toasted and the user stays on this page; success moves on to the user-info step.
        mViewModel.validateReceiveTask(taskId).observe(this) {
            when (it) {
                is ApiResult.Error -> {
                    Logger.error("validateReceiveTaskError " + it.errorMessage)
                    ToastUtils.makeToast(this, it.errorMessage, Toast.LENGTH_SHORT).show()
                }

                is ApiResult.Success -> {
                    // Copies the non-null entries of configLists into an ArrayList, dropping null
                    // entries; a null configLists yields an empty list.
                    val list = ArrayList<ConfigListsBean>()
                    val configLists = mDetailBean.configLists
                    if (configLists != null) {
                        for (configListBean in configLists) {
                            configListBean?.run {
                                list.add(this)
                            } ?: continue
                        }
                    }
                    // A null bean ID is passed as an empty string.
                    val id = mDetailBean.id ?: ""
                    CollectionUserInfoActivity.start(
                        this,
                        id,
                        list,
                        if (mIsMoreReceive == 1) 620 else 619,
                        "",
                        mProjectType
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Intent data must be read first, because initView uses showButton and initData uses
        // taskId.
        getIntentData()
        initView()
        initData()
        // Checking isRegistered first avoids registering this instance twice.
        EventBus.getDefault().run {
            if (!isRegistered(this@VideoTaskDetailActivity)) {
                register(this@VideoTaskDetailActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if registered, mirroring the guarded registration in onCreate.
        EventBus.getDefault().run {
            if (isRegistered(this@VideoTaskDetailActivity)) {
                unregister(this@VideoTaskDetailActivity)
            }
        }
    }

    /**
     * Supplies the scroll container as the view for the base class's loading states.
     */
    override fun getLoadingView(): NestedScrollView {
        return mBinding.nsvContainer
    }

    /**
     * Runs the whole detail request again, with a fresh observer, after a failed load.
     */
    override fun onLoadRetry() {
        initData()  // 重新加载
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Delivered on the main thread; only type 2 closes the page, and any other type is
        // ignored.
        if (messageEvent.type == 2) {
            //关闭任务详情页面
            finish()
            Logger.info("接受到关闭任务详情的event")
        }
    }
}
