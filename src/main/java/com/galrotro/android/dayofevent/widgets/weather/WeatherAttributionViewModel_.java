/*
 * An Epoxy model that creates a WeatherAttributionView in code and binds a single value, a
 * listener written straight into the view's listener field. The diffing bind writes the field only
 * when the listener goes from null to non-null or back. equals and hashCode likewise look only at
 * whether a listener is present. unbind and the visibility callbacks do nothing, so the listener
 * stays on the view after it is unbound.
 */
package com.galrotro.android.dayofevent.widgets.weather;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;


public class WeatherAttributionViewModel_ extends EpoxyModel<WeatherAttributionView> implements GeneratedModel<WeatherAttributionView>, WeatherAttributionViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  public WeatherAttributionView.Listener listener_Listener;

  @Override
  public final View buildView(ViewGroup parent) {
    // Built in code with full width and content height, which is why getDefaultLayout throws.
    WeatherAttributionView v = new WeatherAttributionView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(final WeatherAttributionView view, final EpoxyModel<?> previousModel) {
    WeatherAttributionView object = (WeatherAttributionView) view;
    // With no earlier model of this class, the listener is assigned without any check.
    if (!(previousModel instanceof WeatherAttributionViewModel_)) {
      object.listener = listener_Listener;
      return;
    }
    WeatherAttributionViewModel_ that = (WeatherAttributionViewModel_) previousModel;
    // Presence is the only test, so a new non-null listener that replaces an old non-null one is
    // not written and the view keeps the old one.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.listener = listener_Listener;
    }
  }

  @Override
  public final void bind(final WeatherAttributionView object) {
    ((WeatherAttributionView) object).listener = listener_Listener;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final WeatherAttributionView object, final int position) {
    // no op
  }

  @Override
  public final void handlePostBind(final WeatherAttributionView object, final int position) {
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Taking every span makes the attribution fill a whole row.
    return totalSpanCount;
  }

  @Override
  public final void unbind(final WeatherAttributionView object) {
  }

  @Override
  public final void onVisibilityStateChanged(final int visibilityState, final WeatherAttributionView view) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible,
      WeatherAttributionView view) {
    // no op
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public final void id$19() {
    // A fixed key gives every instance the same id.
    super.id("weather_attribution");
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
  public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WeatherAttributionViewModel_)) return false;
    if (!super.equals(o)) return false;
    WeatherAttributionViewModel_ that = (WeatherAttributionViewModel_) o;
    // Only listener presence matters beyond the base equality check.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // For example, if super.hashCode() is 1, the chain gives 31^5 = 28,629,151, and a present
    // listener makes the result 28,629,152.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    return result + (listener_Listener != null ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "WeatherAttributionViewModel_{" +
        "listener_Listener=" + listener_Listener +
        "}" + super.toString();
  }

  @Override
  public final int getViewType() {
    // All models of this class share one view type.
    return 0;
  }
}
