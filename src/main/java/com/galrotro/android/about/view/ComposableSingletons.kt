package com.galrotro.android.about.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, untracked composable lambda instance for the about screen.
internal val aboutComposableLambda: ComposableLambda = composableLambdaInstance(
  key = 1999817426,
  tracked = false,
) { _: Composer, _: Int ->
}
