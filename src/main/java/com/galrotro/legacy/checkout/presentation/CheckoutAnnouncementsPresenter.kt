/*
 * Presenter contract for checkout announcements, fed with the event whose disclosure texts are
 * shown.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.domain.common.model.event.Event

interface CheckoutAnnouncementsPresenter : Presenter<CheckoutAnnouncementsView> {
    fun setInitialData(event: Event)
}
