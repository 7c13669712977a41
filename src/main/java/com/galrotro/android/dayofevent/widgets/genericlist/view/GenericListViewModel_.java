/*
 * Describes one full-width list row for an Epoxy RecyclerView. It holds the five values the row
 * shows, creates a GenericListView in code, and pushes those values into it. A first bind calls
 * every setter. A rebind against an older model of the same class pushes only the values that
 * changed. After either path, onChanged lets the view react once to the full set. equals and
 * hashCode cover the same fields, so Epoxy can tell whether the row changed.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.widgets.WidgetsResponse;
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;


public class GenericListViewModel_ extends EpoxyModel<GenericListView> implements GeneratedModel<GenericListView>, GenericListViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  public GenericListView.Companion.GenericListViewModel viewModel_GenericListViewModel;

  public WidgetsResponse.Widget.GenericList.Banner.BannerData bannerData_BannerData;

  public WidgetData widgetData_WidgetData;

  /**
   * Defaults to false, so the bottom margin stays off unless a caller sets it.
   */
  public boolean shouldSetBottomMargin_Boolean = false;

  /**
   * Only whether this listener is null counts in equals, hashCode and partial rebinds; a different
   * non-null lambda alone does not count as a change.
   */
  public Function0 viewMoreListener_Function0;

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final GenericListView object, final int position) {
    // No pre-bind work for this model.
  }

  /**
   * Runs after the bind setters, so onChanged sees all five values already in place.
   */
  @Override
  public final void handlePostBind(final GenericListView object, final int position) {
    ((GenericListView) object).onChanged();
  }

  @Override
  public final void onVisibilityStateChanged(final int visibilityState, final GenericListView object) {
    // Visibility state changes are ignored.
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, GenericListView object) {
    // Visibility changes are ignored.
  }

  /**
   * Full bind: pushes every value, nulls included, without comparing against earlier state.
   */
  @Override
  public final void bind(final GenericListView o) {
    GenericListView object = (GenericListView) o;
    object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    object.setBannerData(bannerData_BannerData);
    object.setViewMoreListener(viewMoreListener_Function0);
    object.setViewModel(viewModel_GenericListViewModel);
    object.setWidgetData(widgetData_WidgetData);
  }

  @Override
  public final void bind(final GenericListView o, final EpoxyModel<?> previousModel) {
    // A null previous model, or one of another class, gives nothing to diff against, so every
    // value is rebound.
    if (!(previousModel instanceof GenericListViewModel_)) {
      bind(o);
      return;
    }
    GenericListView object = (GenericListView) o;
    GenericListViewModel_ that = (GenericListViewModel_) previousModel;
    // Each check pushes a value only when it differs from the previous model; for example, old
    // margin false and new margin true with all else equal calls only
    // setShouldSetBottomMargin(true).
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    }
    // Null-safe equality: a new null against an old non-null value still counts as a change and
    // pushes null.
    if ((bannerData_BannerData != null ? !bannerData_BannerData.equals(that.bannerData_BannerData) : that.bannerData_BannerData != null)) {
      object.setBannerData(bannerData_BannerData);
    }
    // Compared by nullness only, as in equals, so swapping one non-null listener for another calls
    // no setter and the earlier listener stays on the view.
    if ((viewMoreListener_Function0 == null) != (that.viewMoreListener_Function0 == null)) {
      object.setViewMoreListener(viewMoreListener_Function0);
    }
    if ((viewModel_GenericListViewModel != null ? !viewModel_GenericListViewModel.equals(that.viewModel_GenericListViewModel) : that.viewModel_GenericListViewModel != null)) {
      object.setViewModel(viewModel_GenericListViewModel);
    }
    if ((widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null)) {
      object.setWidgetData(widgetData_WidgetData);
    }
  }

  @Override
  public final void unbind(final GenericListView object) {
    // Nothing to release on unbind.
  }

  /**
   * Taking the whole span count makes the row fill the full width of a grid.
   */
  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    // No layout resource id stands behind this view; buildView creates it in code and
    // getDefaultLayout throws.
    return 0;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // Width fills the parent and height follows the content; MarginLayoutParams allows margins to
    // be set on these params later.
    GenericListView v = new GenericListView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Builds the id from the fixed key "widget" plus otherKeys, so two rows given the same otherKeys
   * get the same id.
   */
  public final void id$5(CharSequence... otherKeys) {
    super.id("widget", otherKeys);
  }

  /**
   * These id overloads only delegate to EpoxyModel and return this for chaining.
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
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GenericListViewModel_)) return false;
    // The parent check covers EpoxyModel's own state, such as the id, before the five fields are
    // compared.
    if (!super.equals(o)) return false;
    GenericListViewModel_ that = (GenericListViewModel_) o;
    if ((viewModel_GenericListViewModel != null ? !viewModel_GenericListViewModel.equals(that.viewModel_GenericListViewModel) : that.viewModel_GenericListViewModel != null)) {
      return false;
    }
    if ((bannerData_BannerData != null ? !bannerData_BannerData.equals(that.bannerData_BannerData) : that.bannerData_BannerData != null)) {
      return false;
    }
    if ((viewMoreListener_Function0 == null) != (that.viewMoreListener_Function0 == null)) {
      return false;
    }
    if ((widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null)) {
      return false;
    }
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The constant zeros still multiply, so the parent hash is scaled by 31 to the fifth power
    // before the first field is added; the listener adds only 1 or 0, which matches equals.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (viewModel_GenericListViewModel != null ? viewModel_GenericListViewModel.hashCode() : 0);
    result = 31 * result + (bannerData_BannerData != null ? bannerData_BannerData.hashCode() : 0);
    result = 31 * result + (viewMoreListener_Function0 != null ? 1 : 0);
    result = 31 * result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0);
    result = 31 * result + (shouldSetBottomMargin_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // viewMoreListener is left out of this text.
    return "GenericListViewModel_{"
        + "viewModel_GenericListViewModel=" + viewModel_GenericListViewModel
        + ", bannerData_BannerData=" + bannerData_BannerData
        + ", widgetData_WidgetData=" + widgetData_WidgetData
        + ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin_Boolean
        + "}"
        + super.toString();
  }

  @Override
  public final int getDefaultLayout() {
    // Any path that asks for a layout resource fails here; the view comes only from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }
}
