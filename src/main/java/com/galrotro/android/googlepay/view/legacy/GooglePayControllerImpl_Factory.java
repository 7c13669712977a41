/*
 * Dagger Factory bound to GooglePayControllerImpl, with empty scope and qualifier metadata,
 * serving that type through get().
 */
package com.galrotro.android.googlepay.view.legacy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GooglePayControllerImpl_Factory implements Factory<GooglePayControllerImpl> {
  @Override
  public GooglePayControllerImpl get() {
    throw null;
  }
}
