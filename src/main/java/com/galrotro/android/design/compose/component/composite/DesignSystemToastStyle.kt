/*
 * Lists the three toast styles: Critical, Neutral and Positive.
 */
package com.galrotro.android.design.compose.component.composite

enum class DesignSystemToastStyle {
    Critical,
    Neutral,
    Positive,
}
