/*
 * Binds the slanted header layout inside a caller's container and exposes its image, text, action
 * bar, content frame and slant views. inflate attaches the layout to parent and binds parent, so
 * rootView is the container. bind looks up eighteen child ids in alphabetical order, including
 * constraint helpers such as the barrier and guidelines, and throws on the first one missing.
 * Every one of them must therefore be present in the layout before a binding can exist.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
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
  /**
   * After inflate, this is the parent passed in, not a view from this layout.
   */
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

  /**
   * Looked up as a plain View, so any view class under view_background satisfies bind.
   */
  @NonNull
  public final View viewBackground;

  /**
   * Must be a SlantView; the generic lookup casts on assignment, so another class under view_slant
   * throws ClassCastException.
   */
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

  @NonNull
  public static ViewSlantHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard, since the @NonNull annotation does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. bind then searches all of parent's children,
    // including any that were there before this call.
    inflater.inflate(R.layout.view_slant_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSlantHeaderBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, on break, it names the failing view. Example: if
    // both text_name and toolbar are missing, text_name comes earlier in the sequence, so the
    // message names text_name and toolbar is never looked up.
    int id;
    missingId: {
      // Constraint helpers such as this Barrier and the three Guidelines are required just like
      // visible views. Removing one from the layout makes every bind fail.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_end_dimension;
      Guideline guidelineEndDimension = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndDimension == null) {
        break missingId;
      }

      id = R.id.guideline_end_percent;
      Guideline guidelineEndPercent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndPercent == null) {
        break missingId;
      }

      id = R.id.image_header;
      RoundedCornerImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      BrandActionsBar layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.space_background_start;
      // Typed as the androidx.legacy Space by the import, so an android.widget.Space under
      // space_background_start would fail the cast at this assignment.
      Space spaceBackgroundStart = ViewBindings.findChildViewById(rootView, id);
      if (spaceBackgroundStart == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.text_name;
      ReflowTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_name_copy;
      GalroTroTextView textNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (textNameCopy == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      GalroTroTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_summary;
      ReflowTextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.text_summary_copy;
      GalroTroTextView textSummaryCopy = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryCopy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the androidx.appcompat Toolbar, so the view under toolbar must be that class or a
      // subclass.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_slant;
      SlantView viewSlant = ViewBindings.findChildViewById(rootView, id);
      if (viewSlant == null) {
        break missingId;
      }

      return new ViewSlantHeaderBinding(rootView, barrier, guideline1, guidelineEndDimension, guidelineEndPercent, imageHeader, layoutActions, layoutContent, layoutHeader, spaceBackgroundStart, spaceBottom, textName, textNameCopy, textSubtitle, textSummary, textSummaryCopy, toolbar, viewBackground, viewSlant);
    }
    // getResourceName yields the full package:type/entry form, so the message ends in id/ followed
    // by the failing id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
