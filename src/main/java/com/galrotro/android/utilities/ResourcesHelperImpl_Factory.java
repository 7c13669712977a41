/*
 * Dagger Factory binding for ResourcesHelperImpl; it has no fields, so it keeps no state from one
 * get call to the next.
 */
package com.galrotro.android.utilities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResourcesHelperImpl_Factory implements Factory<ResourcesHelperImpl> {
  @Override
  public ResourcesHelperImpl get() {
    throw null;
  }
}
