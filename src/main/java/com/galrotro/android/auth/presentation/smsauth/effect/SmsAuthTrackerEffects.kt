/*
 * Gathers the tracker action-effect services used by the SMS auth flow. The extension just below
 * adapts a tracker effect to Effect<SmsAuthMessage> by casting every dispatched value, so tracker
 * effects can be batched with message-producing effects. For four login events, the class offers
 * methods that forward their arguments to a private service and rename parameters where the
 * service's names differ. In loginShow, an origin with no general login origin of the same
 * serialized name is sent as null. Every other service is exposed as an internal property, so
 * callers build those effects straight from the service.
 */
package com.galrotro.android.auth.presentation.smsauth.effect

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
import com.galrotro.java.tracker.TsmEnumUserLoginItemItemType
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTwofaMode
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import kotlinx.coroutines.CoroutineScope
import oolong.Effect

/**
 * The tracker services' effects never dispatch, so their dispatch type is widened to the SMS auth
 * messages and they can be batched with the other effects.
 */
internal fun <Action> (suspend CoroutineScope.((Action) -> Unit) -> Unit).asSmsAuthEffect(): Effect<SmsAuthMessage> =
    { dispatch -> this@asSmsAuthEffect(this) { dispatch(it as SmsAuthMessage) } }

/**
 * The visibility of each constructor property decides how it is used. The private services are
 * reached only through the methods below, while the internal ones are meant to be called directly
 * by code that builds effects.
 */
internal class SmsAuthTrackerEffects(
    internal val onUserLoginSplashShowActionEffectService: OnUserLoginSplashShowActionEffectService,
    private val onUserLoginShowActionEffectService: OnUserLoginShowActionEffectService,
    private val onUserLoginSubmitActionEffectService: OnUserLoginSubmitActionEffectService,
    private val onUserLoginItemClickActionEffectService: OnUserLoginItemClickActionEffectService,
    internal val onUserLoginSuccessActionEffectService: OnUserLoginSuccessActionEffectService,
    private val onUserLoginErrorActionEffectService: OnUserLoginErrorActionEffectService,
    internal val onUserRegisterShowActionEffectService: OnUserRegisterShowActionEffectService,
    internal val onUserRegisterSubmitActionEffectService: OnUserRegisterSubmitActionEffectService,
    internal val onUserRegisterSuccessActionEffectService: OnUserRegisterSuccessActionEffectService,
    internal val onUserRegisterErrorActionEffectService: OnUserRegisterErrorActionEffectService,
    internal val onUserTwofaVerifyShowActionEffectService: OnUserTwofaVerifyShowActionEffectService,
    internal val onUserTwofaVerifySubmitActionEffectService: OnUserTwofaVerifySubmitActionEffectService,
    internal val onUserTwofaDisableShowActionEffectService: OnUserTwofaDisableShowActionEffectService,
    internal val onUserTwofaDisableSubmitActionEffectService: OnUserTwofaDisableSubmitActionEffectService,
    internal val onUserTwofaDisableSuccessActionEffectService: OnUserTwofaDisableSuccessActionEffectService,
    internal val onUserTwofaDisableErrorActionEffectService: OnUserTwofaDisableErrorActionEffectService,
) {

    // The values pass through unchanged. origin is renamed to the service's uiOrigin, and a null
    // origin or twofaMode is forwarded as null, not replaced with a default.
    fun loginError(
        errorCode: Long,
        errorMessage: String,
        credentialSource: TsmEnumUserLoginCredentialSource,
        origin: TsmEnumUserLoginUiOrigin?,
        twofaMode: TsmEnumUserTwofaMode?,
    ) = onUserLoginErrorActionEffectService.userLoginErrorEffect(
        errorCode = errorCode,
        errorMessage = errorMessage,
        credentialSource = credentialSource,
        uiOrigin = origin,
        twofaMode = twofaMode,
    )

    // Only the parameter name changes here, from itemType to the service's type, and the returned
    // effect is the service's own.
    fun loginItemClick(itemType: TsmEnumUserLoginItemItemType) =
        onUserLoginItemClickActionEffectService.userLoginItemClickEffect(type = itemType)

    // The show event takes the general login origin, matched by its serialized name.
    fun loginShow(
        origin: TsmEnumUserLoginUiOrigin?,
        credentialSource: TsmEnumUserLoginCredentialSource,
    ) = onUserLoginShowActionEffectService.userLoginShowEffect(
        origin = origin?.let { userOrigin ->
            TsmEnumLoginUiOrigin.values().firstOrNull { it.serializedName == userOrigin.serializedName }
        },
        source = credentialSource,
    )

    // The arguments are passed by position, not by name, so they depend on the service taking the
    // credential source, then the email, then the origin. A null email or origin is forwarded as
    // it stands.
    fun loginSubmit(
        credentialSource: TsmEnumUserLoginCredentialSource,
        email: String?,
        origin: TsmEnumUserLoginUiOrigin?,
    ) = onUserLoginSubmitActionEffectService.userLoginSubmitEffect(
        credentialSource,
        email,
        origin,
    )
}
