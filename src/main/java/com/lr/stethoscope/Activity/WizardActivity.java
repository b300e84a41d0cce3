/*
 * Shows the setup wizard screen; onCreate depends on the binding that BaseActivity inflated and
 * attaches an ActivityLifecycle observer tied to its toolbar layout.
 */
package com.lr.stethoscope.Activity;

import android.os.Bundle;

import com.lr.stethoscope.Lifecycle.ActivityLifecycle;
import com.lr.stethoscope.databinding.ActivityWizardBinding;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class WizardActivity extends Hilt_WizardActivity{

    private static final int PERMISSION_REQUEST_FINE_LOCATION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        getLifecycle().addObserver(new ActivityLifecycle(this, binding.toolbarLayout));
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

}
