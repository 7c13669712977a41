/*
 * Card that shows the progress of one ticket ingestion: a status icon, a spinner while work is
 * pending, status text, an optional reason, the PDF file name, and Close and Retry buttons. The
 * constructor inflates the layout and binds the views with ButterKnife. An adapter passes items
 * through setData, which skips equal data and otherwise animates the change. Button clicks reach
 * the ClickListener given to setListener, and Close carries the item that is currently shown.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.utilities.ObjectUtils;
import com.galrotro.android.utilities.TicketUtils;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;

public class TicketIngestionView extends CardView implements AdapterItemView<TicketIngestion> {

    /**
     * Callbacks for the two buttons; onClickClose receives the item shown when Close was tapped,
     * while onClickRetry takes no argument.
     */
    public interface ClickListener {
        void onClickClose(TicketIngestion order);

        void onClickRetry();
    }

    @BindView(R.id.img_status)
    ImageView imageStatus;
    @BindView(R.id.progress_ingestion)
    ProgressBar progressIngestion;
    @BindView(R.id.text_status)
    TextView textStatus;
    @BindView(R.id.text_description)
    TextView textDescription;
    @BindView(R.id.text_file)
    TextView textFile;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.layout_buttons)
    ViewGroup layoutButtons;
    @BindView(R.id.button_close)
    Button buttonClose;
    @BindView(R.id.button_retry)
    Button buttonRetry;

    private ClickListener listener;

    /**
     * Last item given to setData; it is compared on the next call and handed to the close
     * callback.
     */
    private TicketIngestion currData;

    public TicketIngestionView(Context context) {
        this(context, null);
    }

    public TicketIngestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketIngestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_ticket_ingestion, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setData(TicketIngestion data) {
        // nullSafeEquals lets the first call through while currData is still null; an equal item
        // leaves the views untouched and starts no transition.
        if (ObjectUtils.nullSafeEquals(currData, data)) {
            return;
        }

        // data and its status must be non-null, because their fields are read below without
        // checks.
        this.currData = data;
        // Starts a transition before the content and visibility changes below, so the framework
        // animates them on the next layout pass.
        TransitionManager.beginDelayedTransition(this);

        // Both flags start false, so a pending or unknown status shows no buttons.
        boolean closable = false;
        boolean retryable = false;
        // A null status type skips the switch, so the icon, background and spinner stay as the
        // previous item left them, and both buttons are hidden.
        if (currData.status.type != null) {
            switch (currData.status.type) {
                case SUCCESS:
                    closable = true;
                    imageStatus.setImageResource(R.drawable.ic_success_24dp);
                    imageStatus.setBackgroundResource(R.drawable.bkg_ticket_status_success);
                    progressIngestion.setVisibility(GONE);
                    break;
                // FAILED and CONDEMNED share one branch, so either can be closed or retried.
                case FAILED:
                case CONDEMNED:
                    closable = true;
                    retryable = true;
                    imageStatus.setImageResource(R.drawable.ic_fail_24dp);
                    imageStatus.setBackgroundResource(R.drawable.bkg_ticket_status_fail);
                    progressIngestion.setVisibility(GONE);
                    break;
                // Any other status counts as in progress: the icon is cleared so that only the
                // loading background and the spinner show.
                default:
                    imageStatus.setImageDrawable(null);
                    imageStatus.setBackgroundResource(R.drawable.bkg_ticket_status_loading);
                    progressIngestion.setVisibility(VISIBLE);
                    break;
            }
        }

        textStatus.setText(TicketUtils.getDisplayStatus(this.getResources(), currData));
        textDescription.setText(currData.status.reason);
        // A null or empty reason hides the description so it takes no space.
        textDescription.setVisibility(TextUtils.isEmpty(currData.status.reason) ? GONE : VISIBLE);
        textFile.setText(currData.pdfFilename);

        buttonClose.setVisibility(closable ? VISIBLE : GONE);
        buttonRetry.setVisibility(retryable ? VISIBLE : GONE);

        // The divider and the button row appear together when at least one button shows. For
        // example, SUCCESS sets closable true and retryable false, so the row is visible with only
        // Close in it.
        final int visibility = closable || retryable ? VISIBLE : GONE;
        viewDivider.setVisibility(visibility);
        layoutButtons.setVisibility(visibility);
    }

    @Override
    public TicketIngestion getData() {
        return currData;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.button_close)
    public void onClickClose() {
        // Clicks made before a listener is set are dropped.
        if (listener != null) {
            listener.onClickClose(currData);
        }
    }

    @OnClick(R.id.button_retry)
    public void onClickRetry() {
        if (listener != null) {
            listener.onClickRetry();
        }
    }
}
