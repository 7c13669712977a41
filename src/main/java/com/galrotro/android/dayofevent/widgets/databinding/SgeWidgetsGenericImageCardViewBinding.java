/*
 * Holds direct references to the views of the image card layout: a header image, an icon, a
 * headline, a description, two buttons and the constraint layout around them. inflate adds the
 * layout into the given parent and then calls bind, which looks each view up by id beneath the
 * root it is handed. The binding's root is that parent, not a new view.
 */
package com.galrotro.android.dayofevent.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.R;
import com.galrotro.android.ui.view.AlignedCropImageView;
import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Every view of the layout is bound, so none of the fields is null.
 */
public final class SgeWidgetsGenericImageCardViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton button1;

  @NonNull
  public final GalroTroButton button2;

  @NonNull
  public final TextView description;

  @NonNull
  public final AlignedCropImageView header;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  public SgeWidgetsGenericImageCardViewBinding(@NonNull View rootView,
      @NonNull GalroTroButton button1, @NonNull GalroTroButton button2,
      @NonNull TextView description, @NonNull AlignedCropImageView header,
      @NonNull TextView headline, @NonNull ImageView icon,
      @NonNull ConstraintLayout layoutConstraint) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.description = description;
    this.header = header;
    this.headline = headline;
    this.icon = icon;
    this.layoutConstraint = layoutConstraint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the inflated views to parent, which is why the binding is
   * built on parent and getRoot returns it. Inflating twice into one parent adds a second copy,
   * and each lookup then returns whichever match the search reaches first.
   */
  @NonNull
  public static SgeWidgetsGenericImageCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.sge_widgets_generic_image_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeWidgetsGenericImageCardViewBinding bind(@NonNull View rootView) {
    // findViewById takes its type from the variable it is assigned to, so a view of another type
    // under that id throws ClassCastException here.
    GalroTroButton button1 = rootView.findViewById(R.id.button1);
    GalroTroButton button2 = rootView.findViewById(R.id.button2);
    TextView description = rootView.findViewById(R.id.description);
    AlignedCropImageView header = rootView.findViewById(R.id.header);
    TextView headline = rootView.findViewById(R.id.headline);
    ImageView icon = rootView.findViewById(R.id.icon);
    ConstraintLayout layoutConstraint = rootView.findViewById(R.id.layout_constraint);
    return new SgeWidgetsGenericImageCardViewBinding(rootView, button1, button2, description, header,
        headline, icon, layoutConstraint);
  }
}
