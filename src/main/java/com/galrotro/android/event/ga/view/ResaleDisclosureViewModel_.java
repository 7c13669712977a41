/*
 * Epoxy model that creates a ResaleDisclosureView in code and binds one
 * Model.Listings.ResaleDisclosure.Some value to it. The diff bind pushes that value only when it
 * differs by equals from the previous model's, and equals and hashCode use the same field plus the
 * base model state, so Epoxy rebinds the row only when one of them changes. With no callbacks to
 * clear, unbind and the pre- and post-bind hooks do nothing.
 */
package com.galrotro.android.event.ga.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.event.ui.listing.Model;

public class ResaleDisclosureViewModel_ extends EpoxyModel<ResaleDisclosureView> implements GeneratedModel<ResaleDisclosureView>, ResaleDisclosureViewModelBuilder {
  /**
   * May be null; bind passes it straight to the view, and equals treats two nulls as equal.
   */
  public Model.Listings.ResaleDisclosure.Some resaleDisclosure_Some;

  @Override
  public ResaleDisclosureViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ResaleDisclosureViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ResaleDisclosureViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    ResaleDisclosureView view = new ResaleDisclosureView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(final ResaleDisclosureView object) {
    object.setResaleDisclosure(resaleDisclosure_Some);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ResaleDisclosureView object, EpoxyModel<?> previousModel) {
    // Here the previous model comes second in the signature, and a foreign or null previous model
    // gets the value set directly instead of a call to bind(object), with the same effect.
    if (!(previousModel instanceof ResaleDisclosureViewModel_)) {
      object.setResaleDisclosure(resaleDisclosure_Some);
      return;
    }
    ResaleDisclosureViewModel_ that = (ResaleDisclosureViewModel_) previousModel;
    // Null-safe inequality: the view is updated when exactly one side is null or equals fails.
    if (resaleDisclosure_Some != null ? !resaleDisclosure_Some.equals(that.resaleDisclosure_Some) : that.resaleDisclosure_Some != null) {
      object.setResaleDisclosure(resaleDisclosure_Some);
    }
  }

  @Override
  public void unbind(ResaleDisclosureView object) {
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final ResaleDisclosureView object, int index) {
  }

  @Override
  public void handlePostBind(final ResaleDisclosureView object, int index) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ResaleDisclosureView object) {
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ResaleDisclosureView object) {
  }

  /**
   * Takes the full row whatever the position or item count, e.g. 2 of 2 columns.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Gives the model the fixed id "resale-disclosure", so two models using it in one list would
   * share that id.
   */
  public void idResaleDisclosure() {
    super.id("resale-disclosure");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ResaleDisclosureViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ResaleDisclosureViewModel_ that = (ResaleDisclosureViewModel_) o;
    if (resaleDisclosure_Some != null ? !resaleDisclosure_Some.equals(that.resaleDisclosure_Some) : that.resaleDisclosure_Some != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // e.g. a base hash of 1 with a null disclosure gives 28629151, and a set disclosure adds its
    // own hashCode to that.
    int result = super.hashCode() * 28629151;
    return result + (resaleDisclosure_Some != null ? resaleDisclosure_Some.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Shows the disclosure value, then appends the base model's string.
    return "ResaleDisclosureViewModel_{"
        + "resaleDisclosure_Some=" + resaleDisclosure_Some
        + "}"
        + super.toString();
  }
}
