/*
 * Reads and writes four settings in a Preferences DataStore: two boolean flags and two strings,
 * each under a key named by a Constant entry. Getters map the store's data Flowable to one value,
 * which emits again whenever the stored preferences change, and fall back to false or an empty
 * string when the key has never been written. Setters copy the current preferences, set one key,
 * and hand the copy back through updateDataAsync, returning a Single of the updated preferences.
 */
package com.lr.stethoscope.Repository;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.rxjava3.RxDataStore;

import com.lr.stethoscope.common.Constant;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingRepository {


    //AsyncUpdater 更新数据
    RxDataStore<Preferences> dataStore;
   //给数据赋值什么类型。key就是什么类型。booleanKey， stringKey等
    Preferences.Key<Boolean> wizardDone = PreferencesKeys.booleanKey(Constant.ds_wizardDone);
    /**
     * Key names come from Constant; changing one leaves data stored under the old name unread, and
     * the getters then return their defaults.
     */
    Preferences.Key<Boolean> disclaimer = PreferencesKeys.booleanKey(Constant.ds_disclaimer);
    Preferences.Key<String> macAddress = PreferencesKeys.stringKey(Constant.ds_mac_address);
    Preferences.Key<String> deviceName = PreferencesKeys.stringKey(Constant.ds_device_name);

    @Inject
    public SettingRepository(RxDataStore<Preferences> dataStore) {
        this.dataStore = dataStore;
    }

    public Flowable<Boolean> getWizardDone() {
        return dataStore.data().map(preferences -> {
            // get() yields null for an unwritten key, and RxJava's map does not accept a null
            // result, so the contains() check supplies false instead.
            if (preferences.contains(wizardDone)) {
                return preferences.get(wizardDone);
            } else {
                return false;
            }
        });

    }

    public Single<Preferences> setWizardDone() {
        return dataStore.updateDataAsync(preferences -> {
            MutablePreferences mutablePreferences = preferences.toMutablePreferences();
            // Only ever writes true; nothing in this class sets the flag back to false.
            mutablePreferences.set(wizardDone, true);
            return Single.just(mutablePreferences);
        });
    }

    // Others Booleans
    public Flowable<Boolean> getDisclaimer() {
        return dataStore.data().map(preferences -> {
                    if (preferences.contains(disclaimer)) {
                        return preferences.get(disclaimer);
                    } else {
                        return false;
                    }
                }
        );
    }

    public Single<Preferences> setDisclaimer() {
        return dataStore.updateDataAsync(preferences -> {
            MutablePreferences mutablePreferences = preferences.toMutablePreferences();
            mutablePreferences.set(disclaimer, true);
            return Single.just(mutablePreferences);
        });
    }

    // Those are strings
    public Flowable<String> getMacAddress() {
        return dataStore.data().map(preferences -> {
                    if (preferences.contains(macAddress)) {
                        return preferences.get(macAddress);
                    } else {
                        return "";
                    }
                }
        );
    }

    /**
     * Stores the address exactly as given, with no format check.
     */
    public Single<Preferences> setMacAddress(String address) {
        return dataStore.updateDataAsync(preferences -> {
            MutablePreferences mutablePreferences = preferences.toMutablePreferences();
            mutablePreferences.set(macAddress, address);
            return Single.just(mutablePreferences);
        });
    }

    public Flowable<String> getDeviceName() {
        return dataStore.data().map(preferences -> {
                    if (preferences.contains(deviceName)) {
                        return preferences.get(deviceName);
                    } else {
                        return "";
                    }
                }
        );
    }

    /**
     * Overwrites any earlier name; the returned Single carries the whole updated Preferences, not
     * just the name.
     */
    public Single<Preferences> setDeviceName(String name) {
        return dataStore.updateDataAsync(preferences -> {
            MutablePreferences mutablePreferences = preferences.toMutablePreferences();
            mutablePreferences.set(deviceName, name);
            return Single.just(mutablePreferences);
        });
    }

}
