/*
 * Exercises the per-user Room database under Robolectric. The signed-in user's id names the
 * database file, and the detail DAO inserts rows, reads them by collection and by task, updates
 * them and deletes them. A second test writes a version-6 database by hand and checks that opening
 * it through TaskDatabase keeps a recording's collectId.
 */
package com.braravio.datafactory.data.db

import android.database.sqlite.SQLiteDatabase
import com.braravio.datafactory.testing.io
import com.braravio.datafactory.App
import com.braravio.datafactory.bean.UserInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class TaskDatabaseTest {

    /** Room refuses DAO calls on the main thread, as in the app: run them on a worker. */

    @Before
    fun signIn() {
        // Clears any open database so each test starts empty, then saves user info with id u42,
        // from which the database file name is built.
        TaskDatabase.Clear()
        UserManager.getInstance().saveUserInfo(UserInfoBean(id = "u42"))
    }

    @Test
    fun perUserDatabaseKeepsAudioDetails() {
        val dao = TaskDatabase.getInstance().getTaskDao()
        io {
            // Three rows, two in collection c1 of task t1 and one in c2 of t2, so each
            // per-collection and per-task query has a row it must leave out.
            dao.insertList(listOf(
                Detail(id = "s1", task_id = "t1", collectId = "c1", audioText = "one", readRequireList = listOf("slow")),
                Detail(id = "s2", task_id = "t1", collectId = "c1", audioText = "two"),
                Detail(id = "s3", task_id = "t2", collectId = "c2", audioText = "three")
            ))
        }
        // u42 gives the file u42-TaskDatabase.db, so the file is there once the first insert has
        // run.
        assertTrue(App.getInstance().getDatabasePath("u42-TaskDatabase.db").exists())

        val c1 = io { dao.getDetailListByCollectId("c1") }
        assertEquals(listOf("one", "two"), c1.map { it.audioText })
        // List fields such as readRequireList come back intact from storage.
        assertEquals(listOf("slow"), c1[0].readRequireList)
        assertEquals(listOf("s1", "s2"), io { dao.getDetailListByTaskId("t1") }.map { it.id })

        val updated = c1[1].copy(status = 2, passSnr = 1, rejectLabelList = listOf("noise"))
        // updateDetail returns the number of rows changed: 1, since the copy keeps the stored
        // row's key.
        assertEquals(1, io { dao.updateDetail(updated) })
        val read = io { dao.queryTaskDetailWhereCollectIdAndTextId("c1", "s2") }!!
        assertEquals(2, read.status)
        assertEquals(1, read.passSnr)
        assertEquals(listOf("noise"), read.rejectLabelList)

        // Deleting c1 removes its 2 rows and leaves c2's row.
        assertEquals(2, io { dao.deleteDetailList("c1") })
        assertTrue(io { dao.getDetailListByCollectId("c1") }.isEmpty())
        assertEquals(listOf("s3"), io { dao.getDetailListByCollectId("c2") }.map { it.id })
    }

    @Test
    fun anUpgradeFromVersion6KeepsEachRecordingsCollection() {
        // Creates the file where TaskDatabase opens u42's database before the first getInstance
        // call, so Room finds an existing database to upgrade.
        val file = App.getInstance().getDatabasePath("u42-TaskDatabase.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE task (taskId TEXT)")
            // The version-6 detail table lacks columns the current Detail has, such as
            // readRequireList and rejectLabelList, and has an integer id.
            db.execSQL("CREATE TABLE detail (primary_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id INTEGER NOT NULL," +
                    " status INTEGER NOT NULL, audioText TEXT, path TEXT, url TEXT, task_id TEXT, collectId TEXT)")
            db.execSQL("CREATE TABLE image_detail (pid INTEGER PRIMARY KEY AUTOINCREMENT, taskId TEXT NOT NULL," +
                    " collectId TEXT NOT NULL, allSubmit INTEGER NOT NULL, collectionNum TEXT NOT NULL, description TEXT NOT NULL," +
                    " id TEXT NOT NULL, minSubmitNum TEXT NOT NULL, captionList TEXT NOT NULL, imageCollectUrlList TEXT NOT NULL," +
                    " questionAnswerList TEXT NOT NULL, questionList TEXT NOT NULL, status INTEGER NOT NULL, title TEXT NOT NULL)")
            db.execSQL("INSERT INTO detail (id, status, audioText, task_id, collectId) VALUES (?, ?, ?, ?, ?)",
                arrayOf(1, 0, "one", "t1", "c1"))
            // Setting SQLite's user version to 6 makes Room upgrade from 6 when it opens the file.
            db.version = 6
        }

        // The row inserted at version 6 must still come back under collection c1 after the
        // upgrade.
        val c1 = io { TaskDatabase.getInstance().getTaskDao().getDetailListByCollectId("c1") }
        assertEquals(listOf("one"), c1.map { it.audioText })
    }
}
