/*
 * Constructor-injection factory for GooglePayControllerImpl. It is named Type_Factory rather than
 * after a module method and exposes the class to Dagger as unscoped and unqualified.
 */
package com.galrotro.android.googlepay;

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
