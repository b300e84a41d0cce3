package com.lr.stethoscope.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lr.stethoscope.Fragment.BaseFragment;

import java.util.List;

/**
 * Pager that repeats six fragments over 126 pages, so page p shows fragment p % 6; page 13, for
 * example, shows fragment 1.
 */
public class LocationFragmentAdapter extends FragmentStateAdapter {
    private List<BaseFragment> fragments;

    public LocationFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<BaseFragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The fragments list must contain at least six entries.
        return fragments.get(position % 6);
    }

    @Override
    public int getItemCount() {
        return 126;
    }
}
