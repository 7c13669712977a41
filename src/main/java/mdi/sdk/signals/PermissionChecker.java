package mdi.sdk.signals;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Map;

/**
 * Small helpers shared by the collectors: permission checks, guarded map writes and joining.
 */
public abstract class PermissionChecker {

    /**
     * True only when this process holds the permission. A failing check counts as not granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        try {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Puts the value under the key. A null key is skipped, as sorted maps reject it; a null value
     * is stored as-is.
     */
    @SuppressWarnings("unchecked")
    public static void putEntry(Object key, Object value, Map map) {
        if (key != null) {
            map.put(key, value);
        }
    }

    /**
     * Joins the items' string forms with the separator, so ("|", [a, b]) gives "a|b" and an empty
     * list gives "".
     */
    public static String join(CharSequence separator, Iterable<?> items) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }
}
