/*
 * Wraps the tracker's per-event effect services for the auth screens and lets their effects join
 * auth effect batches. asAuthEffect adapts a service's effect function into an Effect over
 * AuthMessage. That function takes a coroutine scope and a dispatch callback for its own action
 * type, and the adapter casts whatever it dispatches. AuthTrackerEffects holds one instance of
 * each login, register and Twofa service as public properties. Callers build effects from them
 * directly, and loginShow is the one method that translates its arguments first. MetroFactory
 * builds that holder by calling each service's factory once and passing the results into the
 * constructor.
 */
package com.galrotro.android.auth.presentation.effect

import com.galrotro.java.tracker.OnUserLoginErrorActionEffectService
import com.galrotro.java.tracker.OnUserLoginItemClickActionEffectService
import com.galrotro.java.tracker.OnUserLoginShowActionEffectService
import com.galrotro.java.tracker.OnUserLoginSplashShowActionEffectService
import com.galrotro.java.tracker.OnUserLoginSubmitActionEffectService
import com.galrotro.java.tracker.OnUserLoginSuccessActionEffectService
import com.galrotro.java.tracker.OnUserRegisterErrorActionEffectService
import com.galrotro.java.tracker.OnUserRegisterShowActionEffectService
import com.galrotro.java.tracker.OnUserRegisterSubmitActionEffectService
import com.galrotro.java.tracker.OnUserRegisterSuccessActionEffectService
import com.galrotro.java.tracker.OnUserTwofaDisableErrorActionEffectService
import com.galrotro.java.tracker.OnUserTwofaDisableShowActionEffectService
import com.galrotro.java.tracker.OnUserTwofaDisableSubmitActionEffectService
import com.galrotro.java.tracker.OnUserTwofaDisableSuccessActionEffectService
import com.galrotro.java.tracker.OnUserTwofaVerifyShowActionEffectService
import com.galrotro.java.tracker.OnUserTwofaVerifySubmitActionEffectService
import com.galrotro.java.tracker.TsmEnumLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin

import com.galrotro.android.auth.presentation.AuthMessage
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope
import oolong.Effect

/**
 * The tracker services' effects never dispatch, so their dispatch type is widened to the auth
 * messages and they can be batched with the auth effects.
 */
internal fun <Action> (suspend CoroutineScope.((Action) -> Unit) -> Unit).asAuthEffect(): Effect<AuthMessage> =
    { dispatch -> this@asAuthEffect(this) { dispatch(it as AuthMessage) } }

/**
 * Every constructor property is public, so reducers or effect builders reach any service without a
 * wrapper method. Adding a tracked event means adding a property here and the matching factory
 * property and named argument in MetroFactory.
 */
class AuthTrackerEffects(
    val onUserLoginSplashShowActionEffectService: OnUserLoginSplashShowActionEffectService,
    val onUserLoginShowActionEffectService: OnUserLoginShowActionEffectService,
    val onUserLoginSubmitActionEffectService: OnUserLoginSubmitActionEffectService,
    val onUserLoginItemClickActionEffectService: OnUserLoginItemClickActionEffectService,
    val onUserLoginSuccessActionEffectService: OnUserLoginSuccessActionEffectService,
    val onUserLoginErrorActionEffectService: OnUserLoginErrorActionEffectService,
    val onUserRegisterShowActionEffectService: OnUserRegisterShowActionEffectService,
    val onUserRegisterSubmitActionEffectService: OnUserRegisterSubmitActionEffectService,
    val onUserRegisterSuccessActionEffectService: OnUserRegisterSuccessActionEffectService,
    val onUserRegisterErrorActionEffectService: OnUserRegisterErrorActionEffectService,
    val onUserTwofaVerifyShowActionEffectService: OnUserTwofaVerifyShowActionEffectService,
    val onUserTwofaVerifySubmitActionEffectService: OnUserTwofaVerifySubmitActionEffectService,
    val onUserTwofaDisableShowActionEffectService: OnUserTwofaDisableShowActionEffectService,
    val onUserTwofaDisableSubmitActionEffectService: OnUserTwofaDisableSubmitActionEffectService,
    val onUserTwofaDisableSuccessActionEffectService: OnUserTwofaDisableSuccessActionEffectService,
    val onUserTwofaDisableErrorActionEffectService: OnUserTwofaDisableErrorActionEffectService,
) {
    // Maps the user-login origin onto the login origin enum by serialized name; unmatched or null gives null.
    fun loginShow(
        origin: TsmEnumUserLoginUiOrigin?,
        source: TsmEnumUserLoginCredentialSource,
    ) = onUserLoginShowActionEffectService.userLoginShowEffect(
        origin?.let {
            // The entries are scanned in declaration order and the first entry whose serialized
            // name equals the incoming one wins. The match therefore depends only on the strings,
            // not on the constants' names or ordinals. If two entries ever shared a serialized
            // name, the one declared earlier would always be chosen. Each call costs one pass over
            // the entries, so the lookup grows with the size of the enum.
            TsmEnumLoginUiOrigin.entries.find { target -> target.serializedName == it.serializedName }
        },
        source,
    )

    /**
     * Holds factories rather than services, so nothing is built until invoke is called. As a
     * Provider it can be invoked more than once, and each call asks every nested factory again.
     * Whether services are shared between calls therefore depends on those factories, not on this
     * class.
     */
    class MetroFactory(
        val onUserLoginSplashShowActionEffectService: OnUserLoginSplashShowActionEffectService.MetroFactory,
        val onUserLoginShowActionEffectService: OnUserLoginShowActionEffectService.MetroFactory,
        val onUserLoginSubmitActionEffectService: OnUserLoginSubmitActionEffectService.MetroFactory,
        val onUserLoginItemClickActionEffectService: OnUserLoginItemClickActionEffectService.MetroFactory,
        val onUserLoginSuccessActionEffectService: OnUserLoginSuccessActionEffectService.MetroFactory,
        val onUserLoginErrorActionEffectService: OnUserLoginErrorActionEffectService.MetroFactory,
        val onUserRegisterShowActionEffectService: OnUserRegisterShowActionEffectService.MetroFactory,
        val onUserRegisterSubmitActionEffectService: OnUserRegisterSubmitActionEffectService.MetroFactory,
        val onUserRegisterSuccessActionEffectService: OnUserRegisterSuccessActionEffectService.MetroFactory,
        val onUserRegisterErrorActionEffectService: OnUserRegisterErrorActionEffectService.MetroFactory,
        val onUserTwofaVerifyShowActionEffectService: OnUserTwofaVerifyShowActionEffectService.MetroFactory,
        val onUserTwofaVerifySubmitActionEffectService: OnUserTwofaVerifySubmitActionEffectService.MetroFactory,
        val onUserTwofaDisableShowActionEffectService: OnUserTwofaDisableShowActionEffectService.MetroFactory,
        val onUserTwofaDisableSubmitActionEffectService: OnUserTwofaDisableSubmitActionEffectService.MetroFactory,
        val onUserTwofaDisableSuccessActionEffectService: OnUserTwofaDisableSuccessActionEffectService.MetroFactory,
        val onUserTwofaDisableErrorActionEffectService: OnUserTwofaDisableErrorActionEffectService.MetroFactory,
    ) : Provider<AuthTrackerEffects> {
        // Builds all sixteen services first, in the same order as the constructor parameters, and
        // only then constructs the holder. If any factory call throws, no partly built
        // AuthTrackerEffects is ever returned.
        override operator fun invoke(): AuthTrackerEffects {
            // A local val is not yet in scope inside its own initializer, so the call on the right
            // resolves to the factory property of the same name. The new local then shadows that
            // property for the rest of invoke. The suppression keeps deprecation warnings from the
            // factory call out of the build.
            @Suppress("DEPRECATION") val onUserLoginSplashShowActionEffectService =
                onUserLoginSplashShowActionEffectService()
            @Suppress("DEPRECATION") val onUserLoginShowActionEffectService = onUserLoginShowActionEffectService()
            @Suppress("DEPRECATION") val onUserLoginSubmitActionEffectService = onUserLoginSubmitActionEffectService()
            @Suppress("DEPRECATION") val onUserLoginItemClickActionEffectService =
                onUserLoginItemClickActionEffectService()
            @Suppress("DEPRECATION") val onUserLoginSuccessActionEffectService = onUserLoginSuccessActionEffectService()
            @Suppress("DEPRECATION") val onUserLoginErrorActionEffectService = onUserLoginErrorActionEffectService()
            @Suppress("DEPRECATION") val onUserRegisterShowActionEffectService = onUserRegisterShowActionEffectService()
            @Suppress("DEPRECATION") val onUserRegisterSubmitActionEffectService =
                onUserRegisterSubmitActionEffectService()
            @Suppress("DEPRECATION") val onUserRegisterSuccessActionEffectService =
                onUserRegisterSuccessActionEffectService()
            @Suppress("DEPRECATION") val onUserRegisterErrorActionEffectService =
                onUserRegisterErrorActionEffectService()
            // The Twofa verify services are built the same way. In the constructor only the Twofa
            // disable group has success and error services, while verify has just show and submit.
            @Suppress("DEPRECATION") val onUserTwofaVerifyShowActionEffectService =
                onUserTwofaVerifyShowActionEffectService()
            @Suppress("DEPRECATION") val onUserTwofaVerifySubmitActionEffectService =
                onUserTwofaVerifySubmitActionEffectService()
            @Suppress("DEPRECATION") val onUserTwofaDisableShowActionEffectService =
                onUserTwofaDisableShowActionEffectService()
            @Suppress("DEPRECATION") val onUserTwofaDisableSubmitActionEffectService =
                onUserTwofaDisableSubmitActionEffectService()
            @Suppress("DEPRECATION") val onUserTwofaDisableSuccessActionEffectService =
                onUserTwofaDisableSuccessActionEffectService()
            // This is the last factory call, and a service added to the holder needs its own call
            // here, before the constructor call below.
            @Suppress("DEPRECATION") val onUserTwofaDisableErrorActionEffectService =
                onUserTwofaDisableErrorActionEffectService()
            // Named arguments bind each local to the parameter of the same name, so reordering the
            // constructor parameters needs no change here. A renamed parameter fails to compile
            // rather than silently passing a service into the wrong slot.
            return AuthTrackerEffects(
                onUserLoginSplashShowActionEffectService = onUserLoginSplashShowActionEffectService,
                onUserLoginShowActionEffectService = onUserLoginShowActionEffectService,
                onUserLoginSubmitActionEffectService = onUserLoginSubmitActionEffectService,
                onUserLoginItemClickActionEffectService = onUserLoginItemClickActionEffectService,
                onUserLoginSuccessActionEffectService = onUserLoginSuccessActionEffectService,
                onUserLoginErrorActionEffectService = onUserLoginErrorActionEffectService,
                onUserRegisterShowActionEffectService = onUserRegisterShowActionEffectService,
                onUserRegisterSubmitActionEffectService = onUserRegisterSubmitActionEffectService,
                onUserRegisterSuccessActionEffectService = onUserRegisterSuccessActionEffectService,
                onUserRegisterErrorActionEffectService = onUserRegisterErrorActionEffectService,
                onUserTwofaVerifyShowActionEffectService = onUserTwofaVerifyShowActionEffectService,
                onUserTwofaVerifySubmitActionEffectService = onUserTwofaVerifySubmitActionEffectService,
                onUserTwofaDisableShowActionEffectService = onUserTwofaDisableShowActionEffectService,
                onUserTwofaDisableSubmitActionEffectService = onUserTwofaDisableSubmitActionEffectService,
                onUserTwofaDisableSuccessActionEffectService = onUserTwofaDisableSuccessActionEffectService,
                onUserTwofaDisableErrorActionEffectService = onUserTwofaDisableErrorActionEffectService,
            )
        }
    }
}
