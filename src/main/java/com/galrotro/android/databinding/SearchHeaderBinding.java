package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.autocomplete.SearchHeaderView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Wraps the single title view of a SearchHeaderView. The field is final and is set once.
 */
public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView textTitle;

  public SearchHeaderBinding(@NonNull SearchHeaderView rootView,
      @NonNull GalroTroTextView textTitle) {
    this.textTitle = textTitle;
  }
}
