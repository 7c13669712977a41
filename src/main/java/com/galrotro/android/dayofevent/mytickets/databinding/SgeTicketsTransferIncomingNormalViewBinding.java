/*
 * Holds typed references to the child views of one incoming-transfer screen so that callers can
 * reach them without repeated lookups. The screen has an Epoxy list for acknowledgements, a spacer
 * and a keyline under it, accept and decline buttons each paired with a loading progress bar, an
 * event image, a user avatar and six text views. Everything is fixed at construction. The class
 * implements ViewBinding, and getRoot hands back the root view that was supplied.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.View;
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

@SuppressWarnings("checkstyle:all")
public final class SgeTicketsTransferIncomingNormalViewBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns. Nothing checks that the other views passed in are
   * actually its descendants.
   */
  @NonNull
  public final View rootView;

  /**
   * This is an EpoxyRecyclerView, so its rows come from whatever models or controller a caller
   * attaches. This binding only exposes it.
   */
  @NonNull
  public final EpoxyRecyclerView acknowledgements;

  @NonNull
  public final Space acknowledgementsBottomSpace;

  @NonNull
  public final KeylineView acknowledgementsKeyline;

  /**
   * Each button has a matching progress bar, but nothing here links the two. Swapping a button for
   * its spinner is left to the caller.
   */
  @NonNull
  public final GalroTroButton buttonAccept;

  @NonNull
  public final GalroTroButton buttonDecline;

  @NonNull
  public final RoundedCornerImageView imageEvent;

  @NonNull
  public final UserAvatarView imageUser;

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

  public SgeTicketsTransferIncomingNormalViewBinding(@NonNull final View rootView,
      @NonNull final EpoxyRecyclerView acknowledgements,
      @NonNull final Space acknowledgementsBottomSpace,
      @NonNull final KeylineView acknowledgementsKeyline,
      @NonNull final GalroTroButton buttonAccept, @NonNull final GalroTroButton buttonDecline,
      @NonNull final RoundedCornerImageView imageEvent, @NonNull final UserAvatarView imageUser,
      @NonNull final GalroTroContentLoadingProgressBar progressAccept,
      @NonNull final GalroTroContentLoadingProgressBar progressDecline,
      @NonNull final GalroTroTextView textEventDatetime,
      @NonNull final GalroTroTextView textEventInfo,
      @NonNull final GalroTroTextView textEventTitlePrimary,
      @NonNull final GalroTroTextView textEventTitleSecondary,
      @NonNull final GalroTroTextView textPrimary, @NonNull final GalroTroTextView textSecondary) {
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

  /**
   * Returns the same stored rootView instance on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
