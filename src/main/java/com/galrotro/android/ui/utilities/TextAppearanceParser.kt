package com.galrotro.android.ui.utilities

import android.annotation.SuppressLint
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

@SuppressLint ("PrivateResource", "RestrictedApi", "Recycle", "ResourceType")
class TextAppearanceParser {
    companion object


    private class GetFontAsyncCallback1 : ResourcesCompat.FontCallback() {
        override fun onFontRetrieved(typeface: Typeface) {
            throw NullPointerException()
        }

        override fun onFontRetrievalFailed(reason: Int) {
            throw NullPointerException()
        }
    }

    private class GetFontAsyncCallback2 : ResourcesCompat.FontCallback() {
        override fun onFontRetrieved(typeface: Typeface) {
            throw NullPointerException()
        }

        override fun onFontRetrievalFailed(reason: Int) {
            throw NullPointerException()
        }
    }


}
