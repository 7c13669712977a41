/*
 * Shows the fine-location permission modal for browse and connects it to the system permission
 * request. Each resume asks props to recheck eligibility. The modal is visible only while props
 * want a prompt and the activity is resumed. Confirming reports the confirmation, then launches
 * the ACCESS_FINE_LOCATION request, and a grant is passed back through props.
 */
package com.galrotro.android.browse.view

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState

import com.galrotro.android.browse.presentation.BrowseLocationPermissionPromptProps
import com.galrotro.permissions.presentation.PermissionType
import com.galrotro.permissions.view.PermissionModalComposables

@Composable
fun BrowseLocationPermissionModal(
    props: BrowseLocationPermissionPromptProps,
) {
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
    ) {
        props.onCheckEligibility()
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    val lifecycleState = lifecycleOwner.lifecycle.currentStateAsState()

    // Reading the lifecycle as Compose state recomposes on each change, so the modal hides as soon
    // as the activity drops below RESUMED.
    val isActivityForegrounded = lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)

    val platformPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted -> if (isGranted) props.onPermissionGranted() },
    )

    // Keyed on props and the launcher so the callback is rebuilt only when either changes, not on
    // every recomposition.
    val requestPlatformPermission = remember(props, platformPermissionLauncher) {
        {
            props.onPromptConfirmed()
            platformPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    PermissionModalComposables.PermissionModal(
        showModal = props.shouldShowPrompt && isActivityForegrounded,
        type = PermissionType.FINE_LOCATION,
        onFirstShowModal = props.onPromptShown,
        onDismiss = props.onPromptDismissed,
        onConfirm = requestPlatformPermission,
    )
}
