/*
 * Gives typed access to the eight views of a card: two images, a hero title, an underlay, and a
 * title and a subtitle that are each split into label and value text. bind looks the views up by
 * id in a fixed order and stops at the first absent one, throwing a NullPointerException that
 * names it. inflate adds the layout to a parent and binds through that parent. The fields only
 * expose the views; nothing here sets their content.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final GalroTroTextView heroTitle;

  @NonNull
  public final View labelUnderlay;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final GalroTroTextView subtitleLabel;

  @NonNull
  public final GalroTroTextView subtitleValue;

  @NonNull
  public final GalroTroTextView titleLabel;

  @NonNull
  public final GalroTroTextView titleValue;

  /**
   * Title and subtitle each arrive as a label/value pair of GalroTroTextView. The arguments are
   * positional, so a swapped label and value still compiles.
   */
  public SgeTicketsCardBinding(@NonNull View rootView, @NonNull ImageView backgroundImage,
      @NonNull GalroTroTextView heroTitle, @NonNull View labelUnderlay,
      @NonNull ImageView logoImage, @NonNull GalroTroTextView subtitleLabel,
      @NonNull GalroTroTextView subtitleValue, @NonNull GalroTroTextView titleLabel,
      @NonNull GalroTroTextView titleValue) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.heroTitle = heroTitle;
    this.labelUnderlay = labelUnderlay;
    this.logoImage = logoImage;
    this.subtitleLabel = subtitleLabel;
    this.subtitleValue = subtitleValue;
    this.titleLabel = titleLabel;
    this.titleValue = titleValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate(int, ViewGroup) attaches the new views to parent because a root is given, and
    // returns parent rather than the new views, so bind is handed parent and getRoot later returns
    // it. Inflating twice into one parent adds a second copy, and bind then picks the first copy,
    // since the child search stops at the earliest match.
    inflater.inflate(R.layout.sge_tickets_card, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_image;
      // findChildViewById searches the subtrees of rootView's direct children, not rootView
      // itself, and returns null when rootView is not a ViewGroup, which makes bind fail on
      // background_image.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.hero_title;
      GalroTroTextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      id = R.id.label_underlay;
      // Assigned to plain View, so any view type with this id is accepted; for the typed fields, a
      // view with the right id but another class fails with ClassCastException from the implicit
      // cast, not with the missing-id message.
      View labelUnderlay = ViewBindings.findChildViewById(rootView, id);
      if (labelUnderlay == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.subtitle_label;
      GalroTroTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.subtitle_value;
      GalroTroTextView subtitleValue = ViewBindings.findChildViewById(rootView, id);
      if (subtitleValue == null) {
        break missingId;
      }

      id = R.id.title_label;
      GalroTroTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.title_value;
      GalroTroTextView titleValue = ViewBindings.findChildViewById(rootView, id);
      if (titleValue == null) {
        break missingId;
      }

      return new SgeTicketsCardBinding(rootView, backgroundImage, heroTitle, labelUnderlay, logoImage, subtitleLabel, subtitleValue, titleLabel, titleValue);
    }
    // getResourceName gives the full "package:id/entry" form, so an absent title_value yields
    // "Missing required view with ID: " followed by the app package and ":id/title_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
