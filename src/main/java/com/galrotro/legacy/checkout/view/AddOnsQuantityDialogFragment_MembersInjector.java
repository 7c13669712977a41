/*
 * Sets the addOnsInteractor field of an AddOnsQuantityDialogFragment from a Dagger Provider:
 * create() wraps the provider, and each injectMembers call fetches one value from it and hands
 * that value to the static field setter.
 */
package com.galrotro.legacy.checkout.view;

import com.galrotro.legacy.checkout.presentation.CheckoutAddOnsInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddOnsQuantityDialogFragment_MembersInjector
    implements MembersInjector<AddOnsQuantityDialogFragment> {
  private final Provider<CheckoutAddOnsInteractor> addOnsInteractorProvider;

  /**
   * The constructor is private, so create() is the only way to obtain an injector.
   */
  private AddOnsQuantityDialogFragment_MembersInjector(
      Provider<CheckoutAddOnsInteractor> addOnsInteractorProvider) {
    this.addOnsInteractorProvider = addOnsInteractorProvider;
  }

  public static MembersInjector<AddOnsQuantityDialogFragment> create(
      Provider<CheckoutAddOnsInteractor> addOnsInteractorProvider) {
    return new AddOnsQuantityDialogFragment_MembersInjector(addOnsInteractorProvider);
  }

  @Override
  public void injectMembers(AddOnsQuantityDialogFragment instance) {
    // The provider is asked again on every injection, so whether two fragments share one
    // interactor depends on how the provider is bound.
    injectAddOnsInteractor(instance, addOnsInteractorProvider.get());
  }

  /**
   * Public and static so a caller already holding an interactor can assign the field directly
   * without going through a provider.
   */
  public static void injectAddOnsInteractor(AddOnsQuantityDialogFragment instance,
      CheckoutAddOnsInteractor addOnsInteractor) {
    instance.addOnsInteractor = addOnsInteractor;
  }
}
