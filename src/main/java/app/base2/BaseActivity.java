/*
 * Base screen that inflates a view binding and turns its view model's LiveData into UI: error and
 * disconnect dialogs, a loading dialog, the app-wide night mode and toasts. The stored night mode
 * is read from the view model's mBasePref before the binding is created, so the subclass's
 * getViewModel must already return a model with that field set when onCreate runs. Permission
 * results go to the callbacks held by permissionRequester, which are cleared after each result.
 * The dialog and toast actions are separate Function1 classes wrapped by ObserverWrapper so that
 * LiveData can call them.
 */
package app.base2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.owen.roadcameramap.core.location.LocationManager;

import app.playback.ui.LoadingDialog;

import permission.PermissionRequester;

import preference.BasePreferences;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {

    // Toast
    public Toast toast;
    public LocationManager locationManager;

    /**
     * Created on first use and then reused, so every show in LoadingDialogToggle works with the
     * same LoadingDialog instance.
     */
    public final Lazy loadingDialog = LazyKt.lazy(LoadingDialogFactory.INSTANCE);

    /**
     * Null until onCreate calls createBinding, so getBinding returns null before that.
     */
    public B binding;
    public final PermissionRequester permissionRequester = new PermissionRequester(this);

    /**
     * Factory handed to LazyKt.lazy; invoke runs once, on the first loadingDialog.getValue call.
     */
    public static final class LoadingDialogFactory extends Lambda implements Function0 {
        public static final LoadingDialogFactory INSTANCE = new LoadingDialogFactory();

        public LoadingDialogFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new LoadingDialog();
        }
    }

    public BaseActivity() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // mBasePref must be set on the view model before this point. Otherwise the
        // uninitialized-property exception below ends onCreate before any view is set.
        AppViewModel baseViewModel = getViewModel();
        BasePreferences preferences = getViewModel().mBasePref;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBasePref");
            throw null;
        }
        // Stored values map to AppCompatDelegate modes: 0 to MODE_NIGHT_NO, 1 to MODE_NIGHT_YES
        // and 2 to MODE_NIGHT_FOLLOW_SYSTEM. Any other value gives nightMode no new value here.
        // Example: stored 1 sets nightMode to MODE_NIGHT_YES, whose int value is 2.
        int savedNightMode = preferences.getNightMode();
        if (savedNightMode != 0) {
            if (savedNightMode != 1) {
                if (savedNightMode == 2) {
                    baseViewModel.nightMode.setValue(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                }
            } else {
                baseViewModel.nightMode.setValue(AppCompatDelegate.MODE_NIGHT_YES);
            }
        } else {
            baseViewModel.nightMode.setValue(AppCompatDelegate.MODE_NIGHT_NO);
        }
        BasePreferences basePref = baseViewModel.mBasePref;
        if (basePref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBasePref");
            throw null;
        }
        // Writes back the same value it just read, including one outside 0 to 2.
        basePref.setNightMode(savedNightMode);
        this.binding = createBinding();
        setContentView(binding.getRoot());

        // false means confirming the error dialog leaves this activity open. errorMessage and
        // disconnectMessage are plain MutableLiveData, so an observer attached after a value was
        // set still receives that last value, for example when the activity is recreated.
        ShowErrorDialog showErrorDialog = new ShowErrorDialog((BaseActivity<ViewBinding>) (BaseActivity) this, false);
        getViewModel().errorMessage.observe(this, (new ObserverWrapper(showErrorDialog)));

        ShowDisconnectDialog showDisconnectDialog = new ShowDisconnectDialog((BaseActivity<ViewBinding>) (BaseActivity) this);
        getViewModel().disconnectMessage.observe(this, (new ObserverWrapper(showDisconnectDialog)));
        // loading, nightMode and toastMessage are SingleLiveEvent instances, whose observe wraps
        // each observer so that a value is delivered once.
        getViewModel().loading.observe(this, (new ObserverWrapper(new LoadingDialogToggle((BaseActivity<ViewBinding>) (BaseActivity) this))));
        // nightMode was set above, before this observer existed. Its pending flag stays raised
        // until SingleEventObserver consumes it, so the mode still reaches NightModeSetter.
        getViewModel().nightMode.observe(this, (new ObserverWrapper(NightModeSetter.INSTANCE)));
        getViewModel().toastMessage.observe(this, (new ObserverWrapper(new ShowToast((BaseActivity<ViewBinding>) (BaseActivity) this))));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionRequester permissionRequester = this.permissionRequester;

        // All granted calls onGranted. Otherwise, if any permission returns false from
        // shouldShowRequestPermissionRationale, onNotShowRationale runs. If every one returns
        // true, onDenied runs.
        boolean hasPermissions = permissionRequester.hasPermissions(permissions);

        PermissionRequester.Callbacks callbacks;
        if (!hasPermissions) {
            Activity activity = permissionRequester.activity;
            int length = permissions.length;
            boolean result = false;
            // Stops at the first permission whose rationale should not be shown. An empty array
            // leaves result false and so takes the onDenied branch.
            for (int i = 0; i < length; i++) {
                if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    result = true;
                    break;
                }
            }

            if (result) {
                callbacks = permissionRequester.callbacks;
                if (callbacks != null
                        && callbacks.onNotShowRationale != null) {
                    callbacks.onNotShowRationale.invoke();
                }
            } else {
                callbacks = permissionRequester.callbacks;
                if (callbacks != null
                        && callbacks.onDenied != null) {
                    callbacks.onDenied.invoke();
                }
            }
        } else {
            callbacks = permissionRequester.callbacks;
            if (callbacks != null
                    && callbacks.onGranted != null) {
                callbacks.onGranted.invoke();
            }
        }

        // onFinished runs after whichever branch ran. callbacks is then cleared, so a later result
        // with no new request invokes nothing.
        callbacks = permissionRequester.callbacks;
        if (callbacks != null
                && callbacks.onFinished != null) {
            callbacks.onFinished.invoke();
        }

        permissionRequester.callbacks = null;
    }

    public final B getBinding() {
        return this.binding;
    }

    /**
     * Throws if locationManager was never assigned; the exception names mLocationManager rather
     * than the field itself.
     */
    public final LocationManager getLocationManager() {
        LocationManager locationManager = this.locationManager;
        if (locationManager != null) return locationManager;
        Intrinsics.throwUninitializedPropertyAccessException("mLocationManager");
        throw null;
    }

    /**
     * Adapts a Kotlin Function1 into a LiveData Observer. equals and hashCode use only the wrapped
     * function, so two wrappers around the same function, such as NightModeSetter.INSTANCE,
     * compare equal.
     */
    public static final class ObserverWrapper implements Observer, FunctionAdapter {
        public final Function1 function;

        @Override
        public final boolean equals(Object obj) {
            return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ?
                    Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }

        public ObserverWrapper(Function1 function) {
            this.function = function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }
    }

    public final void showToast(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }

        // Cancelling the previous toast first keeps rapid messages from queuing behind each other.
        this.toast = Toast.makeText(this, charSequence, Toast.LENGTH_SHORT);
        if (this.toast != null) {
            this.toast.show();
        }

    }

    /**
     * Called several times in onCreate; each observer attaches to the instance returned by that
     * particular call.
     */
    public abstract AppViewModel getViewModel();

    /**
     * Called once per onCreate; its root becomes the content view.
     */
    public abstract B createBinding();

}
