/*
 * Creates two composable lambdas once, as static fields shared by every caller.
 */
@file:JvmName("ComposableSingletons\$PromoCodeScreenKt")

package com.galrotro.android.promocodes.view

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.galrotro.android.rx.util.`KotlinRx2UtilsKt$$ExternalSyntheticLambda3`

/**
 * Cached composable lambdas, keyed by their composition group keys.
 */
@JvmField
internal val `lambda$538671007`: ComposableLambdaImpl =
    ComposableLambdaImpl(538671007, false, `KotlinRx2UtilsKt$$ExternalSyntheticLambda3`(26.toByte()))

/**
 * Built like the field above from the same lambda class, but with its own key and byte argument.
 */
@JvmField
internal val `lambda$1562898581`: ComposableLambdaImpl =
    ComposableLambdaImpl(1562898581, false, `KotlinRx2UtilsKt$$ExternalSyntheticLambda3`(27.toByte()))
