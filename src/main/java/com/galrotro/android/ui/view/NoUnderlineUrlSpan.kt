/*
 * A link span that keeps URLSpan's colour and click, and clears the underline after super sets it.
 */
package com.galrotro.android.ui.view

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A [URLSpan] drawn without the underline.
 */
open class NoUnderlineUrlSpan(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
