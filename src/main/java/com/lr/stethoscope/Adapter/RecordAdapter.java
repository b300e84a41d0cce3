/*
 * Shows saved records as rows and opens the tapped record in the stethoscope receive screen. It
 * holds the caller's record list and edits it in place. removeItem and restoreItem change the list
 * and report only that one row to the RecyclerView, so a removal can be undone by putting the item
 * back at its old index. A tap stores the record in the activity-scoped RecordViewModel and sets
 * the record flag before navigating.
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
import com.lr.stethoscope.databinding.ListItemRecordBinding;
import com.lr.stethoscope.model.Record;
import com.lr.stethoscope.viewModel.RecordViewModel;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

    private List<Record> records;
    private RecordViewModel recordViewModel;
    private Fragment mFragment;
    private FragmentActivity mActivity;

    public RecordAdapter(Fragment mFragment, FragmentActivity mActivity, List<Record> records) {
        this.records = records;
        this.mFragment = mFragment;
        this.mActivity = mActivity;
        this.recordViewModel = new ViewModelProvider(mActivity).get(RecordViewModel.class);
    }

    @NonNull
    @Override
    public RecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(ListItemRecordBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordAdapter.ViewHolder viewHolder, int i) {
        viewHolder.binding.setData(records.get(i));
        viewHolder.binding.layout.setOnClickListener(v->{
            // items may have been removed or restored since binding
            int position = viewHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            recordViewModel.set_theRecord(records.get(position));
            recordViewModel.setIsRecord(true);
            NavHostFragment.findNavController(mFragment)
                    .navigate(R.id.action_RecordFragment_to_StethoscopeReceiveFragment);
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null; unlike the Bluetooth and device
        // adapters, there is no null check here.
        return records.size();
    }

    public List<Record> getData() {
        return records;
    }

    /**
     * Position must be in 0..size-1; the list shrinks, and the rows after it shift up by one.
     */
    public void removeItem(int position) {
        records.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Inserting at the removed index undoes removeItem: removing index 2 from five records leaves
     * four, and restoreItem(item, 2) puts it back between the old 1 and 3.
     */
    public void restoreItem(Record item, int position) {
        records.add(position, item);
        notifyItemInserted(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ListItemRecordBinding binding;
        private ViewHolder(@NonNull ListItemRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
