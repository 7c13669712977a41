/*
 * Packs two callbacks behind one Function1, selected by classId and sharing two boolean flags and
 * one captured object. Branch 0 answers whether a sheet anchor is allowed, reading a MutableState
 * only for MINIMIZED. The other branch publishes selection handle semantics from an
 * OffsetProvider. The two public constructors fix classId to 0 or 1 and decide which object is
 * captured.
 */
package com.galrotro.android.event.ui

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galrotro.event.presentation.props.ListingsSheetAnchor

public class EventSheetAnchorAndHandleLambda private constructor(
    public val classId: Byte,
    public val firstFlag: Boolean,
    public val secondFlag: Boolean,
    public val captured: Any,
) : Function1<Any?, Any?> {
    public constructor(firstFlag: Boolean, secondFlag: Boolean, state: MutableState<*>) :
        this(0, firstFlag, secondFlag, state)

    public constructor(provider: OffsetProvider, firstFlag: Boolean, secondFlag: Boolean) :
        this(1, firstFlag, secondFlag, provider)

    override fun invoke(p1: Any?): Any? = when (classId) {
        0.toByte() -> {
            val state = captured as MutableState<*>
            val it = p1 as ListingsSheetAnchor
            // When firstFlag is set, only COLLAPSED is admitted. Otherwise, a cleared secondFlag
            // admits only EXPANDED, and a set secondFlag admits every anchor except MINIMIZED,
            // whose answer comes from the state. That state must hold a Boolean, or the cast
            // throws.
            if (firstFlag) {
              it == ListingsSheetAnchor.COLLAPSED
            } else {
              if (!secondFlag) {
                  it == ListingsSheetAnchor.EXPANDED
              } else {
                  if (it == ListingsSheetAnchor.MINIMIZED) {
                      state.value as kotlin.Boolean
                  } else true
              }
            }
        }
        else -> {
            val state = captured as OffsetProvider
            val it = p1 as SemanticsPropertyReceiver
            // The offset is read once so that position and visibility agree, and an unspecified
            // offset hides the handle. firstFlag selects the start handle and secondFlag selects
            // the left anchor.
            val textSelectionHandleOffset = state.provide()
            it[SelectionHandleInfoKey] = SelectionHandleInfo(
                handle = if (firstFlag) Handle.SelectionStart else Handle.SelectionEnd,
                position = textSelectionHandleOffset,
                anchor = if (secondFlag) SelectionHandleAnchor.Left else SelectionHandleAnchor.Right,
                visible = textSelectionHandleOffset.isSpecified,
            )
            kotlin.Unit
        }
    }
}
