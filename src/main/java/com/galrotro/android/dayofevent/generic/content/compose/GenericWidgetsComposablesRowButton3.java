/*
 * Stores the arguments of a RowButton call and replays them when Compose restarts that
 * composable's scope. Each invoke passes the stored props and onClick along with the Composer it
 * receives.
 */
package com.galrotro.android.dayofevent.generic.content.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galrotro.android.dayofevent.generic.content.GenericContentProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Restart block that recomposes RowButton with the arguments it was first called with.
final class GenericWidgetsComposablesRowButton3 extends Lambda implements Function2 {
    public final GenericWidgetsComposables composables;
    public final GenericContentProps.RowButton props;
    public final Function1 onClick;
    /**
     * Changed-flag bits from the first call, reused on every restart.
     */
    public final int changed;

    public GenericWidgetsComposablesRowButton3(GenericWidgetsComposables composables,
            GenericContentProps.RowButton props, Function1 onClick, int changed) {
        // Arity 2 matches Function2: a Composer and an int of changed flags.
        super(2);
        this.composables = composables;
        this.props = props;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The second argument is ignored. changed | 1 sets the low bit, which Compose reads as a
        // forced recomposition.
        composables.RowButton(props, onClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
