/*
 * Dagger Factory for PayoutTableViewReducer.Impl. get() constructs the reducer straight from its
 * no-argument constructor, as it has no injected inputs.
 */
package com.galrotro.android.sellactivitydetail.presentation.viewreducers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayoutTableViewReducer_Impl_Factory implements Factory<PayoutTableViewReducer.Impl> {
  @Override
  public final PayoutTableViewReducer.Impl get() {
    // A new Impl comes back on every call, so no instance is shared between callers through this
    // factory.
    return new PayoutTableViewReducer.Impl();
  }

  // Has no members; get() does not use it.
  public static final class InstanceHolder {
  }
}
