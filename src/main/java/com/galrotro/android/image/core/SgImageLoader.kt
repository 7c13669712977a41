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
}
