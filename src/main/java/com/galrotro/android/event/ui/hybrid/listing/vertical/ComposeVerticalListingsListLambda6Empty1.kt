package com.galrotro.android.event.ui.hybrid.listing.vertical

/**
 * A no-op Function0 whose invoke does nothing and returns Unit.
 */
internal object ComposeVerticalListingsListLambda6Empty1 : Function0<Unit> {
    override fun invoke() { }
}
