/*
 * Room DAO for saved recordings. insert replaces a record with the same createTime, delete matches
 * on createTime only, and getRecords emits the whole table again on every change. RecordDao_Impl
 * is its implementation.
 */
package com.lr.stethoscope.DataBase.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lr.stethoscope.model.Record;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

@Dao
public interface RecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Record record);

    @Delete
    void delete(Record record);

    @Query("SELECT * FROM Record")
    Flowable<List<Record>> getRecords();
}
