/*
 * Binds the map hover card: a card view, a directions button, the map and a shimmer frame. inflate
 * attaches the layout to parent and wraps parent as the binding's root, so getRoot returns the
 * container passed in.
 */
package com.galrotro.android.dayofevent.widgets.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galrotro.android.dayofevent.widgets.directions.R;
import com.mapbox.mapboxsdk.maps.MapView;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgMapWidgetHoverViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final GalroTroButton getDirections;

  @NonNull
  public final MapView map;

  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  public SgMapWidgetHoverViewBinding(@NonNull View rootView, @NonNull CardView cardView,
      @NonNull GalroTroButton getDirections, @NonNull MapView map,
      @NonNull ShimmerFrameLayout shimmerFrame) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.getDirections = getDirections;
    this.map = map;
    this.shimmerFrame = shimmerFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the merge layout into parent and binds its views.
   */
  @NonNull
  public static SgMapWidgetHoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.sg_map_widget_hover_view, parent);
    View rootView = parent;
    // Each lookup is cast to its field type: a view of another type under that id throws
    // ClassCastException, while an absent id yields null, since casting null succeeds.
    return new SgMapWidgetHoverViewBinding(rootView,
        (CardView) rootView.findViewById(R.id.card_view),
        (GalroTroButton) rootView.findViewById(R.id.get_directions),
        (MapView) rootView.findViewById(R.id.map),
        (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_frame));
  }
}
