/*
 * Holds a draggable offset that moves between float anchors keyed by values of T, backed by
 * Compose state so that readers of offset and currentValue recompose. Callers feed drag deltas
 * through dispatchRawDelta, which clamps the offset to the anchor range. They then call settle
 * with the release velocity, which picks a target anchor from the velocity and positional
 * thresholds and snaps the offset to it, or back to the current anchor if confirmValueChange
 * refuses. The nested Savedata writes the current value and the anchor map to a Parcel.
 */
package com.galrotro.android.event.ui.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs

internal class AnchoredConsumer<T>(
    private val initialValue: T,
    anchors: Map<T, Float>,
    private val velocityThreshold: () -> Number,
    private val positionalThreshold: (Float) -> Number,
    private val confirmValueChange: (T) -> Boolean
) {

    /**
     * The offset starts at the initial value's anchor, or at 0 if that value has no anchor.
     */
    private val offsetState = mutableFloatStateOf(anchors[initialValue] ?: 0f)

    /**
     * Replacing the anchors moves neither the offset nor currentValue; the new set only takes
     * effect at the next clamp or settle.
     */
    var anchors = anchors
        set(newAnchors) {
            field = newAnchors
        }

    val currentValue: T
        get() = currentValueState.value

    private val currentValueState = mutableStateOf(initialValue)

    val offset: Float
        get() = offsetState.floatValue

    fun dispatchRawDelta(rawDelta: Float): Float {
        val currentOffset = offset
        // A NaN offset is treated as 0, so a single delta brings the offset back to a number.
        val currentOffsetNaNToZero = if (currentOffset.isNaN()) 0f else currentOffset
        val newOffset = currentOffsetNaNToZero + rawDelta
        // With no anchors the bounds are infinite and nothing is clamped. For example, with
        // anchors at 0 and 300, offset 280 and delta 50, the offset becomes 300 and 20 is returned
        // as consumed.
        val clampedNewOffset =
            newOffset.coerceIn(
                anchors.values.minOrNull() ?: Float.NEGATIVE_INFINITY,
                anchors.values.maxOrNull() ?: Float.POSITIVE_INFINITY
            )
        val deltaToConsume = clampedNewOffset - currentOffsetNaNToZero
        offsetState.floatValue = clampedNewOffset

        return deltaToConsume
    }

    fun settle(velocity: Float) {
        val currentValue = currentValue
        val offset = offset
        val anchors = anchors
        val anchor = anchors[currentValue]
        val velocityThreshold = velocityThreshold().toFloat()
        // If the current value has no anchor, or the offset already sits on it, the value stays.
        val target = if (anchor == null || anchor == offset) {
            currentValue
        } else {
            val positionalThreshold = positionalThreshold
            // An offset above the current anchor means the drag went upward; a velocity at or
            // above the threshold jumps straight to the anchor closestAnchor finds above.
            if (anchor < offset) {
                if (velocity >= velocityThreshold) {
                    closestAnchor(anchors, offset, searchUpwards = true)
                } else {
                    val upper = closestAnchor(anchors, offset, searchUpwards = true)
                    val distance = abs(anchors.getValue(upper) - anchor)
                    val relativeThreshold = abs(positionalThreshold(distance).toFloat())
                    // For example, with anchor 0, an upper anchor at 300 and a positional
                    // threshold of half the distance, the threshold is 150: offset 120 stays and
                    // offset 160 moves up.
                    val absoluteThreshold = abs(anchor + relativeThreshold)
                    if (offset < absoluteThreshold) {
                        currentValue
                    } else {
                        upper
                    }
                }
            } else if (velocity <= -velocityThreshold) {
                closestAnchor(anchors, offset, searchUpwards = false)
            } else {
                val lower = closestAnchor(anchors, offset, searchUpwards = false)
                val distance = abs(anchor - anchors.getValue(lower))
                val relativeThreshold = abs(positionalThreshold(distance).toFloat())
                val absoluteThreshold = abs(anchor - relativeThreshold)
                // For a negative offset, magnitudes are compared. For example, with anchor 300, a
                // lower anchor at 0 and a half-distance threshold, the threshold is 150: offset
                // 200 stays and offset 100 goes to the lower anchor.
                if (offset < 0) {
                    if (abs(offset) < absoluteThreshold) {
                        currentValue
                    } else {
                        lower
                    }
                } else {
                    if (offset > absoluteThreshold) {
                        currentValue
                    } else {
                        lower
                    }
                }
            }
        }

        // Either way the offset ends on an anchor, or at 0 if the chosen value has no anchor.
        if (confirmValueChange(target)) {
            currentValueState.value = target
            offsetState.floatValue = this.anchors[target] ?: 0f
        } else {
            offsetState.floatValue = this.anchors[currentValue] ?: 0f
        }
    }

    companion object {
        /**
         * Writes the current value, then the anchor count, then key and float pairs;
         * createFromParcel must read them back in exactly this order.
         */
        private data class Savedata<T : Parcelable>(
            private val currentValue: T,
            private val anchors: Map<T, Float>
        ) : Parcelable {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(currentValue, flags)

                dest.writeInt(anchors.size)
                anchors.forEach { (key, value) ->
                    dest.writeParcelable(key, flags)
                    dest.writeFloat(value)
                }
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR : Parcelable.Creator<Savedata<*>> = object : Parcelable.Creator<Savedata<*>> {
                    override fun createFromParcel(source: Parcel): Savedata<*> {
                        // A null parcelable read here throws because of the non-null assertion.
                        val currentValue: Parcelable = source.readParcelable(Savedata::class.java.classLoader)!!

                        val size = source.readInt()
                        val anchors = mutableMapOf<Parcelable, Float>()
                        repeat(size) {
                            anchors += (source.readParcelable<Parcelable>(Savedata::class.java.classLoader)!! to source.readFloat())
                        }

                        return Savedata(
                            currentValue = currentValue,
                            anchors = anchors
                        )
                    }

                    override fun newArray(size: Int): Array<Savedata<*>?> = arrayOfNulls(size)
                }
            }
        }
    }
}
