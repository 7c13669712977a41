/*
 * Registration credentials. They carry an email, a password, a location and three lists of
 * performer, event and venue ids. authenticate sends only the email and password to the blocking
 * register call and returns the AuthResponse half of the result pair. Any runtime failure becomes
 * InvalidCredentialsException. The location and the id lists are only kept and parcelled here. The
 * Parcel constructor and writeToParcel must handle the six values in the same order: email,
 * password, location, then performer, event and venue ids.
 */
package com.galrotro.android.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.GeoLocation;
import com.galrotro.domain.common.constraint.ProtectedString;
import com.galrotro.domain.common.model.auth.AuthResponse;
import com.galrotro.domain.common.model.user.AuthUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class AuthCredentialsRegister implements Parcelable, AuthCredentials {

    private GeoLocation location;
    public final String email;
    public final String password;
    /**
     * The three lists are created at declaration, so both constructors start with empty ArrayLists
     * and only ever append to them.
     */
    private List<Long> performerIds = new ArrayList<>();
    private List<Long> eventIds = new ArrayList<>();
    private List<Long> venueIds = new ArrayList<>();

    /**
     * Field initializers run before this body, so readList appends into the empty lists. Reads
     * follow the writeToParcel order field by field.
     */
    AuthCredentialsRegister(Parcel in) {
        email = in.readString();
        password = in.readString();
        // A null location written by writeParcelable comes back as null here.
        location = in.readParcelable(GeoLocation.class.getClassLoader());
        in.readList(performerIds, Long.class.getClassLoader());
        in.readList(eventIds, Long.class.getClassLoader());
        in.readList(venueIds, Long.class.getClassLoader());
    }

    public AuthCredentialsRegister(String email,
                                   String password,
                                   GeoLocation location,
                                   List<Long> performerIds,
                                   List<Long> eventIds,
                                   List<Long> venueIds) {
        this.email = email;
        this.password = password;
        this.location = location;
        // addAll copies the caller's elements, so later changes to the passed lists do not show up
        // here. A null list throws NullPointerException.
        this.performerIds.addAll(performerIds);
        this.eventIds.addAll(eventIds);
        this.venueIds.addAll(venueIds);
    }

    @Override
    public AuthResponse authenticate(GalroTroApiV2 apiV2, AuthLoginController authLoginController)
            throws InvalidCredentialsException {

        try {
            // Blocking request. The registration call takes the email and password only.
            Pair<AuthResponse, AuthUser> result = (Pair<AuthResponse, AuthUser>) authLoginController
                    .register(email, new ProtectedString(password)).blockingGet();
            // The AuthUser half of the pair is dropped; callers receive only the AuthResponse.
            return result.getFirst();
        } catch (RuntimeException e) {
            throw new InvalidCredentialsException(e);
        }
    }

    @Override
    public String getAccountName() {
        return email;
    }

    @Override
    public String getAccountPassword() {
        return password;
    }

    public static final Parcelable.Creator<AuthCredentialsRegister> CREATOR = new Parcelable
                                                                                           .Creator<AuthCredentialsRegister>() {

        @Override
        public AuthCredentialsRegister createFromParcel(Parcel source) {
            return new AuthCredentialsRegister(source);
        }

        @Override
        public AuthCredentialsRegister[] newArray(int size) {
            return new AuthCredentialsRegister[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(email);
        parcel.writeString(password);
        // Unlike AuthCredentialsAddPassword, this forwards the caller's flags when writing the
        // nested parcelable.
        parcel.writeParcelable(location, i);
        parcel.writeList(performerIds);
        parcel.writeList(eventIds);
        parcel.writeList(venueIds);
    }
}
