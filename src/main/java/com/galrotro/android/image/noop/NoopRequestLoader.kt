/*
 * Request loader that does no work. Every configuration call returns this same object, so a
 * builder chain of any length still compiles and runs. fetch does nothing, get yields null, and
 * both into overloads return NoopSgDisposable.
 */
package com.galrotro.android.image.noop

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.galrotro.android.dayofevent.repository.image.FileImageTargetRx2
import com.galrotro.android.image.core.ListenerCallbacks
import com.galrotro.android.image.core.SgImageLoader

internal object NoopRequestLoader : SgImageLoader.RequestLoader {

    override fun fetch() = Unit
    /**
     * Callers must handle null here, since no bitmap is ever produced.
     */
    override fun get(): Bitmap? = null
    override fun transformation(): SgImageLoader.RequestLoader = this
    override fun resize(width: Int, height: Int): SgImageLoader.RequestLoader = this
    override fun placeholder(drawable: Drawable): SgImageLoader.RequestLoader = this
    override fun placeholder(resId: Int): SgImageLoader.RequestLoader = this
    override fun noPlaceholder(): SgImageLoader.RequestLoader = this
    override fun error(resId: Int): SgImageLoader.RequestLoader = this
    override fun fade(): SgImageLoader.RequestLoader = this
    override fun listener(callbacks: ListenerCallbacks): SgImageLoader.RequestLoader = this
    override fun allowHardware(): SgImageLoader.RequestLoader = this
    /**
     * The ImageView is never changed, not even with a placeholder or error drawable, because those
     * calls only return this.
     */
    override fun into(target: ImageView): SgImageLoader.Disposable = NoopSgDisposable
    override fun into(target: FileImageTargetRx2): SgImageLoader.Disposable = NoopSgDisposable
}
