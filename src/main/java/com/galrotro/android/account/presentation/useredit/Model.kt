package com.galrotro.android.account.presentation.useredit

import android.net.Uri
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.presentation.Async

/**
 * Immutable state for editing the user profile
 */
public data class Model(
    val authUser: Async<AuthUser, *>,
    val saveState: SaveState,
    val isPhotoUploading: Boolean,
    val photoChooserVisible: Boolean,
    val cameraImageUri: Uri?,
)
