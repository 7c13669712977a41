/*
 * Holds two sample composable lambdas as static JVM fields on the class named by this file
 * annotation. The first shows a full DesignSystemAlertDialog. The second lays out only
 * DesignSystemAlertDialogContent inside a Box. Both use the same title and the same two-paragraph
 * location-permission text, split by a newline. The first labels both buttons with a generic
 * "Button", while the second uses allow and don't-allow labels.
 */
@file:JvmName("ComposableSingletons\$DesignSystemAlertDialogKt")

package com.galrotro.android.design.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Sample location-permission alert dialog.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
@JvmField
val lambda_1: @Composable () -> Unit = @Composable
{
        // Every callback, including dismiss, is an empty lambda, so no interaction changes
        // anything.
        DesignSystemAlertDialog(
        onDismissRequest = {},
        titleText = "Location permission",
        contentText = "TixHub would like to use your location to recommend nearby events.\nWe may also use your location in the background before any of your events to give you quick access to your tickets when you arrive at the venue.",
        confirmButtonText = "Button",
        onClickConfirmButton = {},
        dismissButtonText = "Button",
        onClickDismissButton = {}
    )
}

/**
 * Sample location-permission dialog content inside a box.
 */
@Suppress("ktlint:standard:property-naming")
@JvmField
val lambda_2: @Composable () -> Unit = @Composable
{
        Box(contentAlignment = Alignment.TopStart) {
        // The content alone is drawn with no dialog window around it, anchored at the box's
        // top-start corner.
        DesignSystemAlertDialogContent(
            titleText = "Location permission",
            contentText = "TixHub would like to use your location to recommend nearby events.\nWe may also use your location in the background before any of your events to give you quick access to your tickets when you arrive at the venue.",
            confirmButtonText = "Allow location services",
            onClickConfirmButton = {},
            dismissButtonText = "Don't allow",
            onClickDismissButton = {}
        )
    }
}
