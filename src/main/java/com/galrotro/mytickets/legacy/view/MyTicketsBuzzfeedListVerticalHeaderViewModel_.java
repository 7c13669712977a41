/*
 * Epoxy model that binds a buzzfeed content list to a MyTicketsBuzzfeedListVerticalHeaderView
 * built in code and fills in its header text. Both bind paths push the list, and full binds set a
 * null listener on the view. After binding, handlePostBind first notifies an optional
 * OnModelBoundListener and then writes the list's display-info header into the binding's
 * textHeader, clearing the text when the display info is missing. equals and hashCode use the data
 * and whether a bound listener is set. unbind clears the view's listener again.
 */
package com.galrotro.mytickets.legacy.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentList;
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedList;

import java.util.BitSet;

public class MyTicketsBuzzfeedListVerticalHeaderViewModel_ extends EpoxyModel<MyTicketsBuzzfeedListVerticalHeaderView> implements GeneratedModel<MyTicketsBuzzfeedListVerticalHeaderView>, MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder {
  /**
   * bind and equals treat null as equal only to null; handlePostBind reads the list back through
   * the view, not from this field.
   */
  public MyTicketsBuzzfeedContentList data_MyTicketsBuzzfeedContentList;
  /**
   * Only whether it is null affects equals and hashCode; when it is set, handlePostBind calls it
   * with this model, the view and the position.
   */
  public OnModelBoundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> onModelBoundListener_epoxyGeneratedModel;
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  @Override
  public final void bind(final MyTicketsBuzzfeedListVerticalHeaderView view, final EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof MyTicketsBuzzfeedListVerticalHeaderViewModel_)) {
      view.setData(this.data_MyTicketsBuzzfeedContentList);
      // This model carries no listener property of its own, so full binds pass null.
      view.setListener(null);
      return;
    }

    MyTicketsBuzzfeedListVerticalHeaderViewModel_ that = (MyTicketsBuzzfeedListVerticalHeaderViewModel_) previousModel;
    // For a same-class previous model only changed data calls setData; the listener is left alone
    // because every bind path of this class sets it to null.
    if ((this.data_MyTicketsBuzzfeedContentList != null ? !this.data_MyTicketsBuzzfeedContentList.equals(that.data_MyTicketsBuzzfeedContentList) : that.data_MyTicketsBuzzfeedContentList != null)) {
      view.setData(this.data_MyTicketsBuzzfeedContentList);
    }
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
  public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * String-key varargs variant that returns nothing, so it ends a chain.
   */
  public final void id(String key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
  }

  @Override
  public final void bind(MyTicketsBuzzfeedListVerticalHeaderView view) {
    view.setData(this.data_MyTicketsBuzzfeedContentList);
    view.setListener(null);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    View view = new MyTicketsBuzzfeedListVerticalHeaderView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      if (o instanceof MyTicketsBuzzfeedListVerticalHeaderViewModel_ && super.equals(o)) {
        MyTicketsBuzzfeedListVerticalHeaderViewModel_ that = (MyTicketsBuzzfeedListVerticalHeaderViewModel_) o;
        // Listener presence is checked before the data, and both must match along with the base
        // fields.
        if ((onModelBoundListener_epoxyGeneratedModel == null) == (that.onModelBoundListener_epoxyGeneratedModel == null)) {
          if (this.data_MyTicketsBuzzfeedContentList != null ? this.data_MyTicketsBuzzfeedContentList.equals(that.data_MyTicketsBuzzfeedContentList) : that.data_MyTicketsBuzzfeedContentList == null) {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int getDefaultLayout() {
    // The view is created in buildView, so there is no layout resource and this throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int spanCount, int position, int itemCount) {
    // Using the whole span count gives the header a full row in a grid.
    return spanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void handlePostBind(final MyTicketsBuzzfeedListVerticalHeaderView view, final int position) {
    // Copied to a local so the null check and the call see the same reference.
    OnModelBoundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, view, position);
    }
    final TextView textHeader = view.getBinding().textHeader;
    // The view's data and its inner list are dereferenced without checks; only a missing display
    // info is handled, by clearing the header text.
    final MyTicketsBuzzfeedList.DisplayInfo displayInfo = view.getData().getData().getDisplayInfo();
    textHeader.setText(displayInfo == null ? null : displayInfo.getHeader());
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, MyTicketsBuzzfeedListVerticalHeaderView view, int position) {
  }

  @Override
  public final int hashCode() {
    // 923521 is 31 to the fourth power; for example a base hash of 1 with a bound listener and
    // null data gives (31 + 1) * 923521 * 31 = 916132832.
    int result = (super.hashCode() * 31 + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 923521;
    return (result + (data_MyTicketsBuzzfeedContentList != null ? data_MyTicketsBuzzfeedContentList.hashCode() : 0)) * 31;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      MyTicketsBuzzfeedListVerticalHeaderView view) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState,
      MyTicketsBuzzfeedListVerticalHeaderView view) {
  }

  @Override
  public final String toString() {
    // Prints null for the listener because the model has no listener field.
    return "MyTicketsBuzzfeedListVerticalHeaderViewModel_{"
        + "data_MyTicketsBuzzfeedContentList=" + data_MyTicketsBuzzfeedContentList
        + ", listener_Listener=" + null
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(MyTicketsBuzzfeedListVerticalHeaderView view) {
    // Matches the null listener set in bind, so the view keeps no listener after unbinding.
    view.setListener(null);
  }
}
