/*
 * Builds and caches one Room database per signed-in user, holding the Detail, ImageDetail and
 * VideoBean tables and handing out their DAOs. getInstance() creates the database on the first
 * call through create(), which names the file after the user and registers the schema steps from
 * version 2 to 17. Later calls return the same object until Clear() drops the reference. On open,
 * Room compares the file's stored version with 17 and runs the registered migrations in order, so
 * each step assumes the schema left by the one before it.
 */
package com.braravio.datafactory.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.braravio.datafactory.App
import com.braravio.datafactory.bean.response.VideoBean
import log.Logger
import user.UserManager

/**
 * Raising version requires a matching Migration in create(). After migrating, Room checks the
 * tables against these three entities and fails on open if they differ.
 */
@Database(
    entities = [Detail::class, ImageDetail::class,VideoBean::class],
    version = 17
)
abstract class TaskDatabase : RoomDatabase() {
    abstract fun getTaskDao(): AudioDetailDao
    abstract fun imageDetailDao():ImageDetailDao
    abstract fun videoDao():VideoBeanDao

    companion object {
        /**
         * Holds the cached database. It is null before the first getInstance() and again after
         * Clear().
         */
        private var instance: TaskDatabase? = null

        /**
         * Synchronized on the companion, so two threads calling at once cannot both see null and
         * build two databases. A user must already be signed in, since create() dereferences the
         * user info with !!.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): TaskDatabase {
            if (instance == null)
                instance = create(App.getInstance())
            return instance!!
        }



        /**
         * Log prefix written by the logging migrations, so upgrade steps can be found in the log.
         */
        private const val DB_VERSION_UPDATE = "DBVersionUpdate"


        /**
         * Existing detail rows get an empty machineRejectLabel rather than NULL.
         */
        private val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Logger.log("${DB_VERSION_UPDATE}: 16-17")
                db.execSQL("ALTER TABLE detail ADD COLUMN machineRejectLabel TEXT DEFAULT ''")
            }
        }

        /**
         * Existing detail rows get an empty rejectLabel rather than NULL.
         */
        private val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Logger.log("${DB_VERSION_UPDATE}: 15-16")
                db.execSQL("ALTER TABLE detail ADD COLUMN rejectLabel TEXT DEFAULT ''")
            }
        }

        /**
         * SQLite's ALTER TABLE cannot add a UNIQUE constraint, so detail is rebuilt by create,
         * copy, drop and rename. Because id now replaces on conflict, two old rows with id "a"
         * collapse into one: the later copied row overwrites the earlier.
         */
        private val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Logger.log("${DB_VERSION_UPDATE}: 14-15")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS audio_detail_new (" +
                            "primary_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "id TEXT NOT NULL UNIQUE ON CONFLICT REPLACE, " +
                            "status INTEGER NOT NULL, " +
                            "audioText TEXT, " +
                            "path TEXT, " +
                            "url TEXT, " +
                            "submitVersion INTEGER NOT NULL DEFAULT 0, " +
                            "task_id TEXT, " +
                            "collectId TEXT, " +
                            "audioDotList TEXT, " +
                            "readRequireList TEXT  NOT NULL DEFAULT '[]', " +
                            "rejectLabelList TEXT NOT NULL DEFAULT '[]', " +
                            "age TEXT, " +
                            "gender TEXT, " +
                            "amplitude INTEGER, " +
                            "noise REAL, " +
                            "snr REAL, " +
                            "volume REAL, " +
                            "vprScore TEXT, " +
                            "duration TEXT DEFAULT '0', " +
                            "vad TEXT DEFAULT '', " +
                            "intervalMuteError INTEGER DEFAULT 0, " +
                            "asrText TEXT DEFAULT '', " +
                            "emptyAudio INTEGER DEFAULT 0, " +
                            "absoluteMute INTEGER DEFAULT 0, " +
                            "isPassVprScore INTEGER DEFAULT 0, " +
                            "isPassSnr INTEGER DEFAULT 0, " +
                            "isPassVolume INTEGER DEFAULT 0, " +
                            "isPassAge INTEGER DEFAULT 0, " +
                            "isPassNoise INTEGER DEFAULT 0, " +
                            "isPassGender INTEGER DEFAULT 0, " +
                            "isPassAmplitude INTEGER DEFAULT 0, " +
                            "isPassVad INTEGER DEFAULT 0, " +
                            "isIntervalMuteErrorResult INTEGER DEFAULT 0, " +
                            "isPassAsrText INTEGER DEFAULT 0, " +
                            "isEmptyAudioResult INTEGER DEFAULT 0, " +
                            "isPassAbsoluteMute INTEGER DEFAULT 0, " +
                            "isAgainCheck INTEGER DEFAULT 0, " +
                            "isRerecord INTEGER DEFAULT 0" +
                            ")"
                )

                // Copies every old column except primary_id, which AUTOINCREMENT assigns afresh.
                // The isPass*, isAgainCheck and isRerecord flags are not listed, so they take
                // their default 0.
                db.execSQL(
                    "INSERT INTO `audio_detail_new` (id, status," +
                            "audioText, path, url, submitVersion, " +
                            "task_id, collectId, audioDotList, readRequireList, " +
                            "rejectLabelList, age, gender, " +
                            "amplitude, noise, snr, volume, vprScore, " +
                            "duration, vad, intervalMuteError, asrText, emptyAudio, absoluteMute" +
                            ") " +
                            "SELECT detail.id, detail.status, detail.audioText, detail.path, detail.url, detail.submitVersion," +
                            " detail.task_id, detail.collectId, detail.audioDotList, detail.readRequireList, detail.rejectLabelList," +
                            " detail.age, detail.gender, detail.amplitude, detail.noise, detail.snr, detail.volume, detail.vprScore," +
                            " detail.duration, detail.vad, detail.intervalMuteError," +
                            " detail.asrText, detail.emptyAudio," +
                            " detail.absoluteMute" +
                            " FROM detail"
                )
                // The drop must come before the rename, because the name detail stays taken until
                // the old table is gone.
                db.execSQL("DROP TABLE detail")
                db.execSQL("ALTER TABLE audio_detail_new RENAME TO detail")
            }
        }

        /**
         * Each new audio-check column has a default, so old rows read as duration '0', empty vad
         * and asrText, and 0 for the flags.
         */
        private val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Logger.log("${DB_VERSION_UPDATE}: 13-14")
                db.execSQL("ALTER TABLE detail ADD COLUMN duration TEXT DEFAULT '0'")
                db.execSQL("ALTER TABLE detail ADD COLUMN vad TEXT DEFAULT ''")
                db.execSQL("ALTER TABLE detail ADD COLUMN intervalMuteError INTEGER DEFAULT 0")
                db.execSQL("ALTER TABLE detail ADD COLUMN asrText TEXT DEFAULT ''")
                db.execSQL("ALTER TABLE detail ADD COLUMN emptyAudio INTEGER DEFAULT 0")
                db.execSQL("ALTER TABLE detail ADD COLUMN absoluteMute INTEGER DEFAULT 0")
            }
        }

        /**
         * Creates the table behind the VideoBean entity; nothing is copied because the table did
         * not exist before. Its columns must match what Room derives from VideoBean, or the
         * post-migration schema check fails.
         */
        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `video_detail` \n" +
                            "(\n" +
                            "`primary_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            "'checkTypeStatus' INTEGER,\n" +
                            "'coding' TEXT,\n" +
                            "'collectId' TEXT,\n" +
                            "'deleted' INTEGER,\n" +
                            "'encodingText' TEXT,\n" +
                            "'firstCheckStatus' INTEGER,\n" +
                            "'id' TEXT,\n" +
                            "'phoneModel' TEXT,\n" +
                            "'projectId' TEXT,\n" +
                            "'realColour' TEXT,\n" +
                            "'rejectLabel' TEXT,\n" +
                            "'rejectLabelList' TEXT NOT NULL,\n" +
                            "'rejectReason' TEXT,\n" +
                            "'sampleUrl' TEXT,\n" +
                            "'secondCheckStatus' INTEGER,\n" +
                            "'sentence' TEXT,\n" +
                            "'status' INTEGER,\n" +
                            "'taskId' TEXT,\n" +
                            "'userId' TEXT,\n" +
                            "'videoId' TEXT,\n" +
                            "'videoNumber' TEXT,\n" +
                            "'videoText' TEXT,\n" +
                            "'videoUrl' TEXT,\n" +
                            "'filePath' TEXT,\n" +
                            "'sampleName' TEXT,\n" +
                            "'sampleType' INTEGER,\n" +
                            "'submitVersion' INTEGER NOT NULL\n" +
                            ")"
                )
            }
        }

        /**
         * SQLite only allows adding a NOT NULL column when a non-null default is given, so rows
         * already present get 0.
         */
        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE detail ADD COLUMN submitVersion INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Removes task entirely; it is not one of this database's entities. Earlier steps that
         * alter task only matter on the way through: a version-9 file runs 9-10, which alters
         * task, and then 10-11, which drops it.
         */
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE task")
            }
        }

        /**
         * Adds settings to task and per-item audio metrics to detail. The two list columns default
         * to '[]' so existing rows hold an empty-list text instead of NULL, while the metric
         * columns stay NULL.
         */
        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Logger.log("${DB_VERSION_UPDATE}: 9-10")
                //是否开启机审
                db.execSQL("ALTER TABLE task ADD COLUMN openMachineInspection INTEGER NOT NULL DEFAULT 0")
                //是否开启重复检测及查重通过率
                db.execSQL("ALTER TABLE task ADD COLUMN checkDuplicatePassingRate REAL NOT NULL DEFAULT 0.0")


                db.execSQL("ALTER TABLE detail ADD COLUMN readRequireList TEXT  NOT NULL DEFAULT '[]'")

                db.execSQL("ALTER TABLE detail ADD COLUMN rejectLabelList TEXT NOT NULL DEFAULT '[]'")

                db.execSQL("ALTER TABLE detail ADD COLUMN age TEXT")

                db.execSQL("ALTER TABLE detail ADD COLUMN amplitude INTEGER")

                db.execSQL("ALTER TABLE detail ADD COLUMN gender TEXT")

                db.execSQL("ALTER TABLE detail ADD COLUMN noise REAL")

                db.execSQL("ALTER TABLE detail ADD COLUMN snr REAL")

                db.execSQL("ALTER TABLE detail ADD COLUMN volume REAL")

                db.execSQL("ALTER TABLE detail ADD COLUMN vprScore TEXT")


            }
        }


        /**
         * Old tasks get isDot 0, and old detail rows get a NULL audioDotList.
         */
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Logger.log("${DB_VERSION_UPDATE}: 8-9")
                db.execSQL("ALTER TABLE task ADD COLUMN isDot INTEGER DEFAULT 0")

                db.execSQL("ALTER TABLE detail ADD COLUMN audioDotList TEXT")


            }
        }


        /**
         * Rebuilds image_detail so several columns become nullable and overStatus is added.
         * questionAnswerList is not carried over.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Logger.log("${DB_VERSION_UPDATE}: 7-8")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS image_detail_new(" +
                            "pid INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "taskId TEXT NOT NULL, " +
                            "collectId TEXT NOT NULL, " +
                            "allSubmit INTEGER NOT NULL, " +
                            "collectionNum TEXT, " +
                            "description TEXT NOT NULL, " +
                            "id TEXT, " +
                            "minSubmitNum TEXT, " +
                            "captionList TEXT NOT NULL, " +
                            "pictureUserCollectionList TEXT NOT NULL, " +
                            "questionList TEXT NOT NULL, " +
                            "status INTEGER NOT NULL, " +
                            "title TEXT NOT NULL," +
                            "overStatus INTEGER)"
                )

                // Old imageCollectUrlList values land in pictureUserCollectionList and pid is
                // regenerated. overStatus stays NULL for every copied row, so a query filtering on
                // an overStatus value matches none of them until it is set.
                db.execSQL(
                    "INSERT INTO image_detail_new(taskId, collectId, allSubmit, " +
                            "collectionNum, description, id, minSubmitNum, captionList, pictureUserCollectionList, " +
                            "questionList, status, title) " +
                            "SELECT image_detail.taskId, image_detail.collectId, image_detail.allSubmit, " +
                            "image_detail.collectionNum, image_detail.description, image_detail.id, " +
                            "image_detail.minSubmitNum, image_detail.captionList, " +
                            "image_detail.imageCollectUrlList, " +
                            "image_detail.questionList, " +
                            "image_detail.status, " +
                            "image_detail.title " +
                            "FROM image_detail"
                )
                db.execSQL("DROP TABLE image_detail")
                // Same order as the other rebuilds: the old table is dropped before the new one
                // takes its name.
                db.execSQL("ALTER  TABLE image_detail_new  RENAME to image_detail")
            }
        }


        /**
         * Rebuilds detail with id as TEXT NOT NULL in place of the INTEGER id column created by
         * the 4-5 step.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Logger.log("${DB_VERSION_UPDATE}: 6-7")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `detail_new` " +
                            "(" +
                            "`primary_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`id` TEXT NOT NULL, " +
                            "`status` INTEGER NOT NULL, " +
                            "`audioText` TEXT, " +
                            "`path` TEXT," +
                            " `url` TEXT, " +
                            "`task_id` TEXT, " +
                            "`collectId` TEXT" +
                            ")"
                )

                // collectId is copied along with the other columns.
                db.execSQL(
                    "INSERT INTO `detail_new` (id, status,audioText, path, url, task_id, collectId) " +
                            "SELECT detail.id, detail.status, detail.audioText, detail.path, detail.url, detail.task_id, detail.collectId " +
                            "FROM detail"
                )

                db.execSQL("DROP TABLE detail")

                db.execSQL("ALTER TABLE detail_new RENAME TO detail")
            }
        }


        /**
         * Existing tasks get all three ASR settings as 0. image_detail is created here for the
         * first time; IF NOT EXISTS keeps the step from failing if the table is already present.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Logger.log("${DB_VERSION_UPDATE}: 5-6")
                db.execSQL("ALTER TABLE task ADD COLUMN needAsr INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE task ADD COLUMN asrFirst INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE task ADD COLUMN asrSecond INTEGER NOT NULL DEFAULT 0")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS " +
                            "image_detail (" +
                            "pid INTEGER PRIMARY KEY AUTOINCREMENT, taskId TEXT NOT NULL, " +
                            "collectId TEXT NOT NULL, allSubmit INTEGER NOT NULL, " +
                            "collectionNum TEXT NOT NULL, description TEXT NOT NULL, " +
                            "id TEXT NOT NULL, minSubmitNum TEXT NOT NULL, " +
                            "captionList TEXT NOT NULL, imageCollectUrlList TEXT NOT NULL, " +
                            "questionAnswerList TEXT NOT NULL, questionList TEXT NOT NULL, " +
                            "status INTEGER NOT NULL, title TEXT NOT NULL)"
                )

            }
        }

        /**
         * Merges the detail and unquality tables into one new detail table, then adds language to
         * task.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Logger.log("${DB_VERSION_UPDATE}: 4-5")
                db.execSQL(
                    "CREATE TABLE detail_new (" +
                            " primary_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id INTEGER NOT NULL," +
                            " status INTEGER NOT NULL, audioText TEXT, path TEXT, url TEXT, task_id TEXT, collectId TEXT)"
                )
                // The join keeps only rows whose task_id matches a task.taskId, so a detail row
                // pointing at a missing task is not copied. collectId is left NULL, and primary_id
                // is assigned anew.
                db.execSQL(
                    "INSERT INTO detail_new (id, status," +
                            "audioText, path, url, task_id) " +
                            "SELECT detail.id, detail.status, detail.audioText, detail.path, detail.url, detail.task_id FROM detail,task WHERE detail.task_id == task.taskId"
                )
                // unquality rows are appended under the same join rule after the detail rows, so
                // they receive the higher primary_id values.
                db.execSQL(
                    "INSERT INTO detail_new (id, status," +
                            "audioText, path, url, task_id) " +
                            "SELECT unquality.id, unquality.status, unquality.audioText, unquality.path, unquality.url, unquality.task_id FROM unquality,task WHERE unquality.task_id == task.taskId"
                )
                // Both sources are dropped only after both copies have run. The rename comes last
                // because detail must be free first.
                db.execSQL("DROP TABLE detail")
                db.execSQL("DROP TABLE unquality")
                db.execSQL("ALTER TABLE detail_new RENAME TO detail")


                // Added without a default, so every existing task gets a NULL language.
                db.execSQL("ALTER TABLE task ADD COLUMN language TEXT")
            }
        }

        /**
         * All three settings read as 0 for tasks created before this version.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Logger.log("${DB_VERSION_UPDATE}: 3-4")
                db.execSQL("ALTER TABLE task ADD COLUMN allSubmit INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE task ADD COLUMN atLeastSubmit INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE task ADD COLUMN leadReading INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Logger.log("${DB_VERSION_UPDATE}: 2-3")
                // Existing tasks get silentTime 3, the same value the column default gives new
                // rows.
                db.execSQL("ALTER TABLE task ADD COLUMN silentTime INTEGER NOT NULL DEFAULT 3")
            }
        }

        // The database file is kept per user, named after the current user's id
        private fun create(context: Context): TaskDatabase {

            Logger.debug("TaskDatabase create()")
            val userinfo = UserManager.getInstance().userInfo
            Logger.log("UserInfo $userinfo")

            // With user id "42" the file is "42-TaskDatabase.db", so signing in as another user
            // opens a different file. If userInfo is null, !! throws a NullPointerException before
            // Room is reached.
            return Room.databaseBuilder(
                context,
                TaskDatabase::class.java,
                userinfo!!.id + "-TaskDatabase.db"
            )
                .addMigrations(
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7,
                    MIGRATION_7_8,
                    MIGRATION_8_9,
                    MIGRATION_9_10,
                    MIGRATION_10_11,
                    MIGRATION_11_12,
                    MIGRATION_12_13,
                    MIGRATION_13_14,
                    MIGRATION_14_15,
                    MIGRATION_15_16,
                    MIGRATION_16_17
                )
                .build()
        }

        /**
         * Only forgets the cached reference. The next getInstance() builds a new database for
         * whichever user is signed in at that moment.
         */
        fun Clear() {
            instance = null
        }
    }
}
