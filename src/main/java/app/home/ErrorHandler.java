package app.home;

import app.base2.AppViewModel;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.home.HomeViewModel;

public final class ErrorHandler extends wc.ISyARpnL implements tf.YdPt6BuV {
    public final HomeViewModel model;

    public ErrorHandler(HomeViewModel homeViewModel) {
        super(tf.YdPt6BuV.ISyARpnL.jt7erfEk);
        this.model = homeViewModel;
    }

    @Override
    public final void p34xNjp3(wc.CuPEmzjT coroutineContext, Throwable th) {
        AppViewModel viewModel = this.model;
        viewModel.errorMessage.setValue(viewModel.getResourceProvider().getString(R.string.error_message) + "\n");
    }
}
