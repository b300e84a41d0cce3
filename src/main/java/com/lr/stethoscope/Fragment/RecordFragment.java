/*
 * Lists saved records and lets the user swipe one away, with a dialog to confirm the delete. Each
 * emission from recordViewModel.record builds a fresh RecordAdapter and attaches swipe handling.
 * getRecords() is called after the observer is registered, so the loaded records reach it. A swipe
 * removes the row from the adapter at once; the dialog then either deletes the record through the
 * view model or puts it back at its old position.
 */
package com.lr.stethoscope.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lr.stethoscope.Adapter.RecordAdapter;
import com.lr.stethoscope.Lifecycle.FragmentLifecycle;
import com.lr.stethoscope.R;
import com.lr.stethoscope.model.Record;
import com.lr.stethoscope.view.SwipeToDeleteCallback;
import com.lr.stethoscope.viewModel.RecordViewModel;

import javax.inject.Inject;

public class RecordFragment extends Hilt_RecordFragment {

    @Inject DividerItemDecoration itemDecoration;
    private RecordAdapter recordAdapter;
    private ItemTouchHelper itemTouchhelper;
    RecordViewModel recordViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getViewLifecycleOwner().getLifecycle().addObserver(new FragmentLifecycle(getActivity(), getString(R.string.record), false, false));
        recordViewModel = viewModelProvider.get(RecordViewModel.class);
        recordViewModel.record.observe(getViewLifecycleOwner(), records -> {
            // A new adapter is built for every emitted list rather than updating the existing one.
            recordAdapter = new RecordAdapter(this, getActivity(), records);
            binding.recyclerview.setAdapter(recordAdapter);

            enableSwipeToDeleteAndUndo();
        });
        // Called after observe, so the records it loads are delivered to the observer above.
        recordViewModel.getRecords();
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Sets the divider drawable on the injected decoration instance before adding it to the
        // list.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        binding.recyclerview.addItemDecoration(itemDecoration);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * position and record are captured at swipe time, so cancelling reinserts the record at the
     * index it was removed from.
     */
    private void showDiscardDialog(int position, Record record) {
        showDialog(null, getString(R.string.discard_record), null, getString(R.string.btn_discard),
                (dialog, which) -> recordViewModel.deleteSpecificRecord(record),
                getString(R.string.btn_cancel), (dialog, which) -> {
                    recordAdapter.restoreItem(record, position);
                    dialog.cancel();
                }, false);
    }

    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(getActivity()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // Position and record are read before removeItem, because after the removal that
                // index holds the next row.
                final int position = viewHolder.getAdapterPosition();
                Record record = recordAdapter.getData().get(position);
                recordAdapter.removeItem(position);
                // The row is already gone from the list while the dialog is open; only the discard
                // choice removes the record from storage.
                showDiscardDialog(position, record);
            }
        };
        // The helper of an earlier list is detached, so each list has one swipe handler.
        if (itemTouchhelper != null) {
            itemTouchhelper.attachToRecyclerView(null);
        }
        itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(binding.recyclerview);
    }
}
