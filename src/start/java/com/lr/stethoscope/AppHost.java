package com.lr.stethoscope;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lr.stethoscope.DataBase.AppDatabase;
import com.lr.stethoscope.viewModel.SettingViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Plays Android's part for the app under Robolectric: launches the manifest's MAIN/LAUNCHER
 * activity the way the launcher does, starts each activity the app asks for, lets time pass on
 * the main looper while the app's background threads (DataStore, Room, Bluetooth) work, and
 * draws screens to PNG files.
 */
public final class AppHost {

    /** The activities this host started, to take them down as Android does. */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    private AppHost() {
    }

    /**
     * A new process: the state that lives in statics (MyApplication's settings, the database
     * instance, FileProvider's roots, which hold the previous test's files folder) starts empty
     * again, as it does when Android starts the app.
     */
    public static void newProcess() {
        controllers.clear();
        MyApplication application = new MyApplication();
        application.setWizardDone(false);
        application.setDisclaimer(false);
        application.setMacAddress(null);
        application.setDeviceName(null);
        try {
            Field instance = AppDatabase.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a user allows when asked: the permissions the app requests, and location (GPS) on. */
    public static void userAllows() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * The dialog Android shows for the activity's last permission request: the activity pauses,
     * the user grants or refuses each permission asked for, in order, and the activity resumes.
     */
    public static void userAnswers(Activity activity, boolean... granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        controllers.get(activity).pause();
        int[] results = new int[granted.length];
        for (int i = 0; i < granted.length; i++) {
            if (granted[i]) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions[i]);
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions[i]);
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        controllers.get(activity).resume();
        settle(0);
    }

    /**
     * Starts the app from its launcher icon in a new process. With wizardDone, the splash's own
     * SettingViewModel first stores the wizard as done (and the device, when a MAC is given), as
     * the wizard would have; then the splash goes on. Returns the screen the splash opens.
     */
    public static Activity launch(boolean wizardDone, String deviceName, String macAddress) {
        newProcess();
        Activity splash = start(launcherIntent());
        if (wizardDone) {
            SettingViewModel settings = new ViewModelProvider((ViewModelStoreOwner) splash).get(SettingViewModel.class);
            if (macAddress != null) {
                settings.setMacAddress(macAddress);
                settings.setDeviceName(deviceName);
                settle(200);
            }
            settings.setWizardDone();
        }
        return next(splash, 3000);
    }

    /** The launcher's intent for this package, as the manifest declares it. */
    public static Intent launcherIntent() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /** Creates, starts and resumes the activity the intent names, and lays it out. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> activityClass =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(activityClass, intent).setup().visible();
            controllers.put(controller.get(), controller);
            settle(100);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the given time pass: the main looper's clock moves on in 50 ms steps, and the app's
     * background threads get real time to post their results back.
     */
    public static void settle(long millis) {
        for (long passed = 0; passed < millis; passed += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits up to the given time for the activity to start another one, and starts that one as
     * Android would; null when it started none.
     */
    public static Activity next(Activity from, long timeoutMillis) {
        for (long waited = 0; waited <= timeoutMillis; waited += 100) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                Activity next = start(intent);
                // An activity that finished itself is destroyed once the next one is shown.
                ActivityController<? extends Activity> finished = controllers.remove(from);
                if (from.isFinishing() && finished != null) {
                    finished.pause().stop().destroy();
                }
                return next;
            }
            settle(100);
        }
        return null;
    }

    /** Lets time pass in 100 ms steps until the condition holds, or the timeout has passed. */
    public static boolean settleUntil(BooleanSupplier condition, long timeoutMillis) {
        for (long waited = 0; waited <= timeoutMillis; waited += 100) {
            if (condition.getAsBoolean()) {
                return true;
            }
            settle(100);
        }
        return condition.getAsBoolean();
    }

    /** The screen (fragment) the activity's navigation host shows now. */
    public static Fragment screen(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
