/*
 * Shows the image-collection records of one task in a RecyclerView, keeps the submit button's
 * enabled state and label in step with how many records are finished, and runs the whole submit
 * flow. Arguments are read in onViewCreated, and onResume then calls requestData; the ids,
 * mComeFrom and mTaskDetail therefore exist before the first load. Each successful load fills the
 * adapter, chooses the empty, over or loaded state, sets the button text and pushes tab counts to
 * the host TaskDirectoryActivity. A button press goes through submit, which may ask the user to
 * confirm, and then trueSubmit. trueSubmit uploads pending pictures to OSS in parallel, then sends
 * one batch update and finally calls submitTask.
 */
package com.braravio.datafactory.home.ui

import app.adapter2.ImageDetailAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.IMAGE_OSS_NO
import com.braravio.datafactory.bean.IMAGE_OSS_YES
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.bean.ImageUploadReq
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.bean.UploadCollectionBatchRequest
import com.braravio.datafactory.databinding.TaskListFragmentBinding
import com.braravio.datafactory.view.xpopup.AudioUploadPopup
import com.braravio.datafactory.view.xpopup.TaskUploadErrorPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import app.network.ApiResult
import app.collect.oss.OssUploader
import app.collect.oss.OssUploader.UploadCallback
import com.jakewharton.rxbinding3.view.clicks
import toast.ToastUtils
import user.UserManager
import app.collect.util.ImageUtils
import app.collect.util.PreferenceHelper
import app.collect.util.UiUtils
import app.collect.util.UploadPathBuilder
import app.home.viewmodel.ImageListViewModel
import app.home.viewmodel.ImageListViewModelFactory
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 图片采集列表页面
 */
class ImageListFragment : BaseViewBindingFragment<TaskListFragmentBinding>() {
    companion object {
        /**
         * Writes the collect id, the come-from value and the parcelable task detail under the same
         * keys that getIntentData reads back, so both places must change together.
         */
        fun newInstance(mCollectId : String, comeFrom: Int, taskDetail: TaskDetailResp) = ImageListFragment().apply {
            arguments = Bundle().apply {
                putString("COLLECT_ID", mCollectId)
                putInt("COME_FROM", comeFrom)
                putParcelable("INTENT_TASK_DETAIL", taskDetail)
            }
        }
    }

    /**
     * The view model is created through the factory and scoped to this fragment; every call on it
     * returns a LiveData that is observed with viewLifecycleOwner, so results stop arriving once
     * the view is destroyed.
     */
    private val mViewModel by viewModels<ImageListViewModel> { ImageListViewModelFactory }
    /**
     * A single adapter instance lives for the whole fragment; requestData replaces its content
     * through setImageDetails on each reload instead of creating a new adapter.
     */
    private val mAdapter: ImageDetailAdapter = ImageDetailAdapter()
    private val mFragmentBinding get() = binding
    private var mTaskId = "" //任务ID
    private var mCollectId = "" //采集ID
    lateinit var mTaskDetail: TaskDetailResp
    /**
     * Defaults to 1 when the argument is absent. Values 1 and 2 take one branch throughout the
     * class, and all other values take the other; 3 and 4 only change a label in requestData.
     */
    private var mComeFrom = 1
    /**
     * Set together with mToPosition by smoothMoveToPosition, only when the target lies beyond the
     * last visible row.
     */
    private var mShouldScroll = false
    private var mToPosition: Int = 0
    /**
     * Number of loaded records whose overStatus is not 0, computed in requestData; clickTab(0)
     * scrolls to this index. For example, 10 records with 3 at overStatus 0 give 7.
     */
    private var mAlreadyRecordSize = 0


    /**
     * Fills the id fields from the arguments. A missing collect id becomes "", a missing detail
     * becomes an empty TaskDetailResp, and a null task id becomes "0".
     */
    private fun getIntentData() {
        arguments?.let {
            mCollectId = it.getString("COLLECT_ID") ?: ""
            mComeFrom = it.getInt("COME_FROM", 1)
            mTaskDetail = it.getParcelable("INTENT_TASK_DETAIL") ?: TaskDetailResp()
            mTaskId = mTaskDetail.id ?: "0"
        }
        Logger.e("arguments = $arguments")
    }

    private fun requestData() {
        Logger.e("requestData()")
        // Called from every onResume, so each return to the page registers a fresh observer and
        // reloads the list.
        mViewModel.getImageList(mTaskId, mCollectId, mComeFrom)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        val size = result.data.list.size
                        val count = result.data.list.count { it.overStatus == 0 }
                        // size minus the records with overStatus 0. For example, 10 records with 4
                        // at overStatus 0 give 6 for later tab scrolling.
                        mAlreadyRecordSize = size - count
                        //填充任务列表
                        val taskList = result.data.list
                        Logger.d("查询列表 $taskList")
                        // An empty list shows the task-over state when mComeFrom is 1 and the
                        // plain empty state otherwise; the button and tab updates below still run.
                        if (taskList.isEmpty()) {
                            if (mComeFrom == 1) {
                                showTaskOver()
                            } else {
                                showEmpty()
                            }
                        } else {
                            showLoadSuccess()
                            mAdapter.setImageDetails(taskList)
                        }
                        // With allSubmit 0 and mComeFrom 1 or 2, the button depends on
                        // minSubmitNum. needUpload takes allList's size minus the overStatus-0
                        // count taken from list. For example, allList 10, count 3 and minSubmitNum
                        // 5 give needUpload 7: the button is enabled and labelled submit_advance
                        // because 7 is not 10.
                        if (mTaskDetail.allSubmit == 0 && (mComeFrom == 1 || mComeFrom == 2)) {
                            val needUpload = result.data.allList.size - count
                            val needSubmitNum: Int = mTaskDetail.minSubmitNum ?: 0
                            if (needUpload >= needSubmitNum) {
                                mFragmentBinding?.btnCommit?.let {
                                    it.isEnabled = true
                                    // Only when no record has overStatus 0 does the label read
                                    // submit; submit() tells the two enabled labels apart by their
                                    // text.
                                    if (needUpload == result.data.allList.size) {
                                        it.setText(R.string.submit)
                                    } else {
                                        it.setText(R.string.submit_advance)
                                    }
                                }
                            } else {
                                // Not enough records yet: the button is disabled and the label
                                // shows the shortfall. For example, minSubmitNum 8 with needUpload
                                // 7 shows 1.
                                mFragmentBinding?.btnCommit?.let {
                                    it.isEnabled = false
                                    it.setText(
                                        UiUtils.getAppContext().getString(R.string.submit_need_more,
                                            (mTaskDetail.minSubmitNum ?: 0) - needUpload))
                                }
                            }
                        } else {
                            // In every other case the gate is notEndNum from the server: any
                            // positive value disables the button. The label format differs for
                            // mComeFrom 3 or 4.
                            if (result.data.notEndNum > 0) {
                                mFragmentBinding?.btnCommit?.isEnabled = false
                                mFragmentBinding?.btnCommit?.let{
                                    val formatImageList = if (mComeFrom == 4 || mComeFrom == 3) {
                                        getString(R.string.unpass_remain_un_record)
                                    }else{
                                        getString(R.string.imagelist_notend_num)
                                    }
                                    val format = String.format(formatImageList, result.data.notEndNum)
                                    it.setText(format)
                                }
                            } else {
                                mFragmentBinding?.btnCommit?.isEnabled = true
                                mFragmentBinding?.btnCommit?.setText(R.string.submit)
                            }
                        }

                        // Tab counts come from allList, not from list, so they cover every record
                        // even when list is filtered.
                        val taskList2 = result.data.allList
                        if (mComeFrom == 1 || mComeFrom == 2) {
                            (activity)?.let { fragmentActivity ->
                                val allTaskCount = taskList2.size
                                // For mComeFrom 1 or 2, the second tab count is the records whose
                                // overStatus is not 0. The cast below throws if the host activity
                                // is not a TaskDirectoryActivity.
                                val unEndCount = taskList2.count { it.overStatus != 0 }
                                (fragmentActivity as TaskDirectoryActivity).changeTabLayoutNum(allTaskCount, unEndCount)
                            }
                        } else {
                            (activity)?.let { fragmentActivity ->
                                val unPassTaskCount = taskList2.count { it.status == 2 }
                                // The other come-from values report three counts: status 2, status
                                // 2 with overStatus not 0, and status 0.
                                val unPassUnRecordTaskCount =
                                    taskList2.count { it.status == 2 && it.overStatus != 0 }
                                val abandonTaskCount = taskList2.count { it.status == 0 }
                                (fragmentActivity as TaskDirectoryActivity).changeTabLayoutNumForUnPass(
                                    unPassTaskCount,
                                    unPassUnRecordTaskCount,
                                    abandonTaskCount
                                )
                            }

                        }
                    }
                    else -> {
                        // Any result that is not Success, including errors, shows the failed-load
                        // state and leaves the button untouched.
                        showLoadFailed()
                    }
                }
            }
    }


    /**
     * Scrolls so that position ends at the top of the list, choosing a method by where the target
     * sits relative to the attached children.
     */
    private fun smoothMoveToPosition(position: Int) {
        Logger.d("smoothMoveToPosition $position")
        mFragmentBinding?.rvTask?.let { recyclerView ->
            //获取当前可见范围的第一项position
            val firstItem: Int = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
            //获取当前可见范围的最后一项position
            val lastItem: Int =
                recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
            Logger.d("first=$firstItem last=$lastItem")
            // 跳转位置小于第一个可见项
            if (position < firstItem) {
                Logger.d(" 第一种可能:跳转位置在第一个可见位置之前")
                // 移动到指定位置
                recyclerView.smoothScrollToPosition(position)
            } else if (position <= lastItem) {
                // 跳转位置在第一个可见项之后，且在【最后一项】之前
                // position在当前窗口，则使用smoothScrollBy来滑动recyclerView
                Logger.d(" 第二种可能:跳转位置在第一个可见位置之后")
                // The target is on screen, so its child index is its offset from the first visible
                // item. For example, firstItem 4 and position 6 scroll by the top of child 2.
                val movePosition = position - firstItem
                // Guards getChildAt against an index outside the attached children, which would
                // return null.
                if (movePosition >= 0 && movePosition < recyclerView.childCount) {
                    val top = recyclerView.getChildAt(movePosition).top
                    // smoothScrollToPosition不会有效果，此时调用smoothScrollBy来滑动到指定位置
                    recyclerView.smoothScrollBy(0, top)
                    Logger.d("SmoothScrollBy $top")
                }
            } else if (position > lastItem) {
                Logger.d("第三种可能:跳转位置在最后可见项之后")
                // 如果要跳转的位置在最后可见项之后，先调用smoothScrollToPosition(position)，并记录目标位置
                recyclerView.smoothScrollToPosition(position)
                // For a target below the window, smoothScrollToPosition only brings the row into
                // view; it does not pin it to the top, and these two fields record the target.
                mToPosition = position
                mShouldScroll = true
            }
        }
    }

    /**
     * Which path runs is decided by comparing the button's current text with the submit_advance
     * string, so the labels set in requestData act as state.
     */
    private fun submit() {
        val tvText = mFragmentBinding?.btnCommit?.text
        if (tvText == getString(R.string.submit_advance)) {
            //待采集判断提前提交
            if (mTaskDetail.allSubmit == 0 && (mComeFrom == 1 || mComeFrom == 2)) {
                // 先查询未完成的列表，有未完成的就告诉用户有多少张没答完
                // 没有就照常走上传逻辑
                val loadingDialog = UiUtils.showLoadingPopup(requireContext())
                // Early submission: the records not yet finished are fetched first, and the
                // loading popup is dismissed whatever the result.
                mViewModel.getNotOverList(mCollectId)
                    .observe(viewLifecycleOwner) { result ->
                        loadingDialog?.dismiss()
                        when (result) {
                            is ApiResult.Success -> {
                                val unRecordList = result.data
                                val unRecordSize = unRecordList.size
                                // With no unfinished records, upload starts at once. Otherwise a
                                // confirm dialog shows the count, and only its confirm action
                                // calls trueSubmit. A non-Success result does nothing.
                                if (unRecordSize == 0) {
                                    trueSubmit()
                                } else {
                                    XPopup.Builder(requireContext())
                                        .dismissOnTouchOutside(false)
                                        .asConfirm(
                                            "",
                                            String.format(getString(R.string.submit_advance_dialog_content),
                                                unRecordSize),
                                            null,
                                            null,
                                            { trueSubmit() },
                                            null,
                                            true,
                                            R.layout.dialog_default
                                        )
                                        .show()
                                }
                            }
                            else -> {}
                        }
                    }
            } else {
                trueSubmit()
            }
        } else {
            trueSubmit()
        }
    }


    /**
     * 提交本次任务
     */
    fun submitTask(loadingDialog: BasePopupView?) {
        // Final submission, called after the uploads or when nothing needs uploading. The popup
        // passed in is dismissed after any result.
        mViewModel.submitTask(mTaskId, mCollectId)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // For mComeFrom 1 or 2, success stores a per-user preference flag and
                        // closes the activity without a toast; the other values show a success
                        // toast first.
                        if (mComeFrom == 1 || mComeFrom == 2) {
                            context?.let {
                                val userInfo = UserManager.getInstance().getUserInfo()
                                // The key appends the user id to a fixed prefix, so each user has
                                // a separate flag.
                                val spKey = "First_Open_WeChatQRCodeActivity" + userInfo?.id
                                PreferenceHelper.getInstance().put(spKey, true)
                                requireActivity().finish()
                            }
                            }else {
                            ToastUtils.makeText(
                                requireActivity(),
                                getString(R.string.new_text_list_fragment_upload_success),
                                Toast.LENGTH_SHORT
                            ).show()
                            requireActivity().finish()
                        }
                    }
                    is ApiResult.Error -> {
                        // On error, the toast shows the server message and the activity stays
                        // open, so the user can press submit again.
                        ToastUtils.makeText(requireActivity(), result.errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
                loadingDialog?.dismiss()
            }
    }

    /**
     * 真的提交任务
     */
    fun trueSubmit() {
        // These locals are shared with the upload callbacks below. startProgress is atomic because
        // increments come from callback threads, and uploadSuccess only ever flips from true to
        // false.
        var uploadSuccess = true
        var uploadPopup: AudioUploadPopup? = null
        val startProgress = AtomicInteger(0)
        val loadingDialog = UiUtils.showLoadingPopup(requireContext())
        // The whole flow runs on Dispatchers.Default; popup and LiveData work switches to Main
        // through withContext or launch(Dispatchers.Main).
        lifecycleScope.launch(Dispatchers.Default) {
            //1、获取OSS上传list
            val ossList =
                mViewModel.getImages(mCollectId, 10)
            // Nothing is returned, so the batch update is skipped and the task is submitted
            // directly on the main thread.
            if (ossList.isEmpty()) {
                //没有需要上传的图片，直接提交
                withContext(Dispatchers.Main) {
                    loadingDialog?.dismiss()
                    submitTask(loadingDialog)
                }
            } else {
                //弹出上传进度条弹窗
                val total = ossList.count {
                    it.pictureUserCollectionList.count { pictureUserCollectionList -> pictureUserCollectionList.ossStatus == IMAGE_OSS_NO } > 0
                }
                withContext(Dispatchers.Main) {
                    loadingDialog?.dismiss()
                    // The progress popup is shown only while the fragment has a context; otherwise
                    // uploadPopup stays null and every later call on it does nothing.
                    context?.let {
                        uploadPopup =
                            XPopup.Builder(it).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                .asCustom(AudioUploadPopup(it)).show() as AudioUploadPopup
                        startProgress.set(0)
                        Logger.d("显示上传进度对话框 ${startProgress.get()} $total")
                        uploadPopup?.updateProgress(startProgress.get(), total)
                    }

                }
                //2、图片OSS上传
                coroutineScope {
                    ossList.forEach { ossInputModel ->
                        ossInputModel.pictureUserCollectionList.forEach { pictureUserCollectionList ->
                            if (pictureUserCollectionList.ossStatus == IMAGE_OSS_NO) { // 图片未上传
                                Logger.d("OSS 需要上传 ${pictureUserCollectionList}")
                                val sourceFilePath = pictureUserCollectionList.localFilePath
                                // Replaces the extension with .png, so "/x/img.jpg" becomes
                                // "/x/img.png". A path with no '.' makes lastIndexOf return -1,
                                // and substring then throws.
                                val localFilePath = sourceFilePath.substring(0, sourceFilePath.lastIndexOf(".")) + ".png"
                                ImageUtils.saveBitmapAsPng(
                                    sourceFilePath,
                                    localFilePath
                                )
                                val file = File(localFilePath)
                                // The object key combines the task, the collect id, the record id
                                // ("" when null) and the png file name; onSuccess stores it as
                                // imageUrl.
                                val ossObjectKey = UploadPathBuilder.buildPicturePath(
                                    mTaskId,
                                    mCollectId,
                                    ossInputModel.id?:"",
                                    file.name,
                                )
                                // Each pending picture gets its own IO coroutine, so pictures of
                                // all records upload at the same time.
                                launch(Dispatchers.IO) {
                                    OssUploader.getInstance().upload(ossObjectKey,
                                        file,
                                        object : UploadCallback {
                                            override fun onFailure(e: Exception?) {
                                                e?.printStackTrace()
                                                // This launch resolves to the enclosing IO
                                                // coroutine's scope, so the surrounding
                                                // coroutineScope also waits for it.
                                                launch(Dispatchers.Main) {
                                                    uploadPopup?.dismiss()
                                                }
                                                // A failure also sets IMAGE_OSS_YES, so the any{IMAGE_OSS_NO} check for
                                                // sibling pictures of this record does not wait on
                                                // this one. uploadSuccess = false routes the run to
                                                // the retry popup instead of the batch update.
                                                synchronized(ossInputModel) {
                                                    pictureUserCollectionList.ossStatus = IMAGE_OSS_YES
                                                }
                                                // A single failed picture is enough to send the
                                                // whole run to the retry popup in step 3; later
                                                // successes do not reset it.
                                                uploadSuccess = false
                                                Logger.d("OSS上传失败")
                                            }

                                            override fun onSuccess() {
                                                // Only the object key is stored, not a full address;
                                                // step 4 sends this value as imageUrl.
                                                pictureUserCollectionList.imageUrl = ossObjectKey
                                                Logger.d("OSS上传成功 ")
                                                // The converted copy is deleted only when it is a
                                                // separate file. When the source was already a .png,
                                                // both paths are equal and the original stays.
                                                if (localFilePath != sourceFilePath && file.exists()) file.delete()
                                                // Progress moves once per record, only when none of
                                                // its pictures is still IMAGE_OSS_NO. In the example, A
                                                // advances the bar after its second picture
                                                // finishes, not after its first.
                                                val isUpload = synchronized(ossInputModel) {
                                                    pictureUserCollectionList.ossStatus = IMAGE_OSS_YES
                                                    ossInputModel.pictureUserCollectionList.any { it.ossStatus == IMAGE_OSS_NO }
                                                }
                                                // 单条记录只要有一个文件未上传就全部不算为上传 结束此条记录
                                                if (!isUpload) {
                                                    launch(Dispatchers.Main) {
                                                        Logger.e("startProgress=${startProgress.get()}\ttoal=$total")
                                                        uploadPopup?.updateProgress(
                                                            startProgress.incrementAndGet(),
                                                            total
                                                        )
                                                    }
                                                }
                                            }
                                        })
                                }
                            }
                        }
                    }
                }
                //3、如果有OSS上传失败的则弹出窗口，然后重试
                if (!uploadSuccess) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            loadingDialog?.dismiss()
                            XPopup.Builder(it).asCustom(TaskUploadErrorPopup(it,
                                "errorMessage- OSS上传失败") {
                                trueSubmit()
                            }).show()
                        }
                    }
                    return@launch
                } else {
                    // Step 4 runs on Main because it observes LiveData. Every record from
                    // getImages goes into the batch, including those that had nothing to upload.
                    withContext(Dispatchers.Main) {
                        //4、批量更新上传状态
                        val batchItems = ArrayList<ImageUploadReq>()
                        ossList.forEach {
                            batchItems.add(
                                ImageUploadReq(
                                    taskId = it.taskId,
                                    collectId = it.collectId,
                                    subTaskId = it.id?:"",
                                    presentStatus = it.status.toString(),
                                    imageCollectUrlUploadList = ArrayList<ImageUploadReq.ImageCollectUrlUpload>().apply {
                                        it.pictureUserCollectionList.forEach {
                                            this.add(ImageUploadReq.ImageCollectUrlUpload(
                                                imageUrl = it.imageUrl
                                            ))
                                        }
                                    },
                                    questionAnswerList = ArrayList<ImageTaskResp.PictureQuestion>().apply {
                                        it.questionList.forEach {
                                            this.add(ImageTaskResp.PictureQuestion(
                                                answer = it.answer,
                                                id = it.id,
                                                name = it.name
                                            ))
                                        }
                                    }
                                )
                            )
                        }
                        val request = UploadCollectionBatchRequest(
                            taskId = mTaskId,
                            collectId = mCollectId,
                            pictureUploadDTOList = batchItems
                        )
                        // The batch must succeed before submitTask runs; on failure a toast is
                        // shown and the user has to press submit again.
                        mViewModel.uploadCollectionBatch(request)
                            .observe(viewLifecycleOwner) { uploadResult ->
                                when (uploadResult) {
                                    is ApiResult.Success -> {
                                        //5、批量更新成功再提交
                                        Logger.e("批量提交成功")
                                        submitTask(loadingDialog)
                                        uploadPopup?.dismiss()
                                        loadingDialog?.dismiss()
                                    }
                                    else -> {
                                        ToastUtils.makeText(
                                            requireActivity(),
                                            getString(R.string.upload_more_error),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        uploadPopup?.dismiss()
                                        loadingDialog?.dismiss()
                                    }
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * 导航标签被点击
     */
    fun clickTab(index: Int) {
        // Index 0 scrolls to the first record past the mAlreadyRecordSize count and index 1 to the
        // top; other indices do nothing. The 40 ms delay posts the scroll to this thread's looper
        // so it runs after the current work.
        when (index) {
            0 -> {
                Handler().postDelayed({
                    smoothMoveToPosition(mAlreadyRecordSize)
                }, 40)
            }
            1 -> {
                Handler().postDelayed({
                    smoothMoveToPosition(0)
                }, 40)
            }
        }

    }

    /**
     * Gives the base class the RecyclerView as the content view; this is null while the binding
     * does not exist.
     */
    override fun getContentView(): View? {
        return mFragmentBinding?.rvTask
    }

    /**
     * 滚动条自动滚动到指定位置
     */
    fun moveToPosition(recyclerView: RecyclerView, position: Int) {
        // 获取第一个项目和最后一个项目的位置
        val layoutManager = recyclerView.layoutManager
        // Works only with a LinearLayoutManager, because it needs the first and last visible
        // positions; with other managers nothing happens.
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            if (position < firstVisibleItem || position > lastVisibleItem) {
                // 滚动到指定列表项
                recyclerView.smoothScrollToPosition(position)
            } else { // 部分可见时使用 smoothScrollBy 方法
                // The target is visible, so its child index is position minus the first visible
                // item. For example, first 3 and position 5 scroll by child 2's top.
                val top: Int = recyclerView.getChildAt(position - firstVisibleItem).top
                recyclerView.smoothScrollBy(0, top)
            }
        }
    }

    /**
     * 收到需要结束的结果时，结束此页面
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("textListFragment requestCode=$requestCode resultCode=$resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request/result pair with NEED_FINISH set to true closes the host activity;
        // every other result is ignored.
        if (requestCode == 21528 && resultCode == 21529) {
            if (data != null) {
                if (data.getBooleanExtra("NEED_FINISH", false)) {
                    (activity)?.finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list, the button and the tab counts after ImageTakeActivity
        // or any other screen returns.
        requestData()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before requestData runs from onResume and before the click
        // handlers use mTaskId, mCollectId or mTaskDetail.
        getIntentData()
        mFragmentBinding?.let {
            // throttleFirst lets only the first click in each one-second window through, so a
            // double tap starts submit once.
            it.btnCommit.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    submit()
                }
            // A tapped item opens ImageTakeActivity with the task and collect ids, the tapped
            // item, mComeFrom and the task detail.
            mAdapter.itemOnClickListener = { pictureUserCollection ->
                ImageTakeActivity.start(
                    requireContext(),
                    mTaskId,
                    mCollectId,
                    pictureUserCollection, // 点击的列表项
                    mComeFrom,
                    mTaskDetail
                )
            }
            it.rvTask.adapter = mAdapter
        }
    }

}
