/*
 * Null-safe checks on CityLocation, where a null receiver gives false.
 */
@file:JvmName("CityLocationKt")

package com.galrotro.domain.common.model

fun CityLocation?.hasDisplayLocation(): Boolean = !this?.city.isNullOrEmpty()

fun CityLocation?.hasLatLon(): Boolean = this?.location?.hasLatLon() ?: false
