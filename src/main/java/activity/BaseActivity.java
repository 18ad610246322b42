package activity;

import androidx.viewbinding.ViewBinding;

import app.base2.AppViewModel;

/**
 * FavoriteGroupActivity's base: the Hilt base, with its view model typed as AppViewModel.
 */
public abstract class BaseActivity<B extends ViewBinding> extends base.BaseActivity<B, AppViewModel> {
}
