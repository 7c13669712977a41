/*
 * Extension helpers for ImageView: loading a possibly null url through the app's image loader or
 * through PicassoCompat, and showing a vector drawable with an optional tint.
 */
package com.galrotro.android.ui.utilities

import com.galrotro.android.image.core.SgImageLoader.RequestLoader.Companion.listener
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import coil.dispose
import com.galrotro.android.image.CoilSgImageLoader
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.domain.view.extensions.withTint
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat

/**
 * A null url starts no request. Instead the view's current load is disposed, onError runs and null
 * is returned in place of a Disposable. Only null is turned away here, whereas the Picasso
 * overload also rejects blank urls.
 */
fun ImageView.loadBlankSafe(
    imageLoader: SgImageLoader,
    url: String?,
    placeholderRes: Int? = null,
    onSuccess: () -> Unit = {},
    onError: () -> Unit = {},
): SgImageLoader.Disposable? {
    val uri = url?.let { Uri.parse(it) }
    return if (uri != null) {
        // The cast requires imageLoader to be a CoilSgImageLoader; any other SgImageLoader throws
        // a ClassCastException here.
        val request = (imageLoader as CoilSgImageLoader)
            .load(uri)
        if (placeholderRes != null) {
            request.placeholder(placeholderRes)
        }
        request.listener(onSuccess = onSuccess, onError = onError)
        request.into(this)
    } else {
        // Coil's dispose cancels any request still loading into this view, so an earlier url's
        // response cannot fill it afterwards.
        dispose()
        onError()
        null
    }
}

/**
 * The same for the older views that load through PicassoCompat: a null or blank url starts no
 * request and tells the callback of an error.
 */
fun ImageView.loadBlankSafe(
    picasso: PicassoCompat,
    url: String?,
    callback: CallbackCompat? = null,
) {
    if (url.isNullOrBlank()) {
        callback?.onError()
    } else {
        picasso.load(url).into(this, callback)
    }
}

fun ImageView.setVectorDrawable(@DrawableRes drawableRes: Int, @ColorInt tint: Int? = null) {
    AppCompatResources.getDrawable(context, drawableRes)?.run {
        val wrapped = if (tint != null) {
            // Alpha is forced to 0xFF, so even a translucent colour int tints fully opaque.
            withTint(ColorUtils.setAlphaComponent(tint, 0xFF))
        } else {
            this
        }
        wrapped?.let {
            setImageDrawable(it)
        }
    }
}
