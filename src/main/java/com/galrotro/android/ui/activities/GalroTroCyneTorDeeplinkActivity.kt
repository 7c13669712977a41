/*
 * Routes an incoming deep link to one of two ways of obtaining a CyneTor config, then hands that
 * config to the venue-commerce presentation as messages. onCreate matches the intent data against
 * the companion's UriMatcher. The intercept path sends the link's query parameters to the
 * intercept API off the main thread, and the config path decodes JSON carried in a query
 * parameter. Both paths end in onConfig, while every failure goes through handleThrowable, which
 * shows a toast, reports the error and finishes. The API subscription is disposed automatically
 * with the activity lifecycle.
 */
package com.galrotro.android.ui.activities

import android.content.UriMatcher
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.galrotro.android.R
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.CyneTorDeeplinkActivityComponent
import com.galrotro.android.json.GalroTroJson
import com.galrotro.domain.common.model.venue.commerce.Session
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization
import com.galrotro.domain.common.model.venue.commerce.CyneTorConfig
import com.galrotro.venue.commerce.android.retrofit.CyneTorInterceptApi
import com.galrotro.venue.commerce.domain.boundary.CyneTorAvailabilityResponseMapper
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject

/**
 * Handles two deep-link types:
 *
 * 1. Config deep-links.
 *
 *    Deep links simply pass everything as query parameters. `cynetor_config` is a serialized
 *    version of a `CyneTorConfig` dto which can be parsed trivially.
 * ```
 * galrotro://cynetor?cynetor_config={serialized CyneTorConfig}&is_push_notification={true|false}
 * ```
 * 2. Intercept deep-links.
 *
 *   Intercept deep-links let CyneTor ask GalroTro for the config. Params may be anything.
 * ```
 * galrotro://cynetor/intercept&is_push_notification={true|false}&k=v...
 * ```
 */
class GalroTroCyneTorDeeplinkActivity : BaseFragmentActivity<Parcelable?, CyneTorDeeplinkActivityComponent>() {
    @Inject lateinit var crashReporter: CrashReporter
    @Inject lateinit var interceptApi: CyneTorInterceptApi
    @Inject lateinit var dispatchMessage: MessageDispatcher<VenueCommercePresentation.Message>

    /**
     * The state type is a nullable Parcelable, so this activity keeps no initial state.
     */
    override fun createInitialState() = null
    override fun generateComponent(activityComponent: ActivityComponent) = activityComponent.cyneTorDeeplinkActivityComponent()
    override fun injectSelf(component: CyneTorDeeplinkActivityComponent) = component.inject(this)

    override fun setContentView() {
        setContentView(R.layout.activity_galrotro_deeplink_cynetor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent?.data

        // The matcher was built with MatcherCodes ordinals, so match returns an index into
        // values(); null data falls back to NO_MATCH's ordinal. For example, a matching intercept
        // URI yields 1, which is INTERCEPT.
        when (MatcherCodes.values()[data?.let { uriMatcher.match(it) } ?: MatcherCodes.NO_MATCH.ordinal]) {
            MatcherCodes.INTERCEPT -> {
                // String?.toBoolean gives true only for a case-insensitive "true", so a missing
                // flag means false.
                val isPushNotification = (data?.getQueryParameter(IS_PUSH_NOTIFICATION_QUERY_PARAM_KEY)).toBoolean()

                if (data != null) {
                    // The push flag is filtered out so only the remaining parameters reach the
                    // API. queryParameterNames is a set, so a repeated key appears once and maps
                    // to its first value.
                    interceptApi.cyneTorIntercept(
                        data.queryParameterNames
                            .filter { it != IS_PUSH_NOTIFICATION_QUERY_PARAM_KEY }
                            .associateWith {
                                // Since this is generated from `queryParameterNames` it will never be null
                                data.getQueryParameter(it)!!
                            },
                    ).subscribeOn(rxSchedulerFactory2.api())
                        .observeOn(rxSchedulerFactory2.main())
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(
                            { onConfig(it.cyneTorConfig, isPushNotification) },
                            { handleThrowable(it) },
                        )
                    // Returning keeps the activity open with its progress bar until the response
                    // reaches onConfig or handleThrowable on the main scheduler.
                    return
                } else {
                    // Reports a non-fatal error through failsafe and then closes instead of
                    // crashing.
                    crashReporter.failsafe(IllegalArgumentException("Deeplink to \"$intent\" without data"))
                    finish()
                }
            }
            MatcherCodes.CONFIG -> {
                val isPushNotification = (data?.getQueryParameter(IS_PUSH_NOTIFICATION_QUERY_PARAM_KEY)).toBoolean()
                val config = data?.getQueryParameter(CYNETOR_CONFIG_QUERY_PARAM_KEY)

                if (config != null) {
                    // Malformed or incomplete JSON throws inside runCatching and is handled like
                    // an API failure. getQueryParameter has already percent-decoded the value.
                    runCatching {
                        GalroTroJson.serializer.decodeFromString(CyneTorConfig.serializer(), config)
                    }.fold(
                        onSuccess = { onConfig(it, isPushNotification) },
                        onFailure = { handleThrowable(it) },
                    )
                } else {
                    crashReporter.failsafe(IllegalArgumentException("Deeplinked to \"$intent\" without a $CYNETOR_CONFIG_QUERY_PARAM_KEY query parameter"))
                    finish()
                }
            }
            MatcherCodes.NO_MATCH -> {
                // Unrecognized URIs close silently without any report.
                finish()
            }
        }
    }

    /**
     * Needs a directive that the mapper can translate; a null at either step throws inside
     * runCatching and ends in handleThrowable.
     */
    private fun onConfig(config: CyneTorConfig, isPushNotification: Boolean) {
        runCatching {
            val directive = config.directive ?: throw IllegalArgumentException("CyneTor config without a directive")

            val result = CyneTorAvailabilityResponseMapper.mapExternalDirectiveToInternalDirective(
                crashReporter,
                directive,
            ) ?: throw IllegalArgumentException("CyneTor directive could not be mapped")

            // The entered-screen message is dispatched before session initialization. For example,
            // is_push_notification=true selects the Notification origin here and the NOTIFICATION
            // trigger below.
            dispatchMessage(
                VenueCommercePresentation.Message.Public.EnteredScreenWithVenueCommerce(
                    when (isPushNotification) {
                        true -> VenueCommercePresentation.Model.GalroTroUiOrigin.Notification
                        false -> VenueCommercePresentation.Model.GalroTroUiOrigin.DeepLink
                    },
                ),
            )

            dispatchMessage(
                VenueCommercePresentation.Message.Public.InitializeUserSession(
                    trigger = when (isPushNotification) {
                        true -> VenueCommercePresentation.Message.Public.InitializeUserSession.SessionTrigger.NOTIFICATION
                        false -> VenueCommercePresentation.Message.Public.InitializeUserSession.SessionTrigger.DEEP_LINK
                    },
                    directive = result,
                    session = Session(
                        id = config.sessionId,
                        eventId = config.eventId,
                        domainSlug = config.domainSlug,
                        initializationSlug = config.ordernextSlug,
                    ),
                    userAuthorization = UserAuthorization(jwt = config.jwt),
                    buttonText = config.buttonAppearance?.title ?: "",
                ),
            )
        }.onFailure {
            handleThrowable(it)
        }
        // Runs after both success and failure; the safe call skips this step when the layout has
        // no view with this id.
        findViewById<View>(R.id.progress_bar)?.isVisible = false
    }

    /**
     * Shared error path for a failed decode, a failed API call and a failed onConfig, so each one
     * shows the toast and then closes the activity.
     */
    private fun handleThrowable(throwable: Throwable) {
        Toast.makeText(this, R.string.buy_error_message, Toast.LENGTH_SHORT).show()
        crashReporter.failsafe(throwable)
        finish()
    }

    companion object {
        private const val CYNETOR_URI_AUTHORITY = "cynetor"
        private const val CYNETOR_URI_PATH_INTERCEPT = "intercept"
        private const val IS_PUSH_NOTIFICATION_QUERY_PARAM_KEY = "is_push_notification"
        private const val CYNETOR_CONFIG_QUERY_PARAM_KEY = "cynetor_config"

        /**
         * NO_MATCH's ordinal is the code for unmatched URIs. UriMatcher compares only authority
         * and path, so any scheme with authority "cynetor" can match.
         */
        internal val uriMatcher = UriMatcher(MatcherCodes.NO_MATCH.ordinal).apply {
            addURI(CYNETOR_URI_AUTHORITY, CYNETOR_URI_PATH_INTERCEPT, MatcherCodes.INTERCEPT.ordinal)
            addURI(CYNETOR_URI_AUTHORITY, "/", MatcherCodes.CONFIG.ordinal)
        }

        /**
         * Declaration order fixes the codes: NO_MATCH is 0, INTERCEPT is 1 and CONFIG is 2. The
         * matcher and the values() lookup both use these ordinals.
         */
        private enum class MatcherCodes {
            NO_MATCH,
            INTERCEPT,
            CONFIG,
        }
    }
}
