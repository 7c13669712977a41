/*
 * Wraps only a runtime helper, for presentation code that needs no provided effects. It is marked
 * @Immutable so Compose can treat instances as stable.
 */
package com.galrotro.android.compose.view.core

import androidx.compose.runtime.Immutable
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.compose.PresentationRuntimeDependencies

@Immutable
class PresentationRuntimeOnlyDependencies<RuntimeHelper : OolongRuntimeHelper<*, *, *, *>>(
    override val runtimeHelper: RuntimeHelper
) : PresentationRuntimeDependencies<RuntimeHelper>
