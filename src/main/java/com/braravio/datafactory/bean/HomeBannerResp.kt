package com.braravio.datafactory.bean

/**
 * 后台配置的首页banner数据
 * pngUrl: 图片的地址
 * h5Url: H5 页面的地址
 */
data class HomeBannerResp(
    val h5Url: String,
    val pngUrl: String
)
