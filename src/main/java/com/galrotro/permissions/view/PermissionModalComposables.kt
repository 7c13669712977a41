/*
 * Renders permission rationale dialogs with Compose. PermissionModal chooses the title, rationale,
 * confirm label and dismiss label for a PermissionType from string resources, then hands them to
 * GenericPermissionModal, which draws a DesignSystemAlertDialog. The caller controls visibility
 * with showModal. GenericPermissionModal adds a remembered flag that is set when a dismiss request
 * or either button fires; with showOnce, that flag keeps the dialog hidden while the composable
 * stays in composition, even if showModal stays true. onFirstShowModal fires each time the dialog
 * enters composition.
 */
package com.galrotro.permissions.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialog
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialogButtonConfig
import com.galrotro.permissions.presentation.PermissionType

public object PermissionModalComposables {

    /**
     * Generic [Composable] that shows a [DesignSystemAlertDialog] that is
     * not bound to a specific permission type.
     */
    @Composable
    public fun GenericPermissionModal(
        modifier: Modifier = Modifier,
        showModal: Boolean,
        showOnce: Boolean,
        title: String,
        message: String,
        confirmText: String,
        dismissText: String,
        onFirstShowModal: () -> Unit,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ) {
        // This is remembered before the early returns so the slot is always created. The flag
        // therefore survives stretches where showModal is false, but it resets if this composable
        // leaves composition.
        val hasModalBeenShown = remember { mutableStateOf(false) }
        if (!showModal) return
        // Example: with showOnce true, a tap sets the flag, so the next recomposition returns here
        // and the dialog vanishes although showModal is still true. With showOnce false, the
        // dialog stays up until the caller sets showModal to false.
        if (showOnce && hasModalBeenShown.value) return

        // The constant key runs this effect once per entry into composition. Because it sits after
        // the early returns, hiding and then reshowing the dialog runs it again.
        LaunchedEffect(true) { onFirstShowModal() }

        // Keying on the callback makes a new lambda from the caller replace the remembered one.
        // Each handler sets the flag before calling out.
        val onDismissRequest = remember(onDismiss) { { hasModalBeenShown.value = true; onDismiss() } }
        val onNegativeClick = remember(onConfirm) { { hasModalBeenShown.value = true; onConfirm() } }
        val onPositiveClick = remember(onDismiss) { { hasModalBeenShown.value = true; onDismiss() } }

        DesignSystemAlertDialog(
            modifier = modifier.padding(horizontal = 20.dp),
            onDismissRequest = onDismissRequest,
            title = title,
            message = message,
            config = DesignSystemAlertDialogButtonConfig.Visible(
                text = confirmText,
                onClick = onNegativeClick,
            ),
            visible = DesignSystemAlertDialogButtonConfig.Visible(
                text = dismissText,
                onClick = onPositiveClick,
            ),
            properties = DialogProperties()
        )
    }

    /**
     * [Composable] that displays a [DesignSystemAlertDialog] based on a specific
     * [PermissionType].
     */
    @Composable
    public fun PermissionModal(
        showModal: Boolean,
        showOnce: Boolean = true,
        type: PermissionType,
        onFirstShowModal: () -> Unit,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ) {
        // Each when is exhaustive over PermissionType, so adding an enum value forces a new string
        // choice in all four blocks.
        val title = when (type) {
            PermissionType.FINE_LOCATION -> stringResource(R.string.location_permission)
            PermissionType.NOTIFICATION -> stringResource(R.string.notification_permission)
            PermissionType.READ_PHONE_NUMBERS -> stringResource(R.string.read_phone_permission)
        }
        val description = when(type) {
            PermissionType.FINE_LOCATION -> stringResource(R.string.dialog_location_rationale)
            PermissionType.NOTIFICATION -> stringResource(R.string.dialog_notification_rationale)
            PermissionType.READ_PHONE_NUMBERS -> stringResource(R.string.dialog_read_phone_rationale)
        }
        val confirmText = when(type) {
            PermissionType.FINE_LOCATION -> stringResource(R.string.allow_location_permission)
            PermissionType.NOTIFICATION -> stringResource(R.string.allow_notifications)
            PermissionType.READ_PHONE_NUMBERS -> stringResource(R.string.allow_read_phone)
        }
        val dismissText = when(type) {
            PermissionType.FINE_LOCATION -> stringResource(R.string.sg_dont_allow)
            PermissionType.NOTIFICATION -> stringResource(R.string.sg_dont_allow)
            // Read-phone uses a cancel label, while the other two types share the same don't-allow
            // label.
            PermissionType.READ_PHONE_NUMBERS -> stringResource(R.string.sg_cancel)
        }
        GenericPermissionModal(
            showModal = showModal,
            showOnce = showOnce,
            title = title,
            message = description,
            confirmText = confirmText,
            dismissText = dismissText,
            onFirstShowModal = onFirstShowModal,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
        )
    }
}
