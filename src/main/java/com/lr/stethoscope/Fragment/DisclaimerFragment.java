package com.lr.stethoscope.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lr.stethoscope.Lifecycle.FragmentLifecycle;
import com.lr.stethoscope.MyApplication;
import com.lr.stethoscope.R;
import com.lr.stethoscope.viewModel.SettingViewModel;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class DisclaimerFragment extends Hilt_DisclaimerFragment {

    @Inject MyApplication myApplication;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        SettingViewModel settingViewModel = viewModelProvider.get(SettingViewModel.class);

        // Already agreed earlier, so this screen is skipped straight to pairing.
        if(myApplication.isDisclaimer())
            // navigate to pairing screen
            navController.navigate(R.id.action_DisclaimerFragment_to_PairingFragment);
        // The splash may open the wizard before its copy of the flag has loaded, so the stored
        // flag also comes through the observer below.
        settingViewModel.getDisclaimer();
        // add observer to disclaimer value
        settingViewModel.disclaimer.observe(getViewLifecycleOwner(),disclaimer ->{
            // Once only: the stored flag and Agree may both report true.
            if(disclaimer && navController.getCurrentDestination().getId() == R.id.DisclaimerFragment)
                //disclaimer = true, navigate to pairing screen
                navController.navigate(R.id.action_DisclaimerFragment_to_PairingFragment);
        });
        // agree button
        binding.btnAgree.setOnClickListener(view1 -> settingViewModel.setDisclaimer());
        // Registers the title and toolbar flags for this screen; the two false arguments differ
        // from the other screens here, which pass true first.
        getLifecycle().addObserver(new FragmentLifecycle(getActivity(),getString(R.string.disclaimer),false,false));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
