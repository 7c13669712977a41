/*
 * Describes one full-width Snapchat widget row for an Epoxy list: it holds the widget's Snapchat
 * info, widget data, rank and unlock-sticker click listener, builds a SnapchatWidgetView in code
 * and pushes those values into it. Epoxy calls buildView when it needs a new view, then a bind
 * form, then handlePostBind, while unbind clears the listener before the view is reused. The
 * diffing bind, equals and hashCode all treat the listener only as present or absent, so replacing
 * one non-null listener with another is not seen as a change.
 */
package com.galrotro.rally.view.legacy.widgets.snapchat;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.widgets.WidgetsResponse;
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData;

import com.galrotro.rally.view.legacy.widgets.snapchat.SnapchatWidgetView.OnSnapchatUnlockStickerButtonClicked;
import java.util.BitSet;

public class SnapchatWidgetViewModel_ extends EpoxyModel<SnapchatWidgetView>
    implements GeneratedModel<SnapchatWidgetView>, SnapchatWidgetViewModelBuilder {
  public WidgetsResponse.Widget.Snapchat snapchatInfo_Snapchat;

  public WidgetData widgetData_WidgetData;

  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  public long rank_Long;

  public OnSnapchatUnlockStickerButtonClicked snapchatClickListener_OnSnapchatUnlockStickerButtonClicked;

  /**
   * Rank starts at 0 and there is no listener, while the Snapchat info and widget data stay null
   * until a builder sets them.
   */
  public SnapchatWidgetViewModel_() {
    rank_Long = 0L;
    snapchatClickListener_OnSnapchatUnlockStickerButtonClicked = null;
  }

  /**
   * Gives every instance the same fixed string id, so a new model for this widget is matched with
   * the old one as the same list item when the list is diffed.
   */
  public final void setSnapchatWidgetId() {
    super.id("snapchat_widget");
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, SnapchatWidgetView object, int position) {
  }

  /**
   * Runs after the bind setters, so onChanged sees the listener, rank, info and widget data all
   * updated together.
   */
  @Override
  public final void handlePostBind(SnapchatWidgetView object, int position) {
    ((SnapchatWidgetView) object).onChanged();
  }

  @Override
  public final void bind(SnapchatWidgetView object) {
    SnapchatWidgetView view = (SnapchatWidgetView) object;
    view.setSnapchatClickListener(snapchatClickListener_OnSnapchatUnlockStickerButtonClicked);
    view.setRank(rank_Long);
    view.setSnapchatInfo(snapchatInfo_Snapchat);
    view.setWidgetData(widgetData_WidgetData);
  }

  @Override
  public final void bind(SnapchatWidgetView object, EpoxyModel<?> previousModel) {
    SnapchatWidgetView view = (SnapchatWidgetView) object;
    // A previous model of another type offers nothing to compare against, so all four values are
    // pushed exactly as the plain bind does.
    if (!(previousModel instanceof SnapchatWidgetViewModel_)) {
      view.setSnapchatClickListener(snapchatClickListener_OnSnapchatUnlockStickerButtonClicked);
      view.setRank(rank_Long);
      view.setSnapchatInfo(snapchatInfo_Snapchat);
      view.setWidgetData(widgetData_WidgetData);
      return;
    }
    SnapchatWidgetViewModel_ that = (SnapchatWidgetViewModel_) previousModel;
    // Only a change between null and non-null reaches the view; if an old non-null listener is
    // replaced by a new non-null one, the view keeps the old callback.
    if ((snapchatClickListener_OnSnapchatUnlockStickerButtonClicked == null) != (that.snapchatClickListener_OnSnapchatUnlockStickerButtonClicked == null)) {
      view.setSnapchatClickListener(snapchatClickListener_OnSnapchatUnlockStickerButtonClicked);
    }
    if (rank_Long != that.rank_Long) {
      view.setRank(rank_Long);
    }
    // Null-safe comparison: null against null skips the setter, while null against a value, or two
    // unequal values, calls it.
    if (snapchatInfo_Snapchat != null ? !snapchatInfo_Snapchat.equals(that.snapchatInfo_Snapchat) : that.snapchatInfo_Snapchat != null) {
      view.setSnapchatInfo(snapchatInfo_Snapchat);
    }
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      view.setWidgetData(widgetData_WidgetData);
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // Built from the parent's context with no layout resource, filling the parent's width and
    // wrapping its content height.
    View view = new SnapchatWidgetView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, SnapchatWidgetView view) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SnapchatWidgetView view) {
  }

  /**
   * Dropping the listener keeps a reused view from calling back into this row's handler.
   */
  @Override
  public final void unbind(SnapchatWidgetView object) {
    ((SnapchatWidgetView) object).setSnapchatClickListener(null);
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
  public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    // The id is built from the first key together with the other keys.
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    // buildView creates the view directly, so there is no layout id to return and asking for one
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full width.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The base model's own equality, which includes its id, must hold before the four fields are
    // compared.
    if (!(o instanceof SnapchatWidgetViewModel_) || !super.equals(o)) {
      return false;
    }
    SnapchatWidgetViewModel_ that = (SnapchatWidgetViewModel_) o;
    if (snapchatInfo_Snapchat != null ? !snapchatInfo_Snapchat.equals(that.snapchatInfo_Snapchat) : that.snapchatInfo_Snapchat != null) {
      return false;
    }
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      return false;
    }
    if (rank_Long != that.rank_Long) {
      return false;
    }
    // Matches the diffing bind: two models whose listeners are both non-null count as equal here.
    if ((snapchatClickListener_OnSnapchatUnlockStickerButtonClicked == null) != (that.snapchatClickListener_OnSnapchatUnlockStickerButtonClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final String toString() {
    return "SnapchatWidgetViewModel_{"
        + "snapchatInfo_Snapchat=" + snapchatInfo_Snapchat
        + ", widgetData_WidgetData=" + widgetData_WidgetData
        + ", rank_Long=" + rank_Long
        + ", snapchatClickListener_OnSnapchatUnlockStickerButtonClicked=" + snapchatClickListener_OnSnapchatUnlockStickerButtonClicked
        + "}"
        + super.toString();
  }

  @Override
  public final int hashCode() {
    // 923521 is 31 to the fourth power, one factor of 31 for each of the four fields folded in
    // below; a base hash of 1 starts the result at 923521.
    int result = super.hashCode() * 923521;
    result = 31 * result + (snapchatInfo_Snapchat != null ? snapchatInfo_Snapchat.hashCode() : 0);
    result = 31 * result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0);
    // Folds the high 32 bits of the long into the low 32 bits by XOR, so a rank of 1 contributes
    // 1.
    result = 31 * result + (int) (rank_Long ^ (rank_Long >>> 32));
    // The listener adds only 1 or 0, in line with equals comparing it by presence.
    result = 31 * result + (snapchatClickListener_OnSnapchatUnlockStickerButtonClicked != null ? 1 : 0);
    return result;
  }
}
