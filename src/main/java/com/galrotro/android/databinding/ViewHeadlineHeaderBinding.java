/*
 * Binds a headline header: it wraps an existing HeadlineHeaderView and exposes its action button
 * and header text as public final fields. There is only bind here, so the caller must already hold
 * the inflated root. bind finds text_action and then text_header, and throws, naming the first one
 * missing.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.epoxy.HeadlineHeaderView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHeadlineHeaderBinding implements ViewBinding {
  @NonNull
  private final HeadlineHeaderView rootView;

  @NonNull
  public final GalroTroButton textAction;

  @NonNull
  public final GalroTroTextView textHeader;

  /**
   * Stores the given views as they are, with no lookup; bind is the path that checks the children
   * exist.
   */
  public ViewHeadlineHeaderBinding(@NonNull HeadlineHeaderView rootView,
      @NonNull GalroTroButton textAction, @NonNull GalroTroTextView textHeader) {
    this.rootView = rootView;
    this.textAction = textAction;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public HeadlineHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadlineHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so when text_action is missing the block is left with id equal
    // to R.id.text_action, and text_header is never searched.
    missingId: {
      id = R.id.text_action;
      GalroTroButton textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.text_header;
      GalroTroTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // rootView must be a HeadlineHeaderView here, or the cast throws even though both children
      // were found.
      return new ViewHeadlineHeaderBinding((HeadlineHeaderView) rootView, textAction, textHeader);
    }
    // Reports the missing child by resource name rather than by bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
