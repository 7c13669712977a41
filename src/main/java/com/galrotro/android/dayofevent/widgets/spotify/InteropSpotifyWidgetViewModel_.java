/*
 * An Epoxy model that creates an InteropSpotifyWidgetView in code and pushes five held values into
 * it: Spotify info, widget data, current track number, play/pause state and a listener. A first
 * bind sets every value. A bind against an earlier model of this class sets only the values that
 * changed. After each bind, handlePostBind calls onChanged$8 on the view. unbind clears the
 * listener. equals and hashCode cover the same values, but the listener counts only by whether it
 * is null, so swapping one non-null listener for another does not count as a change.
 */
package com.galrotro.android.dayofevent.widgets.spotify;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.spotify.compose.PlayPause;
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData;

import java.util.BitSet;


public class InteropSpotifyWidgetViewModel_ extends EpoxyModel<InteropSpotifyWidgetView> implements GeneratedModel<InteropSpotifyWidgetView>, InteropSpotifyWidgetViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  /**
   * The data fields are public and are read directly by the bind, equals, hashCode and toString
   * methods below.
   */
  public WidgetsResponse.Widget.Spotify spotifyInfo_Spotify;

  public WidgetData widgetData_WidgetData;

  public Integer currentTrackNum_Integer = null;

  public InteropSpotifyWidgetView.Listener spotifyListener_Listener = null;

  public PlayPause playPauseData_PlayPause;

  @Override
  public final View buildView(ViewGroup parent) {
    // The view is built in code, which is why getDefaultLayout throws instead of returning a
    // layout id.
    InteropSpotifyWidgetView v = new InteropSpotifyWidgetView(parent.getContext());
    // Full parent width and content height; margin params allow margins to be applied later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(final InteropSpotifyWidgetView view, final EpoxyModel<?> previousModel) {
    InteropSpotifyWidgetView object = (InteropSpotifyWidgetView) view;
    // With no earlier model of this class to compare against, fall back to the full bind that sets
    // every value.
    if (!(previousModel instanceof InteropSpotifyWidgetViewModel_)) {
      bind(object);
      return;
    }
    InteropSpotifyWidgetViewModel_ that = (InteropSpotifyWidgetViewModel_) previousModel;
    // Each check is a null-safe equality test, so a value goes to the view only when it differs
    // from the earlier model's value, null included.
    if ((spotifyInfo_Spotify != null ? !spotifyInfo_Spotify.equals(that.spotifyInfo_Spotify) : that.spotifyInfo_Spotify != null)) {
      object.setSpotifyInfo(spotifyInfo_Spotify);
    }
    if ((currentTrackNum_Integer != null ? !currentTrackNum_Integer.equals(that.currentTrackNum_Integer) : that.currentTrackNum_Integer != null)) {
      object.setCurrentTrackNum(currentTrackNum_Integer);
    }
    if ((playPauseData_PlayPause != null ? !playPauseData_PlayPause.equals(that.playPauseData_PlayPause) : that.playPauseData_PlayPause != null)) {
      object.setPlayPauseData(playPauseData_PlayPause);
    }
    // The listener is compared by presence only; replacing one non-null listener with another
    // keeps the view's old listener.
    if ((spotifyListener_Listener == null) != (that.spotifyListener_Listener == null)) {
      object.setSpotifyListener(spotifyListener_Listener);
    }
    if ((widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null)) {
      object.setWidgetData(widgetData_WidgetData);
    }
  }

  @Override
  public final void bind(InteropSpotifyWidgetView object) {
    object.setSpotifyInfo(spotifyInfo_Spotify);
    object.setCurrentTrackNum(currentTrackNum_Integer);
    // The bottom margin is always false here, so the diffing bind above has no need to set it
    // again.
    object.setShouldSetBottomMargin(false);
    object.setPlayPauseData(playPauseData_PlayPause);
    object.setSpotifyListener(spotifyListener_Listener);
    object.setWidgetData(widgetData_WidgetData);
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final InteropSpotifyWidgetView object, final int position) {
    // no op
  }

  @Override
  public final void handlePostBind(final InteropSpotifyWidgetView object, final int position) {
    ((InteropSpotifyWidgetView) object).onChanged$8();
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Taking every span makes the widget fill a whole row in a grid layout.
    return totalSpanCount;
  }

  @Override
  public final void unbind(final InteropSpotifyWidgetView object) {
    ((InteropSpotifyWidgetView) object).setSpotifyListener(null);
  }

  @Override
  public final void onVisibilityStateChanged(final int visibilityState, final InteropSpotifyWidgetView view) {
    ((InteropSpotifyWidgetView) view).onVisibilityChange(visibilityState);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible,
      InteropSpotifyWidgetView view) {
    // no op
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public final void id$8(CharSequence... _epoxyModelGroupNameHashCodeSeed) {
    // Builds the id from the fixed key "widget" plus the caller's seeds, so different seeds give
    // different ids for the same widget type.
    super.id("widget", _epoxyModelGroupNameHashCodeSeed);
  }

  @Override
  public final EpoxyModel id(long id) {
    // The id overloads call the base class and return this, so calls can be chained on the model.
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InteropSpotifyWidgetViewModel_)) return false;
    // The base equality check runs before any field is compared.
    if (!super.equals(o)) return false;
    InteropSpotifyWidgetViewModel_ that = (InteropSpotifyWidgetViewModel_) o;
    if ((spotifyInfo_Spotify != null ? !spotifyInfo_Spotify.equals(that.spotifyInfo_Spotify) : that.spotifyInfo_Spotify != null)) {
      return false;
    }
    if ((widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null)) {
      return false;
    }
    if ((playPauseData_PlayPause != null ? !playPauseData_PlayPause.equals(that.playPauseData_PlayPause) : that.playPauseData_PlayPause != null)) {
      return false;
    }
    if ((currentTrackNum_Integer != null ? !currentTrackNum_Integer.equals(that.currentTrackNum_Integer) : that.currentTrackNum_Integer != null)) {
      return false;
    }
    // Matches the diffing bind: two models with different non-null listeners still count as equal.
    if ((spotifyListener_Listener == null) != (that.spotifyListener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The four zero slots and the constant false below each add nothing except a multiply by 31.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = 31 * (result + (spotifyInfo_Spotify != null ? spotifyInfo_Spotify.hashCode() : 0));
    result = 31 * (result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0));
    result = 31 * (result + (false ? 1 : 0));
    result = 31 * (result + (playPauseData_PlayPause != null ? playPauseData_PlayPause.hashCode() : 0));
    result = 31 * (result + (currentTrackNum_Integer != null ? currentTrackNum_Integer.hashCode() : 0));
    // A listener adds 1 when present and 0 when absent, never its own hash, in line with equals.
    return result + (spotifyListener_Listener != null ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "InteropSpotifyWidgetViewModel_{" +
        "spotifyInfo_Spotify=" + spotifyInfo_Spotify +
        ", widgetData_WidgetData=" + widgetData_WidgetData +
        ", shouldSetBottomMargin_Boolean=" + false +
        ", playPauseData_PlayPause=" + playPauseData_PlayPause +
        ", currentTrackNum_Integer=" + currentTrackNum_Integer +
        ", spotifyListener_Listener=" + spotifyListener_Listener +
        "}" + super.toString();
  }

  @Override
  public final int getViewType() {
    // All models of this class share one view type.
    return 0;
  }
}
