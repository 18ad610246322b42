/*
 * Reloads the favorite video list when a tab is selected, using the tab's position as the group
 * id. Reselecting or unselecting a tab does nothing.
 */
package app.favorite.ui;

import app.favorite.FavoriteVideoAdapter;

import com.google.android.material.tabs.TabLayout;
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final FavoriteMainActivity activity;

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Cleared before the reload; VideoListLoadedHandler sets it back to true when the new list
        // arrives.
        FavoriteVideoAdapter.initialized = false;
        // A null tab falls back to group 0, the first tab.
        int groupId = tab != null ? tab.getPosition() : 0;
        activity.getFavoriteViewModel().getFavoriteVideoList(groupId);
    }

    public TabSelectedListener(FavoriteMainActivity activity) {
        this.activity = activity;
    }
}
