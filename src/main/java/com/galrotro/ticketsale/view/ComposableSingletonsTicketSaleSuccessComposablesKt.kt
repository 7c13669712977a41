/*
 * Holds shared composable lambdas as static fields on the JVM class named by the JvmName
 * annotation, where the dollar sign is escaped in the Kotlin string. Each field is built by
 * composableLambdaInstance from a fixed integer key, a false flag and a body. The first three take
 * their bodies from the INSTANCE of separate singleton objects. lambda_4 builds its body inline:
 * it fills a Box with the theme's primary background and renders the success screen with fixed
 * sample data.
 */
@file:JvmName("ComposableSingletons\$TicketSaleSuccessComposablesKt")

package com.galrotro.ticketsale.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.ticketsale.presentation.TicketSaleNavigationProps

/**
 * JvmField publishes each lambda as a plain field with no getter, and the integer key tells the
 * lambdas apart.
 */
@JvmField
val lambda_1 =
    composableLambdaInstance(-878182008, false, `ComposableSingletons$TicketSaleSuccessComposablesKt$1`.INSTANCE)

@JvmField
val lambda_2 =
    composableLambdaInstance(1839894967, false, `ComposableSingletons$TicketSaleSuccessComposablesKt$2`.INSTANCE)

@JvmField
val lambda_3 =
    composableLambdaInstance(-1163872570, false, `ComposableSingletons$TicketSaleSuccessComposablesKt$3`.INSTANCE)

// Success screen shown after a listing update, on the primary background
@JvmField
val lambda_4 =
    composableLambdaInstance(-1422409279, false, @Composable {
        // RectangleShape paints the colour over the whole Box, and TopStart pins the content to
        // the upper-left corner.
        Box(
            modifier = Modifier.background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = RectangleShape,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The props are fixed: a no-op callback, the number 2, a Bucks versus Bulls title, the
            // Update type and null.
            TicketSaleSuccessComposables.SuccessScreen(
                TicketSaleNavigationProps.ListingCreatedSuccessfully(
                    `ComposableSingletons$TicketSaleSuccessComposablesKt$lambda_4$1$1$1`,
                    2,
                    TitleMetadata(
                        "Bucks",
                        "Bulls",
                        "vs.",
                    ),
                    TicketSaleNavigationProps.ListingCreatedSuccessfully.ListingUpdateType.Update,
                    null,
                ),
            )
        }
    })
