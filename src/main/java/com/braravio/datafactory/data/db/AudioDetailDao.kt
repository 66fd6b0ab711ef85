/*
 * Room access to table detail, the recorded sentences of a collection. Rows are written singly or
 * in bulk, updated by primary key, removed per collection, and read by collection, task or status.
 * Each call except the LiveData query runs on the caller's thread; Room runs the LiveData query
 * again whenever the table changes.
 */
package com.braravio.datafactory.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AudioDetailDao {

    /**
     * REPLACE first drops any row with the same primary_id. A primary_id of 0 counts as unset, so
     * a new key is generated and returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: Detail): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(detailList: List<Detail>)

    @Update
    fun updateDetail(detail: Detail): Int

    @Query("DELETE FROM detail WHERE collectId = :collectId")
    fun deleteDetailList(collectId: String): Int

    /**
     * For collectId c1 and submitVersion 3, the rows of c1 with version 1 or 2 are deleted and
     * those with version 3 stay; returns the number removed.
     */
    @Query("DELETE FROM detail WHERE collectId = :collectId AND submitVersion != :submitVersion")
    fun deleteDetailListBySubmitVersion(collectId: String, submitVersion: Int): Int

    @Query("SELECT * FROM detail WHERE collectId = :collectId AND id = :id")
    fun queryTaskDetailWhereCollectIdAndTextId(collectId: String, id: String): Detail?

    @Query("SELECT * FROM detail WHERE collectId = :collectId")
    fun getDetailListByCollectId(collectId: String): List<Detail>

    @Query("SELECT * FROM detail WHERE collectId = :collectId")
    fun getDetailListByCollectIdForKt(collectId: String): List<Detail>

    @Query("SELECT * FROM detail WHERE collectId = :collectId")
    fun getDetailListByCollectIdReturnLiveData(collectId: String): LiveData<List<Detail>>

    @Query("SELECT * FROM detail WHERE task_id = :task_id")
    fun getDetailListByTaskId(task_id: String): List<Detail>

    @Query("SELECT * FROM detail WHERE task_id = :task_id AND status = :status")
    fun getDetailListByTaskIdAndStatus(task_id: String, status: Int): List<Detail>
}
