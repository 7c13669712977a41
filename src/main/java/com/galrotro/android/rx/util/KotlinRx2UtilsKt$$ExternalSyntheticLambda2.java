/*
 * Adapts captured callbacks to the Rx, Play services task and lifecycle interfaces by forwarding
 * each call to the one object held in captured. The byte chosen at construction selects the branch
 * in accept, single-argument apply and test, and with it the type captured is cast to. The
 * two-argument apply, onFailure, onSuccess and subscribe ignore the byte. Most branches null-check
 * their argument with getClass() before forwarding and cast the result to the type the caller
 * expects, so a mismatched captured object or result fails with ClassCastException at the call
 * rather than later in the stream.
 */
package com.galrotro.android.rx.util;

import android.content.pm.ShortcutInfo;

import androidx.lifecycle.LifecycleOwner;

import coil.compose.UtilsKt$$ExternalSyntheticLambda0;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.galrotro.android.account.view.useredit.UserEditComposables$$ExternalSyntheticLambda18;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.maps.view.ParkingMapKt$$ExternalSyntheticLambda0;
import com.galrotro.android.messaging.CloudMessagingImpl;
import com.galrotro.android.notification.PartiesNotificationsHelper$$ExternalSyntheticLambda0;
import com.galrotro.android.payment.RxPaymentMethodsStoreImpl$$ExternalSyntheticLambda2;
import com.galrotro.android.payment.SupportedCountry;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl$$ExternalSyntheticLambda10;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl$$ExternalSyntheticLambda35;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl$$ExternalSyntheticLambda5;
import com.galrotro.android.payout.view.PayoutFragment$$ExternalSyntheticLambda1;
import com.galrotro.android.rx.RequestKt$$ExternalSyntheticLambda0;
import com.galrotro.android.rx.binder.pause_state.PauseStateCallbackRegistryKt$getPauseStateCallbackRegistry$1;
import com.galrotro.android.rx.binder.pause_state.PauseStateCallbackRegistryKt$getPauseStateCallbackRegistry$1$register$1;
import com.galrotro.android.rx.binder.pause_state.PauseStateCallbackRegistryKt$toPauseStateObservable2$1$1;
import com.galrotro.android.search.view.SearchFragment$$ExternalSyntheticLambda2;
import com.galrotro.android.shortcuts.AppShortcutsControllerImpl$$ExternalSyntheticLambda0;
import com.galrotro.android.state.SgStateStore$$ExternalSyntheticLambda2;
import com.galrotro.domain.common.preferences.MapPref$$ExternalSyntheticLambda1;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

/**
 * One instance serves one role: the interface method a caller uses must match the type stored in
 * captured, because every method casts captured with no instanceof check. For example, an instance
 * built with id 7 and a PayoutFragment callback works as a BiConsumer, but it throws
 * ClassCastException if used as a Predicate, since test casts captured to a RequestKt mapper
 * first.
 */
public final class KotlinRx2UtilsKt$$ExternalSyntheticLambda2 implements OnFailureListener, OnSuccessListener, Function,
        BiConsumer, Predicate, ObservableOnSubscribe, BiFunction {
    /**
     * Branch selector read by accept, single-argument apply and test. It is final, so an instance
     * never changes role after construction, and a value with no case in a method falls to that
     * method's default branch.
     */
    public final byte switching_field;
    /**
     * The sole delegate for every method. It is never null-checked here, so a null captured fails
     * with NullPointerException when a method first calls through it.
     */
    public final Object captured;

    /**
     * Combines an accumulated Pair with the next value through a
     * KotlinRx2UtilsKt$$ExternalSyntheticLambda3, whatever switching_field holds. With a combiner
     * built with id 0, Pair(a, b) and c give Pair(c, a): the new value becomes first, the old
     * first moves to second, and the old second is dropped.
     */
    @Override
    public final Object apply(Object first, Object second) {
        KotlinRx2UtilsKt$$ExternalSyntheticLambda3 combiner = (KotlinRx2UtilsKt$$ExternalSyntheticLambda3) captured;
        Pair pair = (Pair) first;
        // Both getClass() calls serve only as null checks; a null pair or a null second value
        // throws NullPointerException before the combiner runs.
        pair.getClass();
        second.getClass();
        return (Pair) combiner.invoke(pair, second);
    }

    /**
     * Stores the id with no range check; an id with no case in a method takes that method's
     * default branch instead of failing.
     */
    public KotlinRx2UtilsKt$$ExternalSyntheticLambda2(byte classId, Object captured) {
        switching_field = classId;
        this.captured = captured;
    }

    /**
     * Forwards both arguments unchanged to one of two callbacks: id 7 uses a PayoutFragment
     * callback, and every other id uses a UserEditComposables callback. Unlike the mapping
     * branches, neither argument is null-checked here.
     */
    @Override
    public final void accept(Object first, Object second) {
        byte classId = switching_field;
        Object target = captured;
        switch (classId) {
            case 7:
                {
                    PayoutFragment$$ExternalSyntheticLambda1 callback = (PayoutFragment$$ExternalSyntheticLambda1) target;
                    String tag = PaymentMethodsAddEditPresenterImpl.TAG;
                    callback.invoke(first, second);
                    return;
                }
            default:
                {
                    UserEditComposables$$ExternalSyntheticLambda18 callback = (UserEditComposables$$ExternalSyntheticLambda18) target;
                    String tag = PaymentMethodsAddEditPresenterImpl.TAG;
                    callback.invoke(first, second);
                    return;
                }
        }
    }

    /**
     * Maps one value by forwarding it to the captured mapper, then casts the result to the type
     * expected at that id, so a wrong result type fails here rather than downstream. Ids with no
     * case, such as 1, 2, 7, 8, 14, 16, 17 and 19, take the default branch, which casts captured
     * to a SearchFragment mapper and the result to ShortcutInfo[].
     */
    @Override
    public final Object apply(Object value) {
        byte classId = switching_field;
        Object target = captured;
        switch (classId) {
            // Id 0 returns the mapper's result without a cast, so any result type passes through.
            case 0:
                {
                    RequestKt$$ExternalSyntheticLambda0 mapper = (RequestKt$$ExternalSyntheticLambda0) target;
                    // Null check: a null upstream value throws NullPointerException here instead
                    // of reaching the mapper.
                    value.getClass();
                    return mapper.invoke(value);
                }
            case 3:
                {
                    PartiesNotificationsHelper$$ExternalSyntheticLambda0 mapper = (PartiesNotificationsHelper$$ExternalSyntheticLambda0) target;
                    value.getClass();
                    return (SingleSource) mapper.invoke(value);
                }
            case 4:
                {
                    ParkingMapKt$$ExternalSyntheticLambda0 mapper = (ParkingMapKt$$ExternalSyntheticLambda0) target;
                    value.getClass();
                    return (Iterable) mapper.invoke(value);
                }
            case 5:
                {
                    PaymentMethodsAddEditPresenterImpl$$ExternalSyntheticLambda10 mapper = (PaymentMethodsAddEditPresenterImpl$$ExternalSyntheticLambda10) target;
                    String tag = PaymentMethodsAddEditPresenterImpl.TAG;
                    value.getClass();
                    return (SingleSource) mapper.invoke(value);
                }
            case 6:
                {
                    PaymentMethodsAddEditPresenterImpl$$ExternalSyntheticLambda5 mapper = (PaymentMethodsAddEditPresenterImpl$$ExternalSyntheticLambda5) target;
                    String tag = PaymentMethodsAddEditPresenterImpl.TAG;
                    value.getClass();
                    return (SingleSource) mapper.invoke(value);
                }
            case 9:
                {
                    SgStateStore$$ExternalSyntheticLambda2 mapper = (SgStateStore$$ExternalSyntheticLambda2) target;
                    String tag = PaymentMethodsAddEditPresenterImpl.TAG;
                    value.getClass();
                    return (Pair) mapper.invoke(value);
                }
            // Ids 9 and 10 behave the same: both use the SgStateStore mapper and cast the result
            // to Pair.
            case 10:
                {
                    SgStateStore$$ExternalSyntheticLambda2 mapper = (SgStateStore$$ExternalSyntheticLambda2) target;
                    String tag = PaymentMethodsAddEditPresenterImpl.TAG;
                    value.getClass();
                    return (Pair) mapper.invoke(value);
                }
            case 11:
                {
                    PaymentMethodsAddEditPresenterImpl$$ExternalSyntheticLambda35 mapper = (PaymentMethodsAddEditPresenterImpl$$ExternalSyntheticLambda35) target;
                    String tag = PaymentMethodsAddEditPresenterImpl.TAG;
                    value.getClass();
                    return (SingleSource) mapper.invoke(value);
                }
            case 12:
                {
                    RxPaymentMethodsStoreImpl$$ExternalSyntheticLambda2 mapper = (RxPaymentMethodsStoreImpl$$ExternalSyntheticLambda2) target;
                    String tag = PaymentMethodsAddEditPresenterImpl.TAG;
                    value.getClass();
                    return (SupportedCountry) mapper.invoke(value);
                }
            case 13:
                {
                    RxPaymentMethodsStoreImpl$$ExternalSyntheticLambda2 mapper = (RxPaymentMethodsStoreImpl$$ExternalSyntheticLambda2) target;
                    String tag = PaymentMethodsAddEditPresenterImpl.TAG;
                    value.getClass();
                    return (String) mapper.invoke(value);
                }
            // Ids 15 and 18 both cast the RequestKt mapper's result to Unit, while id 21 uses the
            // same mapper type but casts to List.
            case 15:
                {
                    RequestKt$$ExternalSyntheticLambda0 mapper = (RequestKt$$ExternalSyntheticLambda0) target;
                    value.getClass();
                    return (Unit) mapper.invoke(value);
                }
            case 18:
                {
                    RequestKt$$ExternalSyntheticLambda0 mapper = (RequestKt$$ExternalSyntheticLambda0) target;
                    value.getClass();
                    return (Unit) mapper.invoke(value);
                }
            case 20:
                {
                    MapPref$$ExternalSyntheticLambda1 mapper = (MapPref$$ExternalSyntheticLambda1) target;
                    value.getClass();
                    return (ObservableSource) mapper.invoke(value);
                }
            case 21:
                {
                    RequestKt$$ExternalSyntheticLambda0 mapper = (RequestKt$$ExternalSyntheticLambda0) target;
                    value.getClass();
                    return (List) mapper.invoke(value);
                }
            case 22:
                {
                    SgStateStore$$ExternalSyntheticLambda2 mapper = (SgStateStore$$ExternalSyntheticLambda2) target;
                    value.getClass();
                    return (ObservableSource) mapper.invoke(value);
                }
            case 23:
                {
                    UtilsKt$$ExternalSyntheticLambda0 mapper = (UtilsKt$$ExternalSyntheticLambda0) target;
                    value.getClass();
                    return (SingleSource) mapper.invoke(value);
                }
            case 24:
                {
                    SearchFragment$$ExternalSyntheticLambda2 mapper = (SearchFragment$$ExternalSyntheticLambda2) target;
                    value.getClass();
                    return (ObservableSource) mapper.invoke(value);
                }
            // Ids 24 and 26 are identical; id 25 uses the same SearchFragment mapper type but
            // expects a List.
            case 25:
                {
                    SearchFragment$$ExternalSyntheticLambda2 mapper = (SearchFragment$$ExternalSyntheticLambda2) target;
                    value.getClass();
                    return (List) mapper.invoke(value);
                }
            case 26:
                {
                    SearchFragment$$ExternalSyntheticLambda2 mapper = (SearchFragment$$ExternalSyntheticLambda2) target;
                    value.getClass();
                    return (ObservableSource) mapper.invoke(value);
                }
            case 27:
                {
                    AppShortcutsControllerImpl$$ExternalSyntheticLambda0 mapper = (AppShortcutsControllerImpl$$ExternalSyntheticLambda0) target;
                    value.getClass();
                    return (ObservableSource) mapper.invoke(value);
                }
            case 28:
                {
                    AppShortcutsControllerImpl$$ExternalSyntheticLambda0 mapper = (AppShortcutsControllerImpl$$ExternalSyntheticLambda0) target;
                    value.getClass();
                    return (List) mapper.invoke(value);
                }
            default:
                {
                    SearchFragment$$ExternalSyntheticLambda2 mapper = (SearchFragment$$ExternalSyntheticLambda2) target;
                    value.getClass();
                    return (ShortcutInfo[]) mapper.invoke(value);
                }
        }
    }

    /**
     * Reports a failed FCM token fetch. The cause chain of e is searched in order, and the first
     * cause that is an IOException whose message is in KNOWN_FCM_INFRASTRUCTURE_ERRORS ends the
     * search with a plain log line. Only when no cause matches is the exception handed to
     * logException.
     */
    @Override
    public final void onFailure(Exception e) {
        CrashReporter reporter = (CrashReporter) captured;
        Set knownErrors = CloudMessagingImpl.KNOWN_FCM_INFRASTRUCTURE_ERRORS;
        e.getClass();
        // Walks the exception and its causes looking for a known FCM infrastructure I/O error
        for (Iterator iterator = SequencesKt.generateSequence(e, new ParkingMapKt$$ExternalSyntheticLambda0((byte) 11))
                .iterator(); iterator.hasNext();) {
            Throwable cause = (Throwable) iterator.next();
            // Both tests must hold: an error of another type whose message is in the set does not
            // count, and neither does an IOException with any other message.
            if (cause instanceof IOException
                    && CollectionsKt.contains((Iterable) CloudMessagingImpl.KNOWN_FCM_INFRASTRUCTURE_ERRORS,
                    cause.getMessage())) {
                // The logged text uses the message of the top-level e, not of the matching cause;
                // for a wrapper holding a matching IOException, the wrapper's message is what
                // appears.
                reporter.log("FCM token fetch failed with known infrastructure error: " + e.getMessage());
                return;
            }
        }
        // Reached when the walk finds no match, including when e has no cause and is not a
        // matching IOException itself.
        reporter.logException(e);
    }

    /**
     * Forwards the task result unchanged to the captured callback; unlike the single-value mapping
     * paths, it does not null-check result.
     */
    @Override
    public final void onSuccess(Object result) {
        SgStateStore$$ExternalSyntheticLambda2 callback = (SgStateStore$$ExternalSyntheticLambda2) captured;
        Set knownErrors = CloudMessagingImpl.KNOWN_FCM_INFRASTRUCTURE_ERRORS;
        callback.invoke(result);
    }

    /**
     * Runs once per subscriber. Each subscription gets its own callback bound to that subscriber's
     * emitter and its own lifecycle observer on the registry's owner, so two subscribers register
     * two observers.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        PauseStateCallbackRegistryKt$getPauseStateCallbackRegistry$1 registry = (PauseStateCallbackRegistryKt$getPauseStateCallbackRegistry$1) captured;
        PauseStateCallbackRegistryKt$toPauseStateObservable2$1$1 callback = new PauseStateCallbackRegistryKt$toPauseStateObservable2$1$1(emitter);
        LifecycleOwner owner = registry.$this_getPauseStateCallbackRegistry;
        owner.getLifecycle()
                .addObserver(new PauseStateCallbackRegistryKt$getPauseStateCallbackRegistry$1$register$1(callback, owner));
    }

    /**
     * Both branches do the same thing, so id 14 and every other id run the captured predicate. The
     * Boolean result is unboxed, so a null result throws NullPointerException.
     */
    @Override
    public final boolean test(Object value) {
        byte classId = switching_field;
        // captured is cast before the switch, so an instance holding any other type fails with
        // ClassCastException whatever its id.
        RequestKt$$ExternalSyntheticLambda0 predicate = (RequestKt$$ExternalSyntheticLambda0) captured;
        switch (classId) {
            case 14:
                {
                    value.getClass();
                    return (Boolean) predicate.invoke(value);
                }
            default:
                {
                    value.getClass();
                    return (Boolean) predicate.invoke(value);
                }
        }
    }
}
