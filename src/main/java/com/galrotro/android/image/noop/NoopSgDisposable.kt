/*
 * Shared disposable handle whose dispose does nothing.
 */
package com.galrotro.android.image.noop

import com.galrotro.android.image.core.SgImageLoader

internal object NoopSgDisposable : SgImageLoader.Disposable {
    override fun dispose() = Unit
}
