/*
 * Epoxy model for a loading row with no attributes. It builds a LoadingView in code that fills its
 * parent in both directions, and leaves every bind, visibility and unbind hook empty. Equality and
 * hashing add nothing beyond EpoxyModel's own, so two instances differ only in what the superclass
 * compares, such as id.
 */
package com.galrotro.android.payment.application.selection.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class LoadingViewModel_ extends EpoxyModel<LoadingView> implements GeneratedModel<LoadingView>, LoadingViewModelBuilder {
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoadingView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final LoadingView object, int position) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoadingView object) {
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoadingView object) {
  }

  @Override
  public LoadingViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Fixes this model's id to 0.
   */
  public void id$14() {
    super.id(0L);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount gives the loading row the full width of a grid.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void bind(LoadingView object) {
  }

  @Override
  public View buildView(ViewGroup parent) {
    LoadingView view = new LoadingView(parent.getContext()) ;
    // Both dimensions are MATCH_PARENT, unlike the button rows, so the loading view takes the
    // whole area its parent offers.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void bind(LoadingView object, EpoxyModel<?> previouslyBoundModel) {
    // With no attributes there is nothing to diff, so both branches leave the view unchanged.
    if (!(previouslyBoundModel instanceof LoadingViewModel_)) {
      return;
    }
    LoadingViewModel_ that = (LoadingViewModel_) previouslyBoundModel;
  }

  @Override
  public void unbind(LoadingView object) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LoadingViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Four multiplications by 31 with nothing added give h*31^4 for super hash h, with int
    // overflow wrapping.
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    return result;
  }

  @Override
  public String toString() {
    return "LoadingViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
