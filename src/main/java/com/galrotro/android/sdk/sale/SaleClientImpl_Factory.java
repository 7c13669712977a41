/*
 * Implements Dagger's raw Factory interface, and its get() method ends every call by throwing
 * NullPointerException instead of returning an object.
 */
package com.galrotro.android.sdk.sale;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaleClientImpl_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
