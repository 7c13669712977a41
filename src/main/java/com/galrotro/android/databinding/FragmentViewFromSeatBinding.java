/*
 * Binds the fragment_view_from_seat layout, rooted in a FrameLayout, to an image and two text
 * views. bind() finds image, text_title and text_subtitle by id and fails with the first missing
 * id; inflate() builds the tree first and then binds it.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class FragmentViewFromSeatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Holds the view whose id is text_title, passed in as the constructor's textTitle.
   */
  @NonNull
  public final GalroTroTextView section;

  /**
   * Holds the view whose id is text_subtitle, passed in as textSubtitle.
   */
  @NonNull
  public final GalroTroTextView venue;

  public FragmentViewFromSeatBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull GalroTroTextView textTitle, @NonNull GalroTroTextView textSubtitle) {
    // Parameter names differ from field names: textTitle lands in section and textSubtitle in
    // venue, so reordering the two arguments silently swaps them.
    this.rootView = rootView;
    this.image = image;
    this.section = textTitle;
    this.venue = textSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewFromSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_view_from_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewFromSeatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_title;
      GalroTroTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      GalroTroTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      return new FragmentViewFromSeatBinding((FrameLayout) rootView, image, textTitle, textSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
