/*
 * Drives the drawer's Record list using helpers from LocationSubjectFilterTest and
 * ReceiveTest.records: recordings are streamed on the receive screen, then listed, opened and
 * swiped. row reads a laid-out row's date, time and length texts, so expected strings can be built
 * from a Record. The swipe test gets the list's ItemTouchHelper callback by reflection, calls
 * onSwiped directly and then answers the confirmation dialog.
 */
package com.lr.stethoscope.Fragment;

import static com.lr.stethoscope.AppHost.screen;
import static com.lr.stethoscope.Fragment.LocationSubjectFilterTest.launch;
import static com.lr.stethoscope.Fragment.LocationSubjectFilterTest.stream;
import static com.lr.stethoscope.Fragment.LocationSubjectFilterTest.tap;
import static com.lr.stethoscope.Fragment.LocationSubjectFilterTest.text;
import static com.lr.stethoscope.Fragment.LocationSubjectFilterTest.view;
import static com.lr.stethoscope.Fragment.ReceiveTest.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lr.stethoscope.AppHost;
import com.lr.stethoscope.DataBase.AppDatabase;
import com.lr.stethoscope.R;
import com.lr.stethoscope.model.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** The drawer's Record list opens a saved record, and a swipe asks before deleting it. */
@RunWith(RobolectricTestRunner.class)
public class RecordListTest {

    private static String row(RecyclerView list, int i) {
        // getChildAt indexes laid-out child views, not adapter positions, so i must be a row on
        // screen; the tests use rows 0 and 1.
        android.view.View row = list.getChildAt(i);
        // The texts are joined with single spaces, for example date, time and "2 s" for a 2 s
        // record.
        return ((TextView) row.findViewById(R.id.tv_date)).getText() + " " + ((TextView) row.findViewById(R.id.tv_time)).getText()
                + " " + ((TextView) row.findViewById(R.id.tv_length)).getText();
    }

    @Test
    public void aSubjectSavedOnTheReceiveScreenShowsInTheLoadedList() throws Exception {
        Activity activity = launch();
        Menu drawer = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        drawer.performIdentifierAction(R.id.record, 0);
        AppHost.settle(500);
        drawer.performIdentifierAction(R.id.heart_sound, 0);
        AppHost.settle(500);
        // stream(8000) makes a 1 s record, as the 1 s row in the next test shows.
        stream(8000);
        tap(view(activity, R.id.btn_subject));
        tap(view(activity, R.id.btn_edit));
        ((TextView) view(activity, R.id.et_name)).setText("Ann Lee");
        // The name entered in the subject dialog before saving must appear on the list row.
        tap(view(activity, R.id.btn_done));
        tap(view(activity, R.id.btn_save));
        drawer.performIdentifierAction(R.id.record, 0);
        AppHost.settle(500);
        RecyclerView list = view(activity, R.id.recyclerview);
        // Exactly one record, the one just saved with the subject.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ann Lee", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void recordsAreListedOpenedAndSwipedAway() throws Exception {
        Activity activity = launch();
        // A 2 s recording with the 200-500 Hz band, then a 1 s one.
        tap(view(activity, R.id.btn_filter));
        // The filter chosen before streaming is stored with the first record and must show as
        // 200~500 Hz when it is reopened.
        tap(view(activity, R.id.radio_high));
        tap(view(activity, R.id.btn_done));
        stream(16000);
        // Read right after the stream, while theRecord still holds the record just saved; its
        // createTime later tells it apart in the database.
        Record first = records(activity).theRecord.getValue();
        // The expected row and title are built from the record's own date and time, so the test
        // does not depend on the clock.
        String firstRow = first.getDate() + " " + first.getTime() + " 2 s";
        String firstTitle = first.getDate() + ", " + first.getTime();
        long firstKey = first.getCreateTime();
        stream(8000);

        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.record, 0);
        AppHost.settle(500);
        assertTrue(screen(activity) instanceof RecordFragment);
        RecyclerView list = view(activity, R.id.recyclerview);
        // Both streams were saved, and the first one is listed first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(firstRow, row(list, 0));
        assertTrue(row(list, 1).endsWith(" 1 s"));

        // Tapping a row opens it on the receive screen in record mode, with its stored filter and
        // a 1000-point display series (16000 / 16).
        tap(list.getChildAt(0));
        assertTrue(screen(activity) instanceof StethoscopeReceiveFragment);
        assertTrue(records(activity).isRecord());
        assertEquals(firstTitle, ((TextView) activity.findViewById(R.id.tv_title)).getText());
        assertEquals("200~500 Hz", text(activity, R.id.btn_filter));
        assertEquals(16000 / 16, records(activity).getModifyData().size());

        activity.onBackPressed();
        AppHost.settle(500);
        // The RecyclerView is looked up again after going back.
        list = view(activity, R.id.recyclerview);
        ItemTouchHelper.Callback swipe = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            // An attached ItemTouchHelper sits among the list's item decorations; its private
            // mCallback holds the app's swipe callback, so a swipe can run without a touch
            // gesture.
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                swipe = (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
            }
        }
        // Cancel puts the row back at its place; Discard deletes the record.
        swipe.onSwiped(list.getChildViewHolder(list.getChildAt(0)), ItemTouchHelper.LEFT);
        // The swiped row leaves the adapter at once, before the dialog is answered: 2 rows become
        // 1.
        AppHost.settle(300);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        // The negative button puts the row back at index 0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(firstRow, row(list, 0));
        swipe.onSwiped(list.getChildViewHolder(list.getChildAt(0)), ItemTouchHelper.LEFT);
        AppHost.settle(300);
        // The positive button deletes the record; the one left in the database must be the second,
        // checked by createTime.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.settle(500);
        List<Record> stored = AppDatabase.getInstance(activity).getRecordDao().getRecords().blockingFirst();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getCreateTime() != firstKey);
        assertEquals(1, list.getAdapter().getItemCount());
        // The same RecyclerView instance is still shown, so the list was updated in place rather
        // than rebuilt.
        assertSame(list, view(activity, R.id.recyclerview));
    }
}
