/*
 * Picks the next checkout step: a delegate reports which of three sections still need input and
 * opens them, while the controller walks a fixed section order. openNextStep steps from the given
 * section by the requested direction with wrap-around, then scans forward and opens the first
 * section the delegate still needs.
 */
package com.galrotro.android.ui.checkout;

import android.support.annotation.NonNull;
import android.support.annotation.Size;

import java.util.Arrays;

/**
 * CheckoutFlowController acts as a conductor between the checkout steps to make sure that they are
 * executed in the right order.
 */
public final class CheckoutFlowController {

    public interface CheckoutFlowDelegate {
        boolean needsShippingAddress();
        boolean needsPaymentMethod();
        boolean needsContactDetails();

        void openShippingAddress();
        void openPaymentMethod();
        void openContactDetails();
    }

    public enum Section {
        SHIPPING_ADDRESS, PAYMENT_METHOD, CONTACT_DETAILS
    }

    @NonNull
    final CheckoutFlowDelegate flowDelegate;

    @NonNull
    public final Section[] sections;

    /**
     * Copies exactly three entries: a longer array is cut, and a shorter one is padded with null,
     * which makes the switch in openNextStep throw NullPointerException when it reaches that
     * entry.
     */
    public CheckoutFlowController(
            @NonNull final CheckoutFlowDelegate flowDelegate,
            @Size(3) @NonNull final Section[] sections) {
        this.flowDelegate = flowDelegate;
        this.sections = Arrays.copyOf(sections, 3);
    }

    /**
     * With order shipping, payment, contact, this checks contact, then shipping, then payment
     * itself.
     */
    public final boolean onPaymentMethodEntered() {
        final boolean pushedNextStep = openNextStep(Section.PAYMENT_METHOD, 1);
        return pushedNextStep;
    }

    public final boolean openNextStep(@NonNull final Section from, final int direction) {
        // Starts at the first section when the given one is not part of the flow
        int currentIndex = 0;
        final int sectionsAmount = sections.length;
        for (int i = 0; i < sectionsAmount; i++) {
            if (sections[i] == from) {
                // The double modulo handles negative directions: going back from index 0 of three
                // gives ((0 - 1) % 3 + 3) % 3 = 2.
                currentIndex = ((i + direction) % sectionsAmount + sectionsAmount) % sectionsAmount;
                break;
            }
        }

        boolean hasMoreSteps = false;

        // At most one pass, always moving forward whatever the direction; if no section is needed,
        // nothing opens and false is returned.
        for (int i = 0; i < sectionsAmount; i++) {
            final Section section = sections[currentIndex];
            boolean openedStep = false;
            switch (section) {
                case CONTACT_DETAILS:
                    if (flowDelegate.needsContactDetails()) {
                        openedStep = true;
                        flowDelegate.openContactDetails();
                    }
                    break;
                case PAYMENT_METHOD:
                    if (flowDelegate.needsPaymentMethod()) {
                        openedStep = true;
                        flowDelegate.openPaymentMethod();
                    }
                    break;
                case SHIPPING_ADDRESS:
                    if (flowDelegate.needsShippingAddress()) {
                        openedStep = true;
                        flowDelegate.openShippingAddress();
                    }
                    break;
            }

            if (openedStep) {
                hasMoreSteps = true;
                break;
            }

            currentIndex = (currentIndex + 1) % sectionsAmount;
        }

        return hasMoreSteps;
    }
}
