/*
 * Describes a navigation request as parcelable data in three forms: a destination resource id with
 * an optional argument Bundle, an action id, or a deep-link Uri, each carrying Options. Each
 * subclass writes its fields in a fixed order, and its Parcel constructor reads them back in that
 * same order, so the two must change together. Options are written and read inline through their
 * own writeToParcel and CREATOR rather than via writeParcelable, so no class name precedes them in
 * the parcel. The sealed parent lets a reader branch over exactly these three cases.
 */
package com.galrotro.contract.navigation

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

sealed class NavControllerData : Parcelable {

    class ResId(
        val resId: Int,
        val args: Bundle?,
        val options: NavControllerAbstraction.Options
    ) : NavControllerData() {

        /**
         * Reads the int, then the Bundle, then the Options, mirroring writeToParcel. The Bundle is
         * given this class's loader so its contents can be unparcelled, and a null Bundle written
         * by writeBundle comes back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readBundle(ResId::class.java.classLoader),
            NavControllerAbstraction.Options.CREATOR.createFromParcel(parcel)
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResId) return false

            if (resId != other.resId) return false
            if (args != other.args) return false
            if (options != other.options) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier combination. For resId 5, null args and an options hash
            // h, the result is (5*31 + 0)*31 + h = 4805 + h.
            var result = resId.hashCode()
            result = 31 * result + (args?.hashCode() ?: 0)
            result = 31 * result + options.hashCode()
            return result
        }

        override fun toString(): String {
            return "ResId(resId=$resId, args=$args, options=$options)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resId)
            parcel.writeBundle(args)
            options.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResId> {
            override fun createFromParcel(parcel: Parcel): ResId {
                return ResId(parcel)
            }

            override fun newArray(size: Int): Array<ResId?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ActionId(
        val actionId: Int,
        val options: NavControllerAbstraction.Options
    ) : NavControllerData() {

        /**
         * Reads the action id and then the inline Options, the same order writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            NavControllerAbstraction.Options.CREATOR.createFromParcel(parcel)
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionId) return false

            if (actionId != other.actionId) return false
            if (options != other.options) return false

            return true
        }

        override fun hashCode(): Int {
            var result = actionId.hashCode()
            result = 31 * result + options.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionId(actionId=$actionId, options=$options)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(actionId)
            options.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ActionId> {
            override fun createFromParcel(parcel: Parcel): ActionId {
                return ActionId(parcel)
            }

            override fun newArray(size: Int): Array<ActionId?> {
                return arrayOfNulls(size)
            }
        }
    }

    class DeepLinkUri(
        val deepLinkUri: Uri,
        val options: NavControllerAbstraction.Options
    ) : NavControllerData() {

        /**
         * readParcelable returns null if null was written, and the !! then throws. writeToParcel
         * never writes null here, because deepLinkUri is non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(DeepLinkUri::class.java.classLoader)!!,
            NavControllerAbstraction.Options.CREATOR.createFromParcel(parcel)
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeepLinkUri) return false

            if (deepLinkUri != other.deepLinkUri) return false
            if (options != other.options) return false

            return true
        }

        override fun hashCode(): Int {
            var result = deepLinkUri.hashCode()
            result = 31 * result + options.hashCode()
            return result
        }

        override fun toString(): String {
            return "DeepLinkUri(deepLinkUri=$deepLinkUri, options=$options)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Unlike Options, the Uri is written with writeParcelable, which records its class
            // name first so the constructor can recreate it with readParcelable.
            parcel.writeParcelable(deepLinkUri, flags)
            options.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DeepLinkUri> {
            override fun createFromParcel(parcel: Parcel): DeepLinkUri {
                return DeepLinkUri(parcel)
            }

            override fun newArray(size: Int): Array<DeepLinkUri?> {
                return arrayOfNulls(size)
            }
        }
    }
}
