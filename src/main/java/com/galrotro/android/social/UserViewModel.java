/*
 * A user as shown in the app, which can be parcelled, shows an avatar, sorts against other users,
 * and has a display name and optional transfer targets.
 */
package com.galrotro.android.social;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.galrotro.api.model.user.UserAvatar;

public interface UserViewModel extends Parcelable, UserAvatar, Comparable<UserViewModel> {

    String getDisplayName();

    @Nullable
    PotentialTransferTarget getTransferTargets();
}
