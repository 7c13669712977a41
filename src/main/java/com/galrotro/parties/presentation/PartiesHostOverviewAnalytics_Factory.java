/*
 * Dagger factory for PartiesHostOverviewAnalytics with empty scope and qualifier metadata and no
 * injected dependencies. Calling get raises a NullPointerException, because Java throws one when
 * the thrown expression is null.
 */
package com.galrotro.parties.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PartiesHostOverviewAnalytics_Factory implements Factory<PartiesHostOverviewAnalytics> {
  @Override
  public final PartiesHostOverviewAnalytics get() {
    throw null;
  }
}
