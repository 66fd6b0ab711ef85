/*
 * Maps VideoBean objects to rows of the video_detail SQLite table through Room, and maps rows back
 * to beans. The constructor builds the write helpers once: an insertion adapter that upserts by
 * key, an update adapter that rewrites every column of the row whose primary_id matches, and two
 * reusable delete statements keyed by collectId. Each write runs in its own transaction on the
 * shared RoomDatabase, so a write that throws leaves the table as it was. Reads bind their
 * arguments into a pooled RoomSQLiteQuery, walk a cursor by column name and rebuild each bean
 * through its 28-argument constructor, turning the stored reject label string back into a list
 * with a private Converters instance. The three LiveData reads instead give a Callable to the
 * invalidation tracker, which reruns the same bound query whenever video_detail changes.
 */
package com.braravio.datafactory.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braravio.datafactory.bean.response.VideoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences unchecked and deprecation warnings for this class only; it has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoBeanDao_Impl implements VideoBeanDao {
  // The one database that every adapter, statement, transaction, query and invalidation tracker
  // here comes from. This DAO must be built with the same database instance that owns the
  // video_detail table, or the reads and writes would go to different places.
  private final RoomDatabase __db;

  // Reusable insert helper. Its SQL text comes from createQuery, and each bean's values are
  // written into it by the bind method below. insert and insertAll share it, so any change to its
  // columns affects both methods.
  private final EntityInsertionAdapter<VideoBean> __insertionAdapterOfVideoBean;

  // The only instance of Converters in this class, shared by every write and every read. Writes
  // use it to turn rejectLabelList into one string column, and reads use it to turn that string
  // back into a list. It is created here rather than supplied from outside, which is why
  // getRequiredConverters returns an empty list.
  private final Converters __converters = new Converters();

  // Reusable update helper. Its handle method binds one bean into the UPDATE text and returns how
  // many rows that statement changed, with the row chosen by its primary_id.
  private final EntityDeletionOrUpdateAdapter<VideoBean> __updateAdapterOfVideoBean;

  // Shared delete statement. acquire hands out the compiled statement, and release must follow
  // every acquire so the statement can be used again. The delete method below keeps that pairing
  // in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoByCollectId;

  // Second shared delete statement, used by deleteDetailListBySubmitVersion with the same acquire
  // and release pairing. It binds two parameters where the other delete binds one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDetailListBySubmitVersion;

  // Builds every write helper once against the given database, so each later call reuses them and
  // does not construct new ones. Reads do not use these fields; they build their own pooled
  // queries on each call.
  public VideoBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoBean = new EntityInsertionAdapter<VideoBean>(__db) {
      @Override
      public String createQuery() {
        // The column list sets parameter positions 1 to 28, and the bind method below must write
        // each value at the matching index. nullif(?, 0) sends NULL in place of a primaryId of 0,
        // so a bean without a key is never stored with the literal key 0. OR REPLACE means a row
        // that clashes with an existing key or unique value removes the old row and stores the new
        // one, instead of failing.
        return "INSERT OR REPLACE INTO `video_detail` (`primary_id`,`checkTypeStatus`,`coding`,`collectId`,`deleted`,`encodingText`,`firstCheckStatus`,`id`,`phoneModel`,`projectId`,`realColour`,`rejectLabel`,`rejectLabelList`,`rejectReason`,`sampleName`,`sampleUrl`,`sampleType`,`secondCheckStatus`,`sentence`,`status`,`taskId`,`userId`,`videoId`,`videoNumber`,`videoText`,`videoUrl`,`filePath`,`submitVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoBean value) {
        // primaryId is bound with no null branch because the getter returns a primitive. The value
        // 0 is the one case that nullif in the SQL turns into NULL.
        stmt.bindLong(1, value.getPrimaryId());
        // Every nullable field after this follows the same rule. A null getter result binds SQL
        // NULL. Any other value is written at the column's fixed index, Integer fields with
        // bindLong and String fields with bindString.
        if (value.getCheckTypeStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCheckTypeStatus());
        }
        if (value.getCoding() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoding());
        }
        if (value.getCollectId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCollectId());
        }
        // deleted is an Integer stored as a number column, so its value is written exactly as the
        // getter returns it, with no mapping to a flag type.
        if (value.getDeleted() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDeleted());
        }
        if (value.getEncodingText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEncodingText());
        }
        if (value.getFirstCheckStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getFirstCheckStatus());
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
        if (value.getPhoneModel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhoneModel());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProjectId());
        }
        if (value.getRealColour() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRealColour());
        }
        if (value.getRejectLabel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRejectLabel());
        }
        // rejectLabelList has no direct SQL type, so it goes through the converter first.
        final String _tmp;
        // The null check that follows tests the converted string, not the list. Whether a null or
        // empty list ends up as NULL in column 13 therefore depends only on what listStringToJson
        // returns.
        _tmp = __converters.listStringToJson(value.getRejectLabelList());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.getRejectReason() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRejectReason());
        }
        if (value.getSampleName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSampleName());
        }
        if (value.getSampleUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSampleUrl());
        }
        // sampleType, secondCheckStatus and status are Integer fields. Like every Integer here,
        // each is widened to long for binding, so any int value fits.
        if (value.getSampleType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getSampleType());
        }
        if (value.getSecondCheckStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getSecondCheckStatus());
        }
        if (value.getSentence() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSentence());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getStatus());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTaskId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUserId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVideoId());
        }
        if (value.getVideoNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVideoNumber());
        }
        if (value.getVideoText() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getVideoText());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVideoUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFilePath());
        }
        // submitVersion is also a primitive and bound without a null check.
        // deleteDetailListBySubmitVersion compares rows against this stored number.
        stmt.bindLong(28, value.getSubmitVersion());
      }
    };
    this.__updateAdapterOfVideoBean = new EntityDeletionOrUpdateAdapter<VideoBean>(__db) {
      @Override
      public String createQuery() {
        // Sets all 28 columns, primary_id among them, and the WHERE clause adds a 29th parameter.
        // OR ABORT makes a constraint violation fail this statement with an exception instead of
        // replacing or skipping rows. Because the transaction is not marked successful in that
        // case, the update is rolled back.
        return "UPDATE OR ABORT `video_detail` SET `primary_id` = ?,`checkTypeStatus` = ?,`coding` = ?,`collectId` = ?,`deleted` = ?,`encodingText` = ?,`firstCheckStatus` = ?,`id` = ?,`phoneModel` = ?,`projectId` = ?,`realColour` = ?,`rejectLabel` = ?,`rejectLabelList` = ?,`rejectReason` = ?,`sampleName` = ?,`sampleUrl` = ?,`sampleType` = ?,`secondCheckStatus` = ?,`sentence` = ?,`status` = ?,`taskId` = ?,`userId` = ?,`videoId` = ?,`videoNumber` = ?,`videoText` = ?,`videoUrl` = ?,`filePath` = ?,`submitVersion` = ? WHERE `primary_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoBean value) {
        // Indexes 1 to 28 mirror the insert binding one for one. If a column is added or moved,
        // both SQL strings and both bind methods must change together, or values land in the wrong
        // columns.
        stmt.bindLong(1, value.getPrimaryId());
        if (value.getCheckTypeStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCheckTypeStatus());
        }
        if (value.getCoding() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoding());
        }
        if (value.getCollectId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCollectId());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDeleted());
        }
        if (value.getEncodingText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEncodingText());
        }
        if (value.getFirstCheckStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getFirstCheckStatus());
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
        if (value.getPhoneModel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhoneModel());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProjectId());
        }
        if (value.getRealColour() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRealColour());
        }
        if (value.getRejectLabel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRejectLabel());
        }
        // Same conversion as in the insert path, so a list written by update reads back the same
        // way as one written by insert.
        final String _tmp;
        _tmp = __converters.listStringToJson(value.getRejectLabelList());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.getRejectReason() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRejectReason());
        }
        if (value.getSampleName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSampleName());
        }
        if (value.getSampleUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSampleUrl());
        }
        if (value.getSampleType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getSampleType());
        }
        if (value.getSecondCheckStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getSecondCheckStatus());
        }
        if (value.getSentence() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSentence());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getStatus());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTaskId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUserId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVideoId());
        }
        if (value.getVideoNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVideoNumber());
        }
        if (value.getVideoText() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getVideoText());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVideoUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFilePath());
        }
        // submitVersion is overwritten by update just like every other column, so updateDetail
        // with an older bean also rolls back its stored version.
        stmt.bindLong(28, value.getSubmitVersion());
        // Parameter 29 is the WHERE key. It is the same primaryId written to column 1, so the row
        // keeps its key. Because the update WHERE has no nullif, a bean whose primaryId is 0
        // matches only a row whose key is literally 0.
        stmt.bindLong(29, value.getPrimaryId());
      }
    };
    this.__preparedStmtOfDeleteVideoByCollectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The argument is compared with =, so binding NULL never matches in SQL. Passing a null
        // collectId deletes nothing and returns 0.
        final String _query = "DELETE FROM video_detail WHERE collectId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDetailListBySubmitVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the rows of one collectId whose submitVersion equals the given value and deletes
        // the others of that collectId. For example, with stored versions 1, 2 and 3 and an
        // argument of 3, the rows at versions 1 and 2 are removed and 2 is returned. Rows of other
        // collectIds are never touched.
        final String _query = "DELETE FROM video_detail WHERE collectId = ? AND submitVersion != ?";
        return _query;
      }
    };
  }

  // Upserts one bean in its own transaction. setTransactionSuccessful is reached only if the
  // insert did not throw. endTransaction in the finally block then commits, or rolls back when the
  // insert failed.
  @Override
  public void insert(final VideoBean videoBean) {
    // Room checks here that no suspending Room transaction is open on this call. It throws before
    // any transaction is begun in this method.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoBean.insert(videoBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All beans of the list go in under a single transaction, so if any one insert throws, none of
  // the list is kept. An empty list commits without writing anything. Within one list, a later
  // bean with the same non-zero primaryId replaces an earlier one, because of OR REPLACE.
  @Override
  public void insertAll(final List<VideoBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row whose primary_id equals the bean's primaryId. It returns how
  // many rows changed, which is 0 when no row has that key, and then nothing is written.
  @Override
  public int updateDetail(final VideoBean videoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Starts at 0 and adds the count returned by handle, so the result is exactly the number of
      // rows the UPDATE touched.
      int _total = 0;
      _total += __updateAdapterOfVideoBean.handle(videoBean);
      __db.setTransactionSuccessful();
      // The return sits inside the try, but endTransaction in the finally block still runs before
      // the value reaches the caller, so the commit happens first.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of one collectId and returns how many were removed. It returns 0 when none
  // match or when collectId is null.
  @Override
  public int deleteVideoByCollectId(final String collectId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. release comes
    // after endTransaction in the finally block, so the statement is returned even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoByCollectId.acquire();
    int _argIndex = 1;
    if (collectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows this DELETE removed, and that number is
      // passed straight back to the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVideoByCollectId.release(_stmt);
    }
  }

  // Prunes a collectId down to the rows of one submitVersion and returns the count deleted. A null
  // collectId deletes nothing, as in the single-argument delete.
  @Override
  public int deleteDetailListBySubmitVersion(final String collectId, final int submitVersion) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDetailListBySubmitVersion.acquire();
    int _argIndex = 1;
    if (collectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectId);
    }
    // The version is always bound at index 2. The int is widened to long, so every int value,
    // including a negative one, is compared exactly.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, submitVersion);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDetailListBySubmitVersion.release(_stmt);
    }
  }

  // Looks up one bean by collectId and id, and returns null when no row matches. If several rows
  // match, only the row the cursor yields first is returned. The query has no ORDER BY, so which
  // row that is is not fixed by this code.
  @Override
  public VideoBean queryVideoByCollectIdAndId(final String queryCollectId, final String queryId) {
    final String _sql = "SELECT * FROM video_detail WHERE collectId = ? AND id = ?";
    // acquire takes a pooled query sized for two arguments. It must be released afterwards, which
    // the finally block below does only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and = NULL never matches, so a null collectId or a null id
    // always leads to a null result.
    if (queryCollectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryCollectId);
    }
    _argIndex = 2;
    if (queryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal and without opening a transaction here. The
    // cursor holds the full result until it is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's position is looked up by name once, before any row is read. A missing column
      // throws right away, so a schema that lacks one of these names fails here instead of reading
      // values from the wrong column.
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_id");
      // _cursorIndexOfStatus holds the position of the checkTypeStatus column, while the status
      // column uses _cursorIndexOfStatus_1. The two must not be swapped when editing the reads
      // below.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTypeStatus");
      final int _cursorIndexOfCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "coding");
      final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfEncodingText = CursorUtil.getColumnIndexOrThrow(_cursor, "encodingText");
      final int _cursorIndexOfFirstCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCheckStatus");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhoneModel = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneModel");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfRealColour = CursorUtil.getColumnIndexOrThrow(_cursor, "realColour");
      final int _cursorIndexOfRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabel");
      final int _cursorIndexOfRejectLabelList = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabelList");
      final int _cursorIndexOfRejectReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectReason");
      final int _cursorIndexOfSampleName = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleName");
      final int _cursorIndexOfSampleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleUrl");
      final int _cursorIndexOfSampleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleType");
      final int _cursorIndexOfSecondCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondCheckStatus");
      final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
      final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "videoNumber");
      final int _cursorIndexOfVideoText = CursorUtil.getColumnIndexOrThrow(_cursor, "videoText");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfSubmitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submitVersion");
      final VideoBean _result;
      // moveToFirst returns false on an empty result, and that case leads to the null return.
      if(_cursor.moveToFirst()) {
        final int _tmpPrimaryId;
        // primary_id is read with getInt and no null check because the bean takes it as a
        // primitive int.
        _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
        final Integer _tmpCheckTypeStatus;
        // Nullable columns are tested with isNull before they are read. This way a stored NULL
        // becomes a Java null and not a number or an empty value, which keeps absent and zero
        // distinct.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpCheckTypeStatus = null;
        } else {
          _tmpCheckTypeStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmpCoding;
        if (_cursor.isNull(_cursorIndexOfCoding)) {
          _tmpCoding = null;
        } else {
          _tmpCoding = _cursor.getString(_cursorIndexOfCoding);
        }
        final String _tmpCollectId;
        if (_cursor.isNull(_cursorIndexOfCollectId)) {
          _tmpCollectId = null;
        } else {
          _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        final String _tmpEncodingText;
        if (_cursor.isNull(_cursorIndexOfEncodingText)) {
          _tmpEncodingText = null;
        } else {
          _tmpEncodingText = _cursor.getString(_cursorIndexOfEncodingText);
        }
        final Integer _tmpFirstCheckStatus;
        if (_cursor.isNull(_cursorIndexOfFirstCheckStatus)) {
          _tmpFirstCheckStatus = null;
        } else {
          _tmpFirstCheckStatus = _cursor.getInt(_cursorIndexOfFirstCheckStatus);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPhoneModel;
        if (_cursor.isNull(_cursorIndexOfPhoneModel)) {
          _tmpPhoneModel = null;
        } else {
          _tmpPhoneModel = _cursor.getString(_cursorIndexOfPhoneModel);
        }
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpRealColour;
        if (_cursor.isNull(_cursorIndexOfRealColour)) {
          _tmpRealColour = null;
        } else {
          _tmpRealColour = _cursor.getString(_cursorIndexOfRealColour);
        }
        final String _tmpRejectLabel;
        if (_cursor.isNull(_cursorIndexOfRejectLabel)) {
          _tmpRejectLabel = null;
        } else {
          _tmpRejectLabel = _cursor.getString(_cursorIndexOfRejectLabel);
        }
        // The raw string is read first and may be null.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRejectLabelList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRejectLabelList);
        }
        final List<String> _tmpRejectLabelList;
        // The string is then always passed to the converter, even when it is null. So the list
        // given to the bean for a NULL column is whatever jsonToListString returns for null.
        _tmpRejectLabelList = __converters.jsonToListString(_tmp);
        final String _tmpRejectReason;
        if (_cursor.isNull(_cursorIndexOfRejectReason)) {
          _tmpRejectReason = null;
        } else {
          _tmpRejectReason = _cursor.getString(_cursorIndexOfRejectReason);
        }
        final String _tmpSampleName;
        if (_cursor.isNull(_cursorIndexOfSampleName)) {
          _tmpSampleName = null;
        } else {
          _tmpSampleName = _cursor.getString(_cursorIndexOfSampleName);
        }
        final String _tmpSampleUrl;
        if (_cursor.isNull(_cursorIndexOfSampleUrl)) {
          _tmpSampleUrl = null;
        } else {
          _tmpSampleUrl = _cursor.getString(_cursorIndexOfSampleUrl);
        }
        final Integer _tmpSampleType;
        if (_cursor.isNull(_cursorIndexOfSampleType)) {
          _tmpSampleType = null;
        } else {
          _tmpSampleType = _cursor.getInt(_cursorIndexOfSampleType);
        }
        final Integer _tmpSecondCheckStatus;
        if (_cursor.isNull(_cursorIndexOfSecondCheckStatus)) {
          _tmpSecondCheckStatus = null;
        } else {
          _tmpSecondCheckStatus = _cursor.getInt(_cursorIndexOfSecondCheckStatus);
        }
        final String _tmpSentence;
        if (_cursor.isNull(_cursorIndexOfSentence)) {
          _tmpSentence = null;
        } else {
          _tmpSentence = _cursor.getString(_cursorIndexOfSentence);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus_1)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus_1);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final String _tmpVideoNumber;
        if (_cursor.isNull(_cursorIndexOfVideoNumber)) {
          _tmpVideoNumber = null;
        } else {
          _tmpVideoNumber = _cursor.getString(_cursorIndexOfVideoNumber);
        }
        final String _tmpVideoText;
        if (_cursor.isNull(_cursorIndexOfVideoText)) {
          _tmpVideoText = null;
        } else {
          _tmpVideoText = _cursor.getString(_cursorIndexOfVideoText);
        }
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final int _tmpSubmitVersion;
        // submitVersion, like primary_id, goes into a primitive int with no null branch.
        _tmpSubmitVersion = _cursor.getInt(_cursorIndexOfSubmitVersion);
        // The constructor arguments are positional and must follow VideoBean's declared parameter
        // order exactly. Swapping two String or two Integer arguments would still compile but
        // would quietly put data in the wrong fields.
        _result = new VideoBean(_tmpPrimaryId,_tmpCheckTypeStatus,_tmpCoding,_tmpCollectId,_tmpDeleted,_tmpEncodingText,_tmpFirstCheckStatus,_tmpId,_tmpPhoneModel,_tmpProjectId,_tmpRealColour,_tmpRejectLabel,_tmpRejectLabelList,_tmpRejectReason,_tmpSampleName,_tmpSampleUrl,_tmpSampleType,_tmpSecondCheckStatus,_tmpSentence,_tmpStatus,_tmpTaskId,_tmpUserId,_tmpVideoId,_tmpVideoNumber,_tmpVideoText,_tmpVideoUrl,_tmpFilePath,_tmpSubmitVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool. Both steps run even
      // when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every bean of one collectId in cursor order as a new list. The list is empty, never
  // null, when nothing matches or when the argument is null.
  @Override
  public List<VideoBean> queryVideoListByCollectId(final String queryCollectId) {
    final String _sql = "SELECT * FROM video_detail WHERE collectId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (queryCollectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryCollectId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread and blocks it until the cursor is filled, so callers
    // must keep this call off any thread that cannot wait.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTypeStatus");
      final int _cursorIndexOfCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "coding");
      final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfEncodingText = CursorUtil.getColumnIndexOrThrow(_cursor, "encodingText");
      final int _cursorIndexOfFirstCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCheckStatus");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhoneModel = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneModel");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfRealColour = CursorUtil.getColumnIndexOrThrow(_cursor, "realColour");
      final int _cursorIndexOfRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabel");
      final int _cursorIndexOfRejectLabelList = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabelList");
      final int _cursorIndexOfRejectReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectReason");
      final int _cursorIndexOfSampleName = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleName");
      final int _cursorIndexOfSampleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleUrl");
      final int _cursorIndexOfSampleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleType");
      final int _cursorIndexOfSecondCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondCheckStatus");
      final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
      final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "videoNumber");
      final int _cursorIndexOfVideoText = CursorUtil.getColumnIndexOrThrow(_cursor, "videoText");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfSubmitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submitVersion");
      // The list is presized to the cursor's row count, so it does not grow while the loop fills
      // it.
      final List<VideoBean> _result = new ArrayList<VideoBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, including the
      // first, exactly once and stops when it returns false.
      while(_cursor.moveToNext()) {
        final VideoBean _item;
        final int _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
        final Integer _tmpCheckTypeStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpCheckTypeStatus = null;
        } else {
          _tmpCheckTypeStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmpCoding;
        if (_cursor.isNull(_cursorIndexOfCoding)) {
          _tmpCoding = null;
        } else {
          _tmpCoding = _cursor.getString(_cursorIndexOfCoding);
        }
        final String _tmpCollectId;
        if (_cursor.isNull(_cursorIndexOfCollectId)) {
          _tmpCollectId = null;
        } else {
          _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        final String _tmpEncodingText;
        if (_cursor.isNull(_cursorIndexOfEncodingText)) {
          _tmpEncodingText = null;
        } else {
          _tmpEncodingText = _cursor.getString(_cursorIndexOfEncodingText);
        }
        final Integer _tmpFirstCheckStatus;
        if (_cursor.isNull(_cursorIndexOfFirstCheckStatus)) {
          _tmpFirstCheckStatus = null;
        } else {
          _tmpFirstCheckStatus = _cursor.getInt(_cursorIndexOfFirstCheckStatus);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPhoneModel;
        if (_cursor.isNull(_cursorIndexOfPhoneModel)) {
          _tmpPhoneModel = null;
        } else {
          _tmpPhoneModel = _cursor.getString(_cursorIndexOfPhoneModel);
        }
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpRealColour;
        if (_cursor.isNull(_cursorIndexOfRealColour)) {
          _tmpRealColour = null;
        } else {
          _tmpRealColour = _cursor.getString(_cursorIndexOfRealColour);
        }
        final String _tmpRejectLabel;
        if (_cursor.isNull(_cursorIndexOfRejectLabel)) {
          _tmpRejectLabel = null;
        } else {
          _tmpRejectLabel = _cursor.getString(_cursorIndexOfRejectLabel);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRejectLabelList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRejectLabelList);
        }
        final List<String> _tmpRejectLabelList;
        // Each row gets its own list from the converter, so beans built in the same call do not
        // share a reject label list through this code.
        _tmpRejectLabelList = __converters.jsonToListString(_tmp);
        final String _tmpRejectReason;
        if (_cursor.isNull(_cursorIndexOfRejectReason)) {
          _tmpRejectReason = null;
        } else {
          _tmpRejectReason = _cursor.getString(_cursorIndexOfRejectReason);
        }
        final String _tmpSampleName;
        if (_cursor.isNull(_cursorIndexOfSampleName)) {
          _tmpSampleName = null;
        } else {
          _tmpSampleName = _cursor.getString(_cursorIndexOfSampleName);
        }
        final String _tmpSampleUrl;
        if (_cursor.isNull(_cursorIndexOfSampleUrl)) {
          _tmpSampleUrl = null;
        } else {
          _tmpSampleUrl = _cursor.getString(_cursorIndexOfSampleUrl);
        }
        final Integer _tmpSampleType;
        if (_cursor.isNull(_cursorIndexOfSampleType)) {
          _tmpSampleType = null;
        } else {
          _tmpSampleType = _cursor.getInt(_cursorIndexOfSampleType);
        }
        final Integer _tmpSecondCheckStatus;
        if (_cursor.isNull(_cursorIndexOfSecondCheckStatus)) {
          _tmpSecondCheckStatus = null;
        } else {
          _tmpSecondCheckStatus = _cursor.getInt(_cursorIndexOfSecondCheckStatus);
        }
        final String _tmpSentence;
        if (_cursor.isNull(_cursorIndexOfSentence)) {
          _tmpSentence = null;
        } else {
          _tmpSentence = _cursor.getString(_cursorIndexOfSentence);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus_1)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus_1);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final String _tmpVideoNumber;
        if (_cursor.isNull(_cursorIndexOfVideoNumber)) {
          _tmpVideoNumber = null;
        } else {
          _tmpVideoNumber = _cursor.getString(_cursorIndexOfVideoNumber);
        }
        final String _tmpVideoText;
        if (_cursor.isNull(_cursorIndexOfVideoText)) {
          _tmpVideoText = null;
        } else {
          _tmpVideoText = _cursor.getString(_cursorIndexOfVideoText);
        }
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final int _tmpSubmitVersion;
        _tmpSubmitVersion = _cursor.getInt(_cursorIndexOfSubmitVersion);
        // The same positional constructor rule applies as in the single-row query. The new bean is
        // appended in cursor order.
        _item = new VideoBean(_tmpPrimaryId,_tmpCheckTypeStatus,_tmpCoding,_tmpCollectId,_tmpDeleted,_tmpEncodingText,_tmpFirstCheckStatus,_tmpId,_tmpPhoneModel,_tmpProjectId,_tmpRealColour,_tmpRejectLabel,_tmpRejectLabelList,_tmpRejectReason,_tmpSampleName,_tmpSampleUrl,_tmpSampleType,_tmpSecondCheckStatus,_tmpSentence,_tmpStatus,_tmpTaskId,_tmpUserId,_tmpVideoId,_tmpVideoNumber,_tmpVideoText,_tmpVideoUrl,_tmpFilePath,_tmpSubmitVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as the single-row query: close the cursor, then return the pooled
      // query, whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Same query as queryVideoListByCollectId, but observable. The invalidation tracker reruns call
  // whenever the video_detail table is written and pushes the fresh list to active observers.
  // Nothing is read when this method returns; the first query runs once the LiveData becomes
  // active.
  @Override
  public LiveData<List<VideoBean>> queryVideoListByCollectId2(final String queryCollectId) {
    final String _sql = "SELECT * FROM video_detail WHERE collectId = ?";
    // The statement is acquired and bound once here and reused by every rerun of call. That is why
    // it is not released after each run. Its argument cannot change for the life of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (queryCollectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryCollectId);
    }
    // The table name array is the set of tables whose writes invalidate this result. The false
    // flag means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video_detail"}, false, new Callable<List<VideoBean>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<VideoBean> call() throws Exception {
        // A fresh cursor is opened on each run against the statement that was bound once, so every
        // rerun sees the table's current rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTypeStatus");
          final int _cursorIndexOfCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "coding");
          final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncodingText = CursorUtil.getColumnIndexOrThrow(_cursor, "encodingText");
          final int _cursorIndexOfFirstCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCheckStatus");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhoneModel = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneModel");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfRealColour = CursorUtil.getColumnIndexOrThrow(_cursor, "realColour");
          final int _cursorIndexOfRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabel");
          final int _cursorIndexOfRejectLabelList = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabelList");
          final int _cursorIndexOfRejectReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectReason");
          final int _cursorIndexOfSampleName = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleName");
          final int _cursorIndexOfSampleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleUrl");
          final int _cursorIndexOfSampleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleType");
          final int _cursorIndexOfSecondCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondCheckStatus");
          final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfVideoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "videoNumber");
          final int _cursorIndexOfVideoText = CursorUtil.getColumnIndexOrThrow(_cursor, "videoText");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfSubmitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submitVersion");
          // Presized to the row count of this run only. Each rerun builds a separate list, and
          // earlier lists handed to observers are left untouched.
          final List<VideoBean> _result = new ArrayList<VideoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoBean _item;
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final Integer _tmpCheckTypeStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpCheckTypeStatus = null;
            } else {
              _tmpCheckTypeStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpCoding;
            if (_cursor.isNull(_cursorIndexOfCoding)) {
              _tmpCoding = null;
            } else {
              _tmpCoding = _cursor.getString(_cursorIndexOfCoding);
            }
            final String _tmpCollectId;
            if (_cursor.isNull(_cursorIndexOfCollectId)) {
              _tmpCollectId = null;
            } else {
              _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
            }
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final String _tmpEncodingText;
            if (_cursor.isNull(_cursorIndexOfEncodingText)) {
              _tmpEncodingText = null;
            } else {
              _tmpEncodingText = _cursor.getString(_cursorIndexOfEncodingText);
            }
            final Integer _tmpFirstCheckStatus;
            if (_cursor.isNull(_cursorIndexOfFirstCheckStatus)) {
              _tmpFirstCheckStatus = null;
            } else {
              _tmpFirstCheckStatus = _cursor.getInt(_cursorIndexOfFirstCheckStatus);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPhoneModel;
            if (_cursor.isNull(_cursorIndexOfPhoneModel)) {
              _tmpPhoneModel = null;
            } else {
              _tmpPhoneModel = _cursor.getString(_cursorIndexOfPhoneModel);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final String _tmpRealColour;
            if (_cursor.isNull(_cursorIndexOfRealColour)) {
              _tmpRealColour = null;
            } else {
              _tmpRealColour = _cursor.getString(_cursorIndexOfRealColour);
            }
            final String _tmpRejectLabel;
            if (_cursor.isNull(_cursorIndexOfRejectLabel)) {
              _tmpRejectLabel = null;
            } else {
              _tmpRejectLabel = _cursor.getString(_cursorIndexOfRejectLabel);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRejectLabelList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRejectLabelList);
            }
            final List<String> _tmpRejectLabelList;
            // The list column is converted row by row on this background run, the same way as in
            // the blocking reads.
            _tmpRejectLabelList = __converters.jsonToListString(_tmp);
            final String _tmpRejectReason;
            if (_cursor.isNull(_cursorIndexOfRejectReason)) {
              _tmpRejectReason = null;
            } else {
              _tmpRejectReason = _cursor.getString(_cursorIndexOfRejectReason);
            }
            final String _tmpSampleName;
            if (_cursor.isNull(_cursorIndexOfSampleName)) {
              _tmpSampleName = null;
            } else {
              _tmpSampleName = _cursor.getString(_cursorIndexOfSampleName);
            }
            final String _tmpSampleUrl;
            if (_cursor.isNull(_cursorIndexOfSampleUrl)) {
              _tmpSampleUrl = null;
            } else {
              _tmpSampleUrl = _cursor.getString(_cursorIndexOfSampleUrl);
            }
            final Integer _tmpSampleType;
            if (_cursor.isNull(_cursorIndexOfSampleType)) {
              _tmpSampleType = null;
            } else {
              _tmpSampleType = _cursor.getInt(_cursorIndexOfSampleType);
            }
            final Integer _tmpSecondCheckStatus;
            if (_cursor.isNull(_cursorIndexOfSecondCheckStatus)) {
              _tmpSecondCheckStatus = null;
            } else {
              _tmpSecondCheckStatus = _cursor.getInt(_cursorIndexOfSecondCheckStatus);
            }
            final String _tmpSentence;
            if (_cursor.isNull(_cursorIndexOfSentence)) {
              _tmpSentence = null;
            } else {
              _tmpSentence = _cursor.getString(_cursorIndexOfSentence);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus_1)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus_1);
            }
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final String _tmpVideoNumber;
            if (_cursor.isNull(_cursorIndexOfVideoNumber)) {
              _tmpVideoNumber = null;
            } else {
              _tmpVideoNumber = _cursor.getString(_cursorIndexOfVideoNumber);
            }
            final String _tmpVideoText;
            if (_cursor.isNull(_cursorIndexOfVideoText)) {
              _tmpVideoText = null;
            } else {
              _tmpVideoText = _cursor.getString(_cursorIndexOfVideoText);
            }
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final int _tmpSubmitVersion;
            _tmpSubmitVersion = _cursor.getInt(_cursorIndexOfSubmitVersion);
            // The field order passed to the constructor must match the other three reads. If
            // VideoBean changes, all four copies of this mapping need the same edit.
            _item = new VideoBean(_tmpPrimaryId,_tmpCheckTypeStatus,_tmpCoding,_tmpCollectId,_tmpDeleted,_tmpEncodingText,_tmpFirstCheckStatus,_tmpId,_tmpPhoneModel,_tmpProjectId,_tmpRealColour,_tmpRejectLabel,_tmpRejectLabelList,_tmpRejectReason,_tmpSampleName,_tmpSampleUrl,_tmpSampleType,_tmpSecondCheckStatus,_tmpSentence,_tmpStatus,_tmpTaskId,_tmpUserId,_tmpVideoId,_tmpVideoNumber,_tmpVideoText,_tmpVideoUrl,_tmpFilePath,_tmpSubmitVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays alive for the next rerun until
          // the finalize method releases it.
          _cursor.close();
        }
      }
    });
  }

  // Observes the beans of one taskId whose status equals queryStatus. status is stored as a
  // nullable Integer, and a row with NULL status never equals the bound number, so such rows are
  // always left out of this result.
  @Override
  public LiveData<List<VideoBean>> queryVideoListByTaskId(final String queryTaskId,
      final int queryStatus) {
    final String _sql = "SELECT * FROM video_detail WHERE taskId = ? AND status = ?";
    // Pooled query sized for two arguments, bound once and kept for the life of the returned
    // LiveData, as in the collectId variant.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (queryTaskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryTaskId);
    }
    _argIndex = 2;
    // The int status is widened to long and bound at index 2. This argument has no null form, so
    // this overload cannot select rows whose status is NULL.
    _statement.bindLong(_argIndex, queryStatus);
    // Invalidation covers the whole video_detail table. A write to any row, even one of another
    // taskId, reruns this query and delivers a new list with the same contents.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video_detail"}, false, new Callable<List<VideoBean>>() {
      @Override
      protected void finalize() {
        // Same late release as the other observable reads: the bound statement lives until this
        // Callable is collected.
        _statement.release();
      }

      @Override
      public List<VideoBean> call() throws Exception {
        // Each rerun opens its own cursor, reads it to the end and closes it in the finally block
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTypeStatus");
          final int _cursorIndexOfCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "coding");
          final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncodingText = CursorUtil.getColumnIndexOrThrow(_cursor, "encodingText");
          final int _cursorIndexOfFirstCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCheckStatus");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhoneModel = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneModel");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfRealColour = CursorUtil.getColumnIndexOrThrow(_cursor, "realColour");
          final int _cursorIndexOfRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabel");
          final int _cursorIndexOfRejectLabelList = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabelList");
          final int _cursorIndexOfRejectReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectReason");
          final int _cursorIndexOfSampleName = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleName");
          final int _cursorIndexOfSampleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleUrl");
          final int _cursorIndexOfSampleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleType");
          final int _cursorIndexOfSecondCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondCheckStatus");
          final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfVideoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "videoNumber");
          final int _cursorIndexOfVideoText = CursorUtil.getColumnIndexOrThrow(_cursor, "videoText");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfSubmitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submitVersion");
          // Sized to this run's row count, which is 0 for a taskId with no rows at that status. In
          // that case observers receive an empty list, not null.
          final List<VideoBean> _result = new ArrayList<VideoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoBean _item;
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final Integer _tmpCheckTypeStatus;
            // checkTypeStatus is read through _cursorIndexOfStatus, while the status filtered on
            // by this query is read through _cursorIndexOfStatus_1 further down.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpCheckTypeStatus = null;
            } else {
              _tmpCheckTypeStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpCoding;
            if (_cursor.isNull(_cursorIndexOfCoding)) {
              _tmpCoding = null;
            } else {
              _tmpCoding = _cursor.getString(_cursorIndexOfCoding);
            }
            final String _tmpCollectId;
            if (_cursor.isNull(_cursorIndexOfCollectId)) {
              _tmpCollectId = null;
            } else {
              _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
            }
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final String _tmpEncodingText;
            if (_cursor.isNull(_cursorIndexOfEncodingText)) {
              _tmpEncodingText = null;
            } else {
              _tmpEncodingText = _cursor.getString(_cursorIndexOfEncodingText);
            }
            final Integer _tmpFirstCheckStatus;
            if (_cursor.isNull(_cursorIndexOfFirstCheckStatus)) {
              _tmpFirstCheckStatus = null;
            } else {
              _tmpFirstCheckStatus = _cursor.getInt(_cursorIndexOfFirstCheckStatus);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPhoneModel;
            if (_cursor.isNull(_cursorIndexOfPhoneModel)) {
              _tmpPhoneModel = null;
            } else {
              _tmpPhoneModel = _cursor.getString(_cursorIndexOfPhoneModel);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final String _tmpRealColour;
            if (_cursor.isNull(_cursorIndexOfRealColour)) {
              _tmpRealColour = null;
            } else {
              _tmpRealColour = _cursor.getString(_cursorIndexOfRealColour);
            }
            final String _tmpRejectLabel;
            if (_cursor.isNull(_cursorIndexOfRejectLabel)) {
              _tmpRejectLabel = null;
            } else {
              _tmpRejectLabel = _cursor.getString(_cursorIndexOfRejectLabel);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRejectLabelList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRejectLabelList);
            }
            final List<String> _tmpRejectLabelList;
            // The reject label list is rebuilt from its stored string on every rerun, so observers
            // get new list objects even when the stored data has not changed.
            _tmpRejectLabelList = __converters.jsonToListString(_tmp);
            final String _tmpRejectReason;
            if (_cursor.isNull(_cursorIndexOfRejectReason)) {
              _tmpRejectReason = null;
            } else {
              _tmpRejectReason = _cursor.getString(_cursorIndexOfRejectReason);
            }
            final String _tmpSampleName;
            if (_cursor.isNull(_cursorIndexOfSampleName)) {
              _tmpSampleName = null;
            } else {
              _tmpSampleName = _cursor.getString(_cursorIndexOfSampleName);
            }
            final String _tmpSampleUrl;
            if (_cursor.isNull(_cursorIndexOfSampleUrl)) {
              _tmpSampleUrl = null;
            } else {
              _tmpSampleUrl = _cursor.getString(_cursorIndexOfSampleUrl);
            }
            final Integer _tmpSampleType;
            if (_cursor.isNull(_cursorIndexOfSampleType)) {
              _tmpSampleType = null;
            } else {
              _tmpSampleType = _cursor.getInt(_cursorIndexOfSampleType);
            }
            final Integer _tmpSecondCheckStatus;
            if (_cursor.isNull(_cursorIndexOfSecondCheckStatus)) {
              _tmpSecondCheckStatus = null;
            } else {
              _tmpSecondCheckStatus = _cursor.getInt(_cursorIndexOfSecondCheckStatus);
            }
            final String _tmpSentence;
            if (_cursor.isNull(_cursorIndexOfSentence)) {
              _tmpSentence = null;
            } else {
              _tmpSentence = _cursor.getString(_cursorIndexOfSentence);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus_1)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus_1);
            }
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final String _tmpVideoNumber;
            if (_cursor.isNull(_cursorIndexOfVideoNumber)) {
              _tmpVideoNumber = null;
            } else {
              _tmpVideoNumber = _cursor.getString(_cursorIndexOfVideoNumber);
            }
            final String _tmpVideoText;
            if (_cursor.isNull(_cursorIndexOfVideoText)) {
              _tmpVideoText = null;
            } else {
              _tmpVideoText = _cursor.getString(_cursorIndexOfVideoText);
            }
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final int _tmpSubmitVersion;
            _tmpSubmitVersion = _cursor.getInt(_cursorIndexOfSubmitVersion);
            // Every bean in this list has the taskId and status that were bound, because the WHERE
            // clause filters on both.
            _item = new VideoBean(_tmpPrimaryId,_tmpCheckTypeStatus,_tmpCoding,_tmpCollectId,_tmpDeleted,_tmpEncodingText,_tmpFirstCheckStatus,_tmpId,_tmpPhoneModel,_tmpProjectId,_tmpRealColour,_tmpRejectLabel,_tmpRejectLabelList,_tmpRejectReason,_tmpSampleName,_tmpSampleUrl,_tmpSampleType,_tmpSecondCheckStatus,_tmpSentence,_tmpStatus,_tmpTaskId,_tmpUserId,_tmpVideoId,_tmpVideoNumber,_tmpVideoText,_tmpVideoUrl,_tmpFilePath,_tmpSubmitVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, and the statement is kept for the next run.
          _cursor.close();
        }
      }
    });
  }

  // Overload that observes every bean of a taskId regardless of status, including rows whose
  // status is NULL. A null taskId binds NULL and yields an always-empty list.
  @Override
  public LiveData<List<VideoBean>> queryVideoListByTaskId(final String queryTaskId) {
    final String _sql = "SELECT * FROM video_detail WHERE taskId = ?";
    // One-argument pooled query, bound once here and reused by every rerun of the Callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (queryTaskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryTaskId);
    }
    // Same invalidation set as the other observable reads, so any write to video_detail reruns
    // this query as well.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video_detail"}, false, new Callable<List<VideoBean>>() {
      @Override
      protected void finalize() {
        // Released only when the Callable is garbage-collected, after the LiveData is no longer
        // reachable.
        _statement.release();
      }

      @Override
      public List<VideoBean> call() throws Exception {
        // Reads the whole matching set on each run. A task with many rows costs a full cursor pass
        // and a full list build on every change to the table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTypeStatus");
          final int _cursorIndexOfCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "coding");
          final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncodingText = CursorUtil.getColumnIndexOrThrow(_cursor, "encodingText");
          final int _cursorIndexOfFirstCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCheckStatus");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhoneModel = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneModel");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfRealColour = CursorUtil.getColumnIndexOrThrow(_cursor, "realColour");
          final int _cursorIndexOfRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabel");
          final int _cursorIndexOfRejectLabelList = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabelList");
          final int _cursorIndexOfRejectReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectReason");
          final int _cursorIndexOfSampleName = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleName");
          final int _cursorIndexOfSampleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleUrl");
          final int _cursorIndexOfSampleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleType");
          final int _cursorIndexOfSecondCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondCheckStatus");
          final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfVideoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "videoNumber");
          final int _cursorIndexOfVideoText = CursorUtil.getColumnIndexOrThrow(_cursor, "videoText");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfSubmitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submitVersion");
          // Empty, never null, when the task has no rows, so observers can rely on receiving a
          // list.
          final List<VideoBean> _result = new ArrayList<VideoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoBean _item;
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final Integer _tmpCheckTypeStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpCheckTypeStatus = null;
            } else {
              _tmpCheckTypeStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpCoding;
            if (_cursor.isNull(_cursorIndexOfCoding)) {
              _tmpCoding = null;
            } else {
              _tmpCoding = _cursor.getString(_cursorIndexOfCoding);
            }
            final String _tmpCollectId;
            if (_cursor.isNull(_cursorIndexOfCollectId)) {
              _tmpCollectId = null;
            } else {
              _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
            }
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final String _tmpEncodingText;
            if (_cursor.isNull(_cursorIndexOfEncodingText)) {
              _tmpEncodingText = null;
            } else {
              _tmpEncodingText = _cursor.getString(_cursorIndexOfEncodingText);
            }
            final Integer _tmpFirstCheckStatus;
            if (_cursor.isNull(_cursorIndexOfFirstCheckStatus)) {
              _tmpFirstCheckStatus = null;
            } else {
              _tmpFirstCheckStatus = _cursor.getInt(_cursorIndexOfFirstCheckStatus);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPhoneModel;
            if (_cursor.isNull(_cursorIndexOfPhoneModel)) {
              _tmpPhoneModel = null;
            } else {
              _tmpPhoneModel = _cursor.getString(_cursorIndexOfPhoneModel);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final String _tmpRealColour;
            if (_cursor.isNull(_cursorIndexOfRealColour)) {
              _tmpRealColour = null;
            } else {
              _tmpRealColour = _cursor.getString(_cursorIndexOfRealColour);
            }
            final String _tmpRejectLabel;
            if (_cursor.isNull(_cursorIndexOfRejectLabel)) {
              _tmpRejectLabel = null;
            } else {
              _tmpRejectLabel = _cursor.getString(_cursorIndexOfRejectLabel);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRejectLabelList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRejectLabelList);
            }
            final List<String> _tmpRejectLabelList;
            // The converter runs once per row with the raw, possibly null, string, exactly as in
            // the other reads.
            _tmpRejectLabelList = __converters.jsonToListString(_tmp);
            final String _tmpRejectReason;
            if (_cursor.isNull(_cursorIndexOfRejectReason)) {
              _tmpRejectReason = null;
            } else {
              _tmpRejectReason = _cursor.getString(_cursorIndexOfRejectReason);
            }
            final String _tmpSampleName;
            if (_cursor.isNull(_cursorIndexOfSampleName)) {
              _tmpSampleName = null;
            } else {
              _tmpSampleName = _cursor.getString(_cursorIndexOfSampleName);
            }
            final String _tmpSampleUrl;
            if (_cursor.isNull(_cursorIndexOfSampleUrl)) {
              _tmpSampleUrl = null;
            } else {
              _tmpSampleUrl = _cursor.getString(_cursorIndexOfSampleUrl);
            }
            final Integer _tmpSampleType;
            if (_cursor.isNull(_cursorIndexOfSampleType)) {
              _tmpSampleType = null;
            } else {
              _tmpSampleType = _cursor.getInt(_cursorIndexOfSampleType);
            }
            final Integer _tmpSecondCheckStatus;
            if (_cursor.isNull(_cursorIndexOfSecondCheckStatus)) {
              _tmpSecondCheckStatus = null;
            } else {
              _tmpSecondCheckStatus = _cursor.getInt(_cursorIndexOfSecondCheckStatus);
            }
            final String _tmpSentence;
            if (_cursor.isNull(_cursorIndexOfSentence)) {
              _tmpSentence = null;
            } else {
              _tmpSentence = _cursor.getString(_cursorIndexOfSentence);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus_1)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus_1);
            }
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final String _tmpVideoNumber;
            if (_cursor.isNull(_cursorIndexOfVideoNumber)) {
              _tmpVideoNumber = null;
            } else {
              _tmpVideoNumber = _cursor.getString(_cursorIndexOfVideoNumber);
            }
            final String _tmpVideoText;
            if (_cursor.isNull(_cursorIndexOfVideoText)) {
              _tmpVideoText = null;
            } else {
              _tmpVideoText = _cursor.getString(_cursorIndexOfVideoText);
            }
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final int _tmpSubmitVersion;
            _tmpSubmitVersion = _cursor.getInt(_cursorIndexOfSubmitVersion);
            // Same positional mapping as the other three reads.
            _item = new VideoBean(_tmpPrimaryId,_tmpCheckTypeStatus,_tmpCoding,_tmpCollectId,_tmpDeleted,_tmpEncodingText,_tmpFirstCheckStatus,_tmpId,_tmpPhoneModel,_tmpProjectId,_tmpRealColour,_tmpRejectLabel,_tmpRejectLabelList,_tmpRejectReason,_tmpSampleName,_tmpSampleUrl,_tmpSampleType,_tmpSecondCheckStatus,_tmpSentence,_tmpStatus,_tmpTaskId,_tmpUserId,_tmpVideoId,_tmpVideoNumber,_tmpVideoText,_tmpVideoUrl,_tmpFilePath,_tmpSubmitVersion);
            _result.add(_item);
          }
          // The finished list goes to the invalidation tracker, which passes it to the LiveData's
          // observers.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Returns an empty list because the only converter used, Converters, is created directly in a
  // field of this class. No converter instance has to be supplied to the database for this DAO to
  // work.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
