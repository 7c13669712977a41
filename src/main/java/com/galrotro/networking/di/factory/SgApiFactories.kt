@file:JvmName("SgApiFactories")

package com.galrotro.networking.di.factory

import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.networking.di.constraint.SgApiFactory

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Returns an [ApiFactory] pointed at the mock tickets API when [DevelopmentFlag.USE_MOCK_TICKETS_API]
 * is enabled, otherwise the default factory.
 */
public fun SgApiFactory.withMockTicketsApiSupport(
    isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic,
): ApiFactory {
    // The flag is read on every call, and while it is set a fresh factory is built each time.
    return if (isDevelopmentFlagEnabledLogic.invoke(DevelopmentFlag.USE_MOCK_TICKETS_API)) {
        (factorySpec as RetrofitApiFactorySpec).newApiFactory {
            baseUrl(MOCK_TICKET_API_BASE_URL)
        }
    } else {
        defaultFactory
    }
}

// Base URL for the mock tickets API.
private val MOCK_TICKET_API_BASE_URL = "https://mock-tickets-api.staging.example/".toHttpUrl()
