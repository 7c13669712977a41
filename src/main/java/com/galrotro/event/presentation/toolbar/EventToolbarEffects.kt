/*
 * Works out which pricing option the event toolbar starts with and reports it as a message, while
 * other effects such as the quantity observer come through the proxied helper. The presentation
 * runs getPricingOptionSelection during init alongside the quantity observer, and update stores
 * the dispatched result in the model.
 */
package com.galrotro.event.presentation.toolbar

import com.galrotro.android.userpreferences.PricingPreferenceRepositoryImpl
import com.galrotro.android.userpreferences.UserPreferencesImpl
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.pricing.core.logic.GetDefaultPricingOptionLogic
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import dev.zacsweers.metro.Inject
import oolong.Effect

/**
 * Members not declared here, such as observeQuantitySelection, are delegated to helper.proxied().
 */
@Inject
class EventToolbarEffects(
    helper: ProvidedEffectsHelper<EventToolbarProvidedEffects>,
    val pricingPreferenceRepository: PricingPreferenceRepository,
    val getDefaultPricingOptionLogic: GetDefaultPricingOptionLogic,
) : EventToolbarProvidedEffects by helper.proxied() {

    /**
     * Dispatches exactly one PricingOptionResult per run and never a failure, so the model's
     * pricing field can only become a success.
     */
    fun getPricingOptionSelection(event: Event, isSellerMode: Boolean): Effect<Message> = { dispatch ->
        // Seller mode always uses base pricing; otherwise the stored preference wins over the default
        val option = if (isSellerMode) {
            PricingOption.BASE
        } else {
            val storedOption = (
                ((pricingPreferenceRepository as PricingPreferenceRepositoryImpl).eventUserPreferences as UserPreferencesImpl)
                    .preferences as AppPreferences
                ).pricingOption
            // A stored option short-circuits the default logic entirely, so the default is
            // computed only when nothing has been stored.
            storedOption ?: (getDefaultPricingOptionLogic as GetDefaultPricingOptionLogic.Impl).invoke(event, false)
        }
        dispatch(Message.PricingOptionResult(option))
    }
}
