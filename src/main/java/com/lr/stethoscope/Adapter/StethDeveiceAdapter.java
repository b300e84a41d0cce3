/*
 * Shows each device by name. On a tap, it stores that device in the activity-scoped
 * DeviceViewModel and navigates from the device list to the information screen. The list given to
 * the constructor is kept as is and may be null, in which case no rows appear.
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
import com.lr.stethoscope.databinding.ListItemDeviceBinding;
import com.lr.stethoscope.model.Device;
import com.lr.stethoscope.viewModel.DeviceViewModel;

import java.util.List;

public class StethDeveiceAdapter extends RecyclerView.Adapter<StethDeveiceAdapter.ViewHolder> {

    private List<Device> devices;
    private DeviceViewModel deviceViewModel;
    private Fragment mFragment;
    private FragmentActivity mActivity;

    public StethDeveiceAdapter(Fragment mFragment, FragmentActivity mActivity, List<Device> devices) {
        this.mFragment = mFragment;
        this.mActivity = mActivity;
        this.devices = devices;
        this.deviceViewModel = new ViewModelProvider(mActivity).get(DeviceViewModel.class);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(ListItemDeviceBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Uses the index from bind time; this adapter only reads the list and never changes it.
        viewHolder.binding.layout.setOnClickListener(v->{
            // setDevice runs before navigate, so the device is already in the shared view model
            // when navigation starts.
            deviceViewModel.setDevice(devices.get(i));
            NavHostFragment.findNavController(mFragment)
                    .navigate(R.id.action_stethoscopeDeviceFragment_to_informationFragment);
        });
        // Only the device name is filled in; the row's other views stay as the layout inflates
        // them, since this adapter never changes them.
        viewHolder.binding.tvDevice.setText(devices.get(i).getName());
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
