/*
 * Relays a click on Compose link text to a handler held in a MutableState. The android.text
 * Annotation is fixed when the listener is built, but the handler is read from the state on every
 * click, so a new state value takes later clicks without rebuilding the listener.
 */
package com.galrotro.android.bulkticketsale.view;

import android.text.Annotation;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkedStringResourceClickListener implements LinkInteractionListener {
    public final Annotation annotation;
    public final MutableState<Function1<String, Unit>> state;

    public LinkedStringResourceClickListener(Annotation annotation, MutableState<Function1<String, Unit>> state) {
        this.annotation = annotation;
        this.state = state;
    }

    // Hands the annotation's value to the current click handler held in the state.
    @Override
    public final void onClick(LinkAnnotation it) {
        state.getValue().invoke(annotation.getValue());
    }
}
