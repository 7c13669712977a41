package com.galrotro.android.bulkticketsale.listing.view

import kotlin.Unit

// No-op click handler for the footer button.
private object FooterButtonConfigClick : Function0<Unit> {
    /**
     * A single shared instance; calling it changes nothing.
     */
    override fun invoke() {
    }
}
