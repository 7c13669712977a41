package com.galrotro.android.image.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.galrotro.android.dayofevent.repository.image.FileImageTargetRx2

interface SgImageLoader {
    fun load(url: String): RequestLoader

    fun load(uri: Uri): RequestLoader

    fun load(resId: Int): RequestLoader

    /** Cancels any request still loading into [imageView]. */
    fun dispose(imageView: ImageView)

    /**
     * Configuration calls return a RequestLoader so they can be chained; into, get and fetch act
     * on the request.
     */
    interface RequestLoader {
        fun listener(callbacks: ListenerCallbacks): RequestLoader

        /** Registers [listener]'s four callbacks as one listener. */
        fun listener(listener: Listener): RequestLoader =
            this.listener(ListenerCallbacks(listener::onStart, listener::onSuccess, listener::onError, listener::onCancel))

        /**
         * Keep the returned Disposable to dispose of this request later.
         */
        fun into(target: FileImageTargetRx2): Disposable

        fun into(target: ImageView): Disposable

        fun get(): Bitmap?

        fun fetch()

        fun placeholder(uri: Int): RequestLoader

        fun placeholder(drawable: Drawable): RequestLoader

        fun fade(): RequestLoader

        fun error(uri: Int): RequestLoader

        fun resize(width: Int, height: Int): RequestLoader

        fun allowHardware(): RequestLoader

        fun transformation(): RequestLoader

        /** Loads with no placeholder, as a request does when none is set. */
        fun noPlaceholder(): RequestLoader = this

        companion object {
            /** Registers the given callbacks on this loader as a single listener. */
            fun RequestLoader.listener(
                onStart: () -> Unit = {},
                onSuccess: () -> Unit = {},
                onError: () -> Unit = {},
                onCancel: () -> Unit = {},
            ) {
                // Omitted callbacks default to no-ops, so one listener covers all four events.
                listener(ListenerCallbacks(onStart, onSuccess, onError, onCancel))
            }
        }
    }

    interface Disposable {
        fun dispose()
    }

    /** The callbacks of one load request. */
    interface Listener {
        fun onStart()

        fun onSuccess()

        fun onError()

        fun onCancel()

        companion object {
            /** A listener from lambdas; omitted ones do nothing, and a cancel counts as no failure. */
            fun create(
                onStart: () -> Unit = {},
                onSuccess: () -> Unit = {},
                onFailed: () -> Unit = {},
                onCancel: () -> Unit = {},
            ): Listener = object : Listener {
                override fun onStart() = onStart.invoke()

                override fun onSuccess() = onSuccess.invoke()

                override fun onError() = onFailed.invoke()

                override fun onCancel() = onCancel.invoke()
            }
        }
    }
}
