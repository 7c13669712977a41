/*
 * Handles two kinds of click on UserEditFragment, chosen by classId. For classId 0 it saves the
 * profile. It compares the sanitized name and username inputs with the last known auth user,
 * collects only the changed values as Saveable items, and runs them one after another in a flow on
 * the fragment's lifecycleScope. Any other classId opens a photo-source dialog. That dialog builds
 * a camera intent and a gallery intent and gives both buttons one
 * UserEditFragmentDialogClickListener with classId 0. The camera intent is stored on the
 * fragment's takePictureIntent.
 */
package com.galrotro.android.ui.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.galrotro.android.R
import com.galrotro.android.auth.core.entity.UpdateNameData
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.java.tracker.TsmEnumUserIdInfoDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoUiOrigin
import com.galrotro.java.tracker.TsmUserIdInfoSubmit
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class UserEditFragmentClickListener(
    val fragment: UserEditFragment,
    val classId: Int
) :
    View.OnClickListener {
    override fun onClick(p1: View?) {
        when (classId) {
            0 -> {
                // The keyboard is hidden from whichever view inside nonInputFocusTarget holds
                // focus, or from nonInputFocusTarget itself when none does. Focus is then moved
                // onto it, off the text inputs.
                KeyboardUtils.hideKeyboard(
                    fragment.binding.nonInputFocusTarget.findFocus()
                        ?: fragment.binding.nonInputFocusTarget,
                    true
                )
                fragment.binding.nonInputFocusTarget.requestFocus()
                // Both field sets are cleared first, so after this click they hold only the fields
                // changed by this save.
                fragment.fragmentState.editingFields.clear()
                fragment.fragmentState.infoFields.clear()
                val saveList = mutableListOf<UserEditFragment.Saveable>()
                // A null result from getSanitizedInputValue means the field gives no new value. A
                // value equal to the stored one is set to null below, so that only real changes
                // get sent.
                var newFirstName = InputUtils.getSanitizedInputValue(fragment.binding.userFirstName)
                var newLastName = InputUtils.getSanitizedInputValue(fragment.binding.userLastName)

                // If lastAuthUser is null, the safe call gives null, so any non-null input counts
                // as a change.
                if (newFirstName != null && fragment.fragmentState.lastAuthUser?.firstName != newFirstName) {
                    fragment.fragmentState.editingFields.add(TsmEnumUserIdInfoEditDataField.FIRST_NAME)
                    fragment.fragmentState.infoFields.add(TsmEnumUserIdInfoDataField.FIRST_NAME)
                } else {
                    newFirstName = null
                }

                if (newLastName != null && fragment.fragmentState.lastAuthUser?.lastName != newLastName) {
                    fragment
                        .fragmentState
                        .editingFields
                        .add(TsmEnumUserIdInfoEditDataField.LAST_NAME)

                    fragment
                        .fragmentState
                        .infoFields
                        .add(TsmEnumUserIdInfoDataField.LAST_NAME)
                } else {
                    newLastName = null
                }

                // The two name checks decide which UpdateNameData variant is sent. For example, an
                // unchanged first name "Ann" and a new last name "Lee" leave only newLastName set,
                // which gives LastNameOnly("Lee"). Both null adds no name entry at all.
                if (newFirstName != null && newLastName != null) {
                    saveList.add(
                        UserEditFragment.Saveable.Name(
                            UpdateNameData.FullName(
                                first = newFirstName,
                                last = newLastName
                            )
                        )
                    )
                } else if (newFirstName != null) {
                    saveList.add(
                        UserEditFragment.Saveable.Name(
                            UpdateNameData.FirstNameOnly(
                                first = newFirstName
                            )
                        )
                    )
                } else if (newLastName != null) {
                    saveList.add(
                        UserEditFragment.Saveable.Name(
                            UpdateNameData.LastNameOnly(
                                last = newLastName,
                            )
                        )
                    )
                }

                // The username is sent as its own Saveable, separate from the name update, and is
                // tracked under the USERNAME fields.
                val username = fragment.binding.userUsername.let(InputUtils::getSanitizedInputValue)
                if (username != null && fragment.fragmentState.lastAuthUser?.username != username) {
                    saveList.add(UserEditFragment.Saveable.Username(value = username))
                    fragment.fragmentState.editingFields.add(TsmEnumUserIdInfoEditDataField.USERNAME)
                    fragment.fragmentState.infoFields.add(TsmEnumUserIdInfoDataField.USERNAME)
                }

                // With nothing changed, the screen just goes back, and no save or analytics event
                // happens.
                if (saveList.isEmpty()) {
                    fragment.navigateBack()
                    return
                }

                // The save button is disabled before the flow is launched. Neither of the later
                // callbacks shown here turns it back on.
                fragment.disableSaveButton()

                // Each Saveable runs in list order, and each success maps to one Success. The
                // drop(size - 1) passes only the last one, so onSaveSucceeded runs once after
                // every update is done. For example, a name plus a username gives two items;
                // drop(1) skips the first Success. The list isn't empty at this point, so
                // coerceAtLeast(0) never changes the count.
                saveList
                    .asFlow()
                    .flowOn(fragment.noParallelismComputationDispatcher)
                    .map {
                        // This when covers both Saveable subtypes and calls the fragment's
                        // matching update method.
                        when (it) {
                            is UserEditFragment.Saveable.Name -> fragment.updateUserNames(it.data)
                            is UserEditFragment.Saveable.Username -> fragment.updateUsername(it.value)
                        }
                    }
                    .catch {
                        // A failed update shows the error dialog and then rethrows. The later
                        // catch then calls onSaveErrored, so a failure triggers both calls, and
                        // any remaining saves in the list don't run.
                        fragment.showSaveErrorDialog()
                        throw it
                    }
                    .map { UserEditFragment.SaveResponse.Success }
                    .drop((saveList.size - 1).coerceAtLeast(0))
                    .catch { fragment.onSaveErrored() }
                    .onEach {
                        fragment.onSaveSucceeded()
                    }
                    .launchIn(fragment.lifecycleScope)

                // Analytics events are sent as soon as the flow is launched, without waiting for
                // the saves to finish. One TsmUserIdInfoSubmit is sent per changed field.
                fragment.fragmentState.infoFields.forEach {
                    fragment.analytics.track(
                        event = TsmUserIdInfoSubmit().apply {
                            this.data_field = it
                            this.ui_origin = TsmEnumUserIdInfoUiOrigin.SETTINGS
                        }
                    )
                }
            }
            else -> {
                // Both findViewById calls below use !!, so the dialog layout must contain both
                // button ids or this throws.
                val alertDialog = AlertDialog.Builder(fragment.requireContext())
                alertDialog.setView(R.layout.profile_photo_selection_dialog)
                val dialog = alertDialog.show()
                val btnCameraIntent =
                    dialog.findViewById<View>(R.id.btn_camera_intent_profile_photo)!!
                val btnLibraryIntent =
                    dialog.findViewById<View>(R.id.btn_library_intent_profile_photo)!!

                // The FileProvider URI points at fragment.fileTakeImage under the given authority.
                // The camera app writes its photo there through EXTRA_OUTPUT.
                val outputUri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "com.galrotro.android",
                    fragment.fileTakeImage
                )

                // Intent to take a new photo
                fragment.takePictureIntent =
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        // The camera intent asks for a square 250 by 250 JPEG, with a 1:1 aspect
                        // ratio.
                        putExtra("crop", "true")
                        putExtra("outputX", 250)
                        putExtra("outputY", 250)
                        putExtra("aspectX", 1)
                        putExtra("aspectY", 1)
                        putExtra(
                            "outputFormat",
                            Bitmap.CompressFormat.JPEG.toString()
                        )
                        putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                        addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }

                // Grant access to output file for all available camera apps
                val cameraActivities = fragment
                    .requireContext()
                    .packageManager
                    .queryIntentActivities(fragment.takePictureIntent!!, 0)
                // The try wraps the whole loop. If one grant throws SecurityException, the
                // packages after it in the list get no grant.
                try {
                    cameraActivities
                        .forEach {
                            fragment
                                .requireContext()
                                .grantUriPermission(
                                    it.activityInfo.packageName,
                                    outputUri,
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                        }
                } catch (ignored: SecurityException) {
                    // A failed grant is ignored
                }

                // Intent to pick from gallery
                val takeFromGalleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "image/*"
                    putExtra("crop", "true")
                    putExtra("outputX", 250)
                    putExtra("outputY", 250)
                    putExtra("aspectX", 1)
                    putExtra("aspectY", 1)
                    putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                }

                // One listener instance, holding the gallery intent and the open dialog, handles
                // both buttons.
                val btnListener = UserEditFragmentDialogClickListener(
                    fragment = fragment,
                    target = takeFromGalleryIntent,
                    alertDialog = dialog,
                    classId = 0
                )
                // If no activity can handle an intent, its button is hidden rather than wired, so
                // a tap can't start an intent with no handler.
                if (fragment.takePictureIntent!!.resolveActivity(fragment.requireContext().packageManager) == null) {
                    btnCameraIntent.visibility = View.GONE
                } else {
                    btnCameraIntent.setOnClickListener(btnListener)
                }
                if (takeFromGalleryIntent.resolveActivity(fragment.requireContext().packageManager) == null) {
                    btnLibraryIntent.visibility = View.GONE
                } else {
                    btnLibraryIntent.setOnClickListener(btnListener)
                }
            }
        }
    }
}
