/*
 * Sealed marker interface with no members; implementers must share its package.
 */
package com.galrotro.android.image.compose

internal sealed interface ComposeBuilder
