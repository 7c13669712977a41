/*
 * Ties the children of the explicit acknowledgement view to typed fields: a GalroTroCheckBox, a
 * GalroTroTextView with ID required, and a MarkdownTextViewLayout. inflate adds the layout's
 * children into the parent and then calls bind on that same parent, and the parent becomes the
 * binding's root. bind looks up the checkbox, then required, then text, and stops at the first one
 * it cannot find.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.transfer.accept.R;

import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptExplicitAcknowledgementView;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewExplicitAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final TransferAcceptExplicitAcknowledgementView rootView;

  @NonNull
  public final GalroTroCheckBox checkbox;

  @NonNull
  public final GalroTroTextView required;

  @NonNull
  public final MarkdownTextViewLayout text;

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

  /**
   * The layout's root is a merge tag, so it is inflated straight into parent, which must be the
   * explicit acknowledgement view.
   */
  @NonNull
  public static SgViewExplicitAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.sg_view_explicit_acknowledgement, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewExplicitAcknowledgementBinding bind(@NonNull View rootView) {
    // id always holds the ID being searched for, so after a failed lookup it names the first
    // missing child. For example, if the checkbox is found but required is not, id is
    // R.id.required when the error is thrown.
    int id = R.id.checkbox;
    GalroTroCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
    if (checkbox != null) {
      id = R.id.required;
      GalroTroTextView required = ViewBindings.findChildViewById(rootView, id);
      if (required != null) {
        id = R.id.text;
        MarkdownTextViewLayout text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
          // The root is cast to the explicit acknowledgement view, so any other kind of root fails
          // here with a ClassCastException, even if all three children are present.
          return new SgViewExplicitAcknowledgementBinding((TransferAcceptExplicitAcknowledgementView) rootView, checkbox, required, text);
        }
      }
    }
    // The resource name, not the raw integer ID, goes into the message so the missing child can be
    // read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
