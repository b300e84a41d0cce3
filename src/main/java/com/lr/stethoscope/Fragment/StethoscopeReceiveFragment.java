/*
 * Receives stethoscope audio streamed over Bluetooth, turns it into a recording, and lets the user
 * adjust, play, save, discard and export it. DataSet packets reach the handler that is passed to
 * the device view model. Every sample is kept in audioData, every 16th sample goes to allData for
 * the visualizer, and raw bytes go to rowData. A packet with status 1 ends the transfer: both
 * sample lists are mean-centred, then the WAV is saved and the record inserted. Gain, normalize
 * and filter settings observed on the record view model rebuild a modified waveform through
 * modifyWave and setFilter. Playback runs a MediaPlayer on the saved WAV, and a Timer task keeps
 * the seek bar and visualizer in step with it.
 */
package com.lr.stethoscope.Fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lr.stethoscope.Bluetooth.BleStateChangeReceiver;
import com.lr.stethoscope.Lifecycle.FragmentLifecycle;
import com.lr.stethoscope.MyApplication;
import com.lr.stethoscope.R;
import com.lr.stethoscope.common.Constant;
import com.lr.stethoscope.databinding.ExportBottomSheetBinding;
import com.lr.stethoscope.databinding.FragmentStethoscopeReceiveBinding;
import com.lr.stethoscope.model.DataSet;
import com.lr.stethoscope.view.DBBottomSheet;
import com.lr.stethoscope.viewModel.DeviceViewModel;
import com.lr.stethoscope.viewModel.RecordViewModel;
import com.lr.stethoscope.viewModel.SettingViewModel;
import com.lr.stethoscope.viewModel.ToolbarViewModel;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import org.jtransforms.fft.FloatFFT_1D;

/**
 * Works in two modes, chosen by recordViewModel.isRecord(): live receiving from the connected
 * device, or viewing a stored record. Live packets are ignored in record mode, and the Bluetooth
 * title and connection logic apply only to live use.
 */
@AndroidEntryPoint
public class StethoscopeReceiveFragment extends Hilt_StethoscopeReceiveFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Raw packet bytes gathered across one transfer, or copied from a loaded record, and handed to
     * the record view model when the transfer completes.
     */
    private ArrayList<Byte> rowData = new ArrayList<>();
    /**
     * Decimated series holding one sample in every 16, drawn by the visualizer. modifyWave refills
     * it from the gained or normalized waveform.
     */
    private ArrayList<Short> allData = new ArrayList<>();
    /**
     * Every received sample at full rate; the source for filtering, gain and the saved WAV.
     */
    private ArrayList<Short> audioData = new ArrayList<>();
    /**
     * Output of setFilter. The hasAudio observer also uses it: when it is empty, playback opens
     * the origin WAV instead of the modify WAV.
     */
    private ArrayList<Short> modifyData = new ArrayList<>();
    /**
     * Set when a transfer completes, so the next incoming packet first clears every buffer through
     * reset instead of appending to the finished recording.
     */
    private boolean isFinished = false;
    /**
     * Static, so it is shared by all instances of this fragment; onDestroyView stops it, releases
     * it and nulls it.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Read by the timer task so that it does not query a player that has already been released.
     */
    private boolean isPlayerRelease = false;
    private BleStateChangeReceiver bleStateChangeReceiver;
    /**
     * Position within the current block of 16 samples. It counts 1..16 and returns to 0 on the
     * 16th, so the samples kept are the 1st, 17th, 33rd and so on.
     */
    private AtomicInteger count=new AtomicInteger(0);
    private BluetoothAdapter mBluetoothAdapter;
    private RecordViewModel recordViewModel;
    private SettingViewModel settingViewModel;
    private DeviceViewModel deviceViewModel;
    private ToolbarViewModel toolbarViewModel;
    private MenuItem btnExport;


    @Inject
    DBBottomSheet bottomSheetDialog;

    @Inject
    MyApplication myApplication;
    private ExportBottomSheet exportBottomSheet;


    private Timer timer;
    private TimerTask timerTask;
    private HandlerThread handlerThread;

    /**
     * Receives adapter state messages from BleStateChangeReceiver. A what of 0 shows the
     * Bluetooth-off title and any other value shows the device name; 1 also retries the
     * connection.
     */
    private Handler bleHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            toolbarViewModel.set_titleLiveData(msg.what == 0 ? getString(R.string.ble_off) : myApplication.getDeviceName());
            if (msg.what == 1) {
                startConnect();
            }
        }
    };


    /**
     * Runs once per incoming DataSet packet. It appends samples and bytes, and on the final packet
     * (status 1) centres the data and saves the recording.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            DataSet model = (DataSet) msg.obj;

            // A stored record is on screen, so live data must not overwrite its buffers.
            if (recordViewModel.isRecord()) {
                return;
            }
            // A new transfer after a finished one starts from empty buffers.
            if (isFinished) {
                reset();
            }

            binding.receivingView.setVisibility(View.VISIBLE);
            for (short s : model.getData()) {
                audioData.add(s);

                count.getAndIncrement();
                // Keeps one sample in 16 for the visualizer. When the count reaches 16 it is reset
                // to 0, so the next sample reads 1 and is kept.
                if (count.get() %16 == 1) {
                    allData.add(s);
                    binding.visualizer.addData(s);
                }else if (count.get() %16 == 0){
                    count.set(0);
                }
            }

            // Status 1 marks the last packet of a transfer.
            if (model.getStatus() == 1) {
                getActivity().runOnUiThread(() -> binding.receivingView.setVisibility(View.GONE));
                long average = 0;
                for (Short s : allData) {
                    average += s;
                }
                // Subtracts the mean to remove the DC offset. Example: {10, 20, 30} has a mean of
                // 20 and becomes {-10, 0, 10}. The long division truncates toward zero.
                average = average / allData.size();
                for (int i = 0; i < allData.size(); i++) {
                    allData.set(i, (short) (allData.get(i) - average));
                }

                recordViewModel.setModifyData(allData);
                binding.visualizer.setAllData(allData);
                binding.visualizer.setNowX();
            }

            // Raw bytes are added for every packet, including the final one, before that packet's
            // save step below runs.
            for (byte b : model.getBytes()) {
                rowData.add(b);
            }


            // Centres the full-rate samples in the same way, then saves the WAV under the file
            // name from the device's reply packet and inserts the record. isSaved triggers the
            // toast shown by the observer.
            if (model.getStatus() == 1) {
                long average = 0;
                for (Short s : audioData) {
                    average += s;
                }
                average = average / audioData.size();
                for (int i = 0; i < audioData.size(); i++) {
                    audioData.set(i, (short) (audioData.get(i) - average));
                }
                recordViewModel.saveWave(audioData, deviceViewModel.getReplyPacket().getFileName() + ".wav", true);
                recordViewModel.setRawData(rowData);
                recordViewModel.insertRecord(deviceViewModel.getReplyPacket().getFileName());
                recordViewModel.set_isSaved(true);
                // The next packet to arrive will start a fresh recording through reset.
                isFinished = true;
            }
        }
    };

    /**
     * Called after the location permission prompt started by checkPermissions. It checks GPS and
     * the stored MAC address again before connecting, so it mirrors startConnect without the
     * permission step.
     */
    private ActivityResultLauncher<String> mPermissionResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
        if (result && checkGPS() && myApplication.getMacAddress() != null && !myApplication.getMacAddress().isEmpty()) {
            deviceViewModel.connectDevice(myApplication.getMacAddress());
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);

        recordViewModel = viewModelProvider.get(RecordViewModel.class);
        settingViewModel = viewModelProvider.get(SettingViewModel.class);
        deviceViewModel = viewModelProvider.get(DeviceViewModel.class);
        toolbarViewModel = viewModelProvider.get(ToolbarViewModel.class);
        // Passing the handler here is how incoming device packets reach this fragment.
        deviceViewModel.setHandler(handler);

        // The lifecycle observer gets a title ("date, time" of the record when viewing one,
        // otherwise the device name) and two flags that are always opposites of each other.
        getLifecycle().addObserver(new FragmentLifecycle(getActivity(), recordViewModel.isRecord() ? recordViewModel.theRecord.getValue().getDate() + ", " + recordViewModel.theRecord.getValue().getTime() : myApplication.getDeviceName(), recordViewModel.isRecord(), !recordViewModel.isRecord()));

        // The waveform is rebuilt only while the gain button is enabled. The hasAudio observer and
        // modifyWave disable it when normalizing or when there is no audio. The label always shows
        // the new gain.
        recordViewModel.gainWave.observe(getViewLifecycleOwner(), (gainWave) -> {
            if (binding.btnGain.isEnabled()) {
                modifyWave(gainWave, recordViewModel.get_isNormalize(), recordViewModel.theRecord.getValue().getFilterMin(), recordViewModel.theRecord.getValue().getFilterMax());
            }
            binding.btnGain.setText(String.valueOf(gainWave));
        });

        // In record mode with stored samples, the record's samples and raw bytes replace the
        // buffers and the WAV is rewritten. Then the record's gain, normalize and filter settings
        // are applied. modifyWave returns early if audioData is empty.
        recordViewModel.theRecord.observe(getViewLifecycleOwner(), (record) -> {
            binding.btnLocation.setText(record.getLocation() != Constant.LOCATION_UNKNOWN ? recordViewModel.getLocationString() : getString(R.string.location_unknown));
            binding.btnSubject.setChecked(!record.getName().isEmpty() || !record.getID().isEmpty());

            if (recordViewModel.isRecord() && record.getRowDataList() != null) {
                rowData.clear();
                audioData = record.getRowDataList();
                for (byte b : record.getRowData()) {
                    rowData.add(b);
                }

                recordViewModel.saveWave(audioData, record.getFileName() + ".wav", true);
            }
            modifyWave(record.getGain(), record.isNormalize(), record.getFilterMin(), record.getFilterMax());
        });

        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();

        deviceViewModel.isConnect.observe(getViewLifecycleOwner(), (isConnect) -> {
            toolbarViewModel.set_isConnect(isConnect);
        });

        // The flag is cleared right after the toast so that each save shows exactly one toast.
        recordViewModel.isSaved.observe(getViewLifecycleOwner(), (isSaved) -> {
           if(isSaved){

               showCenterToast(getString(R.string.saved),getResources().getDrawable(R.drawable.ic_icon_success));
               recordViewModel.set_isSaved(false);
           }

        });

        // Enables export and the gain button to match whether audio exists, then opens a player on
        // the saved WAV.
        recordViewModel.hasAudio.observe(getViewLifecycleOwner(),(hasAudio)->{
            if(btnExport!=null){
                btnExport.setEnabled(hasAudio);
            }

            binding.btnGain.setEnabled(!recordViewModel.theRecord.getValue().isNormalize()&&hasAudio);
            if(hasAudio) {
                String path;
                // Uses the origin file while no modified waveform exists; otherwise uses the
                // modify file.
                if (modifyData.size() == 0) {
                    path = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+ "/origin/" + recordViewModel.theRecord.getValue().getFileName() + ".wav";
                } else {
                    path = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/modify/" + recordViewModel.theRecord.getValue().getFileName() + ".wav";
                }
                try {
                    // MediaPlayer.create returns null when the file cannot be opened. The listener
                    // call below then throws NullPointerException, which this catch absorbs, and
                    // play and seek do nothing. The previous player is released first.
                    synchronized (this) {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = MediaPlayer.create(getActivity(), Uri.parse(path));
                    }
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setOnCompletionListener(this);
                    isPlayerRelease = false;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

        });

        binding.setRecordViewModel(recordViewModel);
        binding.setSettingViewModel(settingViewModel);
        binding.setDeviceViewModel(deviceViewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());


        binding.btnFilter.setOnClickListener(this);
        binding.btnGain.setOnClickListener(this);
        binding.btnSubject.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.btnLocation.setOnClickListener(this);
        binding.btnSave.setEnabled(true);

        binding.radioNormalize.setOnCheckedChangeListener(this);
        binding.btnSide.setOnCheckedChangeListener(this);
        binding.btnDiscard.setOnClickListener(this);
        binding.btnEdit.setOnClickListener(this);
        binding.btnPlay.setOnClickListener(this);
        binding.seekbar.setOnSeekBarChangeListener(this);
        binding.tvDeviceName.setText(myApplication.getDeviceName());



        // Registered on the activity rather than the fragment; onDestroyView unregisters it.
        bleStateChangeReceiver = new BleStateChangeReceiver(bleHandler);
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(bleStateChangeReceiver, stateChangeFilter);

        BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }

        // A live view with the adapter off shows the Bluetooth-off title at once, without waiting
        // for a state change broadcast.
        if (!recordViewModel.isRecord()&&!mBluetoothAdapter.isEnabled()) {
            toolbarViewModel.set_titleLiveData(getString(R.string.ble_off));
        }



        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tries to connect every time the fragment resumes with the adapter on.
        if (mBluetoothAdapter.isEnabled()) {
            startConnect();
        }
    }

    private void startConnect() {
        // Connects only when location permission and GPS are available and a MAC address is
        // stored; an empty or null address skips the connection.
        if (checkPermissions() && checkGPS() && myApplication.getMacAddress() != null && !myApplication.getMacAddress().isEmpty()) {
            deviceViewModel.connectDevice(myApplication.getMacAddress());
        }
    }


    /**
     * On API 23 and above, a missing fine-location permission starts the request and returns
     * false. The connection then continues from mPermissionResult if the user grants it.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mPermissionResult.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                return false;
            }
        }
        return true;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The visualizer callback is removed before the view is torn down.
        binding.visualizer.removeCallback();

        // Under the timer task's lock, so a task mid-run finishes before the player is released,
        // and no later run reaches the player or the views torn down below.
        synchronized (this) {
            if(mediaPlayer!=null){
                mediaPlayer.stop();
                // The flag is set before release so the timer task stops calling the player.
                isPlayerRelease = true;
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Cancels the task and the timer so no progress updates run after the view is gone;
            // setThread creates new ones when needed.
            if(timerTask!=null){
                timerTask.cancel();
                timerTask = null;
            }
            if(timer!=null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        }
        super.onDestroyView();
        handlerThread.quit();
        if(bleStateChangeReceiver!=null) {
            getActivity().unregisterReceiver(bleStateChangeReceiver);
            bleStateChangeReceiver= null;
        }
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.ste_receive_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // The export item is the first menu item. The hasAudio observer can run before the menu
        // exists, which is why it checks btnExport for null.
        btnExport = menu.getItem(0);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == R.id.export) {
            // Created on first use and reused afterwards.
            if(exportBottomSheet==null) {
                exportBottomSheet = new ExportBottomSheet(getContext(), this);
            }
            exportBottomSheet.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_subject:
                // The check state follows whether the record has a name or ID, not the tap itself.
                // The tap only toggles the bubble panel.
                binding.btnSubject.setChecked(!(recordViewModel.theRecord.getValue().getName().isEmpty() && recordViewModel.theRecord.getValue().getID().isEmpty()));
                binding.bubbleLayout.setVisibility(binding.bubbleLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;

            case R.id.btn_save:
                // Inserts the current record. set_isUpdate(false) comes first, then
                // set_isSaved(true), which fires the saved toast.
                recordViewModel.insertRecord(null);
                recordViewModel.set_isUpdate(false);
                recordViewModel.set_isSaved(true);
                break;
            case R.id.btn_gain:
                bottomSheetDialog.show();
                break;
            case R.id.btn_location:
                navController.navigate(R.id.action_stethoscopeFragment_to_LocationFragment);
                break;
            case R.id.btn_edit:
                navController.navigate(R.id.action_stethoscopeFragment_to_SubjectFragment);
                binding.btnSubject.setChecked(false);
                break;
            case R.id.btn_discard:
                showDiscardDialog();
                break;

            case R.id.btn_play:
                // Without a player (the file could not be opened) the tap does nothing.
                if (mediaPlayer == null) {
                    break;
                }
                // setThread starts the progress timer only once and reuses it on later taps; the
                // tap then toggles play or pause and switches the button icon.
                setThread();
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    binding.btnPlay.setBackgroundResource(R.drawable.ic_btn_pause_nor);
                } else {
                    mediaPlayer.pause();
                    binding.btnPlay.setBackgroundResource(R.drawable.ic_btn_play_nor);
                }
                break;

            case R.id.btn_filter:
                navController.navigate(R.id.action_stethoscopeFragment_to_filterFragment);
                break;

        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {

            case R.id.radio_normalize:
                // Writes only on a real change, so setting the checkbox from code to its current
                // value does not touch the view model.
                if (recordViewModel.get_isNormalize() != isChecked) {
                    recordViewModel.set_isNormalize(isChecked);
                }

                break;
            case R.id.btn_side:
                // Stores the chestpiece side and marks the record as changed.
                recordViewModel.set_Chestpiece(isChecked);
                recordViewModel.set_isUpdate(true);
                break;
        }
    }


    //播放器進度條
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seek bar units are milliseconds. Example: progress 5000 with a 20000 ms file gives a
        // visualizer position of 0.25 and shows 5 of 20 seconds. A current position of 0 forces
        // the position to 0. Without a player the seek does nothing.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.seekTo(seekBar.getProgress());
        binding.seekbar.setProgress(seekBar.getProgress());

        float p = mediaPlayer.getCurrentPosition() == 0 ? 0 : (float) binding.seekbar.getProgress() / mediaPlayer.getDuration();

        binding.tvMediaTime.setText(getString(R.string.mediaPlayer_time, (binding.seekbar.getProgress() / 1000), (mediaPlayer.getDuration() / 1000)));
        binding.visualizer.setProgress(p);
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        // Seek bar range is the file length in milliseconds, so progress values map straight to
        // seekTo positions.
        binding.seekbar.setMax(mp.getDuration());
        binding.tvMediaTime.setText(getString(R.string.mediaPlayer_time, 0, (mediaPlayer.getDuration() / 1000)));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Rewinds to the start and resets the controls, ready for the next play.
        mp.seekTo(0);
        binding.seekbar.setProgress(0);
        getActivity().runOnUiThread(() -> binding.btnPlay.setEnabled(true));
        binding.btnPlay.setBackgroundResource(R.drawable.ic_btn_play_nor);
    }

    private void showStoppedDialog() {
        // Shows a disconnect notice whose only button dismisses it.
        showDialog(null,getString(R.string.record_stop),getString(R.string.disconnected),getString(R.string.btn_ok),(dialog, which) -> dialog.cancel(),null,null,false);

    }

    private void showDiscardDialog() {
        // Deletes the current record. When viewing a stored record it also leaves the screen; in
        // live mode it stays here.
        showDialog(null,getString(R.string.discard_record),null,getString(R.string.btn_discard),(dialog, which) -> {
            recordViewModel.deleteRecord();
            if(recordViewModel.isRecord()){
                navController.navigateUp();
            }
        },getString(R.string.btn_cancel),(dialog, which) -> dialog.cancel(),false);

    }

    /**
     * Runs on the Timer's background thread every 10 ms. It moves the seek bar and visualizer from
     * that thread and posts only the time text to the UI thread. Updates stop once progress
     * reaches the maximum.
     */
    private void setThread() {

        if(timer ==null) {
            timer = new Timer();
        }
        if(timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The checks skip a missing, released or paused player; the fragment's lock
                    // keeps onDestroyView from releasing it mid-run.
                    synchronized (StethoscopeReceiveFragment.this) {
                        if (mediaPlayer != null && !isPlayerRelease && mediaPlayer.isPlaying() && binding.seekbar.getProgress() < binding.seekbar.getMax()) {
                            binding.seekbar.setProgress(mediaPlayer.getCurrentPosition());

                            float p = mediaPlayer.getCurrentPosition() == 0 ? 0 : (float) binding.seekbar.getProgress() / mediaPlayer.getDuration();
                            binding.visualizer.setProgress(p);

                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    if(binding!=null) {
                                        binding.tvMediaTime.setText(getString(R.string.mediaPlayer_time, (binding.seekbar.getProgress() / 1000), (mediaPlayer.getDuration() / 1000)));
                                    }
                                });
                            }
                        }
                    }
                }
            };
            timer.schedule(timerTask, 0, 10);
        }
    }

    /**
     * Pipeline: setFilter fills modifyData, then either normalization or gain is applied, and the
     * result is saved as the modify WAV and decimated for display.
     */
    private void modifyWave(int gainWave, boolean isNormalize, int min, int max) {
        if (audioData.size() == 0) {
            return;
        }
        setFilter(min, max);

        ArrayList<Short> tmp = new ArrayList<>();
        if (isNormalize) {
            binding.btnGain.setEnabled(false);
            // Normalizing disables manual gain and resets it to 0.
            recordViewModel.set_gain(0);
            float maxAmp = 0;
            for (short s : modifyData) {
                if(Math.abs(s)>maxAmp) {
                    maxAmp = Math.abs(s);
                }
            }
            // Scales the peak to 29490. Example: a peak of 14745 gives a gain of 2.0. No clamping
            // is needed because no sample can exceed the scaled peak.
            float gain = 29490.0f / maxAmp;
            for (short s:modifyData){
                tmp.add((short) (s*gain));
            }
        } else {
            // Gain is 2 to the power gainWave, clamped to the short range. Example: gainWave 2
            // gives ×4, so 10000 becomes 40000 and is clamped to 32767. A negative gainWave
            // attenuates the signal.
            float gain = (float) Math.pow(2, gainWave);
            for (short s : modifyData) {
                float value = s * gain;
                if (value > Short.MAX_VALUE) {
                    value = Short.MAX_VALUE;
                } else if (value < Short.MIN_VALUE) {
                    value = Short.MIN_VALUE;
                }
                tmp.add((short) value);
            }
        }

        // Keeps tmp[0], tmp[16], tmp[32] and so on. This is the same one-in-16 decimation the live
        // handler uses, so the redrawn curve lines up with the live one.
        int x = 0;

        allData.clear();
        for (short t : tmp) {
            x++;
            if (x % 16 == 1) {
                allData.add(t);
            }
        }
        // Saves the full-rate adjusted samples. Unlike the live save it passes false.
        recordViewModel.saveWave(tmp, recordViewModel.theRecord.getValue().getFileName() + ".wav", false);


        binding.visualizer.setAllData(allData);
        recordViewModel.setModifyData(allData);
        binding.visualizer.setGain(allData);
    }

    /**
     * Rebuilds modifyData from audioData. A min and max of both 0 means no filter and copies the
     * samples unchanged; otherwise the samples go through an FFT, out-of-band values are zeroed,
     * and the result is transformed back.
     */
    private void setFilter(int min, int max) {
        modifyData.clear();

        if (min == 0 && max == 0) {
            for (int i = 0; i < audioData.size(); i++) {
                modifyData.add(audioData.get(i));
            }
        } else {
            // A power-of-two transform length that covers all samples; see getFFTSize.
            int size = getFFTSize();
            FloatFFT_1D fftLib = new FloatFFT_1D(size);
            float[] data = getData(size * 2);


            fftLib.realForward(data);


            for (int i = 0; i < size; i++) {
                // Index i is given a frequency of i × 8000 / size. Example: with size 4096, i =
                // 512 gives 1000. Pairs whose frequency falls below min or above max are zeroed.
                float hz = i * 8000.0f / size;
                if (hz < min || hz > max) {
                    data[i * 2] = 0;
                    data[i * 2 + 1] = 0;
                }
            }

            // The scaled inverse returns values at the input amplitude.
            fftLib.realInverse(data, true);


            // Copies back only as many values as there are samples, which drops the zero padding;
            // the cast truncates toward zero.
            for (int i = 0; i < audioData.size(); i++) {
                modifyData.add((short) data[i]);
            }
        }
    }


    /**
     * Returns 2^(n+1) for the first n ≥ 1 with 2^n < size ≤ 2^(n+1), so the smallest power of two
     * that is at least the size. Example: 3000 gives 4096 and 4096 gives 4096. Sizes 0 to 2 match
     * no n and return 0.
     */
    private int getFFTSize() {
        for (int n = 1; n < 100; n++) {
            if (Math.pow(2, n) < audioData.size() && audioData.size() <= Math.pow(2, n + 1)) {
                return (int) Math.pow(2, n + 1);
            }
        }
        return 0;
    }


    /**
     * Copies the samples into the front of the array and zero-fills the rest. The caller passes
     * twice the FFT size.
     */
    private float[] getData(int FFTSize) {
        float[] data = new float[FFTSize];
        for (int i = 0; i < audioData.size(); i++) {
            data[i] = audioData.get(i);
        }

        for (int i = audioData.size(); i < FFTSize; i++) {
            data[i] = 0;
        }

        return data;
    }

    /**
     * Clears all buffers and flags before a new live transfer. hasAudio false disables export and
     * the gain button through its observer.
     */
    private void reset() {

        recordViewModel.set_hasAudio(false);
        binding.visualizer.resetData();
        allData.clear();
        modifyData.clear();
        audioData.clear();
        rowData.clear();
        isFinished = false;

    }

    /**
     * Full-screen sheet with three export actions. It holds the fragment so it can reach the
     * fragment's navigation controller; the binding field shadows the fragment's own binding.
     */
    private class ExportBottomSheet extends BottomSheetDialog implements View.OnClickListener {
        private Fragment mFragment;
        private ExportBottomSheetBinding binding;

        public ExportBottomSheet(@NonNull Context context, Fragment fragment) {
            super(context);
            this.mFragment = fragment;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = ExportBottomSheetBinding.inflate(LayoutInflater.from(getContext()));
            setContentView(binding.getRoot());
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            binding.tvExportAudio.setOnClickListener(this);
            binding.tvExportReport.setOnClickListener(this);
            binding.tvExportSrd.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_export_audio:
                    // Shares the record's WAV and closes the sheet.
                    shareFile(recordViewModel.theRecord.getValue().getFileName() + ".wav", "application/wav");
                    cancel();
                    break;
                case R.id.tv_export_report:
                    NavHostFragment.findNavController(mFragment).navigate(R.id.action_stethoscopeFragment_to_ReportFragment);
                    cancel();
                    break;
                case R.id.tv_export_srd:
                    // Calls zipFile with the record's base name and its WAV name, then shares the
                    // .srd file under the zip MIME type.
                    String fileName = recordViewModel.theRecord.getValue().getFileName();
                    recordViewModel.zipFile(fileName,fileName+".wav");
                    shareFile(fileName + ".srd", "application/zip");
                    cancel();
                    break;
            }
        }
    }
}
