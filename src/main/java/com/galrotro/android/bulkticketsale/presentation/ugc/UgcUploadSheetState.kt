/*
 * Lists the states of the upload sheet; only Error carries data, a message string.
 */
package com.galrotro.android.bulkticketsale.presentation.ugc

sealed interface UgcUploadSheetState {

    data object Idle : UgcUploadSheetState

    data object Submitted : UgcUploadSheetState

    data object Uploading : UgcUploadSheetState

    data class Error(
        val message: String,
    ) : UgcUploadSheetState
}
