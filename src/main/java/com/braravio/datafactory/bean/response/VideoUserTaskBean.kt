/*
 * Holds one user's record for a video collection task and moves it across an Android Parcel. The
 * record covers project, team and participant details, counters and status codes, a list of config
 * entries and a nested video task detail. writeToParcel writes the fields in declaration order,
 * and CREATOR.createFromParcel reads them back in the same order before passing them all to the
 * constructor. Nested ConfigListsBean and VideoDetailBean values are handed to their own
 * writeToParcel and CREATOR, so their formats must stay in step with this one. Any field that is
 * added, removed or reordered has to be changed at the same position in both methods.
 */
package com.braravio.datafactory.bean.response

import android.os.Parcel
import android.os.Parcelable

import com.braravio.datafactory.bean.ConfigListsBean

/**
 * The defaults (0 for the Ints, an empty list, a new VideoDetailBean) apply only when an argument
 * is omitted. createFromParcel passes every argument, so a null that was written comes back as
 * null, not as the default.
 */
data class VideoUserTaskBean(
        val id: String? = null,//：记录id
        val projectId: String? = null,//": 项目ID
        val projectName: String? = null,//": 项目名称
        val taskId: String? = null,//": 任务id
        val taskName: String? = null,//": 任务名称
        val teamId: String? = null,//" : 关联所属团队id
        val teamName: String? = null,//": 团队名称
        val userId: String? = null,//": 用户
        val userName: String? = null,//": 用户名称
        val taskEndTime: String? = null,//": 任务结束时间
        val status: Int? = 0,//": 记录状态
        val collectName: String? = null,//": 参与采集名称
        val collectAge: Int? = 0,//": 参与采集年龄
        val collectSex: Int? = 0,//": 参与采集性别
        val collectCountry: String? = null,//": 参与采集国
        val collectProvince: String? = null,//": 参与采集省
        val collectCity: String? = null,//": 参与采集市
        val collectTown: String? = null,//": 参与采集县/区/镇
        val configLists: List<ConfigListsBean?>? = emptyList(),
        val forceRecover: Int? = 0,//": 是否强制回收
        val countNum: Int? = 0,//": 完成数量
        val retrieveStatus: Int? = 0,//": 用户是否提交申请
        val mobile: String? = null,//": 手机号
        val appStatus: Int? = 0,//": 审核状态
        val submitVersion: Int? = 0,//": 审核版本
        val tbVideoTask: VideoDetailBean? = VideoDetailBean()
):Parcelable{
    /**
     * Returning 0 reports no special contents, such as file descriptors, in this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings go straight through writeString, which records null on its own, so unlike the
        // Int fields they get no separate presence flag here.
        out.writeString(id)
        out.writeString(projectId)
        out.writeString(projectName)
        out.writeString(taskId)
        out.writeString(taskName)
        out.writeString(teamId)
        out.writeString(teamName)
        out.writeString(userId)
        out.writeString(userName)
        out.writeString(taskEndTime)
        // For example, a status of 3 writes 1 then 3, while a null status writes only 0. The
        // reader must therefore check the flag before it reads a value.
        if (status== null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(status!!)
        }
        out.writeString(collectName)
        if (collectAge== null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(collectAge!!)
        }
        if (collectSex== null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(collectSex!!)
        }
        out.writeString(collectCountry)
        out.writeString(collectProvince)
        out.writeString(collectCity)
        out.writeString(collectTown)
        // The list is laid out as a presence flag, then the size, then a flag and data for each
        // element. For example, [a, null] writes 1, 2, 1, a's fields, 0.
        if (configLists== null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(configLists!!.size)
            configLists!!.forEach {
                if (it== null){
                    out.writeInt(0)
                }else{
                    out.writeInt(1)
                    // The element writes its fields inline, and ConfigListsBean.CREATOR must read
                    // back exactly that many values or every later field shifts.
                    it.writeToParcel(out,flags)
                }
            }
        }
        if (forceRecover== null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(forceRecover!!)
        }
        if (countNum== null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(countNum!!)
        }
        if (retrieveStatus== null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(retrieveStatus!!)
        }
        out.writeString(mobile)
        if (appStatus== null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(appStatus!!)
        }
        if (submitVersion== null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(submitVersion!!)
        }
        // tbVideoTask is written last, and createFromParcel reads it last as well.
        if (tbVideoTask== null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            tbVideoTask!!.writeToParcel(out,flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<VideoUserTaskBean>{
        override fun createFromParcel(parcel: Parcel): VideoUserTaskBean {
            // Each read mirrors writeToParcel one to one. Reading out of order would hand every
            // following value to the wrong field.
            val id =parcel.readString()
            val projectId =parcel.readString()
            val projectName =parcel.readString()
            val taskId =parcel.readString()
            val taskName =parcel.readString()
            val teamId =parcel.readString()
            val teamName =parcel.readString()
            val userId =parcel.readString()
            val userName =parcel.readString()
            val taskEndTime =parcel.readString()
            // The flag is read first, and the second readInt runs only when the flag is non-zero,
            // so the number of values read matches what was written.
            val status = if (parcel.readInt()==0) null else parcel.readInt()
            val collectName =parcel.readString()
            val collectAge = if (parcel.readInt()==0) null else parcel.readInt()
            val collectSex = if (parcel.readInt()==0) null else parcel.readInt()
            val collectCountry =parcel.readString()
            val collectProvince =parcel.readString()
            val collectCity =parcel.readString()
            val collectTown =parcel.readString()
            // This is declared as an ArrayList so elements can be added. It stays null when the
            // flag is 0 and is passed to the constructor as null rather than as the empty-list
            // default.
            var configLists:ArrayList<ConfigListsBean?>?=null
            if (parcel.readInt()!=0){
                configLists = ArrayList()
                // The readInt inside the range is evaluated once and gives the element count. A
                // count of 0 leaves an empty list.
                for (i in 0 until  parcel.readInt()){
                    // Each element is preceded by its own flag, and a 0 flag adds a null entry
                    // without reading any further data.
                    configLists.add(if (parcel.readInt()==0)null else ConfigListsBean.CREATOR?.createFromParcel(parcel))
                }
            }
            val forceRecover = if (parcel.readInt()==0) null else parcel.readInt()
            val countNum = if (parcel.readInt()==0) null else parcel.readInt()
            val retrieveStatus = if (parcel.readInt()==0) null else parcel.readInt()
            val mobile =parcel.readString()
            val appStatus = if (parcel.readInt()==0) null else parcel.readInt()
            val submitVersion = if (parcel.readInt()==0) null else parcel.readInt()
            // A 0 flag yields a null tbVideoTask instead of the default VideoDetailBean().
            val tbVideoTask = if (parcel.readInt()==0) null else VideoDetailBean.CREATOR?.createFromParcel(parcel)
            return VideoUserTaskBean(
                    id,
                    projectId,
                    projectName,
                    taskId,
                    taskName,
                    teamId,
                    teamName,
                    userId,
                    userName,
                    taskEndTime,
                    status,
                    collectName,
                    collectAge,
                    collectSex,
                    collectCountry,
                    collectProvince,
                    collectCity,
                    collectTown,
                    configLists,
                    forceRecover,
                    countNum,
                    retrieveStatus,
                    mobile,
                    appStatus,
                    submitVersion,
                    tbVideoTask
            )
        }

        /**
         * This gives the Parcel machinery an array of the requested size with every slot null,
         * ready to be filled when reading arrays of this type.
         */
        override fun newArray(size: Int): Array<VideoUserTaskBean?> {
            return arrayOfNulls(size)
        }
    }
}
