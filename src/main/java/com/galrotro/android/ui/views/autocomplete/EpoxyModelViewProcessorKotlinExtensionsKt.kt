/*
 * Declares a public class with no members, constructor body or behaviour.
 */
package com.galrotro.android.ui.views.autocomplete

public class EpoxyModelViewProcessorKotlinExtensionsKt
