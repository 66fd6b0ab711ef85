/*
 * Wraps the task server's endpoints and the local task database so callers get each reply as an
 * ApiResult: code 0 becomes Success and any other code becomes Error carrying the server message.
 * The two list loaders read the audio-text rows (Detail) stored for a collectId first and go to
 * the server only when none are stored. In that case they map the server items into Detail rows
 * stamped with taskId, collectId and submitVersion, then insert them. Submission works in two
 * steps: uploadAudioFile puts a recording on OSS and returns its object key, and submitByCollectId
 * later sends every stored row that has a url through one of the two upload endpoints.
 */
package app.task.repository

import app.collect.oss.OssUploader
import app.collect.util.UploadPathBuilder
import app.util.DateUtils
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import com.braravio.datafactory.bean.AudioTextBean
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.bean.UploadAudioRequest
import com.braravio.datafactory.bean.response.AudioOSSBean
import com.braravio.datafactory.bean.response.CollectDetailBean
import com.braravio.datafactory.bean.response.SubmitBean
import com.braravio.datafactory.bean.response.VideoDetailBean
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.home.ui.toAudioData
import log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import common.AppLogger
import java.io.File

class TaskListRepository {

    /**
     * Gives the timestamp that starts every AppLogger message in this class.
     */
    fun currentTimeString(): String {
        return DateUtils.millis2String(System.currentTimeMillis())
    }

    /**
     * 获取未过审列表
     *  优先从数据库获取  若没有则从服务器获取
     */
    suspend fun getNoPassListFromNetAndDB(taskId: String, collectId: String, submitVersion: Int): ApiResult<MutableList<Detail>?> {
        // The steps run in a fixed order. Rows for this collectId and submitVersion are deleted,
        // the remaining stored rows are read, and the server is called only if none remain.
        return safeApiCall {
            val dao = TaskDatabase.getInstance().getTaskDao()
            // Filled inside the IO block and read after it, so the list goes back to the caller
            // while the block's own value only signals success or failure.
            var mapDetailList: MutableList<Detail> = java.util.ArrayList()

            val ioResult = withContext(Dispatchers.IO) {
                //先根据提审需找到一波给删除掉未过审列表
                val deleteResult = dao.deleteDetailListBySubmitVersion(collectId, submitVersion)
                AppLogger.debug("${currentTimeString()}-TaskListRepository-getNoPassListFromNetAndDB-根据submit删除数据库数据结果，collectId=${collectId}，submitVersion=${submitVersion},deleteResult=${deleteResult}")

                val dbDetailList = dao.getDetailListByCollectId(collectId)
                if (!dbDetailList.isNullOrEmpty()) {
                    dbDetailList.let {
                        mapDetailList.clear()
                        mapDetailList.addAll(dbDetailList)
                    }
                    AppLogger.debug("${currentTimeString()}-TaskListRepository-getNoPassListFromNetAndDB-从本地数据库查出数据有数据，dbDetailList.size=${dbDetailList?.size}")
                    // Returning Unit here makes ioResult something other than Error, so the rows
                    // copied from the database are what the caller receives.
                    return@withContext Unit
                }

                AppLogger.debug("${currentTimeString()}-TaskListRepository-getNoPassListFromNetAndDB-从本地数据库查出数据结果为空，collectId=${collectId}")
                val result = NetworkManager.getApiService().getNoPassAudioTextList(collectId, taskId)
                if (result.code == 0) {
                    val detailList = result.data?.map {
                        // A non-null label list from the server is changed in place. A non-empty
                        // rejectReason goes in at index 0, so labels ["noise"] with reason "too
                        // fast" become ["too fast", "noise"].
                        val newRejectLabelList = it.rejectLabelList ?: mutableListOf()
                        if (!it.rejectReason.isNullOrEmpty()) {
                            newRejectLabelList.add(0, it.rejectReason ?: "")
                        }
                        // A null id becomes "" and a null status becomes 0. Each row takes taskId,
                        // collectId and submitVersion from the arguments, which ties it to the
                        // later database lookups by collectId.
                        Detail(
                            id = it.id ?: "",
                            status = it.status ?: 0,
                            audioText = it.audioText,
                            url = it.audioUrl,
                            readRequireList = it.readRequireList ?: mutableListOf(),
                            rejectLabelList = newRejectLabelList,
                            rejectLabel = it.rejectLabel,
                            machineRejectLabel = it.machineRejectLabel,
                            task_id = taskId,
                            collectId = collectId,
                            submitVersion = submitVersion
                        )
                    }?.toMutableList()

                    // Null or empty server data leaves mapDetailList empty, so the caller gets
                    // Success with an empty list rather than an Error.
                    if (detailList != null && detailList.isNotEmpty()) {
                        // The stored rows are read again before inserting, so nothing is inserted
                        // if rows for this collectId showed up in the meantime. The caller still
                        // receives the mapped server rows.
                        val dbDetailList2 = dao.getDetailListByCollectId(collectId)
                        if (dbDetailList2.isNullOrEmpty()) {
                            dao.insertList(detailList)
                        }

                        detailList?.let {
                            mapDetailList.clear()
                            mapDetailList.addAll(detailList)
                        }
                    }
                    AppLogger.debug("${currentTimeString()}-TaskListRepository-getNoPassListFromNetAndDB-从服务器获取数据后，插入本地数据库，条数=mapDetailList?.size=${detailList?.size}")
                    return@withContext ApiResult.Success(Unit)
                } else {
                    Logger.error("%s\t%s", result.code.toString(), result.message)
                    return@withContext ApiResult.Error(errorMessage = result.message)
                }
            }
            // Only an Error from the IO block ends the call early. Any other value leads to
            // Success with the collected rows.
            if (ioResult is ApiResult.Error) {
                return@safeApiCall ioResult
            }
            return@safeApiCall ApiResult.Success(mapDetailList)
        }
    }

    /**
     * 任务明细
     */
    suspend fun getTaskDetail(taskId: String): ApiResult<TaskDetailResp?> {
        // A null data field is replaced by a default TaskDetailResp, so Success never carries null
        // even though the type allows it.
        return safeApiCall {
            val result = NetworkManager.getApiService().getTaskDetail(taskId)
            if (result.code == 0) {
                ApiResult.Success(result.data ?: TaskDetailResp())
            } else {
                Logger.error("%s\t%s", result.code.toString(), result.message)
                ApiResult.Error(errorMessage = result.message)
            }
        }
    }


    /**
     * 录制任务详情
     */
    suspend fun getUserTaskByCollectId(collectId: String): ApiResult<CollectDetailBean?> {
        // Follows the same pattern as getTaskDetail: a null payload turns into an empty
        // CollectDetailBean.
        return safeApiCall {
            val result = NetworkManager.getApiService().getAudioUserTask(collectId)
            if (result.code == 0) {
                ApiResult.Success(result.data ?: CollectDetailBean())
            } else {
                Logger.error("%s\t%s", result.code.toString(), result.message)
                ApiResult.Error(errorMessage = result.message)
            }
        }
    }

    /**
     * 获取视频任务详情
     * @param taskId 任务ID
     */
    suspend fun getVideoTaskDetailById(taskId: String): ApiResult<VideoDetailBean> {
        // A null payload becomes a default VideoDetailBean, which lets the result type be
        // non-nullable.
        return safeApiCall {
            val result = NetworkManager.getApiService().getVideoDetail(taskId)
            if (result.code == 0) {
                ApiResult.Success(result.data ?: VideoDetailBean())
            } else {
                Logger.error("%s\t%s", result.code.toString(), result.message)
                ApiResult.Error(errorMessage = result.message)
            }
        }
    }

    /**
     * 获取录音列表数据
     */
    suspend fun queryAudioTextList(
        taskId: String,
        collectId: String,
        submitVersion: Int
    ): ApiResult<List<Detail>?> {
        // 首先从数据库获取数据
        val dbList = TaskDatabase.getInstance()
            .getTaskDao()
            .getDetailListByCollectId(collectId)
        AppLogger.debug("${currentTimeString()}-TaskListRepository-queryAudioTextList-collectId=${collectId},从本地数据库获取未录制的数据，条数=dbList?.size=${dbList?.size}")
        Logger.info("任务列表页-从数据库获取数据量：${dbList?.size}")
        // Unlike getNoPassListFromNetAndDB, nothing is deleted first. Any stored row for the
        // collectId is returned as is, and submitVersion is used only to stamp newly created rows.
        if (!dbList.isNullOrEmpty()) {
            return ApiResult.Success(dbList)
        } else { // 从服务器获取数据，并插入数据库
            val result = NetworkManager.getApiService().getAudioText(collectId)
            if (result.code == 0) {
                val data = result.data
                // Stays empty when the server data is null or empty, and the method then returns
                // Success with an empty list.
                var mapDetailList: MutableList<Detail> = java.util.ArrayList()
                if (!data.isNullOrEmpty()) {
                    mapDetailList = java.util.ArrayList<Detail>(data.size)
                    for (item in data) {
                        // The rejectReason is prepended here in the same way as in
                        // getNoPassListFromNetAndDB.
                        val newRejectLabelList: MutableList<String> = item.rejectLabelList ?: mutableListOf()
                        if (!item.rejectReason.isNullOrEmpty()) {
                            newRejectLabelList.add(0, item.rejectReason ?: "")
                        }
                        val detail = Detail(
                            id = item.id ?: "",
                            status = item.status ?: 0,
                            audioText = item.audioText,
                            url = item.audioUrl,
                            readRequireList = item.readRequireList ?: mutableListOf(),
                            rejectLabelList = newRejectLabelList,
                            rejectLabel = item.rejectLabel,
                            machineRejectLabel = item.machineRejectLabel,
                            task_id = taskId,
                            collectId = collectId,
                            submitVersion = submitVersion
                        )
                        mapDetailList.add(detail)
                    }
                    val dbList2 = TaskDatabase.getInstance()
                        .getTaskDao()
                        .getDetailListByCollectId(collectId)
                    // Same re-check as in getNoPassListFromNetAndDB. Rows are inserted only if the
                    // collectId still has no stored rows.
                    if (dbList2.isNullOrEmpty()) {
                        val insertResult = TaskDatabase.getInstance()
                            .getTaskDao()
                            .insertList(mapDetailList)
                        Logger.info("插入MutableList<Detail>结果 %s", insertResult)
                        AppLogger.debug("${currentTimeString()}-TaskListRepository-queryAudioTextList-collectId=${collectId},本地数据库获取未录制的数据为空，从服务器获取数据，mapDetailList.size=${mapDetailList.size}，成功插入数据库${insertResult}条")
                    }
                }
                // toList gives the caller a new read-only list instead of the mutable list that
                // was just inserted.
                return ApiResult.Success(mapDetailList.toList())
            } else {
                AppLogger.error("${currentTimeString()}-TaskListRepository-queryAudioTextList-collectId=${collectId},本地数据库获取未录制的数据为空，从服务器获取数据失败，errorMessage=${result.code}，${result.message}")
                // Code and message are joined with no separator, so code 500 with message "busy"
                // becomes "500busy". The other methods here pass only the message.
                return ApiResult.Error(errorMessage = "${result.code}${result.message}")
            }
        }
    }


    /**
     * 获取试玩数据
     * @param taskId 任务ID
     * @param collectId 收集ID
     */
    suspend fun queryTestAudioTextList(taskId: String, collectId: String): ApiResult<MutableList<AudioTextBean>> {
        return safeApiCall {
            val result = NetworkManager.getApiService().getTestAudioText(taskId, collectId)
            if (result.code == 0) {
                // A null payload becomes an empty mutable list, so callers can iterate without a
                // null check.
                ApiResult.Success(result.data ?: mutableListOf())
            } else {
                Logger.error("%s\t%s", result.code.toString(), result.message)
                ApiResult.Error(errorMessage = result.message)
            }
        }
    }

    /**
     * 上传录音
     * @param audioRequest 录音参数
     */
    suspend fun uploadAudio(audioRequest: UploadAudioRequest): ApiResult<Any?> {
        return safeApiCall {
            val result = NetworkManager.getApiService().asyncUploadAudioCollection(audioRequest)
            if (result.code == 0) {
                // A plain Any() stands in for a null payload, so Success is returned whenever the
                // code is 0.
                ApiResult.Success(result.data ?: Any())
            } else {
                Logger.error("%s\t%s", result.code.toString(), result.message)
                ApiResult.Error(errorMessage = result.message)
            }
        }
    }

    /**
     * 上传一条录音到 OSS，成功时带回它的对象地址
     */
    suspend fun uploadAudioFile(taskId: String, collectId: String, detailId: String, file: File): ApiResult<AudioOSSBean> {
        return safeApiCall {
            // The object key comes from the task, collect, detail IDs and the file name. On
            // success that same key is returned inside AudioOSSBean so it can be stored as the
            // row's url. A false return from the uploader becomes an Error naming the file.
            withContext(Dispatchers.IO) {
                val objectKey = UploadPathBuilder.buildAudioPath(taskId, collectId, detailId, file.name)
                if (OssUploader.getInstance().upload(objectKey, file.path)) {
                    ApiResult.Success(AudioOSSBean(objectKey))
                } else {
                    ApiResult.Error(errorMessage = "上传OSS失败：${file.name}")
                }
            }
        }
    }

    /**
     * 按作业提交：本地已有地址的录音连同本地记录的全部字段（打点、检测结果）交给服务器，
     * 打点任务经长音频上传接口，其余经录音上传接口
     */
    suspend fun submitByCollectId(collectId: String, taskId: String, isDot: Boolean): ApiResult<List<SubmitBean>> {
        // The database is read on the IO dispatcher. Rows whose url is null or empty are skipped,
        // so only recordings already uploaded are converted with toAudioData and sent.
        val audioList = withContext(Dispatchers.IO) {
            TaskDatabase.getInstance().getTaskDao().getDetailListByCollectIdForKt(collectId)
        }.filter { !it.url.isNullOrEmpty() }.map { it.toAudioData() }
        val request = UploadAudioRequest(taskId, collectId, audioList.toMutableList())
        // isDot picks the long-audio endpoint over the normal one. On success the server payload
        // is dropped and replaced by a single SubmitBean with resultCode 0, while an Error is
        // passed on unchanged.
        return when (val result = if (isDot) uploadLongAudio(request) else uploadAudio(request)) {
            is ApiResult.Success -> ApiResult.Success(listOf(SubmitBean(resultCode = 0)))
            is ApiResult.Error -> result
        }
    }

    /**
     * 长音频数据上传
     * @param audioRequest 录音参数
     */
    suspend fun uploadLongAudio(audioRequest: UploadAudioRequest): ApiResult<Any?> {
        // Follows the same result handling as uploadAudio but calls the long-audio collection
        // endpoint.
        return safeApiCall {
            val result = NetworkManager.getApiService().uploadLongAudioCollection(audioRequest)
            if (result.code == 0) {
                ApiResult.Success(result.data ?: Any())
            } else {
                Logger.error("%s\t%s", result.code.toString(), result.message)
                ApiResult.Error(errorMessage = result.message)
            }
        }
    }

    /**
     * 验证可否继续录制
     */
    suspend fun validateReceiveTask(taskId: String):  ApiResult<Any> {
        return safeApiCall {
            val result = NetworkManager.getApiService().validateReceiveTask(taskId)
            // Any payload is ignored: code 0 gives Success(Unit). Any other code gives an Error
            // with the server message, and unlike the other calls nothing is logged.
            if(result.code==0){
                return@safeApiCall ApiResult.Success(Unit)
            }else{
                return@safeApiCall ApiResult.Error(errorMessage = result.message)
            }
        }
    }
}
