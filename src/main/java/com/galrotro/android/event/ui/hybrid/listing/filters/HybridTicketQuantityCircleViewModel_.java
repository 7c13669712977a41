package com.galrotro.android.event.ui.hybrid.listing.filters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Model for one HybridTicketQuantityCircleView. The view is built in code and this model holds no
 * fields, so equality rests on super.equals alone.
 */
public class HybridTicketQuantityCircleViewModel_ extends EpoxyModel<HybridTicketQuantityCircleView> implements GeneratedModel<HybridTicketQuantityCircleView>, HybridTicketQuantityCircleViewModelBuilder {
  public HybridTicketQuantityCircleViewModel_() {
    super();
    BitSet bitSet = new BitSet(2);
  }

  @Override
  public final void bind(HybridTicketQuantityCircleView object, EpoxyModel<?> previousModel) {
    HybridTicketQuantityCircleView view = (HybridTicketQuantityCircleView) object;
    // Data and listener are reset only when the previous model was of another type. Against a
    // model of this type the view is left as it is.
    if (!(previousModel instanceof HybridTicketQuantityCircleViewModel_)) {
      view.setData(null);
      view.setListener(null);
    }
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, HybridTicketQuantityCircleView object, int position) {
  }

  @Override
  public final void bind(HybridTicketQuantityCircleView object) {
    HybridTicketQuantityCircleView view = (HybridTicketQuantityCircleView) object;
    view.setData(null);
    view.setListener(null);
  }

  @Override
  public final void handlePostBind(HybridTicketQuantityCircleView object, int position) {
  }

  @Override
  public final int getViewType() {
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
    // Width comes from the content and height fills the parent, the reverse of the header rows.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  /**
   * The listener is cleared on unbind so a recycled view neither keeps nor fires the previous
   * item's click handler.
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
    return true;
  }

  @Override
  public final int hashCode() {
    // Six zero terms make this super.hashCode() * 31^6. A super hash of 1 gives 887503681, and
    // larger values wrap on int overflow.
    return (((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
  }

  @Override
  public final String toString() {
    return "HybridTicketQuantityCircleViewModel_{"
        + "data_ItemViewModel=" + null
        + ", listener_OnClickListener=" + null
        + "}"
        + super.toString();
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The circle takes every span, so in a grid it fills its own row.
    return totalSpanCount;
  }

  @Override
  public final EpoxyModel id(long id) {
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
    // buildView creates the view, so there is no layout to inflate and asking for one fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
