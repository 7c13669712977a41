/*
 * Bundles three composable calls behind one (Composer, Int) -> Unit type, with classId choosing
 * the call and each constructor fixing classId to 0, 1 or 2. The captured Modifier, first value
 * and unchanged flag are forwarded to the chosen call. classId 0 passes code as a defaults value,
 * while 1 and 2 rebuild their flags from changedFlags. The Int argument of invoke is never read.
 */
package com.galrotro.android.panorama.view

import androidx.compose.foundation.text.selection.SelectionHandleIcon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.performer.presentation.props.AgendaRowProps
import com.galrotro.performer.view.fragment.view.AgendaClearFiltersRow

/**
 * Shared lambda implementation; [classId] selects which of the captured calls [invoke] performs.
 */
internal class PanoramaModifierLambda : (Composer, Int) -> Unit {
    /**
     * Only 0 and 1 have explicit branches; 2, and any other value, reach AgendaClearFiltersRow.
     */
    val classId: Byte
    val first: Any?
    val unchanged: Boolean
    val modifier: Modifier
    /**
     * Holds the defaults mask for classId 0 and the low 8 bits of the changed flags otherwise;
     * the full changed flags are kept in [changedFlags].
     */
    internal val code: Byte
    /**
     * Full changed flags from the constructor, read only by branches 1 and 2, because branch 0
     * passes a fixed value.
     */
    private val changedFlags: Int

    constructor(composables: PanoramaComposables, flag: Boolean, modifier: Modifier, changed: Int, defaults: Int) :
        super() {
        this.classId = 0.toByte()
        this.first = composables
        this.unchanged = flag
        this.modifier = modifier
        // toByte keeps the low 8 bits, so defaults 2 stays 2 while 300 comes back from toInt in
        // invoke as 44.
        this.code = defaults.toByte()
        this.changedFlags = changed
    }

    constructor(onClick: Function0<*>, isSelected: Boolean, modifier: Modifier, changed: Int) :
        super() {
        this.classId = 1.toByte()
        this.modifier = modifier
        this.first = onClick
        this.unchanged = isSelected
        this.code = changed.toByte()
        this.changedFlags = changed
    }

    constructor(modifier: Modifier, row: AgendaRowProps.NonHeaderRow.EmptyRow, changed: Int, flag: Int) : super() {
        this.classId = 2.toByte()
        this.modifier = modifier
        this.first = row
        this.code = changed.toByte()
        this.changedFlags = changed
        // flag 0 gives false and any other value gives true, and invoke turns it back into 1 or 0.
        this.unchanged = flag != 0
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, int: Int) {
        when (this.classId.toInt()) {
            0 -> (this.first as PanoramaComposables).PanoramaBadge(
                this.unchanged,
                this.modifier,
                composer,
                updateChangedFlags(391),
                this.code.toInt()
            )

            // Setting bit 0 turns changed 6 into 7 and changed 0 into 1 before updateChangedFlags.
            1 -> SelectionHandleIcon(
                updateChangedFlags(this.changedFlags or 1),
                composer,
                this.modifier,
                this.first as () -> Unit,
                this.unchanged
            )

            else -> AgendaClearFiltersRow(
                this.modifier,
                this.first as AgendaRowProps.NonHeaderRow.EmptyRow,
                composer,
                updateChangedFlags(this.changedFlags or 1),
                if (this.unchanged) 1 else 0
            )
        }
    }
}
