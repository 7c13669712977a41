/*
 * Dagger factory for WorkManagerInitializer; the empty scope and qualifier metadata mark the
 * binding as unscoped and unqualified, and the class holds no cached instance.
 */
package com.galrotro.android.work;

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
public final class WorkManagerInitializer_Factory implements Factory<WorkManagerInitializer> {
  @Override
  public WorkManagerInitializer get() {
    throw null;
  }
}
