package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.domain.common.model.membership.MembershipCardsResponse
import io.reactivex.Single

public class MembershipCardsApiService(
    public val api: CoreGalroTroApi
) : DayOfEventApi<MembershipCardsResponse> {
    override fun response(
        eventId: String,
        version: Long?
    ): Single<MembershipCardsResponse> {
        // version is ignored. The cast throws ClassCastException at call time, not through the
        // Single, when api isn't a GalroTroApiV2.
        return (api as GalroTroApiV2).apiService.membershipCard(eventId)
    }
}
