// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum.tracking

import android.app.Activity

/** How screens become RUM views. This stand-in keeps the choice and tracks nothing by itself. */
public interface ViewTrackingStrategy

/** Accepts components as RUM views and names them. */
public interface ComponentPredicate<T : Any> {
    public fun accept(component: T): Boolean

    public fun getViewName(component: T): String?
}

/** Activities as views. */
public class ActivityViewTrackingStrategy(
    public val trackExtras: Boolean = false,
) : ViewTrackingStrategy

/** Fragments as views. */
public class FragmentViewTrackingStrategy(
    public val trackArguments: Boolean = false,
) : ViewTrackingStrategy

/** Activities and both kinds of fragments as views, each filtered by its predicate. */
public class MixedViewTrackingStrategy(
    public val activityPredicate: ComponentPredicate<Activity>,
    public val supportFragmentPredicate: ComponentPredicate<androidx.fragment.app.Fragment>,
    @Suppress("DEPRECATION") public val defaultFragmentPredicate: ComponentPredicate<android.app.Fragment>,
) : ViewTrackingStrategy
