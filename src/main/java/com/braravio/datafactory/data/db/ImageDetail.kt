package com.braravio.datafactory.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.braravio.datafactory.bean.ImageTaskResp

/** One picture sub-task of an image collection, with its photos and questions (table image_detail). */
@Entity(tableName = "image_detail")
@TypeConverters(ImageConverters::class)
data class ImageDetail(
    @PrimaryKey(autoGenerate = true) var pid: Int? = null,
    var taskId: String,
    var collectId: String,
    var allSubmit: Int,
    var collectionNum: String?,
    var description: String,
    var id: String?,
    var minSubmitNum: String?,
    var captionList: List<ImageTaskResp.Caption>,
    var pictureUserCollectionList: List<ImageTaskResp.PictureUserCollection>,
    var questionList: List<ImageTaskResp.PictureQuestion>,
    var status: Int,
    var title: String,
    var overStatus: Int? = 0
)
