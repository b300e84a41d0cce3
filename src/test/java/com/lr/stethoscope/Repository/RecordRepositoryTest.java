/*
 * Checks RecordRepository round trips: a Record inserted with its fields and raw bytes, inserted
 * again with a changed name, and deleted through a Record that holds only its createTime. drain
 * waits for queued writes before each read. Records are found by createTime and counted relative
 * to each other, so existing rows do not matter.
 */
package com.lr.stethoscope.Repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.lr.stethoscope.DI.SingletonModule;
import com.lr.stethoscope.DataBase.AppDatabase;
import com.lr.stethoscope.model.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordRepositoryTest {

    /**
     * createTime is the value the repository replaces and deletes by.
     */
    static Record find(List<Record> records, long createTime) {
        for (Record r : records) {
            if (r.getCreateTime() == createTime) return r;
        }
        return null;
    }

    /** Waits for the writes queued on the database's single executor thread. */
    static void drain() throws Exception {
        AppDatabase.getExecutorService().submit(() -> { }).get();
    }

    @Test
    public void recordIsInsertedReplacedAndDeletedByCreateTime() throws Exception {
        SingletonModule module = new SingletonModule();
        AppDatabase db = module.provideAppDatabase(RuntimeEnvironment.getApplication());
        RecordRepository repository = new RecordRepository(module.provideRecordDao(db));

        Record record = new Record();
        // Any fixed value works; the same number finds the record after each step.
        record.setCreateTime(1700000000123L);
        record.setFileName("rec1");
        record.setName("Ann");
        record.setFilterIndex(3);
        record.setNormalize(true);
        // samples 1, -2, 32767, -32768 as 16-bit little-endian bytes
        record.setRowData(new byte[]{1, 0, (byte) 0xfe, (byte) 0xff, (byte) 0xff, 0x7f, 0, (byte) 0x80});
        repository.insertRecord(record);
        drain();

        Record stored = find(repository.getRecords().blockingFirst(), 1700000000123L);
        assertEquals("rec1", stored.getFileName());
        assertEquals(3, stored.getFilterIndex());
        assertEquals(true, stored.isNormalize());
        // An ID that was never set reads back as an empty string, not null.
        assertEquals("", stored.getID());
        // getRowDataList pairs bytes low byte first: fe ff gives 0xfffe = -2 and 00 80 gives
        // 0x8000 = -32768.
        assertArrayEquals(new Short[]{1, -2, 32767, -32768}, stored.getRowDataList().toArray(new Short[0]));

        record.setName("Bob");
        // The same object is inserted again with a new name; the stored name must change to it.
        repository.insertRecord(record);
        drain();
        List<Record> records = repository.getRecords().blockingFirst();
        assertEquals("Bob", find(records, 1700000000123L).getName());
        int count = records.size();

        Record key = new Record();
        // Only createTime is set, which is enough to delete the record.
        key.setCreateTime(1700000000123L);
        repository.deleteRecord(key);
        drain();
        records = repository.getRecords().blockingFirst();
        assertNull(find(records, 1700000000123L));
        assertEquals(count - 1, records.size());
    }
}
