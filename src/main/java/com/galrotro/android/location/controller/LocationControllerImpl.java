/*
 * Extends the base location controller by filling in a city name for a location response through
 * reverse geocoding. The superclass receives the provider wrapper, schedulers, stored preferences
 * and permission checker. This class adds the geocode mapper and the augment step that uses it.
 */
package com.galrotro.android.location.controller;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.domain.common.model.CityLocation;
import com.galrotro.domain.common.model.LatLonLocation;

import kotlin.Pair;

public class LocationControllerImpl extends NoGeocoderLocationControllerImpl {
    public final GeocodeMapper geocodeMapper;

    public LocationControllerImpl(
        final FusedLocationProviderApiWrapper apiWrapper,
        final RxSchedulerFactory2 schedulerFactory,
        final PreferencesLocation preferencesLocation,
        final GeocodeMapper geocodeMapper,
        final PermissionChecker permissionChecker
    ) {
        super(apiWrapper, schedulerFactory, preferencesLocation, permissionChecker);
        this.geocodeMapper = geocodeMapper;
    }

    @Override
    public void augmentLocationInformation(Pair<LocationResponse, LocationSource> pair) {
        // Mutates the response's CityLocation in place; the LocationSource half of the pair is not
        // read.
        CityLocation cityLocation = pair.getFirst().cityLocation;
        // A response without a city location, or one without coordinates, is left unchanged, so
        // its city keeps its earlier value.
        if (cityLocation != null) {
            LatLonLocation location = cityLocation.location;
            if (location != null) {
                // Overwrites any existing city with the mapper's result for this latitude and
                // longitude.
                cityLocation.city = geocodeMapper.getCity(location.getLat(), location.getLon());
            }
        }
    }
}
