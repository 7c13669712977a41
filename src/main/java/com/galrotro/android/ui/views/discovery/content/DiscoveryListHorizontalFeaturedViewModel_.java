/*
 * Creates a DiscoveryListHorizontalFeaturedView in code and binds it for an Epoxy list. The model
 * stores no property values, so a fresh bind resets the view's data, excluded ids, request state
 * and listener to empty defaults. Because there are no own properties, equality and hashing rest
 * only on what the EpoxyModel base class compares. Rebinding against a model of the same class
 * changes nothing, and unbind clears the listener.
 */
package com.galrotro.android.ui.views.discovery.content;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.api.model.request.RequestState;

import java.util.Collections;

public class DiscoveryListHorizontalFeaturedViewModel_ extends EpoxyModel<DiscoveryListHorizontalFeaturedView> implements GeneratedModel<DiscoveryListHorizontalFeaturedView>, DiscoveryListHorizontalFeaturedViewModelBuilder {
  public DiscoveryListHorizontalFeaturedViewModel_() {
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DiscoveryListHorizontalFeaturedView object, final int position) {
  }

  @Override
  public void handlePostBind(final DiscoveryListHorizontalFeaturedView object, final int position) {
  }

  @Override
  public void unbind(DiscoveryListHorizontalFeaturedView object) {
    // Clears the callback so a view waiting to be reused keeps no reference to the previous
    // listener.
    object.setListener(null);
  }

  @Override
  public int getDefaultLayout() {
    // buildView creates the view, so no layout resource exists, and any call to this method fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DiscoveryListHorizontalFeaturedViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DiscoveryListHorizontalFeaturedViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DiscoveryListHorizontalFeaturedViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DiscoveryListHorizontalFeaturedView object) {
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      DiscoveryListHorizontalFeaturedView object) {
  }

  @Override
  public void bind(DiscoveryListHorizontalFeaturedView object) {
    // Every property is reset to its default because this model holds no values to push: null
    // data, an empty exclusion set, RequestState.NONE and no listener.
    object.setData(null);
    object.setExcludedContentIds(Collections.emptySet());
    object.setState(RequestState.NONE);
    object.setListener(null);
  }

  @Override
  public void bind(final DiscoveryListHorizontalFeaturedView object, EpoxyModel previousModel) {
    // Two models of this class carry the same empty property set, so nothing can differ and the
    // view is left untouched; any other previous model gets a full bind.
    if (!(previousModel instanceof DiscoveryListHorizontalFeaturedViewModel_)) {
      bind(object);
      return;
    }
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save and restore the view's state as it is recycled.
    return true;
  }

  @Override
  public DiscoveryListHorizontalFeaturedView buildView(ViewGroup parent) {
    Context context = parent.getContext();
    DiscoveryListHorizontalFeaturedView view = new DiscoveryListHorizontalFeaturedView(context);
    // MarginLayoutParams at full width and wrapped height, so margins applied later by the parent
    // take effect.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public String toString() {
    // Each property prints as null because the model keeps none of them.
    return "DiscoveryListHorizontalFeaturedViewModel_{"
        + "data_DiscoveryContentList=" + null
        + ", state_RequestState=" + null
        + ", excludedContentIds_Set=" + null
        + ", listener_DiscoveryListener=" + null
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    // Zero lets Epoxy assign a view type per model class, since there is no layout resource to use
    // as the type.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DiscoveryListHorizontalFeaturedViewModel_)) {
      return false;
    }
    // With no own fields to compare, the base model's comparison decides equality.
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Same as eight "31 * result" steps over properties that are always null (31^8 as an int).
    return super.hashCode() * -1807454463;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row in a grid, whatever the span count.
    return totalSpanCount;
  }
}
