package com.galrotro.android.authorized_redirector.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/** A view binding class for the fragment layout file {@code sg_fragment_authenticated_redirector}. */
public final class SgFragmentAuthenticatedRedirectorBinding {
  /** The view to wrap everything in. */
  public final ConstraintLayout rootView;

  /** The description of the error. */
  public final GalroTroTextView errorBodyTextView;

  /** The image of the error. */
  public final ImageView errorImageView;

  /** The title of the error. */
  public final GalroTroTextView errorTitleTextView;

  /** A progress bar to show when loading. */
  public final GalroTroProgressBar progressBar;

  /** A retry button to tap when an error occurs. */
  public final GalroTroButton retryButton;

  /**
   * Keeps the given views exactly as passed, with no null checks. Every field is final, so the
   * binding holds these same instances for its whole lifetime.
   */
  public SgFragmentAuthenticatedRedirectorBinding(
      ConstraintLayout rootView,
      GalroTroTextView errorBodyTextView,
      ImageView errorImageView,
      GalroTroTextView errorTitleTextView,
      GalroTroProgressBar progressBar,
      GalroTroButton retryButton) {
    // Each field is assigned once, and the field order here has no effect.
    this.rootView = rootView;
    this.errorBodyTextView = errorBodyTextView;
    this.errorImageView = errorImageView;
    this.errorTitleTextView = errorTitleTextView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

}
