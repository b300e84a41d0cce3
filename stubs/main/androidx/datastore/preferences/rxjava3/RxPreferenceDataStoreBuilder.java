/*
 * Stand-in for androidx.datastore:datastore-preferences-rxjava3's builder, which the registry
 * doesn't serve. Only what the app calls: builds an RxDataStore over the served preferences
 * DataStore, stored in files/datastore/<name>.preferences_pb.
 */
package androidx.datastore.preferences.rxjava3;

import android.content.Context;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.rxjava3.RxDataStore;

import java.io.File;
import java.util.Collections;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class RxPreferenceDataStoreBuilder {

    private final Context context;
    private final String name;

    public RxPreferenceDataStoreBuilder(Context context, String name) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
    }

    public RxDataStore<Preferences> build() {
        // Work runs on the coroutine IO dispatcher in this stub. The library's builder runs it on
        // RxJava's io scheduler by default.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        File file = new File(context.getFilesDir(), "datastore/" + name + ".preferences_pb");
        return new RxDataStore<>(PreferenceDataStoreFactory.INSTANCE.create(
                null, Collections.emptyList(), scope, () -> file), scope);
    }
}
