/*
 * Lists stethoscope devices from DeviceViewModel in a divided RecyclerView and offers a menu item
 * that navigates to pairing. onCreateView asks the view model for devices, then observes its
 * devices LiveData on the view lifecycle and replaces the adapter with a new StethDeveiceAdapter
 * on every emission. The injected itemDecoration must already be set when onCreateView runs,
 * because the divider drawable is applied to it there.
 */
package com.lr.stethoscope.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lr.stethoscope.Adapter.StethDeveiceAdapter;
import com.lr.stethoscope.Lifecycle.FragmentLifecycle;
import com.lr.stethoscope.R;
import com.lr.stethoscope.databinding.FragmentStethoscopeDeviceBinding;
import com.lr.stethoscope.viewModel.DeviceViewModel;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class StethoscopeDeviceFragment extends Hilt_StethoscopeDeviceFragment{
    private DeviceViewModel deviceViewModel;
    @Inject
    DividerItemDecoration itemDecoration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the add item appears.
        setHasOptionsMenu(true);
        getViewLifecycleOwner().getLifecycle().addObserver(new FragmentLifecycle(getActivity(), getString(R.string.stethoscope), false, false));
        deviceViewModel = viewModelProvider.get(DeviceViewModel.class);
        deviceViewModel.getDevices();
        // Bound to the view lifecycle, so emissions stop once the view is destroyed and no adapter
        // is set on a dead binding.
        deviceViewModel.devices.observe(getViewLifecycleOwner(), lSteth -> {
            binding.recyclerview.setAdapter(new StethDeveiceAdapter(this, getActivity(), lSteth));
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider drawable replaces the decoration's default before the same injected instance
        // is added to the list.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        binding.recyclerview.addItemDecoration(itemDecoration);
        return ret;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.ste_device_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            case R.id.add:
                navController.navigate(R.id.action_StethoscopeDeviceFragment_to_PairingFragment);
                break;
        }
        // The super result is returned even after navigating, so the add selection is not reported
        // as handled here.
        return super.onOptionsItemSelected(item);
    }
}
