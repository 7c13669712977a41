/*
 * Shows the wallet manager content in a modal bottom sheet that opens itself on first composition
 * and reports any dismissal back through the props callback.
 */
package com.galrotro.wallet.view.manager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.wallet.presentation.WalletManagerPresentation

@Composable
internal fun WalletManagerBottomSheet(
    props: WalletManagerPresentation.Props,
) {
    val state = rememberModalBottomSheetStateWithDismissalTracking {
        props.onDismissed()
    }

    // The key is a constant, so the sheet is shown once on entering composition, not again on each
    // recomposition.
    LaunchedEffect(true) {
        state.show()
    }

    DesignSystemModalBottomSheetLayout(
        state = state,
        sheetContent = {
            WalletManager(props = props)
        },
    )
}
