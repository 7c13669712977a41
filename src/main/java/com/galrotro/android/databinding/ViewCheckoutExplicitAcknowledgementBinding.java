/*
 * Binds a checkbox and a text layout that the explicit acknowledgement layout adds into a parent
 * the caller supplies. inflate puts the layout's views directly into that parent and binds against
 * it, so the binding's root is the parent. bind finds both children by id and throws a
 * NullPointerException naming the first one that is missing.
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
import com.galrotro.android.ui.widgets.GalroTroCheckBox;

public final class ViewCheckoutExplicitAcknowledgementBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroCheckBox checkbox;

  @NonNull
  public final MarkdownTextViewLayout text;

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

  @NonNull
  public static ViewCheckoutExplicitAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the views become
    // its children; bind(parent) then searches the parent, and getRoot later returns the parent
    // rather than a view from this layout.
    inflater.inflate(R.layout.view_checkout_explicit_acknowledgement, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCheckoutExplicitAcknowledgementBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is looked up before the text, and id is assigned before each lookup, so a
    // missing checkbox is the one reported even when the text is also absent.
    missingId: {
      id = R.id.checkbox;
      GalroTroCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text;
      MarkdownTextViewLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewCheckoutExplicitAcknowledgementBinding(rootView, checkbox, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
