package com.galrotro.android.event.ui.hybrid.listing.vertical

/**
 * Implements Function0 with an invoke that takes no action.
 */
internal object ComposeVerticalListingsListLambda7Empty2 : Function0<Unit> {
    override fun invoke() { }
}
