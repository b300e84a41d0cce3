/*
 * Decides where the app opens: once BaseActivity has created the view-model provider, it schedules
 * SettingViewModel to load the device name, MAC address, disclaimer flag and wizard flag after
 * 1000 ms. It copies each emitted value into the injected MyApplication, and the wizardDone
 * observer starts the next activity and finishes this one.
 */
package com.lr.stethoscope.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.lr.stethoscope.MyApplication;
import com.lr.stethoscope.viewModel.SettingViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class SplashActivity extends Hilt_SplashActivity{

    /**
     * Package-private so SplashActivity_MembersInjector can assign it directly before onCreate
     * uses it.
     */
    @Inject
    MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Needs super.onCreate to run first, since BaseActivity creates viewModelProvider there.
        SettingViewModel settingViewModel = viewModelProvider.get(SettingViewModel.class);

        new Handler().postDelayed(() -> {
            settingViewModel.getDeviceName();
            settingViewModel.getMacAddress();
            settingViewModel.getDisclaimer();
            settingViewModel.getWizardDone();

        }, 1000);

        //用户自定义的设备名称
        settingViewModel.deviceName.observe(this, deviceName ->{
            myApplication.setDeviceName(deviceName);
        });

        //设备（手机）地址mac地址（android端）
        settingViewModel.macAddress.observe(this, macAddress -> {
            myApplication.setMacAddress(macAddress);
        });

        settingViewModel.disclaimer.observe(this, disclaimer -> {
            // A false value leaves MyApplication's flag as it was.
            if (disclaimer){
                //用户已阅读免责声明
                myApplication.setDisclaimer(true);
            }
        });

        settingViewModel.wizardDone.observe(this, wizardDone -> {

            if (wizardDone) {
                Intent intent = new Intent(this, StethoscopeActivity.class);
                startActivity(intent);
                myApplication.setWizardDone(true);
            } else {
                //尚未完成引导设置
                Intent intent = new Intent(this, WizardActivity.class);
                startActivity(intent);
            }
            // Either branch finishes, so the splash screen is not left on the back stack.
            finish();
        });

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

}
