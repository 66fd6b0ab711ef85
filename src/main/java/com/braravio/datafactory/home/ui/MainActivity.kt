/*
 * Hosts the three main tabs (home, tasks, mine) in a ViewPager that cannot be swiped, keeps the
 * tab badges and icons current, and handles app updates. checkRed runs on resume and on tab
 * selection or reselection. It marks the mine tab when a team leader has team players listed, and
 * sets the task tab badge and the task fragment's count. checkUpdate runs on every onStart: it
 * compares the server build with the installed version code and applies a prompt policy, and the
 * update dialog leads to showProgressDialog, which downloads and installs the APK. judgeClick
 * routes a tapped home-list task to the matching screen and reports analytics.
 */
package com.braravio.datafactory.home.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import app.adapter2.TabPagerAdapter
import app.collect.util.FileDownloader
import app.collect.util.PreferenceHelper
import app.collect.util.SensorsTracker
import app.collect.util.UiUtils
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.MainViewModel
import app.home.viewmodel.MainViewModelFactory
import app.home.viewmodel.ReviewViewModelFactory
import app.network.ApiResult
import com.braravio.datacollection.R
import com.braravio.datafactory.App
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.TaskListBeanResp
import com.braravio.datafactory.bean.UserInfoBean
import com.braravio.datafactory.databinding.ActivityMainBinding
import com.braravio.datafactory.mine.ui.MineFragment
import com.braravio.datafactory.view.xpopup.AppDownloadDetailPopup
import com.braravio.datafactory.view.xpopup.AppDownloadingPopup
import com.braravio.datafactory.view.xpopup.OneOptionPopup
import com.braravio.datafactory.view.xpopup.TwoOptionPopup
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import team.viewmodel.TeamViewModel
import team.viewmodel.TeamViewModelFactory
import log.Logger
import toast.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import helper.TeamHelper
import java.io.File
import java.util.regex.Pattern

/**
 * The same id is used to post, update and cancel the download progress notification, so only one
 * such notification exists at a time.
 */
private const val NOTIFICATION_ID: Int = 9401

class MainActivity : BaseViewBindingActivity<ActivityMainBinding>() {

    private  val mViewModel: MainViewModel by viewModels { MainViewModelFactory }
    /**
     * Set in onDestroy; the download progress callback checks it and stops updating the
     * notification and popup once the activity is gone.
     */
    private var isDestroy = false
    private val mTeamViewModel : TeamViewModel by viewModels { TeamViewModelFactory }



    /**
     * Makes two independent requests: the user profile for the mine-tab icon (tab 2) and the
     * pending-task count for the task-tab badge (tab 1).
     */
    private fun checkRed(){
        // teamStatus == 4 且 teamIdentity == 1 时查询团员列表，有数据则个人中心显示红点
        mTeamViewModel.requestUserMe().observe(this) { result ->
            if (result is ApiResult.Success) {
                val data: UserInfoBean = result.data

                // Only a user with teamStatus 4 and teamIdentity 1 triggers the player lookup; for
                // anyone else the mine icon is left as it is.
                if (data.teamStatus == 4) {
                    if (data.teamIdentity == 1) {
                        //团长才要判断邀请
                        mTeamViewModel.getTeamPlayersByTeamId(TeamHelper.getTeamId())
                            .observe(this) { result2 ->
                                if (result2 is ApiResult.Success) {

                                    val listData = result2.data.list
                                    // A non-empty player list gives the red mine icon; an empty
                                    // list or a failed request gives the normal one.
                                    if (!listData.isNullOrEmpty()){
                                        mBinding.tabLayout.getTabAt(2)?.setIcon(R.drawable.icon_mine_selector_red)
                                    }else{
                                        mBinding.tabLayout.getTabAt(2)?.setIcon(R.drawable.icon_mine_selector)
                                    }
                                }else{
                                    mBinding.tabLayout.getTabAt(2)?.setIcon(R.drawable.icon_mine_selector)
                                }
                            }
                    }
                }

            }
        }

        //计数 Badge 红色
        homeViewModel
            .getMyUserTaskWaitDealCount()
            .observe(this) { result ->
                if (result is ApiResult.Success) {
                    Logger.warn("主页checkRed()调用刷新了")
                    //刷新FragmentTab
                    if (result.data > 0) {
                        // A positive count shows a red badge with white text on tab 1. With at
                        // most 3 characters, 150 is shown as "99+". A count of zero or less
                        // removes the badge, and the count is always passed to the task fragment.
                        mBinding.tabLayout.getTabAt(1)?.let { tab ->
                            tab.orCreateBadge.apply {
                                backgroundColor = Color.RED
                                maxCharacterCount = 3
                                number = result.data
                                badgeTextColor = Color.WHITE
                            }
                        }
                    } else {
                        mBinding.tabLayout.getTabAt(1)?.removeBadge()
                    }

                    //刷新HomeTaskFragment
                    homeTaskFragment.changeTabLayoutNum(1, result.data)

                }
            }
    }

    private fun checkUpdate() {
        // Skipped while a download is running: progress callbacks set App.isDownloading, and the
        // success and failure callbacks clear it.
        if (App.isDownloading) {
            //正在下载时不检查更新
            return
        }
        mViewModel.checkUpdate().observe(this) { result ->
            if (result is ApiResult.Success) {
                val resp = result.data
                //本地版本号
                val versionCode: Int = AppUtils.getAppVersionCode()

                //后台版本号必须是整数
                val pattern: Pattern = Pattern.compile("^[-\\+]?[\\d]+$")
                // The server build must be an optional sign followed by digits, such as "105" or
                // "+105". Anything else, including null (tested as an empty string), ends the
                // check without a prompt.
                if (!pattern.matcher(resp.buildVersion ?: "").matches()) {
                    Logger.warn("buildVersion=${resp.buildVersion} 数据类型错误")
                    return@observe
                }

                //后台版本号
                val buildVersion: String? = resp.buildVersion

                // For example, installed 104 against server 105 continues to a prompt, while 105
                // against 105 stops here.
                if (versionCode >= buildVersion?.toInt() ?: 0) {
                    //当前版本不低于后台 不需要弹窗
                    Logger.info("当前版本${versionCode},不需要更新")
                    return@observe
                }
                // updateType 1 gives a limited number of reminders per build, 2 prompts every
                // time, and 3 and 0 force the update. Any other value shows nothing.
                when (resp.updateType) {
                    //按次提示
                    1 -> {
                        Logger.info("按次提示")
                        val spVersion = PreferenceHelper.getInstance()
                            .getInt("SP_NEW_VERSION", -1)

                        // SP_NEW_VERSION holds the last build seen and SP_UPDATE_TIME the
                        // reminders left. With attentionNum 3, the first sighting of a new build
                        // shows the prompt and stores 3. The next three onStart calls each show it
                        // while counting 3 to 0, and after that it stays silent. A null
                        // attentionNum stores -1, so only the first sighting shows.
                        if (buildVersion != null && spVersion == buildVersion.toInt()) {
                            //同一版本 还有剩余提示次数才弹框
                            val updateTime = PreferenceHelper.getInstance()
                                .getInt("SP_UPDATE_TIME", 0)
                            if (updateTime > 0) {
                                PreferenceHelper
                                    .getInstance()
                                    .putInt("SP_UPDATE_TIME", updateTime - 1)
                                //弹框
                                showUpdateDetailDialog(
                                    resp.description ?: "",
                                    resp.descriptionEn ?: "",
                                    resp.apkUrl ?: "",
                                    false
                                )
                            }
                        } else {
                            PreferenceHelper.getInstance()
                                .putInt("SP_NEW_VERSION", buildVersion?.toInt() ?: 0)
                            //复位提示次数
                            PreferenceHelper.getInstance()
                                .putInt("SP_UPDATE_TIME", resp.attentionNum ?: -1)
                            //弹框
                            showUpdateDetailDialog(
                                resp.description ?: "",
                                resp.descriptionEn ?: "",
                                resp.apkUrl ?: "",
                                false
                            )
                        }
                    }
                    //每次提示
                    2 -> {
                        Logger.info("每次提示")
                        showUpdateDetailDialog(
                            resp.description ?: "",
                            resp.descriptionEn ?: "",
                            resp.apkUrl ?: "",
                            false
                        )
                    }
                    //强制更新
                    3 -> {
                        //跟0一样
                        Logger.info("强制更新")
                        showUpdateDetailDialog(
                            resp.description ?: "",
                            resp.descriptionEn ?: "",
                            resp.apkUrl ?: "",
                            isForceUpdate = true
                        )
                    }
                    // Type 0 behaves exactly like type 3.
                    0 -> {
                        Logger.info("强制更新")
                        showUpdateDetailDialog(
                            resp.description ?: "",
                            resp.descriptionEn ?: "",
                            resp.apkUrl ?: "",
                            isForceUpdate = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Used by checkRed for the pending-task count. It is created lazily by viewModels, so
     * declaring it after checkRed makes no difference.
     */
    private val homeViewModel: HomeViewModel by viewModels { ReviewViewModelFactory }

    /**
     * The order in tabs fixes the page positions 0 home, 1 task and 2 mine, which checkRed,
     * setIconUp and the tab listener all rely on.
     */
    private val homeFragment = HomeFragment()
    private val homeTaskFragment = HomeTaskFragment2()
    private val mineFragment = MineFragment()
    private val tabs = arrayListOf<Fragment>(
        homeFragment,
        homeTaskFragment,
        mineFragment
    )


    private fun initView() {
        mBinding.viewPager.apply {
            // An offscreen limit equal to the tab count keeps all three pages alive, so each
            // fragment keeps its state while another tab is shown.
            offscreenPageLimit = tabs.size
            adapter = TabPagerAdapter(this@MainActivity, tabs)
            //禁止左右滑动
            isUserInputEnabled = false
        }
        // Tab selection moves the pager. isNeedSmooth, set by toPage, animates only the next
        // switch and is reset straight afterwards.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Logger.info("onTabSelected ${tab.position}")
                checkRed()
                if (tab.position == 2){
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("source_page", "首页")
                        SensorsTracker.trackBuyProduct("my", jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                mBinding
                    .viewPager
                    .setCurrentItem(
                        tab.position,
                        isNeedSmooth
                    )

                isNeedSmooth = false
            }

            // Leaving tab 0 or 1 scrolls its list back to the top and restores its normal icon and
            // label.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                Logger.info("onTabUnselected ${tab.position}")
                if (tab.position == 0) {
                    homeFragment.scrollToPos(0)
                    setIconUp(false, 0)
                } else if (tab.position == 1) {
                    homeTaskFragment.scrollToPos(0)
                    setIconUp(false, 1)
                }
            }

            // Reselecting a tab refreshes the badges. When the "back to top" state is on, tab 0 or
            // 1 also scrolls its list to the top.
            override fun onTabReselected(tab: TabLayout.Tab) {
                Logger.info("onTabReselected ${tab.position}")
                //刷新 个人中心有邀请的红色按钮
                checkRed()
                if (tab.position == 0 && isUP) {
                    homeFragment.scrollToPos(0)
                    return
                }
                if (tab.position == 1 && isUP) {
                    homeTaskFragment.scrollToPos(0)

                    return
                }
            }
        })
    }

    /**
     * isUP true puts the up icon and the back-to-top label on tab i. False restores the home icon
     * and label for tab 0, and the task icon and label for any other index. The single isUP flag
     * is shared by both tabs.
     */
    fun setIconUp(isUP: Boolean, i: Int = 0) {
        this.isUP = isUP
        if (isUP) {
            mBinding.tabLayout.getTabAt(i)?.apply {
                setIcon(R.drawable.main_up)
                text = getText(R.string.home_to_top)
            }
        } else {
            mBinding.tabLayout.getTabAt(i)?.apply {
                setIcon(R.drawable.icon_home_selector)
                text = getText(R.string.title_home)

                if (i == 0) {
                    setIcon(R.drawable.icon_home_selector)
                    text = getText(R.string.title_home)
                } else {
                    setIcon(R.drawable.icon_task_selector)
                    text = getText(R.string.tab_task)
                }
            }
        }
    }


    private fun showProgressDialog(
        updateInfo: String,
        updateInfoEn: String,
        isCancelable: Boolean,
        appDownloadUrl: String,
        isForceUpdate: Boolean
    ) {
        val filePath = getExternalFilesDir("")?.path + File.separator + "temp.apk"
        //弹窗
        val appDownloadPopup = XPopup.Builder(this@MainActivity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                AppDownloadingPopup(
                    this@MainActivity,
                    getString(R.string.download_ing_text),
                    null,
                    isCancelable
                ) { popupView, text ->
                    if (text == getString(R.string.update_i_know)) {
                        popupView.dismiss()
                    } else {
                        //安装下载好的安装包
                        AppUtils.installApp(File(filePath))
                    }
                }
            ).show() as AppDownloadingPopup


        val builder =
            NotificationCompat.Builder(this@MainActivity, "1234").apply {
                setContentTitle(getString(R.string.notification_title))
                setContentText("进度如下")
                setSmallIcon(R.drawable.ic_launcher)
                setPriority(NotificationCompat.PRIORITY_HIGH)
            }
        var progressCurrent = 0


        val notificationManager = NotificationManagerCompat.from(this)
        builder.setProgress(100, progressCurrent, false)
        notificationManager.notify(NOTIFICATION_ID, builder.build())

        // With an empty URL the notification and popup are removed and nothing is downloaded.
        if (appDownloadUrl.isEmpty()) {
            ToastUtils.makeText(this@MainActivity, "下载地址为空，请联系客服！", Toast.LENGTH_SHORT).show()
            notificationManager.cancel(NOTIFICATION_ID)
            appDownloadPopup.dismiss()
            return
        }
        // Each progress callback sets App.isDownloading and updates the notification and popup; at
        // 100% the popup shows the install button. Success clears the flag, removes the
        // notification and starts the install. Failure clears the flag, removes the notification
        // and popup, and shows a retry dialog.
        FileDownloader.download(
            appDownloadUrl,
            filePath,
            onSuccess = {
                App.isDownloading = false
                notificationManager.cancel(NOTIFICATION_ID)
                AppUtils.installApp(File(filePath))
            },
            onFail = {
                App.isDownloading = false
                Logger.warn("主界面下载 onFail")
                notificationManager.cancel(NOTIFICATION_ID)
                appDownloadPopup.dismiss()
                //下载失败弹窗
                if (isForceUpdate) {
                    // For a forced update the failure dialog has a single retry button, which
                    // reopens the update dialog, so the user cannot skip.
                    XPopup.Builder(this@MainActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            OneOptionPopup(
                                this@MainActivity,
                                getString(R.string.download_fail),
                                getString(R.string.update_now),
                                Color.parseColor("#36B99F")
                            ) {
                                showUpdateDetailDialog(
                                    updateInfo,
                                    updateInfoEn,
                                    appDownloadUrl,
                                    isForceUpdate
                                )
                            }
                        )
                        .show()
                } else {
                    // For an optional update the user can decline, or retry through the update
                    // dialog.
                    XPopup.Builder(this@MainActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            TwoOptionPopup(
                                this@MainActivity,
                                getString(R.string.download_fail),
                                0,
                                getString(R.string.not_update_now),
                                Color.parseColor("#A0A8B5"),
                                getString(R.string.update_now),
                                Color.parseColor("#36B99F"),
                                null
                            ) {
                                showUpdateDetailDialog(
                                    updateInfo,
                                    updateInfoEn,
                                    appDownloadUrl,
                                    isForceUpdate
                                )
                            }
                        )
                        .show()
                }

            }, onProgress = { progress ->
                App.isDownloading = true
                Logger.info("正在下载${progress}")
                if (isDestroy) return@download

                progressCurrent = progress
                //更新进度
                builder.setContentText("已经下载${progress}%").setProgress(100, progressCurrent, false)
                notificationManager.notify(NOTIFICATION_ID, builder.build())

                appDownloadPopup.setProgress(progress)
                if (progress == 100) {
                    //显示 立即安装
                    appDownloadPopup.setButtonShow(getString(R.string.install_now))
                }
            })

    }

    /**
     * Shows the Chinese text under a China locale and the English text otherwise, with "#" turned
     * into line breaks. Confirming starts the download, and the progress popup can be cancelled
     * only for an optional update.
     */
    fun showUpdateDetailDialog(
        updateInfo: String,
        updateInfoEn: String,
        downloadUrl: String,
        isForceUpdate: Boolean
    ) {

        val showInfo = if (UiUtils.isChinaLocale()) updateInfo else updateInfoEn

        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(AppDownloadDetailPopup(this, showInfo.replace("#", "\n"), isForceUpdate) {
                showProgressDialog(updateInfo, updateInfoEn, !isForceUpdate, downloadUrl, isForceUpdate)
            })
            .show()
    }


    /**
     * Shared by setIconUp, which sets it, and onTabReselected, which uses it to decide whether to
     * scroll to the top.
     */
    private var isUP = false

    /**
     * Routes a task tapped in the home list. A missing isMoreReceive only shows a toast; after
     * that, unclaimed tasks (progress -1) and claimed ones are handled separately.
     */
    fun judgeClick(
        taskBean: TaskListBeanResp.TaskBean,
    ) {
        if (taskBean.isMoreReceive == null) {
            ToastUtils.makeText(this@MainActivity,"taskBean.againReceive == null", Toast.LENGTH_SHORT).show()
            return
        }
        //占位数据 点击弹出微信二维码
        if (taskBean.id == "place_holder") {
            // The placeholder item opens the QR code screen instead of any task screen.
            WeChatQRCodeActivity.start(this,null, WeChatQRCodeActivity.COME_FROM_BANNER_HOLDER)
            return
        }

        //多次领取
        val isMulti = taskBean.isMoreReceive!!

        // For an unclaimed task, isKill 1 only reports a failed receive event and stays on this
        // screen. Otherwise it reports receive and detail events, then opens the detail screen.
        if (taskBean.taskProgress == -1) {
            Logger.debug("任务未领取")

            if (taskBean.isKill == 1) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("task_type", taskBean.projectType)
                    jsonObject.put("task_name", taskBean.projectName)
                    jsonObject.put("task_id", taskBean.id)
                    val taskData = String.format(UiUtils.getAppContext().getString(R.string.new_home_task_adapter_to), taskBean.starttime, taskBean.endtime)
                    jsonObject.put("task_data", taskData)
                    jsonObject.put("is_success", false)
                    jsonObject.put("fail_reason", "已抢光")
                    SensorsTracker.trackBuyProduct("receiveTask", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                return
            }
            Logger.debug("跳转任务详情界面")
            try {
                val jsonObject = JSONObject()
                jsonObject.put("task_type", taskBean.projectType)
                jsonObject.put("task_name", taskBean.projectName)
                jsonObject.put("task_id", taskBean.id)
                val taskData = String.format(UiUtils.getAppContext().getString(R.string.new_home_task_adapter_to), taskBean.starttime, taskBean.endtime)
                jsonObject.put("task_data", taskData)
                jsonObject.put("is_success", true)
                jsonObject.put("fail_reason", "未领取-单次领取-进入详情页面")
                SensorsTracker.trackBuyProduct("receiveTask", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                val jsonObject = JSONObject()
                jsonObject.put("task_type", taskBean.projectType)
                jsonObject.put("source_page", "首页列表点击")
                SensorsTracker.trackBuyProduct("taskDetails", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Project type 2 opens the video detail screen; any other type, including null, opens
            // the regular one.
            if (taskBean.projectType != 2) {
                TaskDetailActivity.start(
                    this@MainActivity,
                    taskBean.id,
                    taskBean.projectType ?: 0,
                    isMulti,
                    true
                )
            } else {
                VideoTaskDetailActivity
                    .start(
                        this,
                        taskBean.id,
                        taskBean.projectType ?: 0,
                        isMulti,
                        true
                    )
            }



        } else {
            Logger.debug("任务已领取")
            //多次领取 直接进入多次领取页面
            if (isMulti == 1) {
                // A claimed multi-receive task goes straight to the multi-task screen after its
                // event is reported.
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("task_type", taskBean.projectType)
                    jsonObject.put("task_name", taskBean.projectName)
                    jsonObject.put("task_id", taskBean.id)
                    val taskData = String.format(UiUtils.getAppContext().getString(R.string.new_home_task_adapter_to), taskBean.starttime, taskBean.endtime)
                    jsonObject.put("task_data", taskData)
                    jsonObject.put("is_success", true)
                    jsonObject.put("fail_reason", "已领取-多次领取-进入多次领取页面")
                    SensorsTracker.trackBuyProduct("receiveTask", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                MultipleTaskActivity.start(this, taskBean, MultipleTaskActivity.COME_UN_SUBMIT)
                return
            }

            // A claimed single-receive task with progress 0 needs both collectId and id; if either
            // is missing, a toast is shown and nothing else happens.
            if (taskBean.taskProgress == 0) { //已经领取到任务
                if (taskBean.collectId.isNullOrEmpty()) {
                    ToastUtils.makeText(this@MainActivity, "后台异常：单次领取 collectId 不能为空", Toast.LENGTH_SHORT).show()
                    return
                }

                if (taskBean.id.isNullOrEmpty()) {
                    ToastUtils.makeText(this@MainActivity, "后台异常：单次领取 taskId 不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("task_type", taskBean.projectType)
                    jsonObject.put("task_name", taskBean.projectName)
                    jsonObject.put("task_id", taskBean.id)
                    val taskData = String.format(UiUtils.getAppContext().getString(R.string.new_home_task_adapter_to), taskBean.starttime, taskBean.endtime)
                    jsonObject.put("task_data", taskData)
                    jsonObject.put("is_success", true)
                    jsonObject.put("fail_reason", "已领取-单次领取-直接进入采集界面")
                    SensorsTracker.trackBuyProduct("receiveTask", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("task_id", taskBean.id)
                    jsonObject.put("from", "首页列表点击")
                    SensorsTracker.trackBuyProduct("formalTaskRecordingGotoRecord", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // collectAppStatus 0 together with collectStatus -3 shows the forbidden toast and
                // stops.
                if (taskBean.collectAppStatus == 0) {
                    if (taskBean.collectStatus == -3) {
                        ToastUtils.makeText(this@MainActivity,R.string.string_forbidden_receive_again, Toast.LENGTH_SHORT).show()
                        //被封禁
                        return
                    }
                }

                //collectAppStatus 为 1 或 3 时不跳转
                if (taskBean.collectAppStatus != 1 && taskBean.collectAppStatus != 3) {
                    // The events above are sent even when collectAppStatus is 1 or 3, but only
                    // other values open the task directory. Claimed tasks whose progress is not 0
                    // do nothing.
                    TaskDirectoryActivity
                        .start(this@MainActivity,
                            taskBean.collectStatus ?: 0,
                            taskBean.id ?: "",
                            taskBean.collectId ?: "",
                            taskBean.projectType ?: 0)
                }
                return
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The notification channel is set up at creation, before any download can post progress.
        mViewModel.createNotificationChannel(this)

        initView()


        SensorsTracker.trackAppInstall()
    }


    /**
     * Refreshes the badges on every return to this screen.
     */
    override fun onResume() {
        super.onResume()

        //刷新 个人中心有邀请的红色按钮
        checkRed()

    }


    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so coming back from the background can show the update prompt
        // again, subject to the policy in checkUpdate.
        this.checkUpdate()

    }


    override fun onDestroy() {
        // Set before super.onDestroy so that any later progress callback skips UI work.
        isDestroy = true
        super.onDestroy()
    }


    /**
     * Value from the last toPage call; -1 until the first call.
     */
    var needRefreshFlag = -1


    /**
     * Selects the tab for page and animates the pager switch. If that tab is already selected,
     * TabLayout reports a reselection instead, so isNeedSmooth stays true until the next real
     * switch.
     */
    fun toPage(page: Int, needRefreshFlag: Int) {
        isNeedSmooth = true
        mBinding.tabLayout.getTabAt(page)?.select()

        this.needRefreshFlag = needRefreshFlag
    }

    /**
     * When true, the next onTabSelected animates the pager switch; it is set only by toPage and
     * cleared after that switch.
     */
    var isNeedSmooth = false
}
