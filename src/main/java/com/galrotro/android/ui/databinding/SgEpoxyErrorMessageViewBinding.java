/*
 * Binds the required error_layout text view inside an EpoxyErrorMessageView. inflate places the
 * layout's content straight into the given parent and then binds that parent, so the parent
 * becomes the root and must be an EpoxyErrorMessageView. bind resolves the child first and casts
 * the root last.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.epoxy.view.EpoxyErrorMessageView;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgEpoxyErrorMessageViewBinding implements ViewBinding {
  @NonNull
  private final EpoxyErrorMessageView rootView;

  @NonNull
  public final GalroTroTextView errorLayout;

  public SgEpoxyErrorMessageViewBinding(@NonNull EpoxyErrorMessageView rootView, @NonNull GalroTroTextView errorLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public EpoxyErrorMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgEpoxyErrorMessageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the parent itself, not a newly
    // returned view, is what gets bound.
    inflater.inflate(R.layout.sg_epoxy_error_message_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgEpoxyErrorMessageViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set, and the code after it
    // uses that id to name the missing view.
    missingId: {
      id = R.id.error_layout;
      GalroTroTextView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // The cast comes after the lookup. A root of the wrong type therefore fails with
      // ClassCastException only when error_layout was found.
      return new SgEpoxyErrorMessageViewBinding((EpoxyErrorMessageView) rootView, errorLayout);
    }
    // getResourceName turns the int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
