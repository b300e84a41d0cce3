/*
 * Stand-in for androidx.datastore:datastore-rxjava3's RxDataStore, which the registry doesn't
 * serve. Only what the app calls (data, updateDataAsync), handing the work on to the served
 * DataStore through kotlinx-coroutines-rx3.
 */
package androidx.datastore.rxjava3;

import androidx.datastore.core.DataStore;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.rx3.RxAwaitKt;
import kotlinx.coroutines.rx3.RxConvertKt;
import kotlinx.coroutines.rx3.RxSingleKt;

public final class RxDataStore<T> {

    private final DataStore<T> delegate;
    private final CoroutineScope scope;

    public RxDataStore(DataStore<T> delegate, CoroutineScope scope) {
        this.delegate = delegate;
        this.scope = scope;
    }

    /** The stored value now and after every change. */
    public Flowable<T> data() {
        return RxConvertKt.asFlowable(delegate.getData(), scope.getCoroutineContext());
    }

    /** Applies the transform to the stored value and stores its result, atomically. */
    public Single<T> updateDataAsync(Function<T, Single<T>> transform) {
        return RxSingleKt.rxSingle(scope.getCoroutineContext().minusKey(Job.Key), (coroutineScope, continuation) ->
                delegate.updateData((value, inner) -> {
                    try {
                        return RxAwaitKt.await(transform.apply(value), inner);
                    } catch (Throwable e) {
                        throw new RuntimeException(e);
                    }
                }, continuation));
    }
}
