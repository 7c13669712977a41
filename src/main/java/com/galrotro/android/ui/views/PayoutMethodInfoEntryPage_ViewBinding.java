/*
 * Binds PayoutMethodInfoEntryPage's form to views found under a source view: first name, last
 * name, email, date of birth and phone number, each with its TextInputLayout wrapper, plus verify
 * and continue buttons, an address view and an error text. Three views also get click listeners:
 * the date-of-birth wrapper, verify and continue, each calling a handler that takes no arguments.
 * Every lookup is required, so a missing id or a wrong view type throws during construction.
 * unbind nulls every field and detaches the three listeners, and it may be called only once.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.view.AddressView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public class PayoutMethodInfoEntryPage_ViewBinding<T extends PayoutMethodInfoEntryPage> implements Unbinder {
  protected T target;

  /**
   * Kept untyped so unbind can remove the listener it set.
   */
  private View dateOfBirthWrapView;

  /**
   * Same role as dateOfBirthWrapView, for the verify button.
   */
  private View verifyView;

  /**
   * Same role again, for the continue button.
   */
  private View continueButtonView;

  @UiThread
  public PayoutMethodInfoEntryPage_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", GalroTroEditText.class);
    target.firstNameWrap = Utils.findRequiredViewAsType(source, R.id.first_name_wrap, "field 'firstNameWrap'", TextInputLayout.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", GalroTroEditText.class);
    target.lastNameWrap = Utils.findRequiredViewAsType(source, R.id.last_name_wrap, "field 'lastNameWrap'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", GalroTroEditText.class);
    target.emailWrap = Utils.findRequiredViewAsType(source, R.id.email_wrap, "field 'emailWrap'", TextInputLayout.class);
    target.dateOfBirth = Utils.findRequiredViewAsType(source, R.id.date_of_birth, "field 'dateOfBirth'", GalroTroEditText.class);
    // The click goes to the wrapper layout rather than the dateOfBirth text field, so taps
    // anywhere on the wrapper reach onDateOfBirthClicked.
    view = Utils.findRequiredView(source, R.id.date_of_birth_wrap, "field 'dateOfBirthWrap' and method 'onDateOfBirthClicked'");
    // The untyped view keeps the listener reference, while castView checks the type before storing
    // it in the typed field.
    target.dateOfBirthWrap = Utils.castView(view, R.id.date_of_birth_wrap, "field 'dateOfBirthWrap'", TextInputLayout.class);
    dateOfBirthWrapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        // The clicked view is ignored; the handler takes no arguments.
        target.onDateOfBirthClicked();
      }
    });
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", GalroTroEditText.class);
    target.phoneNumberWrap = Utils.findRequiredViewAsType(source, R.id.phone_number_wrap, "field 'phoneNumberWrap'", TextInputLayout.class);
    // Same two-step lookup as the date-of-birth wrapper: required view first, then a typed cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.verify, "field 'verify' and method 'onVerifyClick'");
    target.verify = Utils.castView(view, R.id.verify, "field 'verify'", GalroTroButton.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onVerifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onContinueClick'");
    target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", GalroTroButton.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onContinueClick();
      }
    });
    // The address form is a single custom AddressView, bound like any other required view.
    target.address = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'address'", AddressView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", GalroTroTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstName = null;
    target.firstNameWrap = null;
    target.lastName = null;
    target.lastNameWrap = null;
    target.email = null;
    target.emailWrap = null;
    target.dateOfBirth = null;
    target.dateOfBirthWrap = null;
    target.phoneNumber = null;
    target.phoneNumberWrap = null;
    target.verify = null;
    target.continueButton = null;
    target.address = null;
    target.errorView = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // page after unbind.
    dateOfBirthWrapView.setOnClickListener(null);
    dateOfBirthWrapView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;

    this.target = null;
  }
}
