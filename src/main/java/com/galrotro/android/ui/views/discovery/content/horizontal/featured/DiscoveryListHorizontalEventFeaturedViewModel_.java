/*
 * Epoxy model that binds a DiscoveryContentEvent, a BigDecimal display price and a
 * DiscoveryContentListener onto a DiscoveryListHorizontalEventFeaturedView built in code. After
 * buildView, Epoxy calls a bind method that sets the listener, then the data, then the price.
 * handlePostBind then calls afterPropsSet, so the view acts only once all three values are in
 * place. The diffing bind, equals and hashCode share the same per-field rules, and unbind drops
 * the listener when the view is recycled.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal.featured;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener;
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent;

import java.math.BigDecimal;

public class DiscoveryListHorizontalEventFeaturedViewModel_ extends EpoxyModel<DiscoveryListHorizontalEventFeaturedView> implements GeneratedModel<DiscoveryListHorizontalEventFeaturedView>, DiscoveryListHorizontalEventFeaturedViewModelBuilder {
  /**
   * Compared with equals, so a new but equal event object neither marks the model as changed nor
   * calls setData again.
   */
  public DiscoveryContentEvent data_DiscoveryContentEvent;

  /**
   * Compared with BigDecimal.equals, which counts scale: 1.0 and 1.00 differ, so moving from one
   * to the other calls setDisplayPrice and makes equals false.
   */
  public BigDecimal displayPrice_BigDecimal;

  /**
   * Only whether this is null matters to the diffing bind, equals and hashCode.
   */
  public DiscoveryContentListener contentListener_DiscoveryContentListener;

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DiscoveryListHorizontalEventFeaturedView object, int position) {
  }

  /**
   * Runs after whichever bind method ran, so afterPropsSet sees every value that bind set,
   * including values unchanged from the previous model.
   */
  @Override
  public final void handlePostBind(DiscoveryListHorizontalEventFeaturedView object, int position) {
    ((DiscoveryListHorizontalEventFeaturedView) object).afterPropsSet();
  }

  @Override
  public final void bind(DiscoveryListHorizontalEventFeaturedView object) {
    // Sets the listener before the data and the price, in the same order the diffing bind uses.
    DiscoveryListHorizontalEventFeaturedView view = (DiscoveryListHorizontalEventFeaturedView) object;
    view.setContentListener(contentListener_DiscoveryContentListener);
    view.setData(data_DiscoveryContentEvent);
    view.setDisplayPrice(displayPrice_BigDecimal);
  }

  @Override
  public final void bind(DiscoveryListHorizontalEventFeaturedView object, EpoxyModel previouslyBoundModel) {
    DiscoveryListHorizontalEventFeaturedView view = (DiscoveryListHorizontalEventFeaturedView) object;
    // With no earlier model of this class to compare against, all three setters run.
    if (!(previouslyBoundModel instanceof DiscoveryListHorizontalEventFeaturedViewModel_)) {
      view.setContentListener(contentListener_DiscoveryContentListener);
      view.setData(data_DiscoveryContentEvent);
      view.setDisplayPrice(displayPrice_BigDecimal);
      return;
    }
    DiscoveryListHorizontalEventFeaturedViewModel_ that = (DiscoveryListHorizontalEventFeaturedViewModel_) previouslyBoundModel;
    // Calls setContentListener only when the listener goes from null to set or from set to null;
    // one non-null listener replacing another leaves the view as it was.
    if ((contentListener_DiscoveryContentListener == null) != (that.contentListener_DiscoveryContentListener == null)) {
      view.setContentListener(contentListener_DiscoveryContentListener);
    }
    // Null-safe check: null against null skips setData, and any other mismatch passes the current
    // value, possibly null.
    if (data_DiscoveryContentEvent != null ? !data_DiscoveryContentEvent.equals(that.data_DiscoveryContentEvent) : that.data_DiscoveryContentEvent != null) {
      view.setData(data_DiscoveryContentEvent);
    }
    // Same null-safe rule for the price; for example, 5 after 5 skips the setter, and null after 5
    // calls setDisplayPrice(null).
    if (displayPrice_BigDecimal != null ? !displayPrice_BigDecimal.equals(that.displayPrice_BigDecimal) : that.displayPrice_BigDecimal != null) {
      view.setDisplayPrice(displayPrice_BigDecimal);
    }
  }

  /**
   * Clears only the listener, while the data and price stay on the view until the next bind.
   */
  @Override
  public final void unbind(DiscoveryListHorizontalEventFeaturedView object) {
    ((DiscoveryListHorizontalEventFeaturedView) object).setContentListener((DiscoveryContentListener) null);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, DiscoveryListHorizontalEventFeaturedView object) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DiscoveryListHorizontalEventFeaturedView object) {
  }

  /**
   * Each id overload hands the key to EpoxyModel and returns this model so that calls can be
   * chained.
   */
  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The key argument is combined with otherKeys, so models with different keys get different ids.
   */
  @Override
  public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    // The given key is always the first key.
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // Creates the view from the parent's context and sizes it to wrap its content on both axes.
    DiscoveryListHorizontalEventFeaturedView v = new DiscoveryListHorizontalEventFeaturedView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills a full grid row: with 4 spans in total it returns 4.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    // Returns zero instead of a layout id, because no layout resource backs this view.
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DiscoveryListHorizontalEventFeaturedViewModel_)) return false;
    // The base model's state, such as its id, has to match before the three fields are checked.
    if (!super.equals(o)) return false;
    DiscoveryListHorizontalEventFeaturedViewModel_ that = (DiscoveryListHorizontalEventFeaturedViewModel_) o;
    if (data_DiscoveryContentEvent != null ? !data_DiscoveryContentEvent.equals(that.data_DiscoveryContentEvent) : that.data_DiscoveryContentEvent != null) {
      return false;
    }
    if (displayPrice_BigDecimal != null ? !displayPrice_BigDecimal.equals(that.displayPrice_BigDecimal) : that.displayPrice_BigDecimal != null) {
      return false;
    }
    // Compares only whether each listener is null, matching the diffing bind.
    if ((contentListener_DiscoveryContentListener == null) != (that.contentListener_DiscoveryContentListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the base hash, the event's hash, the price's hash and then 1 or 0 for whether a
    // listener is set, so models that equals treats as equal get the same hash.
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (data_DiscoveryContentEvent != null ? data_DiscoveryContentEvent.hashCode() : 0);
    result = 31 * result + (displayPrice_BigDecimal != null ? displayPrice_BigDecimal.hashCode() : 0);
    result = 31 * result + (contentListener_DiscoveryContentListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "DiscoveryListHorizontalEventFeaturedViewModel_{" +
        "data_DiscoveryContentEvent=" + data_DiscoveryContentEvent +
        ", displayPrice_BigDecimal=" + displayPrice_BigDecimal +
        ", contentListener_DiscoveryContentListener=" + contentListener_DiscoveryContentListener +
        "}" + super.toString();
  }

  @Override
  public final int getDefaultLayout() {
    // Anything that asks this model for a layout resource fails here, because views come only from
    // buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
