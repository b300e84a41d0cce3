/*
 * Shows a saved device's details and lets the user remove or rename it. The remove button opens a
 * confirmation dialog that deletes the device and returns to the previous screen. The name text
 * and the next button open an edit dialog; saving it updates the device in DeviceViewModel, the
 * stored device name in SettingViewModel, and the database. Both view models are set in
 * onCreateView, before any click can be handled.
 */
package com.lr.stethoscope.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lr.stethoscope.Lifecycle.FragmentLifecycle;
import com.lr.stethoscope.MyApplication;
import com.lr.stethoscope.R;
import com.lr.stethoscope.databinding.DialogEdittextBinding;
import com.lr.stethoscope.viewModel.DeviceViewModel;
import com.lr.stethoscope.viewModel.SettingViewModel;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class InformationFragment extends Hilt_InformationFragment implements View.OnClickListener{
    /*
    * viewModels
    * */
    SettingViewModel settingViewModel;
    /**
     * Supplies the device being shown through getDevice(), whose value every dialog action reads
     * and mutates, so it must be non-null when a dialog button is pressed.
     */
    DeviceViewModel deviceViewModel;

    /**
     * Injected by Hilt before onCreateView runs; its stored MAC address decides whether removing a
     * device also clears the settings.
     */
    @Inject
    MyApplication myApplication;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);

        // set viewModel
        deviceViewModel = viewModelProvider.get(DeviceViewModel.class);
        settingViewModel = viewModelProvider.get(SettingViewModel.class);
        // The layout binds to deviceViewModel, and the lifecycle owner lets its LiveData
        // expressions refresh the views.
        binding.setViewModel(deviceViewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        //remove btn listener
        binding.btnRemove.setOnClickListener(this);
        // next btn listener
        binding.btnNext.setOnClickListener(this);
        // device name listener
        binding.tvDeviceName.setOnClickListener(this);
        getLifecycle().addObserver(new FragmentLifecycle(getActivity(),getString(R.string.information),true,false));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // the remove button then show confirm dialog
            case R.id.btn_remove:
                showDialog(null, getString(R.string.remove_device), null, getString(R.string.remove), (dialog, which) -> {
                    // remove device from DB
                    if (deviceViewModel.getDevice().getValue().getMacAddress().equals(myApplication.getMacAddress())){
                        // The saved MAC and name are blanked only when the removed device's MAC
                        // matches the application's stored one; removing any other device leaves
                        // them as they are.
                        settingViewModel.setMacAddress("");
                        settingViewModel.setDeviceName("");
                    }
                    deviceViewModel.deleteDevice(deviceViewModel.getDevice().getValue());
                    // go back
                    navController.navigateUp();
                }, getString(R.string.btn_cancel), (dialog, which) -> dialog.cancel(), false);
                break;
            // the device name or the next button then show the edit name dialog
            case R.id.tv_device_name:
            case R.id.btn_next:
                showEditNameDialog();
                break;
        }
    }

    private void showEditNameDialog(){
        // This local binding shadows the fragment's binding field, so every reference inside this
        // method and its lambdas addresses the dialog's views.
        DialogEdittextBinding binding = DialogEdittextBinding.inflate(LayoutInflater.from(getContext()));
        // set title
        binding.tvTitle.setText(getText(R.string.name));
        // cancel btn
        binding.btnNegative.setText(getString(R.string.btn_cancel));
        // edit name text listener
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current character count over 20; for example, typing Steth
                // gives 5/20.
                binding.tvLength.setText(String.valueOf(s.toString().length()) + "/20");
            }
        });
        binding.btnNegative.setOnClickListener(view -> cancelDialog());
        binding.btnPositive.setText(getString(R.string.save));
        binding.etName.setText(deviceViewModel.getDevice().getValue().getName());
        binding.tvLength.setText(String.valueOf(binding.etName.getText().toString().length()) + "/20");
        binding.btnPositive.setOnClickListener(view -> {
            // The name is trimmed and written into the existing device object, then setDevice
            // re-publishes that object, the settings get the same name, and insertDevice saves it
            // before the dialog closes.
            deviceViewModel.getDevice().getValue().setName(binding.etName.getText().toString().trim());
            deviceViewModel.setDevice(deviceViewModel.getDevice().getValue());
            settingViewModel.setDeviceName(deviceViewModel.getDevice().getValue().getName());
            deviceViewModel.insertDevice(deviceViewModel.getDevice().getValue());
            cancelDialog();
        });
        showDialog(binding, false);
    }
}
