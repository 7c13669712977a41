/*
 * Gives the profile edit screen either a loading placeholder or full content with field values,
 * photo and save status, and callbacks for each user action.
 */
package com.galrotro.android.account.presentation.useredit

import android.net.Uri

/**
 * Immutable props for editing the user profile
 */
public sealed interface Props {
    public data object Loading : Props

    /**
     * Data class equality also compares the callback lambda references, so new lambdas make
     * otherwise equal Content values unequal.
     */
    public data class Content(
        val firstName: String,
        val lastName: String,
        val username: String,
        val photoUrl: String?,
        val isPhotoUploading: Boolean,
        val saveState: SaveState,
        val showPhotoChooser: Boolean,
        val cameraImageUri: Uri?,
        val onSaveClicked: (firstName: String, lastName: String, username: String) -> Unit,
        val onPhotoClicked: () -> Unit,
        val onPhotoSelected: (photoUri: Uri) -> Unit,
        val onDismissPhotoChooser: () -> Unit,
        val onInputChanged: () -> Unit,
    ) : Props
}
