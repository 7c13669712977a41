package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonClassDiscriminator

public object GenericContent {

    @Serializable
    @JsonClassDiscriminator("data_type")
    public sealed class Item : Parcelable {

        @Serializable
        public data class ItemAction(
            public val type: Type? = null,
            public val rawValue: String? = null,
            public val important: Boolean? = null,
            public val label: String? = null,
            public val value: Action? = null,
        ) : Item(), ActionItem, Parcelable {

            /**
             * This is captured from value when the object is built, so it always mirrors value,
             * including in copies made with copy().
             */
            override val action: Action? = value

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<ItemAction> = Creator()
            }

            public class Creator : Parcelable.Creator<ItemAction> {
                public override fun createFromParcel(parcel: Parcel): ItemAction {
                    // Reads the fields in the order written by writeToParcel
                    return ItemAction(
                        if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readString(),
                        parcel.readParcelable<Action>(ItemAction::class.java.classLoader),
                    )
                }

                public override fun newArray(size: Int): Array<ItemAction?> {
                    return arrayOfNulls(size)
                }
            }

            @Serializable
            @JsonClassDiscriminator("type")
            public sealed class Action : Parcelable {

                @Serializable
                public sealed class Meta : Parcelable {

                    @Serializable
                    public data class WebviewMeta(
                        @SerialName("button_type") override val buttonType: ButtonType? = null,
                        override val color: String?,
                        override val url: String?,
                        @SerialName("use_authenticated_redirect")
                        private val _useAuthenticatedRedirect: Boolean?,
                        @SerialName("target") private val _target: String?,
                    ) : Meta(), Parcelable {
                        public override fun describeContents(): Int {
                            return 0
                        }

                        /**
                         * The write order here must stay in step with WebviewMeta.Creator.
                         * Booleans are stored as an int, 1 or 0.
                         */
                        public override fun writeToParcel(dest: Parcel, flags: Int) {
                            buttonType.let {
                                if (it == null) {
                                    dest.writeInt(0)
                                } else {
                                    dest.writeInt(1)
                                    dest.writeString(it.name)
                                }
                            }
                            dest.writeString(color)
                            dest.writeString(url)
                            _useAuthenticatedRedirect.let {
                                if (it == null) {
                                    dest.writeInt(0)
                                } else {
                                    dest.writeInt(1)
                                    dest.writeInt(if (it) 1 else 0)
                                }
                            }
                            dest.writeString(_target)
                        }

                        /**
                         * This exposes the raw value so callers can tell an absent flag apart from
                         * an explicit false.
                         */
                        public fun get_useAuthenticatedRedirect(): Boolean? {
                            return _useAuthenticatedRedirect
                        }

                        public fun get_target(): String? {
                            return _target
                        }

                        /**
                         * An absent flag is treated as false.
                         */
                        public val useAuthenticatedRedirect: Boolean
                            get() = _useAuthenticatedRedirect ?: false

                        /**
                         * This falls back to an empty string, so callers always get a non-null
                         * value.
                         */
                        public val targetForAnalytics: String
                            get() = _target ?: ""

                        public companion object {
                            @JvmField
                            public val CREATOR: Parcelable.Creator<WebviewMeta> = Creator()
                        }

                        public class Creator : Parcelable.Creator<WebviewMeta> {
                            public override fun createFromParcel(parcel: Parcel): WebviewMeta {
                                // Reads the fields in the order written by writeToParcel
                                return WebviewMeta(
                                    if (parcel.readInt() == 0) null else ButtonType.valueOf(parcel.readString()!!),
                                    parcel.readString(),
                                    parcel.readString(),
                                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                                    parcel.readString(),
                                )
                            }

                            public override fun newArray(size: Int): Array<WebviewMeta?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }
            }

            public override fun describeContents(): Int {
                return 0
            }

            /**
             * Field order and encoding must match ItemAction.Creator exactly. Each nullable is
             * written as a 0 flag, or as a 1 flag followed by the value. For example, important =
             * false writes 1, 0 and important = null writes only 0.
             */
            public override fun writeToParcel(dest: Parcel, flags: Int) {
                type.let {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeString(it.name)
                    }
                }
                dest.writeString(rawValue)
                important.let {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(if (it) 1 else 0)
                    }
                }
                dest.writeString(label)
                // Only the static type of value is Action, so the reader passes a class loader in
                // order to resolve the concrete subclass.
                dest.writeParcelable(value, flags)
            }
        }

        public interface ActionItem {
            public val action: ItemAction.Action?
        }
    }
}
