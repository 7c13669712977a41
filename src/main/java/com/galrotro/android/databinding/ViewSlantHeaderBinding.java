package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.view.SlantView;
import com.galrotro.android.ui.view.brand.BrandActionsBar;
import com.galrotro.android.ui.widgets.ReflowTextView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binds the slanted header. The text appears in two pairs, textName with textNameCopy and
 * textSummary with textSummaryCopy, each pairing a ReflowTextView with a GalroTroTextView.
 * rootView is a plain View, while layoutHeader is the reference typed as ConstraintLayout.
 */
public final class ViewSlantHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundedCornerImageView imageHeader;

  @NonNull
  public final BrandActionsBar layoutActions;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final ReflowTextView textName;

  @NonNull
  public final GalroTroTextView textNameCopy;

  @NonNull
  public final GalroTroTextView textSubtitle;

  @NonNull
  public final ReflowTextView textSummary;

  @NonNull
  public final GalroTroTextView textSummaryCopy;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final SlantView viewSlant;

  /**
   * Takes nineteen views, rootView first and then the rest in name order. Several share a type
   * (three GalroTroTextView, two ReflowTextView, three Guideline, two Space), so a misplaced
   * argument compiles silently. Space here is the androidx.legacy one, not android.widget.Space.
   */
  public ViewSlantHeaderBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Guideline guideline1, @NonNull Guideline guidelineEndDimension,
      @NonNull Guideline guidelineEndPercent,
      @NonNull RoundedCornerImageView imageHeader, @NonNull BrandActionsBar layoutActions,
      @NonNull FrameLayout layoutContent, @NonNull ConstraintLayout layoutHeader,
      @NonNull Space spaceBackgroundStart, @NonNull Space spaceBottom,
      @NonNull ReflowTextView textName, @NonNull GalroTroTextView textNameCopy,
      @NonNull GalroTroTextView textSubtitle, @NonNull ReflowTextView textSummary,
      @NonNull GalroTroTextView textSummaryCopy, @NonNull Toolbar toolbar,
      @NonNull View viewBackground, @NonNull SlantView viewSlant) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
