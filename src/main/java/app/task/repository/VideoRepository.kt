/*
 * Keeps a local database cache of video records per collectId and fetches them from the network
 * when the cache is empty. queryVideoListInternal first clears local rows tied to the given
 * submitVersion, then returns cached rows or falls back to one of two list endpoints and stores
 * the results with submitVersion stamped on them. The remaining methods are single DAO calls run
 * on Dispatchers.IO, or network calls wrapped in safeApiCall that map response code 0 to Success
 * and any other code to Error.
 */
package app.task.repository

import common.AppLogger
import log.Logger
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import app.util.DateUtils
import com.braravio.datafactory.bean.request.VideoUploadRequest
import com.braravio.datafactory.bean.response.VideoBean
import com.braravio.datafactory.bean.response.VideoUserTaskBean
import com.braravio.datafactory.data.db.TaskDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoRepository {
    
    /**
     * Formats the current time, used only as a prefix for AppLogger lines.
     */
    fun getCurrentTimeText(): String{
        return DateUtils.millis2String(System.currentTimeMillis())
    }
    
    /**
     * Defaults isUnPass to true, whereas a direct call to queryVideoListInternal defaults it to
     * false.
     */
    suspend fun queryVideoList(taskId: String, collectId: String, submitVersion: Int): ApiResult<List<VideoBean>> {
        return queryVideoListInternal(taskId, collectId, submitVersion, isUnPass = true)
    }

    suspend fun queryVideoListInternal(taskId: String, collectId: String, submitVersion: Int, isUnPass: Boolean = false): ApiResult<List<VideoBean>> {
        return withContext(Dispatchers.IO) {
            Logger.d("collectId = $collectId, submitVersion = $submitVersion")
            try {
                // Runs before the cache read, so rows this delete removes cannot be returned from
                // the cache below; a failure here is only printed and does not stop the read.
                val deleteDetailListBySubmitVersion =
                    TaskDatabase.getInstance().videoDao().deleteDetailListBySubmitVersion(collectId, submitVersion)
                AppLogger.i("${getCurrentTimeText()}-VideoRepository-根据submitVersion删除本地数据-mCollectId=$collectId,submitVersion=$submitVersion,taskId=$taskId,isUnPass=$isUnPass，删除条数=$deleteDetailListBySubmitVersion")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try{
                val detailList = TaskDatabase.getInstance().videoDao().queryVideoListByCollectId(collectId)
                // Any non-empty cached list for this collectId short-circuits the network call
                // entirely.
                if(!detailList.isNullOrEmpty()){//数据库有数据
                    AppLogger.i("${getCurrentTimeText()}-VideoRepository-queryVideoList-从本地数据库取出数据：${detailList.size}，mCollectId=$collectId")
                    Logger.e("从数据库中取出数据,不用请求"+Thread.currentThread().name+"\n"+detailList)
                    ApiResult.Success(detailList)
                }else{
                    // isUnPass picks the endpoint: the no-pass list needs taskId as well as
                    // collectId, the regular list only collectId.
                    val response = if (isUnPass) {
                        NetworkManager.apiService.getNoPassVideoList(taskId, collectId)
                    } else {
                        NetworkManager.apiService.getVideoList(collectId)
                    }
                    if(response.code == 0){
                        val list = mutableListOf<VideoBean>()
                        val data = response.data
                        // An empty or null data field still yields Success, with an empty list,
                        // and nothing is written to the database.
                        if(!data.isNullOrEmpty()){
                            list.addAll(data)
                            // The stored copies fill a blank collectId or taskId from the
                            // arguments and always overwrite submitVersion, e.g. a bean with
                            // taskId "" under taskId "T1" and version 3 is stored with "T1" and 3.
                            val insertAll = TaskDatabase.getInstance().videoDao().insertAll(list.map {
                                // 确保关键字段有合理默认值
                                it.copy(
                                    collectId = if (it.collectId.isNullOrEmpty()) collectId else it.collectId,
                                    taskId = if (it.taskId.isNullOrEmpty()) taskId else it.taskId,
                                    submitVersion = submitVersion
                                )
                            })
                            Logger.i("插入MutableList<VideoBean>结果 %s", insertAll)
                            AppLogger.i("${getCurrentTimeText()}-VideoRepository-queryVideoList-从本地数据库取出数据为空，从网络取出数据：${data.size}-插入数据库：$insertAll 条，mCollectId=$collectId")
                            
                            // Returns the beans as received from the network, not the copies that
                            // were inserted with the filled fields.
                            ApiResult.Success(list)
                        }else{
                            ApiResult.Success(list)
                        }
                    }else{
                        AppLogger.e("${getCurrentTimeText()}-VideoRepository-queryVideoList-从本地数据库取出数据为空，从网络取出数据失败：${response.code}${response.message}-mCollectId=$collectId")
                        // The error message is the code and message concatenated with no
                        // separator, e.g. code 500 and "fail" give "500fail".
                        ApiResult.Error(errorMessage = "${response.code}${response.message}")
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
                // Any exception from the cache read, the network call or the insert ends here as
                // an Error with no message.
                ApiResult.Error()
            }
        }
    }
    
    suspend fun queryVideoListFromDb(collectId: String): List<VideoBean>? {
        return withContext(Dispatchers.IO) {
            TaskDatabase.getInstance().videoDao().queryVideoListByCollectId(collectId)
        }
    }
    
    suspend fun queryVideoByCollectIdAndId(collectId: String, id: String) : VideoBean? {
        return withContext(Dispatchers.IO) {
            TaskDatabase.getInstance().videoDao().queryVideoByCollectIdAndId(collectId, id)
        }
    }
    
    suspend fun deleteVideoByCollectId(collectId: String): Int {
        return withContext(Dispatchers.IO) {
            TaskDatabase.getInstance().videoDao().deleteVideoByCollectId(collectId)
        }
    }
    
    suspend fun fetchUserTaskById(collectId: String): ApiResult<VideoUserTaskBean> {
        return safeApiCall {
            val response = NetworkManager.apiService.getVideoUserTask(collectId)
            if (response.code == 0) {
                // A null data field with code 0 still counts as success and yields a
                // default-constructed VideoUserTaskBean.
                val resultBean = response.data ?: VideoUserTaskBean()
                ApiResult.Success(resultBean)
            } else {
                Logger.d("%s\t%s", response.code.toString(), response.message)
                // Only the response message is kept; the code is logged but not passed back to the
                // caller.
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }
    
    suspend fun updateVideo(videoBean: VideoBean) : Int{
        return withContext(Dispatchers.IO){
            // Returns the DAO's Int result unchanged.
            TaskDatabase.getInstance().videoDao().updateDetail(videoBean)
        }
    }
    
    suspend fun uploadVideo(request: VideoUploadRequest): ApiResult<VideoUserTaskBean> {
        return safeApiCall {
            val response = NetworkManager.apiService.uploadVideoCollection(request)
            if (response.code == 0) {
                // Same mapping as fetchUserTaskById: a null body on code 0 becomes an empty
                // VideoUserTaskBean.
                val resultBean = response.data ?: VideoUserTaskBean()
                ApiResult.Success(resultBean)
            } else {
                Logger.d("%s\t%s", response.code.toString(), response.message)
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }
}
