/*
 * Epoxy model that carries a TicketQuantityAdapter.ItemViewModel and a click listener into a
 * HybridTicketQuantityCircleView, which it builds in code. The single-argument bind always pushes
 * both values. unbind clears only the listener. equals and hashCode use the same two checks as the
 * diffing bind, so a model equal to the one before it rebinds nothing. The circle wraps its width,
 * fills its parent's height and takes a full row in a grid.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.event.view.TicketQuantityAdapter;

import java.util.BitSet;

/**
 * Model for one HybridTicketQuantityCircleView. The view is built in code; equality compares the
 * data with equals and the listener only by whether it is set.
 */
public class HybridTicketQuantityCircleViewModel_ extends EpoxyModel<HybridTicketQuantityCircleView> implements GeneratedModel<HybridTicketQuantityCircleView>, HybridTicketQuantityCircleViewModelBuilder {
  /**
   * No default value. A null is passed to setData as it is, and equals treats it as equal only to
   * another null.
   */
  public TicketQuantityAdapter.ItemViewModel data_ItemViewModel;

  /**
   * Defaults to null, meaning no listener. Two models holding different non-null listeners count
   * as equal.
   */
  public View.OnClickListener listener_OnClickListener = null;

  public HybridTicketQuantityCircleViewModel_() {
    super();
    BitSet bitSet = new BitSet(2);
  }

  @Override
  public final void bind(HybridTicketQuantityCircleView object, EpoxyModel<?> previousModel) {
    HybridTicketQuantityCircleView view = (HybridTicketQuantityCircleView) object;
    // Data and listener are all set when the previous model was of another type. Against a
    // model of this type only what changed is set again.
    if (!(previousModel instanceof HybridTicketQuantityCircleViewModel_)) {
      view.setData(data_ItemViewModel);
      view.setListener(listener_OnClickListener);
    } else {
      HybridTicketQuantityCircleViewModel_ that = (HybridTicketQuantityCircleViewModel_) previousModel;
      // Null-safe check: null against null skips setData, while a null against a value, or two
      // different values, calls it.
      if (data_ItemViewModel != null ? !data_ItemViewModel.equals(that.data_ItemViewModel) : that.data_ItemViewModel != null) {
        view.setData(data_ItemViewModel);
      }
      // Example: previous listener A and new listener B, both non-null, count as unchanged, so
      // setListener is not called. Going from A to null, or from null to B, calls it.
      if ((listener_OnClickListener == null) != (that.listener_OnClickListener == null)) {
        view.setListener(listener_OnClickListener);
      }
    }
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, HybridTicketQuantityCircleView object, int position) {
  }

  @Override
  public final void bind(HybridTicketQuantityCircleView object) {
    HybridTicketQuantityCircleView view = (HybridTicketQuantityCircleView) object;
    // Sets both values without comparing, since there is no previous model here to diff against.
    view.setData(data_ItemViewModel);
    view.setListener(listener_OnClickListener);
  }

  @Override
  public final void handlePostBind(HybridTicketQuantityCircleView object, int position) {
  }

  @Override
  public final int getViewType() {
    // A fixed 0, since there is no layout to take a view type from.
    return 0;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, HybridTicketQuantityCircleView view) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, HybridTicketQuantityCircleView view) {
  }

  @Override
  public final View buildView(ViewGroup parent) {
    HybridTicketQuantityCircleView v = new HybridTicketQuantityCircleView(parent.getContext());
    // Unlike the header models' params, width wraps the content and height matches the parent.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  /**
   * Clears only the listener; the data from the last bind stays on the view until setData is
   * called again.
   */
  @Override
  public final void unbind(HybridTicketQuantityCircleView object) {
    ((HybridTicketQuantityCircleView) object).setListener(null);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HybridTicketQuantityCircleViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HybridTicketQuantityCircleViewModel_ that = (HybridTicketQuantityCircleViewModel_) o;
    // Same rule as in bind: two nulls match, a null and a value don't, and two values defer to
    // ItemViewModel's equals.
    if (data_ItemViewModel != null ? !data_ItemViewModel.equals(that.data_ItemViewModel) : that.data_ItemViewModel != null) {
      return false;
    }
    // Compares only presence, so two different non-null listeners pass this check.
    if ((listener_OnClickListener == null) != (that.listener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Example: a super hash of 0, a data hash of 5 and a set listener give 5 * 31 + 1 = 156.
   */
  @Override
  public final int hashCode() {
    // Four zero terms, then the data's hash and 1 or 0 for a set listener, as equals compares them.
    // Larger values wrap on int overflow.
    return (((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
        + (data_ItemViewModel != null ? data_ItemViewModel.hashCode() : 0)) * 31 + (listener_OnClickListener != null ? 1 : 0);
  }

  @Override
  public final String toString() {
    // Prints the listener through its own toString, while equals looks only at whether it is null.
    return "HybridTicketQuantityCircleViewModel_{"
        + "data_ItemViewModel=" + data_ItemViewModel
        + ", listener_OnClickListener=" + listener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans every column, so with 2 columns it takes 2.
    return totalSpanCount;
  }

  @Override
  public final EpoxyModel id(long id) {
    // Each id overload delegates to EpoxyModel and returns this, so calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // This model has no layout: buildView creates the view, and a request for a layout throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
