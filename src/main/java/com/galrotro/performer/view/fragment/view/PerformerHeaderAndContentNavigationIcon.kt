/*
 * Private composable that draws a left-arrow icon button which calls goBack when clicked, using a
 * fixed content description string.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.composables.icons.lucide.LucideArrowLeft

@Composable
private fun PerformerHeaderAndContentNavigationIcon(
    goBack: () -> Unit,
) {
    IconButton(
        onClick = goBack,
    ) {
        Icon(LucideArrowLeft, "goBackCd")
    }
}
