/*
 * Epoxy model that creates a GenericListView in code and binds list props, widget data, a rank and
 * three click callbacks to it. A full bind pushes every value, and the bind that receives the
 * previous model pushes only the values that differ from that model. After either bind,
 * handlePostBind calls onChanged on the view, and unbind clears the three callbacks. Callbacks
 * count in equals, hashCode and the diffing bind only as null or non-null, so changing one
 * non-null lambda for another leaves the model equal and the view keeps the old one.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListProps;
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class GenericListViewModel_ extends EpoxyModel<GenericListView> implements GeneratedModel<GenericListView>, GenericListViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
  public GenericListProps viewModel_GenericListProps;
  public WidgetData widgetData_WidgetData;
  /**
   * Defaults to 0 until set, so a model with no rank set compares equal to one whose rank is 0.
   */
  public long rank_Long = 0;
  /**
   * The three callbacks start null, and unbind sets them back to null on the view.
   */
  public Function0 viewMoreListener_Function0 = null;
  public Function1 onTrackClickListener_Function1 = null;
  public Function1 onItemClickListener_Function1 = null;

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final GenericListView object, final int position) {
  }

  @Override
  public final void handlePostBind(final GenericListView object, final int position) {
    ((GenericListView) object).onChanged();
  }

  @Override
  public final EpoxyModel id(long id) {
    // Each id overload delegates to EpoxyModel and returns this, so calls can be chained.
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
   * Same as id(CharSequence) but returns nothing, so it cannot be chained.
   */
  public final void idWithSequence(CharSequence idWithSequence) {
    super.id(idWithSequence);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // The view is built in code with full width and wrap-content height.
    GenericListView genericListView_ = new GenericListView(parent.getContext());
    genericListView_.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return genericListView_;
  }

  @Override
  public final void bind(GenericListView object) {
    // Sets rank and the callbacks before viewModel and widgetData.
    object.setRank(rank_Long);
    object.setOnItemClickListener(onItemClickListener_Function1);
    object.setOnTrackClickListener(onTrackClickListener_Function1);
    object.setViewMoreListener(viewMoreListener_Function0);
    object.setViewModel(viewModel_GenericListProps);
    object.setWidgetData(widgetData_WidgetData);
  }

  @Override
  @SuppressWarnings({ "unchecked", "ReferenceEquality" })
  public final void bind(final GenericListView view, final EpoxyModel<?> another) {
    GenericListView object = (GenericListView) view;
    // The previous model is a different type, so nothing can be compared and every value is
    // pushed.
    if (!(another instanceof GenericListViewModel_)) {
      bind(object);
      return;
    }
    GenericListViewModel_ that = (GenericListViewModel_) another;
    // Example: the old model had rank 5 and this one has 3, so setRank(3) is called; if both are
    // 3, nothing is called.
    if(this.rank_Long != that.rank_Long) {
      object.setRank(rank_Long);
    }
    // The callback is reset only when exactly one side is null. If the old lambda A and the new
    // lambda B are both non-null, the view keeps A.
    if ((this.onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
    if ((this.onTrackClickListener_Function1 == null) != (that.onTrackClickListener_Function1 == null)) {
      object.setOnTrackClickListener(onTrackClickListener_Function1);
    }
    if ((this.viewMoreListener_Function0 == null) != (that.viewMoreListener_Function0 == null)) {
      object.setViewMoreListener(viewMoreListener_Function0);
    }
    // Null-safe equality: both null skips the setter, and one null forces it.
    if ((viewModel_GenericListProps != null ? !viewModel_GenericListProps.equals(that.viewModel_GenericListProps) : that.viewModel_GenericListProps != null)) {
      object.setViewModel(viewModel_GenericListProps);
    }
    if ((widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null)) {
      object.setWidgetData(widgetData_WidgetData);
    }
  }

  @Override
  public final void unbind(final GenericListView view) {
    GenericListView object = (GenericListView) view;
    // Only the callbacks are cleared; rank, props and widget data stay on the view until the next
    // bind.
    object.setViewMoreListener(null);
    object.setOnTrackClickListener(null);
    object.setOnItemClickListener(null);
  }

  @Override
  public final int getDefaultLayout() {
    // buildView supplies the view, so Epoxy must never ask this model for a layout resource.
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
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GenericListView object) {
  }

  @Override
  public final void onVisibilityStateChanged(final int visibilityState, final GenericListView object) {
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GenericListViewModel_)) return false;
    if (!super.equals(o)) return false;
    GenericListViewModel_ that = (GenericListViewModel_) o;
    if ((viewModel_GenericListProps != null ? !viewModel_GenericListProps.equals(that.viewModel_GenericListProps) : that.viewModel_GenericListProps != null)) {
      return false;
    }
    if ((widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null)) {
      return false;
    }
    if(this.rank_Long != that.rank_Long) {
      return false;
    }
    if ((viewMoreListener_Function0 == null) != (that.viewMoreListener_Function0 == null)) {
      return false;
    }
    if ((onTrackClickListener_Function1 == null) != (that.onTrackClickListener_Function1 == null)) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Each callback adds 1 or 0, which matches its null-only check in equals. The rank is folded
    // as high bits xor low bits, so rank 1 contributes 1.
    int result = super.hashCode() * 28629151;
    result = (result + (viewModel_GenericListProps != null ? viewModel_GenericListProps.hashCode() : 0)) * 31;
    result = (result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0)) * 31;
    result = (result + (int) (rank_Long ^ (rank_Long >>> 32))) * 31;
    result = (result + (viewMoreListener_Function0 != null ? 1 : 0)) * 31;
    result = (result + (onTrackClickListener_Function1 != null ? 1 : 0)) * 31;
    return result + (onItemClickListener_Function1 != null ? 1 : 0);
  }

  @Override
  public final String toString() {
    // The callbacks are left out of the text.
    return "GenericListViewModel_{" +
        "viewModel_GenericListProps=" + viewModel_GenericListProps +
        ", widgetData_WidgetData=" + widgetData_WidgetData +
        ", rank_Long=" + rank_Long +
        "}" + super.toString();
  }
}
