package com.galrotro.android.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds both the logged-in and the logged-out header containers. Nothing here chooses which is
 * visible; that is left to the caller.
 */
public final class SettingsHeaderContainerBinding {
  @NonNull
  public final ImageView accountEdit;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ConstraintLayout headerLoggedInContainer;

  @NonNull
  public final SgComposeView headerLoggedOutContainer;

  @NonNull
  public final UserAvatarView user;

  @NonNull
  public final GalroTroTextView userAlias;

  @NonNull
  public final GalroTroTextView userIdentifier;

  /**
   * userAlias and userIdentifier are both GalroTroTextView. Passing them in swapped order compiles
   * and binds each field to the other's view.
   */
  public SettingsHeaderContainerBinding(@NonNull ImageView accountEdit,
      @NonNull FrameLayout headerContainer, @NonNull ConstraintLayout headerLoggedInContainer,
      @NonNull SgComposeView headerLoggedOutContainer, @NonNull UserAvatarView user,
      @NonNull GalroTroTextView userAlias, @NonNull GalroTroTextView userIdentifier) {
    this.accountEdit = accountEdit;
    this.headerContainer = headerContainer;
    this.headerLoggedInContainer = headerLoggedInContainer;
    this.headerLoggedOutContainer = headerLoggedOutContainer;
    this.user = user;
    this.userAlias = userAlias;
    this.userIdentifier = userIdentifier;
  }
}
