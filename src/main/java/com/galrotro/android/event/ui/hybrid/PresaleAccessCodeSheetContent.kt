/*
 * Binds sheet props and an applied code into a composable lambda that takes a modifier and
 * forwards all three to the sheet's SheetContent.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galrotro.api.model.codes.AppliedCode

internal class PresaleAccessCodeSheetContent(
    private val props: ComposePresaleAccessCodeBottomSheet.Props,
    private val appliedCode: AppliedCode,
) : @Composable (Modifier) -> Unit {
    /**
     * The caller supplies the modifier at composition time, while props and code are fixed when
     * constructed.
     */
    @Composable override fun invoke(modifier: Modifier) {
        ComposePresaleAccessCodeBottomSheet.SheetContent(
            modifier = modifier,
            props = props,
            appliedCode = appliedCode,
        )
    }
}
