// Stand-in for the Iterate surveys SDK (com.iteratehq.iterate), which no registry here serves: only what the app calls.
package com.iteratehq.iterate.data.local

import android.util.Base64

/** Encodes the text as Base64 of its UTF-8 bytes. This is an encoding, not encryption. */
class CryptoManager {
    fun encrypt(plainText: String): String =
        Base64.encodeToString(plainText.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
