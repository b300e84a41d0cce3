/*
 * Bottom-sheet dialog for choosing a gain in dB with a seek bar and sharing it through the
 * activity's RecordViewModel. The bar position is always the gain plus 5, so position 0 means -5
 * dB. Each bar change updates the label and passes the gain to setGainWave. Done stores it with
 * set_gain, and Close cancels without storing it. onStart reloads the bar from the stored gain
 * each time the dialog is shown, and any new value of theRecord moves the bar and closes the
 * dialog.
 */
package com.lr.stethoscope.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lr.stethoscope.R;
import com.lr.stethoscope.databinding.BottomSheetBinding;
import com.lr.stethoscope.model.Record;
import com.lr.stethoscope.viewModel.RecordViewModel;

import javax.inject.Inject;

public class DBBottomSheet extends BottomSheetDialog
        implements SeekBar.OnSeekBarChangeListener,
        DialogInterface.OnDismissListener, View.OnClickListener{
    private boolean isDone = false;
    private RecordViewModel recordViewModel;
    private AppCompatActivity mActivity;
    private BottomSheetBinding binding;
    @Inject
    public DBBottomSheet(@NonNull Context context) {
        super(context);
        // The context must be an AppCompatActivity or this cast throws ClassCastException; the
        // activity is the ViewModel store and lifecycle owner used in onCreate.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BottomSheetBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        // Scoping the ViewModel to the activity gives this dialog the same RecordViewModel
        // instance as the activity and anything else scoped to it.
        recordViewModel = new ViewModelProvider(mActivity).get(RecordViewModel.class);
        // The observer follows the activity's lifecycle, not the dialog's, so it stays active
        // while the activity is started even when the sheet is hidden.
        recordViewModel.theRecord.observe(mActivity, new Observer<Record>() {
            @Override
            public void onChanged(Record record) {
                binding.myProgress.setProgress(record.getGain() + 5);
                setProgressText(record.getGain());
                cancel();
            }
        });

        binding.btnClose.setOnClickListener(this);
        setOnDismissListener(this);
        binding.btnDone.setOnClickListener(this);
        binding.myProgress.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // For example, a stored gain of 3 puts the bar at position 8 and the label at "3dB".
        binding.myProgress.setProgress(recordViewModel.get_gain() + 5);
        setProgressText(recordViewModel.get_gain());
        isDone = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This undoes the +5 offset: position 0 gives -5 and position 8 gives 3.
        int progresGain = progress - 5;
        setProgressText(progresGain);
        // fromUser is not checked, so the position set from code in onStart also reaches
        // setGainWave.
        recordViewModel.setGainWave(progresGain);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void setProgressText(int progressGain) {
        binding.tvProgress.setText(progressGain + "dB");
        int left = binding.myProgress.getLeft();
        int right = binding.myProgress.getRight();
        int pro = binding.myProgress.getProgress();
        int max = binding.myProgress.getMax();
        // The label follows the thumb by linear interpolation across the bar's pixel span. For
        // example, with left 40, right 1040, progress 8 and max 10, posX = 1000*8/10+40 = 840.
        // getMax must not be 0, or the integer division throws.
        int posX = (right - left) * pro / max + left;
        binding.tvProgress.setX(posX);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // Close cancels without calling set_gain, so the stored gain stays as it was, and
                // the waveform goes back from the previewed gain to it.
                recordViewModel.setGainWave(recordViewModel.get_gain());
                isDone = true;
                cancel();
                break;
            case R.id.btn_done:
                // The bar position minus 5 is the gain that is stored.
                recordViewModel.set_gain(binding.myProgress.getProgress()-5);
                cancel();
                break;
            default:break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Dismissal only writes a log line; it saves nothing.
        Log.e("onDismiss","onDismiss");

    }
}
