/*
 * Constructs PresalesPresenterImpl with the trampoline scheduler and an access code provider that
 * holds no code, no error and RequestState.NONE. It calls initData for an event whose only sale
 * mode is best available. It then reads the latest value of presalesDataRelay directly, without
 * subscribing.
 */
package com.galrotro.android.event.presales.mvp

import arrow.core.None
import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.listings.core.AccessCodeError
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.LegacyEventSaleMode
import com.galrotro.domain.common.model.listings.legacy.LegacyListingAvailability
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The presales presenter keeps an event's best-available mode, so the best-available sheet is the
 * one shown.
 */
class PresalesPresenterImplTest {

    /**
     * Each relay is created with a default, so a subscriber receives an empty initial value at
     * once; the mutating methods do nothing.
     */
    private val noCode = object : AccessCodeProvider {
        override val currentCode = BehaviorRelay.createDefault<Option<AppliedCode>>(None)
        override val requestState = BehaviorRelay.createDefault(RequestState.NONE)
        override val errors = BehaviorRelay.createDefault<Option<AccessCodeError>>(None)
        override fun currentAccessCode(): AppliedCode? = null
        override fun clearAccessCode() = Unit
        override fun validateAccessCode(accessCode: String?, eventId: Long?) = Unit
    }

    @Test
    fun initDataForABestAvailableEventShowsBestAvailable() {
        // trampoline runs scheduled work on the calling thread, so work the presenter schedules on
        // it has finished when initData returns.
        val presenter = PresalesPresenterImpl(Schedulers.trampoline(), noCode)

        presenter.initData(
            eventId = "1",
            showAllPresales = false,
            isDismissible = true,
            event = Event(id = 1, saleModes = listOf(LegacyEventSaleMode.BEST_AVAILABLE)),
            appliedCode = null,
            allowDismissal = true,
            listingAvailability = LegacyListingAvailability(),
        )

        // The relay's value is null until something is published, so !! fails the test if initData
        // published nothing.
        assertTrue(presenter.presalesDataRelay.value!!.shouldShowBestAvailable)
    }
}
