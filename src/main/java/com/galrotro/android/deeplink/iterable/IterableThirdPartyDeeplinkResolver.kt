package com.galrotro.android.deeplink.iterable

import android.net.Uri
import arrow.core.Option
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableHelper
import com.galrotro.android.deeplink.prependGalroTroSchemeIfNeeded
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.ThirdPartyDeeplinkResolver
import io.reactivex.internal.operators.single.SingleCreate

class IterableThirdPartyDeeplinkResolver : ThirdPartyDeeplinkResolver {

    /**
     * Any URL whose host is not exactly links.galrotro.com gives null, as does one with no host.
     * Otherwise this blocks its thread until Iterable answers.
     */
    override suspend fun resolve(url: String): String? {
        val uri = Uri.parse(url)
        if (uri.host != "links.galrotro.com") {
            return null
        }
        // A null answer gives null. Every "?&" becomes "?", so "x?&a=1" ends as "x?a=1".
        val getAndTrackDeepLink: (String, IterableHelper.IterableActionHandler) -> Unit = { link, handler ->
            IterableApi.getInstance().getAndTrackDeepLink(link, handler)
        }
        // Waits for the tracked link to be resolved; an unresolved link becomes an empty Option
        return SingleCreate<Option<String>> { emitter ->
            getAndTrackDeepLink(url, IterableHelper.IterableActionHandler { emitter.onSuccess(Option.fromNullable(it)) })
        }
            .blockingGet()
            .orNull()
            ?.replace("?&", "?")
            ?.let { Uri.parse(it) }
            ?.prependGalroTroSchemeIfNeeded()
            ?.toString()
    }
}
