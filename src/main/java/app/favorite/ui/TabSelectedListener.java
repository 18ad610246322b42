package app.favorite.ui;

import app.favorite.FavoriteVideoAdapter;

import com.google.android.material.tabs.TabLayout;
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;

public final class TabSelectedListener implements TabLayout.mbkki7b3 {
    public final FavoriteMainActivity activity;

    @Override
    public final void ISyARpnL() {
    }

    @Override
    public final void Qv6H7VWA() {
    }

    @Override
    public final void ebZ5jVfe(TabLayout.Tab tab) {
        FavoriteVideoAdapter.initialized = false;
        int groupId = tab != null ? tab.mbkki7b3 : 0;
        activity.getFavoriteViewModel().selectGroup(groupId);
    }

    public TabSelectedListener(FavoriteMainActivity activity) {
        this.activity = activity;
    }
}
