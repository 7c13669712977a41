/*
 * Epoxy model that builds a SearchHeaderView in code and carries one title string. title() stores
 * the string, bind passes it to the view through setTitle, and handlePostBind then copies the
 * view's title into its bound text view, so the text is refreshed after every bind. equals and
 * hashCode use the title together with the base model's state, which is how Epoxy tells whether a
 * header has changed.
 */
package com.galrotro.android.ui.views.autocomplete;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SearchHeaderViewModel_ extends EpoxyModel<SearchHeaderView> implements GeneratedModel<SearchHeaderView>, SearchHeaderViewModelBuilder {
  /**
   * Title to show on the view; null is allowed and is compared null-safely everywhere.
   */
  public String title_String;

  @Override
  public final void bind(SearchHeaderView object) {
    object.setTitle(title_String);
  }

  @Override
  public final void bind(SearchHeaderView object, EpoxyModel<?> previousModel) {
    // When there is no earlier model of this type to compare against, the title is always set.
    if (!(previousModel instanceof SearchHeaderViewModel_)) {
      object.setTitle(title_String);
      return;
    }
    SearchHeaderViewModel_ that = (SearchHeaderViewModel_) previousModel;
    // Sets the title only when it differs. For example, "A" followed by "A" skips the call, while
    // "A" followed by null sets null.
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      object.setTitle(title_String);
    }
  }

  @Override
  public final void unbind(SearchHeaderView object) {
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

  /**
   * Sets a string id the same way id(CharSequence) does, but returns nothing, so it cannot be
   * chained.
   */
  public final void id$23(String key) {
    super.id(key);
  }

  public SearchHeaderViewModel_ title(String title) {
    // onMutation lets Epoxy, when its validation is on, catch a change made after the model was
    // added.
    onMutation();
    this.title_String = title;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchHeaderViewModel_ that = (SearchHeaderViewModel_) o;
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (title_String != null ? title_String.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SearchHeaderViewModel_{"
        + "title_String=" + title_String
        + "}"
        + super.toString();
  }

  /**
   * No layout resource is used, because buildView creates the view, so this always throws.
   */
  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    SearchHeaderView view = new SearchHeaderView(parent.getContext());
    // The header fills the parent's width, and its height wraps the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final SearchHeaderView object, final int position) {
  }

  @Override
  public final void handlePostBind(final SearchHeaderView object, final int position) {
    // Runs after bind, so the title that was just set is copied into the binding's text view.
    object.getBinding().textTitle.setText(object.getTitle());
  }

  @Override
  public final int getSpanSize(int spanCount, int position, int itemCount) {
    // Takes every span, so in a grid the header fills a whole row.
    return spanCount;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, SearchHeaderView object) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, SearchHeaderView object) {
  }
}
