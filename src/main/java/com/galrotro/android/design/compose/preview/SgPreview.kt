/*
 * Wraps preview content in the design-system theme and a preview-only dependency setup. The outer
 * provider replaces LocalContext with a themed wrapper and supplies a LocalLifecycleIsRemoving
 * lambda that always returns true. The inner provider is nested so that it sees those values. It
 * installs a FeatureScopeProvisioning built from the preview factory with isPreview set, plus the
 * shared PreviewViewModelStoreOwner. Content is then rendered inside a Box that carries the
 * caller's modifier.
 */
package com.galrotro.android.design.compose.preview

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.R
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner

// region SgPreview
@Composable
@Preview
fun SgPreview(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // Layering SgDesignSystem_AppTheme over the current context makes composables that resolve
    // resources or attributes through LocalContext see the app theme.
    val themeWrapper = ContextThemeWrapper(context, R.style.SgDesignSystem_AppTheme)

    CompositionLocalProvider(
        LocalContext provides themeWrapper,
        LocalLifecycleIsRemoving provides { true },
    ) {
        CompositionLocalProvider(
            LocalFeatureScopeProvisioning provides FeatureScopeProvisioning(
                featureHost = PreviewFeatureScopeProvisioningFactory.create(),
                featureComponentProviders = PreviewFeatureScopeProvisioningFactory.JustInTimeComponentProviderMap(),
                isPreview = true,
            ),
            LocalViewModelStoreOwner provides PreviewViewModelStoreOwner,
        ) {
            // Allows for easily previewing everything in a similar context to the real app,
            // i.e. with all the static entrypoints available in the real app.
            Box(modifier = modifier) {
                content()
            }
        }
    }
}
// endregion
