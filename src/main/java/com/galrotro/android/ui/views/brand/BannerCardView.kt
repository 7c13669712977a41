/*
 * Keeps a card's text in the private textView: both setText overloads write to it, one by string
 * resource id and one by character sequence, and getText reads it back.
 */
package com.galrotro.android.ui.views.brand

import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.card.MaterialCardView

class BannerCardView protected constructor() : MaterialCardView(null) {

    fun setText(@StringRes textId: Int) {
        textView.setText(textId)
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun getText(): CharSequence? {
        return textView.text
    }

    private val textView: TextView
        get() = null!!
}
