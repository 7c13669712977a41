package com.galrotro.android.deeplink.normalizer

import android.net.Uri
import com.galrotro.android.deeplink.data.DeeplinkUri

/**
 * Element type of the set that DeeplinkNormalizationControllerImpl takes.
 */
interface ExceptionalDeeplinkNormalizer {
    /** True when [link] is one this normalizer unwraps. */
    fun matches(link: DeeplinkUri.AvailableLink): Boolean

    /** The link that [uri] carries, or [uri] itself when none can be taken out of it. */
    fun normalize(uri: Uri): Uri
}
