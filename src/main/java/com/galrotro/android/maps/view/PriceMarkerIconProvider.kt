/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package com.galrotro.android.maps.view

interface PriceMarkerIconProvider
