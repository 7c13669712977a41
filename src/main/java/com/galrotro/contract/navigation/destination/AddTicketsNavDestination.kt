/*
 * Navigation destination for adding tickets, carrying an MlbAccountLinking value inside Parcelable
 * Args so it can be passed along.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import com.galrotro.domain.common.model.MlbAccountLinking
import kotlinx.parcelize.Parcelize

public data class AddTicketsNavDestination(
    public val args: Args,
) : AppDestination {

    @Parcelize
    public data class Args(
        public val mlbAccountLinking: MlbAccountLinking,
    ) : Parcelable
}
