/*
 * Turns an incoming deep link into venue-commerce presentation messages. The link is matched
 * against two URI patterns: one sends its query parameters to an intercept API that returns a
 * config, and the other carries the config as JSON in a query parameter. Both paths end in
 * onConfig, which maps the directive, dispatches an entered-screen message and then an
 * initialize-session message, and hides the loading indicator. Errors from the API call, JSON
 * parsing or onConfig go to handleThrowable, which shows a toast, reports the error and finishes
 * the activity.
 */
package com.galrotro.android.ui.activities

import android.content.UriMatcher
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast

import com.galrotro.android.R
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.CyneTorDeeplinkActivityComponent
import com.galrotro.api.gson.GalroTroGson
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

class CyneTorDeeplinkActivity : BaseFragmentActivity<Parcelable?, Any>() {

    companion object {
        // 1: intercept link resolved through the API, 2: link carrying the config itself
        private val uriMatcher = UriMatcher(0).apply {
            addURI("cynetor", "intercept", 1)
            addURI("cynetor", "/", 2)
        }
    }

    /**
     * The cast holds for the object that generateComponent returns.
     */
    override fun injectSelf(component: Any) {
        (component as CyneTorDeeplinkActivityComponent).inject(this)
    }

    @Inject
    lateinit var interceptApi: CyneTorInterceptApi

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var dispatchMessage: MessageDispatcher<VenueCommercePresentation.Message>

    override fun generateComponent(activityComponent: ActivityComponent): Any {
        return activityComponent.cyneTorDeeplinkActivityComponent()
    }

    override fun setContentView() {
        setContentView(R.layout.activity_venue_next_deeplink)
    }

    override fun createInitialState(): Parcelable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing URI maps to 0, so it finishes the activity just like any result other than 1
        // or 2.
        when (intent?.data?.let { uriMatcher.match(it) } ?: 0) {
            1 -> {
                // Kotlin's String?.toBoolean is true only for "true" in any letter case, so an
                // absent flag, "1" or "yes" all give false.
                val isFromNotification = intent?.data?.getQueryParameter("is_push_notification").toBoolean()
                // This path reports the error and returns without calling finish.
                val data = intent?.data ?: run {
                    crashReporter.failsafe(IllegalArgumentException("Deeplink to \"$intent\" without data"))

                    return
                }

                // The push flag is removed so the API only receives the link's other parameters.
                // Because queryParameterNames is a set and getQueryParameter returns the first
                // value, ?a=1&a=2 is sent as a=1.
                val queryParameters = data.queryParameterNames
                    .filter { it != "is_push_notification" }
                    .map { it to data.getQueryParameter(it)!! }
                    .toMap()

                // The request runs on the api scheduler and delivers on the main thread.
                // AutoDispose disposes it with the activity lifecycle, so a result that arrives
                // after destruction never reaches onConfig.
                interceptApi.cyneTorIntercept(queryParameters)
                    .subscribeOn(rxSchedulerFactory2.api())
                    .observeOn(rxSchedulerFactory2.main())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe({ onConfig(it.cyneTorConfig, isFromNotification) }, ::handleThrowable)
            }
            2 -> {
                val isFromNotification = intent?.data?.getQueryParameter("is_push_notification").toBoolean()

                // Without the JSON config this case cannot go on, so it reports the link and
                // closes the activity.
                val configString = intent?.data?.getQueryParameter("cynetor_config") ?: run {
                    crashReporter.failsafe(IllegalArgumentException("Deeplinked to \"$intent\" without a cynetor_config query parameter"))
                    finish()
                    return
                }

                // runCatching routes Gson parse exceptions to handleThrowable instead of letting
                // them crash onCreate.
                runCatching {
                    GalroTroGson.INSTANCE.standardGson.fromJson(configString, CyneTorConfig::class.java)
                }.onSuccess {
                    onConfig(it, isFromNotification)
                }.onFailure(::handleThrowable)
            }
            else -> finish()
        }
    }

    /**
     * Ends every handled error: the user sees a generic message, the throwable is reported and the
     * activity finishes.
     */
    fun handleThrowable(anything: Throwable) {
        Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        crashReporter.failsafe(anything)
        finish()
    }

    fun onConfig(config: CyneTorConfig, isFromNotification: Boolean) {
        try {
            // A missing or unmappable directive throws before anything is dispatched, so the catch
            // finishes the activity and sends neither message.
            val directive = config.directive ?: throw IllegalArgumentException("CyneTor config without a directive")
            val internalDirective = CyneTorAvailabilityResponseMapper.mapExternalDirectiveToInternalDirective(
                crashReporter,
                directive
            ) ?: throw IllegalArgumentException("CyneTor directive could not be mapped")

            val origin = if (isFromNotification) {
                VenueCommercePresentation.Model.GalroTroUiOrigin.Notification
            } else {
                VenueCommercePresentation.Model.GalroTroUiOrigin.DeepLink
            }

            // The entered-screen message is dispatched before the session is initialised.
            dispatchMessage(
                VenueCommercePresentation.Message.Public.EnteredScreenWithVenueCommerce(
                    origin = origin
                )
            )

            val session = Session(
                id = config.sessionId,
                eventId = config.eventId,
                domainSlug = config.domainSlug,
                initializationSlug = config.ordernextSlug
            )

            val trigger = when (isFromNotification) {
                true -> VenueCommercePresentation.Message.Public.InitializeUserSession.SessionTrigger.NOTIFICATION
                false -> VenueCommercePresentation.Message.Public.InitializeUserSession.SessionTrigger.DEEP_LINK
            }

            dispatchMessage(
                VenueCommercePresentation.Message.Public.InitializeUserSession(
                    trigger = trigger,
                    directive = internalDirective,
                    session = session,
                    userAuthorization = UserAuthorization(config.jwt),
                    buttonText = config.buttonAppearance?.title ?: ""
                )
            )
        } catch (anything: Throwable) {
            handleThrowable(anything)
        }

        // This runs after both success and failure, so on failure it hides the indicator of an
        // activity that is already finishing.
        findViewById<View>(R.id.loading_indicator)?.visibility = View.GONE
    }
}
