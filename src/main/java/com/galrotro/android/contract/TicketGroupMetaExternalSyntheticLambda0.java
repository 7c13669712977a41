/*
 * Implements a no-argument Kotlin function whose byte, fixed at construction, selects one of
 * thirty results in invoke. The results are kotlinx serializers for string lists, enums, singleton
 * objects and model types, fresh Compose state holders, the current calendar and locale, a
 * monitoring handle, or side effects that log or end a monitoring session. Cases that construct an
 * object do so on every call, so invoking the same instance twice yields two distinct objects
 * there. Ids 0 to 28 have their own case, and any other byte takes the default branch.
 */
package com.galrotro.android.contract;

import android.util.Log;

import androidx.compose.runtime.SnapshotStateKt;

import com.datadog.android.Datadog;
import com.datadog.android.rum.GlobalRumMonitor;
import com.galrotro.android.bulkticketsale.view.ugc.UgcUploadSheetComposables;
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute;
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter;
import com.galrotro.android.transfers.core.model.Recipient;
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse;
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketUiOrigin;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

// Shared factory for lazily created serializers and defaults; the id picks which value is produced.
public final class TicketGroupMetaExternalSyntheticLambda0 implements Function0 {
    /**
     * This is the only state. Every invoke reads it, so a given instance always produces the same
     * kind of value.
     */
    public final byte classId;

    /**
     * Any byte is accepted here. Values with no matching case, such as 29 or -1, reach the default
     * branch.
     */
    public TicketGroupMetaExternalSyntheticLambda0(byte b) {
        this.classId = b;
    }

    @Override
    public final Object invoke() {
        // The byte widens to an int for the switch. For example, id 8 builds a serializer for a
        // list of TicketGroupMeta.
        switch (this.classId) {
            case 0:
                // This wraps the string element serializer, so it encodes a List<String> such as
                // ["a","b"] element by element. Ids 18, 20, 26 and 27 build the same kind of
                // serializer.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 1:
                // Returning Unit makes this case a no-op whose result carries no value.
                return Unit.INSTANCE;
            case 2:
                UgcUploadSheetComposables composables = UgcUploadSheetComposables.INSTANCE;
                // This creates a new observable state that starts at false. Structural equality
                // means that writing an equal value back does not count as a change for
                // recomposition.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                UgcUploadSheetComposables composables2 = UgcUploadSheetComposables.INSTANCE;
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return Unit.INSTANCE;
            case 5:
                // The serial name string is used as the descriptor name, and the values array
                // supplies the enum constants in declaration order.
                return new EnumSerializer("com.galrotro.android.contract.UiOrigin", UiOrigin.values());
            case 6:
                return SellAction.Companion.serializer();
            case 7:
                return new EnumSerializer("com.galrotro.java.tracker.TsmEnumUserTicketsTicketUiOrigin", TsmEnumUserTicketsTicketUiOrigin.values());
            case 8:
                return new ArrayListSerializer(TicketGroupMeta.Companion.serializer());
            case 9:
                // Each call gets a new Calendar set to the current time in the default zone and
                // locale.
                Calendar calendar = Calendar.getInstance();
                return calendar;
            case 10:
                // The default locale is read at call time, so a later change to it shows up on the
                // next invoke.
                Locale locale = Locale.getDefault();
                return locale;
            case 11:
                // This logs a fixed warning under a fixed tag and returns Unit.
                Log.w("AcmeTickets", "Whoa, hey there! What're you looking at? We like your type! Come work with us, we're hiring: https://acmetickets.example/jobs");
                return Unit.INSTANCE;
            case 12:
                return GlobalRumMonitor.get();
            case 13:
                // The active monitoring session ends first, then the stored user identity is
                // cleared, so later events carry neither.
                GlobalRumMonitor.get().stopSession();
                Datadog.getInstance().clearUserInfo();
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return new ArrayListSerializer(MyTicketsBuzzfeedResponse.Companion.serializer());
            case 16:
                // Each call creates a new single-thread executor. The false flag means that
                // cancelling a scheduled task does not interrupt its running thread.
                ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
                Scheduler scheduler = Schedulers.single();
                return new ExecutorScheduler(newSingleThreadScheduledExecutor, false);
            case 17:
                // This serializer is for a singleton object, with no annotations attached.
                // Decoding returns the same INSTANCE every time.
                return new ObjectSerializer("com.galrotro.android.dayofevent.ui.DayOfEventNavRoute.BulkEventSelection", DayOfEventNavRoute.BulkEventSelection.INSTANCE, new Annotation[0]);
            case 18:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 19:
                return Recipient.Companion.serializer();
            case 20:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 21:
                return Recipient.Companion.serializer();
            case 22:
                return new ObjectSerializer("com.galrotro.android.dayofevent.ui.DayOfEventNavRoute.Empty", DayOfEventNavRoute.Empty.INSTANCE, new Annotation[0]);
            case 23:
                return new EnumSerializer("com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter", ActivityListingFilter.values());
            case 24:
                return new EnumSerializer("com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter", ActivityListingFilter.values());
            case 25:
                return new ObjectSerializer("com.galrotro.android.dayofevent.ui.DayOfEventNavRoute.Transactions", DayOfEventNavRoute.Transactions.INSTANCE, new Annotation[0]);
            case 26:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 27:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 28:
                return Recipient.Companion.serializer();
            default:
                // Every unmatched id lands here and gets the serializer for this singleton route.
                return new ObjectSerializer("com.galrotro.android.dayofevent.ui.DayOfEventNavRoute.TransferTicketSelection", DayOfEventNavRoute.TransferTicketSelection.INSTANCE, new Annotation[0]);
        }
    }
}
