/*
 * Hilt-enabled Application class holding app-wide state: wizard and disclaimer flags, a device MAC
 * address and a device name. The fields are static, so every instance's getters and setters share
 * the same values.
 */
package com.lr.stethoscope;

import dagger.hilt.android.HiltAndroidApp;

import javax.inject.Inject;

@HiltAndroidApp
public class MyApplication extends Hilt_MyApplication {

    private static boolean wizardDone;
    private static boolean disclaimer;
    private static String macAddress;
    private static String deviceName;

    @Inject
    public MyApplication() {
        super();
    }

    public boolean isWizardDone() {
        return wizardDone;
    }

    public void setWizardDone(boolean wizardDone) {
        MyApplication.wizardDone = wizardDone;
    }

    public boolean isDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(boolean disclaimer) {
        MyApplication.disclaimer = disclaimer;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        MyApplication.macAddress = macAddress;
    }

    public String getDeviceName() {
        // A null or empty name reads as "No device", for example before any setDeviceName call.
        // getMacAddress has no such fallback and can return null.
        if (MyApplication.deviceName == null || MyApplication.deviceName.isEmpty()) {
            return "No device";
        }
        return MyApplication.deviceName;
    }

    public void setDeviceName(String deviceName) {
        MyApplication.deviceName = deviceName;
    }
}
