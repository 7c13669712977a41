/*
 * Hosts the auth flow's Compose screen inside a fragment. Dependencies come from the graph passed
 * to the constructor. onCreateView reads the required navigation args from the arguments bundle
 * and passes them, with the navigator, to AuthScreen. setContent is given the runtime and effects
 * helpers for that screen. AuthSavedState is both Parcelable and Serializable, and its token
 * fields use dedicated serializers.
 */
package com.galrotro.android.auth.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galrotro.android.auth.presentation.OtpChannel
import com.galrotro.android.auth.presentation.OtpFlowState
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.ProtectedStringSerializer
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.auth.AccessTokenSerializer
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

public class AuthFragment(
    graph: FeatureDependencyGraphProvider<AuthFragment.Dependencies>,
) : Fragment() {
    /**
     * Read through a delegate over the constructor's graph; the first read shown here happens in
     * onCreateView.
     */
    private val dependencies by featureDependencies<Dependencies>(graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // requireArguments throws IllegalStateException when no arguments bundle was set, and
        // getParcelable yields null when the "args" key is absent or holds another type.
        val args =
            requireArguments().getParcelable<AuthNavDestination.Args>("args")

        // Fails fast with IllegalArgumentException rather than composing the screen without args.
        requireNotNull(args)

        // Read once outside the content lambda so the composable captures the value rather than
        // the delegate.
        val navigator = dependencies.navigator

        return setContent(
            providedEffectsHelper = dependencies.providedEffectsHelper,
            runtimeHelper = dependencies.runtimeHelper,
        ) {
            AuthScreen(
                args = args,
                navigator = navigator,
            )
        }
    }

    /**
     * Snapshot of the in-progress auth flow, kept so that it can be saved and restored.
     *
     * Fields that do not apply to the current flow step are null.
     */
    @Parcelize
    @Serializable
    public data class AuthSavedState(
        val otpFlowState: OtpFlowState?,
        @Serializable(with = ProtectedStringSerializer::class) val oneTimePasswordClientToken: ProtectedString?,
        val email: String?,
        @Serializable(with = ProtectedStringSerializer::class) val loginToken: ProtectedString?,
        val credentialSourceName: String?,
        val lastSmsOtpSentAtMillis: Long?,
        val lastEmailOtpSentAtMillis: Long?,
        val phoneLastTwoDigits: String?,
        val lastOtpChannel: OtpChannel?,
        val canSendSmsOtp: Boolean,
        val canUsePassword: Boolean,
        val passwordlessRegisteredEmail: String?,
        val isPostSignUpVerification: Boolean,
        @Serializable(with = AccessTokenSerializer::class) val addPasswordToken: AccessToken?,
    ) : Parcelable

    /**
     * The helpers use star projections because this fragment only forwards them to setContent.
     */
    public class Dependencies(
        public val navigator: Navigator,
        public val runtimeHelper: OolongRuntimeHelper<*, *, *, *>,
        public val providedEffectsHelper: ProvidedEffectsHelper<*>,
    )
}
