/*
 * Drives a RallyOrderStatusCarouselView inside an Epoxy list. buildView creates the view in code,
 * bind clears its order models, and handlePostBind then hands the view's orderModels to its
 * controller. The model has no fields of its own, so equality, hashing and the comparison with a
 * previous model rest only on the Epoxy base state, such as the id. Each item fills a whole grid
 * row, and the model asks Epoxy to save the view's state.
 */
package com.galrotro.android.dayofevent.rally;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public class RallyOrderStatusCarouselViewModel_ extends EpoxyModel<RallyOrderStatusCarouselView> implements GeneratedModel<RallyOrderStatusCarouselView>, RallyOrderStatusCarouselViewModelBuilder {
  /**
   * Each id overload delegates to the base model and returns this so calls can chain, though the
   * result is typed only as EpoxyModel.
   */
  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence p1) {
    super.id(p1);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence p1, CharSequence[] p2) {
    super.id(p1, p2);
    return this;
  }

  /**
   * The model has no layout resource because the view comes from buildView, so asking for a layout
   * fails with UnsupportedOperationException.
   */
  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final void handlePreBind(int position, Object object) {
    RallyOrderStatusCarouselView view = ((RallyOrderStatusCarouselView) object);
  }

  @Override
  public final void handlePostBind(final RallyOrderStatusCarouselView object, final int position) {
    RallyOrderStatusCarouselView view = ((RallyOrderStatusCarouselView) object);
    // This runs after bind, so the controller receives whatever orderModels the view holds once
    // bind has called setOrderModels(null).
    view.controller.setModels(view.orderModels);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RallyOrderStatusCarouselView object) {
    RallyOrderStatusCarouselView view = ((RallyOrderStatusCarouselView) object);
  }

  @Override
  public final void onVisibilityStateChanged(final int visibilityState, final RallyOrderStatusCarouselView object) {
    RallyOrderStatusCarouselView view = ((RallyOrderStatusCarouselView) object);
  }

  @Override
  public final void bind(final RallyOrderStatusCarouselView object, final EpoxyModel<?> previousModel) {
    RallyOrderStatusCarouselView view = ((RallyOrderStatusCarouselView) object);
    // A previous model of another class gets the full reset. A previous model of this class has no
    // fields to compare, so nothing on the view changes.
    if (!(previousModel instanceof RallyOrderStatusCarouselViewModel_)) {
      view.setOrderModels(null);
      return;
    }
    RallyOrderStatusCarouselViewModel_ that = (RallyOrderStatusCarouselViewModel_) previousModel;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    View v = new RallyOrderStatusCarouselView(parent.getContext());
    // The view takes the full width of the parent, and its height wraps its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(final RallyOrderStatusCarouselView object) {
    RallyOrderStatusCarouselView view = ((RallyOrderStatusCarouselView) object);
    view.setOrderModels(null);
  }

  @Override
  public final boolean shouldSaveViewState() {
    return true;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RallyOrderStatusCarouselViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RallyOrderStatusCarouselViewModel_ that = (RallyOrderStatusCarouselViewModel_) o;

    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // No fields feed the hash, so it is the base hash times a fixed multiplier, and models that
    // are equal still hash alike.
    return result * 28629151;
  }

  @Override
  public final String toString() {
    return "RallyOrderStatusCarouselViewModel_{"
        + "orderModels_List=" + (null)
        + "}"
        + super.toString();
  }

  @Override
  public final int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the item cover every span of a grid row, for example all 3 spans
    // when spanCount is 3.
    return spanCount;
  }


  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void unbind(final RallyOrderStatusCarouselView object) {
    RallyOrderStatusCarouselView view = ((RallyOrderStatusCarouselView) object);
  }
}
