package com.galrotro.api.model;

/**
 * A fixed browse location: its geo point with the city and state it names. Kept by the recent
 * locations history and the fixed-location preferences.
 */
public class Location {

    private GeoLocation location;
    private String city;
    private String state;

    public GeoLocation getLocation() {
        return location;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
