/*
 * Room data-access interface for the image_detail table. Callers save image items one at a time or
 * in bulk, read them back per collectId (optionally filtered by status, overStatus or item id),
 * and clear a whole collection.
 */
package com.braravio.datafactory.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ImageDetailDao {

    /**
     * This insert has no conflict strategy, so Room's default ABORT applies. A clashing primary
     * key throws, and the batch is rolled back.
     */
    @Insert
    fun insert(details: List<ImageDetail>)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(detail: ImageDetail)


    @Query("SELECT * FROM image_detail " +
            "WHERE collectId = :collectId")
    /**
     * Room returns an empty list, not null, when no row matches.
     */
    fun queryAllImageDetail(collectId: String): MutableList<ImageDetail>?

    @Query("SELECT * FROM image_detail " +
            "WHERE collectId = :collectId AND status = :status")
    fun queryImageDetailByStatus(collectId: String,status: Int): MutableList<ImageDetail>?

    @Query("SELECT * FROM image_detail " +
            "WHERE collectId = :collectId AND overStatus = :overStatus")
    fun queryImageDetailByOverStatus(collectId: String,overStatus: Int): MutableList<ImageDetail>?

    @Query("SELECT * FROM image_detail " +
            "WHERE collectId = :collectId AND id = :detailId")
    /**
     * Yields null when no row matches this pair.
     */
    fun queryImageDetailByDetailId(collectId: String,detailId: String): ImageDetail?

    @Query("DELETE FROM image_detail " + "WHERE collectId = :mCollectId")
     fun deleteImageTask(mCollectId: String)

}
