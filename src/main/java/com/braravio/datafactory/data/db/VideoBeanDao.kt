/*
 * Room data-access interface for the video_detail table that backs VideoBean. Writes replace rows
 * with a clashing key. Reads come either as LiveData, which Room refreshes whenever the table
 * changes, or as plain blocking results. deleteDetailListBySubmitVersion prunes rows in a
 * collection that do not carry the given submit version.
 */
package com.braravio.datafactory.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braravio.datafactory.bean.response.VideoBean

@Dao
interface VideoBeanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(details: List<VideoBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(detail: VideoBean)

    /**
     * Matches the row by primary key and returns how many rows changed, which is 0 when the row is
     * absent.
     */
    @Update
    fun updateDetail(detail: VideoBean): Int

    @Query("DELETE FROM video_detail WHERE collectId = :collectId")
    fun deleteVideoByCollectId(collectId: String): Int


    //任务内所有的item
    @Query(
        "SELECT * FROM video_detail WHERE taskId = :taskId"
    )
    /**
     * Room runs this query off the calling thread and emits again after each write to
     * video_detail.
     */
    fun queryVideoListByTaskId(taskId: String): LiveData<MutableList<VideoBean>>


    @Query(
        "SELECT * FROM video_detail WHERE collectId = :collectId"
    )
    fun queryVideoListByCollectId(collectId: String): MutableList<VideoBean>

    @Query(
        "SELECT * FROM video_detail WHERE collectId = :collectId"
    )
    fun queryVideoListByCollectId2(collectId: String): LiveData<MutableList<VideoBean>>

    @Query(
        "SELECT * FROM video_detail WHERE collectId = :collectId AND id = :id"
    )
    fun queryVideoByCollectIdAndId(collectId: String,id: String): VideoBean?


    @Query(
        "SELECT * FROM video_detail WHERE taskId = :taskId AND status = :status"
    )
    fun queryVideoListByTaskId(taskId: String, status: Int): LiveData<MutableList<VideoBean>>


    @Query(
        "DELETE FROM video_detail WHERE collectId = :collectId AND submitVersion != :submitVersion"
    )
    /**
     * Keeps only rows whose submitVersion equals the argument. With collection "c1" holding
     * versions 1, 2 and 2, passing 2 deletes one row and returns 1.
     */
    fun deleteDetailListBySubmitVersion(collectId: String, submitVersion: Int): Int


}
