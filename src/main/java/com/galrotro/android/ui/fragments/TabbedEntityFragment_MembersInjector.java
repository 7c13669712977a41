/*
 * Injects only the logger into a TabbedEntityFragment of any SubState and Injector type arguments,
 * using the base fragment's injector; the type parameters merely carry through to the target type
 * and affect no behavior.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TabbedEntityFragment_MembersInjector<SubState extends TabbedEntityFragment.State, Injector> implements MembersInjector<TabbedEntityFragment<SubState, Injector>> {
  private final Provider<Logger> loggerProvider;

  public TabbedEntityFragment_MembersInjector(
      Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  /**
   * Generic so the caller's type arguments are inferred through the diamond, giving a correctly
   * typed injector without casts.
   */
  public static <SubState extends TabbedEntityFragment.State, Injector> MembersInjector<TabbedEntityFragment<SubState, Injector>> create(
      Provider<Logger> loggerProvider) {
    return new TabbedEntityFragment_MembersInjector<>(loggerProvider);
  }

  @Override
  public void injectMembers(TabbedEntityFragment<SubState, Injector> instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
