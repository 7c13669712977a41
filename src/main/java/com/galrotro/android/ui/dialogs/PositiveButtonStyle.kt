/*
 * Defines the fixed set of positive-button looks. Each is a singleton that carries the layout
 * resource the dialog builders inflate for that button. Because styles are stored in argument
 * Bundles, each object implements Parcelable with its own CREATOR. Unparceling therefore returns
 * the same object, and identity comparisons still hold after a round trip.
 */
package com.galrotro.android.ui.dialogs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes
import com.galrotro.android.R

/**
 * Singleton styles are parceled as a marker int; the creators return the singleton instance.
 */
public sealed class PositiveButtonStyle(
    @LayoutRes
    public val layoutRes: Int
) : Parcelable {

    /**
     * Red inflates the red button layout. Every style must write exactly one int and read exactly
     * one int; a mismatch would shift later values in the same parcel.
     */
    public object Red : PositiveButtonStyle(R.layout.sg_view_button_red) {
        @JvmField
        public val CREATOR: Parcelable.Creator<Red?> = object : Parcelable.Creator<Red?> {
            override fun createFromParcel(parcel: Parcel): Red {
                // The int is read only to move past it in the parcel. Its value is never checked.
                parcel.readInt()
                return Red
            }

            // Parcelable.Creator requires this for arrays. The entries start as null, hence the
            // nullable element type.
            override fun newArray(size: Int): Array<Red?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Blue is parceled the same way as Red. It is the default style in both builders'
     * setPositiveButton and in the fragment.
     */
    public object Blue : PositiveButtonStyle(R.layout.sg_view_button_blue) {
        @JvmField
        public val CREATOR: Parcelable.Creator<Blue?> = object : Parcelable.Creator<Blue?> {
            override fun createFromParcel(parcel: Parcel): Blue {
                parcel.readInt()
                return Blue
            }

            override fun newArray(size: Int): Array<Blue?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Green is parceled the same way as Red and inflates the green button layout.
     */
    public object Green : PositiveButtonStyle(R.layout.sg_view_button_green) {
        @JvmField
        public val CREATOR: Parcelable.Creator<Green?> = object : Parcelable.Creator<Green?> {
            override fun createFromParcel(parcel: Parcel): Green {
                parcel.readInt()
                return Green
            }

            override fun newArray(size: Int): Array<Green?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Flat is parceled the same way as Red and inflates the flat button layout.
     */
    public object Flat : PositiveButtonStyle(R.layout.sg_view_button_flat) {
        @JvmField
        public val CREATOR: Parcelable.Creator<Flat?> = object : Parcelable.Creator<Flat?> {
            override fun createFromParcel(parcel: Parcel): Flat {
                parcel.readInt()
                return Flat
            }

            override fun newArray(size: Int): Array<Flat?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Delete is parceled the same way as Red and inflates the primary delete button layout.
     */
    public object Delete : PositiveButtonStyle(R.layout.sg_view_button_delete_primary) {
        @JvmField
        public val CREATOR: Parcelable.Creator<Delete?> = object : Parcelable.Creator<Delete?> {
            override fun createFromParcel(parcel: Parcel): Delete {
                parcel.readInt()
                return Delete
            }

            override fun newArray(size: Int): Array<Delete?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
