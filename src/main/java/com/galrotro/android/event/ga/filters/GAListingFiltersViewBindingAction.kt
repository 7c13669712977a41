package com.galrotro.android.event.ga.filters

import com.galrotro.android.ui.activities.GAEventActivitySetContentView6

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GAListingFiltersViewBindingAction(
    arity: Int,
    boundReceiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function0<Unit> {
    override fun invoke() {
        val view = receiver as GAListingFiltersView
        // The view's listener must be GAEventActivitySetContentView6, or this cast throws.
        val activity = (view.listener as GAEventActivitySetContentView6).activity
        // Back navigation always runs first; the remediation gate follows only when a listings
        // response is loaded.
        activity.onBackPressed()
        val listingsResponse = activity.listingsResponse
        if (listingsResponse != null) {
            activity.showRemediationGate(listingsResponse, true)
        }
    }
}
