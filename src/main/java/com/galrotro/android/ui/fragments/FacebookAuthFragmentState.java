/*
 * Holds in-progress Facebook login data in a Parcelable form, so the fragment can save and restore
 * it. The class is abstract, so each fragment subclass supplies its own concrete state type.
 * writeToParcel and the Parcel constructor must read and write the same fields in the same order.
 */
package com.galrotro.android.ui.fragments;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.galrotro.android.data.RxBinder;
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin;

public abstract class FacebookAuthFragmentState implements Parcelable {

    /**
     * Filled by UiLifecycleHelper.onSaveInstanceState and handed back to the helper on restore.
     */
    public Bundle fbBundle = new Bundle();
    /**
     * The fragment treats an id of -1 as "no request registered yet" and a different id as one to
     * rebind.
     */
    public RxBinder.StateCallbackIdHolder pendingFacebookAuthRequest = new RxBinder.StateCallbackIdHolder();
    public boolean pendingFacebookMeRequest;
    public String pendingFacebookGraphUserId;
    public String pendingFacebookToken;
    public @Nullable
    TsmEnumUserLoginUiOrigin tsmEnumUserLoginUiOrigin;

    public FacebookAuthFragmentState() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later field.
     */
    protected FacebookAuthFragmentState(Parcel in) {
        fbBundle = in.readBundle();
        pendingFacebookAuthRequest = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
        // The boolean is stored as one byte: 1 for true, 0 for false.
        pendingFacebookMeRequest = in.readByte() != 0;
        pendingFacebookGraphUserId = in.readString();
        pendingFacebookToken = in.readString();
        int tmpTsmEnumUserLoginUiOrigin = in.readInt();
        // A stored -1 means null. Any other value is an ordinal, so 2 becomes values()[2].
        // Reordering the enum's constants would change what saved values mean.
        tsmEnumUserLoginUiOrigin = tmpTsmEnumUserLoginUiOrigin == -1 ? null : TsmEnumUserLoginUiOrigin.values()[tmpTsmEnumUserLoginUiOrigin];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(fbBundle);
        dest.writeParcelable(pendingFacebookAuthRequest, flags);
        dest.writeByte((byte) (pendingFacebookMeRequest ? 1 : 0));
        dest.writeString(pendingFacebookGraphUserId);
        dest.writeString(pendingFacebookToken);
        // Writes the ordinal, or -1 for null, which the constructor above decodes.
        dest.writeInt(tsmEnumUserLoginUiOrigin == null ? -1 : tsmEnumUserLoginUiOrigin.ordinal());
    }
}
