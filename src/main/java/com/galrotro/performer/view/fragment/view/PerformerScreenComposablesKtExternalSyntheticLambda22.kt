/*
 * Holds every argument for the Content composable and calls Content with them when invoked with a
 * Composer and an Int. The Int's value is unused. The stored changed flags are passed on with
 * their lowest bit set, through updateChangedFlags.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.galrotro.android.trustsignals.presentation.VerifiedPerformerExplainerConfig
import com.galrotro.presentation.props.AsyncProps

class PerformerScreenComposablesKtExternalSyntheticLambda22(
    val props: AsyncProps<*, *>,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val config: VerifiedPerformerExplainerConfig,
    val text: String,
    val function: (Any?) -> Any?,
    val changed: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val composer = obj as Composer
        obj2 as Int
        // OR-ing with 1 sets the lowest bit whatever changed held; for example, 6 becomes 7 and 7
        // stays 7.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        Content(props, firstFlag, secondFlag, config, text, function, composer, updateChangedFlags)
        return Unit
    }
}
