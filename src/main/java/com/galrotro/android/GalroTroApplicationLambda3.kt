/*
 * Packs four one-argument callbacks that all read or write the shared ref, chosen by classId.
 */
package com.galrotro.android

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.node.TraversableNode
import arrow.core.Option
import arrow.core.toOption
import com.galrotro.android.dagger.MainComponent
import io.reactivex.SingleEmitter
import kotlin.Unit
import kotlin.jvm.internal.Ref

public class GalroTroApplicationLambda3(private val ref: Ref.ObjectRef<Any?>, private val classId: Byte) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0.toByte() -> {
                // Case 0 ignores its argument and builds a view component from the main component
                // held in ref; an empty ref throws.
                val mainComponent = ref.element
                    ?: throw UninitializedPropertyAccessException("lateinit property mainComponent has not been initialized")
                return (mainComponent as MainComponent).newViewComponent()
            }
            1.toByte() -> {
                val traversableNode = p1 as TraversableNode
                // As a traversal visitor, returning true lets the walk go on past a detached node;
                // the first attached node is kept in ref, and returning false ends the walk.
                return when {
                    !(traversableNode as Modifier.Node).node.isAttached -> true
                    else -> {
                        ref.element = traversableNode
                        false
                    }
                }
            }
            2.toByte() -> {
                val hoverIconModifierNode = p1 as HoverIconModifierNode
                // Only the first node with the cursor inside is kept; returning true still lets
                // the walk visit the rest.
                if (ref.element == null && hoverIconModifierNode.cursorInBoundsOfNode) {
                    ref.element = hoverIconModifierNode
                }
                return true
            }
            else -> {
                val string = p1 as String?
                @Suppress("UNCHECKED_CAST") val singleEmitter = ref.element as SingleEmitter<Option<String>>?
                singleEmitter?.onSuccess(string.toOption())
                // Clearing ref makes a later call a no-op, so the emitter gets at most one value;
                // a null string arrives as an empty Option.
                ref.element = null
                return Unit
            }
        }
    }

}
