package com.galrotro.android.event.ui.hybrid.listing.vertical

/**
 * Empty Function0 singleton whose invoke performs no work at all.
 */
internal object ComposeVerticalListingsListLambda8Empty2 : Function0<Unit> {
    override fun invoke() { }
}
