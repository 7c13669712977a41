/*
 * One function object serves several field and lifecycle callbacks, and the classId it was built
 * with chooses what each call does. Ids 0 through 7 store the incoming TextFieldValue into
 * sourceState and clear targetState. Id 8 cleans up a typed code into targetState and reads
 * sourceState as a Boolean length flag. Any other id reads a LifecycleOwner from sourceState and
 * registers an observer on its lifecycle. Both states are shared with the caller, so what each
 * must hold depends on the id chosen.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.galrotro.android.compose.lifecycle.LifecycleObserverDisposable
import com.galrotro.media.view.SgVideoPlayerComposablesObserver

/**
 * classId is a val, so an instance runs the same branch on every call, and both states must hold
 * the types that branch casts them to.
 */
class LoginComposablesStateLambda(
    private val sourceState: MutableState<Any?>,
    private val targetState: MutableState<Any?>,
    private val classId: Int,
) : (Any?) -> Any? {
    /**
     * Returns Unit for ids 0 to 8 and a LifecycleObserverDisposable for any other id; if p1 or a
     * state holds the wrong type, the cast throws.
     */
    override fun invoke(p1: Any?): Any? = when (classId) {
                    // Ids 0 through 7 run the same code: the new value goes into sourceState and
                    // targetState is reset to null, whatever it held.
                    0 -> {
                        this.sourceState.value = (p1 as TextFieldValue)
                        Unit.also { this.targetState.value = null }
                    }
                    1 -> {
                        this.sourceState.value = (p1 as TextFieldValue)
                        Unit.also { this.targetState.value = null }
                    }
                    2 -> {
                        this.sourceState.value = (p1 as TextFieldValue)
                        Unit.also { this.targetState.value = null }
                    }
                    3 -> {
                        this.sourceState.value = (p1 as TextFieldValue)
                        Unit.also { this.targetState.value = null }
                    }
                    4 -> {
                        this.sourceState.value = (p1 as TextFieldValue)
                        Unit.also { this.targetState.value = null }
                    }
                    5 -> {
                        this.sourceState.value = (p1 as TextFieldValue)
                        Unit.also { this.targetState.value = null }
                    }
                    6 -> {
                        this.sourceState.value = (p1 as TextFieldValue)
                        Unit.also { this.targetState.value = null }
                    }
                    7 -> {
                        this.sourceState.value = (p1 as TextFieldValue)
                        Unit.also { this.targetState.value = null }
                    }
                    8 -> {
                        val phoneCode: TextFieldValue = p1 as TextFieldValue
                        // Longer codes are allowed when the source flag is set
                        val maxLength: Int =
                            if (this.sourceState.value as Boolean) 24 else 6
                        val text: String = phoneCode.annotatedString.text
                        val filtered = StringBuilder()
                        var i: Int = 0
                        val length: Int = text.length
                        // Keeps only characters for which isLetterOrDigit is true, and in Kotlin
                        // that includes Unicode letters and digits, so spaces and dashes are
                        // dropped: "12-34 5678" becomes "12345678".
                        while (i < length) {
                            val element: Char = text[i]
                            if (element.isLetterOrDigit()) {
                                filtered.append(element)
                            }
                            i++
                        }
                        // Truncation comes after filtering, so with the flag false "12-34-5678"
                        // gives "123456"; the result goes into targetState, not back into
                        // sourceState.
                        this.targetState.value = phoneCode.copy(text = filtered.toString().take(maxLength))
                        Unit
                    }
                    else -> {
                        // sourceState must hold a LifecycleOwner here, and the new observer is
                        // built around targetState.
                        val lifecycle: Lifecycle = (this.sourceState.value as LifecycleOwner).lifecycle
                        val newListener = SgVideoPlayerComposablesObserver(this.targetState, 1)
                        lifecycle.addObserver(newListener)
                        // The lifecycle and the observer just added to it are both handed back in
                        // this returned object.
                        LifecycleObserverDisposable(lifecycle, newListener)
                    }
                }
}
