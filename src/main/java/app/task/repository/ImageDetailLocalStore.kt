package app.task.repository

import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.data.db.ImageDetail
import com.braravio.datafactory.data.db.TaskDatabase
import log.Logger

class ImageDetailLocalStore {


    /**
     * 根据条件从数据库获取这个图片数据
     * @param collectId String
     * @param imageDetailId String
     * @return ImageDetail, or null when no row is stored
     */
    fun getImageDetail(collectId: String, imageDetailId: String): ImageDetail? {
        return TaskDatabase.getInstance().imageDetailDao()
            .queryImageDetailByDetailId(collectId, imageDetailId)
    }

    /**
     * 保存图片集
     * @param collectId String
     * @param imageDetailId String
     * @param mImageUploadList1 List<PictureUserCollection>
     */
    fun saveImageList(
        collectId: String,
        imageDetailId: String,
        mImageUploadList1: List<ImageTaskResp.PictureUserCollection>
    ) {
        Logger.error("saveImageList  $mImageUploadList1")

        // Reads the existing row for this collectId and imageDetailId, then writes back a copy in
        // which only imageUploadList is replaced. All other fields keep their stored values. This
        // assumes a row already exists for the pair.
        TaskDatabase.getInstance().imageDetailDao().let { dao ->
            dao.insert(
                dao.queryImageDetailByDetailId(collectId, imageDetailId)!!.copy(
                    pictureUserCollectionList = mImageUploadList1
                )
            )
        }
    }

    /**
     * 插入本地数据库
     * @param imageDetail ImageDetail
     */
    fun insertImageDetail(imageDetail: ImageDetail) {
        TaskDatabase.getInstance().imageDetailDao().insert(imageDetail)
    }

}
