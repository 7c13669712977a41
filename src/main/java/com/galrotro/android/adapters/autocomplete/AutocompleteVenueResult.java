/*
 * Wraps a Venue as an autocomplete row. The title is the venue name. The description reports how
 * many upcoming events the venue has, and is dropped when isRecent is set. The image is a styled
 * static map URL built for the venue, with a bundled venue drawable from getDefaultImageResource.
 * The row is always saved to recents, and parceling hands all state to the superclass, which
 * CREATOR rebuilds through the Parcel constructor.
 */
package com.galrotro.android.adapters.autocomplete;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.utilities.GoogleMapsStaticMapsUrlHelper;
import com.galrotro.android.R;
import com.galrotro.domain.common.model.venue.Venue;

public class AutocompleteVenueResult extends AutocompleteResult<Venue> {

    public AutocompleteVenueResult(Venue item) {
        super(item, ResultType.VENUE);
    }

    @Override
    public final String getInternalId() {
        // The venue id is turned into a decimal string, so an id of 42 becomes "42".
        return String.valueOf(item.getId());
    }

    @Override
    @NonNull
    public final String getTitle(@NonNull Context context) {
        return item.getName();
    }

    @Override
    @Nullable
    public final String getDescription(@NonNull Context context) {
        if (isRecent) {
            return null;
        }

        Venue.VenueStats stats = item.getStats();
        // A venue with no stats object counts as zero events, so it gets the no-upcoming-events
        // string instead of going down the plural path.
        int numberOfEvents = stats == null ? 0 : stats.getEventCount();
        if (numberOfEvents == 0) {
            return context.getString(R.string.there_are_no_upcoming_events);
        }

        // The count is passed twice: first to choose the plural form, then as the format argument,
        // so 3 events gives the "other" form with 3 filled in.
        return context.getResources().getQuantityString(R.plurals.there_are_upcoming_events, numberOfEvents, numberOfEvents);
    }

    @NonNull
    @Override
    public final String getImage(@NonNull Context context) {
        GoogleMapsStaticMapsUrlHelper.Builder builder = new GoogleMapsStaticMapsUrlHelper.Builder(context);
        builder.venue = item;
        builder.zoom = 15;
        // These entries hide the administrative, points-of-interest and transit layers, then turn
        // transit stations back on as the narrower feature.
        builder.styles.add("feature:administrative|visibility:off");
        builder.styles.add("feature:poi|visibility:off");
        builder.styles.add("feature:transit|visibility:off");
        builder.styles.add("feature:transit.station|visibility:on");
        // Width and height come from dimension resources in pixels, so the requested map image
        // matches the size the row image takes.
        builder.width = context.getResources().getDimensionPixelSize(R.dimen.autocomplete_results_image_width);
        builder.height = context.getResources().getDimensionPixelSize(R.dimen.autocomplete_results_image_height);
        return builder.build().getImageUrl();
    }

    @DrawableRes
    @Override
    public final Integer getDefaultImageResource() {
        return R.drawable.default_venue;
    }

    @Override
    public final boolean shouldSaveToRecents() {
        return true;
    }

    // Parcelable implementation

    @Override
    public final int describeContents() {
        // Zero means the parceled state carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only superclass state is written, so the Parcel constructor must read it back through
        // super(in) in the same order.
        super.writeToParcel(dest, flags);
    }

    public AutocompleteVenueResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AutocompleteVenueResult> CREATOR
        = new Parcelable.Creator<AutocompleteVenueResult>() {

        @Override
        public final AutocompleteVenueResult createFromParcel(Parcel in) {
            return new AutocompleteVenueResult(in);
        }

        @Override
        public final AutocompleteVenueResult[] newArray(int size) {
            return new AutocompleteVenueResult[size];
        }
    };
}
