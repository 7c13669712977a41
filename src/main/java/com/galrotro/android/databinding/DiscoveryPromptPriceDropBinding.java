/*
 * Binds the price-drop discovery prompt layout to typed fields. There is no inflate here: callers
 * pass an already built view to bind. bind looks up ten children by id in a fixed order, fails
 * with a NullPointerException naming the first absent one, and casts the root to
 * DiscoveryPromptPriceDropView. Eight of the found views are exposed as public fields.
 */
package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.ForegroundConstraintLayout;
import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptPriceDropView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class DiscoveryPromptPriceDropBinding implements ViewBinding {
  /**
   * Private and typed to the custom prompt view; getRoot() returns it without a further cast.
   */
  private final DiscoveryPromptPriceDropView rootView;

  /**
   * The body and title fields, and priceDropPerformerPercentage, are all GalroTroTextView, so the
   * constructor's argument order is the only thing keeping them apart.
   */
  public final GalroTroTextView body;

  public final ImageView close;

  public final ForegroundImageView performerImage;

  public final Group performerImageGroup;

  public final ImageView priceDropGraphic;

  public final LinearLayout priceDropPerformerChiclet;

  public final GalroTroTextView priceDropPerformerPercentage;

  public final GalroTroTextView title;

  /**
   * Public, so code other than bind can build a binding from views it already holds; it does no
   * null checks of its own.
   */
  public DiscoveryPromptPriceDropBinding(DiscoveryPromptPriceDropView rootView,
      GalroTroTextView body, Space iconPlaceholder,
      ImageView close, ForegroundConstraintLayout rootInner,
      ForegroundImageView performerImage, Group performerImageGroup,
      ImageView priceDropGraphic, LinearLayout priceDropPerformerChiclet,
      GalroTroTextView priceDropPerformerPercentage, GalroTroTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.close = close;
    this.performerImage = performerImage;
    this.performerImageGroup = performerImageGroup;
    this.priceDropGraphic = priceDropGraphic;
    this.priceDropPerformerChiclet = priceDropPerformerChiclet;
    this.priceDropPerformerPercentage = priceDropPerformerPercentage;
    this.title = title;
  }

  @Override
  @NonNull
  public DiscoveryPromptPriceDropView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryPromptPriceDropBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it at the first missing child; for
    // example, with close and title both absent, the error names close, since close is looked up
    // third.
    missingId: {
      id = R.id.body;
      GalroTroTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // A layout without icon_placeholder makes bind throw here, so this view must stay in the
      // layout for the prompt to bind.
      id = R.id.icon_placeholder;
      Space iconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (iconPlaceholder == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Same rule for root_inner: it must exist as a child, or binding stops with its id in the
      // message.
      id = R.id.root_inner;
      ForegroundConstraintLayout rootInner = ViewBindings.findChildViewById(rootView, id);
      if (rootInner == null) {
        break missingId;
      }

      id = R.id.performer_image;
      ForegroundImageView performerImage = ViewBindings.findChildViewById(rootView, id);
      if (performerImage == null) {
        break missingId;
      }

      id = R.id.performer_image_group;
      Group performerImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (performerImageGroup == null) {
        break missingId;
      }

      id = R.id.price_drop_graphic;
      ImageView priceDropGraphic = ViewBindings.findChildViewById(rootView, id);
      if (priceDropGraphic == null) {
        break missingId;
      }

      id = R.id.price_drop_performer_chiclet;
      LinearLayout priceDropPerformerChiclet = ViewBindings.findChildViewById(rootView, id);
      if (priceDropPerformerChiclet == null) {
        break missingId;
      }

      id = R.id.price_drop_performer_percentage;
      GalroTroTextView priceDropPerformerPercentage = ViewBindings.findChildViewById(rootView, id);
      if (priceDropPerformerPercentage == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type raises ClassCastException.
      return new DiscoveryPromptPriceDropBinding((DiscoveryPromptPriceDropView) rootView, body, iconPlaceholder, close, rootInner, performerImage, performerImageGroup, priceDropGraphic, priceDropPerformerChiclet, priceDropPerformerPercentage, title);
    }
    // Only reachable via break; the stored int id becomes its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
