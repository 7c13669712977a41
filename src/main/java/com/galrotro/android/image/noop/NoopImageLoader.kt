/*
 * Implements both the app's SgImageLoader and the Coil loader provider without loading anything.
 * Every load overload, whether given a URL, a Uri or a resource id, returns the shared
 * NoopRequestLoader, and dispose leaves the ImageView untouched. The Coil loader has no memory or
 * disk cache and an empty component registry. enqueue returns a handle that is already disposed,
 * and execute reports failure.
 */
package com.galrotro.android.image.noop

import android.net.Uri
import android.widget.ImageView
import coil.ComponentRegistry
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import com.galrotro.android.image.CoilImageLoaderProvider
import com.galrotro.android.image.core.SgImageLoader
import kotlin.NotImplementedError

class NoopImageLoader : SgImageLoader, CoilImageLoaderProvider {

    /**
     * The custom getter builds a new anonymous ImageLoader on every read, so two reads never
     * return the same instance.
     */
    override val coilImageLoader: ImageLoader get() = object : ImageLoader {
        override val defaults: DefaultRequestOptions get() = DefaultRequestOptions()
        override val memoryCache: MemoryCache? = null
        override val diskCache: DiskCache? = null
        override val components: ComponentRegistry = ComponentRegistry()

        // Nothing is queued, and the returned handle reports disposed with its job already
        // cancelled.
        override fun enqueue(request: ImageRequest): Disposable {
            return NoopDisposable()
        }

        // Returns an ErrorResult carrying NotImplementedError and no drawable instead of throwing,
        // so suspending callers see a failed request.
        override suspend fun execute(request: ImageRequest): ImageResult {
            return ErrorResult(
                drawable = null,
                request = request,
                throwable = NotImplementedError(),
            )
        }

        override fun shutdown() = Unit
        // Deriving a configured loader from this one fails, because newBuilder throws
        // NotImplementedError.
        override fun newBuilder(): ImageLoader.Builder {
            throw NotImplementedError()
        }
    }

    override fun load(url: String): SgImageLoader.RequestLoader {
        return NoopRequestLoader
    }

    override fun load(uri: Uri): SgImageLoader.RequestLoader {
        return NoopRequestLoader
    }

    override fun load(resId: Int): SgImageLoader.RequestLoader {
        return NoopRequestLoader
    }

    override fun dispose(imageView: ImageView) = Unit
}
