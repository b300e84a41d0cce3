/*
 * Base for the app's fragments. It inflates the subclass's `ViewBinding` by reflection, sets the
 * screen orientation and hands subclasses the activity-scoped `ViewModelProvider` and the
 * `NavController`. It also offers dialogs built with one injected `AlertDialog.Builder`, a centred
 * toast, and a GPS check that opens location settings. File sharing pulls from subfolders of the
 * app's external Downloads directory, passed through a FileProvider URI. `binding` is usable only
 * between `onCreateView` and `onDestroyView`.
 */
package com.lr.stethoscope.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.lr.stethoscope.R;
import com.lr.stethoscope.databinding.FragmentStethoscopeReceiveBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.inject.Inject;

/**
 * Inflates the ViewBinding named by the subclass's type argument T. Subclasses must extend it
 * directly, or through their Hilt_ class, with a concrete binding type, or the ParameterizedType
 * cast fails.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment{
    /**
     * The dialog from the most recent `showDialog`; `cancelDialog` dismisses this one.
     */
    private AlertDialog alertDialog;
    protected T binding;
    protected ViewModelProvider viewModelProvider;
    protected NavController navController;
    /**
     * One builder serves every `showDialog` call, which is why that method sets all six of its
     * properties each time, so nothing carries over from an earlier dialog.
     */
    @Inject protected AlertDialog.Builder builder;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Type type = getClass().getGenericSuperclass();
        // A Hilt fragment extends its Hilt_ class, which names T: one level up.
        if (!(type instanceof ParameterizedType)) type = getClass().getSuperclass().getGenericSuperclass();
        // The first type argument is the binding class, for example `FragmentAnteriorLungBinding`
        // for `AnteriorLungFragment`.
        Class<T> aClass = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];

        try {
            // fragment data exchange
            viewModelProvider = new ViewModelProvider(getActivity());
            //fragment navigation
            navController= NavHostFragment.findNavController(this);

            // 拿到ViewBinding generate的静态方法inflate
            Method inflateMethod = aClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);

            //因为静态方法就算类的对象没有创建，不会出现NullPointerException
            binding = (T) inflateMethod.invoke(null, getLayoutInflater(), container, false);

            //除了data receive page，portrait only
            getActivity().setRequestedOrientation(binding instanceof FragmentStethoscopeReceiveBinding ? ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // A reflection failure is only logged. `binding` keeps its previous value, which is
            // null on first creation and after `onDestroyView`.
            e.printStackTrace();
        }
        // The binding's root becomes this fragment's view.
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // From here until the next `onCreateView`, subclass code must not use `binding`.
        super.onDestroyView();

        // avoid memory leak
        binding = null;
    }

    /**
     * A null binding shows no custom view, only the title, message and buttons passed in.
     */
    protected void showDialog(ViewBinding binding, String title, String message, String positiveText, DialogInterface.OnClickListener positive, String negativeText, DialogInterface.OnClickListener negative, boolean cancel){
        builder.setView(binding != null ? binding.getRoot() : null);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positive);
        builder.setNegativeButton(negativeText, negative);
        builder.setCancelable(cancel);

        alertDialog = builder.show();
    }

    /**
     * Shows only the binding's layout, with no title, message or buttons.
     */
    protected void showDialog(ViewBinding binding, boolean cancel){
        showDialog(binding, null, null, null, null, null, null, cancel);
    }

    /**
     * Requires an earlier `showDialog` call; `alertDialog` is still null before one.
     */
    protected void cancelDialog(){
        alertDialog.dismiss();
    }

    protected void showCenterToast(String string, Drawable icon){
        Toast toast = Toast.makeText(getContext(), string, Toast.LENGTH_SHORT);

        // Gravity and the icon are applied only below API 30 (R). On newer versions the plain text
        // toast is shown.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            toast.setGravity(Gravity.CENTER, 0, 0);

            if(icon != null){
                // Relies on the default toast view being a `LinearLayout`. Index 0 places the icon
                // before the text.
                LinearLayout toastView = (LinearLayout) toast.getView();
                ImageView imageView = new ImageView(getContext());

                imageView.setImageDrawable(icon);
                toastView.addView(imageView, 0);
                toast.setView(toastView);
            }
        }

        toast.show();
    }

    protected boolean checkGPS(){
        // Below API 23 no check is made and GPS is reported as on.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
            LocationManager locationManager = ((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE));
            boolean enable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if(!enable){
                // Shows a dialog that cannot be cancelled, whose OK button opens the system
                // location settings. The method returns false at once without waiting, so a caller
                // must check again later.
                showDialog(
                        null,
                        getString(R.string.request_permission),
                        getString(R.string.please_enable_location_permission),
                        getString(R.string.ok),
                        (dialog, which) -> {
                            Intent enableGPS = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            getActivity().startActivity(enableGPS);
                            dialog.cancel();
                        },
                        null,
                        null,
                        false
                );

                return false;
            }else{
                return true;
            }
        }else{
            return true;
        }
    }

    /**
     * `mime` picks the folder. PDF uses `/pdf`. WAV uses `/modify` if a file of that name exists
     * there, otherwise `/origin`. Any other type uses `/zip`. Example: `a.wav` with
     * `application/wav` shares `Downloads/modify/a.wav` when that file is present.
     */
    protected void shareFile(String name, String mime){
        File parent;
        File file;

        if("application/pdf".equals(mime)){
            parent = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/pdf");
        }else if("application/wav".equals(mime)){
            parent = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/modify/"+name).exists()
                    ? new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/modify")
                    : new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/origin");
        }else{
            parent = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/zip");
        }

        file = new File(parent.getPath() + "/" + name);

        // A missing file returns silently, with no chooser and no message.
        if (!file.exists()) return;

        // The read-grant flag lets the app the user picks open the shared URI.
        startActivity(ShareCompat.IntentBuilder.from(getActivity())
                .setType(mime)
                .setStream(getFileUri(file))
                .setChooserTitle("Choose bar")
                .createChooserIntent()
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        );
    }

    private Uri getFileUri(File file){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Uri shareFileUri = FileProvider.getUriForFile(getActivity(), getContext().getPackageName() + ".fileprovider", file);
            // This grant names the app's own package; the receiving app gets read access through
            // the chooser intent's flag.
            getActivity().grantUriPermission(getContext().getPackageName(), shareFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            return shareFileUri;
        }else{
            return Uri.fromFile(file);
        }
    }
}
