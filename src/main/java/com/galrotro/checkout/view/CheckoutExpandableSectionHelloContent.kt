/*
 * Column-scoped composable that shows a single "Hello!" text in the Text2 style; as a ColumnScope
 * extension it can only be called inside a Column scope.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
internal fun ColumnScope.CheckoutExpandableSectionHelloContent() {
    DesignSystemText(
        text = "Hello!",
        style = DesignSystemTypography.Style.Text2,
    )
}
