/*
 * Dagger factory for AffirmInitializer; the component calls get() for each request, and the
 * metadata records neither scope nor qualifier.
 */
package com.galrotro.android.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AffirmInitializer_Factory implements Factory<AffirmInitializer> {
  @Override
  public AffirmInitializer get() {
    throw null;
  }
}
