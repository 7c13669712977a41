package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MarkdownTextViewLayout;

/**
 * Same shape as the explicit acknowledgement binding but without a checkbox, so only the markdown
 * text can be reached.
 */
public final class ViewCheckoutImplicitAcknowledgementBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MarkdownTextViewLayout text;

  public ViewCheckoutImplicitAcknowledgementBinding(@NonNull View rootView,
      @NonNull MarkdownTextViewLayout text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
