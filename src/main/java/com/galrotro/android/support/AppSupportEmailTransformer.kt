/*
 * Builds the body of a support email by appending a block of device and app diagnostics, under a
 * dashed separator, to the user's text, and holds two fixed feedback addresses.
 */
package com.galrotro.android.support

import android.content.Context
import android.os.Build
import com.galrotro.android.contract.LatestAdvertisingInfoProvider
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.android.utilities.getVersionName
import com.galrotro.domain.common.identifier.EmailAddress

public class AppSupportEmailTransformer(
    public val context: Context,
    public val latestAdvertisingInfoProvider: LatestAdvertisingInfoProvider
) : SupportEmailAddressTransformer, SupportEmailBodyTransformer, SupportEmailSubjectTransformer {
    override fun transformBody(body: String?): String {
        // A null provider result, a null id or a blank id all fall back to "N/A", so the Device ID
        // line is never empty.
        val deviceId = latestAdvertisingInfoProvider.provideLatestAdvertisingInfo()?.id?.takeIf { it.isNotBlank() } ?: "N/A"

        // trimIndent strips the shared leading indentation so every line starts flush; the nested
        // template on the Locales line yields the same text as a plain line would.
        val buildInfo = """
            Brand: ${Build.BRAND}
            Model: ${Build.MODEL}
            Device: ${Build.DEVICE}
            Version: ${context.getVersionName()}
            ${"Locales: ${context.resources.configuration.locales}"}
            Device ID: $deviceId
            App: ${context.applicationInfo.packageName}
            """.trimIndent()

        // A null body becomes empty text, so the result then opens with a newline; for body "Hi"
        // it reads "Hi", a newline, the dashes, a newline, then "Brand: ...".
        return "${body.orEmpty()}\n-------------\n$buildInfo"
    }

    public companion object {
        /**
         * Fixed addresses, held as EmailAddress values.
         */
        public val GENERIC_FEEDBACK_EMAIL: EmailAddress = EmailAddress("hi@app.example")
        public val APP_FEEDBACK_EMAIL: EmailAddress = EmailAddress("android-support@app.example")
    }
}
