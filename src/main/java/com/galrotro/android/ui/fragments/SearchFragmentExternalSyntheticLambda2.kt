/*
 * When invoked, runs one of three fragment actions chosen by classId: id 0 logs a SearchFragment
 * screen view, id 1 sets a TabbedVenuesFragment content state to 1, and any other id refreshes
 * that state.
 */
package com.galrotro.android.ui.fragments

/** Deferred action on a fragment, chosen by [classId]. */
class SearchFragmentExternalSyntheticLambda2(
    @JvmField val fragment: TopFragment<*, *>,
    @JvmField val classId: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (classId) {
            0 -> {
                // Throws ClassCastException if fragment is not a SearchFragment; ids other than 0
                // need a TabbedVenuesFragment instead.
                val searchFragment = fragment as SearchFragment
                // The performer-tracking flag picks the screen name that is logged.
                if (searchFragment.fragmentState.enablePerformerTracking) {
                    searchFragment.analytics.logScreen("My Performers Search", null)
                } else {
                    searchFragment.analytics.logScreen("Autocomplete View", null)
                }
                Unit
            }
            1 -> {
                (fragment as TabbedVenuesFragment).setContentState(1)
                Unit
            }
            else -> {
                (fragment as TabbedVenuesFragment).updateContentState()
                Unit
            }
        }
    }
}
