package com.galrotro.android.event.ui.hybrid

import android.net.Uri
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.navigation.AppEventInfoNavigable
import com.galrotro.android.navigation.AppGeneralAdmissionEventNavigable
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.navigable.PhoneCallPromptNavigable
import com.galrotro.android.ui.navigable.WebUriNavigable
import com.galrotro.contract.navigation.EventInfoNavigable
import com.galrotro.contract.navigation.GeneralAdmissionEventNavigable
import com.galrotro.contract.navigation.Navigator
import com.galrotro.navigation.utils.ActivitySafeNavigator
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 1)
public class HybridMapboxUiEventFragment : BaseGalroTroFragment(), PresalesContract.Listener {

    /**
     * Stays null until assigned from outside, so callers must handle the null case.
     */
    public var navigation: HybridMapboxUiEventFragment.Navigation? = null

    @Inject
    public lateinit var navigator: Navigator

    public interface Injector {
      public fun inject(fragment: HybridMapboxUiEventFragment)
    }

    public sealed class Configuration(
      open val params: HybridMapboxUiEventFragment.Configuration.Params,
      open val rawUri: Uri?
    ) : Parcelable {
      @Parcelize
      public data class ByPerformerSlug(
        val performerSlug: String,
        override val params: HybridMapboxUiEventFragment.Configuration.Params,
        override val rawUri: Uri?
      ) : HybridMapboxUiEventFragment.Configuration(params, rawUri)

      public sealed class Error(
        override val rawUri: Uri?
      ) : HybridMapboxUiEventFragment.Configuration(HybridMapboxUiEventFragment.Configuration.Params(0), rawUri) {
        @Parcelize
        public data class DeeplinkFailure(
          override val rawUri: Uri? = null
        ) : HybridMapboxUiEventFragment.Configuration.Error(rawUri)
      }

    }
    @StabilityInferred(parameters = 1)
    public class Navigation @Inject constructor(
      navigator: ActivitySafeNavigator,
      generalAdmissionEvent: AppGeneralAdmissionEventNavigable,
      eventInfo: AppEventInfoNavigable,
      public val webUri: WebUriNavigable,
      public val phoneCallPrompt: PhoneCallPromptNavigable,
      public val endEventScreen: HybridMapboxUiEventFragment.Navigation.EndEventScreen
    ) {
      /**
       * The constructor takes the app-specific navigables, but these properties expose only the
       * contract interfaces, so callers cannot reach the app-only members.
       */
      public val navigator: Navigator = navigator
      public val generalAdmissionEvent: GeneralAdmissionEventNavigable = generalAdmissionEvent
      public val eventInfo: EventInfoNavigable = eventInfo

      /**
       * Equality covers all six properties. Any property added here must also be added to hashCode
       * and toString to keep the three consistent.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Navigation) return false
        if (navigator != other.navigator) return false
        if (generalAdmissionEvent != other.generalAdmissionEvent) return false
        if (eventInfo != other.eventInfo) return false
        if (webUri != other.webUri) return false
        if (phoneCallPrompt != other.phoneCallPrompt) return false
        if (endEventScreen != other.endEventScreen) return false
        return true
      }

      override fun hashCode(): Int {
        // Standard 31-multiplier combination in the same order as equals. Int overflow simply
        // wraps, so large hashes are fine.
        var result = navigator.hashCode()
        result = result * 31 + generalAdmissionEvent.hashCode()
        result = result * 31 + eventInfo.hashCode()
        result = result * 31 + webUri.hashCode()
        result = result * 31 + phoneCallPrompt.hashCode()
        result = result * 31 + endEventScreen.hashCode()
        return result
      }

      override fun toString(): String =
        "Navigation(navigator=" + navigator + ", generalAdmissionEvent=" + generalAdmissionEvent +
          ", eventInfo=" + eventInfo + ", webUri=" + webUri + ", phoneCallPrompt=" + phoneCallPrompt +
          ", endEventScreen=" + endEventScreen + ")"

      public interface EndEventScreen {
        /**
         * As an operator, an instance can be called directly as endEventScreen().
         */
        public operator fun invoke()
      }
    }
    public companion object {
    }
}
