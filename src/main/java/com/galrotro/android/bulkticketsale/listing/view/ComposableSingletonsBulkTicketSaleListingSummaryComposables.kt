/*
 * Wraps eight singleton function objects as composable lambdas and exposes each as a shared
 * top-level field, so callers reuse one instance rather than building a new lambda. Each field
 * passes its block's INSTANCE to composableLambdaInstance with a fixed integer key and tracking
 * turned off. The fields are set once, when this file's class is initialised, and hold no other
 * state.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by BulkTicketSaleListingSummaryComposables.

@JvmField
public val lambda_1: ComposableLambda = composableLambdaInstance(-312289302, false, ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda1.INSTANCE)

@JvmField
public val lambda_2: ComposableLambda = composableLambdaInstance(-273043700, false, ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda2.INSTANCE)

@JvmField
public val lambda_3: ComposableLambda = composableLambdaInstance(-1272982782, false, ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda3.INSTANCE)

@JvmField
public val lambda_4: ComposableLambda = composableLambdaInstance(-1463205523, false, ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda4.INSTANCE)

@JvmField
public val lambda_5: ComposableLambda = composableLambdaInstance(900120123, false, ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda5.INSTANCE)

@JvmField
public val lambda_6: ComposableLambda = composableLambdaInstance(-609427433, false, ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda6.INSTANCE)

@JvmField
public val lambda_7: ComposableLambda = composableLambdaInstance(586118905, false, ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda7.INSTANCE)

@JvmField
public val lambda_8: ComposableLambda = composableLambdaInstance(-1774934419, false, ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda8.INSTANCE)
