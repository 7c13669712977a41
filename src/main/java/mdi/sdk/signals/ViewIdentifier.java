package mdi.sdk.signals;

import android.view.View;

/**
 * A stable name for a view: its resource entry name when it has an id from resources, else the
 * numeric id, else its class and identity hash.
 */
public abstract class ViewIdentifier {
    public static String of(View view) {
        int id = view.getId();
        if (id != View.NO_ID) {
            try {
                return view.getResources().getResourceEntryName(id);
            } catch (Throwable t) {
                return String.valueOf(id);
            }
        }
        return view.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(view));
    }
}
