/*
 * Dagger factory for a Kotlin function type that takes a Throwable and returns Unit, which is an
 * error callback; components obtain it through get().
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideOnAnalyticsErrorHandlerFactory implements Factory<Function1<Throwable, Unit>> {
  @Override
  public Function1<Throwable, Unit> get() {
    throw null;
  }
}
