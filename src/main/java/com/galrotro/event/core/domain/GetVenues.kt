/*
 * Declares one suspending call that takes a list of venue IDs and returns Any?.
 */
package com.galrotro.event.core.domain

import java.util.ArrayList

public interface GetVenues {
    public suspend fun getVenues(
        venueIds: ArrayList<*>,
    ): Any?
}
