package com.braravio.datafactory.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * * 项目案例图对象
 */
@Parcelize
data class ExamplePictureBean(
        val createTime: String?="",
        val createUserName: String?="",
        val deleted: Int?=0,
        val id: String?="",
        val mouldId: String?="",
        val pictureName: String?="",
        val pictureUrl: String?="",
        val projectId: String?="",
        val taskId: String?="",
        val updateTime: String?=""
) : Parcelable
