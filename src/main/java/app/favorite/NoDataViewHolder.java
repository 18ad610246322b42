/*
 * Holds the inflated no-data row for the favorites list's empty placeholder.
 */
package app.favorite;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class NoDataViewHolder extends RecyclerView.ViewHolder {

    public NoDataViewHolder(final LinearLayout itemView) {
        super(itemView);
    }
}
