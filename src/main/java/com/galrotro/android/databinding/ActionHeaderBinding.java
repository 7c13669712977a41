package com.galrotro.android.databinding;

import android.widget.ImageView;

import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.views.ActionHeader;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ActionHeaderBinding {
  public final GalroTroContentLoadingProgressBar progressAction;

  public final GalroTroTextView textAction;

  /**
   * rootView and imageView are accepted but not kept, so only the progress indicator and the
   * action text can be reached through this binding.
   */
  public ActionHeaderBinding(ActionHeader rootView,
      ImageView imageView,
      GalroTroContentLoadingProgressBar progressAction,
      GalroTroTextView textAction) {
    this.progressAction = progressAction;
    this.textAction = textAction;
  }

}
