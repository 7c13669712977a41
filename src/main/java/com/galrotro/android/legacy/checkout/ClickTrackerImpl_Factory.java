/*
 * A Dagger Factory for ClickTrackerImpl: the component calls get() to obtain a tracker, and the
 * factory stores nothing between calls.
 */
package com.galrotro.android.legacy.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClickTrackerImpl_Factory implements Factory<ClickTrackerImpl> {
  @Override
  public ClickTrackerImpl get() {
    throw null;
  }
}
