package com.galrotro.domain.common.model.tickets;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 class serves many zero-argument functions. Each instance is bound to one of them
 * by the id passed in, so callers share this type instead of needing a class per function.
 */
public final class EventTicketGroupExternalSyntheticLambda2 implements Function0 {
    /**
     * Set once at construction and read on every invoke.
     */
    public final byte $r8$classId;

    public EventTicketGroupExternalSyntheticLambda2(byte classId) {
        $r8$classId = classId;
    }

    @Override
    public final Object invoke() {
        // Each id maps to one fixed target. Renumbering or reordering cases changes what existing
        // constructor calls return.
        switch ($r8$classId) {
            case 0:
                return EventTicketGroup.efficacyIndexOrNull$lambda$4();
            case 1:
                return EventTicketDisplayInfo.BroadIntercomHelpCenter$lambda$0$8();
            case 2:
                return EventTicketGroup.efficacyIndexOrNull$lambda$2();
            case 3:
                return EventTicketGroup.efficacyIndexOrNull$lambda$5();
            case 4:
                return EventTicketGroup.efficacyIndexOrNull$lambda$0();
            case 5:
                return EventTicketGroup.efficacyIndexOrNull$lambda$3();
            case 6:
                return EventTicketGroup.efficacyIndexOrNull$lambda$1();
            case 7:
                return EventTicketGroup.efficacyIndexOrNull$lambda$6();
            case 8:
                return EventTicketGroup.efficacyIndexOrNull$lambda$7();
            case 9:
                return EventTicketGroup.DisplayMode.displayModeId$lambda$2();
            case 10:
                return EventTicketGroup.PassType.passTypeId$lambda$3();
            case 11:
                return EventTicketGroups._init_$lambda$2$0();
            case 12:
                return EventTicketGroups._init_$lambda$2$2();
            case 13:
                return EventTicketGroups._init_$lambda$5();
            case 14:
                return EventTicketGroups.DisplayMode.bestTicketModeId$lambda$0();
            case 15:
                return EventTicketLayoutStyleLayeredImage.BroadIntercomHelpCenter$lambda$0$9();
            case 16:
                return EventTicketListings._init_$lambda$2$0();
            case 17:
                return EventTicketListings.Listing.effectiveTicketPrice$lambda$0();
            case 18:
                return EventTicketListings.Listing.efficacyIndexOrNull$lambda$6();
            case 19:
                return EventTicketListings.Listing.efficacyIndexOrNull$lambda$1();
            case 20:
                return EventTicketListings.Listing.efficacyIndexOrNull$lambda$3();
            case 21:
                return EventTicketsMlbAccountLinkingData.BroadIntercomHelpCenter$lambda$0$4();
            case 22:
                return EventTicketsOutgoingTransfers.BroadIntercomHelpCenter$lambda$0$3();
            case 23:
                return EventTicketsOutgoingTransfers.Transfer.BroadIntercomHelpCenter$lambda$0$4();
            case 24:
                return EventTicketsOutgoingTransfers.Transfer.BroadIntercomHelpCenter$lambda$0$6();
            case 25:
                return EventTicketsResponse.BroadIntercomHelpCenter$lambda$0$7();
            case 26:
                return EventTicketsResponse.BroadIntercomHelpCenter$lambda$0$10();
            case 27:
                return EventTicketsResponse.BroadIntercomHelpCenter$lambda$0$5();
            case 28:
                return EventTicketsResponse.Action.Meta.BroadIntercomHelpCenter$lambda$0$2();
            // Any id not listed, including 29 and above or negative bytes, lands here. An
            // unexpected id therefore returns this target's result instead of throwing.
            default:
                return EventTicketsResponse.Action.Meta.ContactSupportTopic.BroadIntercomHelpCenter$lambda$0$0();
        }
    }
}
