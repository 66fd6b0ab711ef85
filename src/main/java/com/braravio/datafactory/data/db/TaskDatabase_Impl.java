/*
 * Opens, creates and checks the SQLite schema behind TaskDatabase, which has three tables: detail,
 * image_detail and video_detail. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks
 * create or drop the tables, forward lifecycle events to registered callbacks, and compare each
 * live table with an expected column list. The configuration's factory then builds the helper. The
 * invalidation tracker watches the same three table names, and clearAllTables empties them in one
 * transaction. Each of the three DAO getters lazily builds one DAO instance and caches it, using a
 * lock on the database instance so that concurrent first calls share a single object.
 */
package com.braravio.datafactory.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TaskDatabase_Impl extends TaskDatabase {
  /**
   * Read without a lock on the fast path of getTaskDao, so volatile is what lets another thread
   * see a fully built DAO once it has been assigned.
   */
  private volatile AudioDetailDao _audioDetailDao;

  private volatile ImageDetailDao _imageDetailDao;

  private volatile VideoBeanDao _videoBeanDao;

  /**
   * Builds the open helper in two steps: a RoomOpenHelper callback that carries the schema
   * version, create and validate logic and the hashes, and then a SupportSQLiteOpenHelper built by
   * the configuration's factory around that callback.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 17 is the schema version; RoomOpenHelper compares it with the file's stored version to
    // choose between create, migrate or plain open. The two strings passed after the delegate are
    // the identity hash and a legacy hash, which RoomOpenHelper checks against room_master_table
    // on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column here must match the expected TableInfo in onValidateSchema by name, type,
        // NOT NULL and key position, or opening fails. primary_id is the AUTOINCREMENT key, and
        // list-named columns such as readRequireList are stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `detail` (`primary_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `status` INTEGER NOT NULL, `audioText` TEXT, `path` TEXT, `url` TEXT, `submitVersion` INTEGER NOT NULL, `task_id` TEXT, `collectId` TEXT, `audioDotList` TEXT, `readRequireList` TEXT NOT NULL, `rejectLabelList` TEXT NOT NULL, `age` TEXT, `gender` TEXT, `amplitude` INTEGER, `noise` REAL, `snr` REAL, `volume` REAL, `vprScore` TEXT, `duration` TEXT, `vad` TEXT, `intervalMuteError` INTEGER, `asrText` TEXT, `emptyAudio` INTEGER, `absoluteMute` INTEGER, `isPassVprScore` INTEGER, `isPassSnr` INTEGER, `isPassVolume` INTEGER, `isPassAge` INTEGER, `isPassNoise` INTEGER, `isPassGender` INTEGER, `isPassAmplitude` INTEGER, `isPassVad` INTEGER, `isIntervalMuteErrorResult` INTEGER, `isPassAsrText` INTEGER, `isEmptyAudioResult` INTEGER, `isPassAbsoluteMute` INTEGER, `isAgainCheck` INTEGER, `isRerecord` INTEGER, `rejectLabel` TEXT, `machineRejectLabel` TEXT)");
        // Unlike the other two tables, the pid key has no NOT NULL, which is why its validation
        // entry below declares notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_detail` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT, `taskId` TEXT NOT NULL, `collectId` TEXT NOT NULL, `allSubmit` INTEGER NOT NULL, `collectionNum` TEXT, `description` TEXT NOT NULL, `id` TEXT, `minSubmitNum` TEXT, `captionList` TEXT NOT NULL, `pictureUserCollectionList` TEXT NOT NULL, `questionList` TEXT NOT NULL, `status` INTEGER NOT NULL, `title` TEXT NOT NULL, `overStatus` INTEGER)");
        // Only rejectLabelList and submitVersion carry NOT NULL apart from the key; the video
        // status column is nullable, unlike status in detail and image_detail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_detail` (`primary_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checkTypeStatus` INTEGER, `coding` TEXT, `collectId` TEXT, `deleted` INTEGER, `encodingText` TEXT, `firstCheckStatus` INTEGER, `id` TEXT, `phoneModel` TEXT, `projectId` TEXT, `realColour` TEXT, `rejectLabel` TEXT, `rejectLabelList` TEXT NOT NULL, `rejectReason` TEXT, `sampleName` TEXT, `sampleUrl` TEXT, `sampleType` INTEGER, `secondCheckStatus` INTEGER, `sentence` TEXT, `status` INTEGER, `taskId` TEXT, `userId` TEXT, `videoId` TEXT, `videoNumber` TEXT, `videoText` TEXT, `videoUrl` TEXT, `filePath` TEXT, `submitVersion` INTEGER NOT NULL)");
        // Room's bookkeeping table that holds the schema identity hash compared on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 with INSERT OR REPLACE keeps exactly one row, so the stored hash is
        // always the one for this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98da6b96244c0311aa8e99b7848632ec')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `detail`");
        _db.execSQL("DROP TABLE IF EXISTS `image_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `video_detail`");
        // The callback list can be null when none were registered, so it is checked before
        // iterating.
        if (mCallbacks != null) {
          // The size is read once before the loop; each registered callback is told that data was
          // lost through the destructive rebuild.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Prepares Room's change tracking on this connection so that observers of the three tables
        // are notified after writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 41 equals the number of detail columns put below.
        final HashMap<String, TableInfo.Column> _columnsDetail = new HashMap<String, TableInfo.Column>(41);
        // Position 1 marks primary_id as the only key column; 0 on every other column means it is
        // not part of the key.
        _columnsDetail.put("primary_id", new TableInfo.Column("primary_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("audioText", new TableInfo.Column("audioText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("submitVersion", new TableInfo.Column("submitVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("task_id", new TableInfo.Column("task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("collectId", new TableInfo.Column("collectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("audioDotList", new TableInfo.Column("audioDotList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true here mirrors NOT NULL on readRequireList in createAllTables; changing only
        // one side makes validation fail on every open.
        _columnsDetail.put("readRequireList", new TableInfo.Column("readRequireList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("rejectLabelList", new TableInfo.Column("rejectLabelList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("amplitude", new TableInfo.Column("amplitude", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("noise", new TableInfo.Column("noise", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("snr", new TableInfo.Column("snr", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("volume", new TableInfo.Column("volume", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("vprScore", new TableInfo.Column("vprScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("vad", new TableInfo.Column("vad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("intervalMuteError", new TableInfo.Column("intervalMuteError", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("asrText", new TableInfo.Column("asrText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("emptyAudio", new TableInfo.Column("emptyAudio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("absoluteMute", new TableInfo.Column("absoluteMute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isPassVprScore", new TableInfo.Column("isPassVprScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isPassSnr", new TableInfo.Column("isPassSnr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isPassVolume", new TableInfo.Column("isPassVolume", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isPassAge", new TableInfo.Column("isPassAge", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isPassNoise", new TableInfo.Column("isPassNoise", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isPassGender", new TableInfo.Column("isPassGender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isPassAmplitude", new TableInfo.Column("isPassAmplitude", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isPassVad", new TableInfo.Column("isPassVad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isIntervalMuteErrorResult", new TableInfo.Column("isIntervalMuteErrorResult", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isPassAsrText", new TableInfo.Column("isPassAsrText", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isEmptyAudioResult", new TableInfo.Column("isEmptyAudioResult", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isPassAbsoluteMute", new TableInfo.Column("isPassAbsoluteMute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isAgainCheck", new TableInfo.Column("isAgainCheck", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isRerecord", new TableInfo.Column("isRerecord", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("rejectLabel", new TableInfo.Column("rejectLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("machineRejectLabel", new TableInfo.Column("machineRejectLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // detail declares no foreign keys and no indices, so an index added to the table by raw
        // SQL alone would also make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDetail = new TableInfo("detail", _columnsDetail, _foreignKeysDetail, _indicesDetail);
        // Reads the columns, foreign keys and indices that the table actually has in the opened
        // file.
        final TableInfo _existingDetail = TableInfo.read(_db, "detail");
        // On a mismatch, the message names the table and its entity class and prints both schemas,
        // which is the quickest way to see which column drifted.
        if (! _infoDetail.equals(_existingDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "detail(com.braravio.datafactory.data.db.Detail).\n"
                  + " Expected:\n" + _infoDetail + "\n"
                  + " Found:\n" + _existingDetail);
        }
        // The capacity 14 matches the image_detail columns put below.
        final HashMap<String, TableInfo.Column> _columnsImageDetail = new HashMap<String, TableInfo.Column>(14);
        // notNull is false here even though pid is the key, matching the missing NOT NULL in its
        // CREATE statement.
        _columnsImageDetail.put("pid", new TableInfo.Column("pid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetail.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetail.put("collectId", new TableInfo.Column("collectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetail.put("allSubmit", new TableInfo.Column("allSubmit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetail.put("collectionNum", new TableInfo.Column("collectionNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetail.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetail.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetail.put("minSubmitNum", new TableInfo.Column("minSubmitNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetail.put("captionList", new TableInfo.Column("captionList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetail.put("pictureUserCollectionList", new TableInfo.Column("pictureUserCollectionList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetail.put("questionList", new TableInfo.Column("questionList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetail.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetail.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetail.put("overStatus", new TableInfo.Column("overStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageDetail = new HashSet<TableInfo.Index>(0);
        // Built the same way as detail: no foreign keys and no indices are expected.
        final TableInfo _infoImageDetail = new TableInfo("image_detail", _columnsImageDetail, _foreignKeysImageDetail, _indicesImageDetail);
        final TableInfo _existingImageDetail = TableInfo.read(_db, "image_detail");
        if (! _infoImageDetail.equals(_existingImageDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "image_detail(com.braravio.datafactory.data.db.ImageDetail).\n"
                  + " Expected:\n" + _infoImageDetail + "\n"
                  + " Found:\n" + _existingImageDetail);
        }
        // The capacity 28 matches the video_detail columns put below.
        final HashMap<String, TableInfo.Column> _columnsVideoDetail = new HashMap<String, TableInfo.Column>(28);
        _columnsVideoDetail.put("primary_id", new TableInfo.Column("primary_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("checkTypeStatus", new TableInfo.Column("checkTypeStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("coding", new TableInfo.Column("coding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("collectId", new TableInfo.Column("collectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("encodingText", new TableInfo.Column("encodingText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("firstCheckStatus", new TableInfo.Column("firstCheckStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("phoneModel", new TableInfo.Column("phoneModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("realColour", new TableInfo.Column("realColour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("rejectLabel", new TableInfo.Column("rejectLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // rejectLabelList is one of only two non-key NOT NULL columns in video_detail, the other
        // being submitVersion.
        _columnsVideoDetail.put("rejectLabelList", new TableInfo.Column("rejectLabelList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("rejectReason", new TableInfo.Column("rejectReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("sampleName", new TableInfo.Column("sampleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("sampleUrl", new TableInfo.Column("sampleUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("sampleType", new TableInfo.Column("sampleType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("secondCheckStatus", new TableInfo.Column("secondCheckStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("sentence", new TableInfo.Column("sentence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("videoNumber", new TableInfo.Column("videoNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("videoText", new TableInfo.Column("videoText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetail.put("submitVersion", new TableInfo.Column("submitVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoDetail = new TableInfo("video_detail", _columnsVideoDetail, _foreignKeysVideoDetail, _indicesVideoDetail);
        final TableInfo _existingVideoDetail = TableInfo.read(_db, "video_detail");
        if (! _infoVideoDetail.equals(_existingVideoDetail)) {
          // The entity named in this message is VideoBean from the bean.response package, not a
          // class in data.db like the other two tables.
          return new RoomOpenHelper.ValidationResult(false, "video_detail(com.braravio.datafactory.bean.response.VideoBean).\n"
                  + " Expected:\n" + _infoVideoDetail + "\n"
                  + " Found:\n" + _existingVideoDetail);
        }
        // Reached only when all three tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "98da6b96244c0311aa8e99b7848632ec", "11113e28b38c03525ee35dbe3e010aa3");
    // The database file name comes from the configuration; SupportSQLiteOpenHelper treats a null
    // name as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Taking the factory from the configuration lets the builder plug in whichever SQLite helper
    // implementation it was given.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "detail","image_detail","video_detail");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `detail`");
      _db.execSQL("DELETE FROM `image_detail`");
      _db.execSQL("DELETE FROM `video_detail`");
      // Only marked successful after all three deletes; an exception before this line rolls back
      // every delete when endTransaction runs.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even after a failed delete; the FULL checkpoint copies WAL contents into
      // the main file, and the cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection; otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ImageDetailDao.class, ImageDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AudioDetailDao.class, AudioDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoBeanDao.class, VideoBeanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AudioDetailDao getTaskDao() {
    if (_audioDetailDao != null) {
      return _audioDetailDao;
    } else {
      synchronized(this) {
        if(_audioDetailDao == null) {
          _audioDetailDao = new AudioDetailDao_Impl(this);
        }
        return _audioDetailDao;
      }
    }
  }

  @Override
  public ImageDetailDao imageDetailDao() {
    if (_imageDetailDao != null) {
      return _imageDetailDao;
    } else {
      synchronized(this) {
        if(_imageDetailDao == null) {
          _imageDetailDao = new ImageDetailDao_Impl(this);
        }
        return _imageDetailDao;
      }
    }
  }

  @Override
  public VideoBeanDao videoDao() {
    if (_videoBeanDao != null) {
      return _videoBeanDao;
    } else {
      synchronized(this) {
        if(_videoBeanDao == null) {
          _videoBeanDao = new VideoBeanDao_Impl(this);
        }
        return _videoBeanDao;
      }
    }
  }
}
