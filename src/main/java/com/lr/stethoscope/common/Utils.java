/*
 * Small shared helpers: the date, time of day and time with seconds as the record list and the
 * report show them, and ints and shorts as the little-endian bytes a WAV file needs.
 */
package com.lr.stethoscope.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    // e.g. 2024/03/05
    public static String getDate(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
    }

    // e.g. 14:07
    public static String getTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    // e.g. 14:07:09
    public static String getTimeSec(Date date) {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * Four bytes, low byte first: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
     */
    public static byte[] intToByteArray(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /**
     * Two bytes, low byte first: 0x1234 gives {0x34, 0x12}.
     */
    public static byte[] shortToByteArray(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }
}
