package com.galrotro.android.event.ui.hybrid.listing.vertical

/**
 * Stateless Function0 object with an empty invoke returning Unit.
 */
internal object ComposeVerticalListingsListLambda9Empty1 : Function0<Unit> {
    override fun invoke() { }
}
