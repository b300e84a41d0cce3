/*
 * Confirms a finished pairing: the screen binds to DeviceViewModel, and pressing OK moves on to
 * the stethoscope screen, stores the current device and passes its name to SettingViewModel. How
 * it moves on depends on the host activity: inside the wizard it starts StethoscopeActivity and
 * finishes the wizard, otherwise it navigates inside the current graph.
 */
package com.lr.stethoscope.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lr.stethoscope.Activity.StethoscopeActivity;
import com.lr.stethoscope.Activity.WizardActivity;
import com.lr.stethoscope.Lifecycle.FragmentLifecycle;
import com.lr.stethoscope.MyApplication;
import com.lr.stethoscope.R;
import com.lr.stethoscope.viewModel.DeviceViewModel;
import com.lr.stethoscope.viewModel.SettingViewModel;

import javax.inject.Inject;

public class PairedFragment extends Hilt_PairedFragment implements View.OnClickListener {

    @Inject MyApplication myApplication;

    private DeviceViewModel deviceViewModel;
    private SettingViewModel settingViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The wizard-done flag is read once here, when the view is created, so this observer never
        // sees a later change to it.
        getViewLifecycleOwner().getLifecycle().addObserver(new FragmentLifecycle(getActivity(), getString(R.string.stethoscope_paired), myApplication.isWizardDone(), false));
        // Both view models must be fetched before the click listener is set, because onClick
        // dereferences them.
        deviceViewModel = viewModelProvider.get(DeviceViewModel.class);
        settingViewModel = viewModelProvider.get(SettingViewModel.class);

        binding.setViewModel(deviceViewModel);
        binding.btnOk.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_ok){
            // Finishing the wizard activity removes it from the back stack, so back does not
            // return to pairing.
            if (getActivity() instanceof WizardActivity) {
                startActivity(new Intent(getActivity(), StethoscopeActivity.class));
                getActivity().finish();
            } else {
                navController.navigate(R.id.action_PairedFragment_to_StethoscopeDeviceFragment);
            }
            // The device LiveData must hold a value when OK is pressed, since both the insert and
            // the name lookup read it directly.
            deviceViewModel.insertDevice(deviceViewModel.getDevice().getValue());
            settingViewModel.setDeviceName(deviceViewModel.getDevice().getValue().getName());
        }
    }
}
