/*
 * Describes one full-width row that creates an InteropSnapchatWidgetView in code and pushes the
 * widget info, widget data and click listener into it. The bottom margin is not stored; every bind
 * passes false. A rebind against an older model of the same class pushes only changed values, and
 * onChanged runs after binding. unbind clears the listener, so a recycled view does not keep it.
 */
package com.galrotro.android.dayofevent.widgets.snapchat;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.widgets.WidgetsResponse;
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData;

import java.util.BitSet;


public class InteropSnapchatWidgetViewModel_ extends EpoxyModel<InteropSnapchatWidgetView> implements GeneratedModel<InteropSnapchatWidgetView>, InteropSnapchatWidgetViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  public WidgetsResponse.Widget.Snapchat snapchatInfo_Snapchat;

  public WidgetData widgetData_WidgetData;

  /**
   * Null by default; only its nullness counts in equals, hashCode and partial rebinds.
   */
  public InteropSnapchatWidgetView.Listener snapchatClickListener_Listener = null;

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final InteropSnapchatWidgetView object, final int position) {
    // No pre-bind work for this model.
  }

  /**
   * Runs after the setters, so onChanged sees the new values together.
   */
  @Override
  public final void handlePostBind(InteropSnapchatWidgetView object, int position) {
    ((InteropSnapchatWidgetView) object).onChanged();
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, InteropSnapchatWidgetView object) {
    // Visibility state changes are ignored.
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InteropSnapchatWidgetView object) {
    // Visibility changes are ignored.
  }

  @Override
  public final void bind(InteropSnapchatWidgetView o) {
    InteropSnapchatWidgetView object = (InteropSnapchatWidgetView) o;
    // The listener is set before the data setters; the bottom margin below is a constant, not a
    // field.
    object.setSnapchatClickListener(snapchatClickListener_Listener);
    // The bottom margin is always off for this widget.
    object.setShouldSetBottomMargin(false);
    object.setSnapchatInfo(snapchatInfo_Snapchat);
    object.setWidgetData(widgetData_WidgetData);
  }

  @Override
  public final void bind(InteropSnapchatWidgetView o, EpoxyModel<?> previousModel) {
    // A null or foreign previous model gives nothing to diff against, so every value is rebound.
    if (!(previousModel instanceof InteropSnapchatWidgetViewModel_)) {
      bind(o);
      return;
    }
    InteropSnapchatWidgetView object = (InteropSnapchatWidgetView) o;
    InteropSnapchatWidgetViewModel_ that = (InteropSnapchatWidgetViewModel_) previousModel;
    // Nullness only: replacing one non-null listener with another calls no setter, and the earlier
    // listener stays on the view.
    if ((snapchatClickListener_Listener == null) != (that.snapchatClickListener_Listener == null)) {
      object.setSnapchatClickListener(snapchatClickListener_Listener);
    }
    // A value that differs from the previous model is pushed, null included; the fixed bottom
    // margin needs no check here.
    if ((snapchatInfo_Snapchat != null ? !snapchatInfo_Snapchat.equals(that.snapchatInfo_Snapchat) : that.snapchatInfo_Snapchat != null)) {
      object.setSnapchatInfo(snapchatInfo_Snapchat);
    }
    if ((widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null)) {
      object.setWidgetData(widgetData_WidgetData);
    }
  }

  /**
   * Clears the listener so a recycled view does not keep a callback from this row.
   */
  @Override
  public final void unbind(InteropSnapchatWidgetView object) {
    ((InteropSnapchatWidgetView) object).setSnapchatClickListener(null);
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Taking the whole span count makes the row fill the full width of a grid.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    // No layout resource id applies; the view is built in code and getDefaultLayout throws.
    return 0;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // Width fills the parent and height follows the content, with margin-capable layout params.
    InteropSnapchatWidgetView v = new InteropSnapchatWidgetView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Builds the id from the fixed key "widget" plus otherKeys, so the same otherKeys give the same
   * id.
   */
  public final void id$7(CharSequence... otherKeys) {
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
    if (!(o instanceof InteropSnapchatWidgetViewModel_)) return false;
    // The parent check covers EpoxyModel's own state, such as the id, before the fields are
    // compared.
    if (!super.equals(o)) return false;
    InteropSnapchatWidgetViewModel_ that = (InteropSnapchatWidgetViewModel_) o;
    if ((snapchatInfo_Snapchat != null ? !snapchatInfo_Snapchat.equals(that.snapchatInfo_Snapchat) : that.snapchatInfo_Snapchat != null)) {
      return false;
    }
    if ((widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null)) {
      return false;
    }
    if ((snapchatClickListener_Listener == null) != (that.snapchatClickListener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The constant zeros still multiply, so the parent hash is scaled by 31 to the fifth power
    // before snapchatInfo is added.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (snapchatInfo_Snapchat != null ? snapchatInfo_Snapchat.hashCode() : 0);
    result = 31 * result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0);
    // A fixed 0 fills the slot of the always-false bottom margin.
    result = 31 * result + 0;
    result = 31 * result + (snapchatClickListener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The bottom margin is printed as the constant false.
    return "InteropSnapchatWidgetViewModel_{"
        + "snapchatInfo_Snapchat=" + snapchatInfo_Snapchat
        + ", widgetData_WidgetData=" + widgetData_WidgetData
        + ", shouldSetBottomMargin_Boolean=false"
        + ", snapchatClickListener_Listener=" + snapchatClickListener_Listener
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
