/*
 * Lets the user take or pick one picture, previews it, compresses it, uploads it and returns the
 * upload key to the caller. pickImage builds one RxJava chain: a permission request, then a camera
 * or gallery pick, then the preview and path lookup in onImageChosen, then Luban compression in
 * compressImage, then uploadLicense for each resulting file. Any step that emits nothing ends the
 * chain quietly, with no upload. The chosen URI and file path are also written to AppState, which
 * initView reads to show the preview again when the screen reopens. A successful upload sets
 * result code 526 with the key under IMAGE_KEY and finishes.
 */
package com.braravio.datafactory.mine.ui

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.databinding.ActivityPictureBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qingmei2.rximagepicker.core.RxImagePicker
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import log.Logger
import com.qingmei2.rximagepicker.entity.Result
import com.tbruyelle.rxpermissions2.RxPermissions
import top.zibin.luban.Luban
import app.collect.util.AppState
import app.collect.util.FilePathUtils
import toast.ToastUtils
import com.braravio.datafactory.home.ui.SystemImagePicker as ImagePicker
import app.mime.FileType
import app.picker.PickerConfigBuilder
import app.collect.oss.OssUploader.UploadCallback
import app.collect.oss.OssUploader as UploadManager
import user.UserManager
import java.io.File

class PictureActivity : BaseViewBindingActivity<ActivityPictureBinding>() {

    companion object

    /**
     * Turns the combined grant result into a picker stream. A denial returns an empty stream, so
     * the chain completes without opening any picker. Gallery picks are limited to JPEG and PNG.
     */
    private fun onPermissionResult(
        isPickByCamera: Boolean,
        activity: PictureActivity,
        result: Boolean
    ): ObservableSource<Result> {
        return if (result) {
            Logger.info("权限获取成功")
            if (isPickByCamera) {
                RxImagePicker.create(ImagePicker::class.java).openCamera(activity)
            } else {
                RxImagePicker.create(ImagePicker::class.java).openGallery(activity, PickerConfigBuilder(FileType.of(FileType.JPEG, FileType.PNG), false).build())
            }
        } else {
            Logger.debug("权限获取失败")
            Observable.empty()
        }
    }

    /**
     * The image is decoded from the content URI for the preview, while compression and upload use
     * a filesystem path resolved from the same URI. When no file exists at that path, an empty
     * stream stops the chain before compression.
     */
    private fun onImageChosen(
        activity: PictureActivity,
        result: Result
    ): ObservableSource<File> {
        Logger.debug("result ${result.uri}")
        AppState.uri = result.uri
        val bitmap = activity.contentResolver.openInputStream(result.uri)?.use { BitmapFactory.decodeStream(it) }
        mBinding.pictureIv.setImageBitmap(bitmap)
        // The button only closes the screen; the result is set only by a successful upload.
        mBinding.btnSure.isEnabled = true
        showLoading()
        val path = FilePathUtils.getPath(activity, result.uri)
        AppState.text = path

        Logger.debug("当前图片的地址：$path")
        val file = File(path)
        return if (file.exists()) {
            Observable.just(file)
        } else {
            Observable.empty()
        }
    }

    /**
     * Moves the blocking Luban call onto the io scheduler, then emits each compressed file on its
     * own.
     */
    private fun compressImage(activity: PictureActivity, it: File): ObservableSource<File> {
        return Observable
            .just(it)
            .observeOn(Schedulers.io())
            .map { file -> compressFile(activity, file) }
            .flatMap { list -> wrapList(list) }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * get() compresses synchronously and returns a list. ignoreBy(1024 * 5) sets a 5120 KB
     * threshold, and files not larger than that are returned uncompressed.
     */
    private fun compressFile(activity: PictureActivity, file: File) = Luban.with(activity).load(file).ignoreBy(1024 * 5).get()

    private fun wrapList(list: List<File>) = Observable.fromIterable(list)

    private fun initView() {
        // AppState outlives this activity, so an image chosen earlier is shown again from its
        // stored path.
        val instance = AppState
        Logger.debug("uri = ${instance.uri}")
        if (!TextUtils.isEmpty(instance.text)) {
            Glide.with(this).load(instance.text).into(mBinding.pictureIv)
        }
        mBinding.btnSure.isEnabled = false
        mBinding.btnSure.setOnClickListener {
            finish()
        }
        mBinding.titleBar.setOnLeftClickListener { finish() }
        mBinding.selectLl.setOnClickListener { showChooseDialog() }
    }

    /**
     * Each option dismisses the sheet after it acts; cancel only shows a toast.
     */
    private fun showChooseDialog() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.dialog_picture_choose)
        //需要使用window.findViewById找到BottomSheetDialog并将其背景设置为透明
        val window = dialog.window!!
        window.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent)
        dialog.show()
        dialog.findViewById<View>(R.id.btn_take)?.setOnClickListener {
            pickImage(true)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.btn_choose)?.setOnClickListener {
            pickImage(false)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.btn_cancle)?.setOnClickListener {
            ToastUtils.make(this, getString(R.string.new_create_team_cancel), Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }
    }

    private fun pickImage(isPickByCamera: Boolean) {
        Logger.info("选择图片 $isPickByCamera")
        // Both the camera and storage permissions are requested whichever source was chosen.
        RxPermissions(this)
            .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { result -> onPermissionResult(isPickByCamera, this, result as Boolean) }
            .flatMap { result -> onImageChosen(this, result) }
            .flatMap { file -> compressImage(this, file) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<File> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: File) {
                    // The compressed output is checked for existence again before upload.
                    if (t.exists()) {
                        uploadLicense(t)
                    }
                }

                // An error from the permission request, picking, path lookup or compression lands
                // here and shows the same failure state as a failed upload.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    runOnUiThread {
                        showLoadFailed("上传失败")
                    }
                }

                override fun onComplete() {}
            })
    }

    fun uploadLicense(file: File) {
        // The object key groups uploads by user id; for example, user 42 and photo.jpg give
        // license/42/photo.jpg.
        val key = "license/${UserManager.getInstance().getUserInfo()?.id}/${file.name}"
        UploadManager.getInstance().upload(key, file, object : UploadCallback {
            override fun onSuccess() {
                Logger.info("图片上传成功 $key")
                val intent = Intent()
                intent.putExtra("IMAGE_KEY", key)
                // The caller reads IMAGE_KEY under result code 526 to refer to the uploaded file.
                setResult(526, intent)
                finish()
            }

            override fun onFailure(e: Exception) {
                runOnUiThread {
                    showLoadFailed("上传失败")
                }
            }
        })
    }

    /**
     * Supplies the preview image view as the base activity's loading view.
     */
    override fun getLoadingView(): View {
        return mBinding.pictureIv
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
