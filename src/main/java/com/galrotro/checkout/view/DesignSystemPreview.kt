package com.galrotro.checkout.view

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a checkout composable, shown in the "Design system" preview group.
 */
@Preview(group = "Design system")
annotation class DesignSystemPreview
