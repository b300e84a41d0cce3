/*
 * Observes an activity's lifecycle and, on creation, connects the activity's toolbar binding to a
 * ToolbarViewModel taken from that activity's ViewModelProvider.
 */
package com.lr.stethoscope.Lifecycle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;

import com.lr.stethoscope.databinding.ToolbarBinding;
import com.lr.stethoscope.viewModel.ToolbarViewModel;

public class ActivityLifecycle implements LifecycleObserver {
    AppCompatActivity mActivity;

    ToolbarBinding toolbarBinding;

    public ActivityLifecycle(AppCompatActivity activity, ToolbarBinding toolbarBinding) {
        mActivity = activity;
        this.toolbarBinding = toolbarBinding;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

        // The lifecycle owner must be set for LiveData-backed binding expressions to update the
        // toolbar views.
        toolbarBinding.setLifecycleOwner(mActivity);
        // A ViewModelProvider keyed on the activity returns the same instance on each call for
        // that activity.
        toolbarBinding.setViewModel(new ViewModelProvider(mActivity).get(ToolbarViewModel.class));
    }
}
