/*
 * Open CallbackCompat implementation whose onError override does nothing.
 */
package com.galrotro.picassocompat

import com.sebchlan.picassocompat.CallbackCompat

open class EmptyCallbackCompat : CallbackCompat {
    override fun onError() {}
}
