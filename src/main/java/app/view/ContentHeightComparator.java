/*
 * Casts both arguments to ViewHeightInfo, so other types throw ClassCastException; equal heights
 * compare as 0, and gone views, counted as height 0, sort last.
 */
package app.view;

import java.util.Comparator;

/** Orders by content height, tallest first. */
public final class ContentHeightComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        ViewHeightInfo firstInfo = (ViewHeightInfo) first;
        ViewHeightInfo secondInfo = (ViewHeightInfo) second;
        if (firstInfo.getContentHeight() > secondInfo.getContentHeight()) {
            return -1;
        }
        return firstInfo.getContentHeight() < secondInfo.getContentHeight() ? 1 : 0;
    }
}
