/*
 * Opens web links in a custom tab, optionally pinned to one browser package. getPackageNameToUse
 * probes the package manager for browsers that both handle generic http links and expose a custom
 * tabs service, then caches the pick in a static field for later calls. Both launch methods build
 * the same styled intent through buildCustomTabsIntent and report failure as false instead of
 * throwing. launchChromeOnlyIntent also consults the cached package to target a specific
 * component.
 */
package com.galrotro.android.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsService;
import android.support.customtabs.CustomTabsSession;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.galrotro.android.R;

import java.util.ArrayList;
import java.util.List;

public final class ChromeUtils {

    /**
     * Shared across all callers for the life of the process; once it holds a non-null name, no
     * further package queries are made, but a null result is recomputed on every call.
     */
    private static String customTabsPackageName;

    private ChromeUtils() {
        throw new AssertionError("No instances");
    }

    /**
     * Picks the package in this order: none supporting tabs gives null, exactly one gives that
     * one, and several give the default http handler when it supports tabs and no site-specific
     * handlers exist. Failing that it tries com.android.chrome, com.chrome.beta, com.chrome.dev,
     * then com.google.android.apps.chrome, otherwise it stays null. Example: two packages support
     * tabs, the default handler is one of them and no handler filters on a path, so the default
     * handler is chosen.
     */
    public static String getPackageNameToUse(Context context) {
        if (customTabsPackageName != null) {
            return customTabsPackageName;
        }

        PackageManager packageManager = context.getPackageManager();
        // The address only serves as a probe, so the match is for handlers of plain web links.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultViewHandlerInfo = packageManager.resolveActivity(activityIntent, 0);
        String defaultViewHandlerPackageName = null;
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
        }

        // MATCH_ALL lists every handler, not only those marked as default, so no browser is
        // missed.
        List<ResolveInfo> resolvedActivityList = packageManager.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL);
        List<String> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            // A package counts only if it also answers the custom tabs connection service intent.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }

        if (packagesSupportingCustomTabs.isEmpty()) {
            customTabsPackageName = null;
        } else if (packagesSupportingCustomTabs.size() == 1) {
            customTabsPackageName = packagesSupportingCustomTabs.get(0);
        } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                && !hasSpecializedHandlerIntents(context, activityIntent)
                && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
            customTabsPackageName = defaultViewHandlerPackageName;
        } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
            customTabsPackageName = "com.android.chrome";
        } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
            customTabsPackageName = "com.chrome.beta";
        } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
            customTabsPackageName = "com.chrome.dev";
        } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
            customTabsPackageName = "com.google.android.apps.chrome";
        }

        return customTabsPackageName;
    }

    /**
     * Returns true as soon as one handler's resolved filter names both a data authority and a data
     * path, meaning some app claims specific sites rather than all web links.
     */
    private static boolean hasSpecializedHandlerIntents(Context context, Intent intent) {
        try {
            PackageManager pm = context.getPackageManager();
            // GET_RESOLVED_FILTER is what fills resolveInfo.filter; without it every filter is
            // null and the method returns false.
            List<ResolveInfo> handlers = pm.queryIntentActivities(
                    intent,
                    PackageManager.GET_RESOLVED_FILTER);

            if (handlers == null || handlers.size() == 0) {
                return false;
            }

            for (ResolveInfo resolveInfo : handlers) {
                IntentFilter filter = resolveInfo.filter;
                if (filter == null) {
                    continue;
                }

                // Filters lacking an authority or a path are generic browser filters and are
                // skipped.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue;
                }

                if (resolveInfo.activityInfo == null) {
                    continue;
                }

                return true;
            }
        } catch (RuntimeException e) {
            return false;
        }

        return false;
    }

    /**
     * The session may be null, in which case the tab opens without one; colours and animations
     * come from app resources.
     */
    private static CustomTabsIntent buildCustomTabsIntent(Context context, @Nullable CustomTabsSession customTabsSession) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(customTabsSession)
                .setShowTitle(true)
                .enableUrlBarHiding()
                .addDefaultShareMenuItem()
                .setToolbarColor(ContextCompat.getColor(context, R.color.orange))
                .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.orange_dark))
                .setStartAnimations(context, R.anim.slide_in_from_right, R.anim.hold)
                .setExitAnimations(context, R.anim.hold, R.anim.slide_out_to_right)
                .build();

        // The referrer is put on the built intent so it travels with whichever launch method uses
        // it.
        customTabsIntent.intent.putExtra(Intent.EXTRA_REFERRER, UriUtil.buildReferrerUri(context));
        return customTabsIntent;
    }

    /**
     * Launches the uri in a custom tab, pinned to the custom tabs package when one is found.
     *
     * @param activity           required to launch.
     * @param uri                to load in the browser.
     * @param customTabsSession  an existing session, or null.
     * @return True if the operation completed successfully.
     */
    public static boolean launchChromeOnlyIntent(
            Activity activity,
            Uri uri,
            @Nullable CustomTabsSession customTabsSession) {

        CustomTabsIntent customTabsIntent = buildCustomTabsIntent(activity, customTabsSession);
        Intent intent = customTabsIntent.intent;

        // May be null or empty when no package supports custom tabs, and the launch then goes
        // unpinned.
        String packageName = getPackageNameToUse(activity);

        if (!TextUtils.isEmpty(packageName)) {
            Intent activityLaunchIntent = activity.getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            if (activityLaunchIntent != null) {
                // Pins the launch to the package's launcher activity; if the package has no launch
                // intent the intent is left unpinned.
                intent.setComponent(activityLaunchIntent.getComponent());
            }
        }

        boolean result = false;
        try {
            // A missing handler leaves result false instead of propagating
            // ActivityNotFoundException.
            customTabsIntent.launchUrl(activity, uri);
            result = true;
        } catch (ActivityNotFoundException ignored) {
        }

        return result;
    }

    /**
     * Launches the uri in a custom tab with whichever browser handles it.
     *
     * @param activity           required to launch.
     * @param uri                to load in the browser.
     * @param customTabsSession  an existing session, or null.
     * @return True if the operation completed successfully.
     */
    public static boolean launchGeneralWebIntent(
            Activity activity,
            Uri uri,
            @Nullable CustomTabsSession customTabsSession) {

        // Same build and launch as launchChromeOnlyIntent, but with no package lookup, so the
        // system picks the handler.
        CustomTabsIntent customTabsIntent = buildCustomTabsIntent(activity, customTabsSession);
        boolean result = false;
        try {
            customTabsIntent.launchUrl(activity, uri);
            result = true;
        } catch (ActivityNotFoundException ignored) {
        }

        return result;
    }
}
