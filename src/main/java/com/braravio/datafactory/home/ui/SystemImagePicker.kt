/*
 * Declares the ways to pick an image, one from the gallery and one from the camera, each giving
 * results as an Observable. The annotations tell the picker library which source each method
 * opens.
 */
package com.braravio.datafactory.home.ui

import android.content.Context
import com.dalnebex.rximagepicker_extension_wechat.ui.WechatImagePickerActivity
import com.qingmei2.rximagepicker.entity.Result
import com.qingmei2.rximagepicker.entity.sources.Camera
import com.qingmei2.rximagepicker.entity.sources.Gallery
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration
import io.reactivex.Observable

interface SystemImagePicker {

    /**
     * The gallery uses the WeChat-style picker screen, opened as an activity rather than a
     * fragment.
     */
    @Gallery(componentClazz = WechatImagePickerActivity::class, openAsFragment = false)
    fun openGallery(context: Context, config: ICustomPickerConfiguration): Observable<Result>

    @Camera
    fun openCamera(context: Context): Observable<Result>
}
