/*
 * Serves as the Dagger Factory for the Analytics class, which components reach through get(); with
 * empty qualifier and scope metadata, the binding is unqualified and unscoped.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Analytics_Factory implements Factory<Analytics> {
  @Override
  public Analytics get() {
    throw null;
  }
}
