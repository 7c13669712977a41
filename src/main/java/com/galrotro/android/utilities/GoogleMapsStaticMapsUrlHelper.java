/*
 * Builds Google Static Maps image URLs showing one coloured marker, either for a venue or for a
 * street address. Builder turns the marker colour resource into a six-digit hex string and picks
 * the constructor. getImageUrl() chooses between the venue's own block image, a map at the venue's
 * location, or a map at the address, and both map paths start from getBaseBuilder() for size,
 * scale, zoom, key and styles. getBaseBuilder() writes the adjusted width, height and scale back
 * into the fields, so each call starts from the previous call's values.
 */
package com.galrotro.android.utilities;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import androidx.core.content.ContextCompat;

import com.galrotro.android.R;
import com.galrotro.domain.common.model.Image;
import com.galrotro.domain.common.model.LatLonLocation;
import com.galrotro.domain.common.model.venue.Venue;

import java.util.LinkedList;
import java.util.Locale;

public class GoogleMapsStaticMapsUrlHelper {

    public static final Uri BASE_URI = Uri.parse("https://maps.googleapis.com/maps/api/staticmap");

    public Venue venue;
    public LatLonLocation latLonLocation;
    public String address;

    public LatLonLocation centerLatLonLocation;
    public int width;
    public int height;
    /**
     * Starts at 1 and is overwritten by getBaseBuilder(); the URL takes values from 1 to 4.
     */
    public int scale = 1;
    public final int zoom;
    public final MarkerSize markerSize;
    public final String markerColorHex;
    public final LinkedList<String> styles;

    /**
     * Marker sizes, with the names the static maps URL takes.
     */
    public enum MarkerSize {
        TINY("tiny"),
        MID("mid"),
        SMALL("small"),
        LARGE("large");

        /**
         * Written into the "size:" part of the markers parameter.
         */
        public final String urlName;

        MarkerSize(String urlName) {
            this.urlName = urlName;
        }
    }

    public GoogleMapsStaticMapsUrlHelper(
            Venue venue,
            LatLonLocation centerLatLonLocation,
            int width,
            int height,
            int zoom,
            MarkerSize markerSize,
            String markerColorHex,
            LinkedList<String> styles
    ) {
        this.venue = venue;
        this.centerLatLonLocation = centerLatLonLocation;
        this.width = width;
        this.height = height;
        this.zoom = zoom;
        this.markerSize = markerSize;
        this.markerColorHex = markerColorHex;
        this.styles = styles;
    }

    public GoogleMapsStaticMapsUrlHelper(
            String address,
            int width,
            int height,
            int zoom,
            MarkerSize markerSize,
            String markerColorHex,
            LinkedList<String> styles
    ) {
        this.address = address;
        this.width = width;
        this.height = height;
        this.zoom = zoom;
        this.markerSize = markerSize;
        this.markerColorHex = markerColorHex;
        this.styles = styles;
    }

    /**
     * Fits the requested size under 2048 per side by raising scale, then assembles the query
     * parameters shared by both marker forms.
     */
    public final Uri.Builder getBaseBuilder() {
        final double widthDouble;
        final double heightDouble;

        /*
            Ensure the size is within the scale limits
         */
        double scaledWidth = width;
        double scaledHeight = height;
        double maxDimensionScale = 2048.0;
        // Width strictly greater counts as landscape; a square size goes through the portrait
        // branch.
        if (scaledWidth > scaledHeight) { // landscape
            if (scaledWidth > maxDimensionScale) {
                // Example: 3000x1000 gives ratio about 1.46, scale 2, height about 682.7 and width
                // 2048, so size becomes 2048x682.
                double ratio = scaledWidth / maxDimensionScale;
                scale = (int) Math.ceil(ratio);
                scaledHeight = scaledHeight / ratio;
                // Reached only if the shorter side still exceeds 2048 after dividing by the first
                // ratio; scale is multiplied by a second ceiling.
                if (scaledHeight > maxDimensionScale) {
                    ratio = scaledHeight / maxDimensionScale;
                    scale = scale * (int) Math.ceil(ratio);
                    scaledHeight = maxDimensionScale;
                    scaledWidth = maxDimensionScale / ratio;
                } else {
                    scaledWidth = maxDimensionScale;
                }
            } else {
                // A size already within the limit keeps its pixels and only doubles scale, so
                // 600x300 yields size 600x300, scale 2 on the first call and scale 4 on a second
                // call.
                scale *= 2;
            }
        } else { // portrait
            if (scaledHeight > maxDimensionScale) {
                double ratio = scaledHeight / maxDimensionScale;
                scale = (int) Math.ceil(ratio);
                scaledWidth = scaledWidth / ratio;
                if (scaledWidth > maxDimensionScale) {
                    ratio = scaledWidth / maxDimensionScale;
                    scale = scale * (int) Math.ceil(ratio);
                    scaledWidth = maxDimensionScale;
                    scaledHeight = maxDimensionScale / ratio;
                } else {
                    scaledHeight = maxDimensionScale;
                }
            } else {
                scale *= 2;
            }
        }

        // Caps the product of the ceilings from the branches above at 4.
        if (scale > 4) {
            scale = 4;
        }


        widthDouble = scaledWidth;
        heightDouble = scaledHeight;

        // Truncates toward zero, so 682.7 becomes 682, and replaces the stored size.
        width = (int) widthDouble;
        height = (int) heightDouble;

        // Produces text such as "2048x682" through StringReplaceBuilder placeholders.
        StringReplaceBuilder sizeBuilder = new StringReplaceBuilder("$width$x$height$");
        sizeBuilder.mReplacementsList.add(
            new StringReplaceBuilder.Replacement("width", String.valueOf(width), new CharacterStyle[0]));
        sizeBuilder.mReplacementsList.add(
            new StringReplaceBuilder.Replacement("height", String.valueOf(height), new CharacterStyle[0]));

        // Parameters are added in this order: zoom, size, scale, sensor, key, then any styles;
        // callers append markers and center afterwards.
        Uri.Builder builder = BASE_URI.buildUpon()
            .appendQueryParameter("zoom", String.valueOf(zoom))
            .appendQueryParameter(
                "size",
                sizeBuilder.build().toString()
            )
            .appendQueryParameter("scale", String.valueOf(scale))
            .appendQueryParameter("sensor", String.valueOf(false))
            .appendQueryParameter("key", "YOUR_GOOGLE_MAPS_API_KEY")
            ;

        // Each list entry becomes its own style parameter in list order; an empty list adds none.
        for (String style : styles) {
            builder.appendQueryParameter("style", style);
        }

        return builder;
    }

    public String getImageUrl() {
        if (venue != null) {
            if (venue.getImages() != null) {
                // A non-empty block landscape image on the venue is returned instead of any map
                // URL.
                String bookmarkUrl = venue.getImages().getLandscapeImage(Image.LandscapeSize.BLOCK);
                if (!TextUtils.isEmpty(bookmarkUrl)) {
                    return bookmarkUrl;
                }
            }

            if (venue.getLocation() != null) {
                return getImageUrl(venue.getLocation());
            } else {
                // A venue with neither an image nor a location yields null rather than falling
                // through to the address branch.
                return null;
            }
        } else if (latLonLocation != null) {
            return getImageUrl(latLonLocation);
        } else {
            // Address path: the address goes into the marker verbatim and no center parameter is
            // added; a '$' in the address survives because StringReplaceBuilder escapes it in
            // values and restores it at the end.
            final String markerAddress = address;
            final Uri.Builder builder = getBaseBuilder();

            // Gives a value such as "size:large|color:0x1a2b3c|" followed by the address.
            StringReplaceBuilder locationBuilder = new StringReplaceBuilder("size:$marker_size$|color:0x$marker_color_hex$|$marker_address$");
            locationBuilder.mReplacementsList.add(new StringReplaceBuilder.Replacement("marker_size",
                markerSize.urlName,
                new CharacterStyle[0]));
            locationBuilder.mReplacementsList.add(
                new StringReplaceBuilder.Replacement("marker_color_hex", markerColorHex, new CharacterStyle[0]));
            locationBuilder.mReplacementsList.add(
                new StringReplaceBuilder.Replacement("marker_address", markerAddress, new CharacterStyle[0]));
            String location = locationBuilder.build().toString();

            builder.appendQueryParameter("markers", location);

            return builder.build().toString();
        }
    }

    /**
     * Places the marker at the given coordinates and, if centerLatLonLocation is set, adds it as
     * the map center.
     */
    public final String getImageUrl(LatLonLocation latLonLocation) {
        final Uri.Builder builder = getBaseBuilder();

        StringReplaceBuilder locationBuilder = new StringReplaceBuilder("size:$marker_size$|color:0x$marker_color_hex$|$marker_lat_long$");
        locationBuilder.mReplacementsList.add(new StringReplaceBuilder.Replacement("marker_size",
                markerSize.urlName,
                new CharacterStyle[0]));
        locationBuilder.mReplacementsList.add(
                new StringReplaceBuilder.Replacement("marker_color_hex", markerColorHex, new CharacterStyle[0]));
        // Locale.US keeps '.' as the decimal separator; %s uses each coordinate's string form
        // without rounding.
        locationBuilder.mReplacementsList.add(new StringReplaceBuilder.Replacement("marker_lat_long",
                String.format(Locale.US, "%s,%s", latLonLocation.getLat(), latLonLocation.getLon()),
                new CharacterStyle[0]));
        String location = locationBuilder.build().toString();

        builder.appendQueryParameter("markers", location);

        if (centerLatLonLocation != null) {
            builder.appendQueryParameter(
                "center",
                String.format(
                    Locale.US, "%s,%s",
                    centerLatLonLocation.getLat(),
                    centerLatLonLocation.getLon()
                )
            );
        }

        return builder.build().toString();
    }


    /**
     * Defaults are zoom 14, size 0x0, LARGE marker and the brand primary colour; a 0x0 size goes
     * through the portrait branch and just doubles scale.
     */
    public static class Builder {

        public Context context;

        public Venue venue;
        public LatLonLocation centerLatLonLocation;
        public String address;

        public int zoom = 14;
        public int width = 0;
        public int height = 0;
        public LinkedList<String> styles = new LinkedList<>();

        public MarkerSize markerSize = MarkerSize.LARGE;
        public int markerColorRes = R.color.sg_brand_main_primary;
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Constructs the GoogleMapsStaticMapsUrlHelper instance
         * @return
         *  the GoogleMapsStaticMapsUrlHelper instance
         */
        public GoogleMapsStaticMapsUrlHelper build() {
            // Venue wins over address, and only the venue constructor takes centerLatLonLocation;
            // the colour drops the alpha byte and zero-pads to six hex digits, so 0xFF1A2B3C
            // becomes "1a2b3c".
            if (venue != null) {
                return new GoogleMapsStaticMapsUrlHelper(
                    venue,
                    centerLatLonLocation,
                    width,
                    height,
                    zoom,
                    markerSize,
                    String.format(Locale.US, "%06x", ContextCompat.getColor(context, markerColorRes) & 0x00ffffff),
                    styles
                );
            } else if (!TextUtils.isEmpty(address)) {
                return new GoogleMapsStaticMapsUrlHelper(
                    address,
                    width,
                    height,
                    zoom,
                    markerSize,
                    String.format(Locale.US, "%06x", ContextCompat.getColor(context, markerColorRes) & 0x00ffffff),
                    styles
                );
            } else {
                // Thrown when there is no venue and the address is null or empty.
                throw new IllegalStateException("at least one of venue or geolocation or address must be supplied");
            }
        }
    }

}
