/*
 * Dagger factory for the payout TrackerEffects; the component calls get() for each request, and
 * the metadata records neither scope nor qualifier.
 */
package com.galrotro.android.payout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackerEffects_Factory implements Factory<TrackerEffects> {
  @Override
  public TrackerEffects get() {
    throw null;
  }
}
