/*
 * Holds direct references to the views of a ticket header headline layout. Callers read the root,
 * the offline group, the download icon, the download text and the headline text through final
 * fields instead of looking them up.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SgeTicketsEventTicketsHeaderHeadlineViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout availableOfflineGroup;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView headlineText;

  public SgeTicketsEventTicketsHeaderHeadlineViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout availableOfflineGroup, @NonNull ImageView downloadIcon,
      @NonNull TextView downloadText, @NonNull TextView headlineText) {
    this.rootView = rootView;
    this.availableOfflineGroup = availableOfflineGroup;
    this.downloadIcon = downloadIcon;
    this.downloadText = downloadText;
    this.headlineText = headlineText;
  }

  /**
   * Returns the view passed in as rootView, which ViewBinding callers treat as the layout's top
   * view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
