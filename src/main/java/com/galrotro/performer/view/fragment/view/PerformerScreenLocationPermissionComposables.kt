/*
 * Shows the fine-location permission modal. Its dismiss action only closes the modal. Its other
 * action closes the modal and then asks the system for ACCESS_FINE_LOCATION. Only a granted result
 * reaches onLocationGranted.
 */
package com.galrotro.performer.view.fragment.view

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import com.galrotro.performer.presentation.props.PerformerLocationPermissionPromptProps
import com.galrotro.permissions.presentation.PermissionType
import com.galrotro.permissions.view.PermissionModalComposables

@Composable
fun PerformerLocationPermissionModal(
    isVisible: Boolean,
    onDismissed: () -> Unit,
    onLocationGranted: () -> Unit,
    onAction: OnAction,
    props: PerformerLocationPermissionPromptProps,
) {
    // The launcher is remembered across recompositions so the system's answer comes back to this
    // callback; a denied result does nothing.
    val onLocationRequestResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { isPermissionGranted ->
        if (isPermissionGranted) {
            onLocationGranted()
        }
    }
    PermissionModalComposables.PermissionModal(
        isVisible,
        false,
        PermissionType.FINE_LOCATION,
        props.onLocationPromptShown,
        { onDismissed() },
        {
            onDismissed()
            onLocationRequestResult.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        },
    )
}
