/*
 * Holds one reply from the device as plain fields: a command code, a data length, a device id, a
 * MAC address as text, a time and a file name. The constructor sets all six at once. Each getter
 * and setter reads or writes its field with no checks, and toString joins the fields in
 * declaration order for logging.
 */
package com.lr.stethoscope.model;

/*
* 設備回包的封包格式
* */
public class ReplyPacket {
    /*
    * replayCode: 指令
    * */
    private byte replayCode;
    /**
     * A Java byte is signed, so a length above 127 read from the device comes back negative here.
     */
    private byte dataLength;
    private byte deviceID;
    private String macAddress;
    private int time;
    private String fileName;

    public ReplyPacket(byte replayCode, byte dataLength, byte deviceID, String macAddress, int time, String fileName) {
        this.replayCode = replayCode;
        this.dataLength = dataLength;
        this.deviceID = deviceID;
        this.macAddress = macAddress;
        this.time = time;
        this.fileName = fileName;
    }

    public byte getReplayCode() {
        return replayCode;
    }

    public void setReplayCode(byte replayCode) {
        this.replayCode = replayCode;
    }

    public byte getDataLength() {
        return dataLength;
    }

    public void setDataLength(byte dataLength) {
        this.dataLength = dataLength;
    }

    public byte getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(byte deviceID) {
        this.deviceID = deviceID;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        // The text starts with "ReplyPacket{" and names each field followed by a colon and its
        // value, including "null" for missing strings.
        return "ReplyPacket{"+
                "replayCode:"+replayCode+
                ",dataLength:"+dataLength+
                ",deviceID:"+deviceID+
                ",macAddress:"+macAddress+
                ",time:"+time+
                ",fileName:"+fileName;
    }
}
