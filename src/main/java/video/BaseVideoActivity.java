package video;

import androidx.viewbinding.ViewBinding;

import app.base2.AppViewModel;
import base.BaseActivity;

/**
 * ExpandMJPEGActivity's base: the Hilt base of a screen that plays a camera.
 */
public abstract class BaseVideoActivity<B extends ViewBinding, VM extends AppViewModel> extends BaseActivity<B, VM> {
}
