/*
 * Holds stored settings for the UI as LiveData: a wizard-completed flag, a disclaimer flag, a MAC
 * address and a device name, plus an in-memory landscape flag. Each getX method subscribes to the
 * matching SettingRepository stream and posts emitted values, so observers see nothing until it is
 * called. Each setX method writes through the repository, reads the stored value back from the
 * returned Preferences, posts it and copies it into MyApplication (the two flags only when true).
 */
package com.lr.stethoscope.viewModel;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lr.stethoscope.MyApplication;
import com.lr.stethoscope.Repository.SettingRepository;
import com.lr.stethoscope.common.Constant;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class SettingViewModel extends AndroidViewModel {
    private SettingRepository settingRepository;
    /**
     * Each setting pairs a private mutable LiveData with a public read-only view of the same
     * object, so only this class changes the value.
     */
    private MutableLiveData<Boolean> _wizardDone = new MutableLiveData<>();
    public LiveData<Boolean> wizardDone = _wizardDone;
    private MutableLiveData<Boolean> _disclaimer = new MutableLiveData<>();
    public LiveData<Boolean> disclaimer = _disclaimer;

    private MutableLiveData<String> _macAddress = new MutableLiveData<>();
    private MutableLiveData<String> _deviceName = new MutableLiveData<>();

    public LiveData<String> macAddress = _macAddress;
    public LiveData<String> deviceName = _deviceName;

    /**
     * Unlike the other fields this starts at false, and it lives only in memory; it never goes
     * through the repository.
     */
    private MutableLiveData<Boolean> _isLandscape = new MutableLiveData<>(false);
    public LiveData<Boolean> isLandscape = _isLandscape;

    private MyApplication myApplication;

    /**
     * Hilt injects the application, which also goes to AndroidViewModel, and the repository.
     */
    @Inject
    public SettingViewModel(MyApplication myApplication, SettingRepository settingRepository) {
        super(myApplication);
        this.settingRepository = settingRepository;
        this.myApplication = myApplication;


    }

    public void getWizardDone() {
        // observeOn(Schedulers.io()) runs the subscriber on an IO thread, so every callback in
        // this class uses postValue: setValue may only be called on the main thread.
        settingRepository.getWizardDone()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> _wizardDone.postValue(x));
    }

    public void setWizardDone() {
        // The key is built from the same Constant name the stored value lives under; a different
        // name or type would read back null.
        Preferences.Key<Boolean> wizardDoneKey = PreferencesKeys.booleanKey(Constant.ds_wizardDone);
        settingRepository.setWizardDone()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // The posted value is what the Preferences snapshot holds after the write, so
                    // the LiveData shows what was actually stored.
                    _wizardDone.postValue(x.get(wizardDoneKey));
                    // A stored false still updates the LiveData but never resets the application
                    // flag.
                    if(x.get(wizardDoneKey)) {
                        myApplication.setWizardDone(true);
                    }
                });
    }

    public void getDisclaimer() {
        settingRepository.getDisclaimer()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> _disclaimer.postValue(x));
    }

    public void setDisclaimer() {
        Preferences.Key<Boolean> disclaimerKey = PreferencesKeys.booleanKey(Constant.ds_disclaimer);
        settingRepository.setDisclaimer()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    _disclaimer.postValue(x.get(disclaimerKey));
                    if(x.get(disclaimerKey)) {
                        myApplication.setDisclaimer(true);
                    }
                });
    }

    public void getMacAddress() {
        settingRepository.getMacAddress()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> _macAddress.postValue(x));
    }

    /**
     * The argument is not posted directly; the value read back under Constant.ds_mac_address goes
     * to both the LiveData and MyApplication.
     */
    public void setMacAddress(String address) {
        Preferences.Key<String> macAddressKey = PreferencesKeys.stringKey(Constant.ds_mac_address);
        settingRepository.setMacAddress(address)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                            _macAddress.postValue(x.get(macAddressKey));
                            // Unlike the flags, strings are copied into MyApplication
                            // unconditionally.
                            myApplication.setMacAddress(x.get(macAddressKey));
                        }
                );
    }

    public void getDeviceName() {
        settingRepository.getDeviceName()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> _deviceName.postValue(x));
    }

    public void setDeviceName(String name) {
        Preferences.Key<String> deviceNameKey = PreferencesKeys.stringKey(Constant.ds_device_name);
        settingRepository.setDeviceName(name)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                            _deviceName.postValue(x.get(deviceNameKey));
                            myApplication.setDeviceName(x.get(deviceNameKey));
                        }
                );
    }

    /**
     * postValue lets this run on any thread; if several calls land before the main thread runs,
     * observers see only the last.
     */
    public void setIsLandscape(boolean isLandscape) {
        _isLandscape.postValue(isLandscape);
    }
}
