/*
 * Declares the backend calls as Retrofit suspend functions, so each runs from a coroutine and
 * returns the parsed BaseResponse, or throws when the request or HTTP status fails. The paths
 * group them into user, home and tasks, audio, video, picture and team calls. @Query values go
 * into the URL, @Field values into a form body, and @Body objects are serialized whole; the paged
 * lists take pageNum and pageSize.
 */
package app.network

import area.AreaInfo
import com.braravio.datafactory.bean.AudioTextBean
import com.braravio.datafactory.bean.CollectUserInfoBean
import com.braravio.datafactory.bean.CountryAreaInfo
import com.braravio.datafactory.bean.DetectionAudioInterruptDialogReq
import com.braravio.datafactory.bean.DetectionAudioInterruptDialogResp
import com.braravio.datafactory.bean.DetectionAudioReq
import com.braravio.datafactory.bean.DetectionAudioVO
import com.braravio.datafactory.bean.GetCollectorInfoResp
import com.braravio.datafactory.bean.HomeBannerResp
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.bean.ImageUpdateStatusReq
import com.braravio.datafactory.bean.ImageUploadReq
import com.braravio.datafactory.bean.JoinTeamRequest
import com.braravio.datafactory.bean.LoginBean
import com.braravio.datafactory.bean.ModifyCollectorInfoReq
import com.braravio.datafactory.bean.PictureUploadCollection
import com.braravio.datafactory.bean.SearchTeamBean
import com.braravio.datafactory.bean.SearchTeamByKeyBean
import com.braravio.datafactory.bean.SearchTeamRequest
import com.braravio.datafactory.bean.SetTeamPassword
import com.braravio.datafactory.bean.SubTaskListResp
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.bean.TaskListBeanResp
import com.braravio.datafactory.bean.TaskReceiveReq
import com.braravio.datafactory.bean.TeamInfoBean
import com.braravio.datafactory.bean.TeamInformationBean
import com.braravio.datafactory.bean.TeamList
import com.braravio.datafactory.bean.TeamPlayerBean
import com.braravio.datafactory.bean.TeamTaskCount
import com.braravio.datafactory.bean.TeamTaskDetailsListResp
import com.braravio.datafactory.bean.TeamTaskListResp
import com.braravio.datafactory.bean.TeamUpdateCollectStatusReq
import com.braravio.datafactory.bean.UpdateTeamPlayerReq
import com.braravio.datafactory.bean.UploadAudioRequest
import com.braravio.datafactory.bean.UploadCollectionBatchRequest
import com.braravio.datafactory.bean.UserFeedBackReq
import com.braravio.datafactory.bean.UserInfoBean
import com.braravio.datafactory.bean.UserTaskBeanResp
import com.braravio.datafactory.bean.ValidateVersionResp
import com.braravio.datafactory.bean.request.VideoUploadRequest
import com.braravio.datafactory.bean.response.CollectDetailBean
import com.braravio.datafactory.bean.response.VideoBean
import com.braravio.datafactory.bean.response.VideoDetailBean
import com.braravio.datafactory.bean.response.VideoUserTaskBean
import com.braravio.datafactory.network.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's calls. Each answers with the {code, message, data} envelope, code 0 meaning
 * success. Reads are GETs with query parameters; writes are POSTs with a JSON body or form fields.
 */
interface ApiService {

    /* user */

    @FormUrlEncoded
    @POST("app/user/sendSmsCode")
    suspend fun sendSmsCode(
        @Field("mobile") mobile: String,
        @Field("countryCode") countryCode: String,
        @Field("secret") secret: String,
        @Field("ticket") ticket: String
    ): BaseResponse<Any>

    /**
     * Kotlin defaults are still sent: a caller that omits type sends type=1 as a form field with
     * the other four.
     */
    @FormUrlEncoded
    @POST("app/user/loginByMobile")
    suspend fun loginByMobile(
        @Field("mobile") mobile: String,
        @Field("smsCode") smsCode: String,
        @Field("countryCode") countryCode: String,
        @Field("type") type: String = "1",
        @Field("agreement") agreement: String
    ): BaseResponse<LoginBean>

    @GET("app/user/getUserInfo")
    suspend fun getUserInfo(): BaseResponse<UserInfoBean>

    @POST("app/user/logout")
    suspend fun logout(): BaseResponse<Any>

    /**
     * Sends the whole UserInfoBean as the request body, so every field it holds reaches the
     * server.
     */
    @POST("app/user/updateUserInfo")
    suspend fun updateUserInfo(@Body body: UserInfoBean): BaseResponse<Any>

    /**
     * grant_type defaults to refresh_token, so callers pass only the refresh token; the data is a
     * LoginBean, the same type loginByMobile returns.
     */
    @FormUrlEncoded
    @POST("app/user/refreshToken")
    suspend fun refreshToken(
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("refresh_token") refreshToken: String
    ): BaseResponse<LoginBean>

    /**
     * Takes no arguments, like logout.
     */
    @POST("app/user/deleteUser")
    suspend fun deleteUser(): BaseResponse<Any>

    @GET("app/user/getCountryAreaCodes")
    suspend fun getCountryAreaCodes(): BaseResponse<List<CountryAreaInfo>>

    /**
     * The number goes in a field named phone, while sendSmsCode and loginByMobile name it mobile.
     */
    @FormUrlEncoded
    @POST("app/user/updateUserMobile")
    suspend fun updateUserMobile(
        @Field("phone") phone: String,
        @Field("smsCode") smsCode: String
    ): BaseResponse<Any>

    @POST("app/user/addFeedback")
    suspend fun addFeedback(@Body body: UserFeedBackReq): BaseResponse<Any>

    @GET("app/version/checkUpdate")
    suspend fun checkUpdate(): BaseResponse<ValidateVersionResp>

    /* home and my tasks */

    @GET("app/home/getHomeCarousel")
    suspend fun getHomeCarousel(): BaseResponse<List<HomeBannerResp>>

    @GET("app/task/queryTasksByCondition")
    suspend fun queryTasksByCondition(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("projectType") projectType: Int,
        @Query("receive") receive: Int,
        @Query("taskPowder") taskPowder: Int,
        @Query("taskName") taskName: String?
    ): BaseResponse<TaskListBeanResp>

    /**
     * The data is a bare Int count with no wrapping object.
     */
    @GET("app/task/getWaitDealCount")
    suspend fun getWaitDealCount(): BaseResponse<Int>

    /**
     * isWaitDeal is an Int in the query, not a Boolean.
     */
    @GET("app/task/queryMyUserTasks")
    suspend fun queryMyUserTasks(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("projectType") projectType: Int,
        @Query("isWaitDeal") isWaitDeal: Int
    ): BaseResponse<UserTaskBeanResp>

    /**
     * Same paging and projectType as queryTasksByCondition plus sort and status, answering the
     * same TaskListBeanResp type.
     */
    @GET("app/task/queryCommonUserTasks")
    suspend fun queryCommonUserTasks(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("projectType") projectType: Int,
        @Query("sort") sort: Int,
        @Query("status") status: Int
    ): BaseResponse<TaskListBeanResp>

    /* task detail, receiving a task, collector info */

    @GET("app/task/getTaskDetail")
    suspend fun getTaskDetail(@Query("taskId") taskId: String): BaseResponse<TaskDetailResp>

    /**
     * The data type is Unit, so only the envelope's code and message carry the outcome.
     */
    @GET("app/task/validateReceiveTask")
    suspend fun validateReceiveTask(@Query("taskId") taskId: String): BaseResponse<Unit>

    /**
     * Pages through one task's collections filtered by status and projectType; the rows arrive in
     * a SubTaskListResp.
     */
    @GET("app/task/getCollectUserCount")
    suspend fun getCollectUserCount(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int,
        @Query("taskId") taskId: String,
        @Query("projectType") projectType: Int
    ): BaseResponse<SubTaskListResp>

    /**
     * Both ids are needed to address one collection; saveCollectionUserInfo posts the edited
     * values back as a ModifyCollectorInfoReq.
     */
    @GET("app/task/getCollectionUserInfo")
    suspend fun getCollectionUserInfo(
        @Query("taskId") taskId: String,
        @Query("collectId") collectId: String
    ): BaseResponse<GetCollectorInfoResp>

    @POST("app/task/saveCollectionUserInfo")
    suspend fun saveCollectionUserInfo(@Body body: ModifyCollectorInfoReq): BaseResponse<Any>

    /**
     * Returns AreaInfo, the type AddressPicker.show takes as its tree of places.
     */
    @GET("app/task/queryAreas")
    suspend fun queryAreas(): BaseResponse<List<AreaInfo>>

    /**
     * Answers with a CollectUserInfoBean, the type Callback.onItemClick reports.
     */
    @POST("app/task/receiveTask")
    suspend fun receiveTask(@Body body: TaskReceiveReq): BaseResponse<CollectUserInfoBean>

    /* audio */

    @GET("app/audio/getAudioUserTask")
    suspend fun getAudioUserTask(@Query("collectId") collectId: String): BaseResponse<CollectDetailBean>

    /**
     * Takes only collectId, while the two text lists below take taskId as well.
     */
    @GET("app/audio/getAudioText")
    suspend fun getAudioText(@Query("collectId") collectId: String): BaseResponse<List<AudioTextBean>>

    /**
     * The order here is collectId then taskId; getTestAudioText below takes taskId first, so named
     * arguments keep them from being swapped.
     */
    @GET("app/audio/getNoPassAudioTextList")
    suspend fun getNoPassAudioTextList(
        @Query("collectId") collectId: String,
        @Query("taskId") taskId: String
    ): BaseResponse<MutableList<AudioTextBean>>

    /**
     * Answers a MutableList, so the caller may change the list it receives.
     */
    @GET("app/audio/getTestAudioText")
    suspend fun getTestAudioText(
        @Query("taskId") taskId: String,
        @Query("collectId") collectId: String
    ): BaseResponse<MutableList<AudioTextBean>>

    /**
     * asyncUploadAudioCollection, uploadLongAudioCollection and uploadTestCollection all send an
     * UploadAudioRequest; of the three only uploadTestCollection returns typed data.
     */
    @POST("app/audio/asyncUploadAudioCollection")
    suspend fun asyncUploadAudioCollection(@Body body: UploadAudioRequest): BaseResponse<Any>

    @POST("app/audio/uploadLongAudioCollection")
    suspend fun uploadLongAudioCollection(@Body body: UploadAudioRequest): BaseResponse<Any>

    /**
     * Returns a CollectDetailBean, the type getAudioUserTask also answers with.
     */
    @POST("app/audio/uploadTestCollection")
    suspend fun uploadTestCollection(@Body body: UploadAudioRequest): BaseResponse<CollectDetailBean>

    @POST("app/audio/checkAudioIntercept")
    suspend fun checkAudioIntercept(
        @Body body: DetectionAudioInterruptDialogReq
    ): BaseResponse<DetectionAudioInterruptDialogResp>

    @POST("app/audio/detectAndInterceptAudio")
    suspend fun detectAndInterceptAudio(@Body body: DetectionAudioReq): BaseResponse<DetectionAudioVO>

    /* video */

    @GET("app/video/getVideoDetail")
    suspend fun getVideoDetail(@Query("taskId") taskId: String): BaseResponse<VideoDetailBean>

    /**
     * Needs only collectId; getNoPassVideoList below takes taskId first and collectId second.
     */
    @GET("app/video/getVideoList")
    suspend fun getVideoList(@Query("collectId") collectId: String): BaseResponse<List<VideoBean>>

    @GET("app/video/getNoPassVideoList")
    suspend fun getNoPassVideoList(
        @Query("taskId") taskId: String,
        @Query("collectId") collectId: String
    ): BaseResponse<List<VideoBean>>

    @GET("app/video/getVideoUserTask")
    suspend fun getVideoUserTask(@Query("collectId") collectId: String): BaseResponse<VideoUserTaskBean>

    /**
     * The answer is a VideoUserTaskBean, the type getVideoUserTask reads.
     */
    @POST("app/video/uploadVideoCollection")
    suspend fun uploadVideoCollection(@Body body: VideoUploadRequest): BaseResponse<VideoUserTaskBean>

    /* picture */

    @GET("app/picture/getPictureSubTask")
    suspend fun getPictureSubTask(
        @Query("taskId") taskId: String,
        @Query("collectId") collectId: String
    ): BaseResponse<List<ImageTaskResp>>

    @POST("app/picture/submitPictureTask")
    suspend fun submitPictureTask(@Body body: ImageUpdateStatusReq): BaseResponse<Any>

    /**
     * Sends a batch in one UploadCollectionBatchRequest, whereas uploadPictureCollection below
     * sends one ImageUploadReq and gets a PictureUploadCollection back.
     */
    @POST("app/picture/uploadPictureCollectionBatch")
    suspend fun uploadPictureCollectionBatch(@Body body: UploadCollectionBatchRequest): BaseResponse<Any>

    @POST("app/picture/uploadPictureCollection")
    suspend fun uploadPictureCollection(@Body body: ImageUploadReq): BaseResponse<PictureUploadCollection>

    /* team */

    @GET("app/team/getMyTeams")
    suspend fun getMyTeams(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<TeamList>

    /**
     * A form POST whose data is the team code as a plain String; oldPwd is sent alongside teamId.
     */
    @FormUrlEncoded
    @POST("app/team/fetchTeamCode")
    suspend fun fetchTeamCode(
        @Field("teamId") teamId: String,
        @Field("oldPwd") oldPwd: String
    ): BaseResponse<String>

    @POST("app/team/setTeamPassword")
    suspend fun setTeamPassword(@Body body: SetTeamPassword): BaseResponse<Any>

    /**
     * getTeamPassword and getTeamById both take a teamId and answer with a TeamInformationBean.
     */
    @GET("app/team/getTeamPassword")
    suspend fun getTeamPassword(@Query("teamId") teamId: String): BaseResponse<TeamInformationBean>

    /**
     * Members of one team filtered by status, in a TeamPlayerBean whose ListBean rows
     * ApplyListAdapter shows.
     */
    @GET("app/team/getTeamMembers")
    suspend fun getTeamMembers(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("teamId") teamId: String,
        @Query("status") status: Int
    ): BaseResponse<TeamPlayerBean>

    /**
     * The answer is carried as a Boolean in data.
     */
    @GET("app/team/canCreateTeam")
    suspend fun canCreateTeam(): BaseResponse<Boolean>

    /**
     * Finds teams by the password sent in the query and answers a list; searchTeam below posts a
     * SearchTeamRequest body and answers one SearchTeamBean.
     */
    @GET("app/team/searchTeamByPwd")
    suspend fun searchTeamByPwd(
        @Query("teamPwd") teamPwd: String
    ): BaseResponse<MutableList<SearchTeamByKeyBean>>

    @POST("app/team/searchTeam")
    suspend fun searchTeam(@Body body: SearchTeamRequest): BaseResponse<SearchTeamBean>

    @POST("app/team/joinTeam")
    suspend fun joinTeam(@Body body: JoinTeamRequest): BaseResponse<Any>

    @GET("app/team/getTeamById")
    suspend fun getTeamById(@Query("teamId") teamId: String): BaseResponse<TeamInformationBean>

    /**
     * Create and update share this one call and its TeamInfoBean body.
     */
    @POST("app/team/createOrUpdateTeam")
    suspend fun createOrUpdateTeam(@Body body: TeamInfoBean): BaseResponse<Any>

    @POST("app/team/updateTeamPlayer")
    suspend fun updateTeamPlayer(@Body body: UpdateTeamPlayerReq): BaseResponse<Any>

    /**
     * searchName and teamId are non-null Strings, so both are always sent, an empty name as an
     * empty parameter.
     */
    @GET("app/team/getTeamTaskList")
    suspend fun getTeamTaskList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("projectType") projectType: Int,
        @Query("sort") sort: Int,
        @Query("status") status: Int,
        @Query("searchName") searchName: String,
        @Query("teamId") teamId: String
    ): BaseResponse<TeamTaskListResp>

    @GET("app/team/getTeamTaskCount")
    suspend fun getTeamTaskCount(@Query("taskId") taskId: String): BaseResponse<TeamTaskCount>

    /**
     * retrieveStatus and collectStatus are two separate Int filters, both always sent; searchName
     * is sent even when empty.
     */
    @GET("app/team/getTeamTaskDetail")
    suspend fun getTeamTaskDetail(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("retrieveStatus") retrieveStatus: Int,
        @Query("collectStatus") collectStatus: Int,
        @Query("taskId") taskId: String,
        @Query("searchName") searchName: String
    ): BaseResponse<TeamTaskDetailsListResp>

    /**
     * Posts a TeamUpdateCollectStatusReq; the data is untyped (Any).
     */
    @POST("app/team/updateCollectStatus")
    suspend fun updateCollectStatus(@Body body: TeamUpdateCollectStatusReq): BaseResponse<Any>
}
