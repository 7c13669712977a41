/*
 * Epoxy model with no attributes for GenericContentKeylineView. buildView creates the view in
 * code, full width and wrap-content height, in place of a layout resource. All bind, unbind and
 * visibility hooks do nothing. Because the model has no fields, equals, hashCode and toString
 * depend only on the superclass state that the id methods set.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class GenericContentKeylineViewModel_ extends EpoxyModel<GenericContentKeylineView> implements GeneratedModel<GenericContentKeylineView>, GenericContentKeylineViewModelBuilder {
  public GenericContentKeylineViewModel_() {
    super();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GenericContentKeylineView object_epoxyGeneratedModel, final int position) {
  }

  @Override
  public void handlePostBind(final GenericContentKeylineView object_epoxyGeneratedModel,
      final int position) {
  }

  @Override
  public int getDefaultLayout() {
    // The view is built in buildView, not inflated from a resource, so getDefaultLayout throws;
    // getViewType below avoids relying on it.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(final ViewGroup parent) {
    final GenericContentKeylineView manualView = new GenericContentKeylineView(parent.getContext());
    // MarginLayoutParams lets a parent apply margins; MATCH_PARENT width makes the keyline span
    // the whole row.
    manualView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return manualView;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final GenericContentKeylineView genericContentKeylineView) {
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final GenericContentKeylineView genericContentKeylineView) {
  }

  @Override
  public void bind(final GenericContentKeylineView object,
      final EpoxyModel previousModel_epoxyGeneratedModel) {
    // Both branches do nothing because the model has no attributes to compare with the previous
    // model.
    if (!(previousModel_epoxyGeneratedModel instanceof GenericContentKeylineViewModel_)) {
      return;
    }
  }

  @Override
  public void bind(final GenericContentKeylineView object) {
  }

  @Override
  public void unbind(final GenericContentKeylineView object) {
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Prefixes the given keys with a fixed key and passes them to super.id(key, otherKeys). For
   * example, id("a") sets the same id as id("orderStatusDetailItem", new CharSequence[]{"a"}). It
   * returns void, so it cannot be chained.
   */
  public void id(CharSequence... keys) {
    super.id("orderStatusDetailItem", keys);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GenericContentKeylineViewModel_)) {
      return false;
    }
    // With no fields of its own, equality comes down to this superclass check.
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // These four steps multiply by 31 and add nothing, so the result is super.hashCode() times
    // 31^4, with int overflow wrapping. For example, a super hash of 1 gives 923521.
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    return result;
  }

  @Override
  public String toString() {
    return "GenericContentKeylineViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    // Fixed at 0 rather than taken from a layout resource, since getDefaultLayout throws.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span in a grid row; with totalSpanCount 3 it returns 3.
    return totalSpanCount;
  }
}
