/*
 * Parcelable state for the add/edit payment screen, holding the launch inputs and two display
 * flags. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order and format, because the parcel carries no field names. Any change to one side must be
 * matched on the other.
 */
package com.galrotro.android.ui.activities

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.payment.AddEditMode
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin

class PaymentMethodsAddActivityState(
    val paymentMethod: PaymentMethod?,
    val clickId: Long?,
    val eventId: String?,
    val tsmEnumUserPaymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin?,
    val tsmEnumUserPaymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin?,
    val errors: ArrayList<ApiError>?,
    val hasShownErrors: Boolean,
    val addEditMode: AddEditMode?,
    val hasShownKeyboard: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here is the contract that createFromParcel reads back, one step at a time.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(paymentMethod, flags)
        // Nullable values are prefixed with a presence flag.
        if (clickId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For example, clickId 42 is written as 1 then 42, and null as a single 0.
            writeLong(clickId)
        }
        writeString(eventId)
        if (tsmEnumUserPaymentInfoUiOrigin == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Enums travel by constant name and are rebuilt with valueOf, which throws for a name
            // that no longer exists.
            writeString(tsmEnumUserPaymentInfoUiOrigin.name)
        }
        if (tsmEnumUserPaymentEditUiOrigin == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(tsmEnumUserPaymentEditUiOrigin.name)
        }
        if (errors == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The list is written as a count followed by each element; an empty list writes 1 and
            // 0 and comes back as an empty list rather than null.
            writeInt(errors.size)
            for (error in errors) {
                writeParcelable(error, flags)
            }
        }
        // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
        writeInt(if (hasShownErrors) 1 else 0)
        // writeParcelable records null itself, so no presence flag is added here.
        writeParcelable(addEditMode, flags)
        writeInt(if (hasShownKeyboard) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodsAddActivityState> {
            // Each read consumes the value that the matching write produced, so the reads are in
            // the same order as in writeToParcel.
            override fun createFromParcel(source: Parcel) = with(source) {
                PaymentMethodsAddActivityState(
                    paymentMethod = readParcelable<PaymentMethod>(PaymentMethodsAddActivityState::class.java.classLoader),
                    clickId = if (readInt() == 0) null else readLong(),
                    eventId = readString(),
                    tsmEnumUserPaymentInfoUiOrigin = if (readInt() == 0) null else TsmEnumUserPaymentInfoUiOrigin.valueOf(readString()!!),
                    tsmEnumUserPaymentEditUiOrigin = if (readInt() == 0) null else TsmEnumUserPaymentEditUiOrigin.valueOf(readString()!!),
                    errors = if (readInt() == 0) {
                        null
                    } else {
                        val size = readInt()
                        val list = ArrayList<ApiError>(size)
                        repeat(size) {
                            // Every stored error must read back as non-null, or the !! throws.
                            list.add(readParcelable<ApiError>(PaymentMethodsAddActivityState::class.java.classLoader)!!)
                        }
                        list
                    },
                    hasShownErrors = readInt() != 0,
                    addEditMode = readParcelable<AddEditMode>(PaymentMethodsAddActivityState::class.java.classLoader),
                    hasShownKeyboard = readInt() != 0,
                )
            }

            // Creates an array of the requested size with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<PaymentMethodsAddActivityState?>(size)
        }
    }
}
