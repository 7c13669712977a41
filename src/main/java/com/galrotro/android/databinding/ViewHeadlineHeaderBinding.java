package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.epoxy.HeadlineHeaderView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHeadlineHeaderBinding implements ViewBinding {
  @NonNull
  public final GalroTroButton textAction;

  @NonNull
  public final GalroTroTextView textHeader;

  /**
   * The action button comes first, then the header text. Because their types differ, a swapped
   * call fails to compile.
   */
  public ViewHeadlineHeaderBinding(@NonNull HeadlineHeaderView rootView,
      @NonNull GalroTroButton textAction, @NonNull GalroTroTextView textHeader) {
    this.textAction = textAction;
    this.textHeader = textHeader;
  }
}
