/*
 * Puts an ImageDetailLocalStore and an ImageTakeRemoteDataSource behind one object: reads and
 * saves of image details go to the local store, while uploads go to the remote source.
 */
package app.task.repository

import app.network.ApiResult
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.bean.ImageUploadReq
import com.braravio.datafactory.bean.PictureUploadCollection
import com.braravio.datafactory.data.db.ImageDetail

/**
 * 图片详情：本地读写与上传
 */
class ImageTaskRepository(
    private val localDataSource: ImageDetailLocalStore,
    private val remoteDataSource: ImageTakeRemoteDataSource
) {


    fun queryImageDetail(collectId: String, imageDetailId: String)
            : ImageDetail? = localDataSource.getImageDetail(collectId, imageDetailId)


    /**
     * Passes both ids and the picture list straight to the local store's saveImageList, so it
     * behaves exactly as that call does.
     */
    fun saveImageUploadList(
        collectId: String,
        imageDetailId: String,
        mImageUploadList:MutableList<ImageTaskResp.PictureUserCollection> ) =
        localDataSource.saveImageList(collectId,imageDetailId, mImageUploadList)


    fun saveImageDetail(detail: ImageDetail) =
        localDataSource.insertImageDetail(detail)



    suspend fun uploadImageDetail(req: ImageUploadReq): ApiResult<PictureUploadCollection> {
        return remoteDataSource.uploadImageDetail(req)
    }

}
