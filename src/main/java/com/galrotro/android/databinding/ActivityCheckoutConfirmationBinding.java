/*
 * Gives typed access to the views of the activity_checkout_confirmation layout, rooted in a
 * CoordinatorLayout. The inflate overloads inflate the layout without attaching it, optionally add
 * it to a parent, and call bind. bind resolves eleven descendants by id in a fixed order before
 * calling the constructor. If any id is not found, bind stops at the first one and throws a
 * NullPointerException carrying that id's resource name, so bind never returns a partly filled
 * binding. getRoot returns the CoordinatorLayout root.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ActivityCheckoutConfirmationBinding implements ViewBinding {
  /**
   * Set by bind from its argument cast to CoordinatorLayout; a root of another type throws
   * ClassCastException, but only once all lookups have passed.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroButton addPasswordButton;

  @NonNull
  public final GalroTroEditText addPasswordEdit;

  @NonNull
  public final GalroTroTextInputLayout addPasswordEditWrap;

  /**
   * A ConstraintLayout Group is a View subclass, so it is found by id the same way and must be
   * present too.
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
   * Takes the views in the same order bind finds them. It does not check them, so building a
   * binding directly skips the missing-view check.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root keeps no layout params from a
   * container.
   */
  @NonNull
  public static ActivityCheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root. Passing true would return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_checkout_confirmation, parent, false);
    // Needs a non-null parent; with null, addView throws NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutConfirmationBinding bind(@NonNull View rootView) {
    // The last value assigned here is the id that failed when control leaves the labelled block by
    // break.
    int id;
    missingId: {
      // Order matters only for reporting: with add_password_edit and toolbar both absent, the
      // message names add_password_edit.
      id = R.id.add_password_button;
      GalroTroButton addPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (addPasswordButton == null) {
        break missingId;
      }

      id = R.id.add_password_edit;
      GalroTroEditText addPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (addPasswordEdit == null) {
        break missingId;
      }

      id = R.id.add_password_edit_wrap;
      GalroTroTextInputLayout addPasswordEditWrap = ViewBindings.findChildViewById(rootView, id);
      if (addPasswordEditWrap == null) {
        break missingId;
      }

      id = R.id.add_password_group;
      Group addPasswordGroup = ViewBindings.findChildViewById(rootView, id);
      if (addPasswordGroup == null) {
        break missingId;
      }

      id = R.id.confirmation_text;
      GalroTroTextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.keyline;
      View keyline = ViewBindings.findChildViewById(rootView, id);
      if (keyline == null) {
        break missingId;
      }

      id = R.id.keyline2;
      View keyline2 = ViewBindings.findChildViewById(rootView, id);
      if (keyline2 == null) {
        break missingId;
      }

      id = R.id.order_id;
      GalroTroTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.send_email;
      GalroTroTextView sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_tickets_button;
      GalroTroButton viewTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketsButton == null) {
        break missingId;
      }

      // All eleven views were found at this point; the constructor receives them in declaration
      // order.
      return new ActivityCheckoutConfirmationBinding((CoordinatorLayout) rootView, addPasswordButton, addPasswordEdit, addPasswordEditWrap, addPasswordGroup, confirmationText, keyline, keyline2, orderId, sendEmail, toolbar, viewTicketsButton);
    }
    // The resource name, not the integer id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
