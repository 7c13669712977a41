package com.galrotro.android.bulkticketsale.presentation.props

import android.net.Uri
import com.galrotro.android.bulkticketsale.presentation.ugc.UgcUploadSheetState

/** Props for the UGC upload bottom sheet. */
data class UgcUploadSheetProps(
    /** Title shown in the header of the upload sheet. */
    val headerTitle: String?,
    /** Optional description shown below the header title. */
    val headerDescription: String?,
    /** Optional title shown in the section details of the sheet. */
    val sectionDetailsTitle: String?,
    /** Optional description shown in the section details of the sheet. */
    val sectionDetailsDescription: String?,
    /** Optional URL for the section thumbnail shown in the section details. */
    val sectionDetailsThumbnailUrl: String?,
    /** The URI of the selected image, or `null` if no image is selected. */
    val selectedImageUri: Uri?,
    /** Current state of the upload process. */
    val uploadState: UgcUploadSheetState,
    /** Callback invoked when the user selects an image. */
    val onImageSelected: (Uri) -> Unit,
    /** Callback invoked when the user taps the submit button to upload their photo. */
    val onSubmitTapped: () -> Unit,
    /** Callback invoked to confirm deletion of the currently selected image. */
    val onDeleteConfirmed: () -> Unit,
    /** Callback invoked when the user cancels an in-progress upload. */
    val onUploadCanceled: () -> Unit,
    /** Callback invoked when the user taps a URL link. */
    val onUrlTapped: (String) -> Unit,
    /** Callback invoked when the user dismisses an upload error message. */
    val onErrorDismissed: () -> Unit,
)
