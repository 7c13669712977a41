/*
 * Epoxy model that binds a DiscoveryContent and a DiscoveryContentListener onto a
 * DiscoveryListHorizontalItemFeaturedView built in code. After buildView, Epoxy calls a bind
 * method that sets the listener before the data. handlePostBind then calls afterPropsSet once both
 * are set. The diffing bind calls only the setters whose fields changed compared with the previous
 * model, and equals and hashCode use the same per-field rules.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal.featured;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener;
import com.galrotro.api.model.discovery.content.DiscoveryContent;

public class DiscoveryListHorizontalItemFeaturedViewModel_ extends EpoxyModel<DiscoveryListHorizontalItemFeaturedView> implements GeneratedModel<DiscoveryListHorizontalItemFeaturedView>, DiscoveryListHorizontalItemFeaturedViewModelBuilder {
  /**
   * Compared with equals, so an equal but distinct content object does not call setData again.
   */
  public DiscoveryContent data_DiscoveryContent;

  /**
   * Only whether this is null counts in the diffing bind, equals and hashCode.
   */
  public DiscoveryContentListener contentListener_DiscoveryContentListener;

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DiscoveryListHorizontalItemFeaturedView object, int position) {
  }

  /**
   * Runs after either bind method, so afterPropsSet always follows the setters, even when the
   * diffing bind skipped them all.
   */
  @Override
  public final void handlePostBind(DiscoveryListHorizontalItemFeaturedView object, int position) {
    ((DiscoveryListHorizontalItemFeaturedView) object).afterPropsSet();
  }

  @Override
  public final void bind(DiscoveryListHorizontalItemFeaturedView object) {
    // The listener goes on before the data, in the same order as the diffing bind.
    DiscoveryListHorizontalItemFeaturedView view = (DiscoveryListHorizontalItemFeaturedView) object;
    view.setContentListener(contentListener_DiscoveryContentListener);
    view.setData(data_DiscoveryContent);
  }

  @Override
  public final void bind(DiscoveryListHorizontalItemFeaturedView object, EpoxyModel previouslyBoundModel) {
    DiscoveryListHorizontalItemFeaturedView view = (DiscoveryListHorizontalItemFeaturedView) object;
    // A previous model of another class cannot be compared field by field, so both setters run.
    if (!(previouslyBoundModel instanceof DiscoveryListHorizontalItemFeaturedViewModel_)) {
      view.setContentListener(contentListener_DiscoveryContentListener);
      view.setData(data_DiscoveryContent);
      return;
    }
    DiscoveryListHorizontalItemFeaturedViewModel_ that = (DiscoveryListHorizontalItemFeaturedViewModel_) previouslyBoundModel;
    // Calls setContentListener only when nullness flips; for example, a set listener after null
    // calls it, but two different non-null listeners do not.
    if ((contentListener_DiscoveryContentListener == null) != (that.contentListener_DiscoveryContentListener == null)) {
      view.setContentListener(contentListener_DiscoveryContentListener);
    }
    // Null-safe check: null against null skips setData, and any other mismatch passes the current
    // value, possibly null.
    if (data_DiscoveryContent != null ? !data_DiscoveryContent.equals(that.data_DiscoveryContent) : that.data_DiscoveryContent != null) {
      view.setData(data_DiscoveryContent);
    }
  }

  /**
   * Clears only the listener; the content stays on the view until the next bind.
   */
  @Override
  public final void unbind(DiscoveryListHorizontalItemFeaturedView object) {
    ((DiscoveryListHorizontalItemFeaturedView) object).setContentListener((DiscoveryContentListener) null);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, DiscoveryListHorizontalItemFeaturedView object) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DiscoveryListHorizontalItemFeaturedView object) {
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
   * Both the key and otherKeys take part in the id.
   */
  @Override
  public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    // The first key is the given key.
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
    DiscoveryListHorizontalItemFeaturedView v = new DiscoveryListHorizontalItemFeaturedView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span in a grid: with 2 spans in total it returns 2.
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
    if (!(o instanceof DiscoveryListHorizontalItemFeaturedViewModel_)) return false;
    // The base model's state, such as its id, has to match before the fields are compared.
    if (!super.equals(o)) return false;
    DiscoveryListHorizontalItemFeaturedViewModel_ that = (DiscoveryListHorizontalItemFeaturedViewModel_) o;
    if (data_DiscoveryContent != null ? !data_DiscoveryContent.equals(that.data_DiscoveryContent) : that.data_DiscoveryContent != null) {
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
    // Combines the base hash, the content's hash and then 1 or 0 for whether a listener is set, so
    // models that equals treats as equal get the same hash.
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (data_DiscoveryContent != null ? data_DiscoveryContent.hashCode() : 0);
    result = 31 * result + (contentListener_DiscoveryContentListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "DiscoveryListHorizontalItemFeaturedViewModel_{" +
        "data_DiscoveryContent=" + data_DiscoveryContent +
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
