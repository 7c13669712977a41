/*
 * Pairs the implicit acknowledgement view, as the root, with its markdown text child. The implicit
 * acknowledgement Epoxy model reaches that child through the view's binding field to render rich
 * text. Only a constructor is provided, so the caller must find the text layout and pass it in.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptImplicitAcknowledgementView;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;

public final class SgViewImplicitAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final TransferAcceptImplicitAcknowledgementView rootView;

  @NonNull
  public final MarkdownTextViewLayout text;

  public SgViewImplicitAcknowledgementBinding(@NonNull TransferAcceptImplicitAcknowledgementView rootView,
      @NonNull MarkdownTextViewLayout text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TransferAcceptImplicitAcknowledgementView getRoot() {
    return rootView;
  }
}
