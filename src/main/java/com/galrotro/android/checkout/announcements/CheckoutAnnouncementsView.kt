package com.galrotro.android.checkout.announcements

import com.galrotro.android.mvp.view.UIView

/**
 * The presenter passes only non-blank text to showAnnouncements.
 */
interface CheckoutAnnouncementsView : UIView {

    /**
     * Show the given [text] which describes the announcements and disclosures of the event
     */
    fun showAnnouncements(text: String)
}
