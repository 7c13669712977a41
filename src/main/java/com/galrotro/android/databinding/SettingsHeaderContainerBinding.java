/*
 * Collects the views of a settings header that holds both a logged-in area, with an avatar, alias,
 * identifier and edit icon, and a logged-out compose area. Only bind builds it: it looks up seven
 * children in a fixed order, throws a NullPointerException naming the first id it cannot find, and
 * passes the views to the constructor. The root view itself is neither kept nor exposed, so the
 * caller must hold on to the view it passed to bind.
 */
package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SettingsHeaderContainerBinding {
  @NonNull
  public final ImageView accountEdit;

  /**
   * Found by id among the root's descendants, so this is a child container, not the root passed to
   * bind.
   */
  @NonNull
  public final FrameLayout headerContainer;

  /**
   * bind requires both the logged-in and logged-out containers to be present, so the layout must
   * hold both even though a given state may show only one.
   */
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

  @NonNull
  public static SettingsHeaderContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view; views later in
    // the sequence are not looked up.
    missingId: {
      id = R.id.account_edit;
      ImageView accountEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_logged_in_container;
      ConstraintLayout headerLoggedInContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerLoggedInContainer == null) {
        break missingId;
      }

      id = R.id.header_logged_out_container;
      SgComposeView headerLoggedOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerLoggedOutContainer == null) {
        break missingId;
      }

      id = R.id.user;
      // The result is assigned to the avatar type, so a view with this id of another class throws
      // ClassCastException here.
      UserAvatarView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_alias;
      // The alias and identifier are found by separate ids, so each field gets the view with its
      // matching id whatever their order in the layout.
      GalroTroTextView userAlias = ViewBindings.findChildViewById(rootView, id);
      if (userAlias == null) {
        break missingId;
      }

      id = R.id.user_identifier;
      GalroTroTextView userIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (userIdentifier == null) {
        break missingId;
      }

      // No root cast is done, so any view type can serve as the root as long as the seven children
      // are present.
      return new SettingsHeaderContainerBinding(accountEdit, headerContainer, headerLoggedInContainer, headerLoggedOutContainer, user, userAlias, userIdentifier);
    }
    // getResourceName gives the full name of the id that stopped the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
