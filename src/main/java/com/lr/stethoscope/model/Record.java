/*
 * One saved recording as Room stores it: the columns RecordDao_Impl reads and writes, in its order,
 * with createTime (epoch milliseconds) as the key. filterString is the filter label shown on
 * screen; it is not a column and is never null. ID, name, birth and note start empty so a new
 * Record() can be bound, tested with isEmpty() and saved. rowData holds the raw 16-bit
 * little-endian samples, and getRowDataList reads them back, the same rule as DataSet.getData.
 */
package com.lr.stethoscope.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

@Entity
public class Record {
    @PrimaryKey
    private long createTime;
    private String fileName;
    private String date;
    private String time;
    private int length;
    private int filterIndex;
    private int filterMax;
    private int filterMin;
    private int gain;
    private boolean isNormalize;
    private String ID = "";
    private String name = "";
    private String birth = "";
    private int age;
    private int gender;
    private String note = "";
    private long updateTime;
    private byte[] rowData;
    private int chestpiece;
    private int location;
    @Ignore
    private String filterString = "";

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    public int getFilterMax() {
        return filterMax;
    }

    public void setFilterMax(int filterMax) {
        this.filterMax = filterMax;
    }

    public int getFilterMin() {
        return filterMin;
    }

    public void setFilterMin(int filterMin) {
        this.filterMin = filterMin;
    }

    public int getGain() {
        return gain;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public boolean isNormalize() {
        return isNormalize;
    }

    public void setNormalize(boolean isNormalize) {
        this.isNormalize = isNormalize;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public byte[] getRowData() {
        return rowData;
    }

    public void setRowData(byte[] rowData) {
        this.rowData = rowData;
    }

    public int getChestpiece() {
        return chestpiece;
    }

    public void setChestpiece(int chestpiece) {
        this.chestpiece = chestpiece;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public String getFilterString() {
        return filterString;
    }

    public void setFilterString(String filterString) {
        this.filterString = filterString == null ? "" : filterString;
    }

    /**
     * The samples of rowData, two bytes each, low byte first; null when there is no data.
     */
    public ArrayList<Short> getRowDataList() {
        if (rowData == null) {
            return null;
        }
        ArrayList<Short> list = new ArrayList<>(rowData.length / 2);
        for (int i = 0; i + 1 < rowData.length; i += 2) {
            list.add((short) ((rowData[i] & 0xff) | (rowData[i + 1] << 8)));
        }
        return list;
    }
}
