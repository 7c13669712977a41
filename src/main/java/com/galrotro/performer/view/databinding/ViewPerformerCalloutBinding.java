/*
 * Holds the three views of the performer callout layout, found by id either under a parent after
 * inflate adds the layout to it, or under any view passed straight to bind; getRoot returns that
 * same view.
 */
package com.galrotro.performer.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.performer.R;

public final class ViewPerformerCalloutBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not the callout layout's own top view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconifiedLeadImage;

  @NonNull
  public final ImageView learnMore;

  @NonNull
  public final GalroTroTextView textHeader;

  public ViewPerformerCalloutBinding(@NonNull View rootView, @NonNull ImageView iconifiedLeadImage,
      @NonNull ImageView learnMore, @NonNull GalroTroTextView textHeader) {
    this.rootView = rootView;
    this.iconifiedLeadImage = iconifiedLeadImage;
    this.learnMore = learnMore;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerformerCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a non-null parent and no attach flag the layout is added to the parent, so calling
    // inflate twice on one parent adds two copies and bind then finds the first match for each id.
    inflater.inflate(R.layout.view_performer_callout, parent);
    return bind(parent);
  }

  /**
   * A missing id leaves its field null, and a view of the wrong type at an id throws
   * ClassCastException on assignment.
   */
  @NonNull
  public static ViewPerformerCalloutBinding bind(@NonNull View rootView) {
    ImageView iconifiedLeadImage = rootView.findViewById(R.id.iconified_lead_image);
    ImageView learnMore = rootView.findViewById(R.id.learn_more);
    GalroTroTextView textHeader = rootView.findViewById(R.id.text_header);
    return new ViewPerformerCalloutBinding(rootView, iconifiedLeadImage, learnMore, textHeader);
  }
}
