/*
 * Fills the presenter and rootPresenter fields of a CheckoutAddOnsBottomSheetFragment from two
 * Dagger providers fixed at create(). Each injectMembers call asks each provider once, presenter
 * first and rootPresenter second, and passes the results to static setters that callers can also
 * use on their own.
 */
package com.galrotro.legacy.checkout.view;

import com.galrotro.legacy.checkout.presentation.CheckoutAddOnsBottomSheetPresenter;
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddOnsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CheckoutAddOnsBottomSheetFragment_MembersInjector
    implements MembersInjector<CheckoutAddOnsBottomSheetFragment> {
  private final Provider<CheckoutAddOnsBottomSheetPresenter> presenterProvider;
  private final Provider<CheckoutRootAddOnsPresenter> rootPresenterProvider;

  /**
   * Private, so create() is the only way to build the injector.
   */
  private CheckoutAddOnsBottomSheetFragment_MembersInjector(
      Provider<CheckoutAddOnsBottomSheetPresenter> presenterProvider,
      Provider<CheckoutRootAddOnsPresenter> rootPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.rootPresenterProvider = rootPresenterProvider;
  }

  public static MembersInjector<CheckoutAddOnsBottomSheetFragment> create(
      Provider<CheckoutAddOnsBottomSheetPresenter> presenterProvider,
      Provider<CheckoutRootAddOnsPresenter> rootPresenterProvider) {
    return new CheckoutAddOnsBottomSheetFragment_MembersInjector(presenterProvider, rootPresenterProvider);
  }

  @Override
  public void injectMembers(CheckoutAddOnsBottomSheetFragment instance) {
    // Both providers are asked afresh on every injection, so whether instances are shared depends
    // on the providers' bindings.
    injectPresenter(instance, presenterProvider.get());
    injectRootPresenter(instance, rootPresenterProvider.get());
  }

  /**
   * Public and static so a caller can set the field directly with a presenter it already holds.
   */
  public static void injectPresenter(CheckoutAddOnsBottomSheetFragment instance,
      CheckoutAddOnsBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRootPresenter(CheckoutAddOnsBottomSheetFragment instance,
      CheckoutRootAddOnsPresenter rootPresenter) {
    instance.rootPresenter = rootPresenter;
  }
}
