package com.galrotro.android.image.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
	// Shared composable lambdas of SgImage, keyed as the Compose runtime expects
	object SgImageKt {
		/**
		 * Each lambda ignores its Composer and Int arguments and emits nothing.
		 */
		val `lambda-1` = composableLambdaInstance(1382360834, false, { _: Composer, _: Int -> })
		val `lambda-2` = composableLambdaInstance(-695241755, false, { _: Composer, _: Int -> })
		val `lambda-3` = composableLambdaInstance(1383490826, false, { _: Composer, _: Int -> })
	}
}
