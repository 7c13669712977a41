package com.galrotro.android.analytics

/**
 * Checks the current state for a given third party service.
 */
public interface IsThirdPartyServiceActiveLogic {

    public enum class ThirdPartyService {
        ITERABLE,
        APPSFLYER
    }

    /**
     * Checks if the provided [service] is active.
     */
    public operator fun invoke(service: ThirdPartyService): Boolean

    /**
     * Checks if a third-party service kit is active in the [mparticle] SDK.
     */
    public class MParticle(val mparticle: com.mparticle.MParticle) : IsThirdPartyServiceActiveLogic {
        /**
         * The when is exhaustive, so a new ThirdPartyService value needs its kit id here.
         */
        override fun invoke(service: ThirdPartyService): Boolean {
            // mParticle kit ids
            val providerId = when (service) {
                ThirdPartyService.ITERABLE -> 1003
                ThirdPartyService.APPSFLYER -> 92
            }

            // Reports the kit state held by the given mParticle instance for this id.
            return mparticle.isKitActive(providerId)
        }
    }
}
