package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Final references to the checkout confirmation views; the constructor is the only place they are
 * set.
 */
public final class ActivityCheckoutConfirmationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroButton addPasswordButton;

  @NonNull
  public final GalroTroEditText addPasswordEdit;

  @NonNull
  public final GalroTroTextInputLayout addPasswordEditWrap;

  /**
   * Visibility set on this ConstraintLayout Group is applied to every view it references,
   * overriding their own settings.
   */
  @NonNull
  public final Group addPasswordGroup;

  @NonNull
  public final GalroTroTextView confirmationText;

  @NonNull
  public final View keyline;

  @NonNull
  public final View keyline2;

  @NonNull
  public final GalroTroTextView orderId;

  @NonNull
  public final GalroTroTextView sendEmail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final GalroTroButton viewTicketsButton;

  /**
   * Stores arguments as given with no null checks; keyline and keyline2 share a type, so swapping
   * them compiles without error.
   */
  public ActivityCheckoutConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GalroTroButton addPasswordButton, @NonNull GalroTroEditText addPasswordEdit,
      @NonNull GalroTroTextInputLayout addPasswordEditWrap, @NonNull Group addPasswordGroup,
      @NonNull GalroTroTextView confirmationText, @NonNull View keyline, @NonNull View keyline2,
      @NonNull GalroTroTextView orderId, @NonNull GalroTroTextView sendEmail,
      @NonNull Toolbar toolbar, @NonNull GalroTroButton viewTicketsButton) {
    this.rootView = rootView;
    this.addPasswordButton = addPasswordButton;
    this.addPasswordEdit = addPasswordEdit;
    this.addPasswordEditWrap = addPasswordEditWrap;
    this.addPasswordGroup = addPasswordGroup;
    this.confirmationText = confirmationText;
    this.keyline = keyline;
    this.keyline2 = keyline2;
    this.orderId = orderId;
    this.sendEmail = sendEmail;
    this.toolbar = toolbar;
    this.viewTicketsButton = viewTicketsButton;
  }

  /**
   * Returns the CoordinatorLayout rootView, the view to attach when showing this screen.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
