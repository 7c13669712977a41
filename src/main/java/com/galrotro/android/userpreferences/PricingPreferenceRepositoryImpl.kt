/*
 * Keeps the preferred pricing option in an in-memory StateFlow, so reads and collectors see a
 * change at once. Each set also writes through to the event user preferences for storage.
 */
package com.galrotro.android.userpreferences

import com.galrotro.android.listings.core.EventUserPreferences
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

public class PricingPreferenceRepositoryImpl(
  val eventUserPreferences: EventUserPreferences,
) : PricingPreferenceRepository {

  /**
   * Seeded once at construction. The casts throw unless eventUserPreferences is a
   * UserPreferencesImpl backed by AppPreferences.
   */
  internal val pricingOptionChanges = MutableStateFlow(
    ((eventUserPreferences as UserPreferencesImpl).preferences as AppPreferences).pricingOption,
  )
  override val pricingOptionFlow: Flow<PricingOption?> = pricingOptionChanges

  override fun getPreferredPricingOption(): PricingOption? {
    return pricingOptionChanges.value
  }

  override fun setPricingOption(option: PricingOption) {
    // A StateFlow emits nothing when the option equals the current value.
    pricingOptionChanges.value = option
    eventUserPreferences.setPricingOption(option)
  }
}
