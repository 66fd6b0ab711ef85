/*
 * Plugs the WeChat-style grid content layout into MediaGrid by overriding layoutRes. Everything
 * else comes unchanged from the base class.
 */
package com.dalnebex.rximagepicker_extension_wechat.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.dalnebex.rximagepicker_extension.ui.widget.MediaGrid
import com.dalnebex.rximagepicker_extension_wechat.R

/**
 * 微信风格的图片九宫格
 */
class WechatMediaGrid(context: Context, attrs: AttributeSet) : MediaGrid(context, attrs) {
    override val layoutRes: Int
        get() = R.layout.wechat_media_grid_content
}
