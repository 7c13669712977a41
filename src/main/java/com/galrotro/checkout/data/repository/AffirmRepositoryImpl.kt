/*
 * Fetches Affirm promotional HTML for an amount and hands it to suspending callers as plain text.
 * The SDK callback is bridged into a coroutine with suspendCoroutine. A failure resumes with the
 * SDK's exception, and null HTML resumes with NullPromoMessagingException. Otherwise the HTML is
 * parsed with HtmlCompat in legacy mode.
 */
package com.galrotro.checkout.data.repository

import androidx.core.text.HtmlCompat
import com.eldarix.android.Affirm
import com.eldarix.android.HtmlPromotionCallback
import com.eldarix.android.exception.APIException
import com.galrotro.checkout.core.repository.AffirmRepository
import java.math.BigDecimal
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

public class AffirmRepositoryImpl : AffirmRepository {

    override suspend fun fetchPromotionalMessaging(amount: BigDecimal): String {
        val promoRequestData = Affirm.PromoRequestData.Builder(amount, false).build()
        // The caller stays suspended until one of the callback methods resumes this continuation.
        return suspendCoroutine { continuation ->
            Affirm.fetchHtmlPromotion(promoRequestData, object : HtmlPromotionCallback {
                override fun onFailure(exception: APIException) {
                    continuation.resumeWithException(exception)
                }

                override fun onSuccess(html: String?) {
                    if (html == null) {
                        continuation.resumeWithException(NullPromoMessagingException)
                    } else {
                        // toString on the parsed Spanned drops the styling and keeps only the
                        // text.
                        continuation.resume(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
                    }
                }
            }).create()
        }
    }
}
