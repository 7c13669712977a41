/*
 * Adapts a Coil ImageLoader to the SgImageLoader interface. Each load overload starts a Coil
 * ImageRequest.Builder for a String URL, Uri or resource id and wraps it in a CoilBuilder. The
 * CoilBuilder gets the loader's enqueue and executeBlocking functions. Setter calls change that
 * one builder and return the same CoilBuilder, so they chain. A terminal call (fetch, get or into)
 * applies the collected transformations, builds the request and runs it. Requests into a file go
 * through CoilTarget, which writes the bitmap on the file's scheduler and pushes the outcome to
 * its results subject.
 */
package com.galrotro.android.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap

import coil.ImageLoader
import coil.dispose
import coil.executeBlocking
import coil.request.ErrorResult
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.size.Size
import coil.size.SizeResolver
import coil.target.ImageViewTarget
import coil.target.Target
import coil.transform.CircleCropTransformation
import coil.transform.Transformation
import coil.transition.Transition

import com.galrotro.android.dayofevent.repository.image.FileImageTargetRx2
import com.galrotro.android.image.core.ListenerCallbacks
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.image.core.SoftwareBitmapRenderingTarget

import io.reactivex.Observable

class CoilSgImageLoader(
    applicationContext: Context,
    override val coilImageLoader: ImageLoader,
) : SgImageLoader, CoilImageLoaderProvider {

    /**
     * Requests are built with the application-level context rather than the context passed in, so
     * this loader does not keep a short-lived context such as an Activity.
     */
    private val application = applicationContext.applicationContext

    /**
     * The three load overloads differ only in the data handed to Coil.
     */
    override fun load(url: String): SgImageLoader.RequestLoader {
        return CoilBuilder(
            builder = ImageRequest.Builder(application).data(url),
            execute = coilImageLoader::enqueue,
            executeBlocking = coilImageLoader::executeBlocking
        )
    }

    override fun load(uri: Uri): SgImageLoader.RequestLoader {
        return CoilBuilder(
            builder = ImageRequest.Builder(application).data(uri),
            execute = coilImageLoader::enqueue,
            executeBlocking = coilImageLoader::executeBlocking
        )
    }

    override fun load(resId: Int): SgImageLoader.RequestLoader {
        return CoilBuilder(
            builder = ImageRequest.Builder(application).data(resId),
            execute = coilImageLoader::enqueue,
            executeBlocking = coilImageLoader::executeBlocking
        )
    }

    /**
     * Coil's extension cancels any request currently attached to this view.
     */
    override fun dispose(imageView: ImageView) {
        imageView.dispose()
    }

    /**
     * Settings are kept in call order on one mutable builder. Calling the same setter again
     * replaces the earlier value, except transformation(), which adds to a list.
     */
    private class CoilBuilder(
        private val builder: ImageRequest.Builder,
        private val execute: (ImageRequest) -> Disposable,
        private val executeBlocking: (ImageRequest) -> ImageResult,
    ) : SgImageLoader.RequestLoader {
        /**
         * Transformations are collected here and passed to the builder only at a terminal call.
         * For example, calling transformation() twice yields two circle crops.
         */
        private val transformations = mutableListOf<Transformation>()

        override fun placeholder(@DrawableRes placeholderResId: Int): SgImageLoader.RequestLoader {
            builder.placeholder(placeholderResId)
            return this
        }

        override fun placeholder(placeholderDrawable: Drawable): SgImageLoader.RequestLoader {
            builder.placeholder(placeholderDrawable)
            return this
        }

        /**
         * Enqueues without a target; the returned Disposable is not kept, so this request cannot
         * be cancelled through this API.
         */
        override fun fetch() {
            builder.transformations(transformations)
            execute(builder.build())
        }

        /**
         * Blocks the calling thread until Coil finishes. Returns null when the result carries no
         * drawable, for example an error result with no error drawable set.
         */
        override fun get(): Bitmap? {
            builder.transformations(transformations)
                .allowHardware(false) // Disable hardware bitmaps
            val result = executeBlocking(builder.build())
            return result.drawable?.toBitmap()
        }

        /**
         * The file target gets software bitmaps and no transition only if FileImageTargetRx2
         * implements SoftwareBitmapRenderingTarget.
         */
        override fun into(file: FileImageTargetRx2): SgImageLoader.Disposable {
            builder.transformations(transformations)
                .target(CoilTarget(file)).configForTarget(file)

            return CoilDisposable(execute(builder.build()))
        }

        /**
         * configForTarget runs after any resize() call, so for a view with adjustViewBounds the
         * original size replaces a size set by resize().
         */
        override fun into(imageView: ImageView): SgImageLoader.Disposable {
            builder.transformations(transformations)
                .target(ImageViewTarget(imageView)).configForTarget(imageView)

            return CoilDisposable(execute(builder.build()))
        }

        /**
         * Takes Any so one helper can check both target kinds by type.
         */
        private fun ImageRequest.Builder.configForTarget(
            target: Any
        ): ImageRequest.Builder {
            if (target is SoftwareBitmapRenderingTarget) {
                allowHardware(false) // Targets rendering on the CPU need software bitmaps
                transitionFactory(Transition.Factory.NONE)
            }
            if (target is ImageView && target.adjustViewBounds) {
                // Re-set size resolver as ORIGINAL to avoid un-necessary resizer.
                val sizeResolver = SizeResolver(Size.ORIGINAL)
                this.size(sizeResolver)
            }
            return this
        }

        // Turns hardware bitmaps off for this request
        override fun allowHardware(): SgImageLoader.RequestLoader {
            builder.allowHardware(false)
            return this
        }

        override fun error(@DrawableRes resId: Int): SgImageLoader.RequestLoader {
            builder.error(resId)
            return this
        }

        /**
         * Enables Coil's crossfade when the image replaces the placeholder.
         */
        override fun fade(): SgImageLoader.RequestLoader {
            builder.crossfade(true)
            return this
        }

        /**
         * Coil keeps one listener per request, so calling this again replaces the earlier
         * listener.
         */
        override fun listener(listener: ListenerCallbacks): SgImageLoader.RequestLoader {
            builder.listener(ListenerWrapper(listener))
            return this
        }

        /**
         * The values are pixels. For example, resize(200, 100) asks Coil to decode for a 200 by
         * 100 pixel size.
         */
        override fun resize(width: Int, height: Int): SgImageLoader.RequestLoader {
            val sizeResolver = SizeResolver(Size(width, height))
            builder.size(sizeResolver)
            return this
        }

        override fun transformation(): SgImageLoader.RequestLoader {
            transformations.add(CircleCropTransformation())
            return this
        }

        /**
         * Forwards only which event happened; the request and result objects are dropped.
         */
        private class ListenerWrapper(val listener: ListenerCallbacks) : ImageRequest.Listener {
            override fun onStart(request: ImageRequest) {
                listener.onStart()
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                listener.onSuccess()
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                listener.onError()
            }

            override fun onCancel(request: ImageRequest) {
                listener.onCancel()
            }
        }

        /**
         * Exposes Coil's Disposable as SgImageLoader.Disposable; dispose() cancels the underlying
         * request.
         */
        private class CoilDisposable(private val wrapped: Disposable) : SgImageLoader.Disposable {
            override fun dispose() {
                wrapped.dispose()
            }
        }
    }

    /**
     * Bridges a Coil target callback to a FileImageTargetRx2. Success and failure are both
     * reported on wrapped.results, so an error ends that stream.
     */
    class CoilTarget(private val wrapped: FileImageTargetRx2) : Target {
        override fun onSuccess(result: Drawable) {
            // The bitmap conversion happens on the thread that delivers the callback. Only the
            // file write moves to fileWriteScheduler.
            val softwareBitmap = result.toBitmap()
            // Write the bitmap on the file scheduler and report back on the foreground one
            Observable.fromCallable { wrapped.writeBitmapToFile(softwareBitmap) }
                .subscribeOn(wrapped.fileWriteScheduler)
                .observeOn(wrapped.foregroundScheduler)
                .subscribe({ wrapped.results.onNext(it) }, { wrapped.results.onError(it) })
        }

        /**
         * The error drawable is ignored. Subscribers receive a RuntimeException naming the target
         * file's path.
         */
        override fun onError(error: Drawable?) {
            wrapped.results.onError(
                RuntimeException("Error fetching bitmap for barcode to write to file: ${wrapped.imageFile.baseFile.absolutePath}")
            )
        }
    }
}
