/*
 * Epoxy model that creates a DiscoveryListHorizontalBarListPointerNormalView in code and gives it
 * a DiscoveryContentListPointer and a DiscoveryContentListener. Callers fill both fields through
 * chained setters. bind hands both fields to the view and always marks it as not translucent, and
 * unbind clears the listener. The data is compared with equals, but the listener only by whether
 * it is null, and this holds in bind, equals and hashCode alike. So swapping one non-null listener
 * for another does not count as a change.
 */
package com.galrotro.android.ui.views.discovery.content;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer;

public class DiscoveryListHorizontalBarListPointerNormalViewModel_ extends EpoxyModel<DiscoveryListHorizontalBarListPointerNormalView> implements GeneratedModel<DiscoveryListHorizontalBarListPointerNormalView>, DiscoveryListHorizontalBarListPointerNormalViewModelBuilder {
  /**
   * Only whether this field is null takes part in diffing, equality and hashing; unbind sets the
   * view's listener to null.
   */
  public DiscoveryContentListener contentListener_DiscoveryContentListener;

  public DiscoveryContentListPointer data_DiscoveryContentListPointer;

  /**
   * Both setters call onMutation before storing the value and return this, so calls can be
   * chained.
   */
  public DiscoveryListHorizontalBarListPointerNormalViewModel_ data(DiscoveryContentListPointer data) {
    onMutation();
    this.data_DiscoveryContentListPointer = data;
    return this;
  }

  public DiscoveryListHorizontalBarListPointerNormalViewModel_ contentListener(DiscoveryContentListener contentListener) {
    onMutation();
    this.contentListener_DiscoveryContentListener = contentListener;
    return this;
  }

  @Override
  public final void bind(DiscoveryListHorizontalBarListPointerNormalView object) {
    // Translucency is fixed at false rather than stored on the model, so the diffing bind below
    // never needs to set it again.
    object.setTranslucent(false);
    object.setContentListener(contentListener_DiscoveryContentListener);
    object.setData(data_DiscoveryContentListPointer);
  }

  @Override
  public final void bind(DiscoveryListHorizontalBarListPointerNormalView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof DiscoveryListHorizontalBarListPointerNormalViewModel_)) {
      object.setTranslucent(false);
      object.setContentListener(contentListener_DiscoveryContentListener);
      object.setData(data_DiscoveryContentListPointer);
      return;
    }
    DiscoveryListHorizontalBarListPointerNormalViewModel_ that = (DiscoveryListHorizontalBarListPointerNormalViewModel_) previousModel;
    // Passes the listener on only when it switches between null and non-null. For example,
    // listener A followed by listener B leaves A on the view.
    if ((contentListener_DiscoveryContentListener == null) != (that.contentListener_DiscoveryContentListener == null)) {
      object.setContentListener(contentListener_DiscoveryContentListener);
    }
    // Passes the data on only when it is not equal to the previous model's data, comparing
    // null-safely.
    if ((data_DiscoveryContentListPointer != null ? !data_DiscoveryContentListPointer.equals(that.data_DiscoveryContentListPointer) : that.data_DiscoveryContentListPointer != null)) {
      object.setData(data_DiscoveryContentListPointer);
    }
  }

  @Override
  public final void unbind(DiscoveryListHorizontalBarListPointerNormalView object) {
    // Only the listener is cleared; the view keeps the data it was last given.
    object.setContentListener(null);
  }

  @Override
  public final EpoxyModel id(CharSequence key, CharSequence... other) {
    super.id(key, other);
    return this;
  }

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
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DiscoveryListHorizontalBarListPointerNormalViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DiscoveryListHorizontalBarListPointerNormalViewModel_ that = (DiscoveryListHorizontalBarListPointerNormalViewModel_) o;
    if ((data_DiscoveryContentListPointer != null ? !data_DiscoveryContentListPointer.equals(that.data_DiscoveryContentListPointer) : that.data_DiscoveryContentListPointer != null)) {
      return false;
    }
    // The listener is compared by nullness only, which matches the diffing bind.
    if ((contentListener_DiscoveryContentListener == null) != (that.contentListener_DiscoveryContentListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5, 961 == 31^2
    result = 28629151 * result + (data_DiscoveryContentListPointer != null ? data_DiscoveryContentListPointer.hashCode() : 0);
    // A set listener adds 1 and a null one adds 0. For example, with a base hash of 0 and null
    // data the result is 0, then 961 * 0 + 1 = 1. Larger values wrap around in int arithmetic.
    result = 961 * result + (contentListener_DiscoveryContentListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Reports translucent as the constant false that bind applies.
    return "DiscoveryListHorizontalBarListPointerNormalViewModel_{"
        + "data_DiscoveryContentListPointer=" + data_DiscoveryContentListPointer
        + ", translucent_Boolean=" + false
        + ", contentListener_DiscoveryContentListener=" + contentListener_DiscoveryContentListener
        + "}"
        + super.toString();
  }

  @Override
  public final int getDefaultLayout() {
    // No layout resource is used, because buildView creates the view, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    DiscoveryListHorizontalBarListPointerNormalView view = new DiscoveryListHorizontalBarListPointerNormalView(parent.getContext());
    // Width wraps the content and height fills the parent, which is the opposite of the search
    // header's sizing.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, final DiscoveryListHorizontalBarListPointerNormalView object, final int position) {
  }

  @Override
  public final void handlePostBind(final DiscoveryListHorizontalBarListPointerNormalView object,
      final int position) {
  }

  @Override
  public final int getSpanSize(int spanCount, int position, int itemCount) {
    // Takes every span, so in a grid this item fills its row.
    return spanCount;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DiscoveryListHorizontalBarListPointerNormalView object) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState,
      DiscoveryListHorizontalBarListPointerNormalView object) {
  }
}
