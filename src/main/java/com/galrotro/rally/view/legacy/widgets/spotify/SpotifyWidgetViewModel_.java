/*
 * Describes one full-width Spotify widget row for an Epoxy list, holding widget data, rank,
 * SpotifyWidgetProps and a listener, and copying them into a SpotifyWidgetView that it builds in
 * code. After a bind, handlePostBind calls onChanged once all setters have run. When the row
 * reaches visibility state 1, the listener the view currently holds is told to update its state.
 * unbind clears that listener, which also silences later visibility callbacks for a reused view.
 */
package com.galrotro.rally.view.legacy.widgets.spotify;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.eventtickets.view.EventTicketsFragment$onCreateCustomView$1;
import com.galrotro.rally.view.legacy.widgets.spotify.compose.SpotifyWidgetProps;
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData;

import java.util.BitSet;

public class SpotifyWidgetViewModel_ extends EpoxyModel<SpotifyWidgetView>
    implements GeneratedModel<SpotifyWidgetView>, SpotifyWidgetViewModelBuilder {
  public WidgetData widgetData_WidgetData;

  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  public long rank_Long;

  public SpotifyWidgetProps data_SpotifyWidgetProps;

  public EventTicketsFragment$onCreateCustomView$1 spotifyListener_Listener;

  /**
   * Rank starts at 0 and both props and listener are null, while widget data stays null until set.
   */
  public SpotifyWidgetViewModel_() {
    rank_Long = 0L;
    data_SpotifyWidgetProps = null;
    spotifyListener_Listener = null;
  }

  /**
   * Uses the caller's key as the item id, so rows built with equal keys are matched as the same
   * item when diffing.
   */
  public final void setSpotifyId(CharSequence id) {
    super.id(id);
  }

  @Override
  public final void handlePreBind(int position, Object object) {
  }

  /**
   * Runs after the bind setters, so onChanged sees rank, props, listener and widget data together.
   */
  @Override
  public final void handlePostBind(final SpotifyWidgetView object, final int position) {
    ((SpotifyWidgetView) object).onChanged();
  }

  @Override
  public final void bind(final SpotifyWidgetView object) {
    SpotifyWidgetView view = (SpotifyWidgetView) object;
    view.setRank(rank_Long);
    view.setData(data_SpotifyWidgetProps);
    view.setSpotifyListener(spotifyListener_Listener);
    view.setWidgetData(widgetData_WidgetData);
  }

  @Override
  public final void bind(final SpotifyWidgetView object, final EpoxyModel<?> previousModel) {
    SpotifyWidgetView view = (SpotifyWidgetView) object;
    // With no earlier model of this type to compare against, every value is pushed as in the plain
    // bind.
    if (!(previousModel instanceof SpotifyWidgetViewModel_)) {
      view.setRank(rank_Long);
      view.setData(data_SpotifyWidgetProps);
      view.setSpotifyListener(spotifyListener_Listener);
      view.setWidgetData(widgetData_WidgetData);
      return;
    }
    SpotifyWidgetViewModel_ that = (SpotifyWidgetViewModel_) previousModel;
    if (rank_Long != that.rank_Long) {
      view.setRank(rank_Long);
    }
    // Null-safe comparison of the props: null against null skips the setter, while one null side,
    // or two unequal values, triggers it.
    if (data_SpotifyWidgetProps != null ? !data_SpotifyWidgetProps.equals(that.data_SpotifyWidgetProps) : that.data_SpotifyWidgetProps != null) {
      view.setData(data_SpotifyWidgetProps);
    }
    // Only a switch between null and non-null is passed on; a different non-null listener does not
    // replace the one the view already has.
    if ((spotifyListener_Listener == null) != (that.spotifyListener_Listener == null)) {
      view.setSpotifyListener(spotifyListener_Listener);
    }
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      view.setWidgetData(widgetData_WidgetData);
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // Created from the parent's context, filling its width and wrapping its content height.
    View view = new SpotifyWidgetView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void onVisibilityStateChanged(final int visibilityState, final SpotifyWidgetView object) {
    SpotifyWidgetView view = (SpotifyWidgetView) object;
    if (visibilityState == 1) {
      // Reads the listener stored on the view rather than this model's field, so after unbind it
      // is null and nothing is called.
      SpotifyWidgetView.Listener spotifyListener = view.spotifyListener;
      if (spotifyListener != null) {
        spotifyListener.viewRecycledUpdateState();
      }
    }
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SpotifyWidgetView view) {
  }

  @Override
  public final void unbind(final SpotifyWidgetView object) {
    ((SpotifyWidgetView) object).setSpotifyListener(null);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    // The id is built from the first key and the extra keys.
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    // The view comes from buildView rather than a layout resource, so asking for a layout id
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full width.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The base model's equality, including its id, must hold before the four fields are checked.
    if (!(o instanceof SpotifyWidgetViewModel_) || !super.equals(o)) {
      return false;
    }
    SpotifyWidgetViewModel_ that = (SpotifyWidgetViewModel_) o;
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      return false;
    }
    if (rank_Long != that.rank_Long) {
      return false;
    }
    if (data_SpotifyWidgetProps != null ? !data_SpotifyWidgetProps.equals(that.data_SpotifyWidgetProps) : that.data_SpotifyWidgetProps != null) {
      return false;
    }
    // Listeners are compared only by presence, matching the diffing bind.
    if ((spotifyListener_Listener == null) != (that.spotifyListener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final String toString() {
    return "SpotifyWidgetViewModel_{"
        + "widgetData_WidgetData=" + widgetData_WidgetData
        + ", rank_Long=" + rank_Long
        + ", data_SpotifyWidgetProps=" + data_SpotifyWidgetProps
        + ", spotifyListener_Listener=" + spotifyListener_Listener
        + "}"
        + super.toString();
  }

  @Override
  public final int hashCode() {
    // Starts from the base hash times 31 to the fourth power, one factor for each field folded in
    // below.
    int result = super.hashCode() * 923521;
    result = 31 * result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0);
    // XOR of the upper and lower halves of the long, so a rank of 1 adds 1.
    result = 31 * result + (int) (rank_Long ^ (rank_Long >>> 32));
    result = 31 * result + (data_SpotifyWidgetProps != null ? data_SpotifyWidgetProps.hashCode() : 0);
    // The listener adds 1 when present and 0 otherwise, keeping the hash consistent with equals.
    result = 31 * result + (spotifyListener_Listener != null ? 1 : 0);
    return result;
  }
}
