/*
 * Empty composable lambda that emits nothing, for slots that need content but should show none.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

val noContent: @Composable (() -> Unit) = {}
