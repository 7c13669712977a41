/*
 * Renders the show/hide-password toggle for the sign-up, backup-code and password-login screens,
 * with one class whose classId picks the body to run. Cases 1, 4 and the default each emit an
 * IconButton whose click handler is a remembered SignUpComposables$$ExternalSyntheticLambda1 built
 * over the shared state, and whose content is a new instance of this class with classId 2, 3 or 0.
 * Those three content cases draw the same eye icon and read state on every run, so the icon and
 * its description follow the flag. Each body runs only when the composer says it must, and is
 * wrapped in trace events while tracing is on.
 */
package com.galrotro.android.auth.view;

import androidx.compose.material.IconButtonKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.galrotro.android.R;
import com.galrotro.android.design.abi.theme.DesignSystemTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Called as a composable body taking the composer and a changed-flags int; any classId other than
 * 0 to 4 falls to the default sign-up IconButton body.
 */
public final class SignUpComposables$$ExternalSyntheticLambda7 implements Function2 {
    // Selects which of the merged composable lambdas this instance runs
    public final byte classId;
    // Holds whether the password is currently shown
    public final MutableState state;

    public SignUpComposables$$ExternalSyntheticLambda7(MutableState state, byte classId) {
        this.classId = classId;
        this.state = state;
    }

    /**
     * Casts p0 to the composer and p1 to the changed bitmask, runs the body picked by classId, and
     * returns Unit from every branch.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        GapComposer composer = (GapComposer) p0;
        final int intValue = ((Integer) p1).intValue();
        switch (this.classId) {
            case 0:
                // The low two bits of intValue decide whether the body runs: for example intValue
                // 2 passes 0 and false to shouldExecute, letting the composer skip, while 3 passes
                // 1 and true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:271)");
                    }
                    // Both the painter and the description read state: true gives
                    // ic_eye_obstructed with hide_password, false gives ic_eye with show_password,
                    // and the tint is the theme's iconSecondary color.
                    IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(((Boolean) this.state.getValue()).booleanValue() ? R.drawable.ic_eye_obstructed : R.drawable.ic_eye, 0, composer), StringResources_androidKt.stringResource(composer, ((Boolean) this.state.getValue()).booleanValue() ? R.string.hide_password : R.string.show_password), null, DesignSystemTheme.Companion.getColors(composer).iconSecondary, composer, Painter.$stable, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is skipped, skipToGroupEnd keeps the earlier output and leaves
                    // the composer's group structure balanced.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // IconButton for the backup-code screen, with the click handler built with selector 1
            // and the icon drawn by classId 2.
            case 1:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.auth.view.BackupCodeComposables.BackupCodeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BackupCodeComposables.kt:133)");
                    }
                    final MutableState mutableState = this.state;
                    // A different MutableState object counts as changed and forces a new click
                    // handler, so the handler is always bound to the state passed in now;
                    // otherwise the remembered handler is reused.
                    boolean changed = composer.changed(mutableState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = new SignUpComposables$$ExternalSyntheticLambda1(mutableState, (byte) 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // rememberComposableLambda keeps one composable lambda object across
                    // recompositions and updates its block to the classId 2 instance built here.
                    IconButtonKt.IconButton((Function0) rememberedValue, null, false, ComposableLambdaKt.rememberComposableLambda(408003929, composer, new SignUpComposables$$ExternalSyntheticLambda7(this.state, (byte) 2)), composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Icon content of the case 1 button; it draws exactly what case 0 draws and differs
            // only in its trace label.
            case 2:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.auth.view.BackupCodeComposables.BackupCodeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BackupCodeComposables.kt:134)");
                    }
                    IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(((Boolean) this.state.getValue()).booleanValue() ? R.drawable.ic_eye_obstructed : R.drawable.ic_eye, 0, composer), StringResources_androidKt.stringResource(composer, ((Boolean) this.state.getValue()).booleanValue() ? R.string.hide_password : R.string.show_password), null, DesignSystemTheme.Companion.getColors(composer).iconSecondary, composer, Painter.$stable, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Icon content of the case 4 button on the password-login screen.
            case 3:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.auth.view.PasswordLoginComposables.PasswordLoginScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PasswordLoginComposables.kt:152)");
                    }
                    IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(((Boolean) this.state.getValue()).booleanValue() ? R.drawable.ic_eye_obstructed : R.drawable.ic_eye, 0, composer), StringResources_androidKt.stringResource(composer, ((Boolean) this.state.getValue()).booleanValue() ? R.string.hide_password : R.string.show_password), null, DesignSystemTheme.Companion.getColors(composer).iconSecondary, composer, Painter.$stable, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Password-login IconButton, built like case 1 but with handler selector 2 and icon
            // content classId 3.
            case 4:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.auth.view.PasswordLoginComposables.PasswordLoginScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PasswordLoginComposables.kt:151)");
                    }
                    final MutableState mutableState2 = this.state;
                    boolean changed2 = composer.changed(mutableState2);
                    Object rememberedValue2 = composer.rememberedValue();
                    // As in case 1, a changed state object or an empty slot rebuilds the handler.
                    if (changed2 || rememberedValue2 == Composer.Companion.Empty) {
                        rememberedValue2 = new SignUpComposables$$ExternalSyntheticLambda1(mutableState2, (byte) 2);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    IconButtonKt.IconButton((Function0) rememberedValue2, null, false, ComposableLambdaKt.rememberComposableLambda(-1001811368, composer, new SignUpComposables$$ExternalSyntheticLambda7(this.state, (byte) 3)), composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Sign-up IconButton, also reached by any classId not listed above; its icon content
            // is classId 0.
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:270)");
                    }
                    // Unlike cases 1 and 4, the handler built with selector 6 is created only when
                    // nothing is remembered yet, so it stays bound to the state seen on first
                    // composition even if a different MutableState is passed later.
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.Empty) {
                        rememberedValue3 = new SignUpComposables$$ExternalSyntheticLambda1(this.state, (byte) 6);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // The content is a fresh classId 0 instance on each run, handed to
                    // rememberComposableLambda to update the kept lambda.
                    IconButtonKt.IconButton((Function0) rememberedValue3, null, false, ComposableLambdaKt.rememberComposableLambda(-870783372, composer, new SignUpComposables$$ExternalSyntheticLambda7(this.state, (byte) 0)), composer, 24582, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
