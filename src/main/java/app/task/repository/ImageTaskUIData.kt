package app.task.repository

import com.braravio.datafactory.data.db.ImageDetail

/**
 * Lists are held by reference and stay mutable. notEndNum is stored as given, not counted here.
 */
data class ImageTaskUIData(val allList:MutableList<ImageDetail>,val list: MutableList<ImageDetail>,val notEndNum:Int)
