/*
 * Holds toolbar state as LiveData: the title, whether back navigation is enabled, whether a
 * connection control is visible and whether a connection is active. Each value sits in a private
 * mutable LiveData behind a public read-only view.
 */
package com.lr.stethoscope.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class ToolbarViewModel extends AndroidViewModel {
    private MutableLiveData<String> _titleLiveData = new MutableLiveData<>();
    public LiveData<String> titleLiveData = _titleLiveData;
    private MutableLiveData<Boolean> _backEnableLiveData = new MutableLiveData<>();
    public LiveData<Boolean> backEnableLiveData = _backEnableLiveData;
    private MutableLiveData<Boolean> _connectVisibility = new MutableLiveData<>();
    public LiveData<Boolean> connectVisibility = _connectVisibility;
    private MutableLiveData<Boolean> _isConnect = new MutableLiveData<>();
    public LiveData<Boolean> isConnect = _isConnect;

    public ToolbarViewModel(Application application) {
        super(application);
    }

    /**
     * Uses setValue, so it must be called on the main thread and observers get the title at once.
     */
    public void set_titleLiveData(String title) {
        this._titleLiveData.setValue(title);
    }

    public void set_backEnableLiveData(boolean backEnable) {
        this._backEnableLiveData.setValue(backEnable);
    }

    /**
     * Uses postValue, so it may be called from a background thread; the change reaches observers
     * later on the main thread, and only the last of several quick posts is kept.
     */
    public void set_connectVisibility(boolean connectVisibility) {
        this._connectVisibility.postValue(connectVisibility);
    }

    public void set_isConnect(boolean _isConnect) {
        this._isConnect.postValue(_isConnect);
    }
}
