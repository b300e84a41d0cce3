package com.lr.stethoscope.Fragment;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lr.stethoscope.AppHost;
import com.lr.stethoscope.R;
import com.lr.stethoscope.DataBase.AppDatabase;
import com.lr.stethoscope.model.Record;
import com.lr.stethoscope.host.MediaPlayerStandIn;
import com.lr.stethoscope.host.StethoscopeStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {

    static File tone(File file, int hz, int samples) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * samples);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (1000 + 8000 * Math.sin(2 * Math.PI * hz * i / 8000)));
        }
        Files.write(file.toPath(), b.array());
        return file;
    }

    static short[] read(File f) throws Exception {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(f.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        short[] s = new short[(b.capacity() - 44) / 2];
        for (int i = 0; i < s.length; i++) s[i] = b.getShort(44 + 2 * i);
        return s;
    }
    static int peak(short[] s) { int m = 0; for (short v : s) m = Math.max(m, Math.abs(v)); return m; }

    @Test
    public void receive() throws Exception {
        StethoscopeStandIn stethoscope = new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Stethoscope", "00:11:22:33:44:55", 1);
        MediaPlayerStandIn.install();
        AppHost.userAllows();
        Activity main = AppHost.launch(true, "Stethoscope", "00:11:22:33:44:55");
        AppHost.settle(500);
        TextView title = main.findViewById(R.id.tv_title);
        System.out.println("TITLE " + title.getText() + " connect " + main.findViewById(R.id.img_connect).isEnabled() + " cmds " + stethoscope.getCommands().size());
        File wav = tone(new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.wav"), 200, 16000);
        stethoscope.stream(wav);
        AppHost.settle(1000);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " " + ShadowToast.shownToastCount());
        File dl = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        System.out.println("FILES " + java.util.Arrays.toString(new File(dl, "origin").list()));
        List<Record> rs = AppDatabase.getInstance(main).getRecordDao().getRecords().blockingFirst();
        System.out.println("RECORDS " + rs.size() + " " + (rs.isEmpty() ? "" : rs.get(0).getFileName() + " " + rs.get(0).getLength() + " " + rs.get(0).getDate() + " " + rs.get(0).getTime() + " " + rs.get(0).getRowData().length));

        // gain
        View gain = main.findViewById(R.id.btn_gain);
        System.out.println("GAIN enabled " + gain.isEnabled() + " text " + ((TextView) gain).getText());
        gain.performClick();
        AppHost.settle(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        System.out.println("SHEET " + sheet + " showing " + (sheet != null && sheet.isShowing()));
        SeekBar bar = sheet.findViewById(R.id.myProgress);
        TextView label = sheet.findViewById(R.id.tv_progress);
        System.out.println("BAR " + bar.getProgress() + " label " + label.getText());
        bar.setProgress(8);
        AppHost.settle(200);
        System.out.println("BAR " + bar.getProgress() + " label " + label.getText() + " gaintext " + ((TextView) gain).getText());
        File mod = new File(dl, "modify/" + rs.get(0).getFileName() + ".wav");
        System.out.println("MOD exists " + mod.exists() + (mod.exists() ? " peak " + peak(read(mod)) : ""));
        sheet.findViewById(R.id.btn_done).performClick();
        AppHost.settle(200);
        System.out.println("after done showing " + sheet.isShowing() + " gaintext " + ((TextView) gain).getText() + " save enabled " + main.findViewById(R.id.btn_save).isEnabled());
        // normalize
        main.findViewById(R.id.radio_normalize).performClick();
        AppHost.settle(200);
        System.out.println("NORM gain enabled " + gain.isEnabled() + " peak " + peak(read(mod)) + " gaintext " + ((TextView) gain).getText());
        main.findViewById(R.id.btn_side).performClick();
        AppHost.settle(200);
        System.out.println("SIDE " + ((TextView) main.findViewById(R.id.btn_side)).getText());
        main.findViewById(R.id.btn_save).performClick();
        AppHost.settle(500);
        rs = AppDatabase.getInstance(main).getRecordDao().getRecords().blockingFirst();
        System.out.println("RECORDS " + rs.size());
        for (Record r : rs) System.out.println("  " + r.getCreateTime() + " g" + r.getGain() + " n" + r.isNormalize() + " c" + r.getChestpiece());
        // play
        View play = main.findViewById(R.id.btn_play);
        SeekBar seek = main.findViewById(R.id.seekbar);
        TextView time = main.findViewById(R.id.tv_media_time);
        System.out.println("PLAY enabled " + play.isEnabled() + " max " + seek.getMax() + " time " + time.getText());
        play.performClick();
        AppHost.settle(1000);
        System.out.println("PLAYING progress " + seek.getProgress() + " time " + time.getText());
        java.lang.reflect.Field mpf = StethoscopeReceiveFragment.class.getDeclaredField("mediaPlayer"); mpf.setAccessible(true);
        android.media.MediaPlayer mp = (android.media.MediaPlayer) mpf.get(null);
        System.out.println("MP " + mp.isPlaying() + " " + mp.getCurrentPosition());
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) if (e.getKey().getName().startsWith("Timer")) { System.out.println("THREAD " + e.getKey() + " " + e.getKey().getState()); for (StackTraceElement el : e.getValue()) System.out.println("   " + el); }
        play.performClick();
        AppHost.settle(500);
        System.out.println("PAUSED progress " + seek.getProgress() + " time " + time.getText());
        play.performClick();
        AppHost.settle(1500);
        System.out.println("END progress " + seek.getProgress() + " time " + time.getText());
        // discard
        main.findViewById(R.id.btn_discard).performClick();
        AppHost.settle(200);
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(500);
        rs = AppDatabase.getInstance(main).getRecordDao().getRecords().blockingFirst();
        System.out.println("RECORDS after discard " + rs.size());
        stethoscope.setBluetooth(false);
        AppHost.settle(200);
        System.out.println("TITLE " + title.getText() + " connect " + main.findViewById(R.id.img_connect).isEnabled());
    }
}
