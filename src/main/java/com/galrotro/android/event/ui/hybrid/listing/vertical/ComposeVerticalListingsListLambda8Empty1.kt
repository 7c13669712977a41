package com.galrotro.android.event.ui.hybrid.listing.vertical

/**
 * A no-op Function0 object; calling invoke only returns Unit.
 */
internal object ComposeVerticalListingsListLambda8Empty1 : Function0<Unit> {
    override fun invoke() { }
}
