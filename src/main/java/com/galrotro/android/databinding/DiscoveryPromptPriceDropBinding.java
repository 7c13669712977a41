package com.galrotro.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ForegroundConstraintLayout;
import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptPriceDropView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View references for the price-drop prompt, whose root is a DiscoveryPromptPriceDropView. Only
 * the fields below are kept.
 */
public final class DiscoveryPromptPriceDropBinding implements ViewBinding {
  /**
   * The body and title fields, and priceDropPerformerPercentage, are all GalroTroTextView, so the
   * constructor's argument order is the only thing keeping them apart.
   */
  public final GalroTroTextView body;

  public final ImageView close;

  public final ForegroundImageView performerImage;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references. Toggle the group rather than its members one by one.
   */
  public final Group performerImageGroup;

  public final ImageView priceDropGraphic;

  public final LinearLayout priceDropPerformerChiclet;

  public final GalroTroTextView priceDropPerformerPercentage;

  public final GalroTroTextView title;

  public DiscoveryPromptPriceDropBinding(DiscoveryPromptPriceDropView rootView,
      GalroTroTextView body, Space iconPlaceholder,
      ImageView close, ForegroundConstraintLayout rootInner,
      ForegroundImageView performerImage, Group performerImageGroup,
      ImageView priceDropGraphic, LinearLayout priceDropPerformerChiclet,
      GalroTroTextView priceDropPerformerPercentage, GalroTroTextView title) {
    this.body = body;
    this.close = close;
    this.performerImage = performerImage;
    this.performerImageGroup = performerImageGroup;
    this.priceDropGraphic = priceDropGraphic;
    this.priceDropPerformerChiclet = priceDropPerformerChiclet;
    this.priceDropPerformerPercentage = priceDropPerformerPercentage;
    this.title = title;
  }
}
