/*
 * Receives auth deep links and handles one-time-password links by exchanging a token for a login
 * result. The token comes from the link's last path segment, and the email and client token come
 * from the session context repository. Dependencies are injected in onCreate before any handling,
 * and both onCreate and onNewIntent send matching links to the same handler. The authentication
 * call runs on the IO dispatcher, and its outcome is stored back in the session context repository
 * on the main dispatcher. The activity then finishes, first opening the root discovery screen (and
 * sometimes the auth destination) when it is the task root. If any of the three inputs is missing,
 * the discovery screen opens with an expired-or-invalid error message instead.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import arrow.core.Either
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.auth.core.entity.OtpAuthentication
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.core.repository.OneTimePasswordSessionContextRepository
import com.galrotro.android.auth.core.repository.OneTimePasswordSessionResult
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroAuthApiFailureDomain
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthDeeplinkReceiverActivity : FragmentActivity() {

    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    internal lateinit var mainDispatcher: MainDispatcher

    @Inject
    internal lateinit var ioDispatcher: IoDispatcher

    @Inject
    internal lateinit var oneTimePasswordSessionContextRepository: OneTimePasswordSessionContextRepository

    @Inject
    internal lateinit var authLoginRepository: AuthLoginRepository

    /**
     * The main component is cast to this interface so it can fill the injected fields below.
     */
    interface Injector {
        fun inject(activity: AuthDeeplinkReceiverActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before the intent is handled, because handleOneTimePassword reads the
        // injected repositories. The cast throws ClassCastException if the main component does not
        // implement Injector.
        GalroTroDaggerUtils
            .getMainComponent<Any>(this, null)
            .let { it as Injector }
            .inject(this)

        if (isOneTimePassword(intent)) {
            handleOneTimePassword(intent)
        }

        // The content is left empty, so the activity draws nothing of its own while authentication
        // runs.
        setContent {
        }
    }

    /**
     * This handles links delivered to an instance that is already running. Only the new intent is
     * checked; the activity's stored intent is not replaced here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (isOneTimePassword(intent)) {
            handleOneTimePassword(intent)
        }
    }

    companion object {
        fun isOneTimePassword(intent: Intent?): Boolean {
            // For example, a path of /one_time_password/abc matches, while a null intent, null
            // data or an empty path gives false.
            return intent?.data?.pathSegments?.getOrNull(0) == "one_time_password"
        }
    }

    fun handleOneTimePassword(intent: Intent) {
        val oneTimePasswordSessionContext = oneTimePasswordSessionContextRepository
            .oneTimePasswordSessionContext

        // For /one_time_password/abc the server token is abc. A link with only the
        // one_time_password segment yields that segment itself as the token.
        val serverToken = intent.data
            ?.lastPathSegment
            ?.let(::ProtectedString)

        // All three values must be present; otherwise the else branch sends the user to discovery
        // with an error message.
        if (oneTimePasswordSessionContext?.email != null && oneTimePasswordSessionContext.clientToken != null && serverToken != null) {
            // lifecycleScope cancels this work if the activity is destroyed before the call
            // completes.
            lifecycleScope.launch {
                withContext(ioDispatcher) {
                    authLoginRepository.authenticateOneTimePassword(
                        email = oneTimePasswordSessionContext.email,
                        clientToken = oneTimePasswordSessionContext.clientToken,
                        serverToken = serverToken,
                    ).also {
                        // Results are handled on the main dispatcher because this block starts
                        // activities and finishes this one. withContext waits for this child
                        // coroutine before it returns.
                        launch(mainDispatcher) {
                            when (it) {
                                is Either.Left -> {
                                    val failure = it.a
                                    // A two-factor requirement is stored with its error data,
                                    // while every other failure stores only its message.
                                    if (failure is GalroTroAuthApiFailureDomain.Failure.TwoFactorAuthRequired) {
                                        oneTimePasswordSessionContextRepository.setOneTimePasswordSessionResult(
                                            OneTimePasswordSessionResult.TwoFactorAuthRequired(
                                                authApiErrorData = failure.data,
                                            ),
                                        )
                                        // As task root, the activity opens the discovery screen so
                                        // that finishing leaves a screen behind. Otherwise,
                                        // finishing returns to whatever lies below it in the task.
                                        if (isTaskRoot) {
                                            startActivity(IntentFactory.getRootDiscoveryActivityIntent(this@AuthDeeplinkReceiverActivity))
                                            navigator.navigate(
                                                // The sign-in flow reads the stored two-factor result.
                                                AuthNavDestination(AuthNavDestination.Args()),
                                            )
                                            finish()
                                        } else {
                                            finish()
                                        }
                                    } else {
                                        oneTimePasswordSessionContextRepository.setOneTimePasswordSessionResult(
                                            OneTimePasswordSessionResult.Failure(
                                                message = failure.message,
                                            ),
                                        )
                                        if (isTaskRoot) {
                                            startActivity(IntentFactory.getRootDiscoveryActivityIntent(this@AuthDeeplinkReceiverActivity))
                                            // Unlike the two-factor path, the auth destination
                                            // here also receives the failure message as an
                                            // argument.
                                            navigator.navigate(
                                                AuthNavDestination(
                                                    AuthNavDestination.Args(
                                                        message = failure.message,
                                                    ),
                                                ),
                                            )
                                            finish()
                                        } else {
                                            finish()
                                        }
                                    }
                                }

                                is Either.Right -> {
                                    // A Right whose value is not Authenticated is still recorded
                                    // as a failure with no message.
                                    oneTimePasswordSessionContextRepository.setOneTimePasswordSessionResult(
                                        (it.b as? OtpAuthentication.Authenticated)?.let { otp -> OneTimePasswordSessionResult.Success(otp.authUser) }
                                            ?: OneTimePasswordSessionResult.Failure(message = null),
                                    )
                                    // On success only the discovery screen is opened, with no auth
                                    // destination.
                                    if (isTaskRoot) {
                                        startActivity(IntentFactory.getRootDiscoveryActivityIntent(this@AuthDeeplinkReceiverActivity))
                                        finish()
                                    } else {
                                        finish()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            val errorMessage = getString(R.string.auth_deeplink_expired_or_invalid_title)

            // This intent carries the error message to the discovery screen under the extra key
            // below.
            val rootDiscoveryActivityIntent = IntentFactory.getRootDiscoveryActivityIntent(this)
            if (errorMessage != null) {
                rootDiscoveryActivityIntent.putExtra("com.galrotro.android.extraKeys.ERROR_MESSAGE", errorMessage)
            }
            startActivity(rootDiscoveryActivityIntent)
            finish()
        }
    }
}
