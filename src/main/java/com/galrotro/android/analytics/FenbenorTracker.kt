package com.galrotro.android.analytics

import com.galrotro.android.fenbenor.core.repository.FenbenorRepository
import com.galrotro.android.fenbenor.data.repository.FenbenorRepositoryImpl
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

/**
 * Sends tracked actions to the Fenbenor beacon as URL-style requests.
 */
class FenbenorTracker(
    private val repository: FenbenorRepository
) : AndroidTracker {
    override fun track(action: TrackerAction) {
        val repository = repository as FenbenorRepositoryImpl
        // Keys and values are form-encoded and joined; properties {a=1, b=2} on action "pay" give
        // "pay?a=1&b=2".
        val query = action.buildEventProperties().entries.joinToString("&") { (key, value) ->
            URLEncoder.encode("$key", "UTF-8") + "=" + URLEncoder.encode("$value", "UTF-8")
        }
        val request = action.actionName + if (query.isNotNullOrBlank()) "?".plus(query) else ""

        val beacon = repository.fenbenorBeacon.a
        // Nothing is sent until the beacon has started with its shop and cart.
        if (beacon.shopName != null && beacon.cartId != null) {
            // A request that is not a valid URL, such as one with no scheme, is dropped without
            // reporting.
            val url = try {
                URL(request)
            } catch (e: MalformedURLException) {
                return
            }
            beacon.sendBeacon(url.toString())
        }
    }
}
