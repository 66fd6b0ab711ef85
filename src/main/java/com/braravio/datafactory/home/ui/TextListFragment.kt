/*
 * Shows the sentence list of one collect task in two tabs, lets the user open a sentence for
 * recording after a permission request and a noise check, and submits the finished recordings.
 * onViewCreated reads the arguments and wires the adapter and the commit button. Each onResume
 * calls requestData, which loads the collect detail; showListData then fills mLeftList and
 * mRightList, copies the selected tab into mAudioTextList and sets the commit button's text and
 * enabled state. Item clicks pass through tvItemListener to checkNoisePermission and
 * showCheckNoiseDialog, which starts SentenceListActivity for a result. submit reads the local
 * detail rows, uploads missing audio one by one on the IO dispatcher and calls submitByCollectId
 * once the progress count reaches the total.
 */
package com.braravio.datafactory.home.ui

import app.adapter2.TaskDirectoryAdapter
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.AudioTextBean
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.bean.response.AudioOSSBean
import com.braravio.datafactory.bean.response.CollectDetailBean
import com.braravio.datafactory.bean.response.SubmitBean
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.databinding.TaskListFragmentBinding
import com.braravio.datafactory.view.xpopup.AudioUploadPopup
import com.braravio.datafactory.view.xpopup.NoiseCheckPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import toast.ToastUtils
import common.showAllowingStateLoss
import com.jakewharton.rxbinding3.view.clicks
import app.collect.util.PreferenceHelper
import java.io.File
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import kotlinx.coroutines.launch
import common.AppLogger
import app.network.ApiResult
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import app.collect.util.DeviceChecker
import app.collect.util.NetworkUtils
import app.home.viewmodel.TaskViewModel2 as ItemViewModel

/**
 * 语音文本列表
 */

class TextListFragment : BaseViewBindingFragment<TaskListFragmentBinding>() {

    /**
     * The companion holds static state that every instance of this fragment shares. Both
     * setTaskDetail and getIntentData write the three flags, so whichever of them ran last decides
     * their values.
     */
    companion object {
        /**
         * The minimum number of recorded rows needed before an early submit is allowed. It comes
         * from minSubmitNum and is 0 when that is null.
         */
        private var atLeastSubmitNumber = 0
        /**
         * True when openMachineInspection is 1. When requestData also sees collect status -1, it
         * loads the test texts.
         */
        private var isOpenMachineInspection = false
        /**
         * True when allSubmit is 0. It enables the early-submit check in showListData and makes
         * submit send only rows that have a recorded path.
         */
        private var isSubmitAdvance = false
        /**
         * This is lateinit, so reading it before setTaskDetail or getIntentData has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mTask: TaskDetailResp
        /**
         * Holds a copy of the rows of the tab on screen. showListData and clickTab clear and
         * refill it.
         */
        val mAudioTextList: MutableList<Detail> = mutableListOf()

        /**
         * The three bundle keys must match the ones getIntentData reads back; otherwise the
         * defaults there apply.
         */
        fun newInstance(
            mCollectId: String,
            comeFrom: Int,
            taskDetailResp: TaskDetailResp
        ): TextListFragment {
            val fragment = TextListFragment()
            val bundle = Bundle()
            bundle.putString("COLLECT_ID", mCollectId)
            bundle.putInt("COME_FROM", comeFrom)
            bundle.putParcelable("INTENT_TASK_OBJ", taskDetailResp)
            fragment.arguments = bundle
            return fragment
        }
        /**
         * Returns the live shared list itself, so later clears and refills are visible to the
         * caller.
         */
        fun getAudioTextList() = mAudioTextList
        /**
         * Recomputes the flags with the same rules as getIntentData. For example, a null
         * minSubmitNum gives atLeastSubmitNumber 0, and allSubmit 0 turns isSubmitAdvance on.
         */
        fun setTaskDetail(taskDetail: TaskDetailResp) {
            mTask = taskDetail
            isOpenMachineInspection = mTask.openMachineInspection == 1
            isSubmitAdvance = mTask.allSubmit == 0
            atLeastSubmitNumber = mTask.minSubmitNum ?: 0
        }
    }

    /**
     * Fragment-scoped ViewModel. It provides the LiveData queries and the suspend uploadAudio call
     * that submit runs on the IO dispatcher.
     */
    val mViewModel :ItemViewModel by viewModels()

    /**
     * The last noise-check popup, kept so that onPause can dismiss it through dismissDialog.
     */
    private var centerPopupView: CenterPopupView? = null

    /**
     * 为 true 时，点击提交按钮先弹出提前提交确认框
     */
    private var isSubmitAdvanceReally = false
    /**
     * Set in initView when the host activity's mCollectStatus is neither -1 nor 0. When it is
     * true, submit keeps only rows with a recorded path.
     */
    private var isUpdate = false
    /**
     * The number of rows counted as done. In list 3 these are mLeftList rows with a path and
     * isAgainCheck 0. In list 5 it is the total minus mHaveNotRecordSize.
     */
    private var mAlreadyRecordSize: Int = 0
    lateinit var mCollectDetailBean: CollectDetailBean
    /**
     * Starts from the INTENT_COLLECT_STATUS extra of the host intent. requestData then overwrites
     * it with the status from the collect detail.
     */
    private var mCollectStatus: Int = 0
    /**
     * The list mode from the COME_FROM argument, 5 by default. showListData loads data only for 3
     * and 5, while tvItemListener also handles 4.
     */
    var mComeFrom: Int = 0
    /**
     * Set only in the list-5 branch. It counts rows that have neither a path nor a url, plus rows
     * flagged isAgainCheck 1. The early-submit confirm text shows this number.
     */
    private var mHaveNotRecordSize: Int = 0
    /**
     * The recorded-row count used to limit clicks. Unless the task is a dot task, a click on a
     * position greater than this is refused. For example, with 3 recorded rows, positions 0 to 3
     * open and position 4 is refused.
     */
    private var mRecordLength: Int = 0
    private lateinit var mTextListAdapter: TaskDirectoryAdapter
    /**
     * Falls back to "0" when the task has no id.
     */
    var mTaskId: String = ""  //任务的 id
    var mCollectId: String = ""
    /**
     * Filled by getTestAudioText and passed to SentenceListActivity. It stays empty when machine
     * inspection is off or the status is not -1.
     */
    var mTestAudioTextList: ArrayList<AudioTextBean> =
        arrayListOf()

    /**
     * Rows of tab 0. In list 3 these are rows with status 2; in list 5, all deduplicated rows.
     */
    private val mLeftList: MutableList<Detail> = mutableListOf()
    /**
     * Rows of tab 1. In list 3 these are rows with status 0; in list 5, the same rows as
     * mLeftList.
     */
    private val mRightList: MutableList<Detail> = mutableListOf()

    /**
     * The binding can be null after the view is gone, so every use in this class goes through a
     * null-safe call.
     */
    private val mFragmentBinding get() = binding

    /**
     * When RECORD_AUDIO is not yet granted and the DeviceChecker check passes, an explanation
     * dialog is shown first. The request then runs, and its result opens the noise check for row i
     * or shows a settings toast.
     */
    private fun checkNoisePermission(i: Int) {
        val rxPermissions = RxPermissions(this)
        var mPermissionInstructionsDialog: PermissionInstructionsDialog? = null
        if (!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO) &&
            DeviceChecker.isHuaweiDevice()
        ) {
            mPermissionInstructionsDialog = PermissionInstructionsDialog.getDialog(getString(R.string.text_permission_instruction))
            mPermissionInstructionsDialog.showAllowingStateLoss(childFragmentManager, "permission")
        }
        // Below API 29 the request also asks for both external storage permissions. From Q on,
        // only the two audio permissions are requested.
        val request = if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            rxPermissions
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS
                )
        } else {
            rxPermissions.request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            )
        }
        // RxPermissions emits one Boolean for the whole request, true only when every listed
        // permission is granted. The handler is posted on the commit button, so nothing runs if
        // the binding is already null.
        request.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { aBoolean ->
                val btnCommit = mFragmentBinding?.btnCommit
                // The result is acted on after 250 ms. On grant, the explanation dialog is
                // dismissed and the noise dialog opens for the clicked row.
                btnCommit?.postDelayed(Runnable {
                    if (aBoolean) {
                        mPermissionInstructionsDialog?.dismissAllowingStateLoss()
                        showCheckNoiseDialog(i)
                    } else {
                        ToastUtils.makeResToast(requireActivity(), R.string.permission_setting_toast, Toast.LENGTH_SHORT).show()
                    }
                }, 250)
            }
            .subscribe()
    }

    /**
     * Scrolls the given fragment's list to scrollIndex, using the list's size as the total count.
     */
    private fun clickTabSmooth(
        fragment: TextListFragment,
        scrollIndex: Int,
        dataList: List<Detail>
    ) {
        fragment.smoothMoveToPosition(scrollIndex, dataList.size)
    }

    /**
     * Receives the clicked adapter position. Every accepted click ends in checkNoisePermission.
     * Dot tasks (isDot 1) skip both the interrupt block and the order limit.
     */
    private val tvItemListener:(Int)->Unit = listener@{
        AppLogger.debug("当前pos=" + it + " 当前已录制 " + mRecordLength)
        val isDot = mTask.isDot == 1
        // An interrupt flag stored per collect id. While it is set, rows with isAgainCheck 0 are
        // blocked and only rows flagged isAgainCheck 1 can be opened.
        val isInterrupt = PreferenceHelper.getInstance().getBoolean("SP_RECORD_INTERRUPT_$mCollectId", false)

        when (mComeFrom) {
            3 -> { //未通过列表
                // The cast assumes the host is TaskDirectoryActivity; the selected tab decides
                // whether the checks below apply.
                val currentPosition =
                    (requireActivity() as TaskDirectoryActivity).mBinding.tabTaskDir.selectedTabPosition
                AppLogger.error("isInterrupt= " + isInterrupt + ", mLeftList[position].isAgainCheck=" + mLeftList.getOrNull(it)?.isAgainCheck)
                // In list 3 the interrupt block applies only on tab 0.
                if (isInterrupt && currentPosition == 0 && !isDot && mLeftList[it].isAgainCheck == 0) {
                    ToastUtils.makeResToast(requireActivity(), R.string.string_detect_interrupt_message, Toast.LENGTH_SHORT).show()
                    return@listener
                }
                // The order limit applies only on tab 0. For example, with mRecordLength 2,
                // position 3 shows the unpassed toast.
                if (currentPosition == 0 && !isDot && it > mRecordLength) {
                    val toastMessage = getString(R.string.unpass_item_not_click)
                    ToastUtils.makeTextToast(requireActivity(), toastMessage, Toast.LENGTH_SHORT).show()
                    return@listener
                }else{
                    checkNoisePermission(it)
                }
            }
            // List 4 has only the interrupt check and no order limit.
            4 -> {
                if (isInterrupt && !isDot && mLeftList[it].isAgainCheck == 0) {
                    ToastUtils.makeResToast(requireActivity(), R.string.string_detect_interrupt_message, Toast.LENGTH_SHORT).show()
                    return@listener
                }else{
                    checkNoisePermission(it)
                }
            }
            5 -> { //未录制列表
                // The same interrupt block as in list 4, applied before the order limit.
                if (isInterrupt && !isDot && mLeftList[it].isAgainCheck == 0) {
                    ToastUtils.makeResToast(requireActivity(), R.string.string_detect_interrupt_message, Toast.LENGTH_SHORT).show()
                    return@listener
                }

                // The user may open at most the first row after the recorded ones. For example,
                // with 5 recorded, position 6 shows the please-start-first toast.
                if (!isDot && it > mRecordLength) {
                    ToastUtils.makeResToast(requireActivity(), R.string.please_start_first, Toast.LENGTH_SHORT).show()
                    return@listener
                }else{
                    checkNoisePermission(it)
                }
            }

        }
    }

    /**
     * Closes the noise popup if one was shown; it is called from onPause.
     */
    private fun dismissDialog() {
        centerPopupView?.dismiss()
    }

    /**
     * If there are no arguments, the method returns early and the fields keep their defaults. A
     * missing task object becomes an empty TaskDetailResp.
     */
    private fun getIntentData() {
        val bundle = arguments ?: return

        // Falls back to list mode 5 when COME_FROM is absent.
        mComeFrom = bundle.getInt("COME_FROM", 5)
        mCollectId = bundle.getString("COLLECT_ID", "")
        val mTaskObj: TaskDetailResp? = bundle.getParcelable("INTENT_TASK_OBJ")
        mTask = mTaskObj ?: TaskDetailResp()
        mTaskId = mTask.id ?: "0"
        // Read from the host activity's intent, not from the fragment arguments.
        mCollectStatus =
            requireActivity().intent.getIntExtra(
                "INTENT_COLLECT_STATUS",
                0
            )

        // The same flag rules as setTaskDetail, applied to the task read from the arguments.
        isOpenMachineInspection = mTask.openMachineInspection == 1
        isSubmitAdvance = mTask.allSubmit == 0
        atLeastSubmitNumber = mTask.minSubmitNum ?: 0
        AppLogger.info("getBundle taskId = " + mTaskId + ", comeFrom = " + mComeFrom + ", collectStatus = " + mCollectStatus + ",mCollectId = " + mCollectId)
        PreferenceHelper.log(getCurrentTime() + "-TextListFragment-getIntentData-mCollectId=" + mCollectId + "，mComeFrom=" + mComeFrom + ",mCollectStatus=" + mCollectStatus + ",mTask=" + mTask)
    }

    /**
     * Loads the test texts for this task and collect. Success replaces mTestAudioTextList; an
     * error shows the load-failed state and a toast.
     */
    private fun getTestAudioText() {
        showLoading()
        mViewModel.getTestAudioText(mTaskId, mCollectId).observe(viewLifecycleOwner){
            if (it is ApiResult.Error) {
                PreferenceHelper.record(getCurrentTime() + "-TextListFragment-getTestAudioText-获取测试任务数据失败，mCollectId=" + mCollectId + "，" + it.exception.message)
                showLoadFailed()
                AppLogger.error("getTestAudioText " + it.errorMessage)
                ToastUtils.makeTextToast(requireActivity(), it.errorMessage, Toast.LENGTH_SHORT).show()
            } else if (it is ApiResult.Success<*>) {
                showLoadSuccess()
                mTestAudioTextList.clear()
                // The cast assumes the success data is a collection of AudioTextBean.
                mTestAudioTextList.addAll(it.data as Collection<AudioTextBean>)
                PreferenceHelper.record(getCurrentTime() + "-TextListFragment-getTestAudioText-获取测试任务数据成功，mCollectId=" + mCollectId + "，mTestAudioTextList=" + mTestAudioTextList)
            }
        }
    }

    /**
     * Sets isUpdate from the host's collect status and wires the commit button. throttleFirst
     * passes at most one click per second.
     */
    private fun initView() {
        val taskDirectoryActivity = activity as TaskDirectoryActivity
        isUpdate = taskDirectoryActivity.mCollectStatus != -1 && taskDirectoryActivity.mCollectStatus != 0
        mFragmentBinding?.btnCommit?.let{
            it.clicks().throttleFirst(1, TimeUnit.SECONDS).doOnNext {
                PreferenceHelper.log(getCurrentTime() +"-TextListFragment-initView-提交按钮被点击，mCollectId=" +this.mCollectId + "，isSubmitAdvanceReally=" + isSubmitAdvanceReally)
                // On an early submit, a confirm dialog shows mHaveNotRecordSize and runs submit
                // only on confirm; cancel does nothing.
                if (isSubmitAdvanceReally) {
                    XPopup.Builder(requireContext())
                        .hasShadowBg(true)
                        .dismissOnBackPressed(false)
                        .autoDismiss(true)
                        .dismissOnTouchOutside(false)
                        .asConfirm(
                            getString(R.string.dialog_default_title),
                            String.format(getString(R.string.submit_advance_dialog_content), mHaveNotRecordSize),
                            null,
                            null,
                            { submit() },
                            { },
                            false,
                            R.layout.dialog_default)
                        .show()
                } else {
                    submit()
                }
            }.subscribe()
        }
    }

    /**
     * Called on every onResume, so the list reloads after returning from SentenceListActivity. It
     * needs viewLifecycleOwner, so it must run while the view exists.
     */
    fun requestData(){
        showLoading()
        AppLogger.info("refreshData() mComeFrom=" + mComeFrom)
        mViewModel.getUserTaskByCollectId(mCollectId).observe(viewLifecycleOwner){
            if (it is ApiResult.Error) {
                PreferenceHelper.record(getCurrentTime() + "-TextListFragment-requestData-从服务器获取用户领取的语音任务采集详情发生错误，mCollectId=" + mCollectId + "，errorMessage=" + it.errorMessage)
                AppLogger.error(it.errorMessage)
                showLoadFailed()
                ToastUtils.makeTextToast(requireActivity(), it.errorMessage, Toast.LENGTH_SHORT).show()
            } else if (it is ApiResult.Success<*>) {
                val data = it.data as CollectDetailBean
                mCollectDetailBean = data
                PreferenceHelper.record(getCurrentTime() +
                        "-TextListFragment-requestData-从服务器获取用户领取的语音任务采集详情成功，mCollectId=" +
                        mCollectId + "，mCollectDetailBean=" + mCollectDetailBean)
                // A null status is treated as 0 and is stored in mCollectStatus.
                val status = mCollectDetailBean.status ?: 0
                mCollectStatus = status
                // Test texts are fetched only when inspection is on and the status is -1.
                if (isOpenMachineInspection && status == -1) {
                    getTestAudioText()
                }
                //appStatus 为 0 或 2 时才请求列表数据
                if (mCollectDetailBean.appStatus == 0 ||  mCollectDetailBean.appStatus == 2) {
                    // submitVersion from the detail is passed on to the list queries.
                    showListData(data.submitVersion)
                } else {
                    AppLogger.error(getCurrentTime() + "-TextListFragment-requestData-任务状态与页面数据不符，请返回上一页后重试。")
                    PreferenceHelper.record(getCurrentTime() + "-TextListFragment-requestData-任务状态与页面数据不符，请返回上一页后重试。")
                    ToastUtils.makeResToast(requireActivity(), R.string.string_sentence_list_error_tip, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The callback of NoiseCheckPopup starts SentenceListActivity. mCollectDetailBean must already
     * be set by a successful requestData, or reading it throws.
     */
    private fun showCheckNoiseDialog(i: Int) {
        val context = requireActivity() as TaskDirectoryActivity
        val index = context.mBinding.tabTaskDir.selectedTabPosition
        val view = XPopup.Builder(this.context).dismissOnTouchOutside(false)
            .asCustom(
                NoiseCheckPopup(context, mTask) {
                    val intent = Intent(context, SentenceListActivity::class.java)
                    // COME_FROM here carries the selected tab index, while mComeFrom goes under
                    // LIST_COME_FROM.
                    intent.putExtra("COME_FROM", index)
                    intent.putExtra("CLICK_POSITION", i)
                    intent.putExtra("Collect_Detail_Bean", mCollectDetailBean)
                    intent.putExtra("LIST_COME_FROM", mComeFrom)
                    intent.putParcelableArrayListExtra("test_audio_text_list", mTestAudioTextList)
                    // The selected tab's list is copied into a new ArrayList, so the extra is a
                    // snapshot of the list at this moment.
                    if (index == 0) {
                        intent.putParcelableArrayListExtra(
                            "FRAGMENT_DATA_LIST",
                            ArrayList(mLeftList)
                        )
                    } else {
                        intent.putParcelableArrayListExtra(
                            "FRAGMENT_DATA_LIST",
                            ArrayList(
                                mRightList
                            )
                        )
                    }
                    // onActivityResult matches this request code.
                    startActivityForResult(intent, 21528)
                }
            ).show()

        // Kept so dismissDialog can close it on pause.
        centerPopupView = view as CenterPopupView

    }

    // 界面显示tab逻辑的某些操作
    private fun showListData(
        version:Int
    ) {
        // List 3: the unpassed rows are split by status into the two tabs.
        if (mComeFrom == 3) {
            mViewModel.getNoPassAudioText(mTaskId,mCollectId,version).observe(viewLifecycleOwner){
                if (it is ApiResult.Error) {
                    PreferenceHelper.record(getCurrentTime() + "-TextListFragment-showListData-获取未通过列表数据失败，mCollectId=" + mCollectId + "，" + it.exception.message)
                    ToastUtils.makeTextToast(requireActivity(), it.errorMessage, Toast.LENGTH_SHORT).show()
                    showLoadFailed()
                } else if (it is ApiResult.Success<*>) {
                    val dbBeans = it.data as Iterable<Detail>

                    // Deduplicates by id and keeps the first occurrence. For example, ids a, b, a
                    // become a, b. A null id is kept once, since HashSet accepts one null.
                    val set = HashSet<String?>()
                    val dbBeanList = arrayListOf<Detail>()
                    dbBeans.forEach {
                        if (set.add(it.id)) {
                            dbBeanList.add(it)
                        }
                    }

                    // Rows whose status is neither 2 nor 0 end up in neither tab.
                    mLeftList.clear()
                    mLeftList.addAll(dbBeanList.filter {
                        it.status == 2
                    })

                    mRightList.clear()
                    mRightList.addAll(dbBeanList.filter {
                        it.status == 0
                    })

                    PreferenceHelper.log(getCurrentTime() + "-TextListFragment-showListData-mCollectId=" + mCollectId + "，mLeftList.size=" + mLeftList.size + ",mRightList.size=" + mRightList.size)
                    val activity = requireActivity() as TaskDirectoryActivity
                    val currentTab =
                        activity.mBinding.tabTaskDir.selectedTabPosition
                    val dataList: MutableList<Detail> = if (currentTab == 0) {
                        mLeftList
                    } else {
                        mRightList
                    }

                    mAudioTextList.clear()
                    mAudioTextList.addAll(dataList)

                    mTextListAdapter.setDetails(mAudioTextList)
                    if (mAudioTextList.isEmpty()) {
                        PreferenceHelper.log(getCurrentTime() + "-TextListFragment-showListData-未通过列表数据为空")
                        showEmpty()
                    } else {
                        showLoadSuccess()
                    }

                    // Counts every left row with a path, wherever it sits in the list.
                    mRecordLength = mLeftList.filter {
                        !it.path.isNullOrEmpty()
                    }.size

                    // Rows flagged isAgainCheck 1 are not counted as done even when they have a
                    // path.
                    mAlreadyRecordSize = mLeftList.filter {
                        !it.path.isNullOrEmpty() && it.isAgainCheck == 0
                    }.size

                    // On tab 0 the scroll target is the first row that has no path or is flagged
                    // isAgainCheck 1. For example, paths on rows 0 and 1 and none on row 2 give 2.
                    // The scroll is posted 40 ms later.
                    if (currentTab == 0) {
                        var position = 0
                        for (oneCache in mLeftList) {
                            if (oneCache.path.isNullOrEmpty()) {
                                break
                            }
                            if (oneCache.isAgainCheck == 1) {
                                break
                            }
                            position++
                        }
                        Handler().postDelayed(Runnable {
                            smoothMoveToPosition(
                                position,
                                mLeftList.size
                            )
                        }, 40)
                    }

                    // For example, 10 left rows with 7 done give unRecordSize 3. The button then
                    // shows the remaining count and stays disabled until that reaches 0.
                    val leftSize = mLeftList.size
                    val rightSize = mRightList.size
                    val unRecordSize = leftSize - mAlreadyRecordSize
                    // Updates the host's tab counters with the left size, the done count and the
                    // right size.
                    activity.changeTabLayoutNumForUnPass(leftSize, mAlreadyRecordSize, rightSize)
                    if (unRecordSize == 0) {
                        mFragmentBinding?.btnCommit?.setText(R.string.submit)
                        mFragmentBinding?.btnCommit?.isEnabled = true
                    } else {
                        mFragmentBinding?.btnCommit?.text = String.format(getString(R.string.unpass_remain_un_record), unRecordSize)
                        mFragmentBinding?.btnCommit?.isEnabled = false
                    }

                }
            }
        } else if (mComeFrom == 5) {
            //已领取，未录制的列表
            mViewModel.getAudioTextList(mTaskId,mCollectId,version).observe(viewLifecycleOwner){
                // A load error here only shows the failed state, with no toast.
                if (it is ApiResult.Error) {
                    PreferenceHelper.record(getCurrentTime() + "-TextListFragment-showListData-获取未录制列表数据失败，mCollectId=" + mCollectId + "，" + it.exception.message)
                    it.exception.printStackTrace()
                    showLoadFailed()
                }
                else if (it is ApiResult.Success<*>){
                    // Deduplicated by id, the same way as in list 3.
                    val taskDetailBean = it.data as Iterable<Detail>
                    val set = HashSet<String?>()
                    val bn = arrayListOf<Detail>()
                    taskDetailBean.forEach {
                        if (set.add(it.id)) {
                            bn.add(it)
                        }
                    }
                    AppLogger.debug("待录制获取列表数据成功:\n$bn")
                    // Example: 10 rows, 2 with neither path nor url, and 1 flagged isAgainCheck 1
                    // that has a path. This gives mHaveNotRecordSize 3, notRecordedSize 2,
                    // mRecordLength 8 and mAlreadyRecordSize 7.
                    val totalSize = bn.size
                    mHaveNotRecordSize = bn.filter {
                        (it.path.isNullOrEmpty() && it.url.isNullOrEmpty()) || it.isAgainCheck == 1
                    }.size
                    val notRecordedSize = bn.filter {
                        it.path.isNullOrEmpty() && it.url.isNullOrEmpty()
                    }.size
                    mRecordLength = totalSize - notRecordedSize
                    mAlreadyRecordSize = totalSize - mHaveNotRecordSize
                    val activity = requireActivity() as TaskDirectoryActivity
                    // The title shows the total row count in brackets.
                    activity.mBinding.titleBar.setTitleText(getString(R.string.task_directory) + "(" + totalSize + ")")
                    activity.changeTabLayoutNum(totalSize, mAlreadyRecordSize)
                    val currentTab =
                        activity.mBinding.tabTaskDir.selectedTabPosition
                    // The scroll target is found in bn with the same rule as list 3, but it is
                    // posted after 400 ms.
                    if (currentTab == 0) {
                        var position = 0
                        for (oneCache in bn) {
                            if (oneCache.path.isNullOrEmpty()) {
                                break
                            }
                            if (oneCache.isAgainCheck == 1){
                                break
                            }
                            position++
                        }
                        Handler().postDelayed({
                            smoothMoveToPosition(
                                position,
                                totalSize
                            )
                        }, 400)
                    }
                    // In this list both tabs receive all deduplicated rows.
                    mLeftList.clear()
                    mLeftList.addAll(bn)
                    mRightList.clear()
                    mRightList.addAll(bn)
                    val dataList = if (currentTab == 0) {
                        mLeftList
                    } else {
                        mRightList
                    }

                    mAudioTextList.clear()
                    mAudioTextList.addAll(dataList)
                    mTextListAdapter.setDetails(mAudioTextList)
                    // An empty tab 0 shows the task-over state; an empty tab 1 shows the empty
                    // state.
                    if (mAudioTextList.isEmpty()) {
                        if (currentTab == 0) {
                            PreferenceHelper.log(getCurrentTime() + "-TextListFragment-showListData-tab0列表数据为空")
                            showTaskOver()
                        }else{
                            PreferenceHelper.log(getCurrentTime() + "-TextListFragment-showListData-tab1列表数据为空")
                            showEmpty()
                        }
                    }else{
                        showLoadSuccess()
                    }

                    // Submit is enabled only when no row is left unrecorded or flagged. Otherwise
                    // the button shows the remaining count.
                    if (mHaveNotRecordSize == 0){
                        mFragmentBinding?.btnCommit?.setText(R.string.submit)
                        mFragmentBinding?.btnCommit?.isEnabled = true
                    }else{
                        mFragmentBinding?.btnCommit?.text  = String.format(getString(R.string.new_text_list_fragment_last),mHaveNotRecordSize)
                        mFragmentBinding?.btnCommit?.isEnabled = false
                    }
                    // Example: atLeastSubmitNumber 5, mHaveNotRecordSize 3, mAlreadyRecordSize 7.
                    // Since 5 < 10 and 3 ≠ 0, the early-submit path turns on, and
                    // showSubmitAdvanceButton enables the button because 7 ≥ 5. This overrides the
                    // disabled state set just above.
                    if (isSubmitAdvance) { //可以提前提交
                        if (atLeastSubmitNumber < (mHaveNotRecordSize + mAlreadyRecordSize) && mHaveNotRecordSize != 0) {
                            isSubmitAdvanceReally = true
                            showSubmitAdvanceButton(atLeastSubmitNumber)
                        }else{
                            isSubmitAdvanceReally = false
                        }
                    } else {
                        isSubmitAdvanceReally = false
                    }
                    PreferenceHelper.log(getCurrentTime() + "-TextListFragment-showListData-未录制列表-mCollectId=" + mCollectId + "，mHaveNotRecordSize=" + mHaveNotRecordSize + ",mAlreadyRecordSize=" + mAlreadyRecordSize + "，isSubmitAdvance=" + isSubmitAdvance + ",atLeastSubmitNumber=" + atLeastSubmitNumber)
                }


            }
        }

    }

    /**
     * Enables the early-submit text once at least i rows are done. Otherwise it shows how many
     * more are needed, e.g. i 5 with 3 done asks for 2 more.
     */
    private fun showSubmitAdvanceButton(i: Int) {
        mFragmentBinding?.let{
            if (mAlreadyRecordSize >= i) {
                it.btnCommit.setText(R.string.submit_advance)
                it.btnCommit.isEnabled = true
            } else {
                it.btnCommit.text = getString(R.string.submit_need_more, i - mAlreadyRecordSize)
                it.btnCommit.isEnabled = false
            }
        }
    }

    /**
     * Scrolls the list so that row target comes into view. Target 0 scrolls to the top. A target
     * past the last visible row either scrolls there and retries after 40 ms while more than
     * lastItem rows remain after it, or scrolls to the last row. A visible target is scrolled by
     * its child's top offset so that it sits at the top. The RecyclerView must use a
     * LinearLayoutManager because of the !! on the cast.
     */
    @Suppress("SameParameterValue")
    private fun smoothMoveToPosition(target: Int, dataListSize: Int) {
        val rv = mFragmentBinding?.rvTask ?: return
        val layoutManager = rv.layoutManager as LinearLayoutManager?
        val firstItem = layoutManager!!.findFirstVisibleItemPosition()
        val lastItem = layoutManager.findLastVisibleItemPosition()
        AppLogger.debug("smoothMoveToPosition target=$target\tfirst=$firstItem\tlast=$lastItem")
        AppLogger.debug("smoothMoveToPosition position=$target totalCount=$dataListSize")

        if (target == 0) {
            rv.smoothScrollToPosition(0)
        } else if (target > lastItem) { // 当前位置在最后一个可见位置之后
            AppLogger.debug(" 第一种可能:超出1屏的情况")
            // Example: 50 rows, target 20, lastItem 8. Since 30 > 8, the list scrolls and
            // re-checks after 40 ms until the target is no longer past the last visible row.
            if (dataListSize - target > lastItem) {
                AppLogger.debug(" 第一种可能:剩下的内容比1屏还多, position = $target")
                AppLogger.debug(" 第一种可能:剩下的内容比1屏还多, position + lastItem - 1 = " + (lastItem + target - 1))
                rv.smoothScrollToPosition(target)
                Handler().postDelayed(Runnable { smoothMoveToPosition(target, dataListSize) }, 40)
            } else {
                AppLogger.debug(" 第一种可能:划到底部, totalCount - 1 = " + (dataListSize - 1))
                rv.smoothScrollToPosition(dataListSize - 1) // 划走到最底部
            }
        } else {
            AppLogger.debug(" 第二种可能:1屏内")
            // Turns the adapter position into a child index. For example, firstItem 3 and target 5
            // give child 2. A target above the first visible row gives a negative value and no
            // scroll.
            val movePosition = target - firstItem
            if (movePosition >= 0) {
                val top = rv.getChildAt(movePosition).top
                rv.smoothScrollBy(0, top)
                AppLogger.debug("SmoothScrollBy $top")
            }
        }
    }

    /**
     * Variant scroll: a target inside the visible range is scrolled by its child's top offset,
     * checked against childCount; any other target uses smoothScrollToPosition once.
     */
    @Suppress("unused")
    private fun smoothMoveToPosition2(target: Int) {
        val rv = mFragmentBinding?.rvTask ?: return

        // 第一个可见位置
        val firstItem1 = (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // 最后一个可见的位置
        val lastItem1 = (rv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        AppLogger.debug("smoothMoveToPosition target=$target\tfirst=$firstItem1\tlast=$lastItem1")

        if (target >= firstItem1 && target <= lastItem1) {  // 跳转位置在可见范围内
            val movePosition = target - firstItem1
            AppLogger.debug(" 第二种可能:跳转位置在第一个可见位置之后movePosition=" + movePosition)
            if (movePosition >= 0 && movePosition < rv.childCount) {
                val top = rv.getChildAt(movePosition).top
                rv.smoothScrollBy(0, top)
                AppLogger.debug("SmoothScrollBy $top")
            }
        } else {
            AppLogger.debug(" 第一种可能:跳转位置在第一个可见位置之前")
            rv.smoothScrollToPosition(target)
        }
    }

    /**
     * Without a network connection, the method shows a toast, re-enables the button and stops.
     * Otherwise it reads the local detail rows, deduplicates them by id and refuses to submit
     * while any row is flagged isAgainCheck 1. It then uploads rows that lack a url and submits
     * when all are counted.
     */
    fun submit() {
        AppLogger.info("submit Method")
        if (!NetworkUtils.isConnected()) {
            PreferenceHelper.record(getCurrentTime() + "-TextListFragment-submit-提交任务，网络异常，mCollectId=" + mCollectId)
            ToastUtils.makeResToast(requireActivity(), R.string.load_failed_no_network, Toast.LENGTH_SHORT)
                .show()
            mFragmentBinding?.btnCommit.let{
                it?.isEnabled = true
            }
            return
        }

        mViewModel.getDatabaseDetailList(mCollectId).observe(viewLifecycleOwner){ t->
                val set = HashSet<String?>()
                val dbBeanList = arrayListOf<Detail>()
                t.forEach {
                    if (set.add(it.id)) {
                        dbBeanList.add(it)
                    }
                }
                val needCheckList = dbBeanList.filter {
                    it.isAgainCheck == 1
                }
                if (needCheckList.isNotEmpty()){
                    ToastUtils.makeResToast(requireActivity(), R.string.string_detect_interrupt_message, Toast.LENGTH_SHORT).show()
                    return@observe
                }
                val totalList: MutableList<Detail> = ArrayList()
                for (i in dbBeanList.indices) {
                    val dbBean = dbBeanList[i]
                    // On update or early submit only rows with a recorded path are sent; otherwise
                    // every row is.
                    if (isUpdate || isSubmitAdvance) {
                        if (!dbBean.path.isNullOrEmpty()) {
                            totalList.add(dbBean)
                        }
                    } else {
                        totalList.add(dbBean)
                    }
                }

                // 需要上传 OSS 的音频集合
                val needUploadList: MutableList<Detail> = ArrayList()
                // Rows that already have a url are counted as uploaded and are not sent again.
                for (index in totalList.indices) {
                    val audioTextBean = totalList[index]
                    if (audioTextBean.url.isNullOrEmpty()) {
                        needUploadList.add(audioTextBean)
                    }
                }

                PreferenceHelper.log(getCurrentTime() +"-TextListFragment-submit-提交任务，mCollectId=" +
                        mCollectId + "，totalList.size=" + totalList.size + ",needUploadList.size=" +
                        needUploadList.size
                )
                // Each row to upload whose path is empty or whose file is missing gets its path
                // cleared and saved. If any such row exists, a dialog shows the count, confirming
                // reloads through requestData, and nothing is uploaded.
                if (needUploadList.isNotEmpty()) {
                    var errorCount = 0
                    for (needUploadAudioTextBean in needUploadList) {
                        val audioFilePath = needUploadAudioTextBean.path
                        if (audioFilePath.isNullOrEmpty() || !File(audioFilePath).exists()) {
                            errorCount++
                            needUploadAudioTextBean.path = ""
                            mViewModel.updateDetail(needUploadAudioTextBean).observe(viewLifecycleOwner){

                            }
                        }
                    }
                    if (errorCount > 0) {
                        PreferenceHelper.record(getCurrentTime() + "-TextListFragment-有音频不存在的情况，数量为：" + errorCount + "，mCollectId=" + mCollectId)
                        XPopup.Builder(requireActivity())
                            .hasShadowBg(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm(
                                getString(R.string.dialog_default_title),
                                String.format(getString(R.string.string_video_error_count), errorCount),
                                null,
                                getString(R.string.string_i_know),
                                { requestData() },
                                null,
                                true,
                                R.layout.dialog_default
                            )
                            .show()
                        return@observe
                    }
                }
                AppLogger.debug("需要上传 OSS 的条数 " + needUploadList.size + "\t" + needUploadList)
                // Progress starts at the rows that already have a url. For example, a total of 10
                // with 4 to upload starts the popup at 6/10.
                val total = totalList.size
                val currentProgress = AtomicInteger(0)
                val manager = requireContext()
                val audioUploadPopup = XPopup.Builder(manager)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(AudioUploadPopup(requireContext()))
                    .show() as AudioUploadPopup
                currentProgress.set(total - needUploadList.size) // 初始值为总数减去需要上传的数量
                AppLogger.debug("显示上传进度对话框 " + currentProgress.get() + " " + total)

                audioUploadPopup.updateProgress(currentProgress.get(), total)
                PreferenceHelper.log(getCurrentTime() +"-TextListFragment-submit-提交任务，mCollectId=" + mCollectId + "，Progress=" + currentProgress.get() + ",total=" + total)
                // Uploads run one after another on the IO dispatcher. The first failed upload
                // dismisses the popup with a toast and ends the coroutine without submitting. Each
                // success stores the url, raises the counter and then, on the main thread, saves
                // the row and updates the popup.
                lifecycleScope.launch (Dispatchers.IO){
                    needUploadList.forEach out@ {
                        val dbAudioTextBean: Detail = it
                        val filePath = dbAudioTextBean.path ?: return@out
                        val result = mViewModel.uploadAudio(mTaskId, mCollectId, dbAudioTextBean.id, File(filePath))
                        if (result is ApiResult.Error){
                            val errorMsg: String? = if (TextUtils.isEmpty(result.errorMessage)) {
                                "null"
                            } else {
                                result.errorMessage
                            }
                            PreferenceHelper.record(getCurrentTime() +"-TextListFragment-submit-提交时，上传OSS音频发生异常，msg=" +
                                    errorMsg + "，path=" + dbAudioTextBean.path)
                            // Dispatchers.Main.invoke runs the block with withContext on the main
                            // thread, so the toast and popup calls happen on the UI thread.
                            Dispatchers.Main.invoke {
                                audioUploadPopup.dismissWith {
                                    ToastUtils.makeTextToast(requireActivity(),errorMsg, Toast.LENGTH_LONG).show()
                                }
                            }
                            return@launch
                        }else if (result is ApiResult.Success<*>){
                            val audioOSSBean = result.data as AudioOSSBean
                            val url = audioOSSBean.url ?: ""
                            dbAudioTextBean.url = url
                            val currentProgressAfter = currentProgress.incrementAndGet()
                            Dispatchers.Main.invoke {
                                mViewModel.updateDetail(dbAudioTextBean).observe(viewLifecycleOwner){
                                }
                                audioUploadPopup.updateProgress(currentProgressAfter, total)
                            }
                        }
                    }
                    // Only a successful upload raises the counter, so the submit runs only when
                    // every counted row is uploaded. For example, 6 existing plus 4 uploaded
                    // reaches 10 of 10.
                    if (total == currentProgress.get()) {
                        AppLogger.debug("音频上传 OSS 完毕 $currentProgress")
                        Dispatchers.Main.invoke {
                            // The dot flag of the task is sent with the submit request.
                            mViewModel.submitByCollectId(
                                mCollectId,mTaskId, mTask.isDot == 1
                            ).observe(viewLifecycleOwner){ result ->
                                if (result is ApiResult.Error){
                                    PreferenceHelper.record(
                                        getCurrentTime() +
                                                "-TextListFragment-submit-提交失败，mCollectId=" + mCollectId +
                                                "，errorMsg=" + result.errorMessage
                                    )
                                    audioUploadPopup.setContent(getString(R.string.string_submit_fail))
                                    audioUploadPopup.dismissWith {
                                        ToastUtils.makeResToast(
                                            requireActivity(),
                                            R.string.submit_unpass_record_toast,
                                            Toast.LENGTH_LONG
                                        ).show()
                                        // On failure the commit button is enabled again after the
                                        // dialog closes, so the user can submit once more.
                                        mFragmentBinding?.btnCommit?.isEnabled = true
                                    }
                                }else if (result is ApiResult.Success<*>) {
                                    // Success requires a non-empty list whose first SubmitBean has
                                    // resultCode 0. The popup then closes with a toast and the
                                    // host activity finishes.
                                    val data = result.data as List<SubmitBean>?
                                    if (data != null && data.isNotEmpty() && data[0].resultCode == 0) {
                                        AppLogger.debug(
                                            getCurrentTime() +
                                                    "-TextListFragment-submit-提交成功，mCollectId=" + mCollectId
                                        )
                                        audioUploadPopup.dismissWith {
                                            ToastUtils.makeTextToast(requireActivity(), getString(R.string.submit_success), Toast.LENGTH_SHORT).show()
                                            requireActivity().finish()
                                        }
                                    } else {
                                        audioUploadPopup.dismissWith {
                                            ToastUtils.makeResToast(requireActivity(), R.string.string_submit_fail, Toast.LENGTH_LONG).show()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Shows the chosen tab. mAudioTextList gets a copy, while the adapter receives the tab list
     * itself. Tab 0 scrolls to the first row that has no path or is flagged isAgainCheck 1; tab 1
     * scrolls to the top; each scroll is posted after 40 ms.
     */
    fun clickTab(currentPosition: Int) {
        val dataList = if (currentPosition == 0) {
            mLeftList
        } else {
            mRightList
        }

        mAudioTextList.clear()
        mAudioTextList.addAll(dataList)

        if (dataList.isEmpty()) {
            showEmpty()
        }else{
            showLoadSuccess()
        }


        mTextListAdapter.setDetails(dataList)
        if (currentPosition == 0) {
            var position = 0
            for (oneCache in dataList) {
                if (oneCache.path.isNullOrEmpty()) {
                    break
                }
                if (oneCache.isAgainCheck == 1){
                    break
                }
                position++
            }
            AppLogger.debug("smoothScrollIndex = " + position + ", dataList.size=" + dataList.size)
            Handler().postDelayed(Runnable {
                clickTabSmooth(
                    this@TextListFragment,
                    position,
                    dataList
                )
            }, 40)
        } else if (currentPosition == 1) {
            Handler().postDelayed(Runnable {
                smoothMoveToPosition(
                    0,
                    dataList.size
                )
            }, 40)
        }
    }


    /**
     * Returns the list RecyclerView as the content view for BaseViewBindingFragment, or null once
     * the binding is gone.
     */
    override fun getContentView(): View? {
        return mFragmentBinding?.rvTask
    }

    /**
     * Finishes the host activity only when request code 21528 returns result code 21529 with
     * NEED_FINISH set to true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppLogger.debug("textListFragment requestCode=$requestCode resultCode=$resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 21528) {
            if (resultCode == 21529) { //需要退出录制
                if (data?.getBooleanExtra("NEED_FINISH", false) == true) {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Closes the noise popup so it does not stay open while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        dismissDialog()
    }

    /**
     * Reloads the collect detail and the list on every resume, including the first one after
     * onViewCreated.
     */
    override fun onResume() {
        super.onResume()

        AppLogger.error("onResume()执行了")
        requestData()
    }

    /**
     * The order matters: getIntentData sets mComeFrom before the adapter is built with it, and
     * initView needs the host activity and the binding. The item listener is attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.debug("onCreateView()")
        getIntentData()
        mTextListAdapter = TaskDirectoryAdapter(mComeFrom)
        initView()
        mFragmentBinding?.rvTask?.let {
            it.adapter = mTextListAdapter
        }
        mTextListAdapter.setOnItemClickListener(tvItemListener)
    }



}
