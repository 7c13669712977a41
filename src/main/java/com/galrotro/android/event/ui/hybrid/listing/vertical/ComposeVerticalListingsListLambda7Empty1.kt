package com.galrotro.android.event.ui.hybrid.listing.vertical

/**
 * Singleton no-argument function whose invoke has an empty body.
 */
internal object ComposeVerticalListingsListLambda7Empty1 : Function0<Unit> {
    override fun invoke() { }
}
