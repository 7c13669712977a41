/*
 * Declares an empty class with no members in this package.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal

class EpoxyModelViewProcessorKotlinExtensionsKt
