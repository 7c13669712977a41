package com.galrotro.android.utilities

import android.net.Uri
import com.galrotro.domain.common.model.event.Event
import com.galrotro.networking.di.environment.ApiEnvironment

public class EventSharingHelper(
    private val apiEnvironment: ApiEnvironment.Prod
) {

    /**
     * Builds "<base>/e/events/<id>" from the production base URL, since only Prod is accepted.
     */
    internal fun shareUrl(event: Event): String {
        return Uri.parse(apiEnvironment.galroTroBaseUrl.toString())
            .buildUpon()
            .appendPath("e")
            .appendPath("events")
            .appendPath(event.id.toString())
            .build()
            .toString()
    }
}
