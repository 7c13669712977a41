/*
 * Holds every argument of one PreferencesContent call and, when invoked with a Composer, makes
 * that call again with the same values. This lets the Compose runtime rerun just this call when
 * its scope is invalidated. Before the changed mask is reused, its lowest bit is set and it passes
 * through updateChangedFlags. The defaults mask is passed on unchanged.
 */
package com.galrotro.android.bulkticketsale.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restarts PreferencesContent with the arguments of its previous composition.
final class PreferencesContentRecomposer implements Function2<Composer, Integer, Unit> {
    private final BulkTicketSalePreferencesComposables composables;
    private final Modifier modifier;
    private final BulkPreferencesProps props;
    private final NavHostController preferencesNavController;
    private final boolean allowClose;
    private final Function0<Unit> closeAction;
    private final Function0<Unit> onUserNavigatedBack;
    /**
     * Bit mask of argument change state supplied by the original caller. It is kept so the
     * restarted call starts from the same stability information.
     */
    private final int changed;
    private final int defaults;

    PreferencesContentRecomposer(BulkTicketSalePreferencesComposables composables, Modifier modifier,
            BulkPreferencesProps props, NavHostController preferencesNavController, boolean allowClose,
            Function0<Unit> closeAction, Function0<Unit> onUserNavigatedBack, int changed, int defaults) {
        this.composables = composables;
        this.modifier = modifier;
        this.props = props;
        this.preferencesNavController = preferencesNavController;
        this.allowClose = allowClose;
        this.closeAction = closeAction;
        this.onUserNavigatedBack = onUserNavigatedBack;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // OR-ing 1 sets the low bit of the changed mask, which Compose reads as a forced
        // recomposition. This makes PreferencesContent run its body instead of skipping it. The
        // force argument of invoke is not read here.
        composables.PreferencesContent(modifier, props, preferencesNavController, allowClose, closeAction,
                onUserNavigatedBack, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
