/*
 * Binds the empty_text_view layout, which is inflated directly into its parent; bind then finds
 * the text_empty child and treats the view it was given as the EmptyTextView root.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.epoxy.EmptyTextView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class EmptyTextViewBinding implements ViewBinding {
  private final EmptyTextView rootView;

  public final GalroTroTextView textEmpty;

  public EmptyTextViewBinding(EmptyTextView rootView,
      GalroTroTextView textEmpty) {
    this.rootView = rootView;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public EmptyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the views to parent, and bind receives parent, so parent must
    // itself be an EmptyTextView or the cast in bind throws ClassCastException.
    inflater.inflate(R.layout.empty_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_empty;
      GalroTroTextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      return new EmptyTextViewBinding((EmptyTextView) rootView, textEmpty);
    }
    // Reached only when text_empty is not found; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
