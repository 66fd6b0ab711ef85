package com.braravio.datafactory.home.ui

import a5.g_2
import android.content.Context
import com.dalnebex.rximagepicker_extension_wechat.ui.WechatImagePickerActivity
import k3.b_2
import l3.a
import o3.d_2

interface SystemImagePicker {

    /**
     * Gallery launches WechatImagePickerActivity as an activity, not a fragment.
     */
    @l3.b_2(componentClazz = WechatImagePickerActivity::class, openAsFragment = false)
    fun openGallery(context: Context, config: d_2): g_2<b_2>

    @a
    fun openCamera(context: Context): g_2<b_2>
}
