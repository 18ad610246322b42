/*
 * Holds the LiveData channels that BaseActivity observes and ErrorHandler fills: error and
 * disconnect texts, the loading flag, night mode and toast text. mResourceProvider and mBasePref
 * are assigned from outside after construction. BaseActivity reads mBasePref during onCreate, and
 * ErrorHandler reads the resource provider when it formats messages.
 */
package app.base2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import preference.BasePreferences;

import resource.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppViewModel extends ViewModel {

    /**
     * These stay null until something assigns them. getResourceProvider and BaseActivity.onCreate
     * throw an uninitialized-property exception when they find null.
     */
    public ResourceProvider mResourceProvider;
    public BasePreferences mBasePref;

    // 에러 및 로딩
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> disconnectMessage = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

    // UI 피드백
    public final SingleLiveEvent<Integer> nightMode = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> toastMessage = new SingleLiveEvent<>();

    public final ErrorHandlerSlot errorHandler = new ErrorHandlerSlot();
    public final SingleLiveEvent<String[]> permissionsRequest = new SingleLiveEvent<>();
    public final SharedState sharedState = new SharedState();

    public AppViewModel() {
        new SingleLiveEvent<>();
    }

    public final ResourceProvider getResourceProvider() {
        ResourceProvider resourceProvider = this.mResourceProvider;

        if (resourceProvider != null) {
            return resourceProvider;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mResourceProvider");
            throw null;
        }
    }

    public final class ErrorHandlerSlot {

    }

    public final class SharedState {

    }
}
