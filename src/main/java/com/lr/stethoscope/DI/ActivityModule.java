/*
 * Hilt module for activity-level UI helpers. Each method has no scope and builds a new object from
 * the activity context, so dialogs are tied to that activity's window and theme.
 */
package com.lr.stethoscope.DI;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.lr.stethoscope.R;
import com.lr.stethoscope.view.DBBottomSheet;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ActivityContext;

@Module
public class ActivityModule {

    @Provides
    public DBBottomSheet provideBottomSheetDialog(@ActivityContext Context context) {
        return new DBBottomSheet(context);
    }

    @Provides
    public AlertDialog.Builder provideAlertDialogBuilder(@ActivityContext Context context) {
        // Every injected builder applies R.style.AlertDialogTheme.
        return new AlertDialog.Builder(context, R.style.AlertDialogTheme);
    }

}
