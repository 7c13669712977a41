package com.galrotro.android.image

/**
 * Declares no members; CoilSgImageLoader implements it alongside SgImageLoader.
 */
interface CoilImageLoaderProvider
