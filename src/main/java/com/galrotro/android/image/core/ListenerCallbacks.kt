/*
 * Holds the start, success, error and cancel callbacks as one listener.
 */
package com.galrotro.android.image.core

class ListenerCallbacks(
    val onStart: () -> Unit,
    val onSuccess: () -> Unit,
    val onError: () -> Unit,
    val onCancel: () -> Unit,
)
