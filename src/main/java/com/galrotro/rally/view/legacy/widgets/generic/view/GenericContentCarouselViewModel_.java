/*
 * An Epoxy model that builds a GenericContentCarouselView in code and runs its bind cycle. Epoxy
 * creates the view with buildView and resets its model and listener with one of the bind methods.
 * handlePostBind then turns whatever model and listener the view holds into props. The model has
 * no fields of its own, so equality, hashing and printing rest on the EpoxyModel base.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps;

public class GenericContentCarouselViewModel_ extends EpoxyModel<GenericContentCarouselView>
    implements GeneratedModel<GenericContentCarouselView>,
    GenericContentCarouselViewModelBuilder {

  /**
   * Each id overload stores the key through the base model and returns this, so builder calls can
   * be chained.
   */
  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final GenericContentCarouselView object, final int position) {
    // no op
  }

  @Override
  public final void handlePostBind(final GenericContentCarouselView object, final int position) {
    GenericContentCarouselView view = (GenericContentCarouselView) object;
    // Rebuild the props from the bound model and listener
    GenericContentProps.Carousel model = view.getModel();
    // A null model gives null props instead of a wrapper; otherwise the listener, which may itself
    // be null, is passed along with the model.
    view.setProps(model != null ? new GenericContentCarouselView.PropsWithCallback(model, view.getListener()) : null);
  }

  @Override
  public final void onVisibilityStateChanged(final int visibilityState, final GenericContentCarouselView object) {
  }

  @Override
  public final void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final GenericContentCarouselView object) {
  }

  @Override
  public final void bind(final GenericContentCarouselView object, final EpoxyModel<?> previousModel) {
    GenericContentCarouselView view = (GenericContentCarouselView) object;
    // A null previous model, or one of another class, fails this check and the view is reset; a
    // previous model of this same class leaves the view's model and listener as they were.
    if (!(previousModel instanceof GenericContentCarouselViewModel_)) {
      view.setModel(null);
      view.setListener(null);
    }
  }

  @Override
  public final void bind(final GenericContentCarouselView object) {
    GenericContentCarouselView view = (GenericContentCarouselView) object;
    view.setModel(null);
    view.setListener(null);
  }

  @Override
  public final void unbind(final GenericContentCarouselView object) {
    ((GenericContentCarouselView) object).setListener(null);
  }

  @Override
  public final int getDefaultLayout() {
    // Views come only from buildView, so asking for a layout resource fails with
    // UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final View buildView(final ViewGroup parent) {
    com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentCarouselView view = new GenericContentCarouselView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GenericContentCarouselViewModel_)) {
      return false;
    }
    // With no fields here, the result depends only on identity, the instanceof check and
    // EpoxyModel.equals.
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return super.hashCode() * 887503681;
  }

  @Override
  public final String toString() {
    return "GenericContentCarouselViewModel_{"
        + "model_Carousel=null"
        + "}"
        + super.toString();
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span of the grid: with totalSpanCount 3 the item gets all 3 and fills its own
    // row.
    return totalSpanCount;
  }
}
