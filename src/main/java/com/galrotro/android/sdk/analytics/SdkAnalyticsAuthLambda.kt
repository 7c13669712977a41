/*
 * Function object that accepts an optional authenticated user as a one-argument Kotlin lambda
 * returning Unit.
 */
package com.galrotro.android.sdk.analytics

import arrow.core.Option
import com.galrotro.domain.common.model.user.AuthUser

internal class SdkAnalyticsAuthLambda : Function1<Option<AuthUser>, Unit> {
    override fun invoke(user: Option<AuthUser>) {
        TODO()
    }
}
