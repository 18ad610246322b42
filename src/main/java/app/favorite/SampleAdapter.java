/*
 * Shows an array of strings as tappable rows, each with a divider below it except the last. A
 * holder stores the position it was last bound to, and a tap passes that position to the
 * OnItemClickListener given to the constructor.
 */
package app.favorite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.owen.roadcameramap.R;

public final class SampleAdapter extends RecyclerView.Adapter {
    public final String[] items;
    public final OnItemClickListener listener;

    public SampleAdapter(String[] items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sample, parent, false);
        return new SampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SampleViewHolder viewHolder = (SampleViewHolder) holder;
        // RecyclerView asks only for positions below getItemCount, which is items.length.
        if (position <= this.items.length) {
            viewHolder.setText(position, items[position]);
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public final class SampleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView textView;
        public final View divider;
        /**
         * Updated on every bind, so a recycled holder reports the row it shows now.
         */
        public int position;

        public SampleViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.text);
            this.divider = itemView.findViewById(R.id.line);
            itemView.setOnClickListener(this);
        }

        /**
         * Stores the position first so the divider check uses it; INVISIBLE keeps the divider's
         * space, so the last row stays as tall as the others.
         */
        void setText(int position, String text) {
            this.position = position;
            this.textView.setText(text);
            // The last row has no divider below it
            divider.setVisibility(this.position == items.length - 1 ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            // Reports the stored position, not a position looked up at tap time.
            SampleAdapter.this.listener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
