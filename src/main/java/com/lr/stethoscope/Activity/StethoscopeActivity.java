/*
 * Hosts the main screen, made of a navigation drawer, a toolbar and a NavHostFragment whose
 * destinations are switched from the drawer menu and the header button. onCreate relies on
 * BaseActivity having inflated the binding and built the view-model provider, then wires the
 * drawer toggle, the header data binding and the listeners. onStart makes the toolbar's
 * back-enable LiveData swap the drawer icon for a back arrow and lock the drawer. Back presses,
 * toolbar navigation clicks and rotation all go through the shared NavController, DrawerLayout and
 * view models.
 */
package com.lr.stethoscope.Activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;
import com.lr.stethoscope.Lifecycle.ActivityLifecycle;
import com.lr.stethoscope.R;
import com.lr.stethoscope.databinding.ActivityStethoscopeBinding;
import com.lr.stethoscope.databinding.NavHeaderBinding;
import com.lr.stethoscope.model.Record;
import com.lr.stethoscope.viewModel.DeviceViewModel;
import com.lr.stethoscope.viewModel.RecordViewModel;
import com.lr.stethoscope.viewModel.SettingViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class StethoscopeActivity extends Hilt_StethoscopeActivity
    implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    private NavController navController;
    private DeviceViewModel deviceViewModel;
    private RecordViewModel recordViewModel;
    private SettingViewModel settingViewModel;

    /**
     * Built in onCreate and toggled by the onStart observer, so both need it as a field.
     */
    private ActionBarDrawerToggle actionBarDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The fragment lives in the content view set by super.onCreate, so that call must run
        // first.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.stethoscope_nav_host_fragment);
        navController = navHostFragment.getNavController();

        getLifecycle().addObserver(new ActivityLifecycle(this, binding.toolbarLayout));
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        settingViewModel = viewModelProvider.get(SettingViewModel.class);
        recordViewModel = viewModelProvider.get(RecordViewModel.class);
        deviceViewModel = viewModelProvider.get(DeviceViewModel.class);

        //辅助类，添加到DrawerLayout实现DrawerLayout的开关事件(滑动、点击等)
        actionBarDrawerToggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.toolbarLayout.toolbar, R.string.disclaimer, R.string.disclaimer
        );
        // The toggle above uses R.string.disclaimer for both the open and close descriptions;
        // syncState runs before the custom ic_icon_menu is set below, so that icon is the one
        // shown.
        actionBarDrawerToggle.syncState();

        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_icon_menu);
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle);

        // While the drawer indicator is disabled (back mode, set in onStart), toolbar navigation
        // clicks reach onClick, which treats them as a back press.
        actionBarDrawerToggle.setToolbarNavigationClickListener(this);

        // Header view 0 is the drawer header; its binding shows settingViewModel's data, and the
        // lifecycle owner lets that LiveData refresh the views.
        NavHeaderBinding navHeaderBinding = NavHeaderBinding.bind(binding.navigationView.getHeaderView(0));

        settingViewModel.getDeviceName();
        // Fills deviceViewModel.devices, which onClick reads when the header button is pressed.
        deviceViewModel.getDevices();
        navHeaderBinding.setLifecycleOwner(this);
        navHeaderBinding.setViewModel(settingViewModel);
        navHeaderBinding.btnNext.setOnClickListener(this);

        binding.navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    protected void onStart(){
        super.onStart();
        if (!binding.toolbarLayout.getViewModel().backEnableLiveData.hasActiveObservers()){
            // true switches to back mode: the hamburger indicator is disabled, a back arrow shows
            // and the drawer is locked closed; false restores the menu icon and unlocks the
            // drawer.
            binding.toolbarLayout.getViewModel().backEnableLiveData.observe(this, backEnable -> {
                actionBarDrawerToggle.setDrawerIndicatorEnabled(!backEnable);
                getSupportActionBar().setDisplayHomeAsUpEnabled(backEnable);
                binding.toolbarLayout.toolbar.setNavigationIcon(backEnable ? R.drawable.ic_icon_arrow_back : R.drawable.ic_icon_menu);
                binding.drawerLayout.setDrawerLockMode(backEnable ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
            });
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    //重写方法响应用户事件
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next){//响应侧滑栏头部按钮的点击事件

            // devices must already hold a list here; an empty list opens PairingFragment and
            // leaves the drawer as it is, otherwise the current screen is popped before the
            // selection screen is shown.
            if (deviceViewModel.devices.getValue().size() == 0){
                navController.navigate(R.id.PairingFragment);
            }else{
                navController.popBackStack();
                navController.navigate(R.id.StethoscopeSelectFragment);
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }

        }else{//其余为点击Toolbar导航按钮，按返回键处理
            // Any other view is the toolbar navigation button, routed here by
            // setToolbarNavigationClickListener.
            onBackPressed();
        }

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Each item pops the current destination before navigating, so drawer switches replace the
        // top screen instead of stacking. It then closes the drawer and returns true to mark the
        // item selected, while unknown ids return false.
        switch (id){
            case R.id.stethoscope:
                navController.popBackStack();
                navController.navigate(R.id.StethoscopeDeviceFragment);
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                return true;

            case R.id.heart_sound:
                // Leaving an active recording swaps in a fresh Record, and both flags are cleared
                // so the receive screen starts idle.
                if (recordViewModel.isRecord()){
                    recordViewModel.set_theRecord(new Record());
                }
                recordViewModel.setIsRecord(false);
                recordViewModel.set_hasAudio(false);
                navController.popBackStack();
                navController.navigate(R.id.StethoscopeReceiveFragment);
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                return true;

            case R.id.record:
                navController.popBackStack();
                navController.navigate(R.id.RecordFragment);
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                return true;

            case R.id.about:
                navController.popBackStack();
                navController.navigate(R.id.AboutFragment);
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                return true;

            default:
                return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Names are matched with contains, so "DeviceFragment" covers StethoscopeDeviceFragment
        // and "SelectFragment" covers StethoscopeSelectFragment.
        String currentLabel = navController.getCurrentDestination().getDisplayName();
        // An open drawer is closed first. && binds tighter than ||, so ReceiveFragment finishes
        // the activity only when not recording; the other listed screens end it, and any remaining
        // screen, such as PairingFragment, navigates up.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)){
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }else if (currentLabel.contains("RecordFragment")
            || currentLabel.contains("AboutFragment")
            || currentLabel.contains("ReceiveFragment") && !recordViewModel.isRecord() //未在记录时点击回退按钮
            || currentLabel.contains("SelectFragment")
            || currentLabel.contains("DeviceFragment")){
            finish();
        }else{
            navController.navigateUp();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // Landscape hides the system bars in immersive mode, records the state in
        // settingViewModel, locks the drawer and hides the action bar; portrait reverses each
        // step, and any other orientation value changes nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            // 横屏时全屏显示，并锁定侧滑栏
            settingViewModel.setIsLandscape(true);
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            getSupportActionBar().hide();
        }else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 竖屏时恢复显示，并解锁侧滑栏
            settingViewModel.setIsLandscape(false);
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            getSupportActionBar().show();
        }
    }
}
