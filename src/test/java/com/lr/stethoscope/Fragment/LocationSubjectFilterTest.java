/*
 * Drives the location pager, subject editor and filter screen opened from the receive screen,
 * checking both the labels shown and the fields stored on the record in RecordViewModel (reached
 * through ReceiveTest.records). The static helpers are shared with other tests. launch builds
 * StethoscopeStandIn into the static stethoscope field that stream then uses, so launch must come
 * first. view and text read from the current screen fragment, and tap asserts that a view is
 * enabled before clicking it and letting the app settle. Each test launches afresh, reaches a
 * screen by taps, edits it, confirms with btn_done and reads the result back on the receive
 * screen.
 */
package com.lr.stethoscope.Fragment;

import static com.lr.stethoscope.AppHost.screen;
import static com.lr.stethoscope.Fragment.ReceiveTest.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.lr.stethoscope.AppHost;
import com.lr.stethoscope.R;
import com.lr.stethoscope.host.StethoscopeStandIn;
import com.lr.stethoscope.model.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;

/** Location, subject and filter, from the receive screen as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class LocationSubjectFilterTest {
    private static final String MAC = "C0:FF:EE:00:00:12";
    /**
     * Written by launch and read by stream, so stream fails with a NullPointerException if launch
     * has not run in the process.
     */
    static StethoscopeStandIn stethoscope;

    /** Starts the app with the stand-in paired; the receive screen connects to it. */
    static Activity launch() {
        stethoscope = new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Steth", MAC, 1);
        AppHost.userAllows();
        Activity activity = AppHost.launch(true, "Steth", MAC);
        AppHost.settle(500);
        return activity;
    }

    /** The stand-in records and streams n samples of a tone (8 kHz, 16-bit mono WAV). */
    static void stream(int n) throws Exception {
        // Generates n samples at 8000·sin(i/20), a period of about 125.7 samples, so stream(8000)
        // sends one second.
        File file = ReceiveTest.wav("heart.wav", n, i -> 8000 * Math.sin(i / 20.0));
        stethoscope.stream(file);
        AppHost.settle(1000);
    }

    static <T extends View> T view(Activity activity, int id) {
        // Searches the current screen fragment's view, not the activity; the unchecked generic
        // cast fails only where the caller assigns to a mismatched type.
        return screen(activity).getView().findViewById(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** A user's tap: only on an enabled view. */
    static void tap(View view) {
        // performClick runs the click listener even on a disabled view, so the assertion keeps
        // tests from reaching controls a user could not.
        assertTrue(view.isEnabled());
        view.performClick();
        AppHost.settle(300);
    }

    /** The pager's page at a position (the adapter adds its pages to the activity). */
    private static View page(Activity activity, int position) {
        TabLayout tabs = view(activity, R.id.tab_layout);
        tap(tabs.getTabAt(position).view);
        // Tapping the tab makes the pager create that page; "f" plus the position is the tag
        // ViewPager2's FragmentStateAdapter gives a page under its default item ids.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    private static String tabLabel(Activity activity, int position) {
        TabLayout tabs = view(activity, R.id.tab_layout);
        // Labels live in each tab's custom view, not in the tab's own text.
        return ((TextView) tabs.getTabAt(position).getCustomView().findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void locationIsChosenOnThePagerAndShownOnTheReceiveScreen() throws Exception {
        Activity activity = launch();
        stream(8000);
        assertEquals("Location unknown", text(activity, R.id.btn_location));
        tap(view(activity, R.id.btn_location));
        assertTrue(screen(activity) instanceof LocationFragment);
        // The pager opens at tab 60, not 0, and labels repeat every three tabs: 60, 61 and 62 are
        // anterior, posterior and cardiac, and 63 starts over.
        assertEquals(60, ((TabLayout) view(activity, R.id.tab_layout)).getSelectedTabPosition());
        assertEquals("Anterior lung Posterior lung Cardiac Anterior lung", tabLabel(activity, 60) + " "
                + tabLabel(activity, 61) + " " + tabLabel(activity, 62) + " " + tabLabel(activity, 63));

        View anterior = page(activity, 60);
        tap(anterior.findViewById(R.id.btn_3));
        assertEquals("Anterior lung 3", text(activity, R.id.tv_location));
        // Tapping the chosen button again clears the choice, shown as "--".
        tap(anterior.findViewById(R.id.btn_3));
        assertEquals("--", text(activity, R.id.tv_location));
        // Six tabs on is the same kind of page, in a fragment of its own.
        tap(page(activity, 66).findViewById(R.id.btn_3));
        assertEquals("Anterior lung 3", text(activity, R.id.tv_location));
        page(activity, 61);
        // The cardiac page's A button stands for Aortic.
        tap(page(activity, 62).findViewById(R.id.btn_A));
        assertEquals("Aortic", text(activity, R.id.tv_location));

        // isUpdate stays false until btn_done confirms the choice.
        assertFalse(records(activity).isUpdate.getValue());
        tap(view(activity, R.id.btn_done));
        assertTrue(screen(activity) instanceof StethoscopeReceiveFragment);
        assertEquals("Aortic", text(activity, R.id.btn_location));
        // Codes run through the pages in order: anterior 1–6, posterior 7–14, and cardiac A, T, P,
        // M as 15–18, so Aortic is 15.
        assertEquals(15, records(activity).theRecord.getValue().getLocation());
        assertTrue(records(activity).isUpdate.getValue());
    }

    @Test
    public void eachPageButtonStoresItsLocationCode() throws Exception {
        Activity activity = launch();
        stream(8000);
        tap(view(activity, R.id.btn_location));
        // Each row holds a tab position followed by its buttons in tap order; the 6+8+4 buttons
        // must yield codes 1 to 18 consecutively, ending on M, shown as Mitral.
        int[][] pages = {{60, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6},
                {61, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8},
                {62, R.id.btn_A, R.id.btn_T, R.id.btn_P, R.id.btn_M}};
        int code = 0;
        for (int[] buttons : pages) {
            View page = page(activity, buttons[0]);
            for (int b = 1; b < buttons.length; b++) {
                tap(page.findViewById(buttons[b]));
                assertEquals(++code, records(activity).theRecord.getValue().getLocation());
            }
        }
        assertEquals(18, code);
        assertEquals("Mitral", text(activity, R.id.tv_location));
    }

    @Test
    public void subjectIsEditedAndFollowsOnTheReceiveScreen() throws Exception {
        Activity activity = launch();
        stream(8000);
        tap(view(activity, R.id.btn_subject));
        assertEquals("Unknown subject", text(activity, R.id.tv_name));
        tap(view(activity, R.id.btn_edit));
        assertTrue(screen(activity) instanceof SubjectFragment);
        ((TextView) view(activity, R.id.et_id)).setText("P-7");
        ((TextView) view(activity, R.id.et_name)).setText("Ann Lee");
        ((TextView) view(activity, R.id.et_note)).setText("wheeze");
        tap(view(activity, R.id.radio_female));

        // Month 2 is zero-based in updateDate and shown as 3. A birth date in the current year
        // shows age "--", while 2000 shows the current year minus 2000.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int year : new int[] {thisYear, 2000}) {
            tap(view(activity, R.id.et_birth));
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(year, 2, 5);
            tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(year + " / 3 / 5", text(activity, R.id.et_birth));
            assertEquals("Age: " + (year == thisYear ? "--" : thisYear - 2000), text(activity, R.id.tv_age));
        }

        tap(view(activity, R.id.btn_done));
        assertTrue(screen(activity) instanceof StethoscopeReceiveFragment);
        Record record = records(activity).theRecord.getValue();
        // The female radio is stored as gender 1, and the age is the year difference from the last
        // chosen date.
        assertEquals("P-7|Ann Lee|wheeze|1|2000 / 3 / 5|" + (thisYear - 2000), record.getID() + "|" + record.getName()
                + "|" + record.getNote() + "|" + record.getGender() + "|" + record.getBirth() + "|" + record.getAge());
        assertEquals("Ann Lee", text(activity, R.id.tv_name));
        // Once a subject is set, the receive screen's subject button is checked.
        assertTrue(((CompoundButton) view(activity, R.id.btn_subject)).isChecked());
    }

    @Test
    public void filterChangesAreStoredAndLabelled() throws Exception {
        Activity activity = launch();
        // No recording is needed for the filter; a fresh record starts at filter index 0, shown as
        // "No filter".
        assertEquals("No filter", text(activity, R.id.btn_filter));
        tap(view(activity, R.id.btn_filter));
        assertEquals(R.id.radio_none, ((RadioGroup) view(activity, R.id.radio_group)).getCheckedRadioButtonId());
        // Done stays disabled until a different choice is made.
        assertFalse(view(activity, R.id.btn_done).isEnabled());
        tap(view(activity, R.id.radio_custom));
        ((TextView) view(activity, R.id.et_min)).setText("300");
        ((TextView) view(activity, R.id.et_max)).setText("900");
        tap(view(activity, R.id.btn_done));
        assertEquals("300~900 Hz", text(activity, R.id.btn_filter));

        // Reopened, it shows the custom band; each preset stores its own.
        String[] labels = {"No filter", "20~200 Hz", "200~500 Hz"};
        int[] radios = {R.id.radio_none, R.id.radio_low, R.id.radio_high};
        // Each pass expects the previous choice to be checked: child i+1 is the preset picked on
        // the pass before, and on the first pass child 3 is the custom band set above. After a
        // pass, the filter index is i: none 0, low 1, high 2.
        for (int i = 2; i >= 0; i--) {
            tap(view(activity, R.id.btn_filter));
            RadioGroup group = view(activity, R.id.radio_group);
            assertEquals(group.getChildAt(i == 2 ? 3 : i + 1).getId(), group.getCheckedRadioButtonId());
            assertFalse(view(activity, R.id.btn_done).isEnabled());
            tap(view(activity, radios[i]));
            tap(view(activity, R.id.btn_done));
            Record record = records(activity).theRecord.getValue();
            assertEquals(labels[i], text(activity, R.id.btn_filter));
            assertEquals(i + " " + labels[i], record.getFilterIndex() + " " + (i == 0 ? "No filter"
                    : record.getFilterMin() + "~" + record.getFilterMax() + " Hz"));
        }
    }

    @Test
    public void customBandMustLieIn20To2000WithMinBelowMax() {
        Activity activity = launch();
        tap(view(activity, R.id.btn_filter));
        tap(view(activity, R.id.radio_custom));
        // Rejected in turn: a min below 20, a max above 2000, a min equal to the max, a min above
        // the max, and an empty min. Each keeps FilterFragment open, shows tv_Invalid and leaves
        // the filter index at 0.
        String[][] invalid = {{"19", "200"}, {"20", "2001"}, {"500", "500"}, {"600", "500"}, {"", "500"}};
        for (String[] band : invalid) {
            ((TextView) view(activity, R.id.et_min)).setText(band[0]);
            ((TextView) view(activity, R.id.et_max)).setText(band[1]);
            tap(view(activity, R.id.btn_done));
            assertTrue(screen(activity) instanceof FilterFragment);
            assertEquals(View.VISIBLE, view(activity, R.id.tv_Invalid).getVisibility());
            assertEquals(0, records(activity).theRecord.getValue().getFilterIndex());
        }
        ((TextView) view(activity, R.id.et_min)).setText("20");
        ((TextView) view(activity, R.id.et_max)).setText("2000");
        // Both ends are inclusive: 20 and 2000 are accepted.
        tap(view(activity, R.id.btn_done));
        assertEquals("20~2000 Hz", text(activity, R.id.btn_filter));
    }
}
