package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one seat row: two header/body item pairs, each with its own Group, plus a
 * sort divider. Every reference is final and non-null, fixed once at construction.
 */
public final class SgeTicketsEventTicketsSquareTicketRowSeatViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView firstItemBody;

  /**
   * A ConstraintLayout Group's visibility applies to every view it references, so show or hide the
   * first item through this Group, not view by view.
   */
  @NonNull
  public final Group firstItemGroup;

  @NonNull
  public final TextView firstItemHeader;

  @NonNull
  public final TextView secondItemBody;

  @NonNull
  public final Group secondItemGroup;

  @NonNull
  public final TextView secondItemHeader;

  @NonNull
  public final View sortDivider;

  public SgeTicketsEventTicketsSquareTicketRowSeatViewBinding(@NonNull View rootView,
      @NonNull TextView firstItemBody, @NonNull Group firstItemGroup,
      @NonNull TextView firstItemHeader, @NonNull TextView secondItemBody,
      @NonNull Group secondItemGroup, @NonNull TextView secondItemHeader,
      @NonNull View sortDivider) {
    this.rootView = rootView;
    this.firstItemBody = firstItemBody;
    this.firstItemGroup = firstItemGroup;
    this.firstItemHeader = firstItemHeader;
    this.secondItemBody = secondItemBody;
    this.secondItemGroup = secondItemGroup;
    this.secondItemHeader = secondItemHeader;
    this.sortDivider = sortDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
