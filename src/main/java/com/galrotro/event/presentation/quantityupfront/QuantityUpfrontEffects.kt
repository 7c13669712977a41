/*
 * Builds suspend effect lambdas for the quantity-upfront flow that read cached listings, read the
 * current quantity selection and write a new selection. Each function returns a lambda that the
 * caller runs inside a CoroutineScope with an onResult callback, which receives a Message. Both
 * repositories are cast to their concrete legacy and in-memory types, so the injected instances
 * must be those types or the cast throws ClassCastException. All other
 * QuantityUpfrontProvidedEffects members are delegated to the proxy from providedEffectsHelper.
 */
package com.galrotro.event.presentation.quantityupfront

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.listings.core.repository.QuantityFilterRepository
import com.galrotro.android.listings.data.repository.InMemoryQuantityFilterRepository
import com.galrotro.event.core.repository.EventListingsRepository
import com.galrotro.event.data.repository.LegacyAdaptingEventListingsRepository
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

/**
 * Effects for the quantity-upfront flow that read from [QuantityFilterRepository] and
 * [EventListingsRepository] and report the results as [Message]s.
 */
@Inject
class QuantityUpfrontEffects(
    private val crashReporter: CrashReporter,
    private val quantityFilterRepository: QuantityFilterRepository,
    private val eventListingsRepository: EventListingsRepository,
    providedEffectsHelper: ProvidedEffectsHelper<QuantityUpfrontProvidedEffects>,
) : QuantityUpfrontProvidedEffects by providedEffectsHelper.proxied() {

    /**
     * After filterNotNull, firstOrNull suspends until a non-null response arrives, and yields null
     * only if the flow completes without one.
     */
    fun getCachedListingsResponse(
        eventId: String,
    ): suspend CoroutineScope.((Message.RetrievedListingsAndModes) -> Unit) -> Unit = { onResult ->
        // Takes the first cached, non-null listings response
        val listingsFromIntake = (eventListingsRepository as LegacyAdaptingEventListingsRepository)
            .mutableStateFlow
            .filterNotNull()
            .firstOrNull()

        if (listingsFromIntake != null) {
            // A null shouldRedirectToMobileWeb is reported as false.
            onResult(
                Message.RetrievedListingsAndModes(
                    listings = listingsFromIntake.listings,
                    isRemediationRequired = listingsFromIntake.availability.hasRemediation,
                    isAvailableForSale = listingsFromIntake.availability.isAvailableForSale,
                    shouldRedirectToMobileWeb = listingsFromIntake.shouldRedirectToMobileWeb ?: false,
                    eventInfoBanner = listingsFromIntake.eventInfoBanner,
                ),
            )
        } else {
            // No message is sent on this path, so onResult is never called and the missing cache
            // is only reported to crashReporter.
            crashReporter.failsafe(
                IllegalStateException("Quantity selection attempted without cached listings values"),
            )
        }
    }

    /**
     * The message carries null if the selection flow completes without emitting.
     */
    fun getCurrentQuantitySelectionIfExists(): suspend CoroutineScope.((Message.RetrievedExistingQuantityFilter) -> Unit) -> Unit = { onResult ->
        onResult(
            Message.RetrievedExistingQuantityFilter(
                (quantityFilterRepository as InMemoryQuantityFilterRepository).quantitySelectionStateFlow.firstOrNull(),
            ),
        )
    }

    /**
     * The callback is never called, so no message is sent; the lambda returns whatever
     * updateQuantityFilter returns, and a null quantity is passed on unchanged.
     */
    fun updateQuantitySelection(
        selectedQuantity: Long?,
    ): suspend CoroutineScope.((Message) -> Unit) -> Any? = {
        (quantityFilterRepository as InMemoryQuantityFilterRepository)
            .updateQuantityFilter(selectedQuantity)
    }
}
