/*
 * Travel modes a route can be asked for; the Mapbox path accepts only CAR and WALKING.
 */
package com.galrotro.android.dayofevent.widgets.directions

enum class TransitType {
    CAR,
    PUBLIC_TRANS,
    WALKING
}
