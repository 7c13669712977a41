/*
 * The fragment casts its parent component to this to obtain the component factory.
 */
package com.galrotro.android.dayofevent.ticketscreenshot

interface TicketScreenshotFragmentComponentProvider {
    fun ticketScreenShotFragmentComponentBuilder(): TicketScreenshotFragmentComponent.Factory
}
