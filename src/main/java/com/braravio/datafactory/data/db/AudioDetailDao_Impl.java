/*
 * Maps Detail objects to rows of the SQLite table detail and back through Room: insert-or-replace,
 * update by primary_id, deletes by collectId, and reads by collectId, id, task_id and status. The
 * constructor builds an insertion adapter, an update adapter and two shared delete statements over
 * one RoomDatabase, and the methods share these plus one DetailConverters for the two string-list
 * columns. Writes run between beginTransaction and endTransaction, so an exception rolls them
 * back. Reads bind their arguments, map all 41 columns by name into the Detail constructor, then
 * close the cursor; the LiveData read repeats that mapping whenever Room reports a change to
 * detail.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AudioDetailDao against the RoomDatabase passed to the constructor. Its only state is
 * the final adapters, shared statements and converter set up there, and each call opens and closes
 * its own transaction or cursor, so a result depends only on the table contents and the arguments.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioDetailDao_Impl implements AudioDetailDao {
  // Database used by every adapter, shared statement, transaction and query in this class; the
  // adapters are tied to this same instance in the constructor, so it is fixed for the object's
  // lifetime.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and the binding of a Detail into it; insert uses it for one
  // row and that row's id, insertList for a whole batch inside one transaction.
  private final EntityInsertionAdapter<Detail> __insertionAdapterOfDetail;

  // Holds the UPDATE by primary_id; its handle call binds all 41 columns plus the key and returns
  // how many rows matched, which updateDetail passes back to its caller.
  private final EntityDeletionOrUpdateAdapter<Detail> __updateAdapterOfDetail;

  // Reusable DELETE by collectId. Each use must be acquire, bind, execute, release, in that order;
  // a missing release stops later calls from getting this same statement back and makes them
  // compile fresh ones.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDetailList;

  // Reusable DELETE by collectId and differing submitVersion, used with the same acquire, bind,
  // execute and release sequence as the plain collectId delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDetailListBySubmitVersion;

  // One converter instance for every method here: it turns readRequireList and rejectLabelList
  // into stored strings on write and back into lists on read, so both directions must agree on a
  // single text format.
  private final DetailConverters __detailConverters = new DetailConverters();

  // Wires the four statement holders to the given database. Nothing here runs SQL; each holder
  // only supplies its text through createQuery and, for the two adapters, a bind method that
  // copies a Detail into the placeholders.
  public AudioDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery gives the SQL and bind fills the statement for one Detail;
    // insert and insertList drive it once per entity.
    this.__insertionAdapterOfDetail = new EntityInsertionAdapter<Detail>(__db) {
      @Override
      public String createQuery() {
        // Column list and placeholders share one fixed order, 41 of each, which bind must follow
        // index by index. OR REPLACE removes any existing row clashing on the primary key or a
        // unique column and writes this one instead. nullif(?, 0) stores a primary_id of 0 as
        // NULL, which an integer primary key fills with a new row id; so a Detail with primary_id
        // 0 adds a row, while one with primary_id 7 overwrites the row keyed 7.
        return "INSERT OR REPLACE INTO `detail` (`primary_id`,`id`,`status`,`audioText`,`path`,`url`,`submitVersion`,`task_id`,`collectId`,`audioDotList`,`readRequireList`,`rejectLabelList`,`age`,`gender`,`amplitude`,`noise`,`snr`,`volume`,`vprScore`,`duration`,`vad`,`intervalMuteError`,`asrText`,`emptyAudio`,`absoluteMute`,`isPassVprScore`,`isPassSnr`,`isPassVolume`,`isPassAge`,`isPassNoise`,`isPassGender`,`isPassAmplitude`,`isPassVad`,`isIntervalMuteErrorResult`,`isPassAsrText`,`isEmptyAudioResult`,`isPassAbsoluteMute`,`isAgainCheck`,`isRerecord`,`rejectLabel`,`machineRejectLabel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one Detail; indexes 1 to 41 match the column order in the SQL above, so adding,
      // removing or moving a column means changing the SQL text, this method, the update adapter
      // and every reader together.
      @Override
      public void bind(SupportSQLiteStatement stmt, Detail value) {
        // primary_id is bound even when it is 0; the nullif in the SQL, not this line, decides
        // that a 0 is stored as NULL.
        stmt.bindLong(1, value.getPrimary_id());
        // Every nullable column below follows one rule: a null value binds SQL NULL, anything else
        // binds with the typed call, so each of the 41 indexes is set on every insert and no value
        // from an earlier binding can leak into this row.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // status at index 3 is bound with no null check, so this adapter never writes NULL to it;
        // submitVersion at index 7 is bound the same way.
        stmt.bindLong(3, value.getStatus());
        if (value.getAudioText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAudioText());
        }
        // path and url are independent of each other: either, both or neither may be NULL in a
        // stored row, and the readers give each back as null in that case.
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        // submitVersion is the value deleteDetailListBySubmitVersion compares against, so the
        // number bound here decides whether a later cleanup for the same collectId keeps or
        // removes this row.
        stmt.bindLong(7, value.getSubmitVersion());
        // task_id and collectId are the keys the reads and deletes filter on; a row stored with
        // either one NULL is matched by none of those queries, because NULL equals nothing in SQL.
        if (value.getTask_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTask_id());
        }
        if (value.getCollectId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCollectId());
        }
        // audioDotList is already a String in Detail, unlike the two list columns that follow, so
        // it is stored as given without passing through the converter.
        if (value.getAudioDotList() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudioDotList());
        }
        final String _tmp;
        // readRequireList is turned into a single string by DetailConverters before binding at
        // index 11; a null converter result is stored as NULL rather than as text.
        _tmp = __detailConverters.listStringToJson(value.getReadRequireList());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        // rejectLabelList takes the same converter path into index 12, which has to stay in step
        // with the readers that call jsonToListString on this column.
        _tmp_1 = __detailConverters.listStringToJson(value.getRejectLabelList());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        // age and gender are strings in Detail and stored as text; the readers hand them back as
        // strings with no parsing, so any numeric meaning is left to the callers.
        if (value.getAge() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAge());
        }
        if (value.getGender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGender());
        }
        // amplitude is the only Boolean column: true is stored as 1, false as 0 and null as NULL.
        // The readers map any nonzero value back to true, so for example a stored 1 reads as true
        // and a stored 0 as false.
        final Integer _tmp_2;
        if (value.getAmplitude() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getAmplitude() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        // noise, snr and volume are Floats bound as doubles; widening a float to double is exact,
        // so a value such as 0.25f is read back by getFloat as 0.25f.
        if (value.getNoise() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getNoise());
        }
        if (value.getSnr() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getSnr());
        }
        if (value.getVolume() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getVolume());
        }
        // vprScore, duration and vad are Strings in Detail and stored with bindString, so their
        // text passes through unchanged and the readers return it as text.
        if (value.getVprScore() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVprScore());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDuration());
        }
        if (value.getVad() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVad());
        }
        // intervalMuteError, emptyAudio and absoluteMute are nullable integers bound as longs, so
        // an int such as 3 is stored as 3 and read back by getInt as 3, while null stays NULL.
        if (value.getIntervalMuteError() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getIntervalMuteError());
        }
        if (value.getAsrText() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAsrText());
        }
        if (value.getEmptyAudio() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getEmptyAudio());
        }
        if (value.getAbsoluteMute() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getAbsoluteMute());
        }
        // The pass and result flags from index 26 to 39 are nullable integers bound as longs;
        // unlike amplitude they are not reduced to true or false, so a 2 stays 2 and null stays
        // NULL on the way back.
        if (value.isPassVprScore() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.isPassVprScore());
        }
        if (value.isPassSnr() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.isPassSnr());
        }
        if (value.isPassVolume() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.isPassVolume());
        }
        if (value.isPassAge() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.isPassAge());
        }
        if (value.isPassNoise() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.isPassNoise());
        }
        if (value.isPassGender() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.isPassGender());
        }
        if (value.isPassAmplitude() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.isPassAmplitude());
        }
        if (value.isPassVad() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.isPassVad());
        }
        if (value.isIntervalMuteErrorResult() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.isIntervalMuteErrorResult());
        }
        if (value.isPassAsrText() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.isPassAsrText());
        }
        if (value.isEmptyAudioResult() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.isEmptyAudioResult());
        }
        if (value.isPassAbsoluteMute() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.isPassAbsoluteMute());
        }
        // isAgainCheck and isRerecord at indexes 38 and 39 follow the same nullable integer rule
        // as the pass flags before them.
        if (value.isAgainCheck() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.isAgainCheck());
        }
        if (value.isRerecord() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.isRerecord());
        }
        // rejectLabel and machineRejectLabel fill the last two placeholders, 40 and 41; a column
        // appended to the SQL would need index 42 here, while the update adapter would then have
        // to move its key placeholder to 43.
        if (value.getRejectLabel() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getRejectLabel());
        }
        if (value.getMachineRejectLabel() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMachineRejectLabel());
        }
      }
    };
    // Update adapter: handle binds one Detail through bind below, runs the UPDATE and returns the
    // number of rows it changed.
    this.__updateAdapterOfDetail = new EntityDeletionOrUpdateAdapter<Detail>(__db) {
      @Override
      public String createQuery() {
        // Sets all 41 columns, primary_id included, and picks the row with the 42nd placeholder.
        // OR ABORT makes a constraint violation fail the statement, which throws out of
        // updateDetail before setTransactionSuccessful, so its transaction is rolled back. There
        // is no nullif here: a Detail with primary_id 0 only matches a row whose key is actually
        // 0.
        return "UPDATE OR ABORT `detail` SET `primary_id` = ?,`id` = ?,`status` = ?,`audioText` = ?,`path` = ?,`url` = ?,`submitVersion` = ?,`task_id` = ?,`collectId` = ?,`audioDotList` = ?,`readRequireList` = ?,`rejectLabelList` = ?,`age` = ?,`gender` = ?,`amplitude` = ?,`noise` = ?,`snr` = ?,`volume` = ?,`vprScore` = ?,`duration` = ?,`vad` = ?,`intervalMuteError` = ?,`asrText` = ?,`emptyAudio` = ?,`absoluteMute` = ?,`isPassVprScore` = ?,`isPassSnr` = ?,`isPassVolume` = ?,`isPassAge` = ?,`isPassNoise` = ?,`isPassGender` = ?,`isPassAmplitude` = ?,`isPassVad` = ?,`isIntervalMuteErrorResult` = ?,`isPassAsrText` = ?,`isEmptyAudioResult` = ?,`isPassAbsoluteMute` = ?,`isAgainCheck` = ?,`isRerecord` = ?,`rejectLabel` = ?,`machineRejectLabel` = ? WHERE `primary_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Detail value) {
        // Indexes 1 to 41 are bound in exactly the order of the insertion adapter; the SQL SET
        // list is in the same order, so all three must change together.
        stmt.bindLong(1, value.getPrimary_id());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // status is bound unconditionally as in the insert, so an update can change a row's status
        // but never set it to NULL.
        stmt.bindLong(3, value.getStatus());
        if (value.getAudioText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAudioText());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        // Changing submitVersion through updateDetail changes which rows a later
        // deleteDetailListBySubmitVersion keeps for the same collectId.
        stmt.bindLong(7, value.getSubmitVersion());
        if (value.getTask_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTask_id());
        }
        if (value.getCollectId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCollectId());
        }
        if (value.getAudioDotList() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudioDotList());
        }
        // Both list columns go through the same DetailConverters calls as in the insert, so an
        // updated row holds the same text form an inserted one would.
        final String _tmp;
        _tmp = __detailConverters.listStringToJson(value.getReadRequireList());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __detailConverters.listStringToJson(value.getRejectLabelList());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getAge() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAge());
        }
        if (value.getGender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGender());
        }
        // amplitude uses the same three-way mapping as the insert, so passing a Detail whose
        // amplitude is null clears the stored value to NULL.
        final Integer _tmp_2;
        if (value.getAmplitude() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getAmplitude() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        // Float fields widen to double for binding here too, and the readers narrow them back with
        // getFloat, giving the original float value.
        if (value.getNoise() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getNoise());
        }
        if (value.getSnr() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getSnr());
        }
        if (value.getVolume() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getVolume());
        }
        if (value.getVprScore() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVprScore());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDuration());
        }
        if (value.getVad() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVad());
        }
        if (value.getIntervalMuteError() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getIntervalMuteError());
        }
        if (value.getAsrText() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAsrText());
        }
        if (value.getEmptyAudio() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getEmptyAudio());
        }
        if (value.getAbsoluteMute() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getAbsoluteMute());
        }
        // Every flag that is null in the Detail is written as NULL, so updating with a partly
        // filled Detail clears those columns instead of keeping their old values; callers wanting
        // to change one field should start from a Detail read from the table.
        if (value.isPassVprScore() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.isPassVprScore());
        }
        if (value.isPassSnr() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.isPassSnr());
        }
        if (value.isPassVolume() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.isPassVolume());
        }
        if (value.isPassAge() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.isPassAge());
        }
        if (value.isPassNoise() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.isPassNoise());
        }
        if (value.isPassGender() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.isPassGender());
        }
        if (value.isPassAmplitude() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.isPassAmplitude());
        }
        if (value.isPassVad() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.isPassVad());
        }
        if (value.isIntervalMuteErrorResult() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.isIntervalMuteErrorResult());
        }
        if (value.isPassAsrText() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.isPassAsrText());
        }
        if (value.isEmptyAudioResult() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.isEmptyAudioResult());
        }
        if (value.isPassAbsoluteMute() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.isPassAbsoluteMute());
        }
        if (value.isAgainCheck() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.isAgainCheck());
        }
        if (value.isRerecord() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.isRerecord());
        }
        // The two label strings close the SET list at indexes 40 and 41, just before the key
        // placeholder.
        if (value.getRejectLabel() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getRejectLabel());
        }
        if (value.getMachineRejectLabel() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMachineRejectLabel());
        }
        // Index 42 takes the key from the same getter as index 1, so primary_id is rewritten with
        // its current value and exactly the row with that key is targeted; if no row has it,
        // handle returns 0 and the table is unchanged.
        stmt.bindLong(42, value.getPrimary_id());
      }
    };
    // Shared statement behind deleteDetailList; it carries no binding code of its own, so the
    // caller binds its single placeholder after acquire.
    this.__preparedStmtOfDeleteDetailList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for one collectId. A null collectId binds NULL, and as NULL never
        // equals anything in SQL, such a call removes no rows and returns 0.
        final String _query = "DELETE FROM detail WHERE collectId = ?";
        return _query;
      }
    };
    // Shared statement behind deleteDetailListBySubmitVersion; its two placeholders are bound by
    // the caller, collectId first and the version second.
    this.__preparedStmtOfDeleteDetailListBySubmitVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only the rows of a collectId whose submitVersion equals the given one. With
        // collectId "c" holding one row at each of versions 1, 2 and 3 and submitVersion 3, the
        // rows at 1 and 2 are removed, the row at 3 stays, and the call returns 2.
        final String _query = "DELETE FROM detail WHERE collectId = ? AND submitVersion != ?";
        return _query;
      }
    };
  }

  // Writes one Detail in its own transaction and returns the new row's id from insertAndReturnId;
  // when primary_id was 0, this id is how the caller learns the key the database gave the row,
  // since the passed Detail itself is not updated here.
  @Override
  public Long insert(final Detail info) {
    // Room check that refuses this blocking call while the current thread is inside a suspending
    // transaction; it runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the Detail through the insertion adapter, executes it and keeps the returned id
      // until the transaction is marked successful.
      final Long _result = __insertionAdapterOfDetail.insertAndReturnId(info);
      // Marks the work for commit; without this call, endTransaction rolls the insert back even
      // though no exception occurred.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction is always closed: committed when the
      // line above was reached, rolled back otherwise.
      __db.endTransaction();
    }
  }

  // Inserts the whole list inside one transaction, so either every row is written or, on an
  // exception, none. An empty list commits an empty transaction. No ids are returned, and two
  // entries with the same nonzero primary_id leave only the later one, because OR REPLACE
  // overwrites the earlier row.
  @Override
  public void insertList(final List<Detail> detailList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes each Detail in list order, reusing the same compiled
      // statement for every element.
      __insertionAdapterOfDetail.insert(detailList);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran, which needs every element of the list to
      // have been inserted without an exception.
      __db.endTransaction();
    }
  }

  // Rewrites the row whose primary_id equals the Detail's and returns the number of rows changed;
  // 0 means no row had that key and nothing was written.
  @Override
  public int updateDetail(final Detail detail) {
    __db.assertNotSuspendingTransaction();
    // Starts at 0 and takes the count from handle; with a single entity it equals that one count.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds all 42 placeholders and executes the UPDATE; a constraint failure throws
      // here, leaving _total unreturned and the transaction to be rolled back.
      _total +=__updateAdapterOfDetail.handle(detail);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Closes the transaction either way, committing the update only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Removes all rows for one collectId in a transaction and returns how many went; 0 when none
  // match, including the null case, since NULL never equals a stored value.
  @Override
  public int deleteDetailList(final String collectId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before beginTransaction; it must be released in
    // the finally block below so the next call can take it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDetailList.acquire();
    int _argIndex = 1;
    // Index 1 gets NULL for a null collectId, which makes the WHERE match nothing, instead of the
    // call failing.
    if (collectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectId);
    }
    // Opening the transaction after binding means a binding failure never leaves a transaction
    // open.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed, which becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once this call is
      // done with it, whether the delete succeeded or threw.
      __preparedStmtOfDeleteDetailList.release(_stmt);
    }
  }

  // Removes the rows of a collectId whose submitVersion differs from the given one, inside a
  // transaction, and returns how many were removed; rows already at that version are untouched.
  @Override
  public int deleteDetailListBySubmitVersion(final String collectId, final int submitVersion) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared two-placeholder statement; it is released in the finally block once the
    // transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDetailListBySubmitVersion.acquire();
    int _argIndex = 1;
    // A null collectId binds NULL at index 1, so no row matches and nothing is removed whatever
    // the version.
    if (collectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectId);
    }
    // The version goes to index 2 as a long, so every int value is accepted and the comparison
    // never sees NULL from this side.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, submitVersion);
    // The transaction wraps only the execute, after both arguments are bound.
    __db.beginTransaction();
    try {
      // Number of rows removed; for example 0 when every row of the collectId is already at
      // submitVersion.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Hands the statement back after endTransaction on both success and failure, so the next
      // call can reuse it.
      __preparedStmtOfDeleteDetailListBySubmitVersion.release(_stmt);
    }
  }

  // Looks up the row for one collectId and id and maps it to a Detail, returning null when there
  // is none. With several matches only the first row the cursor yields is returned, and as the SQL
  // has no ORDER BY, that row is whichever SQLite produces first.
  @Override
  public Detail queryTaskDetailWhereCollectIdAndTextId(final String collectId, final String id) {
    final String _sql = "SELECT * FROM detail WHERE collectId = ? AND id = ?";
    // Takes a pooled query object sized for two arguments; it is released in finally after the
    // cursor is closed, which returns it to the pool for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null collectId or id binds NULL, so the WHERE matches no row and the method returns null.
    if (collectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Checked after binding but before the cursor is opened, so a refused call never leaves a
    // cursor to close.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal and without copying the
    // result, so the cursor is read directly and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping does
      // not depend on the column order of SELECT *; a missing column throws here, before any row
      // is read.
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAudioText = CursorUtil.getColumnIndexOrThrow(_cursor, "audioText");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSubmitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submitVersion");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectId");
      final int _cursorIndexOfAudioDotList = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDotList");
      final int _cursorIndexOfReadRequireList = CursorUtil.getColumnIndexOrThrow(_cursor, "readRequireList");
      final int _cursorIndexOfRejectLabelList = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabelList");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "amplitude");
      final int _cursorIndexOfNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "noise");
      final int _cursorIndexOfSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "snr");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfVprScore = CursorUtil.getColumnIndexOrThrow(_cursor, "vprScore");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVad = CursorUtil.getColumnIndexOrThrow(_cursor, "vad");
      final int _cursorIndexOfIntervalMuteError = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalMuteError");
      final int _cursorIndexOfAsrText = CursorUtil.getColumnIndexOrThrow(_cursor, "asrText");
      final int _cursorIndexOfEmptyAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyAudio");
      final int _cursorIndexOfAbsoluteMute = CursorUtil.getColumnIndexOrThrow(_cursor, "absoluteMute");
      final int _cursorIndexOfIsPassVprScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVprScore");
      final int _cursorIndexOfIsPassSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassSnr");
      final int _cursorIndexOfIsPassVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVolume");
      final int _cursorIndexOfIsPassAge = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAge");
      final int _cursorIndexOfIsPassNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassNoise");
      final int _cursorIndexOfIsPassGender = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassGender");
      final int _cursorIndexOfIsPassAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAmplitude");
      final int _cursorIndexOfIsPassVad = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVad");
      final int _cursorIndexOfIsIntervalMuteErrorResult = CursorUtil.getColumnIndexOrThrow(_cursor, "isIntervalMuteErrorResult");
      final int _cursorIndexOfIsPassAsrText = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAsrText");
      final int _cursorIndexOfIsEmptyAudioResult = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyAudioResult");
      final int _cursorIndexOfIsPassAbsoluteMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAbsoluteMute");
      final int _cursorIndexOfIsAgainCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgainCheck");
      final int _cursorIndexOfIsRerecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRerecord");
      final int _cursorIndexOfRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabel");
      final int _cursorIndexOfMachineRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "machineRejectLabel");
      final Detail _result;
      // moveToFirst is false for an empty result, which yields null; otherwise only this first row
      // is mapped and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpPrimary_id;
        // primary_id, status and submitVersion are read straight into int with no isNull test,
        // matching the adapters, which bind status and submitVersion as values and never as NULL.
        _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
        final String _tmpId;
        // String columns keep SQL NULL as Java null rather than turning it into an empty string;
        // isNull is tested before getString.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpAudioText;
        if (_cursor.isNull(_cursorIndexOfAudioText)) {
          _tmpAudioText = null;
        } else {
          _tmpAudioText = _cursor.getString(_cursorIndexOfAudioText);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpSubmitVersion;
        _tmpSubmitVersion = _cursor.getInt(_cursorIndexOfSubmitVersion);
        final String _tmpTask_id;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTask_id = null;
        } else {
          _tmpTask_id = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpCollectId;
        if (_cursor.isNull(_cursorIndexOfCollectId)) {
          _tmpCollectId = null;
        } else {
          _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
        }
        final String _tmpAudioDotList;
        if (_cursor.isNull(_cursorIndexOfAudioDotList)) {
          _tmpAudioDotList = null;
        } else {
          _tmpAudioDotList = _cursor.getString(_cursorIndexOfAudioDotList);
        }
        final List<String> _tmpReadRequireList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfReadRequireList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfReadRequireList);
        }
        // The converter receives null when the column is NULL, so whether a missing list comes
        // back as null or as an empty list is decided by jsonToListString.
        _tmpReadRequireList = __detailConverters.jsonToListString(_tmp);
        final List<String> _tmpRejectLabelList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRejectLabelList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRejectLabelList);
        }
        // rejectLabelList goes through the same converter call, so both list fields come back in
        // the form the adapters wrote them.
        _tmpRejectLabelList = __detailConverters.jsonToListString(_tmp_1);
        final String _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getString(_cursorIndexOfAge);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        // amplitude is rebuilt from an integer in two steps: NULL gives null, 0 gives false, and
        // any other value, such as 1 or 5, gives true.
        final Boolean _tmpAmplitude;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmplitude)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAmplitude);
        }
        if (_tmp_2 == null) {
          _tmpAmplitude = null;
        } else {
          _tmpAmplitude = _tmp_2 != 0;
        }
        // noise, snr and volume come back as Float objects, null for NULL; a value written as
        // 0.25f reads back as exactly 0.25f.
        final Float _tmpNoise;
        if (_cursor.isNull(_cursorIndexOfNoise)) {
          _tmpNoise = null;
        } else {
          _tmpNoise = _cursor.getFloat(_cursorIndexOfNoise);
        }
        final Float _tmpSnr;
        if (_cursor.isNull(_cursorIndexOfSnr)) {
          _tmpSnr = null;
        } else {
          _tmpSnr = _cursor.getFloat(_cursorIndexOfSnr);
        }
        final Float _tmpVolume;
        if (_cursor.isNull(_cursorIndexOfVolume)) {
          _tmpVolume = null;
        } else {
          _tmpVolume = _cursor.getFloat(_cursorIndexOfVolume);
        }
        final String _tmpVprScore;
        if (_cursor.isNull(_cursorIndexOfVprScore)) {
          _tmpVprScore = null;
        } else {
          _tmpVprScore = _cursor.getString(_cursorIndexOfVprScore);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpVad;
        if (_cursor.isNull(_cursorIndexOfVad)) {
          _tmpVad = null;
        } else {
          _tmpVad = _cursor.getString(_cursorIndexOfVad);
        }
        // intervalMuteError, emptyAudio and absoluteMute stay nullable Integers, so a NULL column
        // is kept distinct from 0.
        final Integer _tmpIntervalMuteError;
        if (_cursor.isNull(_cursorIndexOfIntervalMuteError)) {
          _tmpIntervalMuteError = null;
        } else {
          _tmpIntervalMuteError = _cursor.getInt(_cursorIndexOfIntervalMuteError);
        }
        final String _tmpAsrText;
        if (_cursor.isNull(_cursorIndexOfAsrText)) {
          _tmpAsrText = null;
        } else {
          _tmpAsrText = _cursor.getString(_cursorIndexOfAsrText);
        }
        final Integer _tmpEmptyAudio;
        if (_cursor.isNull(_cursorIndexOfEmptyAudio)) {
          _tmpEmptyAudio = null;
        } else {
          _tmpEmptyAudio = _cursor.getInt(_cursorIndexOfEmptyAudio);
        }
        final Integer _tmpAbsoluteMute;
        if (_cursor.isNull(_cursorIndexOfAbsoluteMute)) {
          _tmpAbsoluteMute = null;
        } else {
          _tmpAbsoluteMute = _cursor.getInt(_cursorIndexOfAbsoluteMute);
        }
        // The pass and result flags are read as Integers, not Booleans, so a stored 2 arrives as 2
        // and NULL as null, exactly as bound.
        final Integer _tmpIsPassVprScore;
        if (_cursor.isNull(_cursorIndexOfIsPassVprScore)) {
          _tmpIsPassVprScore = null;
        } else {
          _tmpIsPassVprScore = _cursor.getInt(_cursorIndexOfIsPassVprScore);
        }
        final Integer _tmpIsPassSnr;
        if (_cursor.isNull(_cursorIndexOfIsPassSnr)) {
          _tmpIsPassSnr = null;
        } else {
          _tmpIsPassSnr = _cursor.getInt(_cursorIndexOfIsPassSnr);
        }
        final Integer _tmpIsPassVolume;
        if (_cursor.isNull(_cursorIndexOfIsPassVolume)) {
          _tmpIsPassVolume = null;
        } else {
          _tmpIsPassVolume = _cursor.getInt(_cursorIndexOfIsPassVolume);
        }
        final Integer _tmpIsPassAge;
        if (_cursor.isNull(_cursorIndexOfIsPassAge)) {
          _tmpIsPassAge = null;
        } else {
          _tmpIsPassAge = _cursor.getInt(_cursorIndexOfIsPassAge);
        }
        final Integer _tmpIsPassNoise;
        if (_cursor.isNull(_cursorIndexOfIsPassNoise)) {
          _tmpIsPassNoise = null;
        } else {
          _tmpIsPassNoise = _cursor.getInt(_cursorIndexOfIsPassNoise);
        }
        final Integer _tmpIsPassGender;
        if (_cursor.isNull(_cursorIndexOfIsPassGender)) {
          _tmpIsPassGender = null;
        } else {
          _tmpIsPassGender = _cursor.getInt(_cursorIndexOfIsPassGender);
        }
        final Integer _tmpIsPassAmplitude;
        if (_cursor.isNull(_cursorIndexOfIsPassAmplitude)) {
          _tmpIsPassAmplitude = null;
        } else {
          _tmpIsPassAmplitude = _cursor.getInt(_cursorIndexOfIsPassAmplitude);
        }
        final Integer _tmpIsPassVad;
        if (_cursor.isNull(_cursorIndexOfIsPassVad)) {
          _tmpIsPassVad = null;
        } else {
          _tmpIsPassVad = _cursor.getInt(_cursorIndexOfIsPassVad);
        }
        final Integer _tmpIsIntervalMuteErrorResult;
        if (_cursor.isNull(_cursorIndexOfIsIntervalMuteErrorResult)) {
          _tmpIsIntervalMuteErrorResult = null;
        } else {
          _tmpIsIntervalMuteErrorResult = _cursor.getInt(_cursorIndexOfIsIntervalMuteErrorResult);
        }
        final Integer _tmpIsPassAsrText;
        if (_cursor.isNull(_cursorIndexOfIsPassAsrText)) {
          _tmpIsPassAsrText = null;
        } else {
          _tmpIsPassAsrText = _cursor.getInt(_cursorIndexOfIsPassAsrText);
        }
        final Integer _tmpIsEmptyAudioResult;
        if (_cursor.isNull(_cursorIndexOfIsEmptyAudioResult)) {
          _tmpIsEmptyAudioResult = null;
        } else {
          _tmpIsEmptyAudioResult = _cursor.getInt(_cursorIndexOfIsEmptyAudioResult);
        }
        final Integer _tmpIsPassAbsoluteMute;
        if (_cursor.isNull(_cursorIndexOfIsPassAbsoluteMute)) {
          _tmpIsPassAbsoluteMute = null;
        } else {
          _tmpIsPassAbsoluteMute = _cursor.getInt(_cursorIndexOfIsPassAbsoluteMute);
        }
        final Integer _tmpIsAgainCheck;
        if (_cursor.isNull(_cursorIndexOfIsAgainCheck)) {
          _tmpIsAgainCheck = null;
        } else {
          _tmpIsAgainCheck = _cursor.getInt(_cursorIndexOfIsAgainCheck);
        }
        final Integer _tmpIsRerecord;
        if (_cursor.isNull(_cursorIndexOfIsRerecord)) {
          _tmpIsRerecord = null;
        } else {
          _tmpIsRerecord = _cursor.getInt(_cursorIndexOfIsRerecord);
        }
        final String _tmpRejectLabel;
        if (_cursor.isNull(_cursorIndexOfRejectLabel)) {
          _tmpRejectLabel = null;
        } else {
          _tmpRejectLabel = _cursor.getString(_cursorIndexOfRejectLabel);
        }
        final String _tmpMachineRejectLabel;
        if (_cursor.isNull(_cursorIndexOfMachineRejectLabel)) {
          _tmpMachineRejectLabel = null;
        } else {
          _tmpMachineRejectLabel = _cursor.getString(_cursorIndexOfMachineRejectLabel);
        }
        // Arguments go to the Detail constructor in the order of the column list in the SQL;
        // swapping two of the same type, such as age and gender, would still compile but exchange
        // their values.
        _result = new Detail(_tmpPrimary_id,_tmpId,_tmpStatus,_tmpAudioText,_tmpPath,_tmpUrl,_tmpSubmitVersion,_tmpTask_id,_tmpCollectId,_tmpAudioDotList,_tmpReadRequireList,_tmpRejectLabelList,_tmpAge,_tmpGender,_tmpAmplitude,_tmpNoise,_tmpSnr,_tmpVolume,_tmpVprScore,_tmpDuration,_tmpVad,_tmpIntervalMuteError,_tmpAsrText,_tmpEmptyAudio,_tmpAbsoluteMute,_tmpIsPassVprScore,_tmpIsPassSnr,_tmpIsPassVolume,_tmpIsPassAge,_tmpIsPassNoise,_tmpIsPassGender,_tmpIsPassAmplitude,_tmpIsPassVad,_tmpIsIntervalMuteErrorResult,_tmpIsPassAsrText,_tmpIsEmptyAudioResult,_tmpIsPassAbsoluteMute,_tmpIsAgainCheck,_tmpIsRerecord,_tmpRejectLabel,_tmpMachineRejectLabel);
      } else {
        // Reached only when the cursor had no row at all.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws, so a failed
      // lookup leaves neither open.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row for a collectId as a new list with one Detail per row, in the order the
  // cursor yields them; the list is empty, never null, when nothing matches, including when
  // collectId is null.
  @Override
  public List<Detail> getDetailListByCollectId(final String collectId) {
    final String _sql = "SELECT * FROM detail WHERE collectId = ?";
    // Pooled query object for one argument; it is released in finally once the cursor has been
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null collectId binds NULL, which matches no row, so the result is an empty list.
    if (collectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectId);
    }
    __db.assertNotSuspendingTransaction();
    // Reads directly from the returned cursor on the calling thread, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 41 column positions are resolved once before the loop and then reused for every row,
      // rather than being looked up per row.
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAudioText = CursorUtil.getColumnIndexOrThrow(_cursor, "audioText");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSubmitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submitVersion");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectId");
      final int _cursorIndexOfAudioDotList = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDotList");
      final int _cursorIndexOfReadRequireList = CursorUtil.getColumnIndexOrThrow(_cursor, "readRequireList");
      final int _cursorIndexOfRejectLabelList = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabelList");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "amplitude");
      final int _cursorIndexOfNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "noise");
      final int _cursorIndexOfSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "snr");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfVprScore = CursorUtil.getColumnIndexOrThrow(_cursor, "vprScore");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVad = CursorUtil.getColumnIndexOrThrow(_cursor, "vad");
      final int _cursorIndexOfIntervalMuteError = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalMuteError");
      final int _cursorIndexOfAsrText = CursorUtil.getColumnIndexOrThrow(_cursor, "asrText");
      final int _cursorIndexOfEmptyAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyAudio");
      final int _cursorIndexOfAbsoluteMute = CursorUtil.getColumnIndexOrThrow(_cursor, "absoluteMute");
      final int _cursorIndexOfIsPassVprScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVprScore");
      final int _cursorIndexOfIsPassSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassSnr");
      final int _cursorIndexOfIsPassVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVolume");
      final int _cursorIndexOfIsPassAge = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAge");
      final int _cursorIndexOfIsPassNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassNoise");
      final int _cursorIndexOfIsPassGender = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassGender");
      final int _cursorIndexOfIsPassAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAmplitude");
      final int _cursorIndexOfIsPassVad = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVad");
      final int _cursorIndexOfIsIntervalMuteErrorResult = CursorUtil.getColumnIndexOrThrow(_cursor, "isIntervalMuteErrorResult");
      final int _cursorIndexOfIsPassAsrText = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAsrText");
      final int _cursorIndexOfIsEmptyAudioResult = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyAudioResult");
      final int _cursorIndexOfIsPassAbsoluteMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAbsoluteMute");
      final int _cursorIndexOfIsAgainCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgainCheck");
      final int _cursorIndexOfIsRerecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRerecord");
      final int _cursorIndexOfRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabel");
      final int _cursorIndexOfMachineRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "machineRejectLabel");
      // Presized to the row count the cursor reports, so adding the rows needs no growth of the
      // list.
      final List<Detail> _result = new ArrayList<Detail>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // skips the body entirely for an empty result.
      while(_cursor.moveToNext()) {
        final Detail _item;
        final int _tmpPrimary_id;
        // Each column is read into its own local before the constructor runs, so a failure on any
        // column stops this row before a Detail is built.
        _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpAudioText;
        if (_cursor.isNull(_cursorIndexOfAudioText)) {
          _tmpAudioText = null;
        } else {
          _tmpAudioText = _cursor.getString(_cursorIndexOfAudioText);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpSubmitVersion;
        _tmpSubmitVersion = _cursor.getInt(_cursorIndexOfSubmitVersion);
        final String _tmpTask_id;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTask_id = null;
        } else {
          _tmpTask_id = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpCollectId;
        if (_cursor.isNull(_cursorIndexOfCollectId)) {
          _tmpCollectId = null;
        } else {
          _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
        }
        final String _tmpAudioDotList;
        if (_cursor.isNull(_cursorIndexOfAudioDotList)) {
          _tmpAudioDotList = null;
        } else {
          _tmpAudioDotList = _cursor.getString(_cursorIndexOfAudioDotList);
        }
        final List<String> _tmpReadRequireList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfReadRequireList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfReadRequireList);
        }
        // The converter is called once per row and per list column, producing a separate list for
        // each Detail.
        _tmpReadRequireList = __detailConverters.jsonToListString(_tmp);
        final List<String> _tmpRejectLabelList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRejectLabelList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRejectLabelList);
        }
        _tmpRejectLabelList = __detailConverters.jsonToListString(_tmp_1);
        final String _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getString(_cursorIndexOfAge);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        // Same amplitude rule as for the single-row read: NULL stays null and only a stored 0
        // gives false.
        final Boolean _tmpAmplitude;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmplitude)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAmplitude);
        }
        if (_tmp_2 == null) {
          _tmpAmplitude = null;
        } else {
          _tmpAmplitude = _tmp_2 != 0;
        }
        final Float _tmpNoise;
        if (_cursor.isNull(_cursorIndexOfNoise)) {
          _tmpNoise = null;
        } else {
          _tmpNoise = _cursor.getFloat(_cursorIndexOfNoise);
        }
        final Float _tmpSnr;
        if (_cursor.isNull(_cursorIndexOfSnr)) {
          _tmpSnr = null;
        } else {
          _tmpSnr = _cursor.getFloat(_cursorIndexOfSnr);
        }
        final Float _tmpVolume;
        if (_cursor.isNull(_cursorIndexOfVolume)) {
          _tmpVolume = null;
        } else {
          _tmpVolume = _cursor.getFloat(_cursorIndexOfVolume);
        }
        final String _tmpVprScore;
        if (_cursor.isNull(_cursorIndexOfVprScore)) {
          _tmpVprScore = null;
        } else {
          _tmpVprScore = _cursor.getString(_cursorIndexOfVprScore);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpVad;
        if (_cursor.isNull(_cursorIndexOfVad)) {
          _tmpVad = null;
        } else {
          _tmpVad = _cursor.getString(_cursorIndexOfVad);
        }
        final Integer _tmpIntervalMuteError;
        if (_cursor.isNull(_cursorIndexOfIntervalMuteError)) {
          _tmpIntervalMuteError = null;
        } else {
          _tmpIntervalMuteError = _cursor.getInt(_cursorIndexOfIntervalMuteError);
        }
        final String _tmpAsrText;
        if (_cursor.isNull(_cursorIndexOfAsrText)) {
          _tmpAsrText = null;
        } else {
          _tmpAsrText = _cursor.getString(_cursorIndexOfAsrText);
        }
        final Integer _tmpEmptyAudio;
        if (_cursor.isNull(_cursorIndexOfEmptyAudio)) {
          _tmpEmptyAudio = null;
        } else {
          _tmpEmptyAudio = _cursor.getInt(_cursorIndexOfEmptyAudio);
        }
        final Integer _tmpAbsoluteMute;
        if (_cursor.isNull(_cursorIndexOfAbsoluteMute)) {
          _tmpAbsoluteMute = null;
        } else {
          _tmpAbsoluteMute = _cursor.getInt(_cursorIndexOfAbsoluteMute);
        }
        final Integer _tmpIsPassVprScore;
        if (_cursor.isNull(_cursorIndexOfIsPassVprScore)) {
          _tmpIsPassVprScore = null;
        } else {
          _tmpIsPassVprScore = _cursor.getInt(_cursorIndexOfIsPassVprScore);
        }
        final Integer _tmpIsPassSnr;
        if (_cursor.isNull(_cursorIndexOfIsPassSnr)) {
          _tmpIsPassSnr = null;
        } else {
          _tmpIsPassSnr = _cursor.getInt(_cursorIndexOfIsPassSnr);
        }
        final Integer _tmpIsPassVolume;
        if (_cursor.isNull(_cursorIndexOfIsPassVolume)) {
          _tmpIsPassVolume = null;
        } else {
          _tmpIsPassVolume = _cursor.getInt(_cursorIndexOfIsPassVolume);
        }
        final Integer _tmpIsPassAge;
        if (_cursor.isNull(_cursorIndexOfIsPassAge)) {
          _tmpIsPassAge = null;
        } else {
          _tmpIsPassAge = _cursor.getInt(_cursorIndexOfIsPassAge);
        }
        final Integer _tmpIsPassNoise;
        if (_cursor.isNull(_cursorIndexOfIsPassNoise)) {
          _tmpIsPassNoise = null;
        } else {
          _tmpIsPassNoise = _cursor.getInt(_cursorIndexOfIsPassNoise);
        }
        final Integer _tmpIsPassGender;
        if (_cursor.isNull(_cursorIndexOfIsPassGender)) {
          _tmpIsPassGender = null;
        } else {
          _tmpIsPassGender = _cursor.getInt(_cursorIndexOfIsPassGender);
        }
        final Integer _tmpIsPassAmplitude;
        if (_cursor.isNull(_cursorIndexOfIsPassAmplitude)) {
          _tmpIsPassAmplitude = null;
        } else {
          _tmpIsPassAmplitude = _cursor.getInt(_cursorIndexOfIsPassAmplitude);
        }
        final Integer _tmpIsPassVad;
        if (_cursor.isNull(_cursorIndexOfIsPassVad)) {
          _tmpIsPassVad = null;
        } else {
          _tmpIsPassVad = _cursor.getInt(_cursorIndexOfIsPassVad);
        }
        final Integer _tmpIsIntervalMuteErrorResult;
        if (_cursor.isNull(_cursorIndexOfIsIntervalMuteErrorResult)) {
          _tmpIsIntervalMuteErrorResult = null;
        } else {
          _tmpIsIntervalMuteErrorResult = _cursor.getInt(_cursorIndexOfIsIntervalMuteErrorResult);
        }
        final Integer _tmpIsPassAsrText;
        if (_cursor.isNull(_cursorIndexOfIsPassAsrText)) {
          _tmpIsPassAsrText = null;
        } else {
          _tmpIsPassAsrText = _cursor.getInt(_cursorIndexOfIsPassAsrText);
        }
        final Integer _tmpIsEmptyAudioResult;
        if (_cursor.isNull(_cursorIndexOfIsEmptyAudioResult)) {
          _tmpIsEmptyAudioResult = null;
        } else {
          _tmpIsEmptyAudioResult = _cursor.getInt(_cursorIndexOfIsEmptyAudioResult);
        }
        final Integer _tmpIsPassAbsoluteMute;
        if (_cursor.isNull(_cursorIndexOfIsPassAbsoluteMute)) {
          _tmpIsPassAbsoluteMute = null;
        } else {
          _tmpIsPassAbsoluteMute = _cursor.getInt(_cursorIndexOfIsPassAbsoluteMute);
        }
        final Integer _tmpIsAgainCheck;
        if (_cursor.isNull(_cursorIndexOfIsAgainCheck)) {
          _tmpIsAgainCheck = null;
        } else {
          _tmpIsAgainCheck = _cursor.getInt(_cursorIndexOfIsAgainCheck);
        }
        final Integer _tmpIsRerecord;
        if (_cursor.isNull(_cursorIndexOfIsRerecord)) {
          _tmpIsRerecord = null;
        } else {
          _tmpIsRerecord = _cursor.getInt(_cursorIndexOfIsRerecord);
        }
        final String _tmpRejectLabel;
        if (_cursor.isNull(_cursorIndexOfRejectLabel)) {
          _tmpRejectLabel = null;
        } else {
          _tmpRejectLabel = _cursor.getString(_cursorIndexOfRejectLabel);
        }
        final String _tmpMachineRejectLabel;
        if (_cursor.isNull(_cursorIndexOfMachineRejectLabel)) {
          _tmpMachineRejectLabel = null;
        } else {
          _tmpMachineRejectLabel = _cursor.getString(_cursorIndexOfMachineRejectLabel);
        }
        // Built with the same 41 arguments in the same order as the single-row read; the two
        // mappings must be kept identical when columns change.
        _item = new Detail(_tmpPrimary_id,_tmpId,_tmpStatus,_tmpAudioText,_tmpPath,_tmpUrl,_tmpSubmitVersion,_tmpTask_id,_tmpCollectId,_tmpAudioDotList,_tmpReadRequireList,_tmpRejectLabelList,_tmpAge,_tmpGender,_tmpAmplitude,_tmpNoise,_tmpSnr,_tmpVolume,_tmpVprScore,_tmpDuration,_tmpVad,_tmpIntervalMuteError,_tmpAsrText,_tmpEmptyAudio,_tmpAbsoluteMute,_tmpIsPassVprScore,_tmpIsPassSnr,_tmpIsPassVolume,_tmpIsPassAge,_tmpIsPassNoise,_tmpIsPassGender,_tmpIsPassAmplitude,_tmpIsPassVad,_tmpIsIntervalMuteErrorResult,_tmpIsPassAsrText,_tmpIsEmptyAudioResult,_tmpIsPassAbsoluteMute,_tmpIsAgainCheck,_tmpIsRerecord,_tmpRejectLabel,_tmpMachineRejectLabel);
        // Rows are appended in cursor order, and no sorting follows.
        _result.add(_item);
      }
      // The returned ArrayList belongs to the caller, which may modify it without affecting the
      // table.
      return _result;
    } finally {
      // Closes the cursor and returns the query object to the pool whether the loop finished or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SELECT and the same column mapping as getDetailListByCollectId and returns its
  // own new list; the two methods share no code, so a change to the column mapping has to be made
  // in both.
  @Override
  public List<Detail> getDetailListByCollectIdForKt(final String collectId) {
    final String _sql = "SELECT * FROM detail WHERE collectId = ?";
    // Separate pooled query object for this call, released in finally like the others.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other collectId reads, a null argument binds NULL and so returns an empty list.
    if (collectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectId);
    }
    __db.assertNotSuspendingTransaction();
    // Opens the cursor on the calling thread; this method is as blocking as
    // getDetailListByCollectId.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name-based index lookups again protect against any change in column order, and throw
      // before reading when a column is absent.
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAudioText = CursorUtil.getColumnIndexOrThrow(_cursor, "audioText");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSubmitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submitVersion");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectId");
      final int _cursorIndexOfAudioDotList = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDotList");
      final int _cursorIndexOfReadRequireList = CursorUtil.getColumnIndexOrThrow(_cursor, "readRequireList");
      final int _cursorIndexOfRejectLabelList = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabelList");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "amplitude");
      final int _cursorIndexOfNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "noise");
      final int _cursorIndexOfSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "snr");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfVprScore = CursorUtil.getColumnIndexOrThrow(_cursor, "vprScore");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVad = CursorUtil.getColumnIndexOrThrow(_cursor, "vad");
      final int _cursorIndexOfIntervalMuteError = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalMuteError");
      final int _cursorIndexOfAsrText = CursorUtil.getColumnIndexOrThrow(_cursor, "asrText");
      final int _cursorIndexOfEmptyAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyAudio");
      final int _cursorIndexOfAbsoluteMute = CursorUtil.getColumnIndexOrThrow(_cursor, "absoluteMute");
      final int _cursorIndexOfIsPassVprScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVprScore");
      final int _cursorIndexOfIsPassSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassSnr");
      final int _cursorIndexOfIsPassVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVolume");
      final int _cursorIndexOfIsPassAge = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAge");
      final int _cursorIndexOfIsPassNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassNoise");
      final int _cursorIndexOfIsPassGender = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassGender");
      final int _cursorIndexOfIsPassAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAmplitude");
      final int _cursorIndexOfIsPassVad = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVad");
      final int _cursorIndexOfIsIntervalMuteErrorResult = CursorUtil.getColumnIndexOrThrow(_cursor, "isIntervalMuteErrorResult");
      final int _cursorIndexOfIsPassAsrText = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAsrText");
      final int _cursorIndexOfIsEmptyAudioResult = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyAudioResult");
      final int _cursorIndexOfIsPassAbsoluteMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAbsoluteMute");
      final int _cursorIndexOfIsAgainCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgainCheck");
      final int _cursorIndexOfIsRerecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRerecord");
      final int _cursorIndexOfRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabel");
      final int _cursorIndexOfMachineRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "machineRejectLabel");
      // Sized by getCount; an empty cursor gives an empty list with capacity 0.
      final List<Detail> _result = new ArrayList<Detail>(_cursor.getCount());
      // One Detail per cursor row, built in the loop body and appended before the next row is
      // read.
      while(_cursor.moveToNext()) {
        final Detail _item;
        final int _tmpPrimary_id;
        _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpAudioText;
        if (_cursor.isNull(_cursorIndexOfAudioText)) {
          _tmpAudioText = null;
        } else {
          _tmpAudioText = _cursor.getString(_cursorIndexOfAudioText);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpSubmitVersion;
        _tmpSubmitVersion = _cursor.getInt(_cursorIndexOfSubmitVersion);
        final String _tmpTask_id;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTask_id = null;
        } else {
          _tmpTask_id = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpCollectId;
        if (_cursor.isNull(_cursorIndexOfCollectId)) {
          _tmpCollectId = null;
        } else {
          _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
        }
        final String _tmpAudioDotList;
        if (_cursor.isNull(_cursorIndexOfAudioDotList)) {
          _tmpAudioDotList = null;
        } else {
          _tmpAudioDotList = _cursor.getString(_cursorIndexOfAudioDotList);
        }
        final List<String> _tmpReadRequireList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfReadRequireList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfReadRequireList);
        }
        // readRequireList for this row is rebuilt from its stored text by the shared converter; a
        // NULL column passes null to it.
        _tmpReadRequireList = __detailConverters.jsonToListString(_tmp);
        final List<String> _tmpRejectLabelList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRejectLabelList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRejectLabelList);
        }
        _tmpRejectLabelList = __detailConverters.jsonToListString(_tmp_1);
        final String _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getString(_cursorIndexOfAge);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        // amplitude again goes from integer to Boolean with nonzero meaning true, so, for example,
        // a stored 1 gives true.
        final Boolean _tmpAmplitude;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmplitude)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAmplitude);
        }
        if (_tmp_2 == null) {
          _tmpAmplitude = null;
        } else {
          _tmpAmplitude = _tmp_2 != 0;
        }
        // Float columns read with getFloat only after the isNull check, so NULL gives null rather
        // than a number.
        final Float _tmpNoise;
        if (_cursor.isNull(_cursorIndexOfNoise)) {
          _tmpNoise = null;
        } else {
          _tmpNoise = _cursor.getFloat(_cursorIndexOfNoise);
        }
        final Float _tmpSnr;
        if (_cursor.isNull(_cursorIndexOfSnr)) {
          _tmpSnr = null;
        } else {
          _tmpSnr = _cursor.getFloat(_cursorIndexOfSnr);
        }
        final Float _tmpVolume;
        if (_cursor.isNull(_cursorIndexOfVolume)) {
          _tmpVolume = null;
        } else {
          _tmpVolume = _cursor.getFloat(_cursorIndexOfVolume);
        }
        final String _tmpVprScore;
        if (_cursor.isNull(_cursorIndexOfVprScore)) {
          _tmpVprScore = null;
        } else {
          _tmpVprScore = _cursor.getString(_cursorIndexOfVprScore);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpVad;
        if (_cursor.isNull(_cursorIndexOfVad)) {
          _tmpVad = null;
        } else {
          _tmpVad = _cursor.getString(_cursorIndexOfVad);
        }
        final Integer _tmpIntervalMuteError;
        if (_cursor.isNull(_cursorIndexOfIntervalMuteError)) {
          _tmpIntervalMuteError = null;
        } else {
          _tmpIntervalMuteError = _cursor.getInt(_cursorIndexOfIntervalMuteError);
        }
        final String _tmpAsrText;
        if (_cursor.isNull(_cursorIndexOfAsrText)) {
          _tmpAsrText = null;
        } else {
          _tmpAsrText = _cursor.getString(_cursorIndexOfAsrText);
        }
        final Integer _tmpEmptyAudio;
        if (_cursor.isNull(_cursorIndexOfEmptyAudio)) {
          _tmpEmptyAudio = null;
        } else {
          _tmpEmptyAudio = _cursor.getInt(_cursorIndexOfEmptyAudio);
        }
        final Integer _tmpAbsoluteMute;
        if (_cursor.isNull(_cursorIndexOfAbsoluteMute)) {
          _tmpAbsoluteMute = null;
        } else {
          _tmpAbsoluteMute = _cursor.getInt(_cursorIndexOfAbsoluteMute);
        }
        final Integer _tmpIsPassVprScore;
        if (_cursor.isNull(_cursorIndexOfIsPassVprScore)) {
          _tmpIsPassVprScore = null;
        } else {
          _tmpIsPassVprScore = _cursor.getInt(_cursorIndexOfIsPassVprScore);
        }
        final Integer _tmpIsPassSnr;
        if (_cursor.isNull(_cursorIndexOfIsPassSnr)) {
          _tmpIsPassSnr = null;
        } else {
          _tmpIsPassSnr = _cursor.getInt(_cursorIndexOfIsPassSnr);
        }
        final Integer _tmpIsPassVolume;
        if (_cursor.isNull(_cursorIndexOfIsPassVolume)) {
          _tmpIsPassVolume = null;
        } else {
          _tmpIsPassVolume = _cursor.getInt(_cursorIndexOfIsPassVolume);
        }
        final Integer _tmpIsPassAge;
        if (_cursor.isNull(_cursorIndexOfIsPassAge)) {
          _tmpIsPassAge = null;
        } else {
          _tmpIsPassAge = _cursor.getInt(_cursorIndexOfIsPassAge);
        }
        final Integer _tmpIsPassNoise;
        if (_cursor.isNull(_cursorIndexOfIsPassNoise)) {
          _tmpIsPassNoise = null;
        } else {
          _tmpIsPassNoise = _cursor.getInt(_cursorIndexOfIsPassNoise);
        }
        final Integer _tmpIsPassGender;
        if (_cursor.isNull(_cursorIndexOfIsPassGender)) {
          _tmpIsPassGender = null;
        } else {
          _tmpIsPassGender = _cursor.getInt(_cursorIndexOfIsPassGender);
        }
        final Integer _tmpIsPassAmplitude;
        if (_cursor.isNull(_cursorIndexOfIsPassAmplitude)) {
          _tmpIsPassAmplitude = null;
        } else {
          _tmpIsPassAmplitude = _cursor.getInt(_cursorIndexOfIsPassAmplitude);
        }
        final Integer _tmpIsPassVad;
        if (_cursor.isNull(_cursorIndexOfIsPassVad)) {
          _tmpIsPassVad = null;
        } else {
          _tmpIsPassVad = _cursor.getInt(_cursorIndexOfIsPassVad);
        }
        final Integer _tmpIsIntervalMuteErrorResult;
        if (_cursor.isNull(_cursorIndexOfIsIntervalMuteErrorResult)) {
          _tmpIsIntervalMuteErrorResult = null;
        } else {
          _tmpIsIntervalMuteErrorResult = _cursor.getInt(_cursorIndexOfIsIntervalMuteErrorResult);
        }
        final Integer _tmpIsPassAsrText;
        if (_cursor.isNull(_cursorIndexOfIsPassAsrText)) {
          _tmpIsPassAsrText = null;
        } else {
          _tmpIsPassAsrText = _cursor.getInt(_cursorIndexOfIsPassAsrText);
        }
        final Integer _tmpIsEmptyAudioResult;
        if (_cursor.isNull(_cursorIndexOfIsEmptyAudioResult)) {
          _tmpIsEmptyAudioResult = null;
        } else {
          _tmpIsEmptyAudioResult = _cursor.getInt(_cursorIndexOfIsEmptyAudioResult);
        }
        final Integer _tmpIsPassAbsoluteMute;
        if (_cursor.isNull(_cursorIndexOfIsPassAbsoluteMute)) {
          _tmpIsPassAbsoluteMute = null;
        } else {
          _tmpIsPassAbsoluteMute = _cursor.getInt(_cursorIndexOfIsPassAbsoluteMute);
        }
        final Integer _tmpIsAgainCheck;
        if (_cursor.isNull(_cursorIndexOfIsAgainCheck)) {
          _tmpIsAgainCheck = null;
        } else {
          _tmpIsAgainCheck = _cursor.getInt(_cursorIndexOfIsAgainCheck);
        }
        final Integer _tmpIsRerecord;
        if (_cursor.isNull(_cursorIndexOfIsRerecord)) {
          _tmpIsRerecord = null;
        } else {
          _tmpIsRerecord = _cursor.getInt(_cursorIndexOfIsRerecord);
        }
        final String _tmpRejectLabel;
        if (_cursor.isNull(_cursorIndexOfRejectLabel)) {
          _tmpRejectLabel = null;
        } else {
          _tmpRejectLabel = _cursor.getString(_cursorIndexOfRejectLabel);
        }
        final String _tmpMachineRejectLabel;
        if (_cursor.isNull(_cursorIndexOfMachineRejectLabel)) {
          _tmpMachineRejectLabel = null;
        } else {
          _tmpMachineRejectLabel = _cursor.getString(_cursorIndexOfMachineRejectLabel);
        }
        // Constructor call identical to the other readers; its argument order is what ties each
        // column to its Detail field.
        _item = new Detail(_tmpPrimary_id,_tmpId,_tmpStatus,_tmpAudioText,_tmpPath,_tmpUrl,_tmpSubmitVersion,_tmpTask_id,_tmpCollectId,_tmpAudioDotList,_tmpReadRequireList,_tmpRejectLabelList,_tmpAge,_tmpGender,_tmpAmplitude,_tmpNoise,_tmpSnr,_tmpVolume,_tmpVprScore,_tmpDuration,_tmpVad,_tmpIntervalMuteError,_tmpAsrText,_tmpEmptyAudio,_tmpAbsoluteMute,_tmpIsPassVprScore,_tmpIsPassSnr,_tmpIsPassVolume,_tmpIsPassAge,_tmpIsPassNoise,_tmpIsPassGender,_tmpIsPassAmplitude,_tmpIsPassVad,_tmpIsIntervalMuteErrorResult,_tmpIsPassAsrText,_tmpIsEmptyAudioResult,_tmpIsPassAbsoluteMute,_tmpIsAgainCheck,_tmpIsRerecord,_tmpRejectLabel,_tmpMachineRejectLabel);
        _result.add(_item);
      }
      // A list with zero or more Details, never null.
      return _result;
    } finally {
      // Cursor and query object are freed on both normal and exceptional exit.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that Room fills by running the callable below on its own executor: first
  // when the LiveData becomes active, then again after each write that invalidates the detail
  // table. The caller receives no list directly; observers get each fresh result.
  @Override
  public LiveData<List<Detail>> getDetailListByCollectIdReturnLiveData(final String collectId) {
    final String _sql = "SELECT * FROM detail WHERE collectId = ?";
    // The bound query object must live as long as the LiveData, since every refresh reruns it; it
    // is therefore released in finalize instead of after a single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null collectId binds NULL once here, so every refresh yields an empty list.
    if (collectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectId);
    }
    // The table array names only detail, so only changes to that table trigger a new query; false
    // means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"detail"}, false, new Callable<List<Detail>>() {
      @Override
      public List<Detail> call() throws Exception {
        // Each run opens a fresh cursor over the same bound _statement, so the collectId bound
        // above applies to every refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved again on each run, since every run works on a new cursor.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAudioText = CursorUtil.getColumnIndexOrThrow(_cursor, "audioText");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSubmitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submitVersion");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectId");
          final int _cursorIndexOfAudioDotList = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDotList");
          final int _cursorIndexOfReadRequireList = CursorUtil.getColumnIndexOrThrow(_cursor, "readRequireList");
          final int _cursorIndexOfRejectLabelList = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabelList");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "amplitude");
          final int _cursorIndexOfNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "noise");
          final int _cursorIndexOfSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "snr");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfVprScore = CursorUtil.getColumnIndexOrThrow(_cursor, "vprScore");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVad = CursorUtil.getColumnIndexOrThrow(_cursor, "vad");
          final int _cursorIndexOfIntervalMuteError = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalMuteError");
          final int _cursorIndexOfAsrText = CursorUtil.getColumnIndexOrThrow(_cursor, "asrText");
          final int _cursorIndexOfEmptyAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyAudio");
          final int _cursorIndexOfAbsoluteMute = CursorUtil.getColumnIndexOrThrow(_cursor, "absoluteMute");
          final int _cursorIndexOfIsPassVprScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVprScore");
          final int _cursorIndexOfIsPassSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassSnr");
          final int _cursorIndexOfIsPassVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVolume");
          final int _cursorIndexOfIsPassAge = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAge");
          final int _cursorIndexOfIsPassNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassNoise");
          final int _cursorIndexOfIsPassGender = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassGender");
          final int _cursorIndexOfIsPassAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAmplitude");
          final int _cursorIndexOfIsPassVad = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVad");
          final int _cursorIndexOfIsIntervalMuteErrorResult = CursorUtil.getColumnIndexOrThrow(_cursor, "isIntervalMuteErrorResult");
          final int _cursorIndexOfIsPassAsrText = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAsrText");
          final int _cursorIndexOfIsEmptyAudioResult = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyAudioResult");
          final int _cursorIndexOfIsPassAbsoluteMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAbsoluteMute");
          final int _cursorIndexOfIsAgainCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgainCheck");
          final int _cursorIndexOfIsRerecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRerecord");
          final int _cursorIndexOfRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabel");
          final int _cursorIndexOfMachineRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "machineRejectLabel");
          // A new list is built on every run, so observers get a separate list per change rather
          // than one list being altered in place.
          final List<Detail> _result = new ArrayList<Detail>(_cursor.getCount());
          // Walks all rows of this run's cursor once; an empty table section gives observers an
          // empty list.
          while(_cursor.moveToNext()) {
            final Detail _item;
            final int _tmpPrimary_id;
            _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpAudioText;
            if (_cursor.isNull(_cursorIndexOfAudioText)) {
              _tmpAudioText = null;
            } else {
              _tmpAudioText = _cursor.getString(_cursorIndexOfAudioText);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpSubmitVersion;
            _tmpSubmitVersion = _cursor.getInt(_cursorIndexOfSubmitVersion);
            final String _tmpTask_id;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTask_id = null;
            } else {
              _tmpTask_id = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpCollectId;
            if (_cursor.isNull(_cursorIndexOfCollectId)) {
              _tmpCollectId = null;
            } else {
              _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
            }
            final String _tmpAudioDotList;
            if (_cursor.isNull(_cursorIndexOfAudioDotList)) {
              _tmpAudioDotList = null;
            } else {
              _tmpAudioDotList = _cursor.getString(_cursorIndexOfAudioDotList);
            }
            final List<String> _tmpReadRequireList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfReadRequireList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReadRequireList);
            }
            // Converter use is the same as in the synchronous reads, so the LiveData and the plain
            // lists map the list columns identically.
            _tmpReadRequireList = __detailConverters.jsonToListString(_tmp);
            final List<String> _tmpRejectLabelList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRejectLabelList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRejectLabelList);
            }
            _tmpRejectLabelList = __detailConverters.jsonToListString(_tmp_1);
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            // amplitude uses the same integer-to-Boolean rule here as in the other readers.
            final Boolean _tmpAmplitude;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAmplitude)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAmplitude);
            }
            if (_tmp_2 == null) {
              _tmpAmplitude = null;
            } else {
              _tmpAmplitude = _tmp_2 != 0;
            }
            final Float _tmpNoise;
            if (_cursor.isNull(_cursorIndexOfNoise)) {
              _tmpNoise = null;
            } else {
              _tmpNoise = _cursor.getFloat(_cursorIndexOfNoise);
            }
            final Float _tmpSnr;
            if (_cursor.isNull(_cursorIndexOfSnr)) {
              _tmpSnr = null;
            } else {
              _tmpSnr = _cursor.getFloat(_cursorIndexOfSnr);
            }
            final Float _tmpVolume;
            if (_cursor.isNull(_cursorIndexOfVolume)) {
              _tmpVolume = null;
            } else {
              _tmpVolume = _cursor.getFloat(_cursorIndexOfVolume);
            }
            final String _tmpVprScore;
            if (_cursor.isNull(_cursorIndexOfVprScore)) {
              _tmpVprScore = null;
            } else {
              _tmpVprScore = _cursor.getString(_cursorIndexOfVprScore);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpVad;
            if (_cursor.isNull(_cursorIndexOfVad)) {
              _tmpVad = null;
            } else {
              _tmpVad = _cursor.getString(_cursorIndexOfVad);
            }
            final Integer _tmpIntervalMuteError;
            if (_cursor.isNull(_cursorIndexOfIntervalMuteError)) {
              _tmpIntervalMuteError = null;
            } else {
              _tmpIntervalMuteError = _cursor.getInt(_cursorIndexOfIntervalMuteError);
            }
            final String _tmpAsrText;
            if (_cursor.isNull(_cursorIndexOfAsrText)) {
              _tmpAsrText = null;
            } else {
              _tmpAsrText = _cursor.getString(_cursorIndexOfAsrText);
            }
            final Integer _tmpEmptyAudio;
            if (_cursor.isNull(_cursorIndexOfEmptyAudio)) {
              _tmpEmptyAudio = null;
            } else {
              _tmpEmptyAudio = _cursor.getInt(_cursorIndexOfEmptyAudio);
            }
            final Integer _tmpAbsoluteMute;
            if (_cursor.isNull(_cursorIndexOfAbsoluteMute)) {
              _tmpAbsoluteMute = null;
            } else {
              _tmpAbsoluteMute = _cursor.getInt(_cursorIndexOfAbsoluteMute);
            }
            final Integer _tmpIsPassVprScore;
            if (_cursor.isNull(_cursorIndexOfIsPassVprScore)) {
              _tmpIsPassVprScore = null;
            } else {
              _tmpIsPassVprScore = _cursor.getInt(_cursorIndexOfIsPassVprScore);
            }
            final Integer _tmpIsPassSnr;
            if (_cursor.isNull(_cursorIndexOfIsPassSnr)) {
              _tmpIsPassSnr = null;
            } else {
              _tmpIsPassSnr = _cursor.getInt(_cursorIndexOfIsPassSnr);
            }
            final Integer _tmpIsPassVolume;
            if (_cursor.isNull(_cursorIndexOfIsPassVolume)) {
              _tmpIsPassVolume = null;
            } else {
              _tmpIsPassVolume = _cursor.getInt(_cursorIndexOfIsPassVolume);
            }
            final Integer _tmpIsPassAge;
            if (_cursor.isNull(_cursorIndexOfIsPassAge)) {
              _tmpIsPassAge = null;
            } else {
              _tmpIsPassAge = _cursor.getInt(_cursorIndexOfIsPassAge);
            }
            final Integer _tmpIsPassNoise;
            if (_cursor.isNull(_cursorIndexOfIsPassNoise)) {
              _tmpIsPassNoise = null;
            } else {
              _tmpIsPassNoise = _cursor.getInt(_cursorIndexOfIsPassNoise);
            }
            final Integer _tmpIsPassGender;
            if (_cursor.isNull(_cursorIndexOfIsPassGender)) {
              _tmpIsPassGender = null;
            } else {
              _tmpIsPassGender = _cursor.getInt(_cursorIndexOfIsPassGender);
            }
            final Integer _tmpIsPassAmplitude;
            if (_cursor.isNull(_cursorIndexOfIsPassAmplitude)) {
              _tmpIsPassAmplitude = null;
            } else {
              _tmpIsPassAmplitude = _cursor.getInt(_cursorIndexOfIsPassAmplitude);
            }
            final Integer _tmpIsPassVad;
            if (_cursor.isNull(_cursorIndexOfIsPassVad)) {
              _tmpIsPassVad = null;
            } else {
              _tmpIsPassVad = _cursor.getInt(_cursorIndexOfIsPassVad);
            }
            final Integer _tmpIsIntervalMuteErrorResult;
            if (_cursor.isNull(_cursorIndexOfIsIntervalMuteErrorResult)) {
              _tmpIsIntervalMuteErrorResult = null;
            } else {
              _tmpIsIntervalMuteErrorResult = _cursor.getInt(_cursorIndexOfIsIntervalMuteErrorResult);
            }
            final Integer _tmpIsPassAsrText;
            if (_cursor.isNull(_cursorIndexOfIsPassAsrText)) {
              _tmpIsPassAsrText = null;
            } else {
              _tmpIsPassAsrText = _cursor.getInt(_cursorIndexOfIsPassAsrText);
            }
            final Integer _tmpIsEmptyAudioResult;
            if (_cursor.isNull(_cursorIndexOfIsEmptyAudioResult)) {
              _tmpIsEmptyAudioResult = null;
            } else {
              _tmpIsEmptyAudioResult = _cursor.getInt(_cursorIndexOfIsEmptyAudioResult);
            }
            final Integer _tmpIsPassAbsoluteMute;
            if (_cursor.isNull(_cursorIndexOfIsPassAbsoluteMute)) {
              _tmpIsPassAbsoluteMute = null;
            } else {
              _tmpIsPassAbsoluteMute = _cursor.getInt(_cursorIndexOfIsPassAbsoluteMute);
            }
            final Integer _tmpIsAgainCheck;
            if (_cursor.isNull(_cursorIndexOfIsAgainCheck)) {
              _tmpIsAgainCheck = null;
            } else {
              _tmpIsAgainCheck = _cursor.getInt(_cursorIndexOfIsAgainCheck);
            }
            final Integer _tmpIsRerecord;
            if (_cursor.isNull(_cursorIndexOfIsRerecord)) {
              _tmpIsRerecord = null;
            } else {
              _tmpIsRerecord = _cursor.getInt(_cursorIndexOfIsRerecord);
            }
            final String _tmpRejectLabel;
            if (_cursor.isNull(_cursorIndexOfRejectLabel)) {
              _tmpRejectLabel = null;
            } else {
              _tmpRejectLabel = _cursor.getString(_cursorIndexOfRejectLabel);
            }
            final String _tmpMachineRejectLabel;
            if (_cursor.isNull(_cursorIndexOfMachineRejectLabel)) {
              _tmpMachineRejectLabel = null;
            } else {
              _tmpMachineRejectLabel = _cursor.getString(_cursorIndexOfMachineRejectLabel);
            }
            // Same constructor argument order as the other readers, keeping LiveData results
            // field-for-field equal to those of getDetailListByCollectId.
            _item = new Detail(_tmpPrimary_id,_tmpId,_tmpStatus,_tmpAudioText,_tmpPath,_tmpUrl,_tmpSubmitVersion,_tmpTask_id,_tmpCollectId,_tmpAudioDotList,_tmpReadRequireList,_tmpRejectLabelList,_tmpAge,_tmpGender,_tmpAmplitude,_tmpNoise,_tmpSnr,_tmpVolume,_tmpVprScore,_tmpDuration,_tmpVad,_tmpIntervalMuteError,_tmpAsrText,_tmpEmptyAudio,_tmpAbsoluteMute,_tmpIsPassVprScore,_tmpIsPassSnr,_tmpIsPassVolume,_tmpIsPassAge,_tmpIsPassNoise,_tmpIsPassGender,_tmpIsPassAmplitude,_tmpIsPassVad,_tmpIsIntervalMuteErrorResult,_tmpIsPassAsrText,_tmpIsEmptyAudioResult,_tmpIsPassAbsoluteMute,_tmpIsAgainCheck,_tmpIsRerecord,_tmpRejectLabel,_tmpMachineRejectLabel);
            _result.add(_item);
          }
          // The list is delivered by Room to the LiveData's observers rather than to a direct
          // caller.
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays bound for the next
          // refresh.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable becomes unreachable and is finalized; until
      // then the statement stays held by this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row with the given task_id, one Detail per row, as a new list; the list is empty
  // when nothing matches or when task_id is null.
  @Override
  public List<Detail> getDetailListByTaskId(final String task_id) {
    final String _sql = "SELECT * FROM detail WHERE task_id = ?";
    // One-argument pooled query, released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null task_id binds NULL, and since NULL equals nothing in SQL the result is an empty list.
    if (task_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, task_id);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread, run after the transaction check above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based index lookups as the collectId reads, since the filter column differs but
      // SELECT * returns the same columns.
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAudioText = CursorUtil.getColumnIndexOrThrow(_cursor, "audioText");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSubmitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submitVersion");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectId");
      final int _cursorIndexOfAudioDotList = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDotList");
      final int _cursorIndexOfReadRequireList = CursorUtil.getColumnIndexOrThrow(_cursor, "readRequireList");
      final int _cursorIndexOfRejectLabelList = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabelList");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "amplitude");
      final int _cursorIndexOfNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "noise");
      final int _cursorIndexOfSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "snr");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfVprScore = CursorUtil.getColumnIndexOrThrow(_cursor, "vprScore");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVad = CursorUtil.getColumnIndexOrThrow(_cursor, "vad");
      final int _cursorIndexOfIntervalMuteError = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalMuteError");
      final int _cursorIndexOfAsrText = CursorUtil.getColumnIndexOrThrow(_cursor, "asrText");
      final int _cursorIndexOfEmptyAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyAudio");
      final int _cursorIndexOfAbsoluteMute = CursorUtil.getColumnIndexOrThrow(_cursor, "absoluteMute");
      final int _cursorIndexOfIsPassVprScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVprScore");
      final int _cursorIndexOfIsPassSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassSnr");
      final int _cursorIndexOfIsPassVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVolume");
      final int _cursorIndexOfIsPassAge = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAge");
      final int _cursorIndexOfIsPassNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassNoise");
      final int _cursorIndexOfIsPassGender = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassGender");
      final int _cursorIndexOfIsPassAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAmplitude");
      final int _cursorIndexOfIsPassVad = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVad");
      final int _cursorIndexOfIsIntervalMuteErrorResult = CursorUtil.getColumnIndexOrThrow(_cursor, "isIntervalMuteErrorResult");
      final int _cursorIndexOfIsPassAsrText = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAsrText");
      final int _cursorIndexOfIsEmptyAudioResult = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyAudioResult");
      final int _cursorIndexOfIsPassAbsoluteMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAbsoluteMute");
      final int _cursorIndexOfIsAgainCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgainCheck");
      final int _cursorIndexOfIsRerecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRerecord");
      final int _cursorIndexOfRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabel");
      final int _cursorIndexOfMachineRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "machineRejectLabel");
      // Presized from the cursor's row count before reading begins.
      final List<Detail> _result = new ArrayList<Detail>(_cursor.getCount());
      // Each row of the filtered result is mapped once, in cursor order.
      while(_cursor.moveToNext()) {
        final Detail _item;
        final int _tmpPrimary_id;
        _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpStatus;
        // status is read into int without a null check, the same as in the collectId reads.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpAudioText;
        if (_cursor.isNull(_cursorIndexOfAudioText)) {
          _tmpAudioText = null;
        } else {
          _tmpAudioText = _cursor.getString(_cursorIndexOfAudioText);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpSubmitVersion;
        _tmpSubmitVersion = _cursor.getInt(_cursorIndexOfSubmitVersion);
        final String _tmpTask_id;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTask_id = null;
        } else {
          _tmpTask_id = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpCollectId;
        if (_cursor.isNull(_cursorIndexOfCollectId)) {
          _tmpCollectId = null;
        } else {
          _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
        }
        final String _tmpAudioDotList;
        if (_cursor.isNull(_cursorIndexOfAudioDotList)) {
          _tmpAudioDotList = null;
        } else {
          _tmpAudioDotList = _cursor.getString(_cursorIndexOfAudioDotList);
        }
        final List<String> _tmpReadRequireList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfReadRequireList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfReadRequireList);
        }
        // List columns come back through the shared converter as in every reader.
        _tmpReadRequireList = __detailConverters.jsonToListString(_tmp);
        final List<String> _tmpRejectLabelList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRejectLabelList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRejectLabelList);
        }
        _tmpRejectLabelList = __detailConverters.jsonToListString(_tmp_1);
        final String _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getString(_cursorIndexOfAge);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        // amplitude follows the same rule: NULL gives null and any nonzero integer gives true.
        final Boolean _tmpAmplitude;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmplitude)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAmplitude);
        }
        if (_tmp_2 == null) {
          _tmpAmplitude = null;
        } else {
          _tmpAmplitude = _tmp_2 != 0;
        }
        final Float _tmpNoise;
        if (_cursor.isNull(_cursorIndexOfNoise)) {
          _tmpNoise = null;
        } else {
          _tmpNoise = _cursor.getFloat(_cursorIndexOfNoise);
        }
        final Float _tmpSnr;
        if (_cursor.isNull(_cursorIndexOfSnr)) {
          _tmpSnr = null;
        } else {
          _tmpSnr = _cursor.getFloat(_cursorIndexOfSnr);
        }
        final Float _tmpVolume;
        if (_cursor.isNull(_cursorIndexOfVolume)) {
          _tmpVolume = null;
        } else {
          _tmpVolume = _cursor.getFloat(_cursorIndexOfVolume);
        }
        final String _tmpVprScore;
        if (_cursor.isNull(_cursorIndexOfVprScore)) {
          _tmpVprScore = null;
        } else {
          _tmpVprScore = _cursor.getString(_cursorIndexOfVprScore);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpVad;
        if (_cursor.isNull(_cursorIndexOfVad)) {
          _tmpVad = null;
        } else {
          _tmpVad = _cursor.getString(_cursorIndexOfVad);
        }
        final Integer _tmpIntervalMuteError;
        if (_cursor.isNull(_cursorIndexOfIntervalMuteError)) {
          _tmpIntervalMuteError = null;
        } else {
          _tmpIntervalMuteError = _cursor.getInt(_cursorIndexOfIntervalMuteError);
        }
        final String _tmpAsrText;
        if (_cursor.isNull(_cursorIndexOfAsrText)) {
          _tmpAsrText = null;
        } else {
          _tmpAsrText = _cursor.getString(_cursorIndexOfAsrText);
        }
        final Integer _tmpEmptyAudio;
        if (_cursor.isNull(_cursorIndexOfEmptyAudio)) {
          _tmpEmptyAudio = null;
        } else {
          _tmpEmptyAudio = _cursor.getInt(_cursorIndexOfEmptyAudio);
        }
        final Integer _tmpAbsoluteMute;
        if (_cursor.isNull(_cursorIndexOfAbsoluteMute)) {
          _tmpAbsoluteMute = null;
        } else {
          _tmpAbsoluteMute = _cursor.getInt(_cursorIndexOfAbsoluteMute);
        }
        final Integer _tmpIsPassVprScore;
        if (_cursor.isNull(_cursorIndexOfIsPassVprScore)) {
          _tmpIsPassVprScore = null;
        } else {
          _tmpIsPassVprScore = _cursor.getInt(_cursorIndexOfIsPassVprScore);
        }
        final Integer _tmpIsPassSnr;
        if (_cursor.isNull(_cursorIndexOfIsPassSnr)) {
          _tmpIsPassSnr = null;
        } else {
          _tmpIsPassSnr = _cursor.getInt(_cursorIndexOfIsPassSnr);
        }
        final Integer _tmpIsPassVolume;
        if (_cursor.isNull(_cursorIndexOfIsPassVolume)) {
          _tmpIsPassVolume = null;
        } else {
          _tmpIsPassVolume = _cursor.getInt(_cursorIndexOfIsPassVolume);
        }
        final Integer _tmpIsPassAge;
        if (_cursor.isNull(_cursorIndexOfIsPassAge)) {
          _tmpIsPassAge = null;
        } else {
          _tmpIsPassAge = _cursor.getInt(_cursorIndexOfIsPassAge);
        }
        final Integer _tmpIsPassNoise;
        if (_cursor.isNull(_cursorIndexOfIsPassNoise)) {
          _tmpIsPassNoise = null;
        } else {
          _tmpIsPassNoise = _cursor.getInt(_cursorIndexOfIsPassNoise);
        }
        final Integer _tmpIsPassGender;
        if (_cursor.isNull(_cursorIndexOfIsPassGender)) {
          _tmpIsPassGender = null;
        } else {
          _tmpIsPassGender = _cursor.getInt(_cursorIndexOfIsPassGender);
        }
        final Integer _tmpIsPassAmplitude;
        if (_cursor.isNull(_cursorIndexOfIsPassAmplitude)) {
          _tmpIsPassAmplitude = null;
        } else {
          _tmpIsPassAmplitude = _cursor.getInt(_cursorIndexOfIsPassAmplitude);
        }
        final Integer _tmpIsPassVad;
        if (_cursor.isNull(_cursorIndexOfIsPassVad)) {
          _tmpIsPassVad = null;
        } else {
          _tmpIsPassVad = _cursor.getInt(_cursorIndexOfIsPassVad);
        }
        final Integer _tmpIsIntervalMuteErrorResult;
        if (_cursor.isNull(_cursorIndexOfIsIntervalMuteErrorResult)) {
          _tmpIsIntervalMuteErrorResult = null;
        } else {
          _tmpIsIntervalMuteErrorResult = _cursor.getInt(_cursorIndexOfIsIntervalMuteErrorResult);
        }
        final Integer _tmpIsPassAsrText;
        if (_cursor.isNull(_cursorIndexOfIsPassAsrText)) {
          _tmpIsPassAsrText = null;
        } else {
          _tmpIsPassAsrText = _cursor.getInt(_cursorIndexOfIsPassAsrText);
        }
        final Integer _tmpIsEmptyAudioResult;
        if (_cursor.isNull(_cursorIndexOfIsEmptyAudioResult)) {
          _tmpIsEmptyAudioResult = null;
        } else {
          _tmpIsEmptyAudioResult = _cursor.getInt(_cursorIndexOfIsEmptyAudioResult);
        }
        final Integer _tmpIsPassAbsoluteMute;
        if (_cursor.isNull(_cursorIndexOfIsPassAbsoluteMute)) {
          _tmpIsPassAbsoluteMute = null;
        } else {
          _tmpIsPassAbsoluteMute = _cursor.getInt(_cursorIndexOfIsPassAbsoluteMute);
        }
        final Integer _tmpIsAgainCheck;
        if (_cursor.isNull(_cursorIndexOfIsAgainCheck)) {
          _tmpIsAgainCheck = null;
        } else {
          _tmpIsAgainCheck = _cursor.getInt(_cursorIndexOfIsAgainCheck);
        }
        final Integer _tmpIsRerecord;
        if (_cursor.isNull(_cursorIndexOfIsRerecord)) {
          _tmpIsRerecord = null;
        } else {
          _tmpIsRerecord = _cursor.getInt(_cursorIndexOfIsRerecord);
        }
        final String _tmpRejectLabel;
        if (_cursor.isNull(_cursorIndexOfRejectLabel)) {
          _tmpRejectLabel = null;
        } else {
          _tmpRejectLabel = _cursor.getString(_cursorIndexOfRejectLabel);
        }
        final String _tmpMachineRejectLabel;
        if (_cursor.isNull(_cursorIndexOfMachineRejectLabel)) {
          _tmpMachineRejectLabel = null;
        } else {
          _tmpMachineRejectLabel = _cursor.getString(_cursorIndexOfMachineRejectLabel);
        }
        // Same 41-argument constructor call as elsewhere; changes to the columns must reach this
        // copy too.
        _item = new Detail(_tmpPrimary_id,_tmpId,_tmpStatus,_tmpAudioText,_tmpPath,_tmpUrl,_tmpSubmitVersion,_tmpTask_id,_tmpCollectId,_tmpAudioDotList,_tmpReadRequireList,_tmpRejectLabelList,_tmpAge,_tmpGender,_tmpAmplitude,_tmpNoise,_tmpSnr,_tmpVolume,_tmpVprScore,_tmpDuration,_tmpVad,_tmpIntervalMuteError,_tmpAsrText,_tmpEmptyAudio,_tmpAbsoluteMute,_tmpIsPassVprScore,_tmpIsPassSnr,_tmpIsPassVolume,_tmpIsPassAge,_tmpIsPassNoise,_tmpIsPassGender,_tmpIsPassAmplitude,_tmpIsPassVad,_tmpIsIntervalMuteErrorResult,_tmpIsPassAsrText,_tmpIsEmptyAudioResult,_tmpIsPassAbsoluteMute,_tmpIsAgainCheck,_tmpIsRerecord,_tmpRejectLabel,_tmpMachineRejectLabel);
        _result.add(_item);
      }
      // A list the caller owns, possibly empty, never null.
      return _result;
    } finally {
      // Frees the cursor and the pooled query whatever happened during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows with the given task_id whose status equals the given int, one Detail per row;
  // for task "t1" and status 2 only rows of t1 whose status column holds 2 come back.
  @Override
  public List<Detail> getDetailListByTaskIdAndStatus(final String task_id, final int status) {
    final String _sql = "SELECT * FROM detail WHERE task_id = ? AND status = ?";
    // Pooled query for two arguments, released in finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null task_id binds NULL, so no row can match whatever the status, and the result is an
    // empty list.
    if (task_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, task_id);
    }
    _argIndex = 2;
    // status is bound as a long at index 2, so every int value is accepted and compared
    // numerically with the stored status.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread, opened only after both arguments are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name, once, for the whole loop, with a throw if any column is
      // absent.
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAudioText = CursorUtil.getColumnIndexOrThrow(_cursor, "audioText");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSubmitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submitVersion");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectId");
      final int _cursorIndexOfAudioDotList = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDotList");
      final int _cursorIndexOfReadRequireList = CursorUtil.getColumnIndexOrThrow(_cursor, "readRequireList");
      final int _cursorIndexOfRejectLabelList = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabelList");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "amplitude");
      final int _cursorIndexOfNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "noise");
      final int _cursorIndexOfSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "snr");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfVprScore = CursorUtil.getColumnIndexOrThrow(_cursor, "vprScore");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVad = CursorUtil.getColumnIndexOrThrow(_cursor, "vad");
      final int _cursorIndexOfIntervalMuteError = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalMuteError");
      final int _cursorIndexOfAsrText = CursorUtil.getColumnIndexOrThrow(_cursor, "asrText");
      final int _cursorIndexOfEmptyAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyAudio");
      final int _cursorIndexOfAbsoluteMute = CursorUtil.getColumnIndexOrThrow(_cursor, "absoluteMute");
      final int _cursorIndexOfIsPassVprScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVprScore");
      final int _cursorIndexOfIsPassSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassSnr");
      final int _cursorIndexOfIsPassVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVolume");
      final int _cursorIndexOfIsPassAge = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAge");
      final int _cursorIndexOfIsPassNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassNoise");
      final int _cursorIndexOfIsPassGender = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassGender");
      final int _cursorIndexOfIsPassAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAmplitude");
      final int _cursorIndexOfIsPassVad = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassVad");
      final int _cursorIndexOfIsIntervalMuteErrorResult = CursorUtil.getColumnIndexOrThrow(_cursor, "isIntervalMuteErrorResult");
      final int _cursorIndexOfIsPassAsrText = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAsrText");
      final int _cursorIndexOfIsEmptyAudioResult = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyAudioResult");
      final int _cursorIndexOfIsPassAbsoluteMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassAbsoluteMute");
      final int _cursorIndexOfIsAgainCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgainCheck");
      final int _cursorIndexOfIsRerecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRerecord");
      final int _cursorIndexOfRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectLabel");
      final int _cursorIndexOfMachineRejectLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "machineRejectLabel");
      // Sized by the number of rows matching both conditions.
      final List<Detail> _result = new ArrayList<Detail>(_cursor.getCount());
      // Visits each matching row once; a task with no rows at that status gives an empty list.
      while(_cursor.moveToNext()) {
        final Detail _item;
        final int _tmpPrimary_id;
        _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpStatus;
        // Every returned row has this status equal to the argument, because the WHERE clause
        // filters on it.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpAudioText;
        if (_cursor.isNull(_cursorIndexOfAudioText)) {
          _tmpAudioText = null;
        } else {
          _tmpAudioText = _cursor.getString(_cursorIndexOfAudioText);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpSubmitVersion;
        _tmpSubmitVersion = _cursor.getInt(_cursorIndexOfSubmitVersion);
        final String _tmpTask_id;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTask_id = null;
        } else {
          _tmpTask_id = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpCollectId;
        if (_cursor.isNull(_cursorIndexOfCollectId)) {
          _tmpCollectId = null;
        } else {
          _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
        }
        final String _tmpAudioDotList;
        if (_cursor.isNull(_cursorIndexOfAudioDotList)) {
          _tmpAudioDotList = null;
        } else {
          _tmpAudioDotList = _cursor.getString(_cursorIndexOfAudioDotList);
        }
        final List<String> _tmpReadRequireList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfReadRequireList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfReadRequireList);
        }
        // The converter builds each row's readRequireList from its stored text.
        _tmpReadRequireList = __detailConverters.jsonToListString(_tmp);
        final List<String> _tmpRejectLabelList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRejectLabelList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRejectLabelList);
        }
        _tmpRejectLabelList = __detailConverters.jsonToListString(_tmp_1);
        final String _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getString(_cursorIndexOfAge);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        // Same Boolean rule for amplitude as in the other readers.
        final Boolean _tmpAmplitude;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmplitude)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAmplitude);
        }
        if (_tmp_2 == null) {
          _tmpAmplitude = null;
        } else {
          _tmpAmplitude = _tmp_2 != 0;
        }
        final Float _tmpNoise;
        if (_cursor.isNull(_cursorIndexOfNoise)) {
          _tmpNoise = null;
        } else {
          _tmpNoise = _cursor.getFloat(_cursorIndexOfNoise);
        }
        final Float _tmpSnr;
        if (_cursor.isNull(_cursorIndexOfSnr)) {
          _tmpSnr = null;
        } else {
          _tmpSnr = _cursor.getFloat(_cursorIndexOfSnr);
        }
        final Float _tmpVolume;
        if (_cursor.isNull(_cursorIndexOfVolume)) {
          _tmpVolume = null;
        } else {
          _tmpVolume = _cursor.getFloat(_cursorIndexOfVolume);
        }
        final String _tmpVprScore;
        if (_cursor.isNull(_cursorIndexOfVprScore)) {
          _tmpVprScore = null;
        } else {
          _tmpVprScore = _cursor.getString(_cursorIndexOfVprScore);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpVad;
        if (_cursor.isNull(_cursorIndexOfVad)) {
          _tmpVad = null;
        } else {
          _tmpVad = _cursor.getString(_cursorIndexOfVad);
        }
        final Integer _tmpIntervalMuteError;
        if (_cursor.isNull(_cursorIndexOfIntervalMuteError)) {
          _tmpIntervalMuteError = null;
        } else {
          _tmpIntervalMuteError = _cursor.getInt(_cursorIndexOfIntervalMuteError);
        }
        final String _tmpAsrText;
        if (_cursor.isNull(_cursorIndexOfAsrText)) {
          _tmpAsrText = null;
        } else {
          _tmpAsrText = _cursor.getString(_cursorIndexOfAsrText);
        }
        final Integer _tmpEmptyAudio;
        if (_cursor.isNull(_cursorIndexOfEmptyAudio)) {
          _tmpEmptyAudio = null;
        } else {
          _tmpEmptyAudio = _cursor.getInt(_cursorIndexOfEmptyAudio);
        }
        final Integer _tmpAbsoluteMute;
        if (_cursor.isNull(_cursorIndexOfAbsoluteMute)) {
          _tmpAbsoluteMute = null;
        } else {
          _tmpAbsoluteMute = _cursor.getInt(_cursorIndexOfAbsoluteMute);
        }
        final Integer _tmpIsPassVprScore;
        if (_cursor.isNull(_cursorIndexOfIsPassVprScore)) {
          _tmpIsPassVprScore = null;
        } else {
          _tmpIsPassVprScore = _cursor.getInt(_cursorIndexOfIsPassVprScore);
        }
        final Integer _tmpIsPassSnr;
        if (_cursor.isNull(_cursorIndexOfIsPassSnr)) {
          _tmpIsPassSnr = null;
        } else {
          _tmpIsPassSnr = _cursor.getInt(_cursorIndexOfIsPassSnr);
        }
        final Integer _tmpIsPassVolume;
        if (_cursor.isNull(_cursorIndexOfIsPassVolume)) {
          _tmpIsPassVolume = null;
        } else {
          _tmpIsPassVolume = _cursor.getInt(_cursorIndexOfIsPassVolume);
        }
        final Integer _tmpIsPassAge;
        if (_cursor.isNull(_cursorIndexOfIsPassAge)) {
          _tmpIsPassAge = null;
        } else {
          _tmpIsPassAge = _cursor.getInt(_cursorIndexOfIsPassAge);
        }
        final Integer _tmpIsPassNoise;
        if (_cursor.isNull(_cursorIndexOfIsPassNoise)) {
          _tmpIsPassNoise = null;
        } else {
          _tmpIsPassNoise = _cursor.getInt(_cursorIndexOfIsPassNoise);
        }
        final Integer _tmpIsPassGender;
        if (_cursor.isNull(_cursorIndexOfIsPassGender)) {
          _tmpIsPassGender = null;
        } else {
          _tmpIsPassGender = _cursor.getInt(_cursorIndexOfIsPassGender);
        }
        final Integer _tmpIsPassAmplitude;
        if (_cursor.isNull(_cursorIndexOfIsPassAmplitude)) {
          _tmpIsPassAmplitude = null;
        } else {
          _tmpIsPassAmplitude = _cursor.getInt(_cursorIndexOfIsPassAmplitude);
        }
        final Integer _tmpIsPassVad;
        if (_cursor.isNull(_cursorIndexOfIsPassVad)) {
          _tmpIsPassVad = null;
        } else {
          _tmpIsPassVad = _cursor.getInt(_cursorIndexOfIsPassVad);
        }
        final Integer _tmpIsIntervalMuteErrorResult;
        if (_cursor.isNull(_cursorIndexOfIsIntervalMuteErrorResult)) {
          _tmpIsIntervalMuteErrorResult = null;
        } else {
          _tmpIsIntervalMuteErrorResult = _cursor.getInt(_cursorIndexOfIsIntervalMuteErrorResult);
        }
        final Integer _tmpIsPassAsrText;
        if (_cursor.isNull(_cursorIndexOfIsPassAsrText)) {
          _tmpIsPassAsrText = null;
        } else {
          _tmpIsPassAsrText = _cursor.getInt(_cursorIndexOfIsPassAsrText);
        }
        final Integer _tmpIsEmptyAudioResult;
        if (_cursor.isNull(_cursorIndexOfIsEmptyAudioResult)) {
          _tmpIsEmptyAudioResult = null;
        } else {
          _tmpIsEmptyAudioResult = _cursor.getInt(_cursorIndexOfIsEmptyAudioResult);
        }
        final Integer _tmpIsPassAbsoluteMute;
        if (_cursor.isNull(_cursorIndexOfIsPassAbsoluteMute)) {
          _tmpIsPassAbsoluteMute = null;
        } else {
          _tmpIsPassAbsoluteMute = _cursor.getInt(_cursorIndexOfIsPassAbsoluteMute);
        }
        final Integer _tmpIsAgainCheck;
        if (_cursor.isNull(_cursorIndexOfIsAgainCheck)) {
          _tmpIsAgainCheck = null;
        } else {
          _tmpIsAgainCheck = _cursor.getInt(_cursorIndexOfIsAgainCheck);
        }
        final Integer _tmpIsRerecord;
        if (_cursor.isNull(_cursorIndexOfIsRerecord)) {
          _tmpIsRerecord = null;
        } else {
          _tmpIsRerecord = _cursor.getInt(_cursorIndexOfIsRerecord);
        }
        final String _tmpRejectLabel;
        if (_cursor.isNull(_cursorIndexOfRejectLabel)) {
          _tmpRejectLabel = null;
        } else {
          _tmpRejectLabel = _cursor.getString(_cursorIndexOfRejectLabel);
        }
        final String _tmpMachineRejectLabel;
        if (_cursor.isNull(_cursorIndexOfMachineRejectLabel)) {
          _tmpMachineRejectLabel = null;
        } else {
          _tmpMachineRejectLabel = _cursor.getString(_cursorIndexOfMachineRejectLabel);
        }
        // Same constructor argument order as the other four readers, so all of them build equal
        // Details from equal rows.
        _item = new Detail(_tmpPrimary_id,_tmpId,_tmpStatus,_tmpAudioText,_tmpPath,_tmpUrl,_tmpSubmitVersion,_tmpTask_id,_tmpCollectId,_tmpAudioDotList,_tmpReadRequireList,_tmpRejectLabelList,_tmpAge,_tmpGender,_tmpAmplitude,_tmpNoise,_tmpSnr,_tmpVolume,_tmpVprScore,_tmpDuration,_tmpVad,_tmpIntervalMuteError,_tmpAsrText,_tmpEmptyAudio,_tmpAbsoluteMute,_tmpIsPassVprScore,_tmpIsPassSnr,_tmpIsPassVolume,_tmpIsPassAge,_tmpIsPassNoise,_tmpIsPassGender,_tmpIsPassAmplitude,_tmpIsPassVad,_tmpIsIntervalMuteErrorResult,_tmpIsPassAsrText,_tmpIsEmptyAudioResult,_tmpIsPassAbsoluteMute,_tmpIsAgainCheck,_tmpIsRerecord,_tmpRejectLabel,_tmpMachineRejectLabel);
        _result.add(_item);
      }
      // Never null; empty when no row matches both conditions.
      return _result;
    } finally {
      // Closes the cursor and returns the query object to the pool on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Tells Room which type converters the database must be given for this DAO; the list is empty
  // because the DetailConverters used here is created directly in a field of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
