/*
 * Wraps a Meta block and a UserSuggestions value as one response that can be sent through an
 * Android Parcel.
 */
package com.galrotro.api.model.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.model.response.meta.Meta;

/**
 * Response containing user suggestions
 */
public class UserSuggestionsResponse implements Parcelable {
    public Meta meta;
    public UserSuggestions suggestions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each value's class name before its contents and accepts null, so
        // the reader can rebuild either field or get null back.
        dest.writeParcelable(this.meta, 0);
        dest.writeParcelable(this.suggestions, 0);
    }

    public UserSuggestionsResponse() {
    }

    private UserSuggestionsResponse(Parcel in) {
        // Reads the fields in the same order they were written, and each class loader is used to
        // find the recorded class.
        this.meta = in.readParcelable(Meta.class.getClassLoader());
        this.suggestions = in.readParcelable(UserSuggestions.class.getClassLoader());
    }

    public static final Creator<UserSuggestionsResponse> CREATOR = new Creator<UserSuggestionsResponse>() {
        public UserSuggestionsResponse createFromParcel(Parcel source) {
            return new UserSuggestionsResponse(source);
        }

        public UserSuggestionsResponse[] newArray(int size) {
            return new UserSuggestionsResponse[size];
        }
    };
}
