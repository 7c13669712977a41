/*
 * Displays a remote image through Coil in two ways: one overload draws it directly, and the other
 * lets the caller compose each loading state. Both overloads turn the url and requested size into
 * a Coil model with rememberModel. Both take their ImageLoader from the provider in
 * LocalSgImageLoader, and that lookup throws when the provider is missing. Both add a gradient
 * background and a fixed size that apply only in tooling previews.
 */
package com.galrotro.android.image.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.galrotro.android.image.CoilImageLoaderProvider

/**
 * The url may be null. Each callback is adapted from Coil's painter state to this module's State
 * type only when the caller passes one.
 */
@Composable
fun SgImage(
    url: String?,
    description: String? = null,
    modifier: Modifier = Modifier,
    imageSize: Size = Size.Unspecified,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = null,
    onLoading: ((State.Loading) -> Unit)? = null,
    onError: ((State.Error) -> Unit)? = null,
    onSuccess: ((State.Success) -> Unit)? = null,
    contentAlignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.FillBounds,
    contentAlpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    previewSize: PreviewSize? = null,
    // The name most screens pass the description under; description wins when both are given.
    contentDescription: String? = null,
) {
    // The model is either the raw url or a built ImageRequest, and it stays the same object until
    // url or imageSize changes.
    val model = rememberModel(url = url, imageSize = imageSize)

    // Throws while composing if the composition has no CoilImageLoaderProvider.
    val imageLoader = coilImageLoader()

    // The caller's modifier comes first, followed by the preview-only background and size.
    val imageModifier = modifier.then(
        Modifier
            .backgroundModifierForInspectionMode(hasPlaceholder = placeholder != null)
            .sizeForInspectionMode(previewSize)
    )

    // Coil's states are mapped to this module's own State types
    val onImageLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = if (onLoading != null) {
        // Keyed on the callback instance, so the adapter lambda is kept across recompositions and
        // rebuilt only when a different callback is passed.
        remember(onLoading) {
            { state: AsyncImagePainter.State.Loading -> onLoading(State.Loading(state.painter)) }
        }
    } else {
        // No adapter is created, so AsyncImage receives no listener for this state.
        null
    }

    val onImageSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = if (onSuccess != null) {
        remember(onSuccess) {
            { state: AsyncImagePainter.State.Success -> onSuccess(State.Success(state.painter)) }
        }
    } else {
        null
    }

    val onImageError: ((AsyncImagePainter.State.Error) -> Unit)? = if (onError != null) {
        remember(onError) {
            { state: AsyncImagePainter.State.Error -> onError(State.Error(state.painter)) }
        }
    } else {
        null
    }

    // For example, description "Logo" with contentDescription "Icon" gives "Logo"; a null
    // description falls back to "Icon".
    AsyncImage(
        model = model,
        contentDescription = description ?: contentDescription,
        imageLoader = imageLoader,
        modifier = imageModifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onLoading = onImageLoading,
        onSuccess = onImageSuccess,
        onError = onImageError,
        alignment = contentAlignment,
        contentScale = contentScale,
        alpha = contentAlpha,
        colorFilter = colorFilter,
    )
}

/**
 * Composes caller slots per load state. contentScale and alpha are not handed to the image here;
 * they reach the caller only inside SgImageAttributes alongside the success painter.
 */
@Composable
fun SgImage(
    url: String,
    modifier: Modifier = Modifier,
    imageSize: Size = Size.Unspecified,
    contentAlignment: Alignment = Alignment.Center,
    loading: (@Composable () -> Unit)? = null,
    error: (@Composable () -> Unit)? = null,
    contentScale: ContentScale = ContentScale.FillBounds,
    contentAlpha: Float = DefaultAlpha,
    previewSize: PreviewSize? = null,
    content: @Composable (SgImageAttributes) -> Unit
) {
    val model = rememberModel(url = url, imageSize = imageSize)

    val imageLoader = coilImageLoader()

    // Subcomposition defers the slot content until Coil reports a state, unlike the direct
    // AsyncImage path.
    SubcomposeAsyncImage(
        model = model,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = modifier
            .backgroundModifierForInspectionMode(hasPlaceholder = loading != null)
            .sizeForInspectionMode(previewSize),
        loading = if (loading != null) {
            { loading() }
        } else {
            null
        },
        success = { state ->
            content(SgImageAttributes(painter = state.painter, contentScale = contentScale, alpha = contentAlpha))
        },
        error = if (error != null) {
            { error() }
        } else {
            null
        },
        alignment = contentAlignment,
    )
}

/**
 * The gradient is drawn only in inspection mode and when the caller gives no placeholder, so a
 * placeholder always replaces it.
 */
private fun Modifier.backgroundModifierForInspectionMode(hasPlaceholder: Boolean): Modifier = composed {
    // Outside tooling previews LocalInspectionMode is false, so the receiver is returned unchanged
    // in a running app.
    if (!hasPlaceholder && LocalInspectionMode.current) {
        Modifier
            .background(
                brush = Brush.radialGradient(
                    colors = listOf(MaterialTheme.colors.primaryVariant, MaterialTheme.colors.secondaryVariant),
                    radius = 20.0f
                )
            )
            .then(this)
    } else {
        this
    }
}

/**
 * A preview size only takes effect in tooling previews; at runtime the layout decides the size.
 */
private fun Modifier.sizeForInspectionMode(previewSize: PreviewSize?): Modifier = composed {
    if (previewSize != null && LocalInspectionMode.current) {
        Modifier.size(previewSize.width, previewSize.height).then(this)
    } else {
        this
    }
}

@Composable
internal fun coilImageLoader(): ImageLoader {
    // The safe cast turns a provider of any other type into null, so it fails the same way as a
    // missing one: error() throws IllegalStateException.
    val provider = LocalSgImageLoader.current as? CoilImageLoaderProvider
    return provider?.coilImageLoader ?: error("Current context has no or incompatible CoilImageLoaderProvider")
}

@Composable
private fun rememberModel(
    url: String?,
    imageSize: Size
): Any? {
    val context = LocalContext.current
    // Context is read but not a remember key, so only a new url or imageSize rebuilds the model.
    val model = remember(url, imageSize) {
        when (imageSize) {
            // without a requested size the url is handed to Coil as is
            Size.Unspecified -> url

            // Coil's ORIGINAL size makes it decode at the image's own dimensions instead of sizing
            // it to the layout.
            Size.Original -> {
                ImageRequest
                    .Builder(context)
                    .data(url)
                    .size(coil.size.Size.ORIGINAL)
                    .build()
            }
        }
    }
    // Nullable because a null url under Size.Unspecified is passed through as the model.
    return model
}
