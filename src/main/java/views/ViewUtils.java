package views;

import com.owen.roadcameramap.R;

/**
 * The icons of the weather header.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The icon of a weather code (the open data's Wx, 1 to 42); 0, no icon, for any other code,
     * such as the -1 given when there is none.
     */
    public static int weatherIconResource(int weatherCode) {
        return weatherCode >= 1 && weatherCode <= 42 ? R.drawable.ic_weather : 0;
    }
}
