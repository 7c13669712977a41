/*
 * Epoxy model that builds a WeatherAttributionView in code and passes a single listener to it.
 * Epoxy calls buildView once per view, bind to apply the listener, handlePostBind to call the
 * view's onChanged, and unbind to clear the listener when the view is recycled. Equality, hashing
 * and the diffing bind look only at whether a listener is set, never at which listener it is.
 */
package com.galrotro.rally.view.legacy.widgets.weather;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class WeatherAttributionViewModel_ extends EpoxyModel<WeatherAttributionView>
        implements GeneratedModel<WeatherAttributionView>, WeatherAttributionViewModelBuilder {
    /**
     * Listener passed to the view on bind. Only its null or non-null state counts in equals,
     * hashCode and the diffing bind, so replacing one listener with another does not count as a
     * change.
     */
    public WeatherAttributionView.Listener listener_Listener;

    /**
     * Diffing bind. If the previous model is of another class, the listener is always set.
     * Otherwise it is set only when listener presence changed, for example from a null previous
     * listener to a non-null current one.
     */
    @Override
    public final void bind(WeatherAttributionView target, EpoxyModel<?> model) {
        WeatherAttributionView view = (WeatherAttributionView) target;
        if (!(model instanceof WeatherAttributionViewModel_)) {
            view.setListener(this.listener_Listener);
            return;
        }
        WeatherAttributionViewModel_ previous = (WeatherAttributionViewModel_) model;
        WeatherAttributionView.Listener listener = this.listener_Listener;
        if ((listener == null ? 1 : 0) != (previous.listener_Listener == null ? 1 : 0)) {
            view.setListener(listener);
        }
    }

    /**
     * Each id overload passes the id to EpoxyModel and returns this model so calls can be chained.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence id, CharSequence[] others) {
        super.id(id, others);
        return this;
    }

    /**
     * Full bind with no previous model to compare against, so the listener is always set, even
     * when it is null.
     */
    @Override
    public final void bind(WeatherAttributionView target) {
        ((WeatherAttributionView) target).setListener(listener_Listener);
    }

    @Override
    public final View buildView(ViewGroup group) {
        // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, so the view spans
        // the full width and its height fits its content.
        View view = new WeatherAttributionView(group.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    /**
     * The same instance is always equal. Any other object must be this class, pass the EpoxyModel
     * equality check, and match on listener presence.
     */
    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof WeatherAttributionViewModel_ && super.equals(other)) {
                WeatherAttributionViewModel_ that = (WeatherAttributionViewModel_) other;
                that.getClass();
                if ((listener_Listener == null ? 1 : 0) == (that.listener_Listener == null ? 1 : 0)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Throws because this model builds its view in buildView rather than inflating a layout
     * resource.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the full span count, so the item takes a whole row in a grid.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * Epoxy calls this after bind, so onChanged runs with the listener already applied.
     */
    @Override
    public final void handlePostBind(WeatherAttributionView target, int position) {
        ((WeatherAttributionView) target).onChanged();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, WeatherAttributionView target, int position) {
        WeatherAttributionView view = (WeatherAttributionView) target;
    }

    /**
     * Adds 1 to the scaled base hash when a listener is set and 0 when it is not, which matches
     * the rule in equals.
     */
    @Override
    public final int hashCode() {
        return super.hashCode() * 28629151 + (listener_Listener != null ? 1 : 0);
    }

    /**
     * Assigns the fixed string id "weather_attribution", so every model given its id this way
     * shares that same id.
     */
    public final void idWeatherAttribution() {
        super.id("weather_attribution");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int totalHeightVisible, int totalWidthVisible, WeatherAttributionView target) {
        WeatherAttributionView view = (WeatherAttributionView) target;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, WeatherAttributionView target) {
        WeatherAttributionView view = (WeatherAttributionView) target;
    }

    @Override
    public final String toString() {
        return "WeatherAttributionViewModel_{listener_Listener=" + listener_Listener + "}" + super.toString();
    }

    /**
     * Sets the listener to null when the view is released, so the view no longer holds this
     * model's listener.
     */
    @Override
    public final void unbind(WeatherAttributionView target) {
        ((WeatherAttributionView) target).setListener(null);
    }
}
