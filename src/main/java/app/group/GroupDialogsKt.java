/*
 * Builds and shows two dialogs through the MyDialog builder: one collects a new group name from a
 * single text field, and the other offers a list of group names to pick from. Results reach the
 * caller only through the supplied callbacks. The name dialog wraps its callback in
 * ConfirmInputAction, and the list dialog wraps its index callback in IndexCallbackAdapter. Each
 * dialog is shown under its own fragment tag, and both cancel buttons get a null listener.
 */
package app.group;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.custom.MyDialog;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class GroupDialogsKt {
   public static final void showAddGroupDialog(Context context, FragmentManager fragmentManager, final Function1<? super String, Unit> callback) {
      final EditText editText = new EditText(context);
      editText.setBackgroundColor(Color.WHITE);
      editText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      editText.setHint("請輸入群組名稱(最多7字)");
      // Caps the field at seven characters, whether they are typed or pasted.
      editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
      MyDialog.Builder builder = new MyDialog.Builder(context);
      builder.setTitle("增加群組");
      builder.customView = editText;
      String string = context.getString(R.string.dialog_confirm);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_confirm)");
      // The field is captured here but read only when confirm is pressed, so edits made after the
      // dialog opens are included.
      ConfirmInputAction confirmAction = new ConfirmInputAction(callback, editText);
      builder.config.setPositiveButtonText(string);
      builder.positiveButtonClickListener = confirmAction;
      string = context.getString(R.string.dialog_cancel);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_cancel)");
      builder.config.setNegativeButtonText(string);
      builder.negativeButtonClickListener = null;
      builder.show(fragmentManager, "DIALOG_TAG_ADD_FAVORITE_GROUP");
   }

   public static final void showChangeGroupDialog(Context context, FragmentManager fragmentManager, String[] items, Function1 callback) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(items, "items");
      MyDialog.Builder builder = new MyDialog.Builder(context);
      builder.setTitle("改變群組");
      // The builder reports the tapped item's position, and the adapter unboxes it to an int
      // before calling back, so index 0 is the first entry of items.
      builder.setItems(items, new IndexCallbackAdapter(callback));
      String string = context.getString(R.string.dialog_cancel);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_cancel)");
      builder.config.setNegativeButtonText(string);
      builder.negativeButtonClickListener = null;
      builder.show(fragmentManager, "DIALOG_TAG_CHANGE_GROUP");
   }
}
