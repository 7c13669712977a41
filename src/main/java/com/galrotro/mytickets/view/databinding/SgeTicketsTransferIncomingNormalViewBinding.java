/*
 * Binds an incoming-transfer view to fifteen children: an Epoxy RecyclerView of acknowledgements
 * with a spacer and a keyline, accept and decline buttons each paired with its own progress bar,
 * an event image, a user avatar, and text views for the event date-time, info and titles plus
 * primary and secondary text. The constructor stores each argument once in a final field. Unlike
 * the other bindings here, rootView is public, so the root can be read directly as well as through
 * getRoot.
 */
package com.galrotro.mytickets.view.databinding;

import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.android.ui.widgets.KeylineView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedTransferIncomingNormalView;

public final class SgeTicketsTransferIncomingNormalViewBinding implements ViewBinding {
  /**
   * Public and final, so it can be read but not replaced; getRoot returns this same reference.
   */
  @NonNull
  public final MyTicketsBuzzfeedTransferIncomingNormalView rootView;

  /**
   * An EpoxyRecyclerView, so its rows come from Epoxy models rather than from child views held in
   * this binding.
   */
  @NonNull
  public final EpoxyRecyclerView acknowledgements;

  @NonNull
  public final Space acknowledgementsBottomSpace;

  @NonNull
  public final KeylineView acknowledgementsKeyline;

  @NonNull
  public final GalroTroButton buttonAccept;

  @NonNull
  public final GalroTroButton buttonDecline;

  @NonNull
  public final RoundedCornerImageView imageEvent;

  @NonNull
  public final UserAvatarView imageUser;

  /**
   * progressAccept and progressDecline are two separate bars, one for each of buttonAccept and
   * buttonDecline.
   */
  @NonNull
  public final GalroTroContentLoadingProgressBar progressAccept;

  @NonNull
  public final GalroTroContentLoadingProgressBar progressDecline;

  @NonNull
  public final GalroTroTextView textEventDatetime;

  @NonNull
  public final GalroTroTextView textEventInfo;

  @NonNull
  public final GalroTroTextView textEventTitlePrimary;

  @NonNull
  public final GalroTroTextView textEventTitleSecondary;

  @NonNull
  public final GalroTroTextView textPrimary;

  @NonNull
  public final GalroTroTextView textSecondary;

  /**
   * Takes sixteen parameters with the root first. Several share the type GalroTroTextView,
   * GalroTroButton or GalroTroContentLoadingProgressBar, so swapped arguments of the same type
   * still compile and silently bind the wrong view to a field.
   */
  public SgeTicketsTransferIncomingNormalViewBinding(
      @NonNull MyTicketsBuzzfeedTransferIncomingNormalView rootView,
      @NonNull EpoxyRecyclerView acknowledgements, @NonNull Space acknowledgementsBottomSpace,
      @NonNull KeylineView acknowledgementsKeyline, @NonNull GalroTroButton buttonAccept,
      @NonNull GalroTroButton buttonDecline, @NonNull RoundedCornerImageView imageEvent,
      @NonNull UserAvatarView imageUser, @NonNull GalroTroContentLoadingProgressBar progressAccept,
      @NonNull GalroTroContentLoadingProgressBar progressDecline,
      @NonNull GalroTroTextView textEventDatetime, @NonNull GalroTroTextView textEventInfo,
      @NonNull GalroTroTextView textEventTitlePrimary,
      @NonNull GalroTroTextView textEventTitleSecondary, @NonNull GalroTroTextView textPrimary,
      @NonNull GalroTroTextView textSecondary) {
    this.rootView = rootView;
    this.acknowledgements = acknowledgements;
    this.acknowledgementsBottomSpace = acknowledgementsBottomSpace;
    this.acknowledgementsKeyline = acknowledgementsKeyline;
    this.buttonAccept = buttonAccept;
    this.buttonDecline = buttonDecline;
    this.imageEvent = imageEvent;
    this.imageUser = imageUser;
    this.progressAccept = progressAccept;
    this.progressDecline = progressDecline;
    this.textEventDatetime = textEventDatetime;
    this.textEventInfo = textEventInfo;
    this.textEventTitlePrimary = textEventTitlePrimary;
    this.textEventTitleSecondary = textEventTitleSecondary;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public MyTicketsBuzzfeedTransferIncomingNormalView getRoot() {
    return rootView;
  }
}
