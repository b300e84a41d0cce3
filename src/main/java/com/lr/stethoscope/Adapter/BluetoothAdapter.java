/*
 * Lists scanned Bluetooth devices and turns a tap on one into the pairing result. The list comes
 * in through addItem. A tap records the device in DeviceViewModel, stops scanning, saves the
 * device, and writes its name and MAC address into SettingViewModel. It then navigates from the
 * pairing screen to the paired screen. Both view models are scoped to the activity, so the
 * activity's other screens share these instances.
 */
package com.lr.stethoscope.Adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lr.stethoscope.R;
import com.lr.stethoscope.databinding.ListItemBluetoothBinding;
import com.lr.stethoscope.model.Device;
import com.lr.stethoscope.viewModel.DeviceViewModel;
import com.lr.stethoscope.viewModel.SettingViewModel;

import java.util.List;

public class BluetoothAdapter extends RecyclerView.Adapter<BluetoothAdapter.ViewHolder>{

    private List<Device> bluetoothDevices;
    private Fragment mFragment;
    private FragmentActivity mActivity;
    private DeviceViewModel deviceViewModel;
    private SettingViewModel settingViewModel;

    public BluetoothAdapter(Fragment mFragment, FragmentActivity mActivity) {
        this.mFragment = mFragment;
        this.mActivity = mActivity;
        this.deviceViewModel = new ViewModelProvider(mActivity).get(DeviceViewModel.class);
        this.settingViewModel = new ViewModelProvider(mActivity).get(SettingViewModel.class);
    }

    @NonNull
    @Override
    public BluetoothAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BluetoothAdapter.ViewHolder(ListItemBluetoothBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BluetoothAdapter.ViewHolder viewHolder, int position) {
        viewHolder.binding.setData(bluetoothDevices.get(position));
        viewHolder.binding.layout.setOnClickListener(v->{
            deviceViewModel.setDevice(bluetoothDevices.get(position));
            deviceViewModel.stopScanDevices();
            // Reads the device back from the view model rather than from the list, so it relies on
            // setDevice having stored it by this point; the two setting calls below do the same.
            deviceViewModel.insertDevice(deviceViewModel.getDevice().getValue());
            settingViewModel.setWizardDone();
            settingViewModel.setMacAddress(deviceViewModel.getDevice().getValue().getMacAddress());
            settingViewModel.setDeviceName(deviceViewModel.getDevice().getValue().getName());
            NavHostFragment.findNavController(mFragment)
                    .navigate(R.id.action_PairingFragment_to_PairedFragment);
        });
    }

    @Override
    public int getItemCount() {
        // Before addItem the list is null, and the RecyclerView shows zero rows.
        return (bluetoothDevices != null) ? bluetoothDevices.size() : 0;
    }

    /**
     * Keeps the given list object itself, so later changes the caller makes to it show up after
     * the next notify.
     */
    public void addItem(List<Device> bluetoothDevices) {
        this.bluetoothDevices = bluetoothDevices;
        this.notifyDataSetChanged();
    }
    /**
     * Clears the caller's list as well, since it is the same object; before addItem there is no
     * list to clear.
     */
    public void clearData(){
        if (bluetoothDevices != null) bluetoothDevices.clear();
        this.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ListItemBluetoothBinding binding;
        private ViewHolder(@NonNull ListItemBluetoothBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
