/*
 * Implements Dagger's Factory contract for GooglePayPresenterImpl through get(), with scope and
 * qualifier metadata annotations left without values.
 */
package com.galrotro.legacy.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GooglePayPresenterImpl_Factory implements Factory<GooglePayPresenterImpl> {
  @Override
  public GooglePayPresenterImpl get() {
    throw null;
  }
}
