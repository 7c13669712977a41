package com.galrotro.android.utilities.chrome

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.ContextThemeWrapper
import androidx.annotation.AnimRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.getThemeColorCompat

object ChromeUtils {

    /**
     * Returns the package of a Custom Tabs capable browser, preferring the default browser and then
     * the Chrome distributions. A found package is cached.
     */
    fun getPackageNameToUse(context: Context): String? {
        // Only a non-null result is cached. When no capable browser is found, the whole package
        // query runs again on the next call.
        if (customTabsPackageName != null) {
            return customTabsPackageName
        }
        val pm = context.packageManager
        // Get default VIEW intent handler
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        var defaultViewHandlerPackageName: String? = null
        val defaultViewResolveInfo = pm.resolveActivity(activityIntent, 0)
        if (defaultViewResolveInfo != null) {
            defaultViewHandlerPackageName = defaultViewResolveInfo.activityInfo.packageName
        }

        // Get all apps that can handle VIEW intents
        val resolvedActivityList =
            pm.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL)

        val packagesSupportingCustomTabs: ArrayList<String> = ArrayList()
        // A VIEW handler counts as Custom Tabs capable only if the same package also exposes the
        // Custom Tabs connection service.
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        when {
            // Empty list, return null
            packagesSupportingCustomTabs.isEmpty() -> {
                customTabsPackageName = null
            }

            // One Custom Tabs capable app, return it
            packagesSupportingCustomTabs.size == 1 -> {
                customTabsPackageName = packagesSupportingCustomTabs[0]
            }

            // Many Custom Tabs capable apps, priority to Default
            !TextUtils.isEmpty(defaultViewHandlerPackageName) &&
                !hasSpecializedHandlerIntents(context, activityIntent) &&
                defaultViewHandlerPackageName != null &&
                packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName) -> {
                customTabsPackageName = defaultViewHandlerPackageName
            }

            // Many Custom Tabs capable apps, priority to Chrome
            packagesSupportingCustomTabs.contains("com.android.chrome") -> {
                customTabsPackageName = "com.android.chrome"
            }
            packagesSupportingCustomTabs.contains("com.chrome.beta") -> {
                customTabsPackageName = "com.chrome.beta"
            }
            packagesSupportingCustomTabs.contains("com.chrome.dev") -> {
                customTabsPackageName = "com.chrome.dev"
            }
            packagesSupportingCustomTabs.contains("com.google.android.apps.chrome") -> {
                customTabsPackageName = "com.google.android.apps.chrome"
            }
        }

        // If no branch matched, there are two or more capable apps and none is a usable default or
        // a Chrome build, so null is returned.
        return customTabsPackageName
    }

    @JvmOverloads
    fun launchCustomTabsIntent(
        context: Context,
        uri: Uri,
        session: CustomTabsSession? = null,
        @AnimRes enterAnimation: Int? = null,
        @AnimRes existAnimation: Int? = null,
        onActivityNotFound: (exception: ActivityNotFoundException) -> Unit = {
            // Do nothing by default
        }
    ): Boolean {
        // Reading the theme attributes can throw for a context without the app theme. The colors
        // are then read again under the app's base theme.
        val colorSchemeParams = try {
            getThemeColors(context)
        } catch (t: Throwable) {
            getThemeColors(ContextThemeWrapper(context, R.style.SgBaseAppTheme))
        }

        val intentBuilder = CustomTabsIntent.Builder(session)
            // Choose whether the website title shows in the Custom Tabs toolbar.
            .setShowTitle(true)
            // enable the url bar to hide and show as the user scrolls down and up the page.
            .setUrlBarHidingEnabled(true)
            // Toggle the ability for the user to share this page through a menu item in the
            // Custom Tabs overflow menu.
            .setShareState(CustomTabsIntent.SHARE_STATE_ON)
            // Sets the default colors for the Custom Tabs UI.
            .setDefaultColorSchemeParams(colorSchemeParams)
            .setStartAnimations(context, enterAnimation ?: R.anim.sg_animation_appears_from_bottom, R.anim.sg_nothing)
            .setExitAnimations(context, existAnimation ?: R.anim.sg_animation_disappears_to_bottom, R.anim.sg_nothing)

        val customTabsIntent = intentBuilder.build()

        // Mark the app as the referrer of the opened page
        customTabsIntent.intent.putExtra(
            Intent.EXTRA_REFERRER,
            Uri.Builder()
                .scheme("android-app")
                .authority(context.packageName)
                .build()
        )

        // Open in the Custom Tabs capable browser, if one is installed
        val customTabsPackageName = getPackageNameToUse(context)
        // Without a package, the intent goes to whatever app the system picks for the VIEW intent.
        if (customTabsPackageName != null) {
            customTabsIntent.intent.setPackage(customTabsPackageName)
        }

        // Only ActivityNotFoundException is reported to onActivityNotFound and turned into false.
        // Any other exception propagates to the caller.
        return try {
            customTabsIntent.intent.data = uri
            ContextCompat.startActivity(context, customTabsIntent.intent, customTabsIntent.startAnimationBundle)

            true
        } catch (e: ActivityNotFoundException) {
            onActivityNotFound.invoke(e)

            false
        }
    }

    private fun getThemeColors(context: Context) = CustomTabColorSchemeParams.Builder().apply {
        // OR-ing in 0xFF000000 forces a fully opaque toolbar color, for example 0x80336699 becomes
        // 0xFF336699.
        setToolbarColor(getThemeColorCompat(R.attr.sgColorIconPrimary, context) or 0xFF000000.toInt())
        setSecondaryToolbarColor(getThemeColorCompat(R.attr.sgColorIconSpecial, context))
    }.build()

    /**
     * This cache is shared by every caller for the life of the process and is written only by
     * getPackageNameToUse.
     */
    private var customTabsPackageName: String? = null

    /**
     * Returns true when any handler declares a filter with both a data authority and a data path,
     * meaning an app that claims specific links rather than all web URLs. Package manager failures
     * count as false.
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        return try {
            val pm = context.packageManager
            val list = pm.queryIntentActivities(
                intent,
                PackageManager.GET_RESOLVED_FILTER
            )
            if (list == null || list.size == 0) {
                return false
            }
            for (info in list) {
                val specializedFilter = info.filter
                    ?: // No intent filter matches this intent?
                    // Error on the side of staying in the browser, ignore
                    continue
                // A filter lacking an authority or a path is a generic web filter, so it does not
                // count as specialized.
                if (specializedFilter.countDataAuthorities() == 0 || specializedFilter.countDataPaths() == 0) {
                    continue
                }
                if (info.activityInfo == null) {
                    continue
                }
                return true
            }
            false
        } catch (e: RuntimeException) {
            false
        }
    }
}
