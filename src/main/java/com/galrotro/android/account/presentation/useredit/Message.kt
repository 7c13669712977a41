/*
 * Defines the closed set of messages for editing a user profile: auth user updates, authorization
 * outcomes, the photo choose and upload steps, input changes, and save results. Because Message is
 * sealed, a when over it can cover every case without an else branch. Cases with one field are
 * inline value classes, and the others are data objects or data classes, so all of them compare by
 * value.
 */
package com.galrotro.android.account.presentation.useredit

import android.net.Uri
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField

/**
 * User profile edit messages
 */
public sealed interface Message {
    /**
     * The wrapped authUser is nullable, so this message can also carry the absence of a user.
     */
    @JvmInline
    public value class OnAuthUserUpdated(public val authUser: AuthUser?) : Message

    public data object OnUnauthorized : Message

    public data object OnTwoFactorRequired : Message

    public data object OnPhotoClicked : Message

    public data class OnPhotoSelected(public val photoUri: Uri) : Message

    public data object OnDismissPhotoChooser : Message

    public data object OnInputChanged : Message

    public data object OnPhotoUploadSuccess : Message

    @JvmInline
    public value class OnPhotoUploadFailure(public val failure: GalroTroRestrictedApiFailureDomain) : Message

    @JvmInline
    public value class OnCameraImageUriCreated(public val uri: Uri) : Message

    /**
     * The three entered texts come in a fixed order: first name, last name, then username.
     */
    public data class OnSaveClicked(
        val firstName: String,
        val lastName: String,
        val username: String,
    ) : Message

    /**
     * The edited fields come back for result tracking. Data class equality compares the list contents.
     */
    public data class OnSaveSuccess(val editingFields: List<TsmEnumUserIdInfoEditDataField>) : Message

    /**
     * Like SaveResult.Failure, this keeps the edited fields next to the failure, so tracking still
     * knows what was edited.
     */
    public data class OnSaveFailure(
        val failure: GalroTroRestrictedApiFailureDomain,
        val editingFields: List<TsmEnumUserIdInfoEditDataField>,
    ) : Message
}
