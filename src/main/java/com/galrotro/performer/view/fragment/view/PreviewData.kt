/*
 * Builds fixed Performer and CityLocation values with zero ids and an empty image, plus a
 * generator of Event objects with a random id, name and future date.
 */
package com.galrotro.performer.view.fragment.view

import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer

import java.util.Date

val DallasCowboys = Performer(
    id = 0,
    name = "Dallas's Cowboys",
    websiteUrl = "https://performer.example/page",
    image = Image("")
)

val Brooklyn = CityLocation(
    id = 0,
    latLonLocation = LatLonLocation(40.6782, -73.9442),
    city = "Brooklyn",
    country = "United States of America",
    state = "NY",
    zip = "11249"
)

fun randomEvent(): Event {
    val id = (Math.random() * Long.MAX_VALUE).toLong()
    // The length falls in 20 to 59, because Math.random() lies in [0, 1), so the sum stays below
    // 60 before truncation.
    val randomLength = (Math.random() * 40 + 20).toInt()
    val randomString = (1..randomLength).map {
        // Positions 7, 15, 23 and so on become spaces, so the first word has six letters and later
        // words have up to seven random lowercase letters.
        when (it.rem(8)) {
            7 -> ' '
            else -> ('a'..'z').random()
                .let { c ->
                    when (it.rem(8)) {
                        7 -> c.uppercaseChar()
                        else -> c
                    }
                }
        }
    }.joinToString("")
    // The offset is never negative, so the event date is never before the current time.
    val randomDateTimeEpochMilli = (
            Date().time + (Math.random() * 63072000).toInt()
            ) // now plus a random offset of up to 63072000 ms

    return Event(
        id,
        eventName = randomString,
        dateTime = Date(randomDateTimeEpochMilli)
    )
}
