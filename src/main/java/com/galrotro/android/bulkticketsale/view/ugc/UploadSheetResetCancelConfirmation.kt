/*
 * Closes the cancel-upload confirmation once uploading has stopped, and leaves it as it is while
 * an upload is still running.
 */
package com.galrotro.android.bulkticketsale.view.ugc

import androidx.compose.runtime.MutableState

internal fun resetCancelConfirmation(
    isUploading: Boolean,
    showCancelUploadConfirmation: MutableState<Boolean>
) {
    if (!isUploading && showCancelUploadConfirmation.value) {
        showCancelUploadConfirmation.value = false
    }
}
