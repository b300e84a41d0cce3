/*
 * Wraps a record DAO. The record list is returned as the DAO's Flowable, and each insert or delete
 * is queued on the AppDatabase executor instead of running on the caller's thread.
 */
package com.lr.stethoscope.Repository;

import com.lr.stethoscope.DataBase.AppDatabase;
import com.lr.stethoscope.DataBase.Dao.RecordDao;
import com.lr.stethoscope.model.Record;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RecordRepository {

    private RecordDao recordDao;
    @Inject
    public RecordRepository(RecordDao recordDao) {
        this.recordDao = recordDao;
    }

    public Flowable<List<Record>> getRecords() {
        return recordDao.getRecords();
    }

    public void insertRecord(Record record) {
        // No completion or error reaches the caller; a failing insert surfaces only inside the
        // executor.
        AppDatabase.getExecutorService().execute(()->{
            recordDao.insert(record);
        });

    }

    public void deleteRecord(Record record) {
        AppDatabase.getExecutorService().execute(()->{
            recordDao.delete(record);
        });
    }


}
