/*
 * A bound, zero-argument function reference that treats its receiver as a GAListingFiltersView,
 * closes the screen through the host activity's back handling, and then shows the remediation gate
 * again if the activity holds a listings response.
 */
package com.galrotro.android.event.ga.filters

import com.galrotro.android.ui.activities.GAEventActivity

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GAListingFiltersViewBindingAction(
    arity: Int,
    boundReceiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function0<Any?> {
    override fun invoke(): Any? {
        val view = receiver as GAListingFiltersView
        // The view must sit in a GAEventActivity, or this cast throws.
        val activity = view.context as GAEventActivity
        activity.onBackPressed()
        val listingsResponse = activity.listingsResponse
        if (listingsResponse != null) {
            activity.showRemediationGate(listingsResponse, true)
        }
        return Unit
    }
}
