package com.galrotro.domain.common.model.user

/**
 * What an avatar is drawn from: the photo, or else the initials of the names.
 */
interface UserAvatar {
    val firstName: String?
    val lastName: String?
    val defaultPhoto: String?
}
