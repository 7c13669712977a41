/*
 * Implements the category fragment view model's Factory, which receives MvRx state in create.
 */
package com.galrotro.android.support.ui;

import com.airbnb.mvrx.MvRxState;
import com.galrotro.android.mvrx.SgMvRxViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ContactSupportSelectCategoryFragment_ViewModel_Factory_Impl implements ContactSupportSelectCategoryFragment.ViewModel.Factory {
  @Override
  public final SgMvRxViewModel create(MvRxState state) {
    // Throws ClassCastException unless state is this fragment's State.
    ContactSupportSelectCategoryFragment.State categoryState = (ContactSupportSelectCategoryFragment.State) state;
    throw null;
  }
}
