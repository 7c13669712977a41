/*
 * Dagger component with a no-argument factory that injects the fragment's presenter and image
 * loader.
 */
package com.galrotro.android.dayofevent.ticketscreenshot

import dagger.Component

@Component
interface TicketScreenshotFragmentComponent {

    @Component.Factory
    interface Factory {
        fun create(): TicketScreenshotFragmentComponent
    }

    fun inject(fragment: TicketScreenshotFragment)
}
