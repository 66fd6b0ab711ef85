package com.braravio.datafactory.data.db

import androidx.room.TypeConverter
import com.braravio.datafactory.bean.ImageTaskResp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores a list of strings as JSON text; a null or empty column reads back as an empty list. */
open class Converters {
    @TypeConverter
    fun listStringToJson(list: List<String>?): String = Gson().toJson(list ?: listOf<String>())

    @TypeConverter
    fun jsonToListString(json: String?): List<String> =
        if (json.isNullOrEmpty()) listOf()
        else Gson().fromJson(json, object : TypeToken<List<String>>() {}.type) ?: listOf()
}

/** The converters of table detail (readRequireList, rejectLabelList). */
class DetailConverters : Converters()

/** The list columns of table image_detail, stored as JSON text. */
class ImageConverters {
    private val gson = Gson()

    @TypeConverter
    fun captionsToJson(list: List<ImageTaskResp.Caption>): String = gson.toJson(list)

    @TypeConverter
    fun jsonToCaptions(json: String?): List<ImageTaskResp.Caption> =
        fromJson(json, object : TypeToken<List<ImageTaskResp.Caption>>() {})

    @TypeConverter
    fun collectionsToJson(list: List<ImageTaskResp.PictureUserCollection>): String = gson.toJson(list)

    @TypeConverter
    fun jsonToCollections(json: String?): List<ImageTaskResp.PictureUserCollection> =
        fromJson(json, object : TypeToken<List<ImageTaskResp.PictureUserCollection>>() {})

    @TypeConverter
    fun questionsToJson(list: List<ImageTaskResp.PictureQuestion>): String = gson.toJson(list)

    @TypeConverter
    fun jsonToQuestions(json: String?): List<ImageTaskResp.PictureQuestion> =
        fromJson(json, object : TypeToken<List<ImageTaskResp.PictureQuestion>>() {})

    private fun <T> fromJson(json: String?, type: TypeToken<List<T>>): List<T> =
        if (json.isNullOrEmpty()) listOf() else gson.fromJson(json, type.type) ?: listOf()
}
