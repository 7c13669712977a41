package com.galrotro.domain.common.model.event

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Event(

    @JvmField
    var announcements: Announcements? = null

) : Parcelable, EventDateTimeProvider {

    @Serializable
    data class Announcements(

        @SerialName("checkout_disclosures")
        val checkoutDisclosures: CheckoutDisclosures? = null

    ) : Parcelable {

        @Serializable
        data class CheckoutDisclosures(

            val messages: List<Message> = emptyList()

        ) : Parcelable {

            @Serializable
            data class Message(

                val text: String = ""

            ) : Parcelable {

                class Creator : Parcelable.Creator<Message> {
                    override fun createFromParcel(`in`: Parcel) = with(`in`) {
                        Message(
                            text = readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
                }

                override fun describeContents() = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(text)
                }

                companion object {
                    /**
                     * Parcel looks up this static CREATOR field to rebuild Message instances.
                     */
                    @JvmField
                    val CREATOR: Parcelable.Creator<Message> = Creator()
                }
            }

            class Creator : Parcelable.Creator<CheckoutDisclosures> {
                override fun createFromParcel(`in`: Parcel) = with(`in`) {
                    // The message count is written ahead of the messages themselves.
                    val size = readInt()
                    CheckoutDisclosures(
                        messages = ArrayList<Message>(size).apply {
                            repeat(size) {
                                add(Message.CREATOR.createFromParcel(`in`))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<CheckoutDisclosures?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(messages.size)
                // Messages are written back to back with no per-item null marker, so Creator must
                // read exactly messages.size of them in this order.
                messages.forEach { message ->
                    message.writeToParcel(dest, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CheckoutDisclosures> = Creator()
            }
        }

        class Creator : Parcelable.Creator<Announcements> {
            override fun createFromParcel(`in`: Parcel) = with(`in`) {
                // A 0 marker yields null disclosures; any other value reads a CheckoutDisclosures
                // from the same parcel, matching writeToParcel.
                Announcements(
                    checkoutDisclosures = if (readInt() == 0) null else CheckoutDisclosures.CREATOR.createFromParcel(
                        `in`
                    )
                )
            }

            override fun newArray(size: Int): Array<Announcements?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A leading 1 or 0 marks whether disclosures follow.
            checkoutDisclosures?.apply {
                // apply returns its non-null receiver, so the 0 marker is written only when
                // checkoutDisclosures is null.
                dest.writeInt(1)
                writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Announcements> = Creator()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }
}
