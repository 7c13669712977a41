/*
 * Wraps one of eight different pieces of composable UI in a single two-argument function object. A
 * single class stores captured arguments in six untyped slots plus a boolean and a selector byte.
 * Each public constructor packs its own arguments into those slots in a fixed order and sets the
 * selector. When the object is called with a composer and an integer, the stored body looks at the
 * selector, casts the slots back to the types that constructor stored, and emits the matching UI.
 * Because the slot order differs per selector, the constructor mapping and the matching branch
 * below must be changed together.
 */
package com.galrotro.android.settings.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.NestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import com.galrotro.android.bulkticketsale.presentation.props.UgcUploadSheetProps
import com.galrotro.android.bulkticketsale.view.ugc.UgcImageOrientation
import com.galrotro.android.bulkticketsale.view.ugc.UgcUploadSheetComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsNavbar
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.ui.listing.AdaWarningDialogComposables
import com.galrotro.android.payout.view.PayoutInputComposables
import com.galrotro.android.sdk.payout.DateOfBirthField
import com.galrotro.android.settings.presentation.SettingsProps
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.listingdetail.presentation.props.SpotlightAsset
import com.galrotro.listingdetail.view.compose.SpotlightAssetView
import com.galrotro.parties.presentation.`PartiesSharePresentation$$ExternalSyntheticLambda0`
import com.galrotro.parties.presentation.`PartiesSharePresentation$$ExternalSyntheticLambda3`
import com.galrotro.parties.view.compose.PartiesCreationComposables
import dev.chrisbanes.haze.HazeState

/**
 * The primary constructor is private, so classId only ever takes the values 0 to 7 set by the
 * constructors below, and each slot's real type depends on that value.
 */
class SettingsComposablesLambda4 private constructor(
    private val value0: Any?,
    private val value1: Any?,
    private val value2: Any?,
    private val value3: Any?,
    private val value4: Boolean,
    private val classId: Byte,
    private val value5: Any?,
    private val value6: Any?,
) : (Any?, Any?) -> Unit {
    /**
     * Selector 6 (spotlight asset view); function is stored in value6 and function1 in value3,
     * which branch 6 passes in that order, and the trailing Int is not stored.
     */
    constructor(
        modifier: Modifier,
        asset: SpotlightAsset,
        z: Boolean,
        state: HazeState,
        function: (Any?) -> Unit,
        function1: (Any?) -> Unit,
        lambda: `SettingsComposables$$ExternalSyntheticLambda17`,
        i: Int,
    ) : this(modifier, asset, state, function1, z, 6, lambda, function)

    /**
     * Selector 0 (settings list); the only constructor without a trailing Int, storing the string
     * in value5 and the callback in value6.
     */
    constructor(
        connection: NestedScrollInteropConnection,
        state: LazyListState,
        content: SettingsProps.Content,
        location: CityLocation,
        z: Boolean,
        s: String,
        function: (Any?) -> Unit,
    ) : this(connection, state, content, location, z, 0, s, function)

    /**
     * Selector 1 (upload sheet content); the three callbacks land in value3, value5 and value6,
     * and z becomes the all-options-disabled flag.
     */
    constructor(
        composables: UgcUploadSheetComposables,
        props: UgcUploadSheetProps,
        orientation: UgcImageOrientation,
        z: Boolean,
        function: () -> Unit,
        function1: () -> Unit,
        function2: () -> Unit,
        i: Int,
    ) : this(composables, props, orientation, function, z, 1, function1, function2)

    /**
     * Selector 2 (navbar); the string goes to value5 and the haze state to value6, swapped
     * relative to their parameter order.
     */
    constructor(
        eventTicketsNavbar: EventTicketsNavbar,
        modifier: Modifier,
        function: () -> Unit,
        function1: () -> Unit,
        hazeState: HazeState,
        s: String,
        z: Boolean,
        i: Int,
    ) : this(eventTicketsNavbar, modifier, function, function1, z, 2, s, hazeState)

    /**
     * Selector 4 (warning dialog); the four callbacks fill value1, value2, value3 and value5, and
     * the modifier fills value6.
     */
    constructor(
        composables: AdaWarningDialogComposables,
        z: Boolean,
        function: () -> Unit,
        function1: () -> Unit,
        function2: () -> Unit,
        function3: () -> Unit,
        modifier: Modifier,
        i: Int,
    ) : this(composables, function, function1, function2, z, 4, function3, modifier)

    /**
     * Selector 5 (date-of-birth field); the (Any?) -> Unit focus callback is stored last, in
     * value6, while the two no-argument callbacks take value3 and value5.
     */
    constructor(
        composables: PayoutInputComposables,
        modifier: Modifier,
        dateOfBirthField: DateOfBirthField,
        z: Boolean,
        function: (Any?) -> Unit,
        function1: () -> Unit,
        function2: () -> Unit,
        i: Int,
    ) : this(composables, modifier, dateOfBirthField, function1, z, 5, function2, function)

    /**
     * Selector 7, which the else branch handles; the text goes to value5 and the two lambdas to
     * value1 and value6.
     */
    constructor(
        composables: PartiesCreationComposables,
        s: String,
        lambda: `PartiesSharePresentation$$ExternalSyntheticLambda0`,
        z: Boolean,
        function: () -> Unit,
        modifier: Modifier,
        lambda1: `PartiesSharePresentation$$ExternalSyntheticLambda3`,
        i: Int,
    ) : this(composables, lambda, function, modifier, z, 7, s, lambda1)

    /**
     * Selector 3 (checkbox row); impl (value0) is the optional content drawn under the row, and
     * impl1 (value1) is the optional leading content inside it.
     */
    constructor(
        impl: (@Composable () -> Unit)?,
        impl1: (@Composable () -> Unit)?,
        s: String,
        style: DesignSystemTypography.Style,
        z: Boolean,
        function: () -> Unit,
        designSystemControlConfiguration: DesignSystemControlConfiguration,
    ) : this(impl, impl1, style, function, z, 3, s, designSystemControlConfiguration)

    /**
     * Each argument is cast before the call, so a caller passing anything other than a Composer
     * and an Int gets a ClassCastException.
     */
    override operator fun invoke(composer: Any?, i: Any?) {
        // A composable lambda is compiled to a (Composer, Int) function.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, i as Int)
    }

    /**
     * The body reads the slots each time it composes rather than copying them, so the branch
     * chosen is always the one set by the constructor.
     */
    @Suppress("UNCHECKED_CAST")
    private val body: @Composable () -> Unit = {
        when (classId.toInt()) {
            0 -> {
                // The vertical margin dimension is used as horizontal padding here; the bottom
                // inset is 61.dp plus the medium spacing, so a 16.dp spacing would give a 77.dp
                // bottom inset.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(value0 as NestedScrollInteropConnection),
                    state = value1 as LazyListState,
                    contentPadding = PaddingValues(
                        start = DesignSystemTheme.dimensions.contentVerticalMargin,
                        end = DesignSystemTheme.dimensions.contentVerticalMargin,
                        bottom = 61.dp + DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
                    ),
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                    content = remember(value2, value3, value4, value5, value6) {
                        // Keyed on the five captured values, the list-content lambda is rebuilt
                        // only when one of them changes, which keeps LazyColumn from seeing a new
                        // content lambda on every recomposition.
                        `MenuKt$$ExternalSyntheticLambda0`(
                            value2 as SettingsProps.Content,
                            value3 as CityLocation,
                            value4,
                            value5 as String,
                            value6 as (Any?) -> Unit,
                            5,
                        )
                    } as LazyListScope.() -> Unit,
                )
            }

            1 -> {
                (value0 as UgcUploadSheetComposables).UploadContent(
                    props = value1 as UgcUploadSheetProps,
                    imageOrientation = value2 as UgcImageOrientation,
                    allOptionsDisabled = value4,
                    onUseCameraClick = value3 as () -> Unit,
                    onAddFromLibraryClick = value5 as () -> Unit,
                    onCloseClick = value6 as () -> Unit,
                )
            }

            // Although the selector-2 constructor only stores a non-null String, value5 is read as
            // String? here, matching the navbar's parameter.
            2 -> {
                (value0 as EventTicketsNavbar).EventTicketsNavbar(
                    value1 as Modifier,
                    value2 as () -> Unit,
                    value3 as () -> Unit,
                    value6 as HazeState,
                    value5 as String?,
                    value4,
                )
            }

            3 -> {
                Column(
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The row holds the optional leading content, then the label, then the
                    // checkbox, all centered vertically.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        (value1 as (@Composable () -> Unit)?)?.invoke()

                        // weight(1f) gives the label all width left after the leading content and
                        // the checkbox, pushing the checkbox to the row's end.
                        DesignSystemText(
                            text = value5 as String,
                            style = value2 as DesignSystemTypography.Style,
                            modifier = Modifier.weight(1f),
                        )

                        // value4 is the checked state; clicking runs the stored no-argument
                        // callback and ignores the value the checkbox reports.
                        DesignSystemCheckbox(
                            Modifier,
                            value4,
                            false,
                            { (value3 as () -> Unit).invoke() },
                            value6 as DesignSystemControlConfiguration,
                        )
                    }

                    // The extra content is optional; when impl was null, the column holds only the
                    // row.
                    if (value0 != null) {
                        // The end inset is 16.dp plus the list-item spacing, so a 12.dp spacing
                        // would give 28.dp of end padding for the content below.
                        val endPadding = 16.dp + DesignSystemTheme.dimensions.listItemHorizontalContentSpacing
                        Box(
                            modifier = Modifier.padding(end = endPadding),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            (value0 as @Composable () -> Unit).invoke()
                        }
                    }
                }
            }

            // value4 decides whether the dialog body is shown.
            4 -> {
                (value0 as AdaWarningDialogComposables).AdaWarningDialogContent(
                    showBody = value4,
                    onHideWarningStateChanged = value1 as () -> Unit,
                    onBackClick = value2 as () -> Unit,
                    onActionClick = value3 as () -> Unit,
                    onDismissRequest = value5 as () -> Unit,
                    modifier = value6 as Modifier,
                )
            }

            // value4 becomes the field's enabled flag, and value6 is the focus callback taking one
            // argument.
            5 -> {
                (value0 as PayoutInputComposables).DateOfBirthTextField(
                    modifier = value1 as Modifier,
                    state = value2 as DateOfBirthField,
                    enabled = value4,
                    onFocusChanged = value6 as (Any?) -> Unit,
                    onNextClick = value3 as () -> Unit,
                    onDoneClick = value5 as () -> Unit,
                )
            }

            6 -> {
                // The arguments are passed by position, so their order must match the
                // SpotlightAssetView parameters, with value6 before value3.
                SpotlightAssetView(
                    value0 as Modifier,
                    value1 as SpotlightAsset,
                    value4,
                    value2 as HazeState,
                    value6 as (Any?) -> Unit,
                    value3 as (Any?) -> Unit,
                    value5 as `SettingsComposables$$ExternalSyntheticLambda17`,
                )
            }

            else -> {
                (value0 as PartiesCreationComposables).TicketCounterTextInput(
                    value5 as String,
                    value1 as `PartiesSharePresentation$$ExternalSyntheticLambda0`,
                    value4,
                    value2 as () -> Unit,
                    value3 as Modifier,
                    value6 as `PartiesSharePresentation$$ExternalSyntheticLambda3`,
                )
            }
        }
    }
}
