/*
 * Exposes four composable lambdas as JVM static fields on a class Java sees under the given file
 * name. Each wraps a Previews lambda object through composableLambdaInstance, using a distinct
 * integer key and false to turn off tracking.
 */
@file:JvmName("ComposableSingletons\$PreviewsKt")

package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Keys must stay distinct across these fields so each lambda keeps its own identity.
 */
@Suppress("ktlint")
@JvmField
public val lambda_1: ComposableLambda =
    composableLambdaInstance(1535201659, false, PreviewsLambda1)

@Suppress("ktlint")
@JvmField
public val lambda_2: ComposableLambda =
    composableLambdaInstance(930827603, false, PreviewsLambda2)

@Suppress("ktlint")
@JvmField
public val lambda_3: ComposableLambda =
    composableLambdaInstance(-1187134345, false, PreviewsLambda3)

@Suppress("ktlint")
@JvmField
public val lambda_4: ComposableLambda =
    composableLambdaInstance(-586661591, false, PreviewsLambda4)
