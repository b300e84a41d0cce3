package com.lr.stethoscope.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lr.stethoscope.Fragment.BaseFragment;

import java.util.List;

/**
 * Pager that repeats six fragments over 126 pages, so page p shows a new instance of fragment
 * p % 6's class; page 13, for example, shows one like fragment 1.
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
        // The fragments list must contain at least six entries. A fragment can be added only
        // once, and pages six apart can both be kept, so each page gets its own instance.
        return new FragmentFactory().instantiate(Fragment.class.getClassLoader(), fragments.get(position % 6).getClass().getName());
    }

    @Override
    public int getItemCount() {
        return 126;
    }
}
