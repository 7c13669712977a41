/*
 * Binds the autocomplete header layout to typed fields. inflate adds the layout into a required
 * parent and then binds against that parent. bind looks up the title view and throws with the
 * resource name of any view it cannot find.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class AutocompleteHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView textTitle;

  public AutocompleteHeaderBinding(@NonNull View rootView, @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so parent itself becomes the binding
    // root that bind searches.
    inflater.inflate(R.layout.autocomplete_header, parent);
    return bind(parent);
  }

  @NonNull
  public static AutocompleteHeaderBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a failed lookup breaks out with id still holding the view that was
    // not found, so the error can name it.
    missingId: {
      id = R.id.text_title;
      GalroTroTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new AutocompleteHeaderBinding(rootView, textTitle);
    }
    // getResourceName yields the full package:type/name form, so the message pins down exactly
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
