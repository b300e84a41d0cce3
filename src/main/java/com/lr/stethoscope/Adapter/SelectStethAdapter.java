/*
 * Lists known stethoscope devices, marks the selected one with a check icon, and switches the
 * selection on tap. The selected MAC address is kept in selectAddress. A tap saves the device's
 * name and address in SettingViewModel, asks DeviceViewModel to connect to it, and updates
 * selectAddress. It then redraws every row so the check moves to the tapped device.
 */
package com.lr.stethoscope.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lr.stethoscope.MyApplication;
import com.lr.stethoscope.databinding.ListItemDeviceBinding;
import com.lr.stethoscope.model.Device;
import com.lr.stethoscope.viewModel.DeviceViewModel;
import com.lr.stethoscope.viewModel.SettingViewModel;

import java.util.List;

public class SelectStethAdapter extends RecyclerView.Adapter<SelectStethAdapter.ViewHolder> {

    MyApplication myApplication = new MyApplication();
    /**
     * Field initializers run in declaration order, so myApplication exists before this reads the
     * starting address from it.
     */
    private String selectAddress = myApplication.getMacAddress();
    private List<Device> devices;
    private DeviceViewModel deviceViewModel;
    private SettingViewModel settingViewModel;
    private FragmentActivity mActivity;

    public SelectStethAdapter(FragmentActivity mActivity, List<Device> devices) {
        this.mActivity = mActivity;
        this.devices = devices;
        this.deviceViewModel = new ViewModelProvider(mActivity).get(DeviceViewModel.class);
        this.settingViewModel = new ViewModelProvider(mActivity).get(SettingViewModel.class);
    }

    @NonNull
    @Override
    public SelectStethAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectStethAdapter.ViewHolder(ListItemDeviceBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectStethAdapter.ViewHolder viewHolder, int i) {
        // Compares on the device's address, which must not be null; a null selectAddress leaves
        // every check hidden.
        if(devices.get(i).getMacAddress().equals(selectAddress)) viewHolder.binding.imgCheck.setVisibility(View.VISIBLE);
        else viewHolder.binding.imgCheck.setVisibility(View.GONE);
        viewHolder.binding.layout.setOnClickListener(v->{
            settingViewModel.setDeviceName(devices.get(i).getName());
            settingViewModel.setMacAddress(devices.get(i).getMacAddress());
            deviceViewModel.connectDevice(devices.get(i).getMacAddress());
            selectAddress = devices.get(i).getMacAddress();
            // A full refresh is needed because the previously checked row, wherever it is, must
            // lose its check too.
            notifyDataSetChanged();
        });
        viewHolder.binding.tvDevice.setText(devices.get(i).getName());
        // This list never shows the row's next button.
        viewHolder.binding.btnNext.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return (devices != null) ? devices.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ListItemDeviceBinding binding;
        public ViewHolder(@NonNull ListItemDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
