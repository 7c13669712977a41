/*
 * Ties the bank account entry layout to typed view references. bind looks up eight child views by
 * id under a CoordinatorLayout root and passes them to the constructor, which only stores them.
 * The lookups run in a fixed order inside a labelled block. The first absent view breaks out with
 * its id still held in a local variable, and that id becomes the resource name in the thrown
 * NullPointerException. When all eight views are found, bind returns a new binding that holds
 * every view.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.payoutmethods.R;

import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;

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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout. Otherwise the cast throws
   * ClassCastException, but only after all eight lookups have succeeded.
   */
  @NonNull
  public static SgBankAccountEntryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. On an early exit it keeps the failing id, so the
    // error message names the missing view.
    int id;
    // Labelled block used as a forward jump target: each break skips the return and lands on the
    // error path below.
    missingId: {
      id = R.id.account_number;
      GalroTroEditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number_wrap;
      GalroTroTextInputLayout accountNumberWrap = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberWrap == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      BrandAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bank_connect;
      GalroTroButton bankConnect = ViewBindings.findChildViewById(rootView, id);
      if (bankConnect == null) {
        break missingId;
      }

      id = R.id.bank_entry_root;
      ConstraintLayout bankEntryRoot = ViewBindings.findChildViewById(rootView, id);
      if (bankEntryRoot == null) {
        break missingId;
      }

      id = R.id.bank_where_do_i_find;
      GalroTroButton bankWhereDoIFind = ViewBindings.findChildViewById(rootView, id);
      if (bankWhereDoIFind == null) {
        break missingId;
      }

      id = R.id.routing_number;
      GalroTroEditText routingNumber = ViewBindings.findChildViewById(rootView, id);
      if (routingNumber == null) {
        break missingId;
      }

      id = R.id.routing_number_wrap;
      GalroTroTextInputLayout routingNumberWrap = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberWrap == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast of the root to CoordinatorLayout
      // happens here and nowhere earlier.
      return new SgBankAccountEntryBinding((CoordinatorLayout) rootView, accountNumber, accountNumberWrap, appBarLayout, bankConnect, bankEntryRoot, bankWhereDoIFind, routingNumber, routingNumberWrap);
    }
    // Example: if the bank_connect view is absent, the first three lookups pass, id still holds
    // the bank_connect id, and getResourceName turns it into the full resource name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
