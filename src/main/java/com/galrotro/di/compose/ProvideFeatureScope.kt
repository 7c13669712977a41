package com.galrotro.di.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner

/**
 * Runs [content] inside the feature scope of [owner]: the provisioning that resolves its feature components, the owner
 * that holds their scoping view models, and whether the owner is being removed (a removed fragment, a finishing activity).
 */
@Composable
fun ProvideFeatureScope(
  provisioning: FeatureScopeProvisioning,
  owner: ViewModelStoreOwner,
  content: @Composable () -> Unit,
) {
  val isRemoving: () -> Boolean = when (owner) {
    is Fragment -> { { owner.isRemoving } }
    is Activity -> { { owner.isFinishing } }
    else -> { { false } }
  }
  CompositionLocalProvider(
    LocalFeatureScopeProvisioning provides provisioning,
    LocalViewModelStoreOwner provides owner,
    LocalLifecycleIsRemoving provides isRemoving,
    content = content,
  )
}
