/*
 * Gives typed access to a contact details form inflated into a caller-supplied container. The form
 * has cancel and done buttons, email and phone fields with their input layouts, and an error
 * layout with text and a dismiss image. inflate insists on a non-null parent, inflates the layout
 * attached to it, and binds the parent, so getRoot is that container rather than a layout root.
 * bind resolves nine views by id in a fixed order and returns a binding only when every one
 * exists. Otherwise the first missing id is named in a NullPointerException.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewContactDetailsAddBinding implements ViewBinding {
  /**
   * Whatever view bind received, with no cast; after inflate it is the parent passed in.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton buttonCancel;

  @NonNull
  public final GalroTroButton buttonDone;

  @NonNull
  public final ImageView imageDismissError;

  @NonNull
  public final GalroTroTextInputLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final GalroTroTextInputLayout layoutPhone;

  /**
   * Email is an autocomplete field, unlike textPhone, which is a plain GalroTroEditText.
   */
  @NonNull
  public final GalroTroAutoCompleteTextView textEmail;

  @NonNull
  public final GalroTroTextView textError;

  @NonNull
  public final GalroTroEditText textPhone;

  /**
   * Several parameters share a type (two buttons, two input layouts), and arguments are
   * positional, so any caller besides bind must keep this exact order.
   */
  public ViewContactDetailsAddBinding(@NonNull View rootView, @NonNull GalroTroButton buttonCancel,
      @NonNull GalroTroButton buttonDone, @NonNull ImageView imageDismissError,
      @NonNull GalroTroTextInputLayout layoutEmail, @NonNull LinearLayout layoutError,
      @NonNull GalroTroTextInputLayout layoutPhone, @NonNull GalroTroAutoCompleteTextView textEmail,
      @NonNull GalroTroTextView textError, @NonNull GalroTroEditText textPhone) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.imageDismissError = imageDismissError;
    this.layoutEmail = layoutEmail;
    this.layoutError = layoutError;
    this.layoutPhone = layoutPhone;
    this.textEmail = textEmail;
    this.textError = textError;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactDetailsAddBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check gives a NullPointerException with message parent before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent. Its return value, the parent, is
    // ignored, and parent is bound directly.
    inflater.inflate(R.layout.view_contact_details_add, parent);
    // Lookups cover every descendant of parent, so views the parent held before inflation are
    // searched too.
    return bind(parent);
  }

  @NonNull
  public static ViewContactDetailsAddBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; when control breaks out, it names the missing view.
    int id;
    missingId: {
      // Checked in this order, so a layout lacking both button_done and text_phone reports
      // button_done.
      id = R.id.button_cancel;
      GalroTroButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_done;
      GalroTroButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.image_dismiss_error;
      ImageView imageDismissError = ViewBindings.findChildViewById(rootView, id);
      if (imageDismissError == null) {
        break missingId;
      }

      id = R.id.layout_email;
      GalroTroTextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      GalroTroTextInputLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.text_email;
      GalroTroAutoCompleteTextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_error;
      GalroTroTextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_phone;
      GalroTroEditText textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      // All nine views were found; the constructor receives them in the same order they were
      // looked up.
      return new ViewContactDetailsAddBinding(rootView, buttonCancel, buttonDone, imageDismissError, layoutEmail, layoutError, layoutPhone, textEmail, textError, textPhone);
    }
    // Converts the failing integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
