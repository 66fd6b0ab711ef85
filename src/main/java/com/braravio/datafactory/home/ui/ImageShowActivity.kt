/*
 * Shows a task's collected images full-screen in a swipeable pager, and lets the user delete the
 * current image or replace it from the camera or the gallery. onCreate reads the intent extras,
 * wires the buttons, then observes the view model's image detail and turns each item into a
 * display path for PhotoPageAdapter. A replacement goes from the permission request to the photo
 * popup and the picker, then to onPickUriSuccess, which copies the file, checks its size and
 * orientation and either sends it through the crop activity and onActivityResult or hands it
 * straight to updateImageAndShow. mImageUploadList and mIntentIndex must stay aligned with the
 * pager pages, so every change rebuilds the adapter's URL list, refreshes the title and is saved
 * through the view model.
 */
package com.braravio.datafactory.home.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.IMAGE_OSS_NO
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.databinding.ActivityImageShowBinding
import com.braravio.datafactory.view.xpopup.ImageTakePhotoPopup
import com.braravio.datafactory.view.xpopup.TwoOptionPopup
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.FileUtils
import com.selnerel.crop.EnhanceCropActivity
import com.lxj.xpopup.XPopup
import log.Logger
import app.mime.FileType as MimeType
import app.picker.PickerConfigBuilder as PickerOptions
import com.tbruyelle.rxpermissions2.RxPermissions
import adapter.PhotoPageAdapter
import photoview.PhotoViewController
import io.reactivex.android.schedulers.AndroidSchedulers
import com.qingmei2.rximagepicker.core.RxImagePicker
import toast.ToastUtils
import app.home.viewmodel.ImageTakeViewModel
import app.home.viewmodel.SecondViewModelFactory
import java.io.File
import java.util.UUID
import kotlin.math.min

/**
 * 全屏显示图片
 */
class ImageShowActivity : BaseViewBindingActivity<ActivityImageShowBinding>(), PhotoViewController.OnViewTapListener {

    companion object {
        /**
         * Packs the arguments into extras under the same keys that getIntentData reads back, so
         * any key changed here must also be changed there.
         */
        fun start(
            context: Context,
            index: Int, mCollectId: String, imageDetailId: String,
            taskImageState: Int, taskDetail: TaskDetailResp
        ) {
            val intent = Intent(context, ImageShowActivity::class.java)
            intent.putExtra("INTENT_IMAGE_INDEX", index)
            intent.putExtra("COLLECT_ID", mCollectId)
            intent.putExtra("INTENT_IMAGE_DETAIL_ID", imageDetailId)
            intent.putExtra("INTENT_TASK_IMAGE_STATE", taskImageState)
            intent.putExtra("INTENT_TASK_DETAIL", taskDetail)
            context.startActivity(intent)
        }
    }

    /**
     * Set only in getIntentData and read by onPickUriSuccess and showTakePhotoDialog for the
     * resolution, orientation and resolution type rules.
     */
    private lateinit var mTaskDetail: TaskDetailResp

    private val mViewModel: ImageTakeViewModel by viewModels { SecondViewModelFactory }

    /**
     * Created in onCreate; every use goes through a safe call, so while it is null, camera and
     * gallery picks do nothing.
     */
    private var defaultImagePicker: SystemImagePicker? = null

    private var mPhotoPageAdapter: PhotoPageAdapter? = null

    /**
     * Position i in this list is page i of the pager and entry i of the adapter's URL list; delete
     * and replace edit it in place and then rebuild the URLs from it.
     */
    private var mImageUploadList = mutableListOf<ImageTaskResp.PictureUserCollection>()

    /**
     * Index of the page being shown. It starts from the intent extra (-1 if absent),
     * onPageSelected keeps it up to date, and delete and replace use it to pick the item.
     */
    private var mIntentIndex = -1

    private var mCollectId = ""

    private var mImageDetailId = ""

    /**
     * 进入当前activity时的状态
     */
    private var mCurrentTaskState = -1

    /**
     * The copied file that was handed to the crop activity; onActivityResult deletes it on
     * success, failure and cancel alike.
     */
    private var mCropSourceFile: File? = null

    /**
     * Builds a unique target path under the app's external files dir. For example, collect id c1,
     * detail id d7 and source a.jpg give .../imageCollect/c1/d7<random uuid>a.jpg, so repeated
     * picks of the same source never overwrite each other.
     */
    private fun getFileName(tempFile: File): String {
        return getExternalFilesDir("imageCollect")?.absolutePath + File.separator + mCollectId + File.separator + mImageDetailId + UUID.randomUUID() + tempFile.name
    }


    private fun getIntentData() {
        // Any exception here is only printed, and the fields assigned before it keep their values.
        try {
            mIntentIndex = intent.getIntExtra("INTENT_IMAGE_INDEX", -1)
            mCollectId = intent.getStringExtra("COLLECT_ID") ?: ""
            mImageDetailId = intent.getStringExtra("INTENT_IMAGE_DETAIL_ID") ?: ""
            mCurrentTaskState = intent.getIntExtra("INTENT_TASK_IMAGE_STATE", -1)
            // Falls back to an empty TaskDetailResp so the lateinit field is always set once this
            // line runs.
            mTaskDetail = intent.getParcelableExtra("INTENT_TASK_DETAIL") ?: TaskDetailResp()
            Logger.debug("mIntentIndex = $mIntentIndex  collectID = $mCollectId" + "   imageDetailId = $mImageDetailId  currentState = $mCurrentTaskState")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Observed with this activity as lifecycle owner; each emission replaces the list, builds
        // a new adapter and resets the page.
        val imageListLiveData = mViewModel.getImageDetail(mCollectId, mImageDetailId)
        imageListLiveData.observe(this) {
            mImageUploadList = it.pictureUserCollectionList.toMutableList()
            // With no pictures the pager gets no adapter and the title is left as it was.
            if (mImageUploadList.isEmpty()) return@observe
            val urls = ArrayList<String>(mImageUploadList.size)
            for (item in mImageUploadList) {
                // Shows imageUrl only when it starts with "http" and otherwise shows
                // localFilePath. For example, imageUrl "" with localFilePath "/x.jpg" displays
                // "/x.jpg". The same rule is repeated in onDeleteConfirmed and updateImageAndShow.
                val url=if (item.imageUrl.isNullOrEmpty() || !item.imageUrl!!.startsWith("http")){
                    item.localFilePath
                }else item.imageUrl ?: ""
                urls.add(url)
            }
            Logger.debug("图片列表 $urls")
            mPhotoPageAdapter = PhotoPageAdapter(this, urls)
            mBinding.hvpPhotoPickerPreviewContent.adapter = mPhotoPageAdapter
            // Keeps mIntentIndex in step with the swiped page so the title, the status label and
            // the buttons describe the image on screen.
            mBinding.hvpPhotoPickerPreviewContent.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    mIntentIndex = position
                    setTvTitleText("${mIntentIndex + 1}/${mImageUploadList.size}")
                }
            })
            mBinding.tvTitle.text = "${mIntentIndex + 1}/${mImageUploadList.size}"
            setTvTitleText("${mIntentIndex + 1}/${mImageUploadList.size}")
            // Set after the adapter is attached so the pager opens on the image that was tapped to
            // launch this screen.
            mBinding.hvpPhotoPickerPreviewContent.currentItem = mIntentIndex
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding.run {
            rlBack.setOnClickListener { finish() }
            //拍照
            rlUpload.setOnClickListener {
                // RxPermissions emits one Boolean for the whole request, true only when all three
                // permissions are granted.
                RxPermissions(this@ImageShowActivity)
                    .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { onPermissionResult(it) }
                    .subscribe()
            }
            //删除
            rlDel.setOnClickListener {
                // Only the right-hand "yes" option runs the deletion; the left option just closes
                // the popup.
                val popup = XPopup.Builder(this@ImageShowActivity)
                popup.asCustom(
                    TwoOptionPopup(
                        this@ImageShowActivity,
                        getString(R.string.is_del_image),
                        leftText = getString(R.string.no),
                        leftColor = Color.parseColor("#A0A8B5"),
                        rightText = getString(R.string.yes),
                        rightColor = Color.parseColor("#36B99F"),
                        rightClick = {
                            onDeleteConfirmed()
                        }
                    )
                ).show()
            }
        }
    }

    /**
     * 权限结果
     */
    private fun onPermissionResult(it: Boolean) {
        if (it) {
            // The picker is opened only after the permissions are granted, never before.
            showTakePhotoDialog()
        } else {
            ToastUtils.makeTextRes(this@ImageShowActivity, R.string.permission_setting_toast, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onDeleteConfirmed() {
        // Removes the item first so the URL list built below already leaves it out.
        val item = mImageUploadList[mIntentIndex]
        Logger.debug("删除操作，直接删除 ${item.id}")
        mImageUploadList.removeAt(mIntentIndex)
        // Saves the removal through the view model, passing the removed item itself rather than
        // its position.
        mViewModel.removeImageBeanNoId(mCollectId, mImageDetailId, item)
        Logger.debug("更新UI $mImageUploadList")
        // Rebuilds the adapter's data from the shortened list with the same http-or-local rule
        // used in initData.
        mPhotoPageAdapter?.run {
            val urls = ArrayList<String>(mImageUploadList.size)
            for (current in mImageUploadList) {
                val url=if (current.imageUrl.isNullOrEmpty() || !current.imageUrl!!.startsWith("http")){
                    current.localFilePath
                }else current.imageUrl ?: ""
                urls.add(url)
            }
            setData(urls)
        }
        Logger.debug("删除后数量 ${mImageUploadList.size}")
        if (mImageUploadList.isEmpty()) {
            // Closes the screen once the last image is deleted, since no page is left to show.
            finish()
        } else {

            // mIntentIndex is not changed here. After deleting the last page it equals the new
            // size, so the number shown is mIntentIndex itself: deleting index 2 of three images
            // passes "2/2", not "3/2".
            if (mIntentIndex + 1 > mImageUploadList.size) {
                setTvTitleText("$mIntentIndex/${mImageUploadList.size}")
            } else {
                setTvTitleText("${mIntentIndex + 1}/${mImageUploadList.size}")
            }
        }

    }

    /**
     * Copies a picked image into the app's own folder, validates it against the task's resolution
     * and orientation, then routes it either to cropping or straight to replacement.
     */
    private fun onPickUriSuccess(it: Uri) {
        val tempFile = UriUtils.uri2File(it)
        // isFile is false both for a missing path and for a directory, and either one stops the
        // pick here.
        if (!tempFile.isFile) {
            Logger.debug("文件不存在, $tempFile ")
            ToastUtils.makeTextRes(this, R.string.file_not_exist, Toast.LENGTH_SHORT).show()
            return
        }
        val fileName = getFileName(tempFile)
        val dstFile = File(fileName)
        // When FileUtils.copy returns false, a file_copy_error toast is shown and nothing is stored.
        if (!FileUtils.copy(tempFile, dstFile)) {
            Logger.error("文件复制出错, $tempFile  $dstFile")
            ToastUtils.makeText(this, getString(R.string.file_copy_error), Toast.LENGTH_SHORT)
                .show()
            return
        }

        //判断分辨率是否正确
        //拿到图片的宽高尺寸。
        var size = ImageUtils.getSize(dstFile)
        // Width and height are checked on the copied file rather than the source.
        var width = size[0]
        var height = size[1]

        //图片的角度 如果是90，或者270 旋转后宽高是反着的。。所以需要交换一下
        val degree = ImageUtils.getRotateDegree(dstFile.absolutePath)

        Logger.debug("imageSize width " + size[0])
        Logger.debug("imageSize height  " + size[1])
        Logger.debug("imageSize 图片旋转角度" + ImageUtils.getRotateDegree(dstFile.absolutePath))

        // For a photo stored at 90 or 270 degrees, a 4000x3000 file becomes width 3000 and height
        // 4000, which matches how it appears once rotated.
        if (degree == 90 || degree == 270) {
            //交换宽高
            width = size[1]
            height = size[0]
        }

        val resolutionW: Int
        val resolutionH: Int
        // imageResolution is read as "WxH": "1920x1080" gives a minimum of 1920 by 1080. When it
        // is empty both minimums are 0, so every minimum-size check passes.
        if (!mTaskDetail.imageResolution.isNullOrEmpty() ) {
            resolutionW = mTaskDetail.imageResolution?.split("x")?.get(0)?.toInt() ?: 0
            resolutionH = mTaskDetail.imageResolution?.split("x")?.get(1)?.toInt() ?: 0
        } else {
            resolutionW = 0
            resolutionH = 0
        }

        // Orientation 0 checks only the minimum size, 1 needs a strictly wider image, 2 a strictly
        // taller one, 3 an exact square, and any other value skips all checks. Each rejection
        // deletes the copied file so a failed pick leaves nothing behind.
        when (mTaskDetail.imageOrientation) {
            0 -> {
                // 不限方向，只校验最小宽高
                if (width < resolutionW || height < resolutionH) {
                    var h = getString(R.string.error_file_size, resolutionW.toString(), resolutionH.toString())
                    showConfirm(h)
                    dstFile.delete()
                    return
                }
            }
            // A 3000x3000 image fails here, because landscape needs width strictly greater than
            // height.
            1 -> {
                //代表横图
                if (width > height) { //代表横图，这时候，就可以校验width height 不能小于 resolutionW resolutionH
                } else {
                    var h = getString(R.string.error_file_size_horizontal, resolutionW.toString(), resolutionH.toString())
                    showConfirm(h)
                    dstFile.delete()
                    return
                }
                if (width < resolutionW || height < resolutionH) {
                    var h = getString(R.string.error_file_size, resolutionW.toString(), resolutionH.toString())
                    showConfirm(h)
                    dstFile.delete()
                    return
                }
            }
            2 -> {
                //代表竖图
                if (height > width) { //代表竖图，这时候，就可以校验width height 不能小于 resolutionW resolutionH
                } else {
                    var h = getString(R.string.error_file_size_vertical, resolutionW.toString(), resolutionH.toString())
                    showConfirm(h)
                    dstFile.delete()
                    return
                }
                if (width < resolutionW || height < resolutionH) {
                    var h = getString(R.string.error_file_size, resolutionW.toString(), resolutionH.toString())
                    showConfirm(h)
                    dstFile.delete()
                    return
                }
            }

            3 -> {
                //代表正方形
                if (width == height && width >= resolutionW && height >= resolutionH) { //代表宽高一致且不小于要求的分辨率
                } else {
                    // The message quotes the required numbers only when a resolution is
                    // configured; otherwise it just asks for a square image.
                    var h = if (resolutionW > 0 || resolutionH > 0) {
                        getString(R.string.error_file_size_square, resolutionW.toString(), resolutionH.toString())
                    } else {
                        getString(R.string.error_file_square)
                    }
                    XPopup.Builder(this ).asConfirm("", h, "", "",
                        null, null, true, R.layout.dialog_default
                    ).show()
                    dstFile.delete()
                    return
                }
            }
            else -> {}
        }

        // Cropping is required when the resolution type is 2 or the orientation is square;
        // otherwise the checked copy is used as it is.
        if (mTaskDetail.resolutionType == 2 || mTaskDetail.imageOrientation == 3) {
            //等比缩放 此处需要用户主动进行裁剪
            var aspectX = 0
            var aspectY = 0
            // A square image has already passed the width == height check, so min gives its side
            // length: a 3000x3000 image gives a 3000:3000 ratio.
            if (mTaskDetail.imageOrientation == 3) {
                aspectX = min(width, height)
                aspectY = aspectX
            } else if (!mTaskDetail.imageResolution.isNullOrEmpty() && mTaskDetail.resolutionType == 2) {
                aspectX = mTaskDetail.imageResolution?.split("x")?.get(0)?.toInt() ?: 0
                aspectY = mTaskDetail.imageResolution?.split("x")?.get(1)?.toInt() ?: 0
            }
            // setClass makes the intent explicit, so the crop activity opens even though an action
            // string is also set; the same ratio is sent under both pairs of extra keys.
            val intent = Intent(
                "com.selnerel.crop.Action",
                Uri.fromFile(dstFile)
            )
            intent.putExtra("aspectX", aspectX)
            intent.putExtra("aspectY", aspectY)
            intent.putExtra("KEY_RESULT_X", aspectX)
            intent.putExtra("KEY_RESULT_Y", aspectY)
            intent.setClass(this, EnhanceCropActivity::class.java)
            // CROP_IMAGE_REQUEST_CODE is the request code that onActivityResult matches to recognise the crop
            // result, so both places must use the same value.
            mCropSourceFile = dstFile
            startActivityForResult(intent, CROP_IMAGE_REQUEST_CODE)
        } else {
            // Without cropping, the checked copy replaces the current image immediately.
            updateImageAndShow(dstFile)

        }
    }

    /**
     * Shows the given message in a confirm popup that uses the dialog_default layout and empty
     * title and button texts.
     */
    private fun showConfirm(h: String) {

        val popup = XPopup.Builder(this )
        val data = popup.asConfirm("", h, "", "", null, null, true, R.layout.dialog_default
        )
        data.show()
    }

    @SuppressLint("CheckResult")
    private fun pickCamera(currentPosition: Int) {
        // Subscribes to the camera result and passes each returned Uri through the same validation
        // path as a gallery pick.
        defaultImagePicker?.openCamera(this)
            ?.forEach { result ->
                onPickUriSuccess(result.uri)
            }
    }

    /**
     * Applies status labels and button visibility only when the screen was entered with task state
     * 2. Status 1 (passed) hides delete and upload with INVISIBLE, which keeps the layout; 0, 2
     * and 3 show them. Any exception during the lookup is printed and the title is left unchanged.
     */
    fun setTvTitleText(text: String) {
        try {
            var h = text
            if (mCurrentTaskState == 2) {
                when (mImageUploadList[mIntentIndex].status) {
                    0 -> {
                        mBinding.rlDel.visibility = View.VISIBLE
                        mBinding.rlUpload.visibility = View.VISIBLE
                    }
                    1 -> {
                        //通过
                        h += getString(R.string.image_show_pass)
                        mBinding.rlDel.visibility = View.INVISIBLE
                        mBinding.rlUpload.visibility = View.INVISIBLE
                    }
                    2 -> {
                        //不通过
                        h += getString(R.string.image_show_unpass)
                        mBinding.rlDel.visibility = View.VISIBLE
                        mBinding.rlUpload.visibility = View.VISIBLE
                    }
                    3 -> {
                        //NEW
                        h += getString(R.string.image_show_new)
                        mBinding.rlDel.visibility = View.VISIBLE
                        mBinding.rlUpload.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
            mBinding.tvTitle.text = h
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @SuppressLint("CheckResult")
    private fun showTakePhotoDialog() {
        // Only one picture can be chosen, because a pick always replaces exactly the current item.
        val maxSize = 1


        XPopup.Builder(this)
            .asCustom(
                ImageTakePhotoPopup(this,
                    onTakePhotoListener = {
                        pickCamera(mIntentIndex)
                    },
                    onPhotoFromAlbum = {
                        val width: Int
                        val height: Int
                        if (!mTaskDetail.imageResolution.isNullOrEmpty()) {
                            // The gallery picker gets the same parsed resolution, and the
                            // orientation (0 when null), that onPickUriSuccess checks again once
                            // the image is picked.
                            width  = mTaskDetail.imageResolution?.split("x")?.get(0)?.toInt() ?: 0
                            height = mTaskDetail.imageResolution?.split("x")?.get(1)?.toInt() ?: 0
                        } else {
                            width = 0
                            height = 0;
                        }
                        defaultImagePicker
                            ?.openGallery(this, PickerOptions(MimeType.of(MimeType.JPEG, MimeType.PNG), false)
                                .maxCount(maxSize)
                                .spanCount(4)
                                .countable(true)
                                .orientation(mTaskDetail.imageOrientation ?: 0)
                                .resolutionWidth(width)
                                .resolutionHeight(height)
                                .build())
                            ?.forEach { result ->
                                onPickUriSuccess(result.uri)
                            }
                    }
                )
            ).show()
    }

    /**
     * Swaps the current item for one that points at the new file, then refreshes the pager and the
     * title and saves the change through the view model.
     */
    private fun updateImageAndShow(dstFile: File) {
        val imageBean = mImageUploadList[mIntentIndex]
        val newImageBean: ImageTaskResp.PictureUserCollection
        // Items that have an id also get imageUrl cleared. This makes the pager show the new
        // localFilePath instead of the server URL, and marks it not uploaded so the next submit
        // uploads it.
        if (imageBean.id != null) {
            Logger.debug("说明是从服务器上下载下来的，要更新")
            newImageBean = imageBean.copy(
                imageUrl = "",
                localFilePath = dstFile.absolutePath,
                status = 3,
                ossStatus = IMAGE_OSS_NO
            )
        } else {
            Logger.debug("本地的就随便更改，不需要关心uploadStatus")
            newImageBean = imageBean.copy(
                localFilePath = dstFile.absolutePath,
                status = 3
            )
        }
        // The list is updated before the URLs are rebuilt so that the page shows the new file.
        mImageUploadList[mIntentIndex] = newImageBean
        Logger.debug("当前的图片展示列表 $mImageUploadList")
        mPhotoPageAdapter?.apply {
            val urls = ArrayList<String>(mImageUploadList.size)
            for (item in mImageUploadList) {
                val url=if (item.imageUrl.isNullOrEmpty() || !item.imageUrl!!.startsWith("http")){
                    item.localFilePath
                }else item.imageUrl ?: ""
                urls.add(url)
            }
            setData(urls)
        }
        setTvTitleText("${mIntentIndex + 1}/${mImageUploadList.size}")
        // The index is passed with the new bean so the view model can place it at the same
        // position the pager shows.
        mViewModel.updateImageBean(mCollectId, mImageDetailId, newImageBean, mIntentIndex)
    }

    /**
     * A successful crop is copied again into the app folder under a fresh unique name before it
     * replaces the current image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CROP_IMAGE_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    //裁剪返回
                    val uri = data.data
                    val tempFile = UriUtils.uri2File(uri)
                    Logger.debug("裁剪成功 " + tempFile.absolutePath)
                    val fileName = getFileName(tempFile)
                    val dstFile = File(fileName)
                    if (!FileUtils.copy(tempFile, dstFile)) {
                        // On a failed copy the pre-crop file is deleted as well, so nothing from
                        // this pick remains.
                        mCropSourceFile?.delete()
                        ToastUtils.makeText(this, getString(R.string.file_copy_error), Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    mCropSourceFile?.delete()
                    updateImageAndShow(dstFile)
                } else {
                    mCropSourceFile?.delete()
                    // On cancel or an empty result only the pre-crop copy is removed, and the
                    // current image stays as it was.
                    Logger.warn("没有裁剪")
                }
            }
            else -> {}
        }
    }

    /**
     * The picker must exist before any button can be used, and getIntentData must run before
     * initView and initData because both rely on the ids and the task detail it sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        defaultImagePicker = RxImagePicker.create(SystemImagePicker::class.java)
        getIntentData()
        initView()
        initData()
    }

    /**
     * Each tap toggles the title bar between GONE and VISIBLE, so the image can be viewed without
     * the bar.
     */
    override fun onViewTap(view: View?, x: Float, y: Float) {
        mBinding.run {
            titleLayout.visibility = if (titleLayout.visibility == View.VISIBLE) {
                View.GONE
            } else {

                View.VISIBLE
            }
        }

    }

}
