/*
 * View side of checkout announcements: receives one joined text to display.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.android.mvp.view.UIView

interface CheckoutAnnouncementsView : UIView {
    fun showAnnouncements(announcements: String)
}
