/*
 * One streamed audio packet from the stethoscope: its status (1 marks the last packet of a
 * transfer) and its raw bytes. getData reads the bytes as 16-bit little-endian samples, the same
 * rule as Record.getRowDataList; an odd last byte is dropped.
 */
package com.lr.stethoscope.model;

public class DataSet {
    private final int status;
    private final byte[] bytes;

    public DataSet(int status, byte[] bytes) {
        this.status = status;
        this.bytes = bytes;
    }

    public int getStatus() {
        return status;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public short[] getData() {
        short[] data = new short[bytes.length / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
        }
        return data;
    }
}
