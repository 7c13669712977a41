/*
 * An Epoxy model that builds a GenericContentRowButtonView in code and shows the text of the
 * action it holds. The view holds three pieces of bound state: data, listener and content context.
 * The bind methods reset all three to null unless the previous model was of this class. unbind
 * releases only the listener. handlePostBind then reads the action text from the view's data into
 * the binding's text view.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.content.GenericContent;

public class GenericContentRowButtonViewModel_ extends EpoxyModel<GenericContentRowButtonView>
    implements GeneratedModel<GenericContentRowButtonView>,
    GenericContentRowButtonViewModelBuilder {

  /**
   * The id overloads delegate to the base model and return this, so calls can be chained.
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
  public final EpoxyModel id(CharSequence key,
      CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final GenericContentRowButtonView object, final int position) {
    // no op
  }

  @Override
  public final void handlePostBind(final GenericContentRowButtonView object, final int position) {
    GenericContentRowButtonView view = (GenericContentRowButtonView) object;
    TextView textView = view.getBinding().text;
    GenericContent.Item.ItemAction data = view.getData();
    GenericContent.Item.ItemAction.Action action;
    String actionText;
    // Both the item data and its action must be non-null: data with no action, or no data, sets
    // null and clears the button text.
    if (data != null && (action = data.getAction()) != null) {
      actionText = action.getText();
    } else {
      actionText = null;
    }
    // The text is written again on every post-bind so a recycled view never shows an earlier
    // item's label.
    textView.setText(actionText);
  }

  @Override
  public final void onVisibilityStateChanged(final int visibilityState, final GenericContentRowButtonView object) {
  }

  @Override
  public final void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final GenericContentRowButtonView object) {
  }

  @Override
  public final void bind(final GenericContentRowButtonView object, final EpoxyModel<?> previousModel) {
    GenericContentRowButtonView view = (GenericContentRowButtonView) object;
    // A null or differently typed previous model resets the data, listener and content context
    // together; a same-class previous model leaves all three in place.
    if (!(previousModel instanceof GenericContentRowButtonViewModel_)) {
      view.setData(null);
      view.setListener(null);
      view.setContentContext(null);
    }
  }

  @Override
  public final void bind(final GenericContentRowButtonView object) {
    // Without a previous model to compare against, all three pieces of state are cleared.
    GenericContentRowButtonView view = (GenericContentRowButtonView) object;
    view.setData(null);
    view.setListener(null);
    view.setContentContext(null);
  }

  @Override
  public final void unbind(final GenericContentRowButtonView object) {
    ((GenericContentRowButtonView) object).setListener(null);
  }

  @Override
  public final int getDefaultLayout() {
    // The view comes from buildView, so no layout resource exists to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getViewType() {
    // A fixed view type of 0 is returned, because no layout resource id exists for this model.
    return 0;
  }

  @Override
  public final View buildView(final ViewGroup parent) {
    com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentRowButtonView view = new GenericContentRowButtonView(parent.getContext());
    // Margin-capable params at full parent width with content height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GenericContentRowButtonViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The base hash times a constant; overflow wraps, as int arithmetic does.
    return super.hashCode() * 1742810335;
  }

  @Override
  public final String toString() {
    // Each field name is printed with the literal null, whatever the view holds, and the base
    // model's description follows.
    return "GenericContentRowButtonViewModel_{"
        + "data_ItemAction=null"
        + ", contentContext_GenericContentContext=null"
        + ", listener_Listener=null"
        + "}"
        + super.toString();
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans all columns, so with totalSpanCount 2 the button takes both.
    return totalSpanCount;
  }
}
