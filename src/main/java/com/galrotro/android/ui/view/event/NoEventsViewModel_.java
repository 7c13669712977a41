/*
 * An Epoxy model that shows a NoEventsView built in code and gives it one int text resource. Bind
 * passes the resource to the view; handlePostBind then copies the view's stored resource into its
 * text field. The model spans the full row, and a fixed footer id is available.
 */
package com.galrotro.android.ui.view.event;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.VisibilityState;

public class NoEventsViewModel_ extends EpoxyModel<NoEventsView>
    implements GeneratedModel<NoEventsView>, NoEventsViewModelBuilder {
  /**
   * The resource is set on the view during bind and is part of equals and hashCode, so a changed
   * value makes Epoxy treat the model as changed.
   */
  public int emptyTextRes_Int;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NoEventsView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final NoEventsView object, int position) {
    // This runs after bind, so the value set through setEmptyTextRes is already stored when it is
    // written into the text view.
    object.binding.textNoSimilar.setText(object.getEmptyTextRes());
  }

  @Override
  public void bind(@NonNull NoEventsView object) {
    object.setEmptyTextRes(emptyTextRes_Int);
  }

  /**
   * A previous model of another class says nothing about the view's state, so the value is always
   * set; otherwise the setter runs only when the resource differs.
   */
  @Override
  public void bind(@NonNull final NoEventsView object, @NonNull EpoxyModel previousModel) {
    if (!(previousModel instanceof NoEventsViewModel_)) {
      object.setEmptyTextRes(emptyTextRes_Int);
      return;
    }
    NoEventsViewModel_ that = (NoEventsViewModel_) previousModel;
    if (emptyTextRes_Int != that.emptyTextRes_Int) {
      object.setEmptyTextRes(emptyTextRes_Int);
    }
  }

  @Override
  public NoEventsView buildView(@NonNull ViewGroup parent) {
    NoEventsView view =
        new NoEventsView(parent.getContext());
    // Full parent width and content height, as margin params so a parent can apply margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void unbind(@NonNull NoEventsView object) {
  }

  @Override
  public void onVisibilityStateChanged(@VisibilityState.Visibility int visibilityState,
      @NonNull NoEventsView object) {
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, @NonNull NoEventsView object) {
  }

  /**
   * Takes the whole row in a grid; with 3 columns this returns 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * The view comes from buildView, so there is no layout resource to return.
   */
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Each id overload narrows the return type to this model so calls can be chained.
   */
  @Override
  public NoEventsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NoEventsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoEventsViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * A constant key gives the footer the same identity on every model build, so diffing matches it
   * with its earlier instance.
   */
  public void idNoEventsFooter() {
    super.id("no-events-footer");
  }

  @Override
  public String toString() {
    return "NoEventsViewModel_{" +
        "emptyTextRes_Int=" + emptyTextRes_Int +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NoEventsViewModel_)) {
      return false;
    }
    // The superclass comparison covers the base model's state, such as its id, before this model's
    // own field is checked.
    if (!super.equals(o)) {
      return false;
    }
    NoEventsViewModel_ that = (NoEventsViewModel_) o;
    if (emptyTextRes_Int != that.emptyTextRes_Int) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Combines the superclass hash with the resource id; with a superclass hash of 1 and a
    // resource of 5 the result is 28629151 + 5 = 28629156, and larger values wrap around as int.
    result = 28629151 * result + emptyTextRes_Int;
    return result;
  }
}
