package com.lr.stethoscope.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lr.stethoscope.BuildConfig;
import com.lr.stethoscope.Lifecycle.FragmentLifecycle;
import com.lr.stethoscope.R;
import com.lr.stethoscope.databinding.FragmentAboutBinding;

/**
 * Shows the app's version; reached from the drawer, and like the other drawer screens it has no
 * back arrow.
 */
public class AboutFragment extends BaseFragment<FragmentAboutBinding>{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getLifecycle().addObserver(new FragmentLifecycle(getActivity(), getString(R.string.about), false, false));
        binding.tvVersion.setText(getString(R.string.version, BuildConfig.VERSION_NAME));
        return view;
    }
}
