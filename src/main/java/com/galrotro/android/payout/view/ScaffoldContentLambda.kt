/*
 * Builds the payout screen's scaffold: full size, kept clear of the system bars and filled with
 * the theme's primary background. The top bar comes from PayoutTopBarLambda, which gets the shared
 * boolean holder and the props. The body comes from ScaffoldPaddingLambda, which receives the
 * scaffold's inner padding along with the sheet state and props.
 */
package com.galrotro.android.payout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.payout.presentation.props.PayoutProps
import kotlin.jvm.internal.Ref

internal class ScaffoldContentLambda(
    private val ref: Ref.BooleanRef,
    private val initialized: PayoutProps.Initialized,
    private val state: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke() {
        // Because systemBarsPadding is applied before background, the background colour fills only
        // the area inside the system bar insets.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(DesignSystemTheme.colors.backgroundPrimary),
            topBar = {
                PayoutTopBarLambda(
                    ref = ref,
                    initialized = initialized
                )()
            },
            content = { paddingValues ->
                ScaffoldPaddingLambda(
                    state = state,
                    initialized = initialized
                )(paddingValues)
            }
        )
    }
}
