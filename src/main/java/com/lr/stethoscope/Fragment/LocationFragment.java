/*
 * Hosts a tabbed pager of body-area pages where the user picks a recording location. It shows the
 * currently chosen location and, on Done, returns with the record marked as updated. The page list
 * repeats anterior lung, posterior lung and cardiac pages twice. Tab labels are picked from
 * position modulo 3, so the list order and the label rule must change together. The shown location
 * text follows every change to the RecordViewModel record.
 */
package com.lr.stethoscope.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lr.stethoscope.Adapter.LocationFragmentAdapter;
import com.lr.stethoscope.Lifecycle.FragmentLifecycle;
import com.lr.stethoscope.R;
import com.lr.stethoscope.databinding.FragmentLocationBinding;
import com.lr.stethoscope.viewModel.RecordViewModel;

import java.util.ArrayList;
import java.util.List;

public class LocationFragment extends BaseFragment<FragmentLocationBinding>{
    private RecordViewModel recordViewModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        getLifecycle().addObserver(new FragmentLifecycle(getActivity(),getString(R.string.location),true,false));
        // create list of fragments
        List<BaseFragment> fragmentList = new ArrayList<>();
        // The order here must match the label rule below: index % 3 of 0, 1 and 2 gives anterior
        // lung, posterior lung and cardiac.
        fragmentList.add(new AnteriorLungFragment());
        fragmentList.add(new PosteriorLungFragment());
        fragmentList.add(new CardiacFragment());
        fragmentList.add(new AnteriorLungFragment());
        fragmentList.add(new PosteriorLungFragment());
        fragmentList.add(new CardiacFragment());

        // create fragment adapter
        LocationFragmentAdapter locationFragmentAdapter = new LocationFragmentAdapter(getActivity(),fragmentList);
        // set adapter
        binding.viewPager.setAdapter(locationFragmentAdapter);
        // Opens at position 60 without animation; 60 % 3 is 0, so the first tab shown is labelled
        // anterior lung.
        binding.viewPager.setCurrentItem(60,false);
        // set up tabView
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) ->{
            // set custom tab layout for tab
            tab.setCustomView(R.layout.tab_view);
            TextView textView = tab.getCustomView().findViewById(R.id.textView);
            // Example: position 5 gives 5 % 3 == 2 and is labelled cardiac; position 4 gives 1 and
            // is labelled posterior lung.
            if((position%3)==2)
                textView.setText(R.string.cardiac);
            else if((position%3)==1)
                textView.setText(R.string.posterior_lung);
            else
                textView.setText(R.string.anterior_lung);
            textView.setAllCaps(true);
        });
        tabLayoutMediator.attach();

        recordViewModel = viewModelProvider.get(RecordViewModel.class);
        binding.setViewModel(recordViewModel);

        binding.setLifecycleOwner(getViewLifecycleOwner());
        // observe live data
        recordViewModel.theRecord.observe(getViewLifecycleOwner(),record -> binding.tvLocation.setText(recordViewModel.getLocationString()));

        // btn done onClick listener
        binding.btnDone.setOnClickListener(view1 -> {
            // The record is flagged as updated before leaving, and only when Done is pressed;
            // leaving any other way skips this.
            recordViewModel.set_isUpdate(true);
            navController.navigateUp();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
