/*
 * Epoxy model that builds a HybridBottomSheetHeaderView in code and binds it without holding any
 * data. Binding sets the view's title to an empty string. The single-argument bind always does
 * this, and the diffing bind does it only when the previous model was of another type.
 * handlePostBind then copies the view's current title into its binding's title. Equality and hash
 * come from EpoxyModel alone, and the model spans a full grid row.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class HybridBottomSheetHeaderViewModel_ extends EpoxyModel<HybridBottomSheetHeaderView> implements GeneratedModel<HybridBottomSheetHeaderView>, HybridBottomSheetHeaderViewModelBuilder {
  public HybridBottomSheetHeaderViewModel_() {
    super();
    BitSet bitSet = new BitSet(1);
  }

  @Override
  public final void bind(HybridBottomSheetHeaderView object, EpoxyModel<?> previousModel) {
    HybridBottomSheetHeaderView view = (HybridBottomSheetHeaderView) object;
    // A previous model of this type holds the same (empty) state, so nothing is set and the view
    // keeps its current title.
    if (!(previousModel instanceof HybridBottomSheetHeaderViewModel_)) {
      view.setTitle("");
    }
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, HybridBottomSheetHeaderView object, int position) {
  }

  @Override
  public final void bind(HybridBottomSheetHeaderView object) {
    ((HybridBottomSheetHeaderView) object).setTitle("");
  }

  @Override
  public final void handlePostBind(HybridBottomSheetHeaderView object, int position) {
    HybridBottomSheetHeaderView view = (HybridBottomSheetHeaderView) object;
    // Takes the title from the view, not the model, so the bound text follows whatever title the
    // view holds after bind.
    view.getBinding().title.setText(view.getTitle());
  }

  @Override
  public final int getViewType() {
    // Fixed at 0, because this model has no layout resource to supply a view type.
    return 0;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, HybridBottomSheetHeaderView view) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, HybridBottomSheetHeaderView view) {
  }

  @Override
  public final View buildView(ViewGroup parent) {
    HybridBottomSheetHeaderView v = new HybridBottomSheetHeaderView(parent.getContext());
    // Full parent width and content height, with margin-capable layout params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void unbind(HybridBottomSheetHeaderView object) {
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HybridBottomSheetHeaderViewModel_)) {
      return false;
    }
    // No fields of its own, so equality depends only on EpoxyModel's equals.
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Equals the super hash times 31^5: a super hash of 2 gives 57258302, and larger values wrap
    // on int overflow.
    return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
  }

  @Override
  public final String toString() {
    // title_String always prints as null, since no title is stored in the model.
    return "HybridBottomSheetHeaderViewModel_{"
        + "title_String=" + null
        + "}"
        + super.toString();
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so with 4 columns it takes all 4.
    return totalSpanCount;
  }

  @Override
  public final EpoxyModel id(long id) {
    // Each id overload calls EpoxyModel's version and returns this for chaining.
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
    // The view is only created by buildView; a layout request fails with
    // UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
