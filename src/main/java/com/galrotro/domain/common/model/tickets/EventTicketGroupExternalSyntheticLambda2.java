/*
 * Supplies kotlinx.serialization serializers on demand: a zero-argument function whose stored byte
 * id picks which ticket model type to look up through SerializersKt.serializer(Type). The id is
 * fixed at construction and read on every invoke, so one instance keeps returning a serializer for
 * the same type. Several ids select the same type, and any id without its own case falls through
 * to the default.
 */
package com.galrotro.domain.common.model.tickets;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.SerializersKt;

/**
 * Implements Function0 without a type argument, so invoke returns Object and callers cast to the
 * serializer they expect.
 */
public final class EventTicketGroupExternalSyntheticLambda2 implements Function0 {
    /**
     * Final, so it is set once by the constructor and then only read by invoke.
     */
    public final byte $r8$classId;

    /**
     * Accepts any byte; ids 0 to 28 have their own case, and everything else, negatives included,
     * reaches the default branch.
     */
    public EventTicketGroupExternalSyntheticLambda2(byte classId) {
        $r8$classId = classId;
    }

    @Override
    public final Object invoke() {
        // Each id maps to one fixed target, the serializer of the model class it names.
        // Renumbering or reordering cases changes what existing
        // constructor calls return.
        switch ($r8$classId) {
            case 0:
                // Ids 0 and 2 through 8 all return the EventTicketGroup serializer, so choosing
                // among them makes no difference to the result.
                return SerializersKt.serializer((Type) EventTicketGroup.class);
            case 1:
                return SerializersKt.serializer((Type) EventTicketDisplayInfo.class);
            case 2:
                return SerializersKt.serializer((Type) EventTicketGroup.class);
            case 3:
                return SerializersKt.serializer((Type) EventTicketGroup.class);
            case 4:
                return SerializersKt.serializer((Type) EventTicketGroup.class);
            case 5:
                return SerializersKt.serializer((Type) EventTicketGroup.class);
            case 6:
                return SerializersKt.serializer((Type) EventTicketGroup.class);
            case 7:
                return SerializersKt.serializer((Type) EventTicketGroup.class);
            case 8:
                return SerializersKt.serializer((Type) EventTicketGroup.class);
            case 9:
                return SerializersKt.serializer((Type) EventTicketGroup.DisplayMode.class);
            case 10:
                return SerializersKt.serializer((Type) EventTicketGroup.PassType.class);
            case 11:
                // Ids 11 to 13 share EventTicketGroups, while 14 selects its nested DisplayMode
                // type.
                return SerializersKt.serializer((Type) EventTicketGroups.class);
            case 12:
                return SerializersKt.serializer((Type) EventTicketGroups.class);
            case 13:
                return SerializersKt.serializer((Type) EventTicketGroups.class);
            case 14:
                return SerializersKt.serializer((Type) EventTicketGroups.DisplayMode.class);
            case 15:
                return SerializersKt.serializer((Type) EventTicketLayoutStyleLayeredImage.class);
            case 16:
                return SerializersKt.serializer((Type) EventTicketListings.class);
            case 17:
                // Ids 17 to 20 all resolve to Listing, while 16 resolves to the enclosing
                // EventTicketListings.
                return SerializersKt.serializer((Type) EventTicketListings.Listing.class);
            case 18:
                return SerializersKt.serializer((Type) EventTicketListings.Listing.class);
            case 19:
                return SerializersKt.serializer((Type) EventTicketListings.Listing.class);
            case 20:
                return SerializersKt.serializer((Type) EventTicketListings.Listing.class);
            case 21:
                return SerializersKt.serializer((Type) EventTicketsMlbAccountLinkingData.class);
            case 22:
                return SerializersKt.serializer((Type) EventTicketsOutgoingTransfers.class);
            case 23:
                return SerializersKt.serializer((Type) EventTicketsOutgoingTransfers.Transfer.class);
            case 24:
                return SerializersKt.serializer((Type) EventTicketsOutgoingTransfers.Transfer.class);
            case 25:
                // Ids 25 to 27 share EventTicketsResponse, while 28 reaches two levels down into
                // its nested Meta type.
                return SerializersKt.serializer((Type) EventTicketsResponse.class);
            case 26:
                return SerializersKt.serializer((Type) EventTicketsResponse.class);
            case 27:
                return SerializersKt.serializer((Type) EventTicketsResponse.class);
            case 28:
                return SerializersKt.serializer((Type) EventTicketsResponse.Action.Meta.class);
            default:
                // Reached for 29 and above and for every negative byte, so an id of -1 or 100 both
                // return the ContactSupportTopic serializer.
                return SerializersKt.serializer((Type) EventTicketsResponse.Action.Meta.ContactSupportTopic.class);
        }
    }
}
