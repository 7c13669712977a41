/*
 * Turns the query parameters of an intent's data URI into the event fragment's
 * Configuration.Params. It also holds the URI patterns that the host activity matches to choose
 * how an event is looked up. getParams reads query parameters only, never the path.
 */
package com.galrotro.android.event.ui

import android.content.UriMatcher
import android.net.Uri

import com.galrotro.android.constants.Constants
import com.galrotro.android.event.ui.hybrid.HybridMapboxUiEventFragment

import java.util.Locale

object EventIntentToConfigurationMapper {
    // Match codes: 0 = event id in the path, 1 = extra, 2 = event id in the "id" query parameter
    @JvmField
    val URI_MATCHER = UriMatcher(3).apply {
        // The constructor argument is the code for the root URI, and the activity has no case for
        // that code. Each # matches one numeric segment, so e/events/42 matches and e/events/abc
        // does not.
        addURI(Constants.GalroTroUris.EVENT.authority, "#", 0)
        addURI("galrotro.com", "e/events/#", 0)
        addURI("www.galrotro.com", "e/events/#", 0)

        addURI(Constants.GalroTroUris.SHORTCUT.authority, "dynamic_recommended_event/#", 0)
        addURI(Constants.GalroTroUris.SHORTCUT.authority, "dynamic_tracked_event/#", 0)

        addURI(Constants.GalroTroUris.EVENT.authority, "xxextraxx", 1)

        addURI("galrotro.com", "event/show/", 2)
        addURI("www.galrotro.com", "event/show/", 2)
    }

    /**
     * Null data gives the default Params, and a query parameter that is absent stays null.
     */
    fun getParams(intentData: Uri?): HybridMapboxUiEventFragment.Configuration.Params {
        return if (intentData != null) {
            HybridMapboxUiEventFragment.Configuration.Params(
                rawLinkUri = intentData,
                marketingParams = HybridMapboxUiEventFragment.Configuration.Params.MarketingParams(
                    aid = intentData.getQueryParameter("aid"),
                    rid = intentData.getQueryParameter("rid"),
                    pid = intentData.getQueryParameter("pid"),
                ),
                accessCode = intentData.getQueryParameter("sgo_ac"),
                previewToken = intentData.getQueryParameter("preview_token"),
                listingIdSelection = run {
                    val listingId = intentData.getQueryParameter("listing.id")
                    // Locale.US keeps the lowercasing independent of the device locale, so
                    // checkout=YES also counts as yes.
                    val checkOut = intentData.getQueryParameter("checkout")?.lowercase(Locale.US) == "yes"

                    // Example: listing.id=7&checkout=yes gives CheckOut(7), listing.id=7 alone
                    // gives Highlight(7), and checkout=yes alone gives None.
                    when {
                        listingId != null && checkOut -> HybridMapboxUiEventFragment.Configuration.Params.ListingIdSelection.CheckOut(listingId)
                        listingId != null -> HybridMapboxUiEventFragment.Configuration.Params.ListingIdSelection.Highlight(listingId)
                        else -> HybridMapboxUiEventFragment.Configuration.Params.ListingIdSelection.None
                    }
                },
            )
        } else {
            HybridMapboxUiEventFragment.Configuration.Params()
        }
    }
}
