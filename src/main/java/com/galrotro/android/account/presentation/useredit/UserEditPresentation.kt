/*
 * Drives the profile edit screen as a message loop: init starts observing the signed-in user,
 * prepares a camera image URI and records a load tracking event; update turns each Message and the
 * current Model into a new Model plus effects; view maps the Model to Props whose callbacks
 * dispatch Messages back into update. Saving compares the entered names and username with the
 * loaded user and submits only the parts that changed, while tracker effects record which fields
 * were submitted, succeeded or failed. Photo changes run a separate upload path that shares
 * saveState with name saving for errors.
 */
package com.galrotro.android.account.presentation.useredit

import com.galrotro.android.auth.core.entity.UpdateNameData
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.java.tracker.TsmEnumUserIdInfoDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import oolong.Dispatch
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

public class UserEditPresentation @Inject public constructor(
    private val effects: UserEditEffects,
    private val trackerEffects: UserEditTrackerEffects,
) : OolongPresentation<Message, Model, Props> {

    /**
     * Runs with the initial Model; the user observation, camera URI creation and load tracking are
     * combined into one batched effect.
     */
    override val init: (Model) -> Effect<Message> = {
        batch(
            effects.observeAuthUser(),
            effects.createCameraImageUri(),
            trackingOnly(trackerEffects.loadEffectService.userIdInfoLoadEffect()),
        )
    }

    override val update: (Message, Model) -> Pair<Model, Effect<Message>> = { message, model ->
        when (message) {
            is Message.OnAuthUserUpdated -> {
                // Each emission replaces authUser with Success, so the save comparison and the
                // view both read the latest user; the data inside may be null, which view shows as
                // loading.
                commit(model) { it.copy(authUser = Async.Success(message.authUser)) }
            }

            is Message.OnSaveClicked -> {
                val authUserState = model.authUser
                // Save is ignored unless a user is loaded, because there is nothing to compare the
                // typed values against.
                val authUser = if (authUserState is Async.Success) authUserState.data else null
                if (authUser != null) {
                    // Both lists are filled in step, always in FIRST_NAME, LAST_NAME, USERNAME
                    // order; the first goes to submit tracking, the second is passed to
                    // submitSave, and the save result messages carry an editingFields list that
                    // update reports.
                    val editingUserIdInfoFields = mutableListOf<TsmEnumUserIdInfoDataField>()
                    val editingEditUserIdInfoFields = mutableListOf<TsmEnumUserIdInfoEditDataField>()

                    // orEmpty makes a null stored value equal to empty input: stored firstName
                    // null and typed "" counts as unchanged, while typed "Ann" counts as changed.
                    val firstNameChanged = message.firstName != authUser.firstName.orEmpty()
                    val lastNameChanged = message.lastName != authUser.lastName.orEmpty()
                    val usernameChanged = message.username != authUser.username.orEmpty()

                    if (firstNameChanged) {
                        editingUserIdInfoFields.add(TsmEnumUserIdInfoDataField.FIRST_NAME)
                        editingEditUserIdInfoFields.add(TsmEnumUserIdInfoEditDataField.FIRST_NAME)
                    }

                    if (lastNameChanged) {
                        editingUserIdInfoFields.add(TsmEnumUserIdInfoDataField.LAST_NAME)
                        editingEditUserIdInfoFields.add(TsmEnumUserIdInfoEditDataField.LAST_NAME)
                    }

                    if (usernameChanged) {
                        editingUserIdInfoFields.add(TsmEnumUserIdInfoDataField.USERNAME)
                        editingEditUserIdInfoFields.add(TsmEnumUserIdInfoEditDataField.USERNAME)
                    }

                    // Nothing changed, so the screen goes back without saving or tracking.
                    if (editingUserIdInfoFields.isEmpty()) {
                        model to effects.navigateBack()
                    } else {
                        // Example: first name and username changed with last name unchanged gives
                        // FirstNameOnly plus the typed username; only the username changed gives
                        // null nameData, so submitSave gets no name update.
                        val nameData = when {
                            firstNameChanged -> {
                                if (lastNameChanged) {
                                    UpdateNameData.FullName(
                                        firstName = message.firstName,
                                        lastName = message.lastName,
                                    )
                                } else {
                                    UpdateNameData.FirstNameOnly(firstName = message.firstName)
                                }
                            }

                            lastNameChanged -> {
                                UpdateNameData.LastNameOnly(lastName = message.lastName)
                            }

                            else -> {
                                null
                            }
                        }

                        // Saving is set before the effects run and is replaced later by the save
                        // result messages or by OnUnauthorized.
                        model.copy(saveState = SaveState.Saving) to batch(
                            trackerEffects.submit(
                                dataFields = editingUserIdInfoFields,
                            ),
                            effects.submitSave(
                                nameData = nameData,
                                username = if (usernameChanged) {
                                    message.username
                                } else {
                                    null
                                },
                                editingFields = editingEditUserIdInfoFields,
                            ),
                        )
                    }
                } else {
                    model to none()
                }
            }

            is Message.OnPhotoClicked -> {
                commit(model) { it.copy(photoChooserVisible = true) }
            }

            is Message.OnDismissPhotoChooser -> {
                commit(model) { it.copy(photoChooserVisible = false) }
            }

            is Message.OnPhotoSelected -> {
                // Photo selected from chooser, start upload
                model.copy(isPhotoUploading = true, photoChooserVisible = false) to batch(
                    trackerEffects.submit(
                        dataFields = listOf(TsmEnumUserIdInfoDataField.PHOTO),
                    ),
                    effects.uploadPhoto(message.photoUri),
                )
            }

            is Message.OnPhotoUploadSuccess -> {
                // Photo upload succeeded, refresh the auth user
                model.copy(isPhotoUploading = false) to batch(
                    effects.observeAuthUser(),
                    trackerEffects.success(
                        dataFields = listOf(TsmEnumUserIdInfoEditDataField.PHOTO),
                    ),
                )
            }

            is Message.OnPhotoUploadFailure -> {
                // Photo failures reuse saveState Error, so the same error display serves both save
                // and upload, and they are tracked against the PHOTO edit field.
                model.copy(
                    saveState = SaveState.Error(message.failure),
                    isPhotoUploading = false,
                ) to errorTrackingEffect(
                    editingFields = listOf(TsmEnumUserIdInfoEditDataField.PHOTO),
                    failureDomain = message.failure,
                )
            }

            is Message.OnSaveSuccess -> {
                // Success tracking uses the fields carried by the message rather than recomputing
                // them from the model.
                model.copy(saveState = SaveState.Success) to batch(
                    trackerEffects.success(
                        dataFields = message.editingFields,
                    ),
                    effects.navigateBack(),
                )
            }

            is Message.OnSaveFailure -> {
                model.copy(saveState = SaveState.Error(message.failure)) to errorTrackingEffect(
                    editingFields = message.editingFields,
                    failureDomain = message.failure,
                )
            }

            is Message.OnUnauthorized -> {
                // Resetting to Idle clears a pending Saving state before leaving for sign-in.
                model.copy(saveState = SaveState.Idle) to effects.navigateToAuth()
            }

            is Message.OnTwoFactorRequired -> {
                // saveState is not changed here, so a Saving state stays in place while
                // verification is presented.
                model to effects.presentTwoFactorVerification()
            }

            is Message.OnInputChanged -> {
                // Editing after an error clears it back to Idle; in any other state typing changes
                // nothing in the model.
                if (model.saveState is SaveState.Error) {
                    commit(model) { it.copy(saveState = SaveState.Idle) }
                } else {
                    model to none()
                }
            }

            is Message.OnCameraImageUriCreated -> {
                commit(model) { it.copy(cameraImageUri = message.uri) }
            }
        }
    }

    override val view: (Model, Dispatch<Message>) -> Props = { model, dispatch ->
        when (val authUser = model.authUser) {
            // Before the first user emission arrives, the screen shows loading.
            Async.Uninitialized,
            Async.Loading -> Props.Loading

            is Async.Success -> {
                val user = authUser.data
                // A successful emission with no user also shows loading rather than an empty form.
                if (user != null) {
                    Props.Content(
                        firstName = user.firstName.orEmpty(),
                        lastName = user.lastName.orEmpty(),
                        username = user.username.orEmpty(),
                        photoUrl = user.defaultPhoto,
                        isPhotoUploading = model.isPhotoUploading,
                        saveState = model.saveState,
                        showPhotoChooser = model.photoChooserVisible,
                        cameraImageUri = model.cameraImageUri,
                        onSaveClicked = { firstName, lastName, username ->
                            dispatch(
                                Message.OnSaveClicked(
                                    firstName = firstName,
                                    lastName = lastName,
                                    username = username,
                                )
                            )
                        },
                        onPhotoClicked = { dispatch(Message.OnPhotoClicked) },
                        onPhotoSelected = { uri -> dispatch(Message.OnPhotoSelected(uri)) },
                        onDismissPhotoChooser = { dispatch(Message.OnDismissPhotoChooser) },
                        onInputChanged = { dispatch(Message.OnInputChanged) },
                    )
                } else {
                    Props.Loading
                }
            }

            is Async.Failure -> error("This is not possible")
        }
    }

    /**
     * Builds one tracking effect per edited field for a failure, or no effect when the failure
     * carries no message to report or no fields were edited.
     */
    private fun errorTrackingEffect(
        editingFields: List<TsmEnumUserIdInfoEditDataField>,
        failureDomain: FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>,
    ): Effect<Message> {
        // Only API-driven errors (first error's message) and HTTP errors (their message) yield
        // text; timeouts, unknown failures and Unauthorized give null and are therefore not
        // tracked.
        val errorMessage = when (val failure = failureDomain.failure) {
            is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                when (val generalFailure = failure.failure) {
                    GalroTroApiFailureDomain.Failure.NetworkTimeout -> null

                    is GalroTroApiFailureDomain.Failure.Unknown -> null

                    is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
                        generalFailure.errors.firstOrNull()?.message
                    }

                    is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                        generalFailure.message
                    }
                }
            }

            GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> {
                null
            }
        }

        if (errorMessage == null) {
            return none()
        }

        // The code comes from the same source as the message: the HTTP status code, or the first
        // API error's code; for example, HttpErrorCode with code 409 tracks errorCode 409L, and
        // any other failure tracks null.
        val errorCode = (failureDomain.failure as? GalroTroRestrictedApiFailureDomain.Failure.General)?.failure?.let { failure ->
            when (failure) {
                is GalroTroApiFailureDomain.Failure.HttpErrorCode -> failure.code.toLong()
                is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> failure.errors.firstOrNull()?.code?.toLong()
                else -> null
            }
        }

        // No fields means no events, even when an error message exists.
        if (editingFields.isEmpty()) {
            return none()
        }

        // Example: a save that changed FIRST_NAME and USERNAME and failed with an HTTP error
        // yields two tracking effects sharing the same message and code.
        return batch(
            editingFields.map {
                trackingOnly(
                    trackerEffects.errorEffectService.userIdInfoEditErrorEffect(
                        errorMessage = errorMessage,
                        field = it,
                        errorCode = errorCode,
                    )
                )
            }
        )
    }
}
