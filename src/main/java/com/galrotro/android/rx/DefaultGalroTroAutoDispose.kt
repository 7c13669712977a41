package com.galrotro.android.rx

import androidx.lifecycle.lifecycleScope
import com.galrotro.android.GalroTroApplication
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Holds a private reference to the application passed in as owner. Work started through it lives
 * as long as the application's process lifecycle.
 */
class DefaultGalroTroAutoDispose(val owner: GalroTroApplication) : GalroTroAutoDispose {

    override val coroutineScope: CoroutineScope
        get() = owner.lifecycleScope

    override val androidScope: ScopeProvider
        get() = AndroidLifecycleScopeProvider.from(owner)
}
