package mdi.sdk.signals;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * Reads which accessibility services the user has switched on.
 */
public abstract class AccessibilityUtil {
    /**
     * Package names from the secure setting, which lists "package/service" entries separated by
     * ":". Each package appears once; an unset setting gives an empty list.
     */
    public static ArrayList<String> getEnabledServices(Context context) {
        ArrayList<String> packages = new ArrayList<>();
        String setting = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (setting == null || setting.isEmpty()) {
            return packages;
        }
        for (String entry : setting.split(":")) {
            int slash = entry.indexOf('/');
            String pkg = (slash >= 0 ? entry.substring(0, slash) : entry).trim();
            if (!pkg.isEmpty() && !packages.contains(pkg)) {
                packages.add(pkg);
            }
        }
        return packages;
    }
}
