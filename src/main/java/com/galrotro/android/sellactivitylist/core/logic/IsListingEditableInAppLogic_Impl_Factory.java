/*
 * Dagger Factory for IsListingEditableInAppLogic.Impl. With no injected inputs, get() builds the
 * logic object directly through its no-argument constructor.
 */
package com.galrotro.android.sellactivitylist.core.logic;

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
public final class IsListingEditableInAppLogic_Impl_Factory implements Factory<IsListingEditableInAppLogic.Impl> {
  @Override
  public final IsListingEditableInAppLogic.Impl get() {
    // Returns a new Impl on each call, so separate callers never share one through this factory.
    return new IsListingEditableInAppLogic.Impl();
  }

  // Empty; get() does not reference this holder.
  public static final class InstanceHolder {
  }
}
