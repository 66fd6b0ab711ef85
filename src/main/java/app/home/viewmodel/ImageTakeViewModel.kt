/*
 * Keeps a photo-collection detail in the local repository up to date as photos are added, replaced
 * and removed, and sends it to the server. Each photo-list edit reloads the detail from
 * mRepository under one shared Mutex, copies it with the new list, recomputes overStatus through
 * updateOverStatus and saves it, so edits made at the same time do not overwrite each other.
 * uploadDetail first pushes photos still marked IMAGE_OSS_NO to OSS and stores the outcome. It
 * then posts photo and answer data through uploadImageDetail and writes the server's entries back
 * locally. Results reach callers as LiveData posted from IO coroutines.
 */
package app.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.collect.util.ImageUtils
import app.collect.util.UploadPathBuilder
import log.Logger
import app.network.ApiResult
import app.collect.oss.OssUploader as OssManager
import app.collect.oss.OssUploader.UploadCallback
import app.task.repository.ImageTaskRepository

import com.braravio.datafactory.bean.IMAGE_OSS_NO
import com.braravio.datafactory.bean.IMAGE_OSS_YES
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.bean.ImageUploadReq
import com.braravio.datafactory.bean.PictureUploadCollection
import com.braravio.datafactory.data.db.ImageDetail

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Repository calls run on Dispatchers.IO; insertImageBean, removeImageBeanNoId and updateImageBean
 * take the same mutex, while updateDetail and uploadDetail do not.
 */
class ImageTakeViewModel(private val mRepository: ImageTaskRepository) : ViewModel() {

    // Serialises read-modify-write of a detail's photo list.
    private val mutex = Mutex()

    /**
     * 1.什么都不做 还是之前的状态
     *  2.全部完成
     */
    fun updateOverStatus(imageDetail: ImageDetail) {
        // overStatus is reset to 0 first, so a detail that stops meeting the conditions, for
        // example after a photo is removed, falls back from 10 instead of keeping it.
        imageDetail.overStatus = 0
        // A null collectionNum counts as 0. Example: collectionNum 3 with 3 photos goes on to the
        // checks below, while 2 photos leaves overStatus at 0.
        if (imageDetail.pictureUserCollectionList.size == (imageDetail.collectionNum?.toInt() ?: 0)) {
            //处理图片
            if (imageDetail.questionList.isNotEmpty()) {
                var canNotFinish =
                    imageDetail.questionList.filter {
                        // An answer blocks completion when it is null, empty or holds any blank
                        // element; for example ["A", " "] counts as unanswered.
                        val answerEmpty: Boolean = (it.answer.isNullOrEmpty()) || (it.answer?.find { an ->
                            an.isBlank()
                        } != null)
                        // Only when the detail's status is 2 does a question's own status 2 also
                        // block completion, even if it is answered.
                        if (imageDetail.status == 2) {
                            //只有已经质检出来
                            answerEmpty || it.status == 2
                        } else {
                            answerEmpty
                        }
                    }
                //质检不为空时，需要审核以前质检出来的的数据
                var checkFalse = listOf<ImageTaskResp.PictureUserCollection>()
                // checkFalse stays empty unless the detail's status is 2, so photo status matters
                // only in that case.
                if (imageDetail.status == 2) {
                    //筛选质检不通过的照片
                    checkFalse = imageDetail.pictureUserCollectionList.filter {
                        it.status == 2
                    }
                }

                // Completion needs both lists empty: every question answered and, for a status-2
                // detail, no photo still at status 2.
                if (canNotFinish.isEmpty() && checkFalse.isEmpty()) {
                    imageDetail.overStatus = 10
                    Logger.e("图片满足上传数量&&所有问题的答案不为空 说明已经完成但未提交")
                }
            } else {
                if (imageDetail.status == 2) {
                    //判断质检不通过的照片是否编辑完成
                    var checkFalse = imageDetail.pictureUserCollectionList.filter {
                        it.status == 2
                    }
                    if (checkFalse.isEmpty()) {
                        //质检不通过的处理完了
                        imageDetail.overStatus = 10
                        Logger.e("图片满足上传数量&&没有问题项 && 没有质检未通过的 说明已经完成但未提交")
                    }
                } else {
                    //什么都不做 完成了
                    imageDetail.overStatus = 10
                    Logger.e("图片满足上传数量&&没有问题项 说明已经完成但未提交")
                }
            }
        }
    }

    /**
     * Each call returns a new LiveData, and its value arrives later through postValue from the IO
     * coroutine.
     */
    fun getImageDetail(
        collectId: String, imageDetailId: String
    ): MutableLiveData<ImageDetail> {
        Logger.d("getImageDetail $collectId $imageDetailId")
        val data = MutableLiveData<ImageDetail>()
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(mRepository.queryImageDetail(collectId, imageDetailId))
        }
        return data
    }


    /**
     * 插入一张照片
     */
    fun insertImageBean(
        mCollectId: String, imageDetailId: String, bean: ImageTaskResp.PictureUserCollection
    ) {
        // runBlocking makes the caller wait until the photo is saved, so unlike the other edits
        // the insert is finished when this method returns.
        runBlocking(Dispatchers.IO) {
            mutex.withLock {
            Logger.d("插入一个图片 $bean")
            // The !! throws if no detail matches the two ids.
            val imageDetail = mRepository.queryImageDetail(mCollectId, imageDetailId)!!
            val newList = imageDetail.pictureUserCollectionList.toMutableList()
            newList.add(bean)
            // copy leaves the loaded detail untouched; only the copy gets the new list, the
            // recomputed overStatus and the save.
            var imageDetailNew = imageDetail.copy(pictureUserCollectionList = newList)
            updateOverStatus(imageDetailNew)
            mRepository.saveImageDetail(imageDetailNew)
            }
        }
    }

    /**
     * 删除一个没有id的图片
     */
    fun removeImageBeanNoId(
        mCollectId: String, imageDetailId: String, bean: ImageTaskResp.PictureUserCollection
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            mutex.withLock {
            Logger.d("删除一张图片 $bean")
            val imageDetail = mRepository.queryImageDetail(mCollectId, imageDetailId)!!
            val newList =
                imageDetail.pictureUserCollectionList.toMutableList().filter {
                    // An entry is dropped only when both localFilePath and imageUrl match the
                    // bean, and every such entry goes, so duplicates with the same pair are all
                    // removed.
                    !(it.localFilePath == bean.localFilePath && it.imageUrl == bean.imageUrl)
                }

            var mDetailNew = imageDetail.copy(pictureUserCollectionList = newList)
            updateOverStatus(mDetailNew)
            mRepository.saveImageDetail(mDetailNew)
            }
        }
    }


    /**
     * 更新数据库
     */
    fun updateDetail(detail: ImageDetail) {
        // The detail is saved as given; overStatus is not recomputed here.
        Logger.d("更新本地数据库detail ${detail.status}")
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.saveImageDetail(detail)
        }
    }



    /**
     * 更新一张照片的数据
     */
    fun updateImageBean(
        mCollectId: String, imageDetailId: String, bean: ImageTaskResp.PictureUserCollection,
        pos: Int
    ) {
        Logger.d("updateImageBean  pos=$pos  bean=$bean")
        viewModelScope.launch(Dispatchers.IO) {
            mutex.withLock {
            // The !! throws if the detail is missing; inside withLock the lock is still released.
            val imageDetail = mRepository.queryImageDetail(mCollectId, imageDetailId)!!

            val newList: List<ImageTaskResp.PictureUserCollection>
            //替换图片
            if (bean.id == null) {
                //没有上传过的图片 所以使用索引数
                newList = imageDetail.pictureUserCollectionList.mapIndexed { index, old ->
                    Logger.d("替换数据库 index${index} $old")
                    // Example: pos 1 on [a, b, c] gives [a, bean, c]; a pos outside the list
                    // leaves it unchanged.
                    if (pos == index) bean else old
                }
            } else {
                //上传过的图片使用id
                newList = imageDetail.pictureUserCollectionList.map { old ->
                    if (old.id == bean.id) bean else old
                }
            }
            // With an id, every entry carrying that id is replaced; if none matches, the saved
            // list equals the old one.
            var mDetailNew = imageDetail.copy(pictureUserCollectionList = newList)
            updateOverStatus(mDetailNew)
            mRepository.saveImageDetail(mDetailNew)
            }
        }
    }


    /**
     * 上传数据
     */
    fun uploadDetail(
        taskId: String,
        collectId: String,
        subTaskId: String,
        imageDetailId: String,
        presentStatus: String,
        mAnswerMap: MutableMap<String, ImageTaskResp.PictureQuestion>
    ): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            // list collects one entry per photo, either passed through or set from the upload
            // callbacks, and becomes what saveImageUploadList stores.
            val list = mutableListOf<ImageTaskResp.PictureUserCollection>()

            //先上传图片
            var isSuccess = true
            val detai = mRepository.queryImageDetail(collectId, imageDetailId)!!
            //判断图片是否需要上传 需要的话 先压缩保存在上传
            detai.pictureUserCollectionList.forEach {
                // Only photos with ossStatus IMAGE_OSS_NO are re-encoded and uploaded. Every other photo is
                // passed through as it is.
                if (it.ossStatus == IMAGE_OSS_NO) {
                    Logger.d("OSS 需要上传 $it")
                    val filePath = it.localFilePath
                    // The file is re-encoded as PNG next to the source; for example /x/photo.jpg
                    // becomes /x/photo.png.
                    val path = filePath.substring(0, filePath.lastIndexOf(".")) + ".png"
                    ImageUtils.saveBitmapAsPng(filePath, path)
                    val file = File(path)
                    val fineName = file.name
                    // The object key is built from task, collect and subtask ids plus the PNG file
                    // name.
                    val objectKey = UploadPathBuilder
                        .buildPicturePath(taskId, collectId, subTaskId, fineName)

                    OssManager.getInstance().upload(objectKey, file, object : UploadCallback {
                        // On success the entry stores the object key as imageUrl and moves to IMAGE_OSS_YES.
                        // The temporary PNG is then deleted.
                        override fun onSuccess() {
                            //oss 上传成功 设置status和图片地址
                            list.add(it.copy(imageUrl = objectKey, ossStatus = IMAGE_OSS_YES))
                            Logger.d("OSS上传成功 ")
                            // When the source was already a .png file, path equals filePath and
                            // the original photo is kept rather than deleted.
                            if (path != filePath && file.exists()) {
                                file.delete()
                            }
                        }

                        // On failure the entry keeps IMAGE_OSS_NO, so the next upload tries it again.
                        override fun onFailure(e: Exception?) {
                            e?.printStackTrace()
                            //保持原状
                            list.add(it.copy(ossStatus = IMAGE_OSS_NO))
                            // One failed photo is enough to make the whole upload report false
                            // below.
                            isSuccess = false
                            Logger.d("OSS上传失败")
                        }
                    })
                } else {
                    //不需要上传图片
                    Logger.d("不需要上传")
                    list.add(it)
                }
            }

            //更新一次数据库
            mRepository.saveImageUploadList(collectId, imageDetailId, list.toMutableList())

            //上传失败阻断流程
            if (!isSuccess) {
                // The per-photo results are already saved at this point, so photos that did upload
                // keep IMAGE_OSS_YES for the next attempt.
                result.postValue(false)
                return@launch
            }
            val tmpPictureUserCollection = mutableListOf<ImageUploadReq.ImageCollectUrlUpload>()
            val tmpQuestion = mutableListOf<ImageTaskResp.PictureQuestion>()
            // Each answer is rebuilt as a new PictureQuestion, so setting chooseList and
            // chooseListJson below does not change the objects in mAnswerMap.
            val param = mAnswerMap.mapValues {
                it.value.run {
                    return@run ImageTaskResp.PictureQuestion(
                        answer, chooseList, chooseListJson, id, name, status, type
                    )
                }
            }
            tmpQuestion.addAll(param.values.map { pictureQuestion ->
                //拼接json 数据
                pictureQuestion.chooseList = pictureQuestion.answer
                // The answer list is written as a JSON string array; for example ["A", "B"]
                // becomes ["A","B"] as text.
                pictureQuestion.chooseListJson = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter<List<String>>(
                        Types.newParameterizedType(
                            List::class.java, String::class.java
                        )
                    )
                    .toJson(pictureQuestion.answer)
                pictureQuestion
            })

            // The detail is read again after the save above, so the request is built from the
            // stored list rather than from detai.
            val detai2 = mRepository.queryImageDetail(collectId, imageDetailId)!!
            detai2.apply {
                pictureUserCollectionList.forEach {
                    // id.toString() turns a null id into the text "null".
                    tmpPictureUserCollection.add(
                        ImageUploadReq.ImageCollectUrlUpload(
                            it.id.toString(),
                            it.imageUrl,
                            it.status
                        )
                    )
                }
            }

            //开始上传
            var params = ImageUploadReq(
                taskId,
                collectId,
                subTaskId,
                presentStatus,
                tmpPictureUserCollection,
                tmpQuestion
            )
            val uploadResult = mRepository.uploadImageDetail(params)
            // Any result other than ApiResult.Success posts false and leaves the local detail as
            // stored after the OSS step.
            if (uploadResult is ApiResult.Success) {
                Logger.d("OSS上传图片信息成功")
                // The try covers the cast of uploadResult.data, the index pairing and the save, so
                // a failure in any of them posts false.
                try {
                val detai3 = mRepository.queryImageDetail(collectId, imageDetailId)!!
                //更新采集到本地信息
                var oldList = detai3.run { (pictureUserCollectionList.toMutableList()) }
                // Server entries are paired with local entries by index. Each keeps its local
                // check status and is marked IMAGE_OSS_YES. If the server returns more entries than exist
                // locally, the indexing throws, and the catch below reports false.
                val newList = mutableListOf<ImageTaskResp.PictureUserCollection>()
                Logger.e("更改之前的图片list $oldList")
                (uploadResult.data as PictureUploadCollection).tbPictureUserCollectionList?.forEachIndexed { index, picture ->
                    newList.add(picture.copy(status = detai3.pictureUserCollectionList[index].status,ossStatus = IMAGE_OSS_YES))
                    Logger.e("picture.status=${picture.status}" )

                }
                // The server's entries replace the whole local list in the saved copy.
                val newDetai4 = detai3.copy(pictureUserCollectionList = newList)
                Logger.e("上传之后的http图片的详情 $newDetai4")
                //更新数据库
                mRepository.saveImageDetail(newDetai4)
                // true is posted only after the server accepted the data and the local detail was
                // saved.
                result.postValue(true)
                } catch (e: Exception) {
                    Logger.w("报错拉$e")
                    e.printStackTrace()
                    result.postValue(false)
                }
            } else {
                result.postValue(false)
            }

        }
        // The LiveData is returned at once; it receives exactly one value, false on any failing
        // path and true on success.
        return result
    }
}
