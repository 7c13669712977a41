/*
 * Switches S3 static maps on or off and carries the seoKey for the builder.
 */
package com.galrotro.android.listings.core

data class S3MapContext(
    val isEnabled: Boolean,
    val seoKey: String?,
)
