/*
 * Hosts the performer-name composable in an Android view, so existing layouts can set the name as
 * an ordinary property.
 */
package com.galrotro.performer.view

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.galrotro.android.compose.view.core.SgComposeView

internal class PerformerNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SgComposeView(context, attrs, 0) {

    /**
     * Compose state backs this, so assigning a new name recomposes the text. It starts empty.
     */
    var performerName: String by mutableStateOf("")

    init {
        super.setContent(null) {
            PerformerNameComposables.PerformerName(performerName = performerName)
        }
    }
}
