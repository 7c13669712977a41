// Stand-in for Mapbox Maps SDK v11 plugins (com.mapbox.maps.plugin), which no registry here serves: only what the app calls.
package com.mapbox.maps.plugin.gestures.generated

/** Which gestures move the map. */
class GesturesSettings private constructor(val rotateEnabled: Boolean, val pitchEnabled: Boolean) {
    /**
     * Only rotation and pitch are copied and compared here, while the SDK class also holds scroll,
     * zoom and other gesture flags.
     */
    fun toBuilder(): Builder = Builder().setRotateEnabled(rotateEnabled).setPitchEnabled(pitchEnabled)

    override fun equals(other: Any?): Boolean =
        other is GesturesSettings && other.rotateEnabled == rotateEnabled && other.pitchEnabled == pitchEnabled

    override fun hashCode(): Int = 31 * rotateEnabled.hashCode() + pitchEnabled.hashCode()

    override fun toString(): String = "GesturesSettings(rotateEnabled=$rotateEnabled, pitchEnabled=$pitchEnabled)"

    class Builder {
        @set:JvmName("assignRotateEnabled")
        var rotateEnabled: Boolean = true

        @set:JvmName("assignPitchEnabled")
        var pitchEnabled: Boolean = true

        fun setRotateEnabled(rotateEnabled: Boolean): Builder = apply { this.rotateEnabled = rotateEnabled }

        fun setPitchEnabled(pitchEnabled: Boolean): Builder = apply { this.pitchEnabled = pitchEnabled }

        fun build(): GesturesSettings = GesturesSettings(rotateEnabled, pitchEnabled)
    }
}
