/*
 * Holds app-wide constants: a permission request code, DataStore file and key names, command bytes
 * each paired with a data-length byte, enumerated chestpiece and location codes, and a pair of
 * filter bounds.
 */
package com.lr.stethoscope.common;

public class Constant {

    //location
    public static final int PERMISSION_REQUEST_FINE_LOCATION = 1;

    //dataStore
    public static final String ds_name = "dataStore";
    /**
     * Key names read by SettingRepository; renaming one orphans any value already stored under the
     * old name.
     */
    public static final String ds_wizardDone = "wizardDone";
    public static final String ds_disclaimer = "disclaimer";
    public static final String ds_mac_address = "macAddress";
    public static final String ds_device_name = "deviceName";

    //commands

    public final static byte GET_CURRENT_STATUS = 0x01;
    /**
     * Each command byte has a companion constant giving its data length: zero for
     * GET_CURRENT_STATUS and six for SET_DATE_TIME.
     */
    public final static byte GET_CURRENT_STATUS_COMMAND_DATA_LENGTH = 0x00;
    public final static byte SET_DATE_TIME = 0x04;
    public final static byte SET_DATE_TIME_COMMAND_DATA_LENGTH = 0x06;

    // Valid Values for Chestpiece
    public final static int CHESTPIECE_DIAPHRAGM = 0;
    public final static int CHESTPIECE_BELL = 1;

    // Valid Values for Location
    public final static int LOCATION_UNKNOWN = 0;
    /**
     * Location codes run contiguously from 0 (unknown) to 18 with no gaps, so any valid value lies
     * in 0..18.
     */
    public final static int LOCATION_ANTERIOR_LUNG_1 = 1;
    public final static int LOCATION_ANTERIOR_LUNG_2 = 2;
    public final static int LOCATION_ANTERIOR_LUNG_3 = 3;
    public final static int LOCATION_ANTERIOR_LUNG_4 = 4;
    public final static int LOCATION_ANTERIOR_LUNG_5 = 5;
    public final static int LOCATION_ANTERIOR_LUNG_6 = 6;
    public final static int LOCATION_POSTERIOR_LUNG_1 = 7;
    public final static int LOCATION_POSTERIOR_LUNG_2 = 8;
    public final static int LOCATION_POSTERIOR_LUNG_3 = 9;
    public final static int LOCATION_POSTERIOR_LUNG_4 = 10;
    public final static int LOCATION_POSTERIOR_LUNG_5 = 11;
    public final static int LOCATION_POSTERIOR_LUNG_6 = 12;
    public final static int LOCATION_POSTERIOR_LUNG_7 = 13;
    public final static int LOCATION_POSTERIOR_LUNG_8 = 14;
    public final static int LOCATION_AORTIC_AREA = 15;
    public final static int LOCATION_TRICUSPID_AREA = 16;
    public final static int LOCATION_PULMONIC_AREA = 17;
    public final static int LOCATION_MITRAL_AREA = 18;
    /**
     * Upper and lower filter bounds; filter_min (20) sits below filter_max (2000).
     */
    public final static int filter_max = 2000;
    public final static int filter_min = 20;
}
