package com.braravio.datafactory.bean

/**
 * 网络请求数据实体bean类
 */



//问题类型
// 0:单选  1:多选  2:填写
const val QUESTION_SINGLE = 0
const val QUESTION_MULTIPLE = 1
const val QUESTION_INPUT = 2


//图片


const val IMAGE_OSS_NO = 921
const val IMAGE_OSS_YES = 922

//图片状态
const val IMAGE_BEAN_AGAIN_UPLOAD = -1  //重新上传

const val IMAGE_BEAN_NOT_OVER = -2 //未审核完毕   也就质检中

const val IMAGE_BEAN_PASS = 1 //审核通过

/**
 * Zero means the image is still waiting to upload, not that it failed review.
 */
const val IMAGE_BEAN_UN_QUALITY = 0 //待上传

const val IMAGE_BEAN_UN_PASS = 2 //审核不通过

const val IMAGE_BEAN_CHANGE = 3 //更换文本
