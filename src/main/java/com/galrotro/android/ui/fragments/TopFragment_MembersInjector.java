/*
 * Injects only the logger into a TopFragment with any Parcelable FragmentState and any
 * FragmentComponent type, delegating to the base fragment's injector; the type parameters only
 * carry through to the target type.
 */
package com.galrotro.android.ui.fragments;

import android.os.Parcelable;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TopFragment_MembersInjector<FragmentState extends Parcelable, FragmentComponent> implements MembersInjector<TopFragment<FragmentState, FragmentComponent>> {
  private final Provider<Logger> loggerProvider;

  public TopFragment_MembersInjector(
      Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  /**
   * Generic factory whose type arguments are inferred from the call site, so callers get a
   * matching injector without casts.
   */
  public static <FragmentState extends Parcelable, FragmentComponent> MembersInjector<TopFragment<FragmentState, FragmentComponent>> create(
      Provider<Logger> loggerProvider) {
    return new TopFragment_MembersInjector<>(loggerProvider);
  }

  @Override
  public void injectMembers(TopFragment<FragmentState, FragmentComponent> instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
