/*
 * Mutable holder of ViewHeightInfo entries next to a separate integer size field.
 */
package app.view;

import java.util.ArrayList;

public final class ViewHeightList {
    public ArrayList<ViewHeightInfo> items = new ArrayList<ViewHeightInfo>();
    public int size;
}
