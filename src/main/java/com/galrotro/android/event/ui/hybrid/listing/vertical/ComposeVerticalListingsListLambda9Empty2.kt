package com.galrotro.android.event.ui.hybrid.listing.vertical

/**
 * A no-op Function0; invoke has no body and returns Unit.
 */
internal object ComposeVerticalListingsListLambda9Empty2 : Function0<Unit> {
    override fun invoke() { }
}
