/*
 * MutableLiveData that raises a pending flag on every setValue, which SingleEventObserver clears
 * on delivery. As a result, a value reaches observers once instead of again on re-observation.
 */
package app.base2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void setValue(T obj) {
        // The flag is raised before super.setValue dispatches, so observers notified during that
        // call find it set.
        pending.set(true);
        super.setValue(obj);
    }

    @Override
    public final void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        super.observe(lifecycleOwner, (new SingleEventObserver(this, observer)));
    }

}
