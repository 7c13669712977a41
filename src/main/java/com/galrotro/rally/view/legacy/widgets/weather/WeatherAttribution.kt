/*
 * Declares an empty interface with no members, so it can only serve as a marker type.
 */
package com.galrotro.rally.view.legacy.widgets.weather

interface WeatherAttribution
