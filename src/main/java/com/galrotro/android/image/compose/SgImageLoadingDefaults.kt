/*
 * Holds a mutable global loader that LocalSgImageLoader reads as its default value.
 */
package com.galrotro.android.image.compose

import com.galrotro.android.image.core.SgImageLoader

object SgImageLoadingDefaults {
    @JvmField
    var _sgImageLoader: SgImageLoader? = null
}
