/*
 * Produces a new observable Compose string state, starting empty, on every invocation.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object AccessCodeInputCodeTextInitializer : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
