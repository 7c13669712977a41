/*
 * A card view that holds three expandable checkout sections (payment, shipping and contact) and
 * passes their events to one OnCheckoutDataUpdatedListener. The constructor works in a fixed
 * order: it injects dependencies, inflates one of two layouts chosen by an experiment bucket,
 * binds the headers, builds the shipping and contact contents, and then registers API error
 * receivers that point at those contents. The contact fields are filled in from the signed-in
 * user, and the contact header's title and subtitle follow whatever is typed. Callers read the
 * contact through getPurchaseContact, which validates, or getPurchaseContactNoValidate, and supply
 * payment data through setPaymentMethod.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.CardView;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.databinding.ViewCheckoutContactDetailsContentBinding;
import com.galrotro.android.error.ApiErrorController;
import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.android.error.ExpandingCardViewCheckoutErrorReceiver;
import com.galrotro.android.error.TextInputLayoutErrorReceiver;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sevenpack.SevenpackClient;
import com.galrotro.android.ui.fragments.AutocompleteUtils;
import com.galrotro.android.ui.util.AnalyticsFieldChangedListener;
import com.galrotro.android.ui.util.InputUtils;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.EmailUtils;
import com.galrotro.android.utilities.InvalidInputException;
import com.galrotro.android.utilities.SgPhoneNumberUtils;
import com.galrotro.android.view.paymentcard.ui.internal.NoopTextWatcher;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PaymentMethodCardType;
import com.galrotro.api.model.checkout.PurchaseContact;
import com.galrotro.api.model.checkout.ShippingAddress;
import com.galrotro.api.model.error.ApiErrorCategory;
import com.galrotro.api.model.error.ApiErrorParameter;
import com.galrotro.java.tracker.TrackerAction;
import com.galrotro.java.tracker.TsmCheckoutFieldEdit;
import com.galrotro.java.tracker.TsmEnumCheckoutFieldDataField;
import com.galrotro.java.tracker.TsmEnumCheckoutFieldEditType;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection;

import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class CheckoutDetailCard extends CardView {

    /**
     * A single formatter instance is attached to the phone field, so typed digits are regrouped as
     * a phone number while the user edits.
     */
    private final PhoneNumberFormattingTextWatcher contactDetailsPhoneNumberWatcher = new PhoneNumberFormattingTextWatcher();
    /**
     * These injected fields stay null until the Dagger view component fills them in the
     * constructor, so nothing may use them before that call.
     */
    @Inject Logger logger;
    @Inject SevenpackClient sevenpackClient;
    @Inject RxSchedulerFactory schedulers;
    @Inject AuthController authController;
    @Inject Analytics analytics;

    /**
     * Receives the section events forwarded by this card and its helper classes. It may be null,
     * so most forwarding sites check it first.
     */
    @Nullable
    OnCheckoutDataUpdatedListener listener;
    /**
     * Supplies the click id put on contact-field analytics actions. It starts as a Single that
     * emits null, so those actions can run before setClickId is called.
     */
    Single<Long> clickId = ScalarSynchronousSingle.create(null);
    /**
     * Inflated in the constructor into the shipping header's content frame; the helper listener
     * classes read its state and call its show methods directly.
     */
    public ShippingCheckoutCardInnerView shippingInformationInner;
    public TextView paymentErrorView;
    /**
     * Told when any section starts to expand, with that section's measured height; may be null.
     */
    OnSectionOpenedListener sectionOpenedListener;

    /**
     * ButterKnife binds these from whichever layout the constructor inflated, so both layouts need
     * all three ids.
     */
    @BindView(R.id.payment_details_header) public ExpandingCardHeaderView paymentHeader;
    @BindView(R.id.shipping_information_header) public ExpandingCardHeaderView shippingHeader;
    @BindView(R.id.contact_details_header) public ExpandingCardHeaderView contactHeader;

    /**
     * Created in setUpContactDetailsSection. The contact error receivers in the constructor read
     * its fields, so it must exist before they are registered.
     */
    ViewCheckoutContactDetailsContentBinding contactDetailsBinding;

    /**
     * Sends API errors by category and parameter to the widgets that display them;
     * getErrorReceiver exposes it to callers.
     */
    private ApiErrorController apiErrorController;

    /**
     * Delegates to the three-argument constructor with no attributes and default style 0.
     */
    public CheckoutDetailCard(Context context) {
        this(context, null);
    }

    public CheckoutDetailCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckoutDetailCard(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Injection runs first because the bucket lookup, the error controller's logger and the
        // contact prefill all use injected fields.
        DaggerUtils.getViewComponent(context).inject(this);

        setRadius(getResources().getDimension(android.support.v7.cardview.R.dimen.cardview_default_radius));
        int cardBackground = Color.WHITE;
        setCardBackgroundColor(cardBackground);

        // Only the exact control value picks the control layout; every other bucket value,
        // including an unexpected one, picks the experiment layout.
        final String bucket = sevenpackClient.getBucket("android_app_checkout_section_ordering", "control_pay_ship_contact");
        if ("control_pay_ship_contact".equals(bucket)) {
            inflate(context, R.layout.view_checkout_detail_card, this);
        } else {
            inflate(context, R.layout.view_checkout_detail_card_experiment, this);
        }

        // Binding has to follow inflation, because the three header views exist only inside the
        // inflated layout.
        ButterKnife.bind(this);

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so the content frame supplies the layout params, then handed
        // to the header through setExpandedView.
        View rootViewShipping = inflater.inflate(R.layout.view_checkout_shipping_information_content, shippingHeader.getContentFrame(), false);
        // The inflated root is cast directly, so that layout's root element has to be a
        // ShippingCheckoutCardInnerView or this throws.
        shippingInformationInner = (ShippingCheckoutCardInnerView) rootViewShipping;
        shippingHeader.setExpandedView(rootViewShipping);

        // Must run before the contact receivers below, because they read fields of
        // contactDetailsBinding.
        setUpContactDetailsSection(inflater);

        apiErrorController = new ApiErrorController("CheckoutDetailCard", logger);

        // Every shipping-address error, whatever its parameter, goes to one receiver built from
        // the shipping header and the inner shipping view.
        apiErrorController.setCategoryGeneralReceiver(ApiErrorCategory.SHIPPING_ADDRESS,
                new ExpandingCardViewCheckoutErrorReceiver(shippingHeader, shippingInformationInner));

        // Contact errors are split by parameter: email errors go to the email input layout and
        // phone errors to the phone input layout, each wrapped together with the contact header.
        apiErrorController.setParameterizedReceiver(ApiErrorCategory.CONTACT, ApiErrorParameter.EMAIL,
                new ExpandingCardViewCheckoutErrorReceiver(contactHeader,
                        new TextInputLayoutErrorReceiver(contactDetailsBinding.emailAddressWrap, contactDetailsBinding.emailAddress)));
        apiErrorController.setParameterizedReceiver(ApiErrorCategory.CONTACT, ApiErrorParameter.PHONE,
                new ExpandingCardViewCheckoutErrorReceiver(contactHeader,
                        new TextInputLayoutErrorReceiver(contactDetailsBinding.phoneNumberWrap, contactDetailsBinding.phoneNumber)));
    }

    /**
     * Makes each layout it is given report confirmed single taps as onAnySectionHasInteraction.
     * Each layout gets its own gesture detector, which is fed every touch event through the
     * layout's dispatch listener.
     */
    public final void attachInteractionListeners(final InterceptingLinearLayout... interceptingLayouts) {
        for (final InterceptingLinearLayout layout : interceptingLayouts) {
            final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            if (listener != null) {
                                listener.onAnySectionHasInteraction();
                            }
                            return super.onSingleTapConfirmed(e);
                        }
                    });

            layout.setDispatchOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //don't care what the result is, just going to send this out as-is so we can be informed of taps.
                    gestureDetector.onTouchEvent(event);
                    // Returns false so this listener never claims the event; it only watches the
                    // touches to detect taps.
                    return false;
                }
            });
        }
    }

    /**
     * Builds the contact section. It inflates the binding, wires the header callbacks and the Done
     * button, and attaches the phone formatter. Outside the layout editor, it also fills the
     * fields from the signed-in user and keeps the header summary in step with both fields.
     * Finally, it attaches the field-edit analytics to both fields.
     */
    private void setUpContactDetailsSection(LayoutInflater inflater) {
        contactDetailsBinding = ViewCheckoutContactDetailsContentBinding.inflate(inflater);
        contactHeader.setExpandedView(contactDetailsBinding.getRoot());
        contactHeader.setOnViewExpandedListener(new ExpandingCardHeaderView.OnViewExpandedListener() {
            @Override
            public void onViewExpanded() {
                // Expanding the contact section always puts the cursor in the email field first.
                contactDetailsBinding.emailAddress.requestFocus();
            }

            @Override
            public void onViewCollapsed(boolean isCollapsedFromBackButton) {
                if (listener != null) {
                    listener.onContactSectionCollapsed(isCollapsedFromBackButton);
                }
            }

            @Override
            public void onViewStartExpansion(ExpandingCardHeaderView expandedView, int expandedMeasuredHeight) {
                if (sectionOpenedListener != null) {
                    sectionOpenedListener.onSectionStartOpen(expandedView, expandedMeasuredHeight);
                }
            }

            @Override
            public void onClickSection() {
                if (listener != null) {
                    listener.onClickSection(TsmEnumCheckoutSectionFormSection.CONTACT);
                }
            }
        });

        contactDetailsBinding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields lose focus before the section collapses. The input is not validated
                // here, and the listener is told afterwards.
                contactDetailsBinding.emailAddress.clearFocus();
                contactDetailsBinding.phoneNumber.clearFocus();
                contactHeader.collapseView(false);
                listener.onContactDonePressed();
            }
        });

        // The formatter is attached even in edit mode, unlike the user lookup and summary watchers
        // below.
        contactDetailsBinding.phoneNumber.addTextChangedListener(contactDetailsPhoneNumberWatcher);

        // A layout editor preview skips the user lookup, the autocomplete setup and both summary
        // watchers.
        if (!isInEditMode()) {
            // The user is fetched on the api scheduler and delivered on the main thread, where the
            // text fields may be changed. Any error turns into a single null, so the header
            // summary is still worked out from whatever the fields already hold.
            authController.authUser()
                    .subscribeOn(schedulers.api())
                    .observeOn(schedulers.main())
                    .onErrorResumeNext(Observable.<AuthUser>just(null))
                    .subscribe(new Observer<AuthUser>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(AuthUser user) {
                            // A null user leaves both fields as they are, and only the summary
                            // below runs.
                            if (user != null) {
                                contactDetailsBinding.phoneNumber.setText(SgPhoneNumberUtils.getUserPhoneNumber(getContext(), user));
                                contactDetailsBinding.emailAddress.setText(EmailUtils.getUserEmail(user));
                            }

                            String phoneNumber = InputUtils.getSanitizedInputValue(contactDetailsBinding.phoneNumber);
                            String emailAddress = InputUtils.getSanitizedInputValue(contactDetailsBinding.emailAddress);

                            // Each flag is true when its sanitized field holds text, despite the
                            // names.
                            boolean isEmptyEmailAddress = !TextUtils.isEmpty(emailAddress);
                            boolean isEmptyPhoneNumber = !TextUtils.isEmpty(phoneNumber);

                            // Neither field is filled in, so the header shows the fallback title
                            // with no subtitle. Example: two empty fields give the fallback title,
                            // and an email with no phone gives the email as title and the
                            // missing-phone text as subtitle.
                            if (!isEmptyEmailAddress && !isEmptyPhoneNumber) {
                                contactHeader.setHeaderTitle(R.string.contact_details_header_fallback);
                                contactHeader.setHeaderSubtitle(null);
                            } else if (isEmptyEmailAddress && !isEmptyPhoneNumber) {
                                contactHeader.setHeaderTitle(emailAddress);
                                contactHeader.setHeaderSubtitle(R.string.contact_details_missing_phone_subtitle);
                            } else if (!isEmptyEmailAddress) {
                                contactHeader.setHeaderTitle(R.string.contact_details_missing_email_subtitle);
                                contactHeader.setHeaderSubtitle(phoneNumber);
                            } else {
                                contactHeader.setHeaderTitle(emailAddress);
                                contactHeader.setHeaderSubtitle(phoneNumber);
                            }
                        }
                    });
            AutocompleteUtils.ensureEmailAdapter(getContext(), contactDetailsBinding.emailAddress);
            // Works the header summary out again after every phone edit, using the same four cases
            // as the prefill. The email watcher below repeats it for email edits, so all three
            // copies have to change together.
            contactDetailsBinding.phoneNumber.addTextChangedListener(new NoopTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String phoneNumber = InputUtils.getSanitizedInputValue(contactDetailsBinding.phoneNumber);
                    String emailAddress = InputUtils.getSanitizedInputValue(contactDetailsBinding.emailAddress);

                    boolean isEmptyEmailAddress = !TextUtils.isEmpty(emailAddress);
                    boolean isEmptyPhoneNumber = !TextUtils.isEmpty(phoneNumber);

                    if (!isEmptyEmailAddress && !isEmptyPhoneNumber) {
                        contactHeader.setHeaderTitle(R.string.contact_details_header_fallback);
                        contactHeader.setHeaderSubtitle(null);
                    } else if (isEmptyEmailAddress && !isEmptyPhoneNumber) {
                        contactHeader.setHeaderTitle(emailAddress);
                        contactHeader.setHeaderSubtitle(R.string.contact_details_missing_phone_subtitle);
                    } else if (!isEmptyEmailAddress) {
                        contactHeader.setHeaderTitle(R.string.contact_details_missing_email_subtitle);
                        contactHeader.setHeaderSubtitle(phoneNumber);
                    } else {
                        contactHeader.setHeaderTitle(emailAddress);
                        contactHeader.setHeaderSubtitle(phoneNumber);
                    }
                }
            });

            // Applies the same summary rule on every email edit, so the header reflects either
            // field changing.
            contactDetailsBinding.emailAddress.addTextChangedListener(new NoopTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    final String phoneNumber = InputUtils.getSanitizedInputValue(contactDetailsBinding.phoneNumber);
                    final String emailAddress = InputUtils.getSanitizedInputValue(contactDetailsBinding.emailAddress);

                    boolean isEmptyEmailAddress = !TextUtils.isEmpty(emailAddress);
                    boolean isEmptyPhoneNumber = !TextUtils.isEmpty(phoneNumber);

                    if (!isEmptyEmailAddress && !isEmptyPhoneNumber) {
                        contactHeader.setHeaderTitle(R.string.contact_details_header_fallback);
                        contactHeader.setHeaderSubtitle(null);
                    } else if (isEmptyEmailAddress && !isEmptyPhoneNumber) {
                        contactHeader.setHeaderTitle(emailAddress);
                        contactHeader.setHeaderSubtitle(R.string.contact_details_missing_phone_subtitle);
                    } else if (!isEmptyEmailAddress) {
                        contactHeader.setHeaderTitle(R.string.contact_details_missing_email_subtitle);
                        contactHeader.setHeaderSubtitle(phoneNumber);
                    } else {
                        contactHeader.setHeaderTitle(emailAddress);
                        contactHeader.setHeaderSubtitle(phoneNumber);
                    }
                }
            });
        }

        // Deferred so that clickId is read each time the action is built, not once here, which
        // lets a later setClickId take effect. Each run wraps the current click id, possibly null,
        // in an email UPDATE edit action.
        Single<TrackerAction> actionEmail = Single.defer(new Callable<Single<TrackerAction>>() {
            @Override
            public Single<TrackerAction> call() {
                return clickId.map(new Func1<Long, TrackerAction>() {
                    @Override
                    public TrackerAction call(Long clickId) {
                        TsmCheckoutFieldEdit action = new TsmCheckoutFieldEdit(TsmEnumCheckoutFieldDataField.EMAIL, TsmEnumCheckoutFieldEditType.UPDATE);
                        action.click_id = clickId;
                        return action;
                    }
                });
            }
        });

        // Same as the email action, but for the phone field.
        Single<TrackerAction> actionPhone = Single.defer(new Callable<Single<TrackerAction>>() {
            @Override
            public Single<TrackerAction> call() {
                return clickId.map(new Func1<Long, TrackerAction>() {
                    @Override
                    public TrackerAction call(Long clickId) {
                        TsmCheckoutFieldEdit action = new TsmCheckoutFieldEdit(TsmEnumCheckoutFieldDataField.PHONE, TsmEnumCheckoutFieldEditType.UPDATE);
                        action.click_id = clickId;
                        return action;
                    }
                });
            }
        });

        // These analytics hooks are attached in edit mode too, since they sit outside the
        // isInEditMode check.
        AnalyticsFieldChangedListener.attachToField(contactDetailsBinding.emailAddress, analytics, actionEmail);
        AnalyticsFieldChangedListener.attachToField(contactDetailsBinding.phoneNumber, analytics, actionPhone);
    }

    public void setShippingHeaderVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden shipping header takes up no space in the card.
        shippingHeader.setVisibility(visible ? VISIBLE : GONE);
    }

    public ShippingAddress getSelectedShippingAddress() {
        // The selection lives in the inner shipping view; this card keeps no copy of it.
        return shippingInformationInner.getSelectedAddress();
    }

    public void setShippingAddressInteractionListener(ShippingCheckoutCardInnerView.ShippingAddressInteractionListener shippingAddressInteractionListener) {
        shippingInformationInner.setShippingAddressInteractionListener(shippingAddressInteractionListener);
    }

    /**
     * The shared notify point for the shipping helper classes; when no listener is set, the update
     * is dropped.
     */
    final void notifyShippingDataUpdated(ShippingAddress address) {
        if (listener != null) {
            listener.onShippingDataUpdated(address);
        }
    }

    /**
     * Replaces any earlier listener; only one receives events at a time.
     */
    public void setOnCheckoutDataUpdatedListener(OnCheckoutDataUpdatedListener checkoutDataUpdatedListener) {
        listener = checkoutDataUpdatedListener;
    }

    /**
     * Stores the click id here and passes it to the shipping view. The deferred contact actions
     * pick up the new value the next time they run.
     */
    public void setClickId(Single<Long> clickId) {
        this.clickId = clickId;
        shippingInformationInner.setClickId(clickId);
    }

    /**
     * The controller itself is the receiver, with the routes registered in the constructor.
     */
    public ApiErrorReceiver getErrorReceiver() {
        return apiErrorController;
    }


    /**
     * Get the purchase contact for submission.
     *
     * @return the purchase contact
     */
    public PurchaseContact getPurchaseContact() throws InvalidInputException {
        // The phone is validated before the email. If the phone check throws, the email is never
        // checked, so one call may show only the phone error.
        String phone = InputUtils.getAndValidate(contactDetailsBinding.phoneNumberWrap, contactDetailsBinding.phoneNumber, true);
        String email = InputUtils.getAndValidate(contactDetailsBinding.emailAddressWrap, contactDetailsBinding.emailAddress, true);

        PurchaseContact purchaseContact = new PurchaseContact();
        // Separators added by the formatter are removed before submission; for example, (555)
        // 123-4567 is sent as 5551234567.
        purchaseContact.phone = PhoneNumberUtils.stripSeparators(phone);
        purchaseContact.email = email;
        return purchaseContact;
    }


    /**
     * Get the purchase contact for submission without performing validation of its data.
     *
     * @return the purchase contact
     */
    @Nullable
    public PurchaseContact getPurchaseContactNoValidate() {
        // Returns null only when both sanitized fields are empty. A contact with just one field
        // filled in is still returned, with no validation.
        String phone = InputUtils.getSanitizedInputValue(contactDetailsBinding.phoneNumber);
        String email = InputUtils.getSanitizedInputValue(contactDetailsBinding.emailAddress);

        PurchaseContact purchaseContact = null;
        if (!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(email)) {
            purchaseContact = new PurchaseContact();
            purchaseContact.phone = PhoneNumberUtils.stripSeparators(phone);
            purchaseContact.email = email;
        }

        return purchaseContact;
    }

    public void setOnSectionOpenedListener(OnSectionOpenedListener sectionOpenedListener) {
        this.sectionOpenedListener = sectionOpenedListener;
    }

    /**
     * Told when a section starts expanding, with the view and the height it was measured to take.
     */
    public interface OnSectionOpenedListener {
        void onSectionStartOpen(ExpandingCardHeaderView expandedView, int expandedMeasuredHeight);
    }
    
    /**
     * Calls the validating getter only for its exception and throws away the contact it builds. It
     * returns true only when both fields pass validation.
     */
    public final boolean validateContactDetailsProvided() {
        try {
            getPurchaseContact();
            return true;
        } catch (InvalidInputException e) {
            // open the contact section so the validation errors are visible
            if (!contactHeader.isExpanded) {
                contactHeader.expandView(null);
            }
            return false;
        }
    }

    public ExpandingCardHeaderView getPaymentMethodsExpandingCardHeaderView() {
        return paymentHeader;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        // paymentMethod is dereferenced straight away, so it must not be null.
        PaymentMethodCardType cardType = paymentMethod.cardType;
        int cardNameResource;
        // A null card type and any type not listed in the switch both get the same name resource
        // as the default branch.
        if (cardType != null) {
            switch (cardType) {
                case MASTERCARD:
                    cardNameResource = 2131296455;
                    break;
                case VISA:
                    cardNameResource = 2131296457;
                    break;
                case AMERICAN_EXPRESS:
                    cardNameResource = 2131296452;
                    break;
                case DISCOVER:
                    cardNameResource = 2131296454;
                    break;
                default:
                    cardNameResource = 2131296456;
                    break;
            }
        } else {
            cardNameResource = 2131296456;
        }
        // The title format gets the card brand name and the last four digits; the subtitle format
        // gets the first and last name.
        paymentHeader.setHeaderTitle(getContext().getResources().getString(R.string.checkout_credit_card_ending_in_title,
                getContext().getString(cardNameResource),
                paymentMethod.lastFourDigits));
        paymentHeader.setHeaderSubtitle(getContext().getResources().getString(R.string.checkout_credit_card_ending_in_subtitle, paymentMethod.firstName, paymentMethod.lastName));
        paymentHeader.collapseView(false);
    }

    /**
     * Implemented by the card's owner to hear the section events that this card and its helper
     * classes forward. onShippingDataUpdated can receive null from the selection-change relay.
     */
    public interface OnCheckoutDataUpdatedListener {
        void onContactSectionCollapsed(boolean isCollapsedFromBackButton);
        void onShippingDataUpdated(ShippingAddress address);
        void onAnySectionHasInteraction();
        void onShippingInitialLoad();
        void onContactDonePressed();
        void onClickSection(TsmEnumCheckoutSectionFormSection section);
    }
}
