package com.galrotro.android.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.view.SlantView;
import com.galrotro.android.ui.view.brand.BrandActionsBar;
import com.galrotro.android.ui.view.brand.SlantHeaderView;
import com.galrotro.android.ui.widgets.ReflowTextView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds direct references to the child views of a SlantHeaderView, so callers reach them without
 * lookups. All fields are final and set once here.
 */
public final class SgViewSlantHeaderBinding {
  public final RoundedCornerImageView imageHeader;

  public final BrandActionsBar layoutActions;

  public final FrameLayout layoutContent;

  public final ConstraintLayout layoutHeader;

  public final Space spaceBottom;

  public final ReflowTextView textName;

  public final GalroTroTextView textNameCopy;

  public final GalroTroTextView textSubtitle;

  public final ReflowTextView textSummary;

  public final GalroTroTextView textSummaryCopy;

  public final View viewBackground;

  public final SlantView viewSlant;

  /**
   * Arguments are positional and several share a type (ReflowTextView, GalroTroTextView), so
   * swapping two of them compiles but binds the wrong view. No null checks are made.
   */
  public SgViewSlantHeaderBinding(SlantHeaderView rootView,
      RoundedCornerImageView imageHeader, BrandActionsBar layoutActions,
      FrameLayout layoutContent, ConstraintLayout layoutHeader, Space spaceBottom,
      ReflowTextView textName, GalroTroTextView textNameCopy,
      GalroTroTextView textSubtitle, ReflowTextView textSummary,
      GalroTroTextView textSummaryCopy, View viewBackground, SlantView viewSlant) {
    this.imageHeader = imageHeader;
    this.layoutActions = layoutActions;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.spaceBottom = spaceBottom;
    this.textName = textName;
    this.textNameCopy = textNameCopy;
    this.textSubtitle = textSubtitle;
    this.textSummary = textSummary;
    this.textSummaryCopy = textSummaryCopy;
    this.viewBackground = viewBackground;
    this.viewSlant = viewSlant;
  }
}
