/*
 * Reads, writes and deletes ImageDetail rows for a collect id through TaskDatabase's image detail
 * DAO. saveImageDetails converts network ImageTaskResp items into ImageDetail rows. It fills
 * defaults for null fields and filters and tags each item's user collections. It then inserts all
 * rows and returns the built list. The query methods assert a non-null DAO result, and only
 * getNotOverList moves its work to the IO dispatcher.
 */
package app.task.repository

import log.Logger
import com.braravio.datafactory.bean.IMAGE_OSS_NO
import com.braravio.datafactory.bean.IMAGE_OSS_YES
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.data.db.ImageDetail
import com.braravio.datafactory.data.db.TaskDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageDetailLocalSource {

    suspend fun deleteImageTask(mCollectId: String) {
        TaskDatabase.getInstance().imageDetailDao().deleteImageTask(mCollectId)
    }

    suspend fun queryAllImageDetail(collectId: String): List<ImageDetail> {
        // The !! throws a NullPointerException if the DAO yields null instead of a list.
        return TaskDatabase.getInstance().imageDetailDao().queryAllImageDetail(collectId)!!
    }

    suspend fun queryImageDetailByOverStatus(
        collectId: String,
        overStatus: Int
    ): List<ImageDetail> {
        return TaskDatabase.getInstance().imageDetailDao().queryImageDetailByOverStatus(collectId, overStatus)!!
    }

    suspend fun saveImageDetails(
        taskId: String,
        collectId: String,
        netList: List<ImageTaskResp>
    ): List<ImageDetail> {
        Logger.log("保存数据到数据库 collectId = $collectId")
        val filterBean = ArrayList<ImageDetail>()

        // One ImageDetail is built per response item, so an empty netList inserts an empty list
        // and returns it.
        netList.forEach { taskResp ->
            filterBean.add(
                ImageDetail(
                    null,
                    taskId = taskId,
                    collectId = collectId,
                    allSubmit = taskResp.allSubmit ?: 1,
                    collectionNum = taskResp.collectionNum ?: "9",
                    description = taskResp.description ?: "",
                    id = taskResp.id,
                    minSubmitNum = taskResp.minSubmitNum ?: "",
                    captionList = taskResp.captionList ?: ArrayList(),
                    pictureUserCollectionList = ArrayList<ImageTaskResp.PictureUserCollection>().apply {
                        // Entries with status 5 are skipped
                        taskResp.pictureUserCollectionVOList?.filter {
                            // A null status counts as not 5 and is kept. For example, statuses
                            // null, 3 and 5 keep the first two, and the null one is stored as -2
                            // below.
                            it.status == null || it.status != 5
                        }?.forEach { user ->
                            user.status = user.status ?: -2
                            // IMAGE_OSS_YES for an http image url, IMAGE_OSS_NO otherwise
                            user.ossStatus =
                                if (user.imageUrl?.startsWith("http") == true) IMAGE_OSS_YES else IMAGE_OSS_NO
                            // The response's own user objects are modified and added, so the
                            // status and ossStatus changes are also visible through netList.
                            add(user)
                        }
                    },
                    questionList = taskResp.questionList ?: ArrayList(),
                    status = taskResp.status ?: 0,
                    title = taskResp.title ?: ""
                )
            )
        }
        // All rows go to the DAO in a single insert call after the list is fully built.
        TaskDatabase.getInstance().imageDetailDao().insert(filterBean)
        return filterBean
    }

    suspend fun getNotOverList(mCollectId: String): List<ImageDetail> {
        return withContext(Dispatchers.IO) {
            // This is the same query as queryImageDetailByOverStatus, with overStatus fixed at 0.
            TaskDatabase.getInstance().imageDetailDao().queryImageDetailByOverStatus(
                mCollectId,
                0
            )!!
        }
    }
}
