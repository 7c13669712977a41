/*
 * Binds the single text layout of the implicit acknowledgement layout after inflating it into a
 * required parent, which becomes the binding's root; bind throws a NullPointerException naming the
 * text id when that child is absent.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;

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

  @NonNull
  public static ViewCheckoutImplicitAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating so that a null parent fails at once with the message parent; with a
    // null parent, the two-argument inflate below would attach the views nowhere.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_checkout_implicit_acknowledgement, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCheckoutImplicitAcknowledgementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is looked up, so whenever the break is taken, id names text.
      id = R.id.text;
      MarkdownTextViewLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewCheckoutImplicitAcknowledgementBinding(rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
