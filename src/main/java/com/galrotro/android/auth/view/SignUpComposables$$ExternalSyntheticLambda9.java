/*
 * Combines twelve single-argument lambda bodies that each capture one boolean, value, and use it
 * either to write accessibility semantics or to test an argument against it. The semantics bodies
 * (cases 0, 1, 4, 9 and the default) cast the argument to a SemanticsPropertyReceiver, set role,
 * toggle or selected properties from value, and return Unit. The predicate bodies (cases 3, 5, 6,
 * 7, 8 and 10) cast it to ListingFilters or Boolean and return whether it matches value, while
 * case 2 returns value for any argument.
 */
package com.galrotro.android.auth.view;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;

import com.galrotro.android.event.promotions.EventPromotionView;
import com.galrotro.android.listings.core.ListingFilters;
import com.galrotro.android.listings.core.ListingFiltersKt;
import com.galrotro.android.listings.core.SeatTypeMeta;
import com.galrotro.domain.common.model.pricing.PricingOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A negative classId or one above 10 runs the default body, which does what case 9 does.
 */
public final class SignUpComposables$$ExternalSyntheticLambda9 implements Function1 {
    // Selects which of the merged lambdas this instance runs
    public final byte classId;
    /**
     * The captured flag that every body writes or compares against; it is fixed at construction.
     */
    public final boolean value;

    public SignUpComposables$$ExternalSyntheticLambda9(boolean value, byte classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.classId) {
            // Gives the node role 1 and a toggle state of On when value is true, Off when false.
            case 0:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) it;
                SemanticsPropertiesKt.setRole_kuIjeqM(semantics, 1);
                SemanticsPropertiesKt.setToggleableState(semantics, this.value ? ToggleableState.On : ToggleableState.Off);
                return Unit.INSTANCE;
            // Sets selected from value, then assigns role 3.
            case 1:
                SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) it;
                SemanticsPropertiesKt.setSelected(semantics2, this.value);
                SemanticsPropertiesKt.setRole_kuIjeqM(semantics2, 3);
                return Unit.INSTANCE;
            case 2:
                // The argument is never cast or read here, so any input yields value.
                String LOG_TAG = EventPromotionView.TAG;
                return Boolean.valueOf(this.value);
            case 3:
                // True when the filters' prime selection equals value, e.g. value false matches
                // filters for which isPrimeSelected is false; case 8 runs the same test.
                return Boolean.valueOf(ListingFiltersKt.isPrimeSelected((ListingFilters) it) == this.value);
            case 4:
                SemanticsPropertyReceiver semantics3 = (SemanticsPropertyReceiver) it;
                // Writes Selected through the receiver's set call instead of the setSelected
                // helper used in cases 1 and 9.
                semantics3.set(SemanticsProperties.Selected, this.value);
                return Unit.INSTANCE;
            case 5:
                ListingFilters pricingFilters = (ListingFilters) it;
                // value picks the expected pricing option, AIP for true and BASE for false;
                // filters holding any other option fail both.
                return Boolean.valueOf(pricingFilters.pricingOption == (this.value ? PricingOption.AIP : PricingOption.BASE));
            case 6:
                ListingFilters seatFilters = (ListingFilters) it;
                SeatTypeMeta.ObstructedView obstructedView = seatFilters.seatTypes.obstructedView;
                // A missing obstructedView counts as disabled, so with value false filters with no
                // obstructed-view entry match, while value true needs an entry whose enabled is
                // true.
                return Boolean.valueOf((obstructedView != null ? obstructedView.enabled : false) == this.value);
            case 7:
                ListingFilters primaryFilters = (ListingFilters) it;
                // The test is inverted: value true matches filters with primaryOnly false, and
                // value false matches primaryOnly true.
                return Boolean.valueOf(primaryFilters.primaryOnly == !this.value);
            case 8:
                return Boolean.valueOf(ListingFiltersKt.isPrimeSelected((ListingFilters) it) == this.value);
            case 9:
                SemanticsPropertyReceiver semantics4 = (SemanticsPropertyReceiver) it;
                SemanticsPropertiesKt.setSelected(semantics4, this.value);
                return Unit.INSTANCE;
            case 10:
                // True when the Boolean argument differs from value, e.g. argument true with value
                // false gives true; a non-Boolean argument throws ClassCastException.
                return Boolean.valueOf(((Boolean) it).booleanValue() != this.value);
            default:
                SemanticsPropertyReceiver semantics5 = (SemanticsPropertyReceiver) it;
                SemanticsPropertiesKt.setSelected(semantics5, this.value);
                return Unit.INSTANCE;
        }
    }
}
