/*
 * Renders one event row in a performer listing. setData writes the event's title, venue, date,
 * day, time and lowest price into child views that are bound at construction. A no-decimal
 * currency format, created once per view, formats the price, which is shown only when the event
 * has one. getDateAndTimeWidth and setDateAndTimeWidth let a caller measure a sample date block
 * and then give several rows the same container width.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.StringReplaceBuilder;
import com.galrotro.api.model.Event;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class EventPerformerItemView extends FrameLayout implements AdapterItemView<Event> {
    @BindView(R.id.txtDate)
    public TextView txtDate;
    @BindView(R.id.txtDay)
    public TextView txtDay;
    @BindView(R.id.txtTime)
    public TextView txtTime;
    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.txtVenue)
    public TextView txtVenue;
    @BindView(R.id.txtPrice)
    public TextView txtEventPrice;

    @BindView(R.id.dateAndTimeContainer)
    public LinearLayout dateAndTimeContainer;

    @BindView(R.id.top_divider)
    public View topDivider;

    @BindView(R.id.divider_bottom)
    public View bottomDivider;

    private NumberFormat currencyInstance;
    private Event data;

    public EventPerformerItemView(Context context) {
        super(context, null, 0);
        // Inflation has to come before ButterKnife.bind, since binding looks up ids inside the
        // inflated layout.
        inflate(getContext(), R.layout.view_event_performer_item, this);
        ButterKnife.bind(this);
        currencyInstance = CurrencyUtil.getInstance().getNoDecimalCurrencyFormat();
    }

    @Override
    public void setData(Event item) {
        this.data = item;
        txtTitle.setText(item.getTitle());
        // Joins venue name and display location with a dash, for example "Arena - City"; getVenue
        // must not be null.
        txtVenue.setText(String.format("%1$s - %2$s", item.getVenue().getName(), item.getVenue().getDisplayLocation()));
        txtDate.setText(DateHelper.getDate(item.getDateLocal()));
        txtDay.setText(DateHelper.getDay(item.getDateLocal()));
        txtTime.setText(DateHelper.getTimeTitle(item.getDateLocal()));

        // getStats must not be null; a null lowest price takes the else branch and hides the price
        // view.
        BigDecimal lowestPrice = item.getStats().getLowestBasePrice();

        if (lowestPrice != null) {
            String string = currencyInstance.format(lowestPrice);
            // Takes the events_row_price string and replaces the "price" key with the formatted
            // amount, styled with a TextReg20 text appearance.
            CharSequence from = StringReplaceBuilder.from(getContext(), R.string.events_row_price)
                    .replace("price", string, new TextAppearanceSpan(getContext(), R.style.TextReg20))
                    .build();

            txtEventPrice.setText(from);
            // Setting VISIBLE here undoes a GONE left by an earlier setData call on the same view.
            txtEventPrice.setVisibility(VISIBLE);
        } else {
            txtEventPrice.setVisibility(GONE);
        }
    }

    @Override
    public Event getData() {
        return data;
    }

    /**
     * Writes fixed placeholder texts into the date and time views and measures the container with
     * spec 0 (UNSPECIFIED), returning its natural width. The placeholders stay visible until
     * setData runs again.
     */
    public int getDateAndTimeWidth() {
        txtDate.setText("XXX XX");
        txtTime.setText("XXX, XX:XXX");

        dateAndTimeContainer.measure(0, 0);
        return dateAndTimeContainer.getMeasuredWidth();
    }

    /**
     * Forces the container to a fixed pixel width; setLayoutParams requests a new layout.
     */
    public void setDateAndTimeWidth(int width) {
        ViewGroup.LayoutParams layoutParams = dateAndTimeContainer.getLayoutParams();
        layoutParams.width = width;
        dateAndTimeContainer.setLayoutParams(layoutParams);
    }

    @Override
    public String toString() {
        // Short debug form showing the current date and time texts.
        return "ESIV{" + txtDate.getText() + ", " + txtTime.getText() + "}";
    }
}
