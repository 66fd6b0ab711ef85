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
import a5.j_2
import log.Logger
import com.qingmei2.rximagepicker.entity.Result
import com.tbruyelle.rxpermissions2.RxPermissions
import top.zibin.luban.Luban
import app.collect.util.AppState
import app.collect.util.FilePathUtils
import toast.ToastUtils
import r0.ImagePicker
import app.collect.oss.OssUploader.UploadCallback
import app.collect.oss.OssUploader as UploadManager
import user.UserManager
import java.io.File

class PictureActivity : BaseViewBindingActivity<ActivityPictureBinding>() {

    companion object

    private fun onPermissionResult(
        isPickByCamera: Boolean,
        activity: PictureActivity,
        result: Boolean
    ): j_2<Result> {
        return if (result) {
            Logger.info("权限获取成功")
            if (isPickByCamera) {
                RxImagePicker.create(ImagePicker::class.java).openCamera(activity)
            } else {
                RxImagePicker.create(ImagePicker::class.java).openGallery(activity)
            }
        } else {
            Logger.debug("权限获取失败")
            a5.g_2.v()
        }
    }

    private fun onImageChosen(
        activity: PictureActivity,
        result: Result
    ): j_2<File> {
        Logger.debug("result ${result.uri}")
        AppState.uri = result.uri
        val bitmap = BitmapFactory.decodeStream(activity.contentResolver.openInputStream(result.uri))
        mBinding.pictureIv.setImageBitmap(bitmap)
        mBinding.btnSure.isEnabled = true
        showLoading()
        val path = FilePathUtils.getPath(activity, result.uri)
        AppState.text = path

        Logger.debug("当前图片的地址：$path")
        val file = File(path)
        return if (file.exists()) {
            a5.g_2.H(file)
        } else {
            a5.g_2.v()
        }
    }

    private fun compressImage(activity: PictureActivity, it: File): j_2<File> {
        return a5.g_2
            .H(it)
            .K(v5.a.b())
            .I { file -> compressFile(activity, file) }
            .w { list -> wrapList(list) }
            .S(d5.a.a())
    }

    private fun compressFile(activity: PictureActivity, file: File) = Luban.with(activity).load(file).ignoreBy(1024 * 5).get()

    private fun wrapList(list: List<File>) = a5.g_2.B(list)

    private fun initView() {
        val instance = AppState
        Logger.debug("uri = ${instance.uri}")
        if (!TextUtils.isEmpty(instance.text)) {
            Glide.with(this).n(instance.text).B0(mBinding.pictureIv)
        }
        mBinding.btnSure.isEnabled = false
        mBinding.btnSure.setOnClickListener {
            finish()
        }
        mBinding.titleBar.setOnLeftClickListener { finish() }
        mBinding.selectLl.setOnClickListener { showChooseDialog() }
    }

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
        RxPermissions(this)
            .request(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
            .K(d5.a.a())
            .w { result -> onPermissionResult(isPickByCamera, this, result as Boolean) }
            .w { result -> onImageChosen(this, result) }
            .w { file -> compressImage(this, file) }
            .S(v5.a.b())
            .K(v5.a.b())
            .b(object : a5.l_2<File> {
                override fun e(d: e5.b_2) {}
                override fun a(t: File) {
                    if (t.exists()) {
                        uploadLicense(t)
                    }
                }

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
        val key = "license/${UserManager.getInstance().getUserInfo()?.id}/${file.name}"
        UploadManager.getInstance().upload(key, file, object : UploadCallback {
            override fun onSuccess() {
                Logger.info("图片上传成功 $key")
                val intent = Intent()
                intent.putExtra("IMAGE_KEY", key)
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

    override fun getLoadingView(): View {
        return mBinding.pictureIv
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
