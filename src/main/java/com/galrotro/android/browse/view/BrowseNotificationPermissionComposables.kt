package com.galrotro.android.browse.view

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState

import com.galrotro.android.browse.presentation.BrowseNotificationPermissionPromptProps
import com.galrotro.permissions.presentation.PermissionType
import com.galrotro.permissions.view.PermissionModalComposables

/**
 * Pre-permission prompt for notifications. Confirming reports the confirmation, then asks the
 * system for the notification permission where the platform has one (API 33 and up).
 */
@Composable
fun BrowseNotificationPermissionModal(
    props: BrowseNotificationPermissionPromptProps,
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    val lifecycleState = lifecycleOwner.lifecycle.currentStateAsState()

    // As with the location prompt, it stays hidden while the activity is not resumed.
    val isActivityForegrounded = lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)

    val platformPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = {},
    )

    val confirm = remember(props, platformPermissionLauncher) {
        {
            props.onPromptConfirmed()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                platformPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    PermissionModalComposables.PermissionModal(
        showModal = props.shouldShowPrompt && isActivityForegrounded,
        type = PermissionType.NOTIFICATION,
        onFirstShowModal = props.onPromptShown,
        onDismiss = props.onPromptDismissed,
        onConfirm = confirm,
    )
}
