/*
 * Inflates every generated view binding under the app theme by reflection and checks that each one
 * exposes its views. It then binds the toolbar to a ToolbarViewModel and follows later LiveData
 * updates. Failures are collected per binding, so one run reports every broken layout.
 * themedActivity gives both tests an AppCompatActivity created with R.style.AppTheme.
 */
package com.lr.stethoscope.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.lr.stethoscope.R;
import com.lr.stethoscope.viewModel.ToolbarViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Every binding class of the app, each inflating its own layout; the two activities' bindings
     * host Hilt fragments, so the activities themselves inflate them (StartTest).
     */
    private static final String[] BINDINGS = {
            "BottomSheetBinding",
            "DialogEdittextBinding", "DialogFourButtonsBinding", "ExportBottomSheetBinding",
            "FragmentAboutBinding", "FragmentAnteriorLungBinding", "FragmentCardiacBinding",
            "FragmentDisclaimerBinding", "FragmentFilterBinding", "FragmentInformationBinding",
            "FragmentLocationBinding", "FragmentPairedBinding", "FragmentPairingBinding",
            "FragmentPosteriorLungBinding", "FragmentRecordBinding", "FragmentReportBinding",
            "FragmentSelectStethoscopeBinding", "FragmentStethoscopeDeviceBinding",
            "FragmentStethoscopeReceiveBinding", "FragmentSubjectBinding",
            "ListItemBluetoothBinding", "ListItemDeviceBinding", "ListItemRecordBinding",
            "NavHeaderBinding", "ReportPdfBinding", "TabViewBinding", "ToolbarBinding"};

    /** An activity under the app's theme; only created, its navigation hosts stay idle. */
    private ActivityController<AppCompatActivity> themedActivity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before create, because layouts resolve theme attributes from the
        // activity context.
        controller.get().setTheme(R.style.AppTheme);
        return controller.create();
    }

    @Test
    public void everyBindingInflatesItsLayoutUnderTheAppTheme() throws Exception {
        AppCompatActivity activity = themedActivity().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // One shared parent; with attachToParent false, inflated views stay detached and it stays
        // empty.
        ViewGroup parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();
        for (String name : BINDINGS) {
            try {
                // The name comes from the list, so a renamed or removed layout appears in the
                // report as ClassNotFoundException.
                Class<?> type = Class.forName("com.lr.stethoscope.databinding." + name);
                // The generated static inflate(LayoutInflater, ViewGroup, boolean), called with a
                // null receiver.
                Object binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, false);
                assertViewsFound(name, binding);
            } catch (Throwable e) {
                // Reflection wraps errors in InvocationTargetException; the deepest cause is the
                // real inflation error.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        // A single failure lists every collected message, one per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** Every view and included binding the class exposes was found, with the type it casts to. */
    private static void assertViewsFound(String name, Object binding) throws IllegalAccessException {
        assertNotNull(name, ((ViewBinding) binding).getRoot());
        // getFields returns only public fields, where bindings expose views; included layouts are
        // nested bindings and are checked recursively under a dotted path.
        for (Field field : binding.getClass().getFields()) {
            if (View.class.isAssignableFrom(field.getType()) || ViewBinding.class.isAssignableFrom(field.getType())) {
                Object value = field.get(binding);
                assertNotNull(name + "." + field.getName(), value);
                if (value instanceof ViewBinding) {
                    assertViewsFound(name + "." + field.getName(), value);
                }
            }
        }
    }

    @Test
    public void toolbarShowsItsViewModelsTitleAndConnection() {
        // Started and resumed, so the activity is an active lifecycle owner and LiveData observers
        // receive values.
        AppCompatActivity activity = themedActivity().start().resume().get();
        ToolbarBinding binding = ToolbarBinding.inflate(activity.getLayoutInflater());
        ToolbarViewModel viewModel = new ToolbarViewModel(activity.getApplication());
        viewModel.set_titleLiveData("Pair a stethoscope");
        binding.setLifecycleOwner(activity);
        binding.setViewModel(viewModel);
        // Applies the title set before binding immediately, without waiting for a frame.
        binding.executePendingBindings();
        assertEquals("Pair a stethoscope", binding.tvTitle.getText().toString());
        // The connect icon stays hidden until connectVisibility is set.
        assertEquals(View.GONE, binding.imgConnect.getVisibility());

        // Later values reach the views through the LiveData the binding observes.
        viewModel.set_titleLiveData("Stethoscope paired");
        viewModel.set_connectVisibility(true);
        viewModel.set_isConnect(true);
        // Idling the main looper lets queued LiveData updates and observer callbacks run before
        // the rebind.
        shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();
        assertEquals("Stethoscope paired", binding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, binding.imgConnect.getVisibility());
        // isConnect true enables the icon.
        assertTrue(binding.imgConnect.isEnabled());
    }
}
