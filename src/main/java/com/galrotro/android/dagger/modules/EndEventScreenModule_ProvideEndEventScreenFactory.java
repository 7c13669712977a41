/*
 * Supplies a Runnable to Dagger by asking the held EndEventScreenModule for its end-event screen
 * each time get() runs. create wraps a module instance in a new factory, and the static
 * provideEndEventScreen does the same lookup for any module passed in.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger matches exact types, so this EndEventScreen binding (a Runnable) does not satisfy a
 * request for its enclosing Navigation type.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EndEventScreenModule_ProvideEndEventScreenFactory implements Factory<Runnable> {
  /**
   * Module instance read on every get(); a null module fails with a NullPointerException only when
   * get() runs, not at construction.
   */
  private final EndEventScreenModule module;

  public EndEventScreenModule_ProvideEndEventScreenFactory(EndEventScreenModule module) {
    this.module = module;
  }

  @Override
  public Runnable get() {
    return provideEndEventScreen(module);
  }

  public static EndEventScreenModule_ProvideEndEventScreenFactory create(EndEventScreenModule module) {
    return new EndEventScreenModule_ProvideEndEventScreenFactory(module);
  }

  public static Runnable provideEndEventScreen(EndEventScreenModule module) {
    // Whatever Runnable the module returns at call time is handed out, and a null result makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.getEndEventScreen());
  }
}
