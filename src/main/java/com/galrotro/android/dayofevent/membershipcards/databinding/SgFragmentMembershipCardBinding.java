package com.galrotro.android.dayofevent.membershipcards.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.galrotro.android.compose.view.core.SgComposeView;

/** A view binding class for the fragment layout file {@code sg_fragment_membership_card}. */
public final class SgFragmentMembershipCardBinding {
  /** A compose view to show composed UI. */
  public final SgComposeView composeView;

  /** A scrim behind the status bar. */
  public final View statusBarScrim;

  /**
   * The FrameLayout root is accepted but not kept, so only the compose view and the scrim are
   * stored.
   */
  public SgFragmentMembershipCardBinding(FrameLayout rootView, SgComposeView composeView,
      View statusBarScrim) {
    this.composeView = composeView;
    this.statusBarScrim = statusBarScrim;
  }

}
