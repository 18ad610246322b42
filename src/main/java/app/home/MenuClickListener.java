/*
 * Click listener for the home screen's menu entries, with the entry chosen by the actionId given
 * at construction. Id 0 shows a filter dialog with road and city filter items and a show-all
 * button. Id 1 sets the view model type to 1. Id 2 opens an external news app, falls back to its
 * store page, and shows a toast if that also fails. Any other id sends a plain-text share intent.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.owen.roadcameramap.ui.custom.MyDialog;
import com.owen.roadcameramap.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final int actionId;
    public final HomeActivity activity;

    public MenuClickListener(HomeActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Filter dialog
                HomeActivity homeActivity = this.activity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The tag is the one VideoSelectedAction shows its MJPEG video dialog under, so an
                // open video dialog is closed before the filter dialog appears. The cast expects
                // whatever holds that tag to be a DialogFragment.
                Fragment findFragmentByTag = homeActivity.getSupportFragmentManager().findFragmentByTag("VideoMapMJPEGFragment");
                if (findFragmentByTag != null) {
                    ((DialogFragment) findFragmentByTag).dismiss();
                }
                MyDialog.Builder builder = new MyDialog.Builder(homeActivity);
                builder.config.setCacncel(true);
                // The two items, road filter and city filter, are handled by FilterDialogAction.
                builder.setItems(new String[]{"道路篩選", "城市篩選"}, new FilterDialogAction(homeActivity));
                ShowAllVideosAction showAllVideosAction = new ShowAllVideosAction(homeActivity);
                builder.config.setPositiveButtonText("顯示全部");
                // "顯示全部" runs ShowAllVideosAction instead of applying a road or city filter.
                builder.positiveButtonClickListener = showAllVideosAction;
                FragmentManager supportFragmentManager = homeActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                builder.show(supportFragmentManager, "DIALOG_TAG_FILTER");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Same step as RefreshAction: the view model type is set to 1.
                this.activity.getViewModel().setType(1);
                return;
            case 2:
                // Open the news broadcast app, or its store page when it is not installed
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                try {
                    // Any exception from starting the launch intent leads to the store page. Any
                    // exception from that second attempt leads to the toast asking the user to
                    // check that a browser is installed.
                    this.activity.startActivity(this.activity.getPackageManager().getLaunchIntentForPackage("com.example.newsbroadcast"));
                    return;
                } catch (Exception notInstalled) {
                    try {
                        Intent storeIntent = new Intent("android.intent.action.VIEW");
                        storeIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.newsbroadcast"));
                        this.activity.startActivity(storeIntent);
                        return;
                    } catch (Exception noBrowser) {
                        this.activity.showToast("無法開啟網頁，請確認是否有安裝瀏覽器，謝謝！");
                        return;
                    }
                }
            default:
                // Share the app
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // Unlike case 2, there is no exception handling around this send intent, which
                // carries the app description and a download link as its text.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", "【警廣即時報】擁有超過4千支以上的即時影像(攝影機)、即時車速顯示、匝道排隊狀況、豐富的警廣電台收聽、方便的行程規劃、即時的油價顯示、快速的ETag試算及許多豐富功能。\n\nhttps://www.vendor.example/#download");
                intent.setType("text/plain");
                context.startActivity(intent);
                return;
        }
    }
}
