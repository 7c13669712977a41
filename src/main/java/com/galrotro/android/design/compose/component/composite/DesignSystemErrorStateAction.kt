/*
 * Holds an action's label and the callback run when it is clicked.
 */
package com.galrotro.android.design.compose.component.composite

public data class DesignSystemErrorStateAction(
    val label: String,
    val onClick: () -> Unit,
)
