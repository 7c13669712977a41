/*
 * Describes a user that is also an avatar, can be ordered against other users, can be parcelled,
 * and supplies a display name and its transfer targets.
 */
package com.galrotro.android.transfer

import android.os.Parcelable
import com.galrotro.domain.common.model.user.UserAvatar

interface UserViewModel : UserAvatar, Comparable<UserViewModel>, Parcelable {
    fun displayName(): String
    fun transferTargets(): PotentialTransferTarget
}
