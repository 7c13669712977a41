/*
 * Declares a navigation controller through one navigate call that takes a destination id, an
 * optional Bundle and Options, plus the Parcelable types those options are built from. Options
 * groups a launch mode, an optional PopUpTo and a transition spec, and writes them to a Parcel in
 * a fixed order that its CREATOR reads back in the same order. PopUpTo carries a target, an
 * inclusive flag and its own launch mode, and its target is either an id or a route. The launch
 * modes and transition specs are singleton objects whose hand-written Parcelable code writes one
 * int and restores the same instance.
 */
package com.galrotro.contract.navigation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public interface NavControllerAbstraction {

    /**
     * The defaults give a standard launch, no pop-up and the default transition, and Options()
     * with these defaults is what navigate takes when no options are passed.
     */
    public class Options(
        public val launchMode: LaunchMode = LaunchMode.Standard,
        public val popUpTo: PopUpTo? = null,
        public val activityTransitionSpec: ActivityTransitionSpec = ActivityTransitionSpec.Default
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Field order here is the wire format: launch mode, then a presence flag with PopUpTo,
            // then transition spec. createFromParcel reads in exactly this order, so reordering
            // either side corrupts every later field.
            dest.writeParcelable(launchMode, flags)
            // PopUpTo is written inline after a 0 or 1 marker rather than through writeParcelable,
            // so no class name is stored and the reader must call PopUpTo.createFromParcel itself;
            // a null popUpTo writes only the 0.
            if (popUpTo == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                popUpTo.writeToParcel(dest, flags)
            }

            dest.writeParcelable(activityTransitionSpec, flags)
        }

        /**
         * Equality covers all three fields, and the singleton modes and specs compare by identity,
         * which still holds after a parcel round trip because their creators return the same
         * objects.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Options) return false

            if (launchMode != other.launchMode) return false
            if (popUpTo != other.popUpTo) return false
            if (activityTransitionSpec != other.activityTransitionSpec) return false

            return true
        }

        /**
         * Field hashes are combined with the usual 31 multiplier, and a null popUpTo counts as 0,
         * so Options that are equal also hash equal.
         */
        override fun hashCode(): Int {
            var result = launchMode.hashCode()
            result = 31 * result + (popUpTo?.hashCode() ?: 0)
            result = 31 * result + activityTransitionSpec.hashCode()
            return result
        }

        override fun toString(): String {
            return "Options(launchMode=$launchMode, popUpTo=$popUpTo, activityTransitionSpec=$activityTransitionSpec)"
        }

        /**
         * It is named CREATOR so Android finds it as the static field that Parcelable requires.
         */
        public companion object CREATOR : Parcelable.Creator<Options> {
            /**
             * Each non-null assertion throws if readParcelable yields null.
             */
            override fun createFromParcel(source: Parcel): Options = Options(
                launchMode = source.readParcelable(Options::class.java.classLoader)!!,
                popUpTo = if (source.readInt() == 0) null else PopUpTo.createFromParcel(source),
                activityTransitionSpec = source.readParcelable(Options::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<Options?> = arrayOfNulls(size)
        }
    }

    /**
     * The bundle and options have defaults, so callers may pass only the destination id.
     */
    public fun navigate(
        destinationId: Int,
        bundle: Bundle? = null,
        options: Options = Options(),
    )

    /**
     * Groups a pop target, an inclusive flag and a launch mode, none of which may be null.
     */
    public class PopUpTo(
        public val target: PopUpToTarget,
        public val inclusive: Boolean,
        public val launchMode: LaunchMode,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Written in the order target, inclusive, launch mode, matching the read order in
            // CREATOR; inclusive becomes 1 or 0, and any non-zero int reads back as true.
            dest.writeParcelable(target, flags)
            dest.writeInt(if (inclusive) 1 else 0)
            dest.writeParcelable(launchMode, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PopUpTo) return false

            if (target != other.target) return false
            if (inclusive != other.inclusive) return false
            if (launchMode != other.launchMode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = target.hashCode()
            result = 31 * result + inclusive.hashCode()
            result = 31 * result + launchMode.hashCode()
            return result
        }

        override fun toString(): String {
            return "PopUpTo(target=$target, inclusive=$inclusive, launchMode=$launchMode)"
        }

        public companion object CREATOR : Parcelable.Creator<PopUpTo> {
            override fun createFromParcel(source: Parcel): PopUpTo = PopUpTo(
                target = source.readParcelable(PopUpTo::class.java.classLoader)!!,
                inclusive = source.readInt() != 0,
                launchMode = source.readParcelable(PopUpTo::class.java.classLoader)!!,
            )

            override fun newArray(size: Int): Array<PopUpTo?> = arrayOfNulls(size)
        }
    }

    /**
     * Parcelize generates the Parcelable code for both data subclasses, unlike the hand-written
     * sibling types below.
     */
    public sealed class PopUpToTarget : Parcelable {
        /** Pops back to the destination with this id. */
        @Parcelize
        public data class ResId(public val resId: Int) : PopUpToTarget()

        /** Pops back to the destination with this route. */
        @Parcelize
        public data class Route(public val route: String) : PopUpToTarget()
    }
    public sealed class LaunchMode : Parcelable {
        public object Standard : LaunchMode() {
            override fun describeContents(): Int = 0
            /**
             * The single int 1 is only a placeholder. The class name written by writeParcelable is
             * what selects this Creator, and createFromParcel reads and discards the int to keep
             * the parcel position aligned.
             */
            override fun writeToParcel(p0: Parcel, p1: Int) {
                p0.writeInt(1)
            }

            public class Creator : Parcelable.Creator<Standard> {
                public override fun createFromParcel(p0: Parcel): Standard {
                    // Consumes the placeholder int and returns the singleton, so identity and
                    // equality survive a round trip.
                    p0.readInt()
                    return Standard
                }

                public override fun newArray(p0: Int): Array<Standard?> = arrayOfNulls(p0)
            }

            /**
             * JvmField exposes CREATOR as a static field on the object class, where Parcelable
             * lookup expects it.
             */
            @JvmField
            public final val CREATOR: Parcelable.Creator<Standard> = Creator()
        }
        public object SingleTop : LaunchMode() {
            override fun describeContents(): Int = 0
            /**
             * This uses the same one-int format as Standard with the same value 1, so only the
             * stored class name tells the two modes apart.
             */
            override fun writeToParcel(p0: Parcel, p1: Int) {
                p0.writeInt(1)
            }

            public class Creator : Parcelable.Creator<SingleTop> {
                public override fun createFromParcel(p0: Parcel): SingleTop {
                    p0.readInt()
                    return SingleTop
                }

                public override fun newArray(p0: Int): Array<SingleTop?> = arrayOfNulls(p0)
            }

            @JvmField
            public final val CREATOR: Parcelable.Creator<SingleTop> = Creator()
        }
    }
    public sealed class ActivityTransitionSpec : Parcelable {
        public object Default : ActivityTransitionSpec() {
            override fun describeContents(): Int = 0
            /**
             * Uses the same placeholder-int scheme as the launch modes.
             */
            override fun writeToParcel(p0: Parcel, p1: Int) {
                p0.writeInt(1)
            }

            public class Creator : Parcelable.Creator<Default> {
                public override fun createFromParcel(p0: Parcel): Default {
                    p0.readInt()
                    return Default
                }

                public override fun newArray(p0: Int): Array<Default?> = arrayOfNulls(p0)
            }

            @JvmField
            public final val CREATOR: Parcelable.Creator<Default> = Creator()
        }
        public object None : ActivityTransitionSpec() {
            override fun describeContents(): Int = 0
            /**
             * None writes exactly what Default writes, so only the class name in the parcel
             * distinguishes them.
             */
            override fun writeToParcel(p0: Parcel, p1: Int) {
                p0.writeInt(1)
            }

            public class Creator : Parcelable.Creator<None> {
                public override fun createFromParcel(p0: Parcel): None {
                    p0.readInt()
                    return None
                }

                public override fun newArray(p0: Int): Array<None?> = arrayOfNulls(p0)
            }

            @JvmField
            public final val CREATOR: Parcelable.Creator<None> = Creator()
        }
    }
}
