/*
 * Epoxy model that creates a GenericImageCardView in code and binds image card props, widget data,
 * a rank and one click callback to it. The full bind sets rank, data, listener and widget data in
 * that order. The bind that receives the previous model repeats those four setters when the
 * previous model is of another type; otherwise it sets only the values that differ. handlePostBind
 * calls onChanged after binding, and unbind clears only the listener. The listener counts in
 * equals, hashCode and diffing only as null or non-null.
 */
package com.galrotro.rally.view.legacy.widgets.imagecard;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

public class GenericImageCardViewModel_ extends EpoxyModel<GenericImageCardView> implements GeneratedModel<GenericImageCardView>, GenericImageCardViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  public WidgetData widgetData_WidgetData;
  public GenericImageCardProps data_GenericImageCardProps;
  /**
   * The rank defaults to 0, and the listener to null until it is set.
   */
  public long rank_Long = 0;
  public Function1 listener_Function1 = null;

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final GenericImageCardView object, final int position) {
  }

  @Override
  public final void handlePostBind(final GenericImageCardView object, final int position) {
    ((GenericImageCardView) object).onChanged();
  }

  @Override
  public final EpoxyModel id(long id) {
    // Delegates to EpoxyModel and returns this, so calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Sets the same id as id(CharSequence) without returning the model.
   */
  public final void idWithSequence(CharSequence idWithSequence) {
    super.id(idWithSequence);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // The card fills the parent width and wraps its content height.
    GenericImageCardView genericImageCardView_ = new GenericImageCardView(parent.getContext());
    genericImageCardView_.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return genericImageCardView_;
  }

  @Override
  public final void bind(final GenericImageCardView view) {
    GenericImageCardView object = (GenericImageCardView) view;
    // Every value is pushed, including a null listener or null data.
    object.setRank(rank_Long);
    object.setData(data_GenericImageCardProps);
    object.setListener(listener_Function1);
    object.setWidgetData(widgetData_WidgetData);
  }

  @Override
  @SuppressWarnings({ "unchecked", "ReferenceEquality" })
  public final void bind(final GenericImageCardView view, final EpoxyModel<?> another) {
    GenericImageCardView object = (GenericImageCardView) view;
    // The previous model is another type, so the four setters run inline in the same order as the
    // full bind.
    if (!(another instanceof GenericImageCardViewModel_)) {
      object.setRank(rank_Long);
      object.setData(data_GenericImageCardProps);
      object.setListener(listener_Function1);
      object.setWidgetData(widgetData_WidgetData);
      return;
    }
    GenericImageCardViewModel_ that = (GenericImageCardViewModel_) another;
    // Example: the old rank was 2 and the new rank is 7, so setRank(7) runs; equal ranks skip it.
    if(this.rank_Long != that.rank_Long) {
      object.setRank(rank_Long);
    }
    // Null-safe equality: both null skips setData, and exactly one null forces it.
    if ((data_GenericImageCardProps != null ? !data_GenericImageCardProps.equals(that.data_GenericImageCardProps) : that.data_GenericImageCardProps != null)) {
      object.setData(data_GenericImageCardProps);
    }
    // The listener is reset only when its null-ness changed. A different non-null lambda keeps the
    // view's old listener.
    if ((this.listener_Function1 == null) != (that.listener_Function1 == null)) {
      object.setListener(listener_Function1);
    }
    if ((widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null)) {
      object.setWidgetData(widgetData_WidgetData);
    }
  }

  @Override
  public final void unbind(final GenericImageCardView object) {
    ((GenericImageCardView) object).setListener(null);
  }

  @Override
  public final int getDefaultLayout() {
    // buildView creates the view itself, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int spanCount, int position, int itemCount) {
    // Always spans the full width
    return spanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GenericImageCardView object) {
  }

  @Override
  public final void onVisibilityStateChanged(final int visibilityState, final GenericImageCardView object) {
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GenericImageCardViewModel_)) return false;
    if (!super.equals(o)) return false;
    GenericImageCardViewModel_ that = (GenericImageCardViewModel_) o;
    if ((widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null)) {
      return false;
    }
    if ((data_GenericImageCardProps != null ? !data_GenericImageCardProps.equals(that.data_GenericImageCardProps) : that.data_GenericImageCardProps != null)) {
      return false;
    }
    if(this.rank_Long != that.rank_Long) {
      return false;
    }
    if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The listener adds 1 or 0 so the hash stays consistent with equals. The rank is folded from
    // its two 32-bit halves, so rank 1 adds 1 before the multiply by 31.
    int result = super.hashCode() * 28629151;
    result = (result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0)) * 31;
    result = (result + (data_GenericImageCardProps != null ? data_GenericImageCardProps.hashCode() : 0)) * 31;
    result = (result + (int) (rank_Long ^ (rank_Long >>> 32))) * 31;
    return result + (listener_Function1 != null ? 1 : 0);
  }

  @Override
  public final String toString() {
    // The listener is left out of the text.
    return "GenericImageCardViewModel_{" +
        "widgetData_WidgetData=" + widgetData_WidgetData +
        ", data_GenericImageCardProps=" + data_GenericImageCardProps +
        ", rank_Long=" + rank_Long +
        "}" + super.toString();
  }
}
