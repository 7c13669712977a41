/*
 * Holds typed references to the views of the payout method info layout, whose root is a
 * LinearLayout. bind looks up fifteen child views by resource ID in a fixed order and stops at the
 * first one that is absent. If none is absent, it passes all of them with the cast root into the
 * private constructor, which is the only way to build an instance. A missing view causes a
 * NullPointerException whose message carries the resource name of the first absent ID. getRoot
 * returns the root captured at bind time.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.payout.view.countrycomposables.StripeTermsAndConditionsViewWrapper;
import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.view.AddressView;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;

public final class SgPayoutMethodInfoViewBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressView address;

  @NonNull
  public final BrandAppBarLayout appBarLayout;

  @NonNull
  public final GalroTroButton continueButton;

  /**
   * Each edit text here is paired with a separate wrap input layout of its own ID; bind needs both
   * of every pair to succeed.
   */
  @NonNull
  public final GalroTroEditText dateOfBirth;

  @NonNull
  public final GalroTroTextInputLayout dateOfBirthWrap;

  @NonNull
  public final GalroTroEditText email;

  @NonNull
  public final GalroTroTextInputLayout emailWrap;

  @NonNull
  public final TextView error;

  @NonNull
  public final GalroTroEditText firstName;

  @NonNull
  public final GalroTroTextInputLayout firstNameWrap;

  @NonNull
  public final GalroTroEditText lastName;

  @NonNull
  public final GalroTroTextInputLayout lastNameWrap;

  @NonNull
  public final GalroTroEditText ssn;

  @NonNull
  public final GalroTroTextInputLayout ssnWrap;

  @NonNull
  public final StripeTermsAndConditionsViewWrapper stripeToSView;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field holds a
   * view found under the same root.
   */
  private SgPayoutMethodInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull AddressView address,
      @NonNull BrandAppBarLayout appBarLayout,
      @NonNull GalroTroButton continueButton,
      @NonNull GalroTroEditText dateOfBirth,
      @NonNull GalroTroTextInputLayout dateOfBirthWrap,
      @NonNull GalroTroEditText email,
      @NonNull GalroTroTextInputLayout emailWrap,
      @NonNull TextView error,
      @NonNull GalroTroEditText firstName,
      @NonNull GalroTroTextInputLayout firstNameWrap,
      @NonNull GalroTroEditText lastName,
      @NonNull GalroTroTextInputLayout lastNameWrap,
      @NonNull GalroTroEditText ssn,
      @NonNull GalroTroTextInputLayout ssnWrap,
      @NonNull StripeTermsAndConditionsViewWrapper stripeToSView) {
    this.rootView = rootView;
    this.address = address;
    this.appBarLayout = appBarLayout;
    this.continueButton = continueButton;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthWrap = dateOfBirthWrap;
    this.email = email;
    this.emailWrap = emailWrap;
    this.error = error;
    this.firstName = firstName;
    this.firstNameWrap = firstNameWrap;
    this.lastName = lastName;
    this.lastNameWrap = lastNameWrap;
    this.ssn = ssn;
    this.ssnWrap = ssnWrap;
    this.stripeToSView = stripeToSView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgPayoutMethodInfoViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, for the error message.
    int id;
    // Each null lookup breaks out of this block, which skips the remaining lookups and the
    // constructor and falls through to the exception.
    missingId: {
      id = R.id.address;
      // findChildViewById returns null when no matching view exists below rootView, and that null
      // is the only signal of absence here.
      AddressView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      BrandAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      GalroTroButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.date_of_birth;
      GalroTroEditText dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.date_of_birth_wrap;
      GalroTroTextInputLayout dateOfBirthWrap = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthWrap == null) {
        break missingId;
      }

      id = R.id.email;
      GalroTroEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_wrap;
      GalroTroTextInputLayout emailWrap = ViewBindings.findChildViewById(rootView, id);
      if (emailWrap == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.first_name;
      GalroTroEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_wrap;
      GalroTroTextInputLayout firstNameWrap = ViewBindings.findChildViewById(rootView, id);
      if (firstNameWrap == null) {
        break missingId;
      }

      id = R.id.last_name;
      GalroTroEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_wrap;
      GalroTroTextInputLayout lastNameWrap = ViewBindings.findChildViewById(rootView, id);
      if (lastNameWrap == null) {
        break missingId;
      }

      id = R.id.ssn;
      GalroTroEditText ssn = ViewBindings.findChildViewById(rootView, id);
      if (ssn == null) {
        break missingId;
      }

      id = R.id.ssn_wrap;
      // For example, if the layout lacks ssn_wrap, every lookup through ssn succeeds, id becomes
      // R.id.ssn_wrap, this returns null, and the message names ssn_wrap; stripe_to_s_view is
      // never looked up.
      GalroTroTextInputLayout ssnWrap = ViewBindings.findChildViewById(rootView, id);
      if (ssnWrap == null) {
        break missingId;
      }

      id = R.id.stripe_to_s_view;
      StripeTermsAndConditionsViewWrapper stripeToSView = ViewBindings.findChildViewById(rootView, id);
      if (stripeToSView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new SgPayoutMethodInfoViewBinding((LinearLayout) rootView, address, appBarLayout, continueButton, dateOfBirth, dateOfBirthWrap, email, emailWrap, error, firstName, firstNameWrap, lastName, lastNameWrap, ssn, ssnWrap, stripeToSView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as an unchecked NullPointerException, so callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
