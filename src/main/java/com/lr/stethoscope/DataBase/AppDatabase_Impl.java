/*
 * Room implementation of AppDatabase. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops, opens and validates the Record and Device tables, then hands that callback to
 * the configured SQLite open-helper factory. createInvalidationTracker watches the same two
 * tables, so writes to them reach the DAOs' observers. clearAllTables empties both tables in one
 * transaction. The two DAO getters each build their implementation on first call and keep it in a
 * volatile field, guarded by this instance's lock.
 */
package com.lr.stethoscope.DataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lr.stethoscope.DataBase.Dao.DeviceDao;
import com.lr.stethoscope.DataBase.Dao.DeviceDao_Impl;
import com.lr.stethoscope.DataBase.Dao.RecordDao;
import com.lr.stethoscope.DataBase.Dao.RecordDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the unsynchronized first read in getRecordDao sees the DAO only once it is fully
  // constructed.
  private volatile RecordDao _recordDao;

  private volatile DeviceDao _deviceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1. The identity hash (an MD5 of the two CREATE TABLE statements) is written into
    // room_master_table on creation and checked on every open, so a schema change without a new
    // version fails at open instead of reading wrong columns.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Builds the schema from scratch. The IF NOT EXISTS clauses mean a repeated call leaves
      // existing tables untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column order matches RecordDao_Impl's insert; the keys are createTime and
        // macAddress.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Record` (`createTime` INTEGER NOT NULL, `fileName` TEXT, `date` TEXT, `time` TEXT, `length` INTEGER NOT NULL, `filterIndex` INTEGER NOT NULL, `filterMax` INTEGER NOT NULL, `filterMin` INTEGER NOT NULL, `gain` INTEGER NOT NULL, `isNormalize` INTEGER NOT NULL, `ID` TEXT, `name` TEXT, `birth` TEXT, `age` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `note` TEXT, `updateTime` INTEGER NOT NULL, `rowData` BLOB, `chestpiece` INTEGER NOT NULL, `location` INTEGER NOT NULL, PRIMARY KEY(`createTime`))");
        // macAddress is the only NOT NULL column here, because it is the key. name and
        // firmwareVersion may be null, which is why DeviceDao_Impl binds NULL for them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`name` TEXT, `macAddress` TEXT NOT NULL, `firmwareVersion` TEXT, PRIMARY KEY(`macAddress`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id together with OR REPLACE keeps a single row in room_master_table, so
        // writing the hash again never adds a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be4eaa432d8eabf7c831eb50134d5793')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Record`");
        _db.execSQL("DROP TABLE IF EXISTS `Device`");
        // The null check covers a database built without any callbacks. Otherwise each callback is
        // told that the data was destroyed.
        if (mCallbacks != null) {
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
        // Stored first, so anything the tracker setup and callbacks below do through this
        // RoomDatabase already uses the connection just opened.
        mDatabase = _db;
        // The invalidation tracker's triggers are what make the DAOs' Flowables emit again
        // after a write.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step and removes Room's full-text sync triggers from the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Compares each table as found in the file with the one the entities describe.
        final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(20);
        // Each Column gives the name, type affinity, not-null flag, position in the primary key (1
        // for the key, 0 otherwise) and default value. If any of these differs from the file, for
        // example a nullable createTime, the table does not match.
        _columnsRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("filterIndex", new TableInfo.Column("filterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("filterMax", new TableInfo.Column("filterMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("filterMin", new TableInfo.Column("filterMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("gain", new TableInfo.Column("gain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("isNormalize", new TableInfo.Column("isNormalize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("ID", new TableInfo.Column("ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("birth", new TableInfo.Column("birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("rowData", new TableInfo.Column("rowData", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("chestpiece", new TableInfo.Column("chestpiece", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Record declares no foreign keys or indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecord = new TableInfo("Record", _columnsRecord, _foreignKeysRecord, _indicesRecord);
        // Reads the table as it actually exists in the database file, for comparison with the
        // expected description.
        final TableInfo _existingRecord = TableInfo.read(_db, "Record");
        if (! _infoRecord.equals(_existingRecord)) {
          // The message names the table and entity class and prints both descriptions, so a failed
          // open shows exactly which columns differ.
          return new RoomOpenHelper.ValidationResult(false, "Record(com.lr.stethoscope.model.Record).\n"
                  + " Expected:\n" + _infoRecord + "\n"
                  + " Found:\n" + _existingRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(3);
        _columnsDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(_db, "Device");
        if (! _infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "Device(com.lr.stethoscope.model.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // Reached only when both Record and Device match their entities.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "be4eaa432d8eabf7c831eb50134d5793", "be4eaa432d8eabf7c831eb50134d5793");
    // Only the name and the RoomOpenHelper callback are carried over, so every create, upgrade and
    // open of the file goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty and only the two
    // named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Record","Device");
  }

  @Override
  public void clearAllTables() {
    // Clearing the tables is blocking work, so a call on the main thread is refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: if either fails, endTransaction rolls back and neither
      // table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Record`");
      _db.execSQL("DELETE FROM `Device`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes the deletions into the main file. VACUUM then shrinks the
      // file, but only when no outer transaction is open, since SQLite does not allow VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the converter classes it needs, which Room checks against the converters
    // supplied on the builder.
    _typeConvertersMap.put(RecordDao.class, RecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RecordDao getRecordDao() {
    // Created on first use and then shared; the double check keeps two threads from making two.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }

  @Override
  public DeviceDao getDeviceDao() {
    // Same lazy creation as getRecordDao. Both getters lock on this instance, so they share one
    // monitor.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }
}
