/*
 * Stores and reads ImageDetail rows. The two insert paths and the delete each run in a transaction
 * of their own, and the four queries share queryList, which turns each cursor row back into an
 * ImageDetail. bindImageDetail and queryList are the two halves of one mapping: a column added to
 * one must be added to the other and to both INSERT strings at the same position. The constructor
 * builds the adapters and the delete statement that the methods later use.
 */
package com.braravio.datafactory.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braravio.datafactory.bean.ImageTaskResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the `image_detail` table behind ImageDetailDao, in the form of the other
 * generated DAOs. The list columns are stored as JSON text through ImageConverters. Every method
 * blocks until the database work is done.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageDetailDao_Impl implements ImageDetailDao {
  private final RoomDatabase __db;

  // insert(List): Room's default ABORT strategy
  private final EntityInsertionAdapter<ImageDetail> __insertionAdapterOfImageDetail;

  // insert(ImageDetail): REPLACE
  private final EntityInsertionAdapter<ImageDetail> __insertionAdapterOfImageDetail_1;

  // Both bindImageDetail and queryList use this one instance. ImageConverters keeps its own Gson,
  // so rows do not each create one.
  private final ImageConverters __imageConverters = new ImageConverters();

  // deleteImageTask acquires this statement and releases it around each call, so the compiled
  // DELETE can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteImageTask;

  public ImageDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageDetail = new EntityInsertionAdapter<ImageDetail>(__db) {
      @Override
      public String createQuery() {
        // With ABORT, a row whose pid already exists raises a constraint error. insert(List) runs
        // in one transaction, so none of that list's rows are kept.
        return "INSERT OR ABORT INTO `image_detail` (`pid`,`taskId`,`collectId`,`allSubmit`,`collectionNum`,`description`,`id`,`minSubmitNum`,`captionList`,`pictureUserCollectionList`,`questionList`,`status`,`title`,`overStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageDetail value) {
        bindImageDetail(stmt, value);
      }
    };
    this.__insertionAdapterOfImageDetail_1 = new EntityInsertionAdapter<ImageDetail>(__db) {
      @Override
      public String createQuery() {
        // With REPLACE, a detail read earlier with pid 5 and inserted again overwrites row 5
        // instead of failing.
        return "INSERT OR REPLACE INTO `image_detail` (`pid`,`taskId`,`collectId`,`allSubmit`,`collectionNum`,`description`,`id`,`minSubmitNum`,`captionList`,`pictureUserCollectionList`,`questionList`,`status`,`title`,`overStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageDetail value) {
        bindImageDetail(stmt, value);
      }
    };
    this.__preparedStmtOfDeleteImageTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null collectId is bound as NULL, and "= NULL" is never true in SQL, so nothing is
        // deleted.
        final String _query = "DELETE FROM image_detail WHERE collectId = ?";
        return _query;
      }
    };
  }

  // Binds the 14 columns in the order of the INSERT statements above. A null pid lets SQLite pick
  // a fresh key.
  private void bindImageDetail(SupportSQLiteStatement stmt, ImageDetail value) {
    if (value.getPid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getPid());
    }
    bindText(stmt, 2, value.getTaskId());
    bindText(stmt, 3, value.getCollectId());
    stmt.bindLong(4, value.getAllSubmit());
    bindText(stmt, 5, value.getCollectionNum());
    bindText(stmt, 6, value.getDescription());
    bindText(stmt, 7, value.getId());
    bindText(stmt, 8, value.getMinSubmitNum());
    // The three list properties are written as JSON text; an empty list is stored as "[]" rather
    // than NULL.
    bindText(stmt, 9, __imageConverters.captionsToJson(value.getCaptionList()));
    bindText(stmt, 10, __imageConverters.collectionsToJson(value.getPictureUserCollectionList()));
    bindText(stmt, 11, __imageConverters.questionsToJson(value.getQuestionList()));
    stmt.bindLong(12, value.getStatus());
    bindText(stmt, 13, value.getTitle());
    // A null overStatus stays NULL in the column instead of becoming the 0 default.
    if (value.getOverStatus() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindLong(14, value.getOverStatus());
    }
  }

  // Routes a null String to bindNull, so nullable columns and query parameters become SQL NULL.
  // The parameter is the SupportSQLiteProgram supertype, so RoomSQLiteQuery and insert statements
  // can both use it.
  private static void bindText(SupportSQLiteProgram stmt, int index, String text) {
    if (text == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, text);
    }
  }

  @Override
  public void insert(final List<ImageDetail> details) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only after every row is inserted. If any insert throws,
    // endTransaction rolls the whole list back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageDetail.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ImageDetail detail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This runs through the REPLACE adapter, unlike the list insert.
      __insertionAdapterOfImageDetail_1.insert(detail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteImageTask(final String mCollectId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. The finally block
    // releases it after endTransaction, so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageTask.acquire();
    bindText(_stmt, 1, mCollectId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImageTask.release(_stmt);
    }
  }

  @Override
  public List<ImageDetail> queryAllImageDetail(final String collectId) {
    // The second argument is the number of placeholders, 1 here. queryList releases the pooled
    // query once it is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_detail WHERE collectId = ?", 1);
    bindText(_statement, 1, collectId);
    return queryList(_statement);
  }

  @Override
  public List<ImageDetail> queryImageDetailByStatus(final String collectId, final int status) {
    // Two placeholders: collectId goes to slot 1 and status to slot 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_detail WHERE collectId = ? AND status = ?", 2);
    bindText(_statement, 1, collectId);
    _statement.bindLong(2, status);
    return queryList(_statement);
  }

  @Override
  public List<ImageDetail> queryImageDetailByOverStatus(final String collectId, final int overStatus) {
    // Here slot 2 holds overStatus. Rows whose overStatus is NULL never match, whatever value is
    // passed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_detail WHERE collectId = ? AND overStatus = ?", 2);
    bindText(_statement, 1, collectId);
    _statement.bindLong(2, overStatus);
    return queryList(_statement);
  }

  @Override
  public ImageDetail queryImageDetailByDetailId(final String collectId, final String detailId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_detail WHERE collectId = ? AND id = ?", 2);
    bindText(_statement, 1, collectId);
    bindText(_statement, 2, detailId);
    // The whole result is read even though only one row is used. If several rows share collectId
    // and id, the first one the cursor returns wins.
    final List<ImageDetail> _list = queryList(_statement);
    // No matching row: callers receive null.
    return _list.isEmpty() ? null : _list.get(0);
  }

  // Runs the query on the calling thread and reads every row; the cursor and the pooled query are
  // released even if reading a row throws.
  private List<ImageDetail> queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread and blocks until the cursor is filled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws here, before any row is read.
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectId");
      final int _cursorIndexOfAllSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "allSubmit");
      final int _cursorIndexOfCollectionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionNum");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMinSubmitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "minSubmitNum");
      final int _cursorIndexOfCaptionList = CursorUtil.getColumnIndexOrThrow(_cursor, "captionList");
      final int _cursorIndexOfPictureUserCollectionList = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUserCollectionList");
      final int _cursorIndexOfQuestionList = CursorUtil.getColumnIndexOrThrow(_cursor, "questionList");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOverStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "overStatus");
      // The list is presized to the row count. No rows gives an empty list, never null.
      final List<ImageDetail> _result = new ArrayList<ImageDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // pid, overStatus and the nullable String columns are checked with isNull, so NULL reads
        // back as null instead of 0 or a default.
        final Integer _tmpPid = _cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getInt(_cursorIndexOfPid);
        final String _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        final String _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
        final int _tmpAllSubmit = _cursor.getInt(_cursorIndexOfAllSubmit);
        final String _tmpCollectionNum = _cursor.isNull(_cursorIndexOfCollectionNum) ? null : _cursor.getString(_cursorIndexOfCollectionNum);
        final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpMinSubmitNum = _cursor.isNull(_cursorIndexOfMinSubmitNum) ? null : _cursor.getString(_cursorIndexOfMinSubmitNum);
        // JSON columns holding NULL or empty text become empty lists through the converters.
        final List<ImageTaskResp.Caption> _tmpCaptionList = __imageConverters.jsonToCaptions(_cursor.getString(_cursorIndexOfCaptionList));
        final List<ImageTaskResp.PictureUserCollection> _tmpPictureUserCollectionList = __imageConverters.jsonToCollections(_cursor.getString(_cursorIndexOfPictureUserCollectionList));
        final List<ImageTaskResp.PictureQuestion> _tmpQuestionList = __imageConverters.jsonToQuestions(_cursor.getString(_cursorIndexOfQuestionList));
        final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Integer _tmpOverStatus = _cursor.isNull(_cursorIndexOfOverStatus) ? null : _cursor.getInt(_cursorIndexOfOverStatus);
        // The arguments follow ImageDetail's constructor order, which matches the column order
        // used when binding.
        _result.add(new ImageDetail(_tmpPid,_tmpTaskId,_tmpCollectId,_tmpAllSubmit,_tmpCollectionNum,_tmpDescription,_tmpId,_tmpMinSubmitNum,_tmpCaptionList,_tmpPictureUserCollectionList,_tmpQuestionList,_tmpStatus,_tmpTitle,_tmpOverStatus));
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to RoomSQLiteQuery's pool, whether reading
      // succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // The ImageConverters instance is created by the class itself.
  public static List<Class<?>> getRequiredConverters() {
    // An empty list means no converter instance has to be supplied through the database builder
    // for this DAO.
    return Collections.emptyList();
  }
}
