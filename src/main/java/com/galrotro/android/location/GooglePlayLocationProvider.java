/*
 * Supplies the device's location and a display city name, using the Google Play Services fused
 * provider for fixes and the platform Geocoder, with a Google Maps web geocoder as fallback, to
 * turn coordinates into text such as "Austin, TX". ensureLocation and requestLocation drive a
 * connection to the GoogleApiClient. onConnected then either runs EnsureLocationTask, which reuses
 * a cached or last-known location, or asks for one fresh fix guarded by a roughly 10 second
 * Handler timeout. Each result is geocoded on a background AsyncTask and published through
 * setLocation as a LocationAvailableEvent. The flag mIsAwaitingLocation and the field
 * mEnsureLocationTask, shared by callbacks and tasks, stop a second request or task from starting
 * while one is in flight.
 */
package com.galrotro.android.location;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.code.geocoder.GeocoderLogger;
import com.google.code.geocoder.GeocoderRequestBuilder;
import com.google.code.geocoder.model.GeocodeResponse;
import com.google.code.geocoder.model.GeocoderAddressComponent;
import com.google.code.geocoder.model.GeocoderRequest;
import com.google.code.geocoder.model.GeocoderResult;
import com.google.code.geocoder.model.GeocoderResultType;
import com.google.code.geocoder.model.LatLng;
import com.google.gson.JsonSyntaxException;
import com.galrotro.android.GalroTroApplication;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.fragments.CustomDialogFragment;
import com.galrotro.android.utilities.LocationUtils;
import com.galrotro.api.model.GeoLocation;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements both GoogleApiClient callback interfaces, so the client built in the constructor
 * reports connection success and failure straight back to this object.
 */
public final class GooglePlayLocationProvider extends GeoLocationProvider
    implements GoogleApiClient.ConnectionCallbacks,
               GoogleApiClient.OnConnectionFailedListener {

    private final GalroTroApplication mApplication;
    private final Logger              mLogger;

    /**
     * Asks for a single balanced-power update; it is configured once in the constructor and reused
     * for every requestLocationUpdates call.
     */
    private final LocationRequest       locationRequest;
    private final GoogleApiClient       googleApiClient;
    private final FusedLocationProviderApi fusedLocationProvider;
    /**
     * City lookup for the latest fused fix; it is kept so that a newer fix can cancel it before it
     * publishes.
     */
    CityAsyncTask mCityTask;
    /**
     * True from ensureLocation until EnsureLocationTask finishes, so onConnected knows to resume
     * ensuring rather than start a fresh request.
     */
    private boolean             mIsEnsuringLocation;
    private EnsureLocationTask  mEnsureLocationTask;
    /**
     * Set by getGooglePlayServicesLastLocation to the last geocoded Play Services location.
     */
    private GeoLocation         mLastGooglePlayServicesLocation;
    /**
     * True while a fresh fix is pending. The listener and cancelRequestLocation clear it, the
     * timeout runnable reads it, and requestLocation uses it to ignore repeat calls.
     */
    private boolean             mIsAwaitingLocation;
    /**
     * Created in requestLocationWithTimeout and used to schedule the timeout polling.
     */
    private Handler             locationHandler;
    private Location mGpsLocation;
    /**
     * Milliseconds counted by the timeout runnable; reset to 0 on each new request and raised by
     * 100 per tick.
     */
    private int elapsed;

    /**
     * Receives the single fused update. It clears the pending flag, geocodes the fix off the main
     * thread and unregisters itself.
     */
    private LocationListener    mLocationListener = new LocationListener() {
        public final void onLocationChanged(Location location) {
            mIsAwaitingLocation = false;
            mGpsLocation = location;
            // Resolve the city for the new fix in the background
            if (mCityTask != null) {
                // Cancelling the earlier lookup makes its onPostExecute skip publishing, so an
                // older, slower geocode cannot replace this newer fix.
                mCityTask.cancel(true);
            }
            GeoLocation geoLocation = new GeoLocation();
            geoLocation.setLat(mGpsLocation.getLatitude());
            geoLocation.setLon(mGpsLocation.getLongitude());
            mCityTask = new CityAsyncTask();
            mCityTask.execute(new GeoLocation[]{geoLocation});
            // Removes the listener from the client, ending the request started in
            // requestLocationWithTimeout.
            GooglePlayLocationProvider.this.stopRequestLocation();
        }
    };

    /**
     * Fills in the city for one GeoLocation in the background, saves it as the dynamic location in
     * the inherited preferences and publishes it unless cancelled.
     */
    public final class CityAsyncTask extends AsyncTask<GeoLocation, Void, GeoLocation> {
        protected GeoLocation doInBackground(GeoLocation[] params) {
            GeoLocation geoLocation = null;
            if (params[0] != null) {
                GeoLocation geoLocation2 = params[0];
                geoLocation2.setCity(GooglePlayLocationProvider.this.getCity(geoLocation2.getLat(), geoLocation2.getLon()));
                // This runs even if the task is cancelled during geocoding; only the publish in
                // onPostExecute checks for cancellation.
                GooglePlayLocationProvider.this.preferences.setDynamicLocation(geoLocation2);
                geoLocation = geoLocation2;
            }
            return geoLocation;
        }

        protected void onPostExecute(GeoLocation result) {
            if (!isCancelled()) {
                GooglePlayLocationProvider.this.setLocation(result, false);
            }
        }
    }

    /**
     * Builds the request and the client but does not connect; the first requestLocation or
     * ensureLocation call triggers connect.
     */
    public GooglePlayLocationProvider(GalroTroApplication application, Logger logger) {
        this.mApplication = application;
        this.mLogger = logger;
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // One update only; the 5000 ms interval and 1000 ms fastest interval set the pace at which
        // the fused provider may deliver it.
        locationRequest.setNumUpdates(1);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(1000);
        this.googleApiClient = new GoogleApiClient.Builder(application)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        this.fusedLocationProvider = LocationServices.FusedLocationApi;
    }

    /**
     * Result of EnsureLocationTask. isManual is passed to setLocation as isFixed and is always
     * false where this class fills it.
     */
    public static final class EnsureLocationResponse {
        public GeoLocation location;
        public boolean isManual;
    }

    public final class EnsureLocationTask extends AsyncTask<Void, Void, EnsureLocationResponse> {
        protected EnsureLocationResponse doInBackground(Void... params) {
            EnsureLocationResponse newLocation = null;
            if (!isCancelled()) {
                // The in-memory cached location from the superclass is preferred over asking Play
                // Services.
                GeoLocation geoLocation = getLastMemCachedLocation();
                if (geoLocation != null) {
                    mLogger.i("GooglePlayLocationProvider", "Last known memcache location existed — attempting to fetch city if needed");
                    // Geocodes only when the cached entry lacks a city, avoiding a Geocoder or
                    // network call.
                    if (TextUtils.isEmpty(geoLocation.getCity())) {
                        mLogger.i("GooglePlayLocationProvider", "Last known memcache location needs city — fetching…");
                        geoLocation.setCity(getCity(geoLocation.getLat(), geoLocation.getLon()));
                    }
                    newLocation = new EnsureLocationResponse();
                    newLocation.location = geoLocation;
                    newLocation.isManual = false;
                } else {
                    mLogger.i("GooglePlayLocationProvider", "No last known memcache location — requesting to Google Play Services");
                    // Needs a connected client and both location permissions; otherwise it returns
                    // null and the task reports failure.
                    GeoLocation lastGoogleLocation = getGooglePlayServicesLastLocation();
                    if (lastGoogleLocation != null) {
                        newLocation = new EnsureLocationResponse();
                        newLocation.location = lastGoogleLocation;
                        newLocation.isManual = false;
                    }
                }
                // Checked again because the geocoding above can take long enough for
                // cancelRequestLocation to cancel the task in the meantime.
                if (isCancelled()) {
                    newLocation = null;
                }
            }
            return newLocation;
        }

        protected void onPostExecute(EnsureLocationResponse newLocation) {
            if (!isCancelled()) {
                if (newLocation != null) {
                    setLocation(newLocation.location, newLocation.isManual);
                } else {
                    // With no cached or last-known location, the null result goes to the inherited
                    // failure path.
                    onLocationRequestFailed();
                }
            }
            // Clears the field only when it still refers to this task, so a task that replaced it
            // keeps its slot.
            if (equals(mEnsureLocationTask)) {
                mEnsureLocationTask = null;
            }
            mIsEnsuringLocation = false;
        }
    }

    /**
     * Tries the platform Geocoder when one is present, then the Google Maps web geocoder if that
     * gave null or empty; returns null when both fail. It blocks on I/O, so callers run it inside
     * background tasks.
     */
    private String getCity(double lat, double lon) {
        String cityName = null;
        if (Geocoder.isPresent()) {
            cityName = cityFromGeocoder(lat, lon);
        }
        // No city from the platform Geocoder, try fallback
        if (TextUtils.isEmpty(cityName)) {
            cityName = cityFromGoogleMapsApi(lat, lon);
        }
        return cityName;
    }

    private String cityFromGoogleMapsApi(double lat, double lon) {
        String cityName = null;
        // Logs an analytics event for each fallback lookup.
        Analytics.getInstance().logEvent(null, "Google Maps Geocoder API", "API Hit", null, null);
        // The web geocoder's log messages are routed to the app logger at verbose level.
        com.google.code.geocoder.Geocoder gmapsGeocoder = new OkHttpGeocoder(new GeocoderLogger() {
            public final void log(String message) {
                mLogger.v("OkHttpGeocoder", message);
            }
        });
        // new BigDecimal(double) keeps the exact binary value of each coordinate.
        GeocoderRequest request = new GeocoderRequestBuilder().setLocation(new LatLng(new BigDecimal(lat), new BigDecimal(lon))).getGeocoderRequest();
        try {
            GeocoderMeta meta = getBestGoogleGeocoderData(gmapsGeocoder.geocode(request));
            if (meta != null) {
                cityName = getCityNameFromMeta(meta);
            }
        } catch (IOException e) {
            mLogger.e("GooglePlayLocationProvider", "getCity google maps failure", e);
        } catch (JsonSyntaxException e2) {
            mLogger.e("GooglePlayLocationProvider", "getCity google maps api parsing failure", e2);
        } catch (Exception e3) {
            mLogger.e("GooglePlayLocationProvider", "getCity google maps unknown error", e3);
        }
        return cityName;
    }

    /**
     * Picks the most specific place from the web response. The first result holding both a
     * sublocality and a state-level area wins at once. Otherwise it takes the first
     * locality-plus-area result, then the first area-only result, then the last country-only
     * result. Example: results [country only, locality+area] give the locality meta.
     */
    private static GeocoderMeta getBestGoogleGeocoderData(GeocodeResponse response) {
        GeocoderMeta meta = null;
        if (response != null) {
            if (response.getResults() != null) {
                GeocoderMeta sublocalityMetaData = null;
                GeocoderMeta localityMetaData = null;
                GeocoderMeta adminLevel1MetaData = null;
                GeocoderMeta countryMetaData = null;
                for (GeocoderResult result : response.getResults()) {
                    GeocoderAddressComponent sublocalityComponent = null;
                    GeocoderAddressComponent localityComponent = null;
                    GeocoderAddressComponent adminLevel1Component = null;
                    GeocoderAddressComponent countryComponent = null;
                    // Components are tagged by type; if several components share a type, the last
                    // one read wins.
                    for (GeocoderAddressComponent component : result.getAddressComponents()) {
                        for (String type : component.getTypes()) {
                            if (GeocoderResultType.SUBLOCALITY.value().equalsIgnoreCase(type)) {
                                sublocalityComponent = component;
                            } else if (GeocoderResultType.LOCALITY.value().equalsIgnoreCase(type)) {
                                localityComponent = component;
                            } else if (GeocoderResultType.ADMINISTRATIVE_AREA_LEVEL_1.value().equalsIgnoreCase(type)) {
                                adminLevel1Component = component;
                            } else if (GeocoderResultType.COUNTRY.value().equalsIgnoreCase(type)) {
                                countryComponent = component;
                            }
                        }
                    }
                    if (sublocalityComponent != null && adminLevel1Component != null) {
                        sublocalityMetaData = new GeocoderMeta(sublocalityComponent.getLongName(), null, adminLevel1Component.getLongName(), adminLevel1Component.getShortName(), countryComponent != null ? countryComponent.getLongName() : null, countryComponent != null ? countryComponent.getShortName() : null);
                        meta = sublocalityMetaData;
                        // Stops scanning, since nothing more specific is sought.
                        break;
                    }
                    // A locality without a state-level area falls through and can yield only area
                    // or country meta.
                    if (localityComponent != null && adminLevel1Component != null && localityMetaData == null) {
                        localityMetaData = new GeocoderMeta(null, localityComponent.getLongName(), adminLevel1Component.getLongName(), adminLevel1Component.getShortName(), countryComponent != null ? countryComponent.getLongName() : null, countryComponent != null ? countryComponent.getShortName() : null);
                    } else if (adminLevel1Component != null && adminLevel1MetaData == null) {
                        adminLevel1MetaData = new GeocoderMeta(null, null, adminLevel1Component.getLongName(), adminLevel1Component.getShortName(), countryComponent != null ? countryComponent.getLongName() : null, countryComponent != null ? countryComponent.getShortName() : null);
                    } else if (countryComponent != null) {
                        countryMetaData = new GeocoderMeta(null, null, null, null, countryComponent.getLongName(), countryComponent.getShortName());
                    }
                }
                // Fall back from most to least specific match
                if (meta == null) {
                    if (localityMetaData != null) {
                        meta = localityMetaData;
                    } else if (adminLevel1MetaData != null) {
                        meta = adminLevel1MetaData;
                    } else {
                        meta = countryMetaData;
                    }
                }
            }
        }
        return meta;
    }

    /**
     * Builds the display name from the most specific of subLocality, locality, state-level area or
     * country name, plus a qualifier. Example: locality Austin, area Texas/TX and country US give
     * "Austin, TX"; locality Lyon with country FR gives "Lyon, FR".
     */
    private static String getCityNameFromMeta(GeocoderMeta meta) {
        String cityName = null;
        String associatedCountryCode = null;
        if (meta != null) {
            if (meta.subLocality != null) {
                cityName = meta.subLocality;
            } else if (meta.locality != null) {
                cityName = meta.locality;
            } else if (meta.adminAreaLong != null) {
                cityName = meta.adminAreaLong;
            } else if (meta.countryLong != null) {
                cityName = meta.countryLong;
            }
            // US and Canadian cities are qualified by state, everything else by country
            if (("US".equalsIgnoreCase(meta.countryShort) || "CA".equalsIgnoreCase(meta.countryShort)) && (meta.adminAreaLong == null || meta.subLocality != null || meta.locality != null)) {
                if (meta.adminAreaLong != null) {
                    if (meta.adminAreaShort != null) {
                        // Prefers the short form, such as TX, and falls back to the full name.
                        associatedCountryCode = meta.adminAreaShort;
                    } else {
                        associatedCountryCode = meta.adminAreaLong;
                    }
                }
            } else {
                associatedCountryCode = meta.countryShort;
            }
            // Without a qualifier the name is returned alone; with no name at all the result is
            // null.
            if (cityName == null || associatedCountryCode == null) {
                if (cityName != null) {
                    cityName = String.format("%s", new Object[]{cityName});
                }
            } else {
                cityName = String.format("%s, %s", new Object[]{cityName, associatedCountryCode});
            }
        }
        return cityName;
    }

    /**
     * Asks the platform Geocoder, in the default locale, for one address at the point; an I/O
     * failure is logged and gives null.
     */
    private String cityFromGeocoder(double lat, double lon) {
        Geocoder geocoder = new Geocoder(this.mApplication, Locale.getDefault());
        try {
            GeocoderMeta meta = getBestGeocoderData(geocoder.getFromLocation(lat, lon, 1));
            if (meta != null) {
                return getCityNameFromMeta(meta);
            }
        } catch (IOException e) {
            mLogger.e("GooglePlayLocationProvider", "getCity Geocoder failure", e);
        }
        return null;
    }

    /**
     * Sorts addresses into the same four levels as the web variant, keeping the last address per
     * level, and returns the most specific. The short state form comes from
     * LocationUtils.getStateAbbreviation. A null or empty list yields null.
     */
    private static GeocoderMeta getBestGeocoderData(List<Address> addresses) {
        if (addresses == null) {
            return null;
        }
        GeocoderMeta sublocalityMetaData = null;
        GeocoderMeta localityMetaData = null;
        GeocoderMeta adminLevel1MetaData = null;
        GeocoderMeta countryMetaData = null;
        for (Address address : addresses) {
            String subLocalityLong = address.getSubLocality();
            String localityLong = address.getLocality();
            String adminLevel1Long = address.getAdminArea();
            String adminLevel1Short = LocationUtils.getStateAbbreviation(adminLevel1Long);
            String countryLong = address.getCountryName();
            String countryShort = address.getCountryCode();
            if (subLocalityLong != null) {
                sublocalityMetaData = new GeocoderMeta(subLocalityLong, null, adminLevel1Long, adminLevel1Short, countryLong, countryShort);
            } else if (localityLong != null) {
                localityMetaData = new GeocoderMeta(null, localityLong, adminLevel1Long, adminLevel1Short, countryLong, countryShort);
            } else if (adminLevel1Long != null) {
                adminLevel1MetaData = new GeocoderMeta(null, null, adminLevel1Long, adminLevel1Short, countryLong, countryShort);
            } else if (countryLong != null) {
                countryMetaData = new GeocoderMeta(null, null, null, null, countryLong, countryShort);
            }
        }
        GeocoderMeta meta = sublocalityMetaData;
        if (meta == null) {
            if (localityMetaData != null) {
                meta = localityMetaData;
            } else if (adminLevel1MetaData != null) {
                meta = adminLevel1MetaData;
            } else {
                meta = countryMetaData;
            }
        }
        return meta;
    }

    /**
     * Holds the place names at each level; getCityNameFromMeta treats a null field as absent.
     */
    private static final class GeocoderMeta {

        final String adminAreaLong;

        final String adminAreaShort;

        final String countryLong;

        final String countryShort;

        final String locality;

        final String subLocality;

        private GeocoderMeta(String subLocality, String locality, String adminAreaLong, String adminAreaShort, String countryLong, String countryShort) {
            this.subLocality = subLocality;
            this.locality = locality;
            this.adminAreaLong = adminAreaLong;
            this.adminAreaShort = adminAreaShort;
            this.countryLong = countryLong;
            this.countryShort = countryShort;
        }
    }

    /**
     * Stores the location in the inherited field, which ensureLocation later checks, and publishes
     * it as an event stamped with the current time.
     */
    public final void setLocation(GeoLocation location, boolean isFixed) {
        geoLocation = location;
        LocationAvailableEvent event = new LocationAvailableEvent(location, isFixed);
        onLocationChanged(event);
    }

    /**
     * Resumes whichever path started the connection: ensuring a cached location, or requesting a
     * fresh fix.
     */
    public final void onConnected(Bundle connectionHint) {
        if (mIsEnsuringLocation) {
            ensureLocation();
        } else {
            requestLocationWithTimeout();
        }
    }

    /**
     * Suspension is ignored, and the pending flags stay as they are.
     */
    public final void onConnectionSuspended(int cause) {
    }

    /**
     * Timeout poll. Each run reschedules itself 100 ms later while a fix is pending and elapsed is
     * under 10000, then adds 100. Starting from 0, that gives 100 reschedules, about 10 seconds,
     * before onLocationRequestFailed. Once mIsAwaitingLocation is cleared, the chain stops.
     */
    private Runnable getRunnableLocation(){
        return new Runnable() {
            public final void run() {
                if (mIsAwaitingLocation) {
                    if (elapsed < 10000) {
                        locationHandler.postDelayed(getRunnableLocation(), 100);
                    } else {
                        onLocationRequestFailed();
                    }
                }
                elapsed += 100;
            }
        };
    }

    public final void requestLocation() {
        if (!mIsAwaitingLocation) {
            mIsAwaitingLocation = true;
            if (googleApiClient.isConnected()) {
                requestLocationWithTimeout();
            } else {
                // Connection is asynchronous; onConnected carries on with the request.
                googleApiClient.connect();
            }
        }
    }

    /**
     * Undoes each in-flight step: the ensure task, the pending-fix flag (which also ends the
     * timeout chain), the city lookup and the fused update registration.
     */
    public final void cancelRequestLocation() {
        if (mEnsureLocationTask != null) {
            mEnsureLocationTask.cancel(true);
            mEnsureLocationTask = null;
            mIsEnsuringLocation = false;
        }
        mIsAwaitingLocation = false;
        if (mCityTask != null) {
            mCityTask.cancel(true);
        }
        stopRequestLocation();
    }

    /**
     * Resolves a location without waiting for a fresh fix. It checks in order: a location already
     * held, the user's fixed location, missing fine permission, and otherwise a cached or
     * last-known one via EnsureLocationTask.
     */
    public final void ensureLocation() {
        if (geoLocation != null) {
            mLogger.v("GooglePlayLocationProvider", "Location ensured: location is already available…");
        } else if (preferences.isUsingFixedLocation()) {
            setLocation(getLastFixedLocation(), true);
            mLogger.v("GooglePlayLocationProvider", "Location ensured: using fixed location");
        } else if (ContextCompat.checkSelfPermission(GalroTroApplication.getApplication(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // Publishes a null, non-fixed location, so listeners learn that none is available.
            setLocation(null, false);
        } else {
            mIsEnsuringLocation = true;
            if (googleApiClient.isConnected()) {
                mLogger.v("GooglePlayLocationProvider", "location client is connected… ensuring via Task");
                // Ignores repeat calls while a task already exists.
                if (mEnsureLocationTask == null) {
                    mEnsureLocationTask = new EnsureLocationTask();
                    mEnsureLocationTask.execute(new Void[0]);
                }
            } else {
                mLogger.v("GooglePlayLocationProvider", "location client isn't connected… deferring");
                // onConnected calls back into this method, because mIsEnsuringLocation is now set.
                googleApiClient.connect();
            }
        }
    }

    /**
     * Reads the fused provider's last known fix, geocodes it and saves it to the field and to
     * preferences. It returns null when the client is disconnected, when either permission is
     * missing or when no fix is known. Geocoding blocks, which suits its caller,
     * EnsureLocationTask.doInBackground.
     */
    public final GeoLocation getGooglePlayServicesLastLocation() {
        GeoLocation geoLocation = null;
        if (googleApiClient.isConnected() && PermissionChecker.checkSelfPermission(googleApiClient.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                PermissionChecker.checkSelfPermission(googleApiClient.getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location lastKnownGooglePlayLocationAsPerGooglePlayServices = fusedLocationProvider.getLastLocation(googleApiClient);
            if (lastKnownGooglePlayLocationAsPerGooglePlayServices != null) {
                geoLocation = new GeoLocation();
                geoLocation.setLat(lastKnownGooglePlayLocationAsPerGooglePlayServices.getLatitude());
                geoLocation.setLon(lastKnownGooglePlayLocationAsPerGooglePlayServices.getLongitude());
                geoLocation.setCity(getCity(geoLocation.getLat(), geoLocation.getLon()));
                this.mLastGooglePlayServicesLocation = geoLocation;
                this.preferences.setLastGooglePlayServicesLocation(geoLocation);
            }
        }
        return geoLocation;
    }

    /**
     * True when fine permission is granted and some enabled provider exists besides a lone
     * "passive" one; e.g. [passive] gives false and [passive, network] gives true.
     */
    public final boolean isLocationServicesEnabled() {
        if (ContextCompat.checkSelfPermission(this.mApplication, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        LocationManager locationManager = (LocationManager) this.mApplication.getSystemService(Context.LOCATION_SERVICE);
        ArrayList<String> providers = new ArrayList<>(locationManager.getProviders(true));
        boolean z;
        if (providers.size() == 0) {
            z = false;
        } else if (providers.size() != 1 || !providers.get(0).equalsIgnoreCase("passive")) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Unregisters only while connected.
     */
    public final void stopRequestLocation() {
        if (googleApiClient.isConnected()) {
            fusedLocationProvider.removeLocationUpdates(googleApiClient, this.mLocationListener);
        }
    }

    /**
     * Starts one fused update and the roughly 10 second timeout poll. When services are off or
     * permissions are missing, it drops the pending flag and falls back to EnsureLocationTask.
     */
    private void requestLocationWithTimeout() {
        if (isLocationServicesEnabled() && PermissionChecker.checkSelfPermission(googleApiClient.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                PermissionChecker.checkSelfPermission(googleApiClient.getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationProvider.requestLocationUpdates(googleApiClient, locationRequest, mLocationListener);
            this.elapsed = 0;
            // The Handler binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread.
            this.locationHandler = new Handler();
            // The first tick comes after 10 ms; later ticks come every 100 ms.
            this.locationHandler.postDelayed(getRunnableLocation(), 10);
        } else {
            this.mIsAwaitingLocation = false;
            if (this.mEnsureLocationTask == null) {
                this.mEnsureLocationTask = new EnsureLocationTask();
                this.mEnsureLocationTask.execute((Void[]) new Void[0]);
            }
        }
    }

    /**
     * Acts only when the inherited current activity is set. It lets Play Services resolve the
     * problem, or else shows Play Services' error dialog in a CustomDialogFragment. Both paths use
     * request code 9000.
     */
    public final void onConnectionFailed(ConnectionResult result) {
        if (mCurrentActivity != null) {
            Activity resolutionActivity = mCurrentActivity;
            if (result.hasResolution()) {
                try {
                    result.startResolutionForResult(resolutionActivity, 9000);
                } catch (IntentSender.SendIntentException e) {
                    mLogger.e("GooglePlayLocationProvider", "Failed to start resolution for result", e);
                }
            } else {
                GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                int errorCode = result.getErrorCode();
                Dialog dialog = googleApiAvailability.getErrorDialog(resolutionActivity, errorCode, 9000);
                // getErrorDialog can return null, and activities that are not FragmentActivity get
                // no dialog.
                if (dialog != null && (resolutionActivity instanceof FragmentActivity)) {
                    CustomDialogFragment.newInstance(dialog).show(((FragmentActivity) resolutionActivity).getSupportFragmentManager(), "dialog");
                }
            }
        }
    }

}
