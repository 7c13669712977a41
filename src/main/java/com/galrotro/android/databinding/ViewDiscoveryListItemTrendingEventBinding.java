package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.discovery.content.DiscoveryListItemTrendingEventView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Every field is final, so each one keeps the view it was given for the binding's lifetime.
 */
public final class ViewDiscoveryListItemTrendingEventBinding implements ViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final GalroTroTextView rank;

  @NonNull
  public final GalroTroTextView rankChange;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  /**
   * The four text views share one type and must come in the order rank, rankChange, subtitle,
   * title. A wrong order still compiles but binds the wrong text.
   */
  public ViewDiscoveryListItemTrendingEventBinding(
      @NonNull DiscoveryListItemTrendingEventView rootView, @NonNull View divider,
      @NonNull GalroTroTextView rank, @NonNull GalroTroTextView rankChange,
      @NonNull GalroTroTextView subtitle, @NonNull GalroTroTextView title) {
    this.divider = divider;
    this.rank = rank;
    this.rankChange = rankChange;
    this.subtitle = subtitle;
    this.title = title;
  }
}
