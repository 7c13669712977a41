/*
 * Epoxy model for a ListingFilterNoAccessibleListingsView that holds no data. It creates the view
 * in code, and every bind, unbind and visibility hook is empty, so the row shows only what the
 * view sets up itself. equals and hashCode add nothing to the base EpoxyModel checks beyond
 * requiring this exact model type.
 */
package com.galrotro.android.event.ui.legacy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ListingFilterNoAccessibleListingsViewModel_ extends EpoxyModel<ListingFilterNoAccessibleListingsView> implements GeneratedModel<ListingFilterNoAccessibleListingsView>, ListingFilterNoAccessibleListingsViewModelBuilder {

  /**
   * Assigns the fixed id used for the "no accessible listings" row.
   */
  public final void idNoAdaListings() {
    // Every model given this key gets the same id, so Epoxy diffing treats them as one row across
    // rebuilds.
    super.id("no_ada_listings");
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, ListingFilterNoAccessibleListingsView view, int position) {
  }

  @Override
  public final void handlePostBind(ListingFilterNoAccessibleListingsView view, int position) {
  }

  @Override
  public final void unbind(ListingFilterNoAccessibleListingsView view) {
  }

  @Override
  public final void bind(ListingFilterNoAccessibleListingsView view) {
  }

  @Override
  public final void bind(ListingFilterNoAccessibleListingsView view, EpoxyModel<?> previouslyBoundModel) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, ListingFilterNoAccessibleListingsView view) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ListingFilterNoAccessibleListingsView view) {
  }

  @Override
  public final View buildView(ViewGroup parent) {
    ListingFilterNoAccessibleListingsView v = new ListingFilterNoAccessibleListingsView(parent.getContext());
    // Full width and content height are set before the view is attached, so the row stretches
    // across the whole list.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListingFilterNoAccessibleListingsViewModel_)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int _result = super.hashCode();
    // Four multiplications by 31 with nothing added scale the base hash by 31^4 = 923521, wrapping
    // on int overflow; e.g. a base hash of 2 gives 1847042.
    _result = 31 * _result;
    _result = 31 * _result;
    _result = 31 * _result;
    _result = 31 * _result;
    return _result;
  }

  @Override
  public final String toString() {
    return "ListingFilterNoAccessibleListingsViewModel_{}" + super.toString();
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // Throws for any caller, because the view only ever comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total makes the row fill a whole grid line; e.g. with 3 columns it spans all
    // 3.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final EpoxyModel id(long modelId) {
    super.id(modelId);
    return this;
  }

  @Override
  public final EpoxyModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }
}
