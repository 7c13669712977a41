/*
 * Epoxy model that puts a DiscoveryContentListPointer and a DiscoveryContentListener onto a
 * DiscoveryListHorizontalListPointerNormalView, which it builds in code rather than from a layout.
 * Callers fill the two public fields, buildView creates the view, and Epoxy then calls one of the
 * bind methods. The diffing bind compares with the model that was last bound to the same view and
 * calls a setter only for a field that changed. equals and hashCode apply the same per-field
 * rules, so Epoxy's diff and the rebind agree on what counts as a change.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener;
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer;

public class DiscoveryListHorizontalListPointerNormalViewModel_ extends EpoxyModel<DiscoveryListHorizontalListPointerNormalView> implements GeneratedModel<DiscoveryListHorizontalListPointerNormalView>, DiscoveryListHorizontalListPointerNormalViewModelBuilder {
  /**
   * Passed to the view through setData and compared with equals, so a distinct but equal object
   * counts as unchanged.
   */
  public DiscoveryContentListPointer data_DiscoveryContentListPointer;

  /**
   * Only whether this is null takes part in equals, hashCode and the diffing bind.
   */
  public DiscoveryContentListener listener_DiscoveryContentListener;

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DiscoveryListHorizontalListPointerNormalView object, int position) {
  }

  @Override
  public final void handlePostBind(DiscoveryListHorizontalListPointerNormalView object, int position) {
  }

  /**
   * Full bind, used when there is nothing to diff against: it sets both fields without checks,
   * data first and then the listener.
   */
  @Override
  public final void bind(DiscoveryListHorizontalListPointerNormalView view) {
    view.setData(data_DiscoveryContentListPointer);
    view.setListener(listener_DiscoveryContentListener);
  }

  @Override
  public final void bind(DiscoveryListHorizontalListPointerNormalView view, EpoxyModel previouslyBoundModel) {
    // A previous model of another class has no fields to compare, so both setters run, as in the
    // full bind.
    if (!(previouslyBoundModel instanceof DiscoveryListHorizontalListPointerNormalViewModel_)) {
      view.setData(data_DiscoveryContentListPointer);
      view.setListener(listener_DiscoveryContentListener);
      return;
    }
    DiscoveryListHorizontalListPointerNormalViewModel_ that = (DiscoveryListHorizontalListPointerNormalViewModel_) previouslyBoundModel;
    // Null-safe check: null against null skips the setter, while null against non-null, or two
    // unequal objects, calls setData, with null if that is the current value.
    if (data_DiscoveryContentListPointer != null ? !data_DiscoveryContentListPointer.equals(that.data_DiscoveryContentListPointer) : that.data_DiscoveryContentListPointer != null) {
      view.setData(data_DiscoveryContentListPointer);
    }
    // Compares nullness only. For example, a null previous listener and a set current one calls
    // setListener, but swapping one non-null listener for another does not call it.
    if ((listener_DiscoveryContentListener == null) != (that.listener_DiscoveryContentListener == null)) {
      view.setListener(listener_DiscoveryContentListener);
    }
  }

  /**
   * Clears only the listener, so a recycled view keeps no reference to it; the data stays until
   * the next bind replaces it.
   */
  @Override
  public final void unbind(DiscoveryListHorizontalListPointerNormalView object) {
    object.setListener(null);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, DiscoveryListHorizontalListPointerNormalView object) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DiscoveryListHorizontalListPointerNormalView object) {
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
   * The key and otherKeys together make up the id.
   */
  @Override
  public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    // The caller's key is the first key.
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
    DiscoveryListHorizontalListPointerNormalView v = new DiscoveryListHorizontalListPointerNormalView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills a full grid row: with 3 spans in total it returns 3 at every position.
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
    if (!(o instanceof DiscoveryListHorizontalListPointerNormalViewModel_)) return false;
    // The base model's own state, such as its id, has to match before the fields are compared.
    if (!super.equals(o)) return false;
    DiscoveryListHorizontalListPointerNormalViewModel_ that = (DiscoveryListHorizontalListPointerNormalViewModel_) o;
    if (data_DiscoveryContentListPointer != null ? !data_DiscoveryContentListPointer.equals(that.data_DiscoveryContentListPointer) : that.data_DiscoveryContentListPointer != null) {
      return false;
    }
    if ((listener_DiscoveryContentListener == null) != (that.listener_DiscoveryContentListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds in the base hash, then the data's hash, then 1 or 0 for whether a listener is set,
    // which keeps the hash consistent with equals ignoring which listener it is.
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (data_DiscoveryContentListPointer != null ? data_DiscoveryContentListPointer.hashCode() : 0);
    result = 31 * result + (listener_DiscoveryContentListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "DiscoveryListHorizontalListPointerNormalViewModel_{" +
        "data_DiscoveryContentListPointer=" + data_DiscoveryContentListPointer +
        ", listener_DiscoveryContentListener=" + listener_DiscoveryContentListener +
        "}" + super.toString();
  }

  @Override
  public final int getDefaultLayout() {
    // Anything that asks this model for a layout resource fails here, because views come only from
    // buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
