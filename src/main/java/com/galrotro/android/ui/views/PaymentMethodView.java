/*
 * A list row that shows one stored card: its brand icon, last four digits, cardholder name with an
 * MM/yy expiry, a default marker, and an options popup offering delete and set-as-default. The
 * constructor picks one of two layouts by ViewType and binds the child views; setData must then
 * run before the options button is tapped, because it is what creates the popup. Menu choices and
 * radio toggles go out through PaymentMethodViewListener, which has to be set beforehand, while
 * setSelfChecked raises a flag so that checking the radio from data never echoes back to the
 * listener.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.PopupMenuCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.ui.CheatSheet;
import com.galrotro.android.ui.views.model.PaymentMethodViewModel;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.PurchaseUtils;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PaymentMethodCardType;
import com.galrotro.maps.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PaymentMethodView extends RelativeLayout implements AdapterItemView<PaymentMethodViewModel> {

    /**
     * Fixed at construction; it decides both the inflated layout and which icon set
     * populateCCidiOnIndicator uses.
     */
    private final ViewType viewType;
    /**
     * Rebuilt on every setData call, so its items always reflect the current card's default
     * status.
     */
    private PopupMenu popupMenu;
    /**
     * True only while setSelfChecked is changing the radio, letting onCheckedChanged tell
     * data-driven changes from user taps.
     */
    private boolean isSelfSettingChecked;

    public enum ViewType { SELECTION, MANAGEMENT }

    /**
     * Each callback passes this view, so the receiver can read getData or getPaymentMethod to know
     * which card was acted on.
     */
    public interface PaymentMethodViewListener {
        void onDeleteClicked(PaymentMethodView paymentMethodView);

        void onSetAsDefaultClicked(PaymentMethodView paymentMethodView);

        void onCheckedChanged(PaymentMethodView paymentMethodView, boolean isSelected);
    }

    @BindView(R.id.cc_icon) ImageView cardIcon;
    @BindView(R.id.payment_method_list_item_card_info) TextView cardLastFourDigits;
    @BindView(R.id.payment_method_list_item_card_name_and_expiration) TextView cardNameAndExpiration;
    @BindView(R.id.item_options)  View optionsMenu;
    @BindView(R.id.delete_progress)  View deleteProgress;
    @BindView(R.id.default_indicator) View defaultIndicator;
    /**
     * May be absent from the inflated layout, so it can be null; setSelfChecked checks it, and
     * onCheckedChanged only fires from the radio's own listener.
     */
    @Nullable @BindView(R.id.radio) CompoundButton radio;

    PaymentMethodViewListener paymentMethodViewListener;

    PaymentMethodViewModel paymentMethod;

    public PaymentMethodView(final Context context, final ViewType viewType) {
        super(context);
        this.viewType = viewType;
        // SELECTION inflates the selectable layout and MANAGEMENT the other one; both attach their
        // children directly to this view.
        inflate(getContext(), this.viewType == ViewType.SELECTION ? R.layout.selectable_payment_method_list_item : R.layout.payment_method_list_item, this);
        // Binding has to follow inflate, since it looks up the ids among the children just added.
        ButterKnife.bind(this);
    }

    @Override
    public void setData(final PaymentMethodViewModel paymentMethod) {
        this.paymentMethod = paymentMethod;
        // The radio is updated before any other field so the flag guards the only checked change
        // made here.
        setSelfChecked(paymentMethod);
        PaymentMethod storedInstrument = paymentMethod.paymentMethod;
        populateCCidiOnIndicator(storedInstrument.cardType);
        cardLastFourDigits.setText(getResources().getString(R.string.x_x_x, storedInstrument.lastFourDigits));
        Calendar expirationDate = DateHelper.getCalendarInstance();
        // The day is set to 1 before the month so a current day such as 31 cannot roll the date
        // into the next month when the expiry month is shorter, e.g. 31 with February would
        // resolve into March.
        expirationDate.set(Calendar.DAY_OF_MONTH, 1);
        // expirationMonth is 1-based while Calendar.MONTH is 0-based, so 3 (March) becomes 2.
        expirationDate.set(Calendar.MONTH, storedInstrument.expirationMonth - 1);
        expirationDate.set(Calendar.YEAR, storedInstrument.expirationYear);
        // Locale.US keeps the formatted digits the same whatever the device locale; the pattern
        // itself comes from a string resource.
        SimpleDateFormat expirationMonthYearFormat = new SimpleDateFormat(getContext().getString(R.string.MM_yy), Locale.US);
        String formattedExpirationDate = expirationMonthYearFormat.format(expirationDate.getTime());
        cardNameAndExpiration.setText(getResources().getString(R.string.name_exp_x_x_x, storedInstrument.firstName, storedInstrument.lastName, formattedExpirationDate));
        popupMenu = new PopupMenu(getContext(), optionsMenu);
        // The drag-to-open listener lets a press-and-drag on the options button open the popup and
        // pick an item in one gesture.
        optionsMenu.setOnTouchListener(PopupMenuCompat.getDragToOpenListener(popupMenu));
        defaultIndicator.setVisibility(storedInstrument.isDefault ? VISIBLE : GONE);
        CheatSheet.setup(defaultIndicator);
        popupMenu.getMenuInflater().inflate(R.menu.menu_payment_method_list_item, popupMenu.getMenu());
        // A card that is already the default has no use for set_default, so that item is hidden.
        if (this.paymentMethod.paymentMethod.isDefault) {
            popupMenu.getMenu().findItem(R.id.set_default).setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Returns true for the two handled items and false for anything else, so unknown
                // items stay unconsumed.
                switch (menuItem.getItemId()) {
                    case R.id.delete:
                        paymentMethodViewListener.onDeleteClicked(PaymentMethodView.this);
                        break;
                    case R.id.set_default:
                        paymentMethodViewListener.onSetAsDefaultClicked(PaymentMethodView.this);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    private void setSelfChecked(final PaymentMethodViewModel data) {
        if (radio != null) {
            isSelfSettingChecked = true;
            radio.setChecked(data.isSelected);
            isSelfSettingChecked = false;
        }
    }

    @Optional
    @OnCheckedChanged(R.id.radio)
    public void onCheckedChanged() {
        if (!isSelfSettingChecked) {
            paymentMethodViewListener.onCheckedChanged(this, radio.isChecked());
        }
    }

    /**
     * SELECTION delegates every type, null included, to PurchaseUtils' small drawables; MANAGEMENT
     * maps four known types and sends null or any other type to the generic icon.
     */
    private void populateCCidiOnIndicator(PaymentMethodCardType type) {
        if (viewType == ViewType.SELECTION) {
            cardIcon.setImageResource(PurchaseUtils.getCardDrawableResourceSmall(type));
            return;
        }
        if (type == null) {
            cardIcon.setImageResource(R.drawable.ic_cc_generic);
            return;
        }
        switch (type) {
            case AMERICAN_EXPRESS:
                cardIcon.setImageResource(R.drawable.ic_cc_amex);
                break;
            case MASTERCARD:
                cardIcon.setImageResource(R.drawable.ic_cc_mc);
                break;
            case VISA:
                cardIcon.setImageResource(R.drawable.ic_cc_visa);
                break;
            case DISCOVER:
                cardIcon.setImageResource(R.drawable.ic_cc_discover);
                break;
            default:
                cardIcon.setImageResource(R.drawable.ic_cc_generic);
        }
    }

    @Override
    public PaymentMethodViewModel getData() {
        return paymentMethod;
    }

    @OnClick(R.id.item_options)
    public void onItemOptionsClicked(View v) {
        popupMenu.show();
    }

    /**
     * Hiding the options button while the progress shows keeps the delete menu from being opened
     * again mid-delete.
     */
    public void setShowDeleteProgress(boolean shouldShow) {
        optionsMenu.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
        deleteProgress.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    public void setPaymentMethodViewListener(PaymentMethodViewListener paymentMethodViewListener) {
        this.paymentMethodViewListener = paymentMethodViewListener;
    }

    /**
     * Unwraps the model; throws if setData has not been called yet.
     */
    public PaymentMethod getPaymentMethod() {
        return paymentMethod.paymentMethod;
    }
}
