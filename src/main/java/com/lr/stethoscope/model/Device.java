/*
 * A paired stethoscope as Room stores it: its name, its MAC address (the key) and its firmware
 * version. Getters and setters read and write the fields with no checks.
 */
package com.lr.stethoscope.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Device {
    private String name;
    @PrimaryKey
    @NonNull
    private String macAddress = "";
    private String firmwareVersion;

    public Device() {
    }

    public Device(String name, @NonNull String macAddress) {
        this.name = name;
        this.macAddress = macAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @NonNull
    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(@NonNull String macAddress) {
        this.macAddress = macAddress;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
}
