/*
 * Lays out a confirmation sheet's slots in one centered column on the primary background, 16dp
 * apart and inside the layout margins. The caller supplies each piece as a composable. A null
 * optional slot emits nothing, so it adds no gap, and the buttons go in an inner column with 8dp
 * spacing.
 */
package com.galrotro.android.design.compose.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins

/**
 * The content of a confirmation bottom sheet, top to bottom: an optional icon (on a circle whose
 * color follows [style]), an optional image, the title, the body and the buttons. Only the
 * positive button is required.
 */
@Composable
fun DesignSystemConfirmationBottomSheet(
    modifier: Modifier = Modifier,
    style: DesignSystemConfirmationBottomSheetStyle = DesignSystemConfirmationBottomSheetStyle.Standard,
    icon: (@Composable () -> Unit)? = null,
    image: (@Composable () -> Unit)? = null,
    title: @Composable () -> Unit,
    body: @Composable () -> Unit,
    positiveButton: @Composable () -> Unit,
    negativeButton: (@Composable () -> Unit)? = null,
    tertiaryButton: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape)
            .paddingLayoutMargins(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 72dp circle is drawn only when an icon is given. style affects nothing else in the
        // sheet.
        if (icon != null) {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .background(
                        color = when (style) {
                            // The when names both styles, so adding a style will not compile until
                            // it gets a color here.
                            DesignSystemConfirmationBottomSheetStyle.Standard -> DesignSystemTheme.colors.backgroundTertiary
                            DesignSystemConfirmationBottomSheetStyle.Critical -> DesignSystemTheme.colors.backgroundCritical
                        },
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is centered in the circle but not resized, so the caller must size it
                // to fit within 72dp.
                icon()
            }
        }

        // The image, the title and the body follow in this order, each 16dp from the next.
        image?.invoke()
        title()
        body()

        // The buttons stack full width, most important first.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            positiveButton()
            negativeButton?.invoke()
            tertiaryButton?.invoke()
        }
    }
}
