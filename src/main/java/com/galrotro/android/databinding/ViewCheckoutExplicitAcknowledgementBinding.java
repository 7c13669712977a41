package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;

/**
 * Exposes the acknowledgement checkbox and its markdown text. The root is held as a plain View, so
 * code that needs a specific layout type has to cast it.
 */
public final class ViewCheckoutExplicitAcknowledgementBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroCheckBox checkbox;

  @NonNull
  public final MarkdownTextViewLayout text;

  /**
   * checkbox and text are stored in argument order. Neither one is the root.
   */
  public ViewCheckoutExplicitAcknowledgementBinding(@NonNull View rootView,
      @NonNull GalroTroCheckBox checkbox, @NonNull MarkdownTextViewLayout text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
