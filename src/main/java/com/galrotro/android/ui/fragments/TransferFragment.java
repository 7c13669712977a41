/*
 * Runs a ticket-transfer screen where the user picks a recipient, a quantity limited by the
 * group's transferable tickets and an optional price per ticket, then sends a transfer request.
 * The recipient can come from an autocomplete suggestion, a device contact or typed email/phone
 * text. Choices and in-flight work live in the nested State returned by getNewState, reached by
 * casting the inherited state field. RxBinder ties the payout-method load and the send to callback
 * id holders kept in that State, so onPostCreateView can reattach both after recreation. A priced
 * transfer needs a payout method, which is loaded on first creation and reloaded whenever the
 * payout-methods screen returns. Server errors go through an ApiErrorController to per-field error
 * layouts, a phone-verification dialog or the fatal receiver.
 */
package com.galrotro.android.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.galrotro.android.R;
import com.galrotro.android.IntentFactory;
import com.galrotro.android.adapters.SimpleSpinnerAdapter;
import com.galrotro.android.adapters.UserSuggestionsAdapter;
import com.galrotro.android.adapters.viewholders.ViewHolderTicketGroupTransfer;
import com.galrotro.android.adapters.viewholders.ViewHolderUser;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.dagger.injectors.TransferFragmentInjector;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.data.RxBinderUtils;
import com.galrotro.android.data.contacts.Contact;
import com.galrotro.android.data.contacts.ContactsDatabase;
import com.galrotro.android.error.ApiErrorController;
import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.android.models.ContactUserViewModel;
import com.galrotro.android.payout.PayoutMethodStore;
import com.galrotro.android.payout.PayoutMethodSuspendedError;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.rx.LoggerSubscriber;
import com.galrotro.android.rx.observer.LoggerObserver;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.social.UserAutocomplete;
import com.galrotro.android.social.UserViewModel;
import com.galrotro.android.ticket.TicketsController;
import com.galrotro.android.transfers.TransfersController;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder;
import com.galrotro.android.ui.util.InputUtils;
import com.galrotro.android.ui.util.PrefixTextWatcher;
import com.galrotro.android.ui.views.ErrorTextLayout;
import com.galrotro.android.ui.views.InterceptingCoordinatorLayout;
import com.galrotro.android.ui.views.ProgressSendButton;
import com.galrotro.android.ui.views.UserAvatarView;
import com.galrotro.android.utilities.EmailUtils;
import com.galrotro.android.utilities.KeyboardUtils;
import com.galrotro.android.utilities.NoopOnItemSelectedListener;
import com.galrotro.android.utilities.PermissionChecker;
import com.galrotro.android.utilities.SgPhoneNumberUtils;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.ApiUtils;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorParameter;
import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.model.error.ErrorCode;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodFunding;
import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.model.transfers.Transfer;
import com.galrotro.api.model.transfers.TransferRequest;
import com.galrotro.api.model.transfers.TransferRequestBuilder;
import com.galrotro.api.retrofit.HttpErrorException;
import com.galrotro.java.tracker.TrackerAction;
import com.galrotro.java.tracker.TsmEnumUserContactVerifyUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserPayoutInfoEditUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodEditUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserPayoutUiOrigin;
import com.galrotro.java.tracker.TsmTransfersCreateError;
import com.galrotro.java.tracker.TsmTransfersCreateSuccess;
import com.galrotro.java.tracker.TsmTransfersLoad;
import com.galrotro.java.util.Lists;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Observer;

/**
 * Every cast of state to State here depends on getNewState returning this nested subtype.
 */
public class TransferFragment extends TicketScreenFragment
{
    @BindView(R.id.layout_header) ViewGroup layoutHeader;
    @BindView(R.id.layout_event_info) ViewGroup layoutEventInfo;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.layout_inner) ViewGroup layoutInner;
    @BindView(R.id.layout_user) ViewGroup layoutUser;
    @BindView(R.id.text_user) TextView textUser;
    @BindView(R.id.user_avatar_view) UserAvatarView userAvatarView;
    @BindView(R.id.auto_complete_text_view) AutoCompleteTextView autoCompleteTextView;
    @BindView(R.id.image_contacts) ImageView imageContacts;
    @BindView(R.id.layout_anchor_quantity) ViewGroup layoutAnchorQuantity;
    @BindView(R.id.spinner_quantity) Spinner spinnerQuantity;
    @BindView(R.id.edit_price) EditText editPrice;
    @BindView(R.id.layout_payout_method) ViewGroup layoutPayoutMethod;
    @BindView(R.id.image_payout_method) ImageView imagePayoutMethod;
    @BindView(R.id.text_payout_method) TextView textPayoutMethod;
    @BindView(R.id.progress_send_button) ProgressSendButton progressSendButton;
    @BindView(R.id.layout_coordinator) InterceptingCoordinatorLayout layoutCoordinator;
    @BindView(R.id.layout_price) ViewGroup layoutPrice;
    @BindView(R.id.view_overlay) View viewOverlay;
    @BindView(R.id.error_recipient) ErrorTextLayout errorRecipient;
    @BindView(R.id.error_quantity) ErrorTextLayout errorQuantity;
    @BindView(R.id.error_price) ErrorTextLayout errorPrice;
    @BindView(R.id.error_payout_method) ErrorTextLayout errorPayoutMethod;
    @BindView(R.id.layout_app_bar) AppBarLayout layoutAppBar;
    /**
     * Created in onCreateInnerView around userAutocomplete and userClickDelegate; when the popup
     * is showing, Enter picks its first item.
     */
    UserSuggestionsAdapter adapterSuggestions;
    /**
     * Starts with the single value 1 so the spinner has an entry before the ticket count is known;
     * the ticket stream then replaces its data.
     */
    private SimpleSpinnerAdapter<Integer> adapterQuantity;
    Analytics analytics;
    PermissionChecker permissionChecker;
    TicketsController ticketsController;
    TransfersController transfersController;
    ContactsDatabase contactsDatabase;
    PayoutMethodStore payoutMethodStore;
    RxBinder rxBinder;
    Picasso picasso;
    Logger logger;
    /**
     * Removed from the price text before parsing and handed to PrefixTextWatcher, so the parser
     * never sees it.
     */
    @BindString(2131296599) String pricePrefix;
    UserAutocomplete userAutocomplete;
    RxSchedulerFactory rxSchedulerFactory;
    /**
     * 16dp in pixels, used as the autocomplete's right padding; while the contacts icon is visible
     * the icon's width is added. For example, at density 2.0 this is 32px, and a 48px-wide icon
     * gives 80px.
     */
    private int paddingContactsHidden;

    /**
     * Every recipient choice goes through here: suggestion clicks, Enter on the first suggestion
     * and contacts returned by the system picker.
     */
    ViewHolderUser.UserClickDelegate userClickDelegate = new ViewHolderUser.UserClickDelegate()
    {
        @Override
        public final void onClickUser(UserViewModel userViewModel)
        {
            // Clearing first nulls State.userViewModel, which the popup's dismiss listener uses to
            // tell whether a target was picked.
            clearUser();
            autoCompleteTextView.dismissDropDown();
            KeyboardUtils.hideKeyboardWithoutClearingFocus(autoCompleteTextView);
            // Moving focus to the header takes it off the recipient field, whose focus listener
            // would otherwise reopen the drop-down.
            layoutHeader.requestFocus();
            layoutUser.setVisibility(View.VISIBLE);
            textUser.setText(userViewModel.getDisplayName());
            userAvatarView.setUser(userViewModel);

            // Candidate targets in a fixed order: all emails first, then all phones. Menu item ids
            // below are indexes into this list.
            List<String> targetUsers = new ArrayList<>();
            List<String> emails = userViewModel.getTransferTargets().emails;
            List<String> phones = userViewModel.getTransferTargets().phones;

            targetUsers.addAll(emails);
            targetUsers.addAll(phones);

            // A menu is shown only when there are several raw targets and no persisted user id to
            // send to. For example, a contact with two emails and one phone gets three items with
            // ids 0, 1 and 2. State is written only when an item is clicked.
            if (targetUsers.size() > 1 && userViewModel.getTransferTargets().users.isEmpty())
            {
                PopupMenu popupMenu = new PopupMenu(TransferFragment.this.getContext(), autoCompleteTextView);
                popupMenu.setOnMenuItemClickListener(item ->
                {
                    // The item id was set to the list index when the menu was filled, so it maps
                    // straight back to the email or phone string.
                    String targetUserOrPhone = targetUsers.get(item.getItemId());
                    ((State) TransferFragment.this.state).emailOrPhone = targetUserOrPhone;
                    ((State) TransferFragment.this.state).userViewModel = userViewModel;
                    textUser.setText(userViewModel.getDisplayName());
                    // Any non-empty target counts as a contact selection for analytics.
                    boolean isContact = !TextUtils.isEmpty(targetUserOrPhone);

                    analytics.logScreen$c9fb359("Transfer Send: Summary", null, null);
                    analytics.logEvent(null, "Transfer Send", "Search", isContact ? "contacts select" : "select", null);
                    return true;
                });
                popupMenu.setOnDismissListener(menu ->
                {
                    // Return early if user already selected one of the recipient options
                    if (((State) TransferFragment.this.state).userViewModel != null) return;
                    // Reached when the menu closes without a pick; this hides the recipient row
                    // that was shown before the choice.
                    clearUser();
                });

                // Filled in list order with id and order both equal to the index, so item i shows
                // targetUsers[i].
                popupMenu.getMenu().clear();
                for (int i = 0; i < targetUsers.size(); i++)
                {
                    popupMenu.getMenu().add(Menu.NONE, i, i, targetUsers.get(i));
                }
                popupMenu.show();
            }
            else
            {
                // With zero or one target, or with a persisted user, the first target (or an empty
                // string) is stored without asking. sendTransfer prefers the persisted user's id
                // whenever one exists, so in that case this string goes unused.
                String targetUserOrPhone = targetUsers.isEmpty() ? "" : targetUsers.get(0);
                ((State) TransferFragment.this.state).emailOrPhone = targetUserOrPhone;
                ((State) TransferFragment.this.state).userViewModel = userViewModel;
                textUser.setText(userViewModel.getDisplayName());
                boolean isContact = !TextUtils.isEmpty(targetUserOrPhone);

                analytics.logScreen$c9fb359("Transfer Send: Summary", null, null);
                analytics.logEvent(null, "Transfer Send", "Search", isContact ? "contacts select" : "select", null);
            }
        }
    };
    /**
     * Built at the end of onCreateInnerView; both network observers hand their API errors to it.
     */
    private ApiErrorController apiErrorController;

    @Override
    protected final void injectSelf(Object parent)
    {
        // The parent must implement TransferFragmentInjector; any other object fails this cast
        // with a ClassCastException.
        TransferFragmentInjector injector = (TransferFragmentInjector) parent;
        injector.inject(this);
    }

    @Override
    protected final TicketScreenFragment.State getNewState()
    {
        return new State();
    }

    /**
     * Packs the ticket group and dark background color into the arguments; onInitialCreate reads
     * the group back under "EXTRA_TICKET_GROUP".
     */
    public static TransferFragment newInstance(TicketGroup ticketGroup, int colorBackgroundDark)
    {
        TransferFragment transferFragment = new TransferFragment();
        transferFragment.setArguments(getArguments(ticketGroup, colorBackgroundDark));
        return transferFragment;
    }

    @Override
    public final void onInitialCreate()
    {
        // Runs once per fresh screen, unlike view creation. The ticket group is copied from the
        // arguments into State so later code reads it from state.
        super.onInitialCreate();
        ((State) state).ticketGroup = getArguments().getParcelable("EXTRA_TICKET_GROUP");
        // Converts 16dp to pixels for the current display density.
        paddingContactsHidden = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, getResources().getDisplayMetrics());
        analytics.logScreen$c9fb359("Transfer Send: Search", null, null);
    }

    @Override
    protected final View onCreateInnerView$469ccb8a(LayoutInflater inflater, ViewGroup parent)
    {
        // ButterKnife must bind before any @BindView field below is touched, or those fields are
        // still null.
        View view = inflater.inflate(2130903207, parent, false);
        ButterKnife.bind(this, view);
        paddingContactsHidden = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, getResources().getDisplayMetrics());

        setUpNavigationToolbar(toolbar, 2131297256, null, 0, null);
        toolbar.setNavigationIcon(2130837793);
        // The app bar takes the dark color passed to newInstance and kept in state.
        layoutAppBar.setBackgroundColor(state.colorBackgroundDark);

        // event info
        ViewHolderTicketGroupTransfer viewHolderTicketGroupTransfer = new ViewHolderTicketGroupTransfer(layoutEventInfo, group -> {});
        // Event details for the group; the click callback is a no-op, so the card is display-only.
        viewHolderTicketGroupTransfer.bindData(state.ticketGroup);
        layoutEventInfo.addView(viewHolderTicketGroupTransfer.itemView);

        // recipient
        adapterSuggestions = new UserSuggestionsAdapter(userClickDelegate, userAutocomplete);
        // Reformats digits as a phone number while the user types into the recipient field.
        autoCompleteTextView.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // Suggestions are requested only once at least two characters are entered.
        autoCompleteTextView.setThreshold(2);
        autoCompleteTextView.setAdapter(adapterSuggestions);
        autoCompleteTextView.setOnEditorActionListener((v, actionId, event) ->
        {
            boolean handled = false;

            // Reacts only to the key-down of an Enter-style key event (IME_NULL with an event), so
            // one press acts once.
            if (actionId == EditorInfo.IME_NULL && event != null && event.getAction() == KeyEvent.ACTION_DOWN)
            {
                // With no visible suggestions Enter just hides the keyboard; otherwise it selects
                // the top suggestion as if it had been tapped.
                if (!autoCompleteTextView.isPopupShowing() || adapterSuggestions.isEmpty())
                {
                    KeyboardUtils.hideKeyboard(autoCompleteTextView);
                }
                else
                {
                    UserViewModel suggestion = adapterSuggestions.getItem(0);
                    userClickDelegate.onClickUser(suggestion);
                }
                handled = true;
            }

            return handled;
        });
        autoCompleteTextView.setOnFocusChangeListener((v, hasFocus) ->
        {
            // Regaining focus reopens the drop-down if suggestions are still loaded.
            if (hasFocus && !adapterSuggestions.isEmpty() && !autoCompleteTextView.isPopupShowing())
            {
                autoCompleteTextView.showDropDown();
            }
        });

        // A touch-down outside the price row while the price field has focus drops that focus and
        // hides the keyboard. Returning false leaves the touch to normal dispatch, so the tapped
        // view still gets it.
        layoutCoordinator.setDispatchOnTouchListener((v, event) ->
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN && editPrice.hasFocus())
            {
                Rect outRect = new Rect();
                layoutPrice.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY()) && editPrice.hasFocus())
                {
                    editPrice.clearFocus();
                    KeyboardUtils.hideKeyboard(editPrice);
                }
            }
            return false;
        });

        // quantity selector
        adapterQuantity = new SimpleSpinnerAdapter.Builder<Integer>(quantity -> getResources().getQuantityString(2131230774, quantity, quantity))
                .setData(Lists.of(1))
                .setDropDownColor(ContextCompat.getColor(getContext(), 2131624114))
                .setPaddingRight((int) ViewUtils.dpToPx(getContext(), 16))
                .simpleSpinnerAdapter;

        spinnerQuantity.setAdapter(adapterQuantity);
        spinnerQuantity.setOnFocusChangeListener((v, hasFocus) ->
        {
            if (hasFocus) analytics.onQuantityTap();
        });
        // Uses NoopOnItemSelectedListener so only onItemSelected needs overriding.
        spinnerQuantity.setOnItemSelectedListener(new NoopOnItemSelectedListener()
        {
            // Spinners fire on setup, so the first selection isn't logged.
            boolean isNotFirst = false;

            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The adapter holds Integers, so the chosen item is the quantity itself and not
                // its position.
                Integer selected = (Integer) adapterQuantity.getItem(position);
                setQuantity(selected);
                if (isNotFirst)
                {
                    analytics.logEvent(null, "Transfer Send", "Summary", "change quantity", null);
                }
                // Set after the check, so only the automatic first selection goes unlogged.
                isNotFirst = true;
            }
        });
        // Syncs the send button's text with the stored quantity: the default 1 on a fresh screen,
        // or the restored value.
        setQuantity(((State) state).quantity);

        // tickets
        if (state.ticketGroup.tickets == null)
        {
            showError(getString(2131296639));
        }
        else
        {
            LoggerObserver<List<Integer>> integerSubscriber = new LoggerObserver<List<Integer>>(TAG, logger)
            {
                @Override
                public final void onNext(List<Integer> integers)
                {
                    super.onNext(integers);
                    adapterQuantity.setData(integers);

                    // Zero or one option means nothing to choose, so the spinner is disabled; an
                    // empty list from the error path also lands here.
                    if (adapterQuantity.getCount() <= 1)
                    {
                        spinnerQuantity.setEnabled(false);
                    }
                }
            };

            // Counts the transferable tickets and turns that count into the spinner's list of
            // options via range$34a1b03a. Any error in the chain becomes an empty list instead of
            // reaching the observer.
            Observable.from(state.ticketGroup.tickets)
                    .filter(ticket -> ticket.isTransferable)
                    .toList()
                    .flatMap(tickets -> Observable.range$34a1b03a(tickets.size())
                            .toList())
                    .onErrorResumeNext(Observable.just(new ArrayList<>()))
                    .subscribe(integerSubscriber);
        }

        // contacts
        if (!permissionChecker.hasContactsReadPermission())
        {
            // Shown only while contacts permission is missing. The padding is set in a post so the
            // icon has been measured and its width is known.
            imageContacts.setVisibility(View.VISIBLE);
            imageContacts.post(() -> autoCompleteTextView.setPadding(autoCompleteTextView.getPaddingLeft(), autoCompleteTextView.getPaddingTop(), paddingContactsHidden + imageContacts.getWidth(), autoCompleteTextView.getPaddingBottom()));
        }

        // price
        editPrice.setRawInputType(InputType.TYPE_CLASS_PHONE);
        PrefixTextWatcher.attachToEditText(editPrice, pricePrefix, null);

        // payout
        progressSendButton.setListener(value -> viewOverlay.setAlpha(value));

        // Phone-verification failures open a dialog whose positive button leads to the user-edit
        // screen. resetError does nothing because the dialog leaves no error state to clear.
        final ApiErrorReceiver receiverPhone = new ApiErrorReceiver()
        {
            @Override
            public final void showError(ApiError apiError)
            {
                final GalroTroAlertDialogBuilder builder = new GalroTroAlertDialogBuilder(getContext())
                        .setContentText$451a80d4(ApiUtils.getDisplayMessage(apiError))
                        .setPositiveButton(2131296303)
                        .setNegativeButton(2131296276);

                builder.setOnPositiveClickListener(dialog ->
                {
                    startActivity(IntentFactory.getUserEditIntent(getContext()));
                    dialog.dismiss();
                });
                builder.setOnNegativeClickListener(dialog -> dialog.dismiss());
                builder.show();
            }

            @Override
            public final void resetError()
            {
            }
        };
        apiErrorController = new ApiErrorController(TAG, super.logger); // the superclass logger, not this.logger
        // Errors that match no parameter or code below go to this fragment's own receiver.
        apiErrorController.generalApiErrorReceiver = this;
        // The three recipient parameters (email, id and mobile phone) all share the recipient
        // error layout.
        apiErrorController.setParameterizedReceiver(null, ApiErrorParameter.RECIPIENT_EMAIL, errorRecipient);
        apiErrorController.setParameterizedReceiver(null, ApiErrorParameter.RECIPIENT_ID, errorRecipient);
        apiErrorController.setParameterizedReceiver(null, ApiErrorParameter.RECIPIENT_MOBILE_PHONE, errorRecipient);
        apiErrorController.setParameterizedReceiver(null, ApiErrorParameter.QUANTITY, errorQuantity);
        apiErrorController.setParameterizedReceiver(null, ApiErrorParameter.PRICE_PER_TICKET, errorPrice);
        // Code receivers map specific server error codes to the same field layouts as the
        // parameters, plus the payout-method layout.
        apiErrorController.setCodeReceiver(errorRecipient, ErrorCode.TRANSFERS_RECIPIENT_REQUIRED_ERROR, ErrorCode.TRANSFERS_BAD_RECIPIENT_ID_ERROR, ErrorCode.TRANSFERS_BAD_RECIPIENT_EMAIL_ERROR, ErrorCode.TRANSFERS_BAD_RECIPIENT_MOBILE_PHONE_ERROR);
        apiErrorController.setCodeReceiver(errorQuantity, ErrorCode.TRANSFERS_QUANTITY_REQUIRED_ERROR, ErrorCode.TRANSFERS_BAD_QUANTITY_ERROR);
        apiErrorController.setCodeReceiver(errorPrice, ErrorCode.TRANSFERS_BAD_PRICE_PER_TICKET_ERROR);
        apiErrorController.setCodeReceiver(errorPayoutMethod, ErrorCode.TRANSFERS_SOME_PAYOUT_METHOD_REQUIRED_ERROR, ErrorCode.TRANSFERS_ACTIVE_PAYOUT_METHOD_REQUIRED_ERROR);
        apiErrorController.setCodeReceiver(receiverPhone, ErrorCode.TRANSFERS_VERIFIED_PHONE_REQUIRED_ERROR);
        // Stale or invalid tickets and a bad transfer status go to the fatal receiver, since the
        // form cannot fix them.
        apiErrorController.setCodeReceiver(getFatalReceiver(), ErrorCode.TRANSFERS_BAD_STATUS_ERROR, ErrorCode.TRANSFERS_BAD_TICKET_IDS_ERROR, ErrorCode.TRANSFERS_BAD_TICKET_ID, ErrorCode.TRANSFERS_TICKETS_STALE);

        return view;
    }

    @Override
    protected final void onAnimateEnterFinished()
    {
        // On the first entry without contacts permission, the permission is requested once with
        // request code 0. The flag is kept in State so recreation does not ask again. The result
        // handler for code 0 focuses the field afterwards.
        if (!((State) state).hasRequestedPermission && !permissionChecker.hasContactsReadPermission())
        {
            // Posted so the request runs after the current frame.
            getView().post(() -> requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 0));
            ((State) state).hasRequestedPermission = true;
        }
        else
        {
            focusAutoComplete();
        }
    }

    @Override
    protected final void onBeginSwipe()
    {
        // Hides the keyboard as soon as a swipe starts.
        KeyboardUtils.hideKeyboard(autoCompleteTextView);
    }

    @Override
    final void onPostCreateView(boolean isRestoring)
    {
        super.onPostCreateView(isRestoring);
        // On restore, the pending send and payout load are reattached to fresh observers through
        // their id holders instead of being started again. A fresh screen shows the no-payout
        // placeholder and then starts the load.
        if (isRestoring)
        {
            RxBinderUtils.rebind(rxBinder, this, ((State) state).transferStateCallbackIdHolder)
                    .subscribe(getTransferObserver());

            RxBinderUtils.rebind(rxBinder, this, ((State) state).payoutMethodIdHolder)
                    .subscribe(getPayoutMethodSubscriber());
        }
        else
        {
            showNoPayout();
            refreshPayoutMethod();
        }
    }

    @Override
    @Nullable
    public final TrackerAction getScreenViewAction()
    {
        // The screen-view event carries the event id and ticket group id.
        return new TsmTransfersLoad(state.ticketGroup.event.id, state.ticketGroup.id);
    }

    @OnClick(R.id.layout_price)
    public void focusPrice()
    {
        editPrice.requestFocus();
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @OnEditorAction(R.id.edit_price)
    public boolean onEditorAction(int actionId)
    {
        // Done only hides the keyboard and consumes the action; other actions fall through to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            KeyboardUtils.hideKeyboard(editPrice);
            return true;
        }
        return false;
    }

    @OnTextChanged(value = R.id.edit_price, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable)
    {
        // Runs after every edit, including the setText below, which re-enters this method with the
        // trimmed value. For example, 12.345 has scale 3 and is rewritten to 12.34 (rounding
        // down); the second pass sees scale 2 and clears the price error.
        BigDecimal price = getPriceFromEditPrice();

        if (price != null && price.signum() > 0)
        {
            if (price.scale() > 2)
            {
                String clean = price.setScale(2, RoundingMode.DOWN).toString();
                editPrice.setText(clean);
                editPrice.setSelection(editPrice.length());
            }
            else
            {
                errorPrice.resetError();
            }
        }
        else
        {
            // For text that does not parse to a positive number, a single character gets no error,
            // but anything longer shows the price error.
            String stripped = editable.toString().trim();
            if (stripped.length() > 1)
            {
                errorPrice.showError(2131296633);
            }
            else
            {
                errorPrice.resetError();
            }
        }

        // The payout-method error row collapses when there is no price or the price is zero, and
        // expands for any other parsed value. The event-info width is used as the measuring width.
        int newVisiblity = price == null || price.signum() == 0 ? View.GONE : View.VISIBLE;

        if (newVisiblity == View.GONE)
        {
            AnimationUtils.animateCollapseHeight$450ed3bb(errorPayoutMethod, null);
        }
        else
        {
            AnimationUtils.animateExpandHeight$5b27ea2e(errorPayoutMethod, layoutEventInfo.getWidth(), null);
        }
    }

    /**
     * Returns null when the text cannot be parsed.
     */
    private BigDecimal getPriceFromEditPrice()
    {
        BigDecimal value = null;
        try
        {
            // Pattern.quote makes every occurrence of the prefix match literally, even if it holds
            // regex characters.
            String number = editPrice.getText().toString()
                    .replaceAll(Pattern.quote(pricePrefix), "");
            String cleanedNumber = InputUtils.getSanitizedInputValue(number);

            // A NumberFormatException from BigDecimal leaves value null, so callers treat the
            // input as having no price.
            value = new BigDecimal(cleanedNumber);
        }
        catch (NumberFormatException e)
        {
            // ignored
        }
        return value;
    }

    private void setQuantity(int quantity)
    {
        ((State) state).quantity = quantity;
        // The send button's label is a plural string chosen by quantity, so it always matches the
        // selected count.
        String sendMessage = getResources().getQuantityString(2131230778, quantity, quantity);
        progressSendButton.setText(sendMessage);
    }

    /**
     * Resets both the recipient row and the two State fields; sendTransfer then falls back to the
     * raw autocomplete text.
     */
    public final void clearUser()
    {
        layoutUser.setVisibility(View.GONE);
        textUser.setText(null);
        userAvatarView.setNoInfo();

        ((State) state).emailOrPhone = null;
        ((State) state).userViewModel = null;
    }

    @OnClick(R.id.layout_user)
    public void onClickLayoutUser()
    {
        // Tapping the chosen recipient removes it and returns the user to typing.
        clearUser();
        focusAutoComplete();
    }

    @OnClick(R.id.image_contacts)
    public void requestContact()
    {
        // The keyboard is hidden and focus dropped before the permission request (code 1), which
        // is delayed 250 ms.
        KeyboardUtils.hideKeyboard(autoCompleteTextView);
        autoCompleteTextView.clearFocus();
        autoCompleteTextView.postDelayed(() -> requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1), 250);

        analytics.logEvent(null, "Transfer Send", "Search", "open contacts", null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            // Code 0 is the automatic request from onAnimateEnterFinished. Whatever the outcome,
            // focus returns to the recipient field.
            case 0:
            {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    analytics.onShowPermissionDialog(Manifest.permission.READ_CONTACTS);
                    analytics.logEvent(null, "Permission", "accept", Manifest.permission.READ_CONTACTS, null);

                    onContactsPermissionGranted();
                }
                else
                {
                    // A denial is logged only when the rationale may still be shown, i.e. the user
                    // did not choose not to be asked again.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))
                    {
                        analytics.onShowPermissionDialog(Manifest.permission.READ_CONTACTS);
                        analytics.logEvent(null, "Permission", "deny", Manifest.permission.READ_CONTACTS, null);
                    }
                }
                focusAutoComplete();
                break;
            }
            // Code 1 comes from the contacts icon. On denial the system email picker is opened
            // instead (code 2), so a contact can still be chosen without the permission.
            case 1:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    onContactsPermissionGranted();
                }
                else
                {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI);
                    startActivityForResult(intent, 2);
                }
                break;
            }
        }
    }

    private void onContactsPermissionGranted()
    {
        // After the grant the icon is hidden and the right padding drops back to the base value
        // without the icon width.
        Toast.makeText(getContext(), 2131297314, Toast.LENGTH_LONG).show();
        imageContacts.setVisibility(View.GONE);
        autoCompleteTextView.setPadding(autoCompleteTextView.getPaddingLeft(), autoCompleteTextView.getPaddingTop(), paddingContactsHidden, autoCompleteTextView.getPaddingBottom());
        focusAutoComplete();
    }

    final void focusAutoComplete()
    {
        // Posted so the keyboard opens after pending layout and focus changes have run.
        autoCompleteTextView.post(() -> KeyboardUtils.showKeyboard(autoCompleteTextView));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 2:
                switch (resultCode)
                {
                    case Activity.RESULT_OK:
                        // Looks up the picked contact on the computation scheduler and delivers it
                        // on the main thread. It reuses the suggestion path, so a contact with
                        // several emails or phones also gets the chooser menu.
                        contactsDatabase.queryByUri(data.getData())
                                .subscribeOn(rxSchedulerFactory.computation())
                                .observeOn(rxSchedulerFactory.main())
                                .subscribe(new LoggerSubscriber<Contact>(TAG, logger)
                                {
                                    @Override
                                    public final void onNext(Contact contact)
                                    {
                                        super.onNext(contact);
                                        userClickDelegate.onClickUser(new ContactUserViewModel(contact.name, contact, contact.imageUri));
                                    }

                                    @Override
                                    public final void onError(Throwable throwable)
                                    {
                                        super.onError(throwable);
                                        errorRecipient.showError(2131296690);
                                    }
                                });
                        break;
                    case Activity.RESULT_CANCELED:
                        // A cancelled picker returns focus to the recipient field after the same
                        // 250 ms delay used before opening it.
                        autoCompleteTextView.postDelayed(() -> focusAutoComplete(), 250);
                        break;
                }
                break;
            case 3:
                // Code 3 is the payout-methods screen; the method is reloaded whatever its result
                // code, since the user may have changed it there.
                refreshPayoutMethod();
                break;
        }
    }

    private void showNoPayout()
    {
        imagePayoutMethod.setVisibility(View.GONE);
        textPayoutMethod.setText(2131296860);
    }

    @OnClick(R.id.progress_send_button)
    public void sendTransfer()
    {
        // Taps are ignored while a send is already in progress.
        if (progressSendButton.isAnimating) return;

        if (state.ticketGroup.tickets == null)
        {
            showError(2131296693);
        }
        else
        {
            KeyboardUtils.hideKeyboard(autoCompleteTextView);

            // Every ticket id in the group is sent; the number to transfer goes separately as the
            // quantity.
            List<Long> ticketIds = new ArrayList<>();
            for (Ticket ticket : state.ticketGroup.tickets)
            {
                ticketIds.add(ticket.id);
            }

            BigDecimal price = getPriceFromEditPrice();
            // Non-empty text that fails to parse or is negative stops the send with the price
            // error. Empty text is allowed and means no price.
            if (!TextUtils.isEmpty(editPrice.getText()) && (price == null || price.signum() < 0))
            {
                errorPrice.showError(2131296633);
            }
            else
            {
                // A zero price is sent as no price, so for example 0.00 makes this a free transfer
                // and skips the payout-method requirement.
                if (price != null && price.signum() == 0) price = null;

                TransferRequestBuilder builder = new TransferRequestBuilder()
                        .setQuantity(((State) state).quantity)
                        .setTicketIds(ticketIds)
                        .setPricePerTicket(price);

                UserViewModel userViewModel = ((State) state).userViewModel;
                // A persisted user's id takes precedence over any email or phone that was picked.
                if (userViewModel != null && !userViewModel.getTransferTargets().users.isEmpty())
                {
                    // by persisted user
                    builder.setSgUserId(userViewModel.getTransferTargets().users.get(0).id);
                }
                else
                {
                    // by selected email/phone, or by the unsaved autocomplete string
                    String email = TextUtils.isEmpty(((State) state).emailOrPhone) ? autoCompleteTextView.getText().toString() : ((State) state).emailOrPhone;
                    // A null result is treated as not a phone number, and the text must then pass
                    // EmailUtils.isEmail or the send stops with the recipient error.
                    String phone = SgPhoneNumberUtils.FORMAT_NUMBER.call(email);

                    if (phone != null)
                    {
                        builder.setRecipientPhone(phone);
                    }
                    else
                    {
                        if (!EmailUtils.isEmail(email))
                        {
                            errorRecipient.showError(2131296680);
                            return;
                        }

                        builder.setRecipientEmail(email);
                    }
                }

                ((State) state).pendingTransferRequest = builder.build();
                // A priced transfer with no payout method loaded shows the payout error and
                // retries the load instead of sending.
                if (price != null && ((State) state).payoutMethod == null)
                {
                    errorPayoutMethod.showError(2131296674);
                    refreshPayoutMethod();
                }
                else
                {
                    progressSendButton.startProgress();

                    // Free transfers go straight to the controller, bound to the transfer id
                    // holder so onPostCreateView can reattach them.
                    if (price == null)
                    {
                        transfersController.send(((State) state).pendingTransferRequest)
                                .compose(rxBinder.bind(this, ((State) state).transferStateCallbackIdHolder))
                                .subscribe(getTransferObserver());
                    }
                    else
                    {
                        // wait for an active payout method before sending
                        payoutMethodStore.activePayoutMethod()
                                .timeout(30, TimeUnit.SECONDS)
                                .first()
                                .flatMap(payoutMethodOptional -> transfersController.send(((State) state).pendingTransferRequest))
                                .observeOn(rxSchedulerFactory.main())
                                .compose(rxBinder.bind(this, ((State) state).transferStateCallbackIdHolder))
                                .subscribe(getTransferObserver());
                    }
                }
            }
        }
    }

    @OnClick(R.id.layout_payout_method)
    public void editPayoutMethod()
    {
        // Nothing happens once the fragment is detached. The result comes back under request code
        // 3, which triggers a reload.
        Activity activity = getActivity();
        if (activity != null)
        {
            analytics.onPayoutMethodTap();
            Intent intent = IntentFactory.getPayoutMethodsIntent(activity,
                    TsmEnumUserPayoutUiOrigin.TRANSFER,
                    TsmEnumUserPayoutInfoEditUiOrigin.TRANSFER,
                    TsmEnumUserPayoutMethodUiOrigin.TRANSFER,
                    TsmEnumUserPayoutMethodEditUiOrigin.TRANSFER,
                    TsmEnumUserContactVerifyUiOrigin.TRANSFER);
            startActivityForResult(intent, 3);
        }
    }

    private void refreshPayoutMethod()
    {
        // Scheduled by rxBinder and bound to payoutMethodIdHolder, so a load still running when
        // the view is recreated is reattached instead of lost.
        payoutMethodStore.payoutMethod()
                .compose(rxBinder.schedule())
                .compose(rxBinder.bind(this, ((State) state).payoutMethodIdHolder))
                .subscribe(getPayoutMethodSubscriber());
    }

    private Observer<PayoutMethod> getPayoutMethodSubscriber()
    {
        // Load failures show a generic error. In every error case onAnyError clears the stored
        // method and restores the no-payout placeholder.
        return new AnalyticsApiSubscriber<PayoutMethod>(ApiErrorsResponseApiError.class, logger)
        {
            @Override
            public final void onHttpError(HttpErrorException ex, String message, String url)
            {
                showError(2131296660);
            }

            @Override
            public final void onUnknownError(Throwable ex)
            {
                showError(2131296660);
            }

            @Override
            public final void onUnauthorized(HttpErrorException ignore, @Nullable List<ApiErrorsResponseApiError> apiErrors)
            {
                handleUnauthorized();
            }

            @Override
            public final void onNext(PayoutMethod payoutMethod)
            {
                ((State) state).payoutMethod = payoutMethod;
                // Email and phone funding share one icon and label, while bank funding has its
                // own. A null method or any other funding type falls through to the placeholder.
                if (payoutMethod != null)
                {
                    switch (payoutMethod.funding.type)
                    {
                        case EMAIL:
                            PayoutMethodFunding emailFunding = payoutMethod.funding;
                            imagePayoutMethod.setImageResource(2130837969);
                            imagePayoutMethod.setVisibility(View.VISIBLE);
                            textPayoutMethod.setText(2131297357);
                            return;

                        case PHONE:
                            PayoutMethodFunding phoneFunding = payoutMethod.funding;
                            imagePayoutMethod.setImageResource(2130837969);
                            imagePayoutMethod.setVisibility(View.VISIBLE);
                            textPayoutMethod.setText(2131297357);
                            return;

                        case BANK:
                            PayoutMethodFunding bankFunding = payoutMethod.funding;
                            imagePayoutMethod.setImageResource(2130837782);
                            imagePayoutMethod.setVisibility(View.VISIBLE);
                            textPayoutMethod.setText(2131296442);
                            return;
                    }
                }

                showNoPayout();
            }

            @Override
            public final void onApiErrors(ApiErrorProvider apiErrorProvider, List<ApiErrorsResponseApiError> errors)
            {
                apiErrorController.showErrors(errors);
            }

            @Override
            public final void recordAnalyticsError(int httpStatus, @Nullable String errorMessage)
            {
                // no analytics for loading the payout method
            }

            @Override
            public final void onAnyError(@Nullable Throwable error)
            {
                ((State) state).payoutMethod = null;
                showNoPayout();
            }
        };
    }

    private Observer<Transfer> getTransferObserver()
    {
        // Delivers the send result; onStart and onEnd bracket the request by making the recipient
        // field unfocusable and then focusable again.
        return new AnalyticsApiSubscriber<Transfer>(ApiErrorsResponseApiError.class, logger)
        {
            @Override
            public final void onHttpError(HttpErrorException ex, String message, String url)
            {
                showError(2131296660);
            }

            @Override
            public final void onUnknownError(Throwable ex)
            {
                // The timeout from the 30-second payout wait and a suspended payout method each
                // get their own message. The check looks at the exception and its direct cause, so
                // wrapped forms also match.
                if (ex instanceof TimeoutException || ex.getCause() instanceof TimeoutException)
                {
                    showError(2131297025);
                }
                else if (ex instanceof PayoutMethodSuspendedError || ex.getCause() instanceof PayoutMethodSuspendedError)
                {
                    showError(2131296676);
                }
                else
                {
                    showError(2131296660);
                }
            }

            @Override
            public final void onUnauthorized(HttpErrorException ignore, @Nullable List<ApiErrorsResponseApiError> apiErrors)
            {
                handleUnauthorized();
            }

            @Override
            public final void onNext(Transfer transfer)
            {
                ((State) state).pendingTransferRequest = null;

                // Exiting is queued on the button so it runs after the button finishes its own
                // progress animation.
                progressSendButton.queueAction(() -> animateExitInternal());
                analytics.logEvent(null, "Transfer Send", "Send", "success", null);
                analytics.logScreen$c9fb359("Transfer Send: Sent", null, null);

                // Free transfers are tracked with a zero price, never a null one.
                BigDecimal pricePerTicket = transfer.pricePerTicket == null ? BigDecimal.ZERO : transfer.pricePerTicket;
                analytics.track(new TsmTransfersCreateSuccess(state.ticketGroup.event.id,
                        transfer.id,
                        state.ticketGroup.id,
                        (long) transfer.quantity,
                        pricePerTicket));
            }

            @Override
            public final void onStart()
            {
                super.onStart();
                // Keeps the recipient field from taking focus while the request runs.
                autoCompleteTextView.setFocusable(false);
            }

            @Override
            public final void onEnd()
            {
                super.onEnd();
                autoCompleteTextView.setFocusable(true);

                ((State) state).pendingTransferRequest = null;
            }

            @Override
            public final void onApiErrors(ApiErrorProvider apiErrorProvider, List<ApiErrorsResponseApiError> errors)
            {
                apiErrorController.showErrors(errors);
            }

            @Override
            public final void recordAnalyticsError(int httpStatus, @Nullable String errorMessage)
            {
                // Failure tracking reuses the quantity and price of the request that was sent,
                // with a missing price recorded as zero.
                BigDecimal pricePerTicket = ((State) state).pendingTransferRequest.pricePerTicket;
                if (pricePerTicket == null) pricePerTicket = BigDecimal.ZERO;

                analytics.logEvent(null, "Transfer Send", "Send", "failure", null);
                analytics.track(new TsmTransfersCreateError(state.ticketGroup.event.id, state.ticketGroup.id, (long) ((State) state).pendingTransferRequest.quantity.intValue(), pricePerTicket, (long) httpStatus, errorMessage));
            }

            @Override
            public final void onAnyError(@Nullable Throwable error)
            {
                // return focus to the recipient input
                autoCompleteTextView.setFocusable(true);
                autoCompleteTextView.setFocusableInTouchMode(true);
                autoCompleteTextView.requestFocus();

                progressSendButton.resetProgress();
            }
        };
    }

    @Override
    public void animateExit()
    {
        // Does nothing without a view or while not resumed.
        if (getView() == null || !isResumed()) return;

        // With the suggestion popup open, back only closes the search by dropping focus; only the
        // next back leaves the screen.
        if (autoCompleteTextView.isPopupShowing())
        {
            autoCompleteTextView.clearFocus();
            analytics.logEvent(null, "Transfer Send", "Search", "cancel", null);
        }
        else
        {
            analytics.logEvent(null, "Transfer Send", "Summary", "cancel", null);
            KeyboardUtils.hideKeyboard(autoCompleteTextView);
            animateExitInternal();
        }
    }

    /**
     * Fields are written to and read from the parcel in one fixed order, after the superclass's
     * own fields.
     */
    public static class State extends TicketScreenFragment.State
    {
        public TransferRequest pendingTransferRequest;
        /**
         * Both id holders are created eagerly so a fresh State can bind without null checks; the
         * parcel constructor replaces them with the saved ones.
         */
        public RxBinder.StateCallbackIdHolder transferStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();
        public RxBinder.StateCallbackIdHolder payoutMethodIdHolder = new RxBinder.StateCallbackIdHolder();
        public PayoutMethod payoutMethod;
        public UserViewModel userViewModel;
        public boolean hasRequestedPermission;
        public String emailOrPhone;
        /**
         * Defaults to one ticket, matching the spinner's initial single option.
         */
        public int quantity = 1;

        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>()
        {
            @Override
            public State createFromParcel(Parcel source)
            {
                return new State(source);
            }

            @Override
            public State[] newArray(int size)
            {
                return new State[size];
            }
        };

        public State()
        {
        }

        /**
         * The read order must match writeToParcel exactly; reordering either side without the
         * other shifts every later field.
         */
        protected State(Parcel in)
        {
            super(in);
            transferStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            payoutMethodIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            userViewModel = in.readParcelable(UserViewModel.class.getClassLoader());
            hasRequestedPermission = in.readByte() != 0;
            emailOrPhone = in.readString();
            quantity = in.readInt();
            pendingTransferRequest = in.readParcelable(TransferRequest.class.getClassLoader());
            payoutMethod = in.readParcelable(PayoutMethod.class.getClassLoader());
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(transferStateCallbackIdHolder, flags);
            dest.writeParcelable(payoutMethodIdHolder, flags);
            dest.writeParcelable(userViewModel, flags);
            // The boolean is written as one byte, 1 or 0, and read back as non-zero.
            dest.writeByte(this.hasRequestedPermission ? (byte) 1 : (byte) 0);
            dest.writeString(this.emailOrPhone);
            dest.writeInt(this.quantity);
            dest.writeParcelable(pendingTransferRequest, flags);
            dest.writeParcelable(payoutMethod, flags);
        }
    }

    /**
     * Tag passed to the loggers, the LoggerObserver and the ApiErrorController.
     */
    public final static String TAG = TransferFragment.class.getSimpleName();
}
