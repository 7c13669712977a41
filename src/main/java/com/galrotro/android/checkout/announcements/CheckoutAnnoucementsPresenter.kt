package com.galrotro.android.checkout.announcements

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.domain.common.model.event.Event

/**
 * Presents the checkout disclosures of the event's announcements in the purchase
 */
interface CheckoutAnnoucementsPresenter :
    Presenter<CheckoutAnnouncementsView> {

    /**
     * The view gets the event's announcements once per start.
     */
    fun setInitialData(event: Event)
}
