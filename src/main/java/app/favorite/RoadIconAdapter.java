/*
 * Shows a list of road-code strings in a RecyclerView as one icon per code and reports taps by
 * adapter position. ListAdapter keeps the current list and diffs each submitted list with the
 * callback passed to super. onCreateViewHolder inflates an ImageView item and hands it the
 * adapter's single listener, and onBindViewHolder turns the item's code into a drawable through an
 * exact string switch. Each RoadIconViewHolder registers itself as its ImageView's click listener
 * once, so later binds only change the image. The listener gets the clicked position, not the
 * code.
 */
package app.favorite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import com.owen.roadcameramap.R;

import java.util.Objects;

import databinding.ItemRoadIconBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RoadIconAdapter extends ListAdapter<String, RoadIconAdapter.RoadIconViewHolder> {

    /**
     * One function shared by every holder this adapter creates; it is fixed at construction and
     * handed to each new holder in onCreateViewHolder.
     */
    public final Function1<Integer, Unit> listener;

    public RoadIconAdapter(final Function1<? super Integer, Unit> listener) {
        super(new DiffUtil.ItemCallback<String>() {
            @Override
            public final boolean areItemsTheSame(final String oldItem, final String newItem) {
                // Items are identified by their code string itself: submitting ["28", "0010"] and
                // then ["0010"] diffs as one removal at position 0, and the holder showing "0010"
                // shifts to position 0 without onBindViewHolder running again. A code listed twice
                // counts as the same item for the diff.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public final boolean areContentsTheSame(final String oldItem, final String newItem) {
                // Contents are equal exactly when the items are the same, so a diff never reports
                // a change for an item that survives; its icon is redrawn only when RecyclerView
                // itself rebinds the holder.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });

        // Unchecked cast. The listener is only ever invoked with Integer positions, which a
        // Function1 taking ? super Integer accepts.
        this.listener = (Function1<Integer, Unit>) listener;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the item view itself. The
     * layout's root is cast straight to ImageView, so a root of any other type fails here with a
     * ClassCastException, and the binding wraps that same view.
     */
    @Override
    public final RoadIconViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_road_icon, parent, false);
        // Fails with a NullPointerException whose message is "rootView" rather than building a
        // binding around null.
        Objects.requireNonNull(view, "rootView");
        final ItemRoadIconBinding binding = new ItemRoadIconBinding((ImageView) view);
        return new RoadIconViewHolder(binding, listener);
    }

    /**
     * Reads the code at this position from the list ListAdapter currently holds, records the
     * position, then picks one drawable id and puts it on the holder's ImageView; nothing else on
     * the holder changes, so a recycled holder shows only the new icon.
     */
    @Override
    public final void onBindViewHolder(final RoadIconViewHolder holder, final int position) {
        final String code = getItem(position);
        // Throws if the submitted list holds null at this position, so the string switch below,
        // which would throw on null, is never reached with null.
        Intrinsics.checkNotNullExpressionValue(code, "getItem(position)");

        // Assigned in exactly one branch of the switch; the default branch makes sure it is set
        // before it is used.
        final int resId;
        // Holders are recycled across positions, so the position is rewritten on every bind.
        // onClick looks the position up afresh, as a diff may move a holder without a rebind.
        holder.position = position;

        // Maps the road code to its icon; unknown codes fall back to the default logo
        switch (code) {
            // Matching is exact on the whole string: "28" selects ic_country_road_3, but "028", "
            // 28" or "0028" fall to the default.
            case "28": { resId = R.drawable.ic_country_road_3; break; }
            case "113": { resId = R.drawable.ic_country_road_10; break; }
            case "121": { resId = R.drawable.ic_country_road_8; break; }
            case "128": { resId = R.drawable.ic_country_road_4; break; }
            case "135": { resId = R.drawable.ic_country_road_2; break; }
            case "143": { resId = R.drawable.ic_country_road_3_a; break; }
            case "147": { resId = R.drawable.ic_country_road_1_h; break; }
            case "154": { resId = R.drawable.ic_country_road_5; break; }
            case "166": { resId = R.drawable.ic_country_road_1; break; }
            case "490": { resId = R.drawable.ic_country_road_3_h; break; }
            // Leading zeros are part of the key: "0010" selects ic_provincial_road_1 and "10"
            // matches nothing, while the five-character "20010" further down selects the same
            // drawable as "0010".
            case "0010": { resId = R.drawable.ic_provincial_road_1; break; }
            case "001A": { resId = R.drawable.ic_provincial_road_1a; break; }
            case "001B": { resId = R.drawable.ic_provincial_road_1b; break; }
            case "001C": { resId = R.drawable.ic_provincial_road_1c; break; }
            case "001F": { resId = R.drawable.ic_provincial_road_1f; break; }
            case "0020": { resId = R.drawable.ic_provincial_road_2; break; }
            case "002A": { resId = R.drawable.ic_provincial_road_2a; break; }
            case "002B": { resId = R.drawable.ic_provincial_road_2b; break; }
            case "002C": { resId = R.drawable.ic_provincial_road_2c; break; }
            case "002D": { resId = R.drawable.ic_provincial_road_2d; break; }
            case "002E": { resId = R.drawable.ic_provincial_road_2e; break; }
            case "002G": { resId = R.drawable.ic_provincial_road_2g; break; }
            case "0030": { resId = R.drawable.ic_provincial_road_3; break; }
            case "003B": { resId = R.drawable.ic_provincial_road_3b; break; }
            case "0040": { resId = R.drawable.ic_provincial_road_4; break; }
            case "0050": { resId = R.drawable.ic_provincial_road_5; break; }
            case "0060": { resId = R.drawable.ic_provincial_road_6; break; }
            case "0070": { resId = R.drawable.ic_provincial_road_7; break; }
            case "007A": { resId = R.drawable.ic_provincial_road_7a; break; }
            case "007B": { resId = R.drawable.ic_provincial_road_7b; break; }
            case "007C": { resId = R.drawable.ic_provincial_road_7c; break; }
            case "007D": { resId = R.drawable.ic_provincial_road_7d; break; }
            case "0080": { resId = R.drawable.ic_provincial_road_8; break; }
            case "0090": { resId = R.drawable.ic_provincial_road_9; break; }
            case "009A": { resId = R.drawable.ic_provincial_road_9a; break; }
            case "009C": { resId = R.drawable.ic_provincial_road_9c; break; }
            case "0100": { resId = R.drawable.ic_provincial_road_10; break; }
            case "010B": { resId = R.drawable.ic_provincial_road_10b; break; }
            case "0110": { resId = R.drawable.ic_provincial_road_11; break; }
            case "011A": { resId = R.drawable.ic_provincial_road_11a; break; }
            case "011C": { resId = R.drawable.ic_provincial_road_11c; break; }
            case "0120": { resId = R.drawable.ic_provincial_road_12; break; }
            case "0130": { resId = R.drawable.ic_provincial_road_13; break; }
            case "013A": { resId = R.drawable.ic_provincial_road_13a; break; }
            case "0140": { resId = R.drawable.ic_provincial_road_14; break; }
            case "014A": { resId = R.drawable.ic_provincial_road_14a; break; }
            case "014B": { resId = R.drawable.ic_provincial_road_14b; break; }
            case "014C": { resId = R.drawable.ic_provincial_road_14c; break; }
            case "0150": { resId = R.drawable.ic_provincial_road_15; break; }
            case "0160": { resId = R.drawable.ic_provincial_road_16; break; }
            case "0170": { resId = R.drawable.ic_provincial_road_17; break; }
            case "0180": { resId = R.drawable.ic_provincial_road_18; break; }
            case "0190": { resId = R.drawable.ic_provincial_road_19; break; }
            case "019A": { resId = R.drawable.ic_provincial_road_19a; break; }
            case "0200": { resId = R.drawable.ic_provincial_road_20; break; }
            case "020A": { resId = R.drawable.ic_provincial_road_20a; break; }
            case "020B": { resId = R.drawable.ic_provincial_road_20b; break; }
            case "0210": { resId = R.drawable.ic_provincial_road_21; break; }
            case "021A": { resId = R.drawable.ic_provincial_road_21a; break; }
            case "0220": { resId = R.drawable.ic_provincial_road_22; break; }
            case "0230": { resId = R.drawable.ic_provincial_road_23; break; }
            case "0240": { resId = R.drawable.ic_provincial_road_24; break; }
            case "0250": { resId = R.drawable.ic_provincial_road_25; break; }
            case "0260": { resId = R.drawable.ic_provincial_road_26; break; }
            case "0270": { resId = R.drawable.ic_provincial_road_27; break; }
            case "027A": { resId = R.drawable.ic_provincial_road_27a; break; }
            case "0280": { resId = R.drawable.ic_provincial_road_26; break; }
            case "0290": { resId = R.drawable.ic_provincial_road_29; break; }
            case "0300": { resId = R.drawable.ic_provincial_road_30; break; }
            case "0310": { resId = R.drawable.ic_provincial_road_31; break; }
            // The drawable family is set per code, not by the code's range: "0610" selects
            // ic_fast_road_61 while "0620" selects ic_provincial_road_62, so each new code needs
            // its own lookup here.
            case "0610": { resId = R.drawable.ic_fast_road_61; break; }
            case "061A": { resId = R.drawable.ic_fast_road_61a; break; }
            case "0620": { resId = R.drawable.ic_provincial_road_62; break; }
            case "062A": { resId = R.drawable.ic_fast_road_62a; break; }
            case "0630": { resId = R.drawable.ic_fast_road_63; break; }
            case "0640": { resId = R.drawable.ic_provincial_road_64; break; }
            case "0650": { resId = R.drawable.ic_fast_road_65; break; }
            case "0720": { resId = R.drawable.ic_provincial_road_72; break; }
            case "0740": { resId = R.drawable.ic_provincial_road_74; break; }
            case "074A": { resId = R.drawable.ic_fast_road_74a; break; }
            case "0760": { resId = R.drawable.ic_provincial_road_76; break; }
            case "0840": { resId = R.drawable.ic_provincial_road_84; break; }
            case "0860": { resId = R.drawable.ic_provincial_road_86; break; }
            // The ic_town_road drawables are reached only through these four-character codes; none
            // of the five-character codes below select them.
            case "1100": { resId = R.drawable.ic_town_road_110; break; }
            case "1180": { resId = R.drawable.ic_town_road_118; break; }
            case "1280": { resId = R.drawable.ic_town_road_128; break; }
            case "1420": { resId = R.drawable.ic_town_road_142; break; }
            case "1440": { resId = R.drawable.ic_town_road_144; break; }
            case "1480": { resId = R.drawable.ic_town_road_148; break; }
            case "1860": { resId = R.drawable.ic_town_road_186; break; }
            case "191A": { resId = R.drawable.ic_town_road_191a; break; }
            case "1920": { resId = R.drawable.ic_town_road_192; break; }
            // The drawable numbers here do not follow the codes: "4090" gives ic_fast_road_62 and
            // "4104" gives ic_fast_road_66, so each pair has to be read from this table.
            case "4090": { resId = R.drawable.ic_fast_road_62; break; }
            case "4104": { resId = R.drawable.ic_fast_road_66; break; }
            case "4113": { resId = R.drawable.ic_fast_road_68; break; }
            case "4121": { resId = R.drawable.ic_fast_road_72; break; }
            case "4129": { resId = R.drawable.ic_fast_road_74; break; }
            case "4141": { resId = R.drawable.ic_fast_road_76; break; }
            case "4149": { resId = R.drawable.ic_fast_road_78; break; }
            case "4158": { resId = R.drawable.ic_fast_road_82; break; }
            case "4165": { resId = R.drawable.ic_fast_road_84; break; }
            case "4171": { resId = R.drawable.ic_fast_road_86; break; }
            case "4179": { resId = R.drawable.ic_fast_road_88; break; }
            // "4969" and "20026" both select ic_provincial_road_2f; there is no "002F" case, so
            // "002F" falls to the default.
            case "4969": { resId = R.drawable.ic_provincial_road_2f; break; }
            case "5104": { resId = R.drawable.ic_country_road_6; break; }
            case "11320": { resId = R.drawable.ic_fast_road_64; break; }
            // The five-digit codes starting with "20" repeat drawables from the four-character
            // cases above, with a trailing digit where the four-character form has a letter:
            // "20011" pairs with "001A", "20013" with "001C" and "20016" with "001F".
            case "20010": { resId = R.drawable.ic_provincial_road_1; break; }
            case "20011": { resId = R.drawable.ic_provincial_road_1a; break; }
            case "20012": { resId = R.drawable.ic_provincial_road_1b; break; }
            case "20013": { resId = R.drawable.ic_provincial_road_1c; break; }
            case "20016": { resId = R.drawable.ic_provincial_road_1f; break; }
            case "20020": { resId = R.drawable.ic_provincial_road_2; break; }
            case "20021": { resId = R.drawable.ic_provincial_road_2a; break; }
            case "20022": { resId = R.drawable.ic_provincial_road_2b; break; }
            case "20023": { resId = R.drawable.ic_provincial_road_2c; break; }
            case "20024": { resId = R.drawable.ic_provincial_road_2d; break; }
            case "20025": { resId = R.drawable.ic_provincial_road_2e; break; }
            case "20026": { resId = R.drawable.ic_provincial_road_2f; break; }
            case "20027": { resId = R.drawable.ic_provincial_road_2g; break; }
            case "20030": { resId = R.drawable.ic_provincial_road_3; break; }
            case "20032": { resId = R.drawable.ic_provincial_road_3b; break; }
            case "20040": { resId = R.drawable.ic_provincial_road_4; break; }
            case "20050": { resId = R.drawable.ic_provincial_road_5; break; }
            case "20060": { resId = R.drawable.ic_provincial_road_6; break; }
            case "20070": { resId = R.drawable.ic_provincial_road_7; break; }
            case "20071": { resId = R.drawable.ic_provincial_road_7a; break; }
            case "20072": { resId = R.drawable.ic_provincial_road_7b; break; }
            case "20073": { resId = R.drawable.ic_provincial_road_7c; break; }
            case "20074": { resId = R.drawable.ic_provincial_road_7d; break; }
            case "20080": { resId = R.drawable.ic_provincial_road_8; break; }
            case "20090": { resId = R.drawable.ic_provincial_road_9; break; }
            case "20091": { resId = R.drawable.ic_provincial_road_9a; break; }
            case "20093": { resId = R.drawable.ic_provincial_road_9c; break; }
            case "20100": { resId = R.drawable.ic_provincial_road_10; break; }
            case "20102": { resId = R.drawable.ic_provincial_road_10b; break; }
            case "20110": { resId = R.drawable.ic_provincial_road_11; break; }
            case "20111": { resId = R.drawable.ic_provincial_road_11a; break; }
            case "20113": { resId = R.drawable.ic_provincial_road_11c; break; }
            case "20120": { resId = R.drawable.ic_provincial_road_12; break; }
            case "20130": { resId = R.drawable.ic_provincial_road_13; break; }
            case "20131": { resId = R.drawable.ic_provincial_road_13a; break; }
            case "20140": { resId = R.drawable.ic_provincial_road_14; break; }
            case "20141": { resId = R.drawable.ic_provincial_road_14a; break; }
            case "20142": { resId = R.drawable.ic_provincial_road_14b; break; }
            case "20143": { resId = R.drawable.ic_provincial_road_14c; break; }
            case "20150": { resId = R.drawable.ic_provincial_road_15; break; }
            case "20160": { resId = R.drawable.ic_provincial_road_16; break; }
            case "20170": { resId = R.drawable.ic_provincial_road_17; break; }
            case "20180": { resId = R.drawable.ic_provincial_road_18; break; }
            case "20190": { resId = R.drawable.ic_provincial_road_19; break; }
            case "20191": { resId = R.drawable.ic_provincial_road_19a; break; }
            case "20200": { resId = R.drawable.ic_provincial_road_20; break; }
            case "20202": { resId = R.drawable.ic_provincial_road_20b; break; }
            case "20210": { resId = R.drawable.ic_provincial_road_21; break; }
            case "20211": { resId = R.drawable.ic_provincial_road_21a; break; }
            case "20220": { resId = R.drawable.ic_provincial_road_22; break; }
            case "20230": { resId = R.drawable.ic_provincial_road_23; break; }
            case "20240": { resId = R.drawable.ic_provincial_road_24; break; }
            case "20250": { resId = R.drawable.ic_provincial_road_25; break; }
            case "20260": { resId = R.drawable.ic_provincial_road_26; break; }
            // "20201" sits out of numeric order; cases match by value, so their order has no
            // effect, but adding a second case with the same string would not compile.
            case "20201": { resId = R.drawable.ic_provincial_road_20a; break; }
            case "20270": { resId = R.drawable.ic_provincial_road_27; break; }
            case "20271": { resId = R.drawable.ic_provincial_road_27a; break; }
            case "20280": { resId = R.drawable.ic_provincial_road_26; break; }
            case "20290": { resId = R.drawable.ic_provincial_road_29; break; }
            case "20300": { resId = R.drawable.ic_provincial_road_30; break; }
            case "20310": { resId = R.drawable.ic_provincial_road_31; break; }
            case "20610": { resId = R.drawable.ic_fast_road_61; break; }
            case "20611": { resId = R.drawable.ic_fast_road_61a; break; }
            case "20620": { resId = R.drawable.ic_provincial_road_62; break; }
            case "20621": { resId = R.drawable.ic_fast_road_62a; break; }
            case "20630": { resId = R.drawable.ic_fast_road_63; break; }
            case "20640": { resId = R.drawable.ic_provincial_road_64; break; }
            case "20650": { resId = R.drawable.ic_fast_road_65; break; }
            case "20720": { resId = R.drawable.ic_provincial_road_72; break; }
            case "20740": { resId = R.drawable.ic_provincial_road_74; break; }
            case "20741": { resId = R.drawable.ic_fast_road_74a; break; }
            case "20760": { resId = R.drawable.ic_provincial_road_76; break; }
            case "20840": { resId = R.drawable.ic_provincial_road_84; break; }
            case "20860": { resId = R.drawable.ic_provincial_road_86; break; }
            // "C005A" is the only code starting with a letter, and like every other case it must
            // match in exact case.
            case "C005A": { resId = R.drawable.ic_country_road_5_x; break; }
            // Any code not listed, including lowercase variants such as "001a" and codes with
            // surrounding spaces, shows ic_check_logo.
            default: { resId = R.drawable.ic_check_logo; break; }
        }

        // This is the binding created for this holder in onCreateViewHolder; its imageView is also
        // the holder's itemView.
        final ItemRoadIconBinding binding = holder.binding;

        if (resId != 0)
            binding.imageView.setImageResource(resId);
        else
            binding.imageView.setImageResource(R.drawable.ic_check_logo);
    }

    /**
     * Holds one item's binding and forwards taps on its ImageView to the adapter's listener as a
     * position.
     */
    public static final class RoadIconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ItemRoadIconBinding binding;
        public int position;
        /**
         * This is the same function the adapter holds, cast unchecked in the same way as the
         * adapter's field.
         */
        public final Function1<Integer, Unit> listener;

        /**
         * Throws if listener is null; otherwise it stores both arguments and makes this holder the
         * image's click listener.
         */
        public RoadIconViewHolder(final ItemRoadIconBinding binding, final Function1<? super Integer, Unit> listener) {
            // The ImageView is the whole item view, so RecyclerView measures, recycles and
            // positions exactly that view.
            super(binding.imageView);
            Intrinsics.checkNotNullParameter(listener, "mListener");

            this.binding = binding;
            this.listener = (Function1<Integer, Unit>) listener;

            final ImageView imageView = binding.imageView;
            // Registered once per holder; binds change only the image, so the same click listener
            // stays in place across recycling.
            imageView.setOnClickListener(this);
        }

        /**
         * getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
         * position in its adapter, for example after its item was removed, and that -1 reaches the
         * listener unchanged.
         */
        @Override
        public final void onClick(final View view) {
            // Looked up at click time: a diff that inserts or removes items before this holder
            // moves it without a rebind.
            listener.invoke(getBindingAdapterPosition());
        }
    }
}
