/*
 * On ON_CREATE of whatever owner it observes, pushes a fixed title, back-button flag and
 * connect-visibility flag into the ToolbarViewModel scoped to the given activity. The values are
 * captured at construction and written again on each ON_CREATE.
 */
package com.lr.stethoscope.Lifecycle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;

import com.lr.stethoscope.viewModel.ToolbarViewModel;

public class FragmentLifecycle implements LifecycleObserver {
    FragmentActivity mActivity;
    String title;
    boolean backEnable;
    boolean connectVisibility;


    public FragmentLifecycle(FragmentActivity mActivity, String title, boolean backEnable, boolean connectVisibility) {
        this.mActivity = mActivity;
        this.title = title;
        this.backEnable = backEnable;
        this.connectVisibility = connectVisibility;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Scoped to the activity rather than a fragment, so this writes into the same model that
        // an activity-level toolbar binding reads when both use the same activity.
        ToolbarViewModel toolbarViewModel = new ViewModelProvider(mActivity).get(ToolbarViewModel.class);
        toolbarViewModel.set_titleLiveData(title);
        toolbarViewModel.set_backEnableLiveData(backEnable);
        toolbarViewModel.set_connectVisibility(connectVisibility);
    }
}
