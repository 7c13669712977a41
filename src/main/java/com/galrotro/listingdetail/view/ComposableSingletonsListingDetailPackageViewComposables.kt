/*
 * Holds one composable lambda whose body is empty, so it draws nothing.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable

object ComposableSingletonsListingDetailPackageViewComposables {
    val lambda_1: @Composable () -> Unit = {}
}
