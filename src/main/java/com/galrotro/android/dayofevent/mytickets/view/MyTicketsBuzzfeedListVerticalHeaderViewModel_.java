/*
 * Provides the Epoxy model for a vertical list header, whose view it creates in code. bind passes
 * a MyTicketsBuzzfeedContentList to the view and clears its listener. handlePostBind then runs the
 * optional bound listener and sets the header text from the data's display info. Because that text
 * is read back from the view, handlePostBind depends on bind having run first. equals, hashCode
 * and the diffing bind all compare the data with equals, and the listener counts only by whether
 * one is set.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedList;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;

/**
 * Generated file. Do not modify! */
public class MyTicketsBuzzfeedListVerticalHeaderViewModel_ extends EpoxyModel implements GeneratedModel<MyTicketsBuzzfeedListVerticalHeaderView>, MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder {

  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  @NotNull
  public MyTicketsBuzzfeedContentList data_MyTicketsBuzzfeedContentList;

  /**
   * This optional callback is fired from handlePostBind after each bind. Only its presence matters
   * for equality, so two models holding different listeners compare equal.
   */
  public OnModelBoundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyTicketsBuzzfeedListVerticalHeaderViewModel_)) return false;
    if (!super.equals(o)) return false;
    MyTicketsBuzzfeedListVerticalHeaderViewModel_ that = (MyTicketsBuzzfeedListVerticalHeaderViewModel_) o;
    // Compares only whether each side has a listener. A model with listener A therefore equals one
    // with listener B when the data also match.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if (data_MyTicketsBuzzfeedContentList != null ? !data_MyTicketsBuzzfeedContentList.equals(that.data_MyTicketsBuzzfeedContentList) : that.data_MyTicketsBuzzfeedContentList != null) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Adds 1 when a listener is set and 0 otherwise, mirroring the presence check in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // These zero terms only shift the hash by 31 each. The data hash is then added last, which
    // keeps the result consistent with equals.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (data_MyTicketsBuzzfeedContentList != null ? data_MyTicketsBuzzfeedContentList.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "MyTicketsBuzzfeedListVerticalHeaderViewModel_{" +
        "listener_Listener=" + null +
        ", data_MyTicketsBuzzfeedContentList=" + data_MyTicketsBuzzfeedContentList +
        "}" + super.toString();
  }

  @Override
  public final View buildView(ViewGroup parent) {
    View view = new MyTicketsBuzzfeedListVerticalHeaderView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, MyTicketsBuzzfeedListVerticalHeaderView object, int position) {
  }

  /**
   * Runs after bind, so the view already holds this model's data when the header is read back
   * through getData().
   */
  @Override
  public final void handlePostBind(MyTicketsBuzzfeedListVerticalHeaderView object, int position) {
    MyTicketsBuzzfeedListVerticalHeaderView view = (MyTicketsBuzzfeedListVerticalHeaderView) object;
    // Runs the listener before the header text is set, so inside the callback the header still
    // shows its earlier text.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view);
    }
    // Header text comes from the bound list's display info, if present
    TextView textHeader = view.binding.textHeader;
    // Only a null display info is guarded against; in that case the header text is set to null.
    MyTicketsBuzzfeedList.DisplayInfo displayInfo = view.getData().getData().getDisplayInfo();
    textHeader.setText(displayInfo != null ? displayInfo.getHeader() : null);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Unlike the other id overloads, this one returns nothing and so cannot be chained. It forwards
   * a String key and varargs to the superclass id(key, otherKeys).
   */
  public final void id(@Nullable String key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
  }

  @Override
  public final EpoxyModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final void unbind(Object object) {

  }

  /**
   * Always claims the full span count, so the header spans the entire width of a grid row.
   */
  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public final void bind(Object object) {
    MyTicketsBuzzfeedListVerticalHeaderView view = (MyTicketsBuzzfeedListVerticalHeaderView) object;
    // A full bind always pushes the data and resets the listener, whatever the view held before.
    view.setData(data_MyTicketsBuzzfeedContentList);
    view.setListener(null);
  }

  @Override
  public final void bind(Object object, EpoxyModel previousModel) {
    MyTicketsBuzzfeedListVerticalHeaderView view = (MyTicketsBuzzfeedListVerticalHeaderView) object;
    // A previous model of another type gives nothing to diff against, so the method does a full
    // bind and returns.
    if (!(previousModel instanceof MyTicketsBuzzfeedListVerticalHeaderViewModel_)) {
      view.setData(data_MyTicketsBuzzfeedContentList);
      view.setListener(null);
      return;
    }
    MyTicketsBuzzfeedListVerticalHeaderViewModel_ that = (MyTicketsBuzzfeedListVerticalHeaderViewModel_) previousModel;
    // For a previous model of this type, setData runs only when the data differ under a null-safe
    // equals; equal lists skip it. The listener is not touched because any bind from this model
    // already set it to null.
    if (data_MyTicketsBuzzfeedContentList != null ? !data_MyTicketsBuzzfeedContentList.equals(that.data_MyTicketsBuzzfeedContentList) : that.data_MyTicketsBuzzfeedContentList != null) {
      view.setData(data_MyTicketsBuzzfeedContentList);
    }
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, Object object) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object object) {
  }
}
