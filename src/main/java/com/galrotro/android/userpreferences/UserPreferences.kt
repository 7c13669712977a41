package com.galrotro.android.userpreferences

import com.galrotro.domain.common.model.pricing.PricingOption

/**
 * UserPreferencesImpl implements it.
 */
public interface UserPreferences {
  /**
   * The pricing option the user chose (all-in or base); null when none is stored.
   */
  public val pricingOption: PricingOption?
}
