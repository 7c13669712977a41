package com.galrotro.android.databinding;

import android.widget.ImageView;

import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.views.ActionHeader;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ActionHeaderBinding {
  public final ImageView imageAction;

  public final GalroTroContentLoadingProgressBar progressAction;

  public final GalroTroTextView textAction;

  /**
   * rootView is accepted but not kept; the image, progress indicator and action text are reached
   * through this binding.
   */
  public ActionHeaderBinding(ActionHeader rootView,
      ImageView imageAction,
      GalroTroContentLoadingProgressBar progressAction,
      GalroTroTextView textAction) {
    this.imageAction = imageAction;
    this.progressAction = progressAction;
    this.textAction = textAction;
  }

}
