package com.galrotro.android.bulkeventselection.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil merges this accessor into the ApplicationScope component; the feature's provider calls it
 * to get the feature component.
 */
@ContributesTo(ApplicationScope::class)
public interface BulkEventSelectionFeatureDagger_ProvideBulkEventSelectionScreen_FeatureComponentProvider {
  public fun provideBulkEventSelectionFeatureDagger_ProvideBulkEventSelectionScreen_FeatureComponent():
      BulkEventSelectionFeatureDagger_ProvideBulkEventSelectionScreen_FeatureComponent
}
