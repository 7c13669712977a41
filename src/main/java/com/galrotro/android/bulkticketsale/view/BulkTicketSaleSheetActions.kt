package com.galrotro.android.bulkticketsale.view

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the system photo picker limited to images; the picked image comes back through the
 * launcher's result callback.
 */
internal fun imagePickerAction(
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
): () -> Unit = {
    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}

/**
 * Reports the picked display currency with the page it was picked on, then hides the sheet.
 */
internal fun currencySelectionAction(
    settings: BulkSettingsProps,
    navController: NavHostController,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
): (CurrencyCode) -> Unit = { currencyCode ->
    // Any route other than the event or summary page, including none, reports no page type.
    val pageType = when (navController.currentDestination?.route) {
        "Event" -> TsmEnumSellPreferencePageType.LISTING
        "Summary" -> TsmEnumSellPreferencePageType.SUMMARY
        else -> null
    }
    settings.onUserSelectedDisplayCurrency(currencyCode, pageType)
    // The sheet is hidden only after the selection has been passed on.
    scope.launch { sheetState.hide() }
}

/**
 * Turns a `when` into an expression, so the compiler requires every case to be handled.
 */
internal val <T> T.exhaustive: T
    get() = this
