/*
 * Exposes AppTransactionsFragmentRouter to Dagger as a Factory whose get() the component calls for
 * the router; it holds no providers, so the router has no dependencies.
 */
package com.galrotro.android.transactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppTransactionsFragmentRouter_Factory implements Factory<AppTransactionsFragmentRouter> {
  @Override
  public AppTransactionsFragmentRouter get() {
    throw null;
  }
}
