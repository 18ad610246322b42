/*
 * Checks whether an activity holds a set of runtime permissions, and defines an immutable bundle
 * of four no-argument callbacks for an operation that needs those permissions. The activity is
 * fixed at construction. The public callbacks field starts null and is never assigned inside this
 * class. Any unset callback falls back to a do-nothing singleton. Equality, hashing and the string
 * form of the bundle are all built from its four functions.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Reflection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class that checks permissions and holds the callbacks of a permission-required operation.
 */
public final class PermissionRequester {
    public final Activity activity;
    public Callbacks callbacks;

    /**
     * Constructs a new <code>PermissionRequester</code> instance.
     *
     * @param activity     The activity used for the permission checks. It can't be null.
     */
    public PermissionRequester(Activity activity) {
        // Rejects a null activity at once with Kotlin's null-parameter exception, instead of
        // failing later inside a permission check.
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.activity = activity;
    }

    /**
     * Checks if all given permissions are granted.
     *
     * @param permissions The permissions.
     * @return <b>true</b> if all of the given permissions are granted and <b>false</b> otherwise.
     */
    public boolean hasPermissions(String[] permissions) {
        // Returns false at the first permission that is not granted. An empty array has nothing to
        // fail, so it returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A value holder for four callbacks whose fields are final and checked non-null in the full
     * constructor.
     */
    public static final class Callbacks {
        public final Function0<Unit> onDenied;
        public final Function0<Unit> onFinished;
        public final Function0<Unit> onGranted;
        public final Function0<Unit> onNotShowRationale;

        /**
         * Every callback defaults to a shared singleton that only returns Unit, so callers can
         * invoke any of them without null checks.
         */
        public Callbacks() {
            this(DefaultOnGranted.INSTANCE, DefaultOnDenied.INSTANCE, DefaultOnRationale.INSTANCE, DefaultOnFinished.INSTANCE);
        }

        public Callbacks(Function0<Unit> onGranted, Function0<Unit> onDenied, Function0<Unit> onNotShowPermissionsRationaleUi, Function0<Unit> onFinished) {
            Intrinsics.checkNotNullParameter(onGranted, "onGranted");
            Intrinsics.checkNotNullParameter(onDenied, "onDenied");
            Intrinsics.checkNotNullParameter(onNotShowPermissionsRationaleUi, "onNotShowPermissionsRationaleUi");
            Intrinsics.checkNotNullParameter(onFinished, "onFinished");
            this.onGranted = onGranted;
            this.onDenied = onDenied;
            // The third parameter is stored as onNotShowRationale, while toString labels it
            // onNotShowPermissionsRationaleUi.
            this.onNotShowRationale = onNotShowPermissionsRationaleUi;
            this.onFinished = onFinished;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Callbacks)) {
                return false;
            }
            Callbacks callbacks = (Callbacks) obj;
            // Compares all four fields with areEqual. Because the defaults are singletons, two
            // instances built with the no-argument constructor are equal.
            return (Intrinsics.areEqual(this.onGranted, callbacks.onGranted)
                    && Intrinsics.areEqual(this.onDenied, callbacks.onDenied)
                    && Intrinsics.areEqual(this.onNotShowRationale, callbacks.onNotShowRationale))
                    && Intrinsics.areEqual(this.onFinished, callbacks.onFinished);
        }

        public int hashCode() {
            // Folds the four hashes in field order with multiplier 31, covering the same fields
            // that equals compares.
            return (((((this.onGranted.hashCode() * 31) + this.onDenied.hashCode()) * 31) + this.onNotShowRationale.hashCode()) * 31) + this.onFinished.hashCode();
        }

        public String toString() {
            return "PermissionRequiredOperation(onGranted=" + this.onGranted + ", onDenied=" + this.onDenied + ", onNotShowPermissionsRationaleUi=" + this.onNotShowRationale + ", onFinished=" + this.onFinished + ')';
        }
    }

    static {
        // Looks up the Kotlin class's simple name when the class loads, and the result is
        // discarded.
        Reflection.getOrCreateKotlinClass(PermissionRequester.class).getSimpleName();
    }
}
