/*
 * Shows stethoscope devices from DeviceViewModel as a selectable list with dividers. The view
 * model is fetched, asked for devices, then observed on the view lifecycle, and each emitted list
 * replaces the adapter with a new SelectStethAdapter. The injected itemDecoration gets its divider
 * drawable before it is added to the list.
 */
package com.lr.stethoscope.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lr.stethoscope.Adapter.SelectStethAdapter;
import com.lr.stethoscope.Lifecycle.FragmentLifecycle;
import com.lr.stethoscope.R;
import com.lr.stethoscope.databinding.FragmentSelectStethoscopeBinding;
import com.lr.stethoscope.viewModel.DeviceViewModel;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class StethoscopeSelectFragment extends Hilt_StethoscopeSelectFragment{
    @Inject
    DividerItemDecoration itemDecoration;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        getViewLifecycleOwner().getLifecycle().addObserver(new FragmentLifecycle(getActivity(), getString(R.string.select_ste), false, false));
        // Kept local, since after this method only the observer below uses it.
        DeviceViewModel deviceViewModel = viewModelProvider.get(DeviceViewModel.class);
        deviceViewModel.getDevices();
        deviceViewModel.devices.observe(getViewLifecycleOwner(), lSteth -> {
            // The adapter receives the activity and the list, not the fragment.
            binding.recyclerview.setAdapter(new SelectStethAdapter(getActivity(), lSteth));
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        binding.recyclerview.addItemDecoration(itemDecoration);
        return ret;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
