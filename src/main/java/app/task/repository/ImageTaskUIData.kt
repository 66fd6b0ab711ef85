/*
 * Groups two ImageDetail lists with an integer count as one value.
 */
package app.task.repository

import com.braravio.datafactory.data.db.ImageDetail

data class ImageTaskUIData(val allList:List<ImageDetail>,val list: List<ImageDetail>,val notEndNum:Int)
