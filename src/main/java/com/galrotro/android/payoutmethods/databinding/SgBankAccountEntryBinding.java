package com.galrotro.android.payoutmethods.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;

/**
 * View binding for the bank account entry screen; every view field is final and set once in the
 * constructor.
 */
public final class SgBankAccountEntryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroEditText accountNumber;

  @NonNull
  public final GalroTroTextInputLayout accountNumberWrap;

  @NonNull
  public final BrandAppBarLayout appBarLayout;

  @NonNull
  public final GalroTroButton bankConnect;

  @NonNull
  public final ConstraintLayout bankEntryRoot;

  @NonNull
  public final GalroTroButton bankWhereDoIFind;

  @NonNull
  public final GalroTroEditText routingNumber;

  @NonNull
  public final GalroTroTextInputLayout routingNumberWrap;

  public SgBankAccountEntryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GalroTroEditText accountNumber,
      @NonNull GalroTroTextInputLayout accountNumberWrap,
      @NonNull BrandAppBarLayout appBarLayout, @NonNull GalroTroButton bankConnect,
      @NonNull ConstraintLayout bankEntryRoot, @NonNull GalroTroButton bankWhereDoIFind,
      @NonNull GalroTroEditText routingNumber,
      @NonNull GalroTroTextInputLayout routingNumberWrap) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountNumberWrap = accountNumberWrap;
    this.appBarLayout = appBarLayout;
    this.bankConnect = bankConnect;
    this.bankEntryRoot = bankEntryRoot;
    this.bankWhereDoIFind = bankWhereDoIFind;
    this.routingNumber = routingNumber;
    this.routingNumberWrap = routingNumberWrap;
  }

  /**
   * Returns the CoordinatorLayout passed as rootView, not bankEntryRoot; their types differ, so
   * they are different views.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
