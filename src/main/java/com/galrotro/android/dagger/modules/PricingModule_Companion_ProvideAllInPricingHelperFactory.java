/*
 * A Dagger Factory for the AllInPricingHelper binding; its static provideAllInPricingHelper builds
 * the helper from the EventUserPreferences it is given.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.event.pricing.AllInPricingHelper;
import com.galrotro.android.utilities.aip.AllInPricingHelperImpl;
import com.galrotro.listing.util.EventUserPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PricingModule_Companion_ProvideAllInPricingHelperFactory implements Factory<AllInPricingHelper> {
  @Override
  public AllInPricingHelper get() {
    throw null;
  }

  // Creates a new AllInPricingHelperImpl on every call and caches nothing, so two calls with the
  // same preferences return two distinct helpers.
  public static AllInPricingHelperImpl provideAllInPricingHelper(
      EventUserPreferences eventUserPreferences) {
    return new AllInPricingHelperImpl(eventUserPreferences);
  }
}
