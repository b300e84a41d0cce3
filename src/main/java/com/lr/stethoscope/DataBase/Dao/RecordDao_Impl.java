/*
 * Maps rows of the `Record` table to and from `Record` objects through Room. The constructor
 * builds two statement adapters on the same `RoomDatabase`: one writes all twenty columns with
 * INSERT OR REPLACE, the other deletes by `createTime`. `insert` and `delete` each run their
 * adapter inside a transaction on the calling thread. `getRecords` returns a `Flowable` that runs
 * the full-table query again whenever Room reports a change to `Record`. The column list, the bind
 * positions and the cursor reads must stay in step with the fields of `Record`.
 */
package com.lr.stethoscope.DataBase.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lr.stethoscope.model.Record;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  // Database used by both adapters and by the query; every statement and transaction in this class
  // runs on it.
  private final RoomDatabase __db;

  // Holds the insert statement; each `insert` call binds one record's values into it.
  private final EntityInsertionAdapter<Record> __insertionAdapterOfRecord;

  // Although the adapter type also covers updates, this instance only deletes, keyed on
  // `createTime`.
  private final EntityDeletionOrUpdateAdapter<Record> __deletionAdapterOfRecord;

  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique or primary key overwrite the stored
        // row instead of failing. The twenty placeholders match bind positions 1 to 20 in the
        // column order listed.
        return "INSERT OR REPLACE INTO `Record` (`createTime`,`fileName`,`date`,`time`,`length`,`filterIndex`,`filterMax`,`filterMin`,`gain`,`isNormalize`,`ID`,`name`,`birth`,`age`,`gender`,`note`,`updateTime`,`rowData`,`chestpiece`,`location`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        // Positions are 1-based and follow the column list above. Nullable object fields bind NULL
        // explicitly, because `bindString` with a null value throws.
        stmt.bindLong(1, value.getCreateTime());
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        // These fields are primitive ints, widened to long, so they never need a null branch.
        stmt.bindLong(5, value.getLength());
        stmt.bindLong(6, value.getFilterIndex());
        stmt.bindLong(7, value.getFilterMax());
        stmt.bindLong(8, value.getFilterMin());
        stmt.bindLong(9, value.getGain());
        final int _tmp;
        // SQLite has no boolean type, so `isNormalize` is stored as 1 or 0; `getRecords` turns any
        // nonzero value back into true.
        _tmp = value.isNormalize() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getID());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        if (value.getBirth() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBirth());
        }
        stmt.bindLong(14, value.getAge());
        stmt.bindLong(15, value.getGender());
        if (value.getNote() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNote());
        }
        stmt.bindLong(17, value.getUpdateTime());
        if (value.getRowData() == null) {
          stmt.bindNull(18);
        } else {
          // `rowData` is stored as a BLOB holding the byte array as given.
          stmt.bindBlob(18, value.getRowData());
        }
        stmt.bindLong(19, value.getChestpiece());
        stmt.bindLong(20, value.getLocation());
      }
    };
    this.__deletionAdapterOfRecord = new EntityDeletionOrUpdateAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        // Only `createTime` is used, so every row with that value is removed and the record's
        // other fields are ignored.
        return "DELETE FROM `Record` WHERE `createTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        stmt.bindLong(1, value.getCreateTime());
      }
    };
  }

  @Override
  public void insert(final Record record) {
    // Room checks that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The commit happens only if `setTransactionSuccessful` runs before `endTransaction`. If the
    // insert throws, `finally` ends the transaction without that flag, so the write is rolled
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Record record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` reports how many rows it affected, and that count is dropped. Deleting a record
      // that is not stored changes nothing and raises no error.
      __deletionAdapterOfRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Record>> getRecords() {
    // There is no ORDER BY, so the list comes back in whatever row order SQLite returns.
    final String _sql = "SELECT * FROM Record";
    // A query with zero arguments. It lives as long as the callable below and goes back to Room's
    // pool in `finalize`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // `false` means the callable is not wrapped in a transaction. The table array tells Room's
    // invalidation tracker that any write to `Record` should run the callable again and emit a new
    // list.
    return RxRoom.createFlowable(__db, false, new String[]{"Record"}, new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        // `false` means the cursor is read directly rather than copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once per run, so the column order of SELECT *
          // does not matter. A missing column makes `getColumnIndexOrThrow` throw.
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final int _cursorIndexOfFilterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "filterIndex");
          final int _cursorIndexOfFilterMax = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMax");
          final int _cursorIndexOfFilterMin = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMin");
          final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "gain");
          final int _cursorIndexOfIsNormalize = CursorUtil.getColumnIndexOrThrow(_cursor, "isNormalize");
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfRowData = CursorUtil.getColumnIndexOrThrow(_cursor, "rowData");
          final int _cursorIndexOfChestpiece = CursorUtil.getColumnIndexOrThrow(_cursor, "chestpiece");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          // Sized to the row count. An empty table yields an empty list, never null.
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Record _item;
            _item = new Record();
            final long _tmpCreateTime;
            // Primitive fields are read without a null check, so they always receive a number.
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpFileName;
            // Object fields check `isNull` first, so a NULL column becomes a Java null instead of
            // a converted value.
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final int _tmpLength;
            _tmpLength = _cursor.getInt(_cursorIndexOfLength);
            _item.setLength(_tmpLength);
            final int _tmpFilterIndex;
            _tmpFilterIndex = _cursor.getInt(_cursorIndexOfFilterIndex);
            _item.setFilterIndex(_tmpFilterIndex);
            final int _tmpFilterMax;
            _tmpFilterMax = _cursor.getInt(_cursorIndexOfFilterMax);
            _item.setFilterMax(_tmpFilterMax);
            final int _tmpFilterMin;
            _tmpFilterMin = _cursor.getInt(_cursorIndexOfFilterMin);
            _item.setFilterMin(_tmpFilterMin);
            final int _tmpGain;
            _tmpGain = _cursor.getInt(_cursorIndexOfGain);
            _item.setGain(_tmpGain);
            final boolean _tmpIsNormalize;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNormalize);
            // A stored 1 gives true and a 0 gives false; any other nonzero value also gives true.
            _tmpIsNormalize = _tmp != 0;
            _item.setNormalize(_tmpIsNormalize);
            final String _tmpID;
            if (_cursor.isNull(_cursorIndexOfID)) {
              _tmpID = null;
            } else {
              _tmpID = _cursor.getString(_cursorIndexOfID);
            }
            _item.setID(_tmpID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpBirth;
            if (_cursor.isNull(_cursorIndexOfBirth)) {
              _tmpBirth = null;
            } else {
              _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
            }
            _item.setBirth(_tmpBirth);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            _item.setAge(_tmpAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            _item.setGender(_tmpGender);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _item.setNote(_tmpNote);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final byte[] _tmpRowData;
            if (_cursor.isNull(_cursorIndexOfRowData)) {
              _tmpRowData = null;
            } else {
              _tmpRowData = _cursor.getBlob(_cursorIndexOfRowData);
            }
            _item.setRowData(_tmpRowData);
            final int _tmpChestpiece;
            _tmpChestpiece = _cursor.getInt(_cursorIndexOfChestpiece);
            _item.setChestpiece(_tmpChestpiece);
            final int _tmpLocation;
            _tmpLocation = _cursor.getInt(_cursorIndexOfLocation);
            _item.setLocation(_tmpLocation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a read throws partway through the rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // An empty list: every field maps to a built-in SQLite type, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
