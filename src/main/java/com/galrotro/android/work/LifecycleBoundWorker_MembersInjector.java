/*
 * Dagger members injector for LifecycleBoundWorker, generic over the worker's own Injector type
 * parameter; it carries qualifier metadata but, unlike the factories here, no scope metadata.
 */
package com.galrotro.android.work;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LifecycleBoundWorker_MembersInjector<Injector> implements MembersInjector<LifecycleBoundWorker<Injector>> {
  @Override
  public void injectMembers(LifecycleBoundWorker<Injector> instance) {
    throw null;
  }
}
