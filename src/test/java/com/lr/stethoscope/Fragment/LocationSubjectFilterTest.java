package com.lr.stethoscope.Fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lr.stethoscope.AppHost;
import com.lr.stethoscope.R;
import com.lr.stethoscope.host.StethoscopeStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LocationSubjectFilterTest {
    private static final String MAC = "C0:FF:EE:00:00:12";

    static Activity recorded(String mac) throws Exception {
        StethoscopeStandIn stethoscope = new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Steth", mac, 1);
        AppHost.userAllows();
        Activity activity = AppHost.launch(true, "Steth", mac);
        AppHost.settle(500);
        int n = 16000;
        ByteBuffer file = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        file.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * n);
        for (int i = 0; i < n; i++) {
            file.putShort((short) (8000 * Math.sin(i / 20.0)));
        }
        File wav = File.createTempFile("heart", ".wav");
        Files.write(wav.toPath(), file.array());
        stethoscope.stream(wav);
        AppHost.settle(1000);
        return activity;
    }

    static Fragment screen(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void explore() throws Exception {
        Activity activity = recorded(MAC);
        Fragment receive = screen(activity);
        System.out.println("SCREEN " + receive);
        TextView btnLocation = receive.getView().findViewById(R.id.btn_location);
        System.out.println("LOC " + btnLocation.getText() + " enabled " + btnLocation.isEnabled());
        btnLocation.performClick();
        AppHost.settle(300);
        Fragment location = screen(activity);
        System.out.println("SCREEN " + location);
        TabLayout tabs = location.getView().findViewById(R.id.tab_layout);
        ViewPager2 pager = location.getView().findViewById(R.id.viewPager);
        System.out.println("TABS " + tabs.getTabCount() + " sel " + tabs.getSelectedTabPosition() + " item " + pager.getCurrentItem());
        for (int i = 59; i < 64; i++) System.out.println("TAB " + i + " " + ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.textView)).getText());
        Fragment page = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        System.out.println("PAGE " + page + " resumed " + page.isResumed());
        page.getView().findViewById(R.id.btn_3).performClick();
        AppHost.settle(100);
        TextView tv = location.getView().findViewById(R.id.tv_location);
        System.out.println("TV " + tv.getText());
        page.getView().findViewById(R.id.btn_5).performClick();
        AppHost.settle(100);
        System.out.println("TV " + tv.getText() + " b3 " + ((android.widget.CompoundButton) page.getView().findViewById(R.id.btn_3)).isChecked());
        page.getView().findViewById(R.id.btn_5).performClick();
        AppHost.settle(100);
        System.out.println("TV " + tv.getText());
        for (int t = 61; t <= 67; t++) {
            tabs.getTabAt(t).select();
            AppHost.settle(300);
            Fragment p = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            System.out.println("T " + t + " item " + pager.getCurrentItem() + " page " + p + " " + (p == null ? "" : p.isResumed()));
        }
        for (int t = 66; t >= 62; t--) { tabs.getTabAt(t).select(); AppHost.settle(300); }
        Fragment cardiac = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        cardiac.getView().findViewById(R.id.btn_A).performClick();
        AppHost.settle(100);
        System.out.println("TV " + tv.getText());
        location.getView().findViewById(R.id.btn_done).performClick();
        AppHost.settle(300);
        receive = screen(activity);
        System.out.println("SCREEN " + receive + " LOC " + ((TextView) receive.getView().findViewById(R.id.btn_location)).getText());
        receive.getView().findViewById(R.id.btn_location).performClick();
        AppHost.settle(300);
        location = screen(activity);
        System.out.println("SCREEN2 " + location + " TV " + ((TextView) location.getView().findViewById(R.id.tv_location)).getText());
    }

    @Test
    public void explore2() throws Exception {
        Activity activity = recorded(MAC);
        Fragment receive = screen(activity);
        receive.getView().findViewById(R.id.btn_subject).performClick();
        AppHost.settle(100);
        System.out.println("BUBBLE " + receive.getView().findViewById(R.id.bubble_layout).getVisibility() + " name " + ((TextView) receive.getView().findViewById(R.id.tv_name)).getText());
        receive.getView().findViewById(R.id.btn_edit).performClick();
        AppHost.settle(300);
        Fragment subject = screen(activity);
        System.out.println("SCREEN " + subject);
        ((TextView) subject.getView().findViewById(R.id.et_id)).setText("P-7");
        ((TextView) subject.getView().findViewById(R.id.et_name)).setText("Ann Lee");
        ((TextView) subject.getView().findViewById(R.id.et_note)).setText("wheeze");
        subject.getView().findViewById(R.id.radio_female).performClick();
        subject.getView().findViewById(R.id.et_birth).performClick();
        AppHost.settle(100);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(2000, 2, 5);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(100);
        System.out.println("BIRTH " + ((TextView) subject.getView().findViewById(R.id.et_birth)).getText() + " AGE " + ((TextView) subject.getView().findViewById(R.id.tv_age)).getText());
        subject.getView().findViewById(R.id.btn_done).performClick();
        AppHost.settle(300);
        receive = screen(activity);
        com.lr.stethoscope.viewModel.RecordViewModel vm = new androidx.lifecycle.ViewModelProvider((FragmentActivity) activity).get(com.lr.stethoscope.viewModel.RecordViewModel.class);
        com.lr.stethoscope.model.Record r = vm.theRecord.getValue();
        System.out.println("SCREEN " + receive + " rec " + r.getID() + "|" + r.getName() + "|" + r.getNote() + "|" + r.getGender() + "|" + r.getBirth() + "|" + r.getAge() + " upd " + vm.isUpdate.getValue());
        System.out.println("SUBJ checked " + ((android.widget.CompoundButton) receive.getView().findViewById(R.id.btn_subject)).isChecked() + " name " + ((TextView) receive.getView().findViewById(R.id.tv_name)).getText() + " bubble " + receive.getView().findViewById(R.id.bubble_layout).getVisibility());
        // filter
        TextView btnFilter = receive.getView().findViewById(R.id.btn_filter);
        System.out.println("FILTER " + btnFilter.getText());
        btnFilter.performClick();
        AppHost.settle(300);
        Fragment filter = screen(activity);
        android.widget.RadioGroup group = filter.getView().findViewById(R.id.radio_group);
        View done = filter.getView().findViewById(R.id.btn_done);
        System.out.println("SCREEN " + filter + " checked " + group.getCheckedRadioButtonId() + "=" + R.id.radio_none + " done " + done.isEnabled());
        filter.getView().findViewById(R.id.radio_custom).performClick();
        System.out.println("done " + done.isEnabled() + " min en " + filter.getView().findViewById(R.id.et_min).isEnabled());
        ((TextView) filter.getView().findViewById(R.id.et_min)).setText("300");
        ((TextView) filter.getView().findViewById(R.id.et_max)).setText("100");
        done.performClick();
        AppHost.settle(100);
        System.out.println("inv " + filter.getView().findViewById(R.id.tv_Invalid).getVisibility() + " screen " + screen(activity));
        ((TextView) filter.getView().findViewById(R.id.et_max)).setText("900");
        done.performClick();
        AppHost.settle(300);
        receive = screen(activity);
        System.out.println("SCREEN " + receive + " FILTER " + ((TextView) receive.getView().findViewById(R.id.btn_filter)).getText() + " " + r.getFilterIndex() + " " + r.getFilterMin() + "-" + r.getFilterMax());
        receive.getView().findViewById(R.id.btn_filter).performClick();
        AppHost.settle(300);
        filter = screen(activity);
        group = filter.getView().findViewById(R.id.radio_group);
        done = filter.getView().findViewById(R.id.btn_done);
        System.out.println("AGAIN checked " + group.getCheckedRadioButtonId() + "=" + R.id.radio_custom + " done " + done.isEnabled() + " min " + ((TextView) filter.getView().findViewById(R.id.et_min)).getText());
        filter.getView().findViewById(R.id.radio_low).performClick();
        done.performClick();
        AppHost.settle(300);
        receive = screen(activity);
        System.out.println("SCREEN " + receive + " FILTER " + ((TextView) receive.getView().findViewById(R.id.btn_filter)).getText() + " " + r.getFilterIndex() + " " + r.getFilterMin() + "-" + r.getFilterMax());
    }
}
