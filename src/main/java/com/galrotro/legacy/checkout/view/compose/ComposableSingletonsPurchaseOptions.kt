/*
 * Holds eight file-level composable lambda instances. Each wraps one PurchaseOptions lambda object
 * under a fixed integer key, with tracking off. Because they are top-level values, every caller
 * shares the same instance instead of building a new lambda on each composition.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.internal.composableLambdaInstance

internal val lambda_1 = composableLambdaInstance(308447241, false, PurchaseOptionsLambda1)

internal val lambda_2 = composableLambdaInstance(-1189496010, false, PurchaseOptionsLambda2)

internal val lambda_3 = composableLambdaInstance(2085980052, false, PurchaseOptionsLambda3)

internal val lambda_4 = composableLambdaInstance(458262781, false, PurchaseOptionsLambda4)

internal val lambda_5 = composableLambdaInstance(-591313701, false, PurchaseOptionsLambda5)

internal val lambda_6 = composableLambdaInstance(-118029687, false, PurchaseOptionsLambda6)

internal val lambda_7 = composableLambdaInstance(645029898, false, PurchaseOptionsLambda7)

internal val lambda_8 = composableLambdaInstance(556071239, false, PurchaseOptionsLambda8)
