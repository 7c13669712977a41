/*
 * Gives typed access to six views of a compact layout: a secondary logo image, a ConstraintLayout,
 * three text views for a date-time and two titles, and a custom background view. inflate attaches
 * the layout to the parent and binds the parent. bind fetches each view by id and throws a
 * NullPointerException naming the first that is absent.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsEventTicketsPointerCompactViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageLogoSecondary;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final GalroTroTextView textDatetime;

  @NonNull
  public final GalroTroTextView textTitlePrimary;

  @NonNull
  public final GalroTroTextView textTitleSecondary;

  @NonNull
  public final EventTicketsImageBackgroundView viewBackground;

  /**
   * The three GalroTroTextView arguments, textDatetime, textTitlePrimary and textTitleSecondary,
   * are positional, so reordering them compiles but shows each text in the wrong view.
   */
  public SgeTicketsEventTicketsPointerCompactViewBinding(@NonNull View rootView,
      @NonNull ImageView imageLogoSecondary, @NonNull ConstraintLayout layoutConstraint,
      @NonNull GalroTroTextView textDatetime, @NonNull GalroTroTextView textTitlePrimary,
      @NonNull GalroTroTextView textTitleSecondary,
      @NonNull EventTicketsImageBackgroundView viewBackground) {
    this.rootView = rootView;
    this.imageLogoSecondary = imageLogoSecondary;
    this.layoutConstraint = layoutConstraint;
    this.textDatetime = textDatetime;
    this.textTitlePrimary = textTitlePrimary;
    this.textTitleSecondary = textTitleSecondary;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerCompactViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a parent is passed, inflate attaches the layout's views to it and returns the
    // parent; the binding therefore wraps parent, and its fields point into views that parent now
    // holds.
    inflater.inflate(R.layout.sge_tickets_event_tickets_pointer_compact_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerCompactViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out to one shared error path, and id always
    // holds the id last tried, which is what that path reports.
    missingId: {
      id = R.id.image_logo_secondary;
      ImageView imageLogoSecondary = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoSecondary == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      // findChildViewById is generic and its result is cast on assignment, so a view with id
      // layout_constraint that is not a ConstraintLayout raises ClassCastException here instead of
      // the missing-view message.
      ConstraintLayout layoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.text_datetime;
      GalroTroTextView textDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textDatetime == null) {
        break missingId;
      }

      id = R.id.text_title_primary;
      GalroTroTextView textTitlePrimary = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePrimary == null) {
        break missingId;
      }

      id = R.id.text_title_secondary;
      GalroTroTextView textTitleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSecondary == null) {
        break missingId;
      }

      id = R.id.view_background;
      EventTicketsImageBackgroundView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsPointerCompactViewBinding(rootView, imageLogoSecondary, layoutConstraint, textDatetime, textTitlePrimary, textTitleSecondary, viewBackground);
    }
    // If text_datetime is absent, image_logo_secondary and layout_constraint were already found,
    // and the message ends with the full resource name of text_datetime in "package:id/entry"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
