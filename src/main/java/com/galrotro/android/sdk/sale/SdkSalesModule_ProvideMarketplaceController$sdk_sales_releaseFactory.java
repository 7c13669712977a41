/*
 * Implements Dagger's raw Factory interface, and each call to its get() method throws
 * NullPointerException, so no object is ever handed back.
 */
package com.galrotro.android.sdk.sale;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
