/*
 * Builds two top-level composable lambdas once, when the file loads, each from a numeric key, an
 * untracked flag (false) and a block created with an integer argument.
 */
package com.galrotro.android.transactions.view

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.galrotro.android.promocodes.view.`PromoCodeToastKt$$ExternalSyntheticLambda9`
import com.galrotro.android.shortcuts.`AppShortcutsControllerImpl$$ExternalSyntheticLambda8`

// Shared composable lambda instances used by the transactions views
internal val transactionsComposable491972239 = ComposableLambdaImpl(491972239, false, `AppShortcutsControllerImpl$$ExternalSyntheticLambda8`(14))

/**
 * Unlike the first value, this key is the negative of the number in its name.
 */
internal val transactionsComposable1210824135 = ComposableLambdaImpl(-1210824135, false, `PromoCodeToastKt$$ExternalSyntheticLambda9`(4))
