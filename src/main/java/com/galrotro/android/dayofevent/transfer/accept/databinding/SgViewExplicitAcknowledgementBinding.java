package com.galrotro.android.dayofevent.transfer.accept.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptExplicitAcknowledgementView;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for the explicit acknowledgement layout; the root and its three child views are all
 * marked non-null.
 */
public final class SgViewExplicitAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final TransferAcceptExplicitAcknowledgementView rootView;

  @NonNull
  public final GalroTroCheckBox checkbox;

  @NonNull
  public final GalroTroTextView required;

  @NonNull
  public final MarkdownTextViewLayout text;

  /**
   * Every reference is assigned once here and is final, so it stays fixed for the binding's
   * lifetime.
   */
  public SgViewExplicitAcknowledgementBinding(@NonNull TransferAcceptExplicitAcknowledgementView rootView,
      @NonNull GalroTroCheckBox checkbox, @NonNull GalroTroTextView required,
      @NonNull MarkdownTextViewLayout text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.required = required;
    this.text = text;
  }

  @Override
  @NonNull
  public TransferAcceptExplicitAcknowledgementView getRoot() {
    return rootView;
  }
}
