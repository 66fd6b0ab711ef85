/*
 * Collects images and question answers for one image-collection item of a task. Intent extras
 * supply the collect, task and detail ids plus the task detail, whose orientation and resolution
 * rules every shot or picked image must pass. A passing image is copied into app storage,
 * optionally cropped by EnhanceCropActivity, stored as a local record through the view model, and
 * the screen then reloads from the stored detail. requestData (run on every resume) rebuilds the
 * upload list, samples and answers from that detail, onPause writes the answers back, and submit
 * checks counts, rejected items and answers before uploading and marking the detail finished.
 */
package com.braravio.datafactory.home.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ImageUploadAdapter
import app.adapter2.QuestionAdapter
import app.adapter2.SampleAdapter
import app.collect.util.isNetConnected
import app.home.viewmodel.ImageTakeViewModel
import app.home.viewmodel.SecondViewModelFactory
import log.Logger
import app.mime.FileType
import com.tbruyelle.rxpermissions2.RxPermissions
import app.picker.PickerConfigBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import com.qingmei2.rximagepicker.core.RxImagePicker
import toast.ToastUtils
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.IMAGE_OSS_NO
import com.braravio.datafactory.bean.ImageTaskResp.PictureQuestion
import com.braravio.datafactory.bean.ImageTaskResp.PictureUserCollection
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.databinding.ActivityImageTakeBinding
import com.braravio.datafactory.view.xpopup.ImageTakePhotoPopup
import com.braravio.datafactory.view.xpopup.LoadingPopup
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.selnerel.crop.EnhanceCropActivity
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.UUID
import kotlin.math.min

/**
 * Shared by the startActivityForResult call in onPickUriSuccess and the matching branch in
 * onActivityResult.
 */
const val CROP_IMAGE_REQUEST_CODE = 430

class ImageTakeActivity : BaseViewBindingActivity<ActivityImageTakeBinding>() {


    companion object {
        /**
         * Puts all six values into extras, which getIntentData reads back under the same keys;
         * taskDetail travels as a Parcelable.
         */
        fun start(
            context: Context,
            taskId: String,
            collectId: String,
            imageDetailId: String,
            comeFrom: Int,
            taskDetail: TaskDetailResp
        ) {
            val intent = Intent(context, ImageTakeActivity::class.java)
            intent.putExtra("COLLECT_ID", collectId)
            intent.putExtra("task_id", taskId)
            intent.putExtra("INTENT_IMAGE_DETAIL_ID", imageDetailId)
            intent.putExtra("COME_FROM", comeFrom)
            intent.putExtra("INTENT_TASK_DETAIL", taskDetail)
            context.startActivity(intent)
        }
    }

    /**
     * Created in onCreate before initView, so the camera and gallery handlers it serves can rely
     * on it.
     */
    private lateinit var defaultImagePicker: SystemImagePicker

    private val mViewModel: ImageTakeViewModel by viewModels { SecondViewModelFactory }

    private val mSampleAdapter = SampleAdapter(this)
    private val mUploadAdapter = ImageUploadAdapter(this)
    /**
     * Runs when the question adapter reports a changed answer. It loads the stored detail and
     * copies the answer onto every question with the same name. It then stores overStatus and the
     * detail, and rebuilds mAnswerMap from the stored questions so submit sees the latest answers.
     */
    private val answerChangeListener = { question: PictureQuestion ->
        mViewModel.getImageDetail(mCollectId, imageDetailId).observe(this) {
            it.questionList.filter { o -> o.name == question.name }.forEach { o ->
                o.answer = question.answer
                // For example, a detail in status 2 gives every changed question status 3; in any
                // other status the question keeps the status the adapter sent.
                o.status = if (it.status == 2) {
                    3
                } else {
                    question.status
                }
            }
            Logger.w("${it.status}更新数据库$it")
            mViewModel.updateOverStatus(it)
            mViewModel.updateDetail(it)
            // mAnswerMap is keyed by question name, so when two questions share a name, the later
            // one replaces the earlier.
            mAnswerMap.clear()
            if (it.questionList.isNotEmpty()) {
                it.questionList.forEach { o ->
                    mAnswerMap[o.name] = o
                }
            }
        }

    }

    private val mQuestionAdapter = QuestionAdapter(this, answerChangeListener)
    /**
     * Status of the detail from the last requestData, -1 until the first load; it is passed to
     * both adapters, the image viewer and the upload.
     */
    private var currentStatus = -1
    /**
     * requestData replaces this with a new list on every load, so new records are added to
     * whichever list instance is current.
     */
    private var mImageUploadList = arrayListOf<PictureUserCollection>()
    /**
     * A linked map keeps questions in their loaded order. Submit requires its size to equal
     * mQuestionList's, so two questions sharing a name make that check fail.
     */
    private val mAnswerMap = linkedMapOf<String, PictureQuestion>()
    private val mQuestionList = ArrayList<PictureQuestion>()
    var mCollectId = ""
    var mTaskId = ""
    var imageDetailId = ""

    //需要收集数量限制
    private var mCollectionNum = 0
    /**
     * Orientation rule for onPickUriSuccess: 0 checks size only, 1 requires landscape, 2 portrait,
     * 3 square. getIntentData forces it to 0 when the exact-size rule applies.
     */
    private var imageOrientation = 0
    /**
     * Parsed from the "WxH" resolution string, for example "1920x1080" gives 1920 and 1080.
     * Without a resolution both stay 0, and every size check then passes.
     */
    private var imageResolutionWidth = 0
    private var imageResolutionHeight = 0
    /**
     * True when resolutionType is 2. Images are then sent through the cropper at the target size,
     * and only one image is picked at a time.
     */
    private var isMustEquals = false
    /**
     * Pre-crop copy, remembered so onActivityResult can delete it whether the crop succeeds or
     * not.
     */
    private var mCropSourceFile: File? = null

    /**
     * 进入来源
     */
    var mComeFrom = 0
    private lateinit var mTaskDetail: TaskDetailResp

    private fun getIntentData() {
        intent.getStringExtra("COLLECT_ID")?.let {
            mCollectId = it
        }
        intent.getStringExtra("task_id")?.let {
            mTaskId = it
        }
        intent.getStringExtra("INTENT_IMAGE_DETAIL_ID")?.let {
            imageDetailId = it
        }
        mComeFrom = intent.getIntExtra("COME_FROM", 0)

        // Falls back to an empty TaskDetailResp when the extra is absent, so the fields below read
        // its defaults.
        mTaskDetail = intent.getParcelableExtra("INTENT_TASK_DETAIL") ?: TaskDetailResp()
        imageOrientation = mTaskDetail.imageOrientation ?: 0
        mTaskDetail.imageResolution?.let {
            if (it.isNotEmpty()) {
                // Expects exactly the form WxH with integer parts on both sides of the "x".
                imageResolutionWidth = it.split("x")[0].toInt()
                imageResolutionHeight = it.split("x")[1].toInt()
            }

        }
        isMustEquals = mTaskDetail.resolutionType == 2
        // With exact size required, the orientation branches are skipped by using 0. The square
        // case is still recognised later because onPickUriSuccess reads
        // mTaskDetail.imageOrientation directly.
        if (isMustEquals) {
            imageOrientation = 0
        }
    }

    private fun initView() {
        mBinding.titleBar.setOnLeftClickListener { finish() }
        mBinding.rvSampleImage.run {
            layoutManager = GridLayoutManager(this@ImageTakeActivity, 3)
            adapter = mSampleAdapter
        }

        mBinding.rvQuestions.run {
            layoutManager = LinearLayoutManager(this@ImageTakeActivity, RecyclerView.VERTICAL, false)
            adapter = mQuestionAdapter
        }

        mBinding.rvUploadImage.run {
            layoutManager = GridLayoutManager(this@ImageTakeActivity, 3)
            adapter = mUploadAdapter
        }
        // The photo dialog opens only when storage read, storage write and camera are all granted.
        // If any one is denied, a toast points the user to settings.
        mUploadAdapter.onShowTakePhotoDialog = {
            RxPermissions(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).observeOn(AndroidSchedulers.mainThread()).doOnNext { all ->
                if (all) {
                    showTakePhotoDialog()
                } else {
                    ToastUtils.makeText(this, R.string.permission_setting_toast, Toast.LENGTH_SHORT)
                        .show()
                }

            }.subscribe()


        }
        // Tapping an uploaded image opens ImageShowActivity with the current status and task
        // detail.
        mUploadAdapter.onShowMultipleDialog = {
            ImageShowActivity.start(
                this,
                it,
                mCollectId,
                imageDetailId,
                currentStatus,
                mTaskDetail
            )
        }

        mBinding.btnSubmit.setOnClickListener {

            // Submit checks, in order: enough images, no rejected image (status 2), complete
            // answers, no answer in status 2, a network connection. Only then does it upload.
            if (mImageUploadList.size < mCollectionNum) {
                ToastUtils.makeText(this, getString(R.string.image_upload_less_min), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // return@setOnClickListener inside forEach leaves the whole click handler, not just
            // this loop.
            mImageUploadList.forEach { p ->
                if (p.status == 2) {
                    ToastUtils.makeText(this, getString(R.string.image_upload_have_unpass), Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
            }
            Logger.i("界面答案： $mAnswerMap  问题列表： $mQuestionList")

            // Every question needs a non-empty answer list with no blank entries. For example,
            // ["A", " "] fails because " " is blank.
            if (mAnswerMap.size == mQuestionList.size && mQuestionList.all {
                    !it.answer.isNullOrEmpty() && it.answer?.any { o ->
                        o.isBlank()
                    } != true
                }) {
                // A second pass over the map's entries, which also rejects any answered question
                // whose status is 2.
                mAnswerMap.values.forEach {
                    if (it.answer.isNullOrEmpty()) {
                        //提交失败
                        ToastUtils.makeText(this, getString(R.string.image_upload_question_not_over), Toast.LENGTH_SHORT)
                            .show()
                        return@setOnClickListener
                    }
                    it.answer?.forEach { a ->
                        if (a.isEmpty()) {
                            //提交失败
                            ToastUtils.makeText(
                                this,
                                getString(R.string.image_upload_question_not_over),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            return@setOnClickListener
                        }
                    }
                    if (it.status == 2) {
                        //提交失败
                        ToastUtils.makeText(
                            this,
                            getString(R.string.please_modify_question_answer_from_unpass),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        return@setOnClickListener
                    }
                }
                if (!isNetConnected()) {
                    ToastUtils.makeText(this, getString(R.string.please_conn_net), Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                // Modal loading popup that neither back nor an outside tap can close; it is
                // dismissed when the upload reports back.
                val loadingPop = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(LoadingPopup(this).setTitle(getString(R.string.submitting)))
                    .show()
                mViewModel.uploadDetail(
                    mTaskId,
                    mCollectId,
                    imageDetailId,
                    imageDetailId,
                    currentStatus.toString(),
                    mAnswerMap
                )
                    .observe(this) { b ->
                        ToastUtils.makeText(
                            this,
                            getString(if (b) R.string.new_text_list_fragment_upload_success else R.string.new_text_list_fragment_upload_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                        loadingPop.dismiss()
                        // On success the stored detail gets the current answers and overStatus 1,
                        // and the screen closes. On failure only the toast appears and the screen
                        // stays open.
                        if (b) {
                            mViewModel.getImageDetail(mCollectId, imageDetailId)
                                .observe(this) {
                                    val newDetail =
                                        it.copy(questionList = ArrayList(mAnswerMap.values), overStatus = 1)
                                    mViewModel.updateDetail(newDetail)
                                    finish()
                                }
                        }

                    }
            } else {
                //提交失败
                ToastUtils.makeText(this, getString(R.string.image_upload_question_not_over), Toast.LENGTH_SHORT)
                    .show()
            }

        }


    }

    private fun onPickUriSuccess(uri: Uri) {
        // runBlocking runs the body on the calling thread. Each return@runBlocking ends the
        // handling of this image.
        runBlocking {

            // The URI must resolve to a regular file; otherwise a toast is shown and nothing is
            // stored.
            val copyFile = UriUtils.uri2File(uri)
            if (!copyFile.isFile) {
                Logger.i("文件不存在, $copyFile ")
                ToastUtils.makeText(this@ImageTakeActivity, getString(R.string.file_not_exist), Toast.LENGTH_SHORT)
                    .show()
                return@runBlocking
            }
            // Copies into imageCollect/<collectId>/ under app external storage. The name is
            // imageDetailId, a random UUID and the original name joined together, so picking the
            // same file twice gives two distinct copies.
            val filePath = "${getExternalFilesDir("imageCollect")?.absolutePath}${File.separator}${mCollectId}${File.separator}${imageDetailId}${UUID.randomUUID()}${copyFile.name}"
            val file = File(filePath)
            if (!FileUtils.copy(copyFile, file)) {
                Logger.e("文件复制出错, $copyFile  $file")
                ToastUtils.makeText(this@ImageTakeActivity, getString(R.string.file_copy_error), Toast.LENGTH_SHORT)
                    .show()
                return@runBlocking
            }
            // Width and height come from the copied file, not the source URI.
            val imageSize = ImageUtils.getSize(file)
            var width = imageSize[0]
            var height = imageSize[1]
            val degree = ImageUtils.getRotateDegree(file.absolutePath)
            Logger.i("imageSize width ${imageSize[0]}")
            Logger.i("imageSize height  ${imageSize[1]}")
            Logger.i("imageSize 图片旋转角度${ImageUtils.getRotateDegree(file.absolutePath)}")
            // EXIF rotation of 90 or 270 swaps the sides. For example, a 4000x3000 file rotated 90
            // is checked as 3000x4000 portrait.
            if (degree == 90 || degree == 270) {
                width = imageSize[1]
                height = imageSize[0]
            }
            // Every failing check shows a confirm dialog with the matching message, deletes the
            // copy and stops before the file is recorded.
            when (imageOrientation) {
                // Size only: both sides must reach the required minimum.
                0 -> {
                    //校验尺寸
                    if (width < imageResolutionWidth || height < imageResolutionHeight) {
                        val msg =
                            getString(
                                R.string.error_file_size,
                                imageResolutionWidth.toString(),
                                imageResolutionHeight.toString()
                            )
                        XPopup.Builder(this@ImageTakeActivity)
                            .asConfirm(
                                getString(R.string.dialog_default_title),
                                msg,
                                "",
                                "",
                                null,
                                null,
                                true,
                                R.layout.dialog_default
                            )
                            .show()

                        file.delete()
                        return@runBlocking
                    }
                }
                // Landscape: the width must be strictly greater than the height, then both sides
                // must meet the minimum. For example, 1920x1080 against 1280x720 passes, while
                // 1080x1080 fails the orientation test.
                1 -> {
                    if (width <= height) {
                        val msg =
                            getString(
                                R.string.error_file_size_horizontal,
                                imageResolutionWidth.toString(),
                                imageResolutionHeight.toString()
                            )
                        XPopup.Builder(this@ImageTakeActivity)
                            .asConfirm(
                                getString(R.string.dialog_default_title),
                                msg,
                                "",
                                "",
                                null,
                                null,
                                true,
                                R.layout.dialog_default
                            )
                            .show()
                        file.delete()
                        return@runBlocking
                    }
                    if (width < imageResolutionWidth || height < imageResolutionHeight) {
                        val msg =
                            getString(
                                R.string.error_file_size,
                                imageResolutionWidth.toString(),
                                imageResolutionHeight.toString()
                            )
                        XPopup.Builder(this@ImageTakeActivity)
                            .asConfirm(
                                getString(R.string.dialog_default_title),
                                msg,
                                "",
                                "",
                                null,
                                null,
                                true,
                                R.layout.dialog_default
                            )
                            .show()

                        file.delete()
                        return@runBlocking
                    }
                }
                // Portrait: the height must be strictly greater than the width, then the same
                // minimum-size test applies.
                2 -> {
                    if (height <= width) {
                        val msg =
                            getString(
                                R.string.error_file_size_vertical,
                                imageResolutionWidth.toString(),
                                imageResolutionHeight.toString()
                            )
                        XPopup.Builder(this@ImageTakeActivity)
                            .asConfirm(
                                getString(R.string.dialog_default_title),
                                msg,
                                "",
                                "",
                                null,
                                null,
                                true,
                                R.layout.dialog_default
                            )
                            .show()
                        file.delete()
                        return@runBlocking
                    }
                    if (width < imageResolutionWidth || height < imageResolutionHeight) {
                        val msg =
                            getString(
                                R.string.error_file_size,
                                imageResolutionWidth.toString(),
                                imageResolutionHeight.toString()
                            )
                        XPopup.Builder(this@ImageTakeActivity)
                            .asConfirm(
                                getString(R.string.dialog_default_title),
                                msg,
                                "",
                                "",
                                null,
                                null,
                                true,
                                R.layout.dialog_default
                            )
                            .show()

                        file.delete()
                        return@runBlocking
                    }
                }
                // Square: the sides must be equal and reach the minimum. The message mentions the
                // size only when a non-zero resolution is set.
                3 -> {
                    if (width != height || width < imageResolutionWidth || height < imageResolutionHeight) {
                        val msg = if (imageResolutionWidth > 0 || imageResolutionHeight > 0)
                            getString(
                                R.string.error_file_size_square,
                                imageResolutionWidth.toString(),
                                imageResolutionHeight.toString()
                            )
                        else getString(R.string.error_file_square)
                        XPopup.Builder(this@ImageTakeActivity)
                            .asConfirm(
                                getString(R.string.dialog_default_title),
                                msg,
                                "",
                                "",
                                null,
                                null,
                                true,
                                R.layout.dialog_default
                            )
                            .show()
                        file.delete()
                        return@runBlocking
                    }
                }
            }
            // Exact-size path. For square tasks the target becomes the image's shorter side, for
            // example 3000x4000 gives a 3000x3000 crop. The intent carries the target as both
            // aspect and result size.
            if (isMustEquals) {
                if (mTaskDetail.imageOrientation == 3) {
                    val min = min(width, height)
                    imageResolutionWidth = min
                    imageResolutionHeight = min
                }
                val intent = Intent("com.selnerel.crop.Action", Uri.fromFile(file))
                intent.putExtra("aspectX", imageResolutionWidth)
                intent.putExtra("aspectY", imageResolutionHeight)
                intent.putExtra("KEY_RESULT_X", imageResolutionWidth)
                intent.putExtra("KEY_RESULT_Y", imageResolutionHeight)
                intent.setClass(this@ImageTakeActivity, EnhanceCropActivity::class.java)

                // Request code CROP_IMAGE_REQUEST_CODE must match the branch in onActivityResult.
                mCropSourceFile = file
                // The result arrives in onActivityResult under CROP_IMAGE_REQUEST_CODE, where
                // mCropSourceFile is deleted.
                startActivityForResult(intent, CROP_IMAGE_REQUEST_CODE)
            } else {
                // Without the exact-size rule, the checked copy is recorded directly.
                refreshListDataAndShow(file)
            }

        }

    }

    @SuppressLint("CheckResult")
    private fun pickCamera() {
        // A camera shot goes through the same checks as a gallery pick.
        defaultImagePicker.openCamera(this)
            .subscribe { onPickUriSuccess(it.uri) }
    }

    /**
     * Adds a local record with an empty URL, status 3, the file path and IMAGE_OSS_NO, and shows
     * it at once. It then inserts the record through the view model and calls requestData, which
     * replaces the list with the stored version.
     */
    fun refreshListDataAndShow(file: File) {
        Logger.i("添加新图片 ${file.absolutePath}")
        val imageBean = PictureUserCollection(imageUrl = "", status = 3, localFilePath = file.absolutePath, ossStatus = IMAGE_OSS_NO)
        mImageUploadList.add(imageBean)
        mUploadAdapter.setData(currentStatus, mImageUploadList, maxCount = mCollectionNum)
        mViewModel.insertImageBean(mCollectId, imageDetailId, imageBean)
        requestData()

    }


    /**
     * Loads the stored detail and fills the screen from it. "#" in the description becomes a line
     * break, the status and collection count are refreshed, and the sample and upload lists are
     * replaced. Questions and mAnswerMap are rebuilt only when the loaded questions differ (by
     * equals) from mQuestionList.
     */
    private fun requestData() {
        Logger.i("requestData")
        mViewModel.getImageDetail(mCollectId, imageDetailId).observe(this) {
            mBinding.tvStep.text = it.description.replace("#", "\n")
            currentStatus = it.status
            // A null collectionNum gives 0, which makes the minimum-count check on submit always
            // pass.
            mCollectionNum = it.collectionNum?.toInt() ?: 0
            mBinding.tvUploadImageNum.text =
                getString(R.string.image_need_upload_num_must, it.collectionNum)

            // Without captions, both the sample heading and the sample tips are hidden.
            if (it.captionList.isEmpty()) {
                mBinding.yltp.visibility = View.GONE
                mBinding.tvSampleTips.visibility = View.GONE
            } else {
                mBinding.yltp.visibility = View.VISIBLE
                mBinding.tvSampleTips.visibility = View.VISIBLE
                mSampleAdapter.setCaptions(it.captionList)
            }
            mImageUploadList.clear()
            mImageUploadList = ArrayList(it.pictureUserCollectionList)
            Logger.i("设置界面列表方法")
            mUploadAdapter.setData(it.status, mImageUploadList, maxCount = mCollectionNum)

            mBinding.tvWtx.visibility =
                if (it.questionList.isNotEmpty()) View.VISIBLE else View.GONE
            Logger.w("问题以及答案是否相等${mQuestionList == it.questionList}")
            if (mQuestionList != it.questionList) {
                mQuestionList.clear()
                mQuestionList.addAll(it.questionList)
                mAnswerMap.clear()
                // The question adapter is updated only when the new question list is non-empty.
                if (it.questionList.isNotEmpty()) {
                    it.questionList.forEach { o ->
                        mAnswerMap[o.name] = o
                    }
                    mQuestionAdapter.updateQuestions(it.status, it.questionList, mAnswerMap)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun showTakePhotoDialog() {
        // Number of images the gallery may pick: what is still needed, at least 1, and always 1 in
        // exact-size mode. For example, needing 5 with 3 uploaded gives 2, and having 6 gives 1.
        var num = mCollectionNum - mImageUploadList.size
        if (num < 1) {
            num = 1
        }
        if (isMustEquals) {
            num = 1
        }
        XPopup.Builder(this@ImageTakeActivity)
            .asCustom(
                ImageTakePhotoPopup(this,
                    {
                        pickCamera()
                    }
                ) {
                    // The resolution is re-read from the task detail because a previous square
                    // crop may have overwritten the fields with that image's shorter side.
                    if (!mTaskDetail.imageResolution.isNullOrEmpty()) {
                        imageResolutionWidth = mTaskDetail.imageResolution!!.split("x")[0].toInt()
                        imageResolutionHeight = mTaskDetail.imageResolution!!.split("x")[1].toInt()
                    }
                    // Gallery limited to JPEG and PNG with preview and four items per row; the
                    // orientation and resolution rules go to the picker too. Each picked URI then
                    // passes through onPickUriSuccess.
                    defaultImagePicker.openGallery(
                        this@ImageTakeActivity,
                        PickerConfigBuilder(
                            FileType.of(FileType.JPEG, FileType.PNG),
                            false
                        ) //设置可选择的文件类型

                            .maxCount(num) //设置可选择的文件数量

                            .preview(true) //设置文件是否可预览

                            .spanCount(4) //设置每行展示的文件数量

                            .orientation(imageOrientation).resolutionWidth(imageResolutionWidth)
                            .resolutionHeight(imageResolutionHeight)
                            .build()
                    ).subscribe { onPickUriSuccess(it.uri) }

                }
            )
            .show()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.i("onActivityResult $requestCode $resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CROP_IMAGE_REQUEST_CODE -> {
                // A successful crop is copied to a new uniquely named file before being recorded.
                // The pre-crop copy is deleted in every case, including cancel or missing data.
                if (resultCode == RESULT_OK && data != null) {
                    //裁剪成功
                    val copyFile = UriUtils.uri2File(data.data)
                    Logger.i("裁剪成功 ${copyFile.absolutePath}")
                    val filePath = "${getExternalFilesDir("imageCollect")?.absolutePath}${File.separator}${mCollectId}${File.separator}${imageDetailId}${UUID.randomUUID()}${copyFile.name}"
                    val file = File(filePath)
                    mCropSourceFile?.delete()
                    if (!FileUtils.copy(copyFile, file)) {
                        Logger.e("文件复制出错, $copyFile  $file")
                        ToastUtils.makeText(this@ImageTakeActivity, "文件复制出错", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        refreshListDataAndShow(file)
                    }
                } else {
                    mCropSourceFile?.delete()
                    Logger.w("没有裁剪")
                }
            }
        }

    }


    /**
     * Intent data is read before the picker and the views are set up, so ids and resolution rules
     * are in place before any handler uses them. The picker exists before initView wires the
     * handlers that open it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        defaultImagePicker = RxImagePicker.create(SystemImagePicker::class.java)
        initView()
    }


    /**
     * Writes the answers held in mAnswerMap into the stored detail so they are kept when the user
     * leaves the screen.
     */
    override fun onPause() {
        super.onPause()
        Logger.i("onPause()")
        mViewModel.getImageDetail(mCollectId, imageDetailId).observe(this) {
            Logger.i("获取到detail 信息")
            val list = ArrayList(mAnswerMap.values)
            Logger.i("保存答案 $list")
            val newDetail = it.copy(questionList = list)
            mViewModel.updateDetail(newDetail)
        }
    }

    /**
     * Reloads on every resume, so images added or changed in ImageShowActivity or the cropper show
     * up here.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }

}
