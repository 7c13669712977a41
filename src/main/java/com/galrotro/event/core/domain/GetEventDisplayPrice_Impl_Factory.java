/*
 * Dagger factory with no dependencies that builds a new GetEventDisplayPrice.Impl on every get
 * call. The nested InstanceHolder class declares no members.
 */
package com.galrotro.event.core.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEventDisplayPrice_Impl_Factory implements Factory<GetEventDisplayPrice.Impl> {
  /**
   * Nothing is cached, so two calls return two distinct Impl objects.
   */
  @Override
  public GetEventDisplayPrice.Impl get() {
    return new GetEventDisplayPrice.Impl();
  }

  public static final class InstanceHolder {
  }
}
