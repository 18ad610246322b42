/*
 * Rebuilds the tab row from an array of favorite groups. All tabs are removed first, then one tab
 * per group is added in array order with the group's name, and only the first tab added is
 * selected.
 */
package app.favorite.ui;

import com.google.android.material.tabs.TabLayout;
import com.owen.roadcameramap.model.db.FavoriteGroup;
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupTabsBuilder extends Lambda implements Function1 {
    public final FavoriteMainActivity activity;

    @Override
    public final Object invoke(Object obj) {
        FavoriteGroup[] favoriteGroupArray = (FavoriteGroup[]) obj;
        // Clearing first stops tabs from piling up when the array arrives again; an empty array
        // leaves no tabs.
        FavoriteMainActivity.getBinding(this.activity).tabLayout.removeAllTabs();

        for (FavoriteGroup group : favoriteGroupArray) {
            // The binding is fetched again on each pass; it is the same tab layout that was
            // cleared above.
            TabLayout tabs = FavoriteMainActivity.getBinding(this.activity).tabLayout;
            TabLayout.Tab newTab = tabs.newTab();
            newTab.setText(group.getName());
            // The flag is true only while tabs is empty, which holds just for the first tab
            // added after removeAllTabs.
            tabs.addTab(newTab, tabs.getTabCount() == 0);
        }
        return Unit.INSTANCE;
    }

    public GroupTabsBuilder(FavoriteMainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
