/*
 * Sets the logger field of any BaseGalroTroFragment, whatever its state and component type
 * arguments, from a single Dagger Logger provider.
 */
package com.galrotro.android.ui;

import android.os.Parcelable;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger MembersInjector for BaseGalroTroFragment, with no qualifier metadata recorded.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseGalroTroFragment_MembersInjector<FragmentState extends Parcelable, FragmentComponent> implements MembersInjector<BaseGalroTroFragment<FragmentState, FragmentComponent>> {
  private final Provider<Logger> loggerProvider;

  public BaseGalroTroFragment_MembersInjector(
      Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  /**
   * Generic so that the caller fixes FragmentState and FragmentComponent; the returned injector
   * only accepts fragments with exactly those type arguments.
   */
  public static <FragmentState extends Parcelable, FragmentComponent> MembersInjector<BaseGalroTroFragment<FragmentState, FragmentComponent>> create(
      Provider<Logger> loggerProvider) {
    return new BaseGalroTroFragment_MembersInjector<>(loggerProvider);
  }

  @Override
  public void injectMembers(BaseGalroTroFragment<FragmentState, FragmentComponent> instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
  }

  /**
   * Takes wildcard type arguments so that the injectors of any subclass can reuse it; the logger
   * must be set before onActivityResult runs, because that method logs through it.
   */
  public static void injectLogger(BaseGalroTroFragment<?, ?> instance, Logger logger) {
    instance.logger = logger;
  }
}
