package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Root is typed as plain View, so callers must not assume a particular layout class for it.
 */
public final class ViewContactDetailsAddBinding implements ViewBinding {
  @NonNull
  public final View rootView;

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
   * Assigns each field once; layoutEmail and layoutPhone share a type, so their order must match.
   */
  public ViewContactDetailsAddBinding(@NonNull View rootView, @NonNull GalroTroButton done,
      @NonNull GalroTroButton homeButton, @NonNull ImageView imageSku,
      @NonNull GalroTroTextInputLayout layoutEmail, @NonNull LinearLayout layoutError,
      @NonNull GalroTroTextInputLayout layoutPhone, @NonNull GalroTroAutoCompleteTextView textEmail,
      @NonNull GalroTroTextView textError, @NonNull GalroTroEditText textPhone) {
    this.rootView = rootView;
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
}
