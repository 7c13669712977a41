/*
 * Draws a horizontal row of quantity numbers centred on the selected quantity, with a ticket
 * bitmap in the gap just after it, and lets the user change the selection by dragging one slot
 * left or right or by tapping to open a drop-down list. setAvailableQuantities, setSelection,
 * touch release and state restore all end in calculateVisibleQuantities, which fills the
 * seven-slot visibleQuantities list that onDraw paints. ticketDrawableAlpha is shared animation
 * state: touch events start a Scroller that moves it between 0 and 255, and touchStateRunnable
 * feeds each frame's value to calculateAnimatedValues, which shrinks the ticket and widens the
 * number slots to fill its space. Sizes from calculateNumberSizes must exist before onMeasure and
 * onLayout read them, and onLayout's baselines must exist before onDraw.
 */
package com.galrotro.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DimenRes;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.galrotro.android.R;
import com.galrotro.android.adapters.FastListAdapter;
import com.galrotro.android.ui.animation.ColorTypeEvaluator;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Ticket Quantity Picker. Shows the available quantities in a horizontally swipeable row,
 * with a ticket icon next to the selected quantity; a tap opens a drop-down list.
 */
public class TicketQuantityPickerView extends View {
    private static final String TAG = TicketQuantityPickerView.class.getSimpleName();

    /**
     * DOWN after a press, MOVE while dragging, ANIMATING from release or cancel until the fade
     * scroller finishes, then NONE; calculateAnimatedValues only decays xOffset while ANIMATING.
     */
    private static enum TouchState {
        DOWN,
        MOVE,
        ANIMATING,
        NONE
    }

    /**
     * Receives the new selection, which is null when setAvailableQuantities drops a selection that
     * is no longer offered or when setSelection is given null.
     */
    public static interface OnQuantitySelectedListener {
        public void onQuantitySelected(Integer quantity);
    }

    /**
     * Order here is the scrolling order: index - 1 is the left neighbour of the selection and
     * index + 1 the right one.
     */
    final ArrayList<Integer> availableQuantities = new ArrayList<Integer>();

    /**
     * Seven slots with the selected quantity in slot 3; an empty string marks a slot with nothing
     * to draw.
     */
    private final ArrayList<String> visibleQuantities = new ArrayList<String>(7);

    /**
     * Per-character advance widths of a five-digit sample; the layout reads only elements 0 to 2
     * as the width of one digit.
     */
    private final float[] largeNumberWidths;
    private final float[] smallNumberWidths;

    /**
     * currNumberWidth is the pitch between slot starts, currTicketWidth the gap the ticket takes
     * after slot 3, and numberWidthDiff half the width gap between a large and a small digit, used
     * to centre shrunken digits.
     */
    private float currNumberWidth;
    private float currTicketWidth;
    private float numberWidthDiff;

    private TouchState state = TouchState.NONE;

    private float largeNumberFontSize;
    private float smallNumberFontSize;
    private float doubleDigitNumberFontSize;

    private int largeNumbersWidth;
    private int largeNumbersHeight;
    private int smallNumbersHeight;
    private int doubleDigitNumbersHeight;

    private float largeBaseline;
    private float smallBaseline;
    private float doubleDigitBaseline;

    private float fontHorizontalPadding;
    private float fontVerticalPadding;

    private int highlightedColor;
    private int unfocusedColor;

    private float ticketDrawableX;
    private float ticketDrawableY;
    private float ticketDrawablePadding;
    private float ticketDrawableWidthPadding;

    /**
     * Drawn with ticketDrawableAlpha as its paint alpha; calculateAnimatedValues also scales its
     * bounds by the same fraction, so it fades and shrinks together.
     */
    private BitmapDrawable ticketDrawable;
    private int ticketDrawableAlpha;
    private Rect ticketBounds;

    /**
     * Used only as a one-dimensional interpolator: its x value is the ticket alpha.
     */
    private Scroller ticketFadingScroller;

    private Paint numberPaint;

    private float downX, downY;
    private float currX, currY;
    private float dX, dY;

    /**
     * A release whose drag distance stays under this counts as a tap.
     */
    private int touchSlop;

    /**
     * Horizontal shift of the whole row in pixels, kept within one slot width while dragging;
     * positive moves numbers right.
     */
    private float xOffset;

    /**
     * Null means nothing is selected; getCurrentSelectionIndex then returns -1.
     */
    private Integer selection;

    private OnQuantitySelectedListener quantitySelectedListener;

    ListPopupWindow popupWindow;

    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////

    public TicketQuantityPickerView(Context context) {
        super(context);

        // visibleQuantities must hold exactly seven entries before init, because
        // calculateVisibleQuantities only overwrites existing slots and never adds any.
        for (int i = 0; i <= 6; i++) {
            visibleQuantities.add("");
        }
        largeNumberWidths = new float[5];
        smallNumberWidths = new float[5];

        init(context, null);
    }

    public TicketQuantityPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        for (int i = 0; i <= 6; i++) {
            visibleQuantities.add("");
        }
        largeNumberWidths = new float[5];
        smallNumberWidths = new float[5];

        init(context, attrs);
    }

    public TicketQuantityPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        for (int i = 0; i <= 6; i++) {
            visibleQuantities.add("");
        }
        largeNumberWidths = new float[5];
        smallNumberWidths = new float[5];

        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TicketQuantityPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        for (int i = 0; i <= 6; i++) {
            visibleQuantities.add("");
        }
        largeNumberWidths = new float[5];
        smallNumberWidths = new float[5];

        init(context, attrs);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Configure Views
    ///////////////////////////////////////////////////////////////////////////

    private void init(Context context, AttributeSet attrs) {
        setFocusableInTouchMode(true);
        setWillNotDraw(false);

        // Values come from the layout attributes, then the ticketQuantityPickerViewStyle theme
        // attribute, then the default style.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TicketQuantityPickerView, R.attr.ticketQuantityPickerViewStyle, R.style.TicketQuantityPickerView_DefaultStyle);

        // The drawable given here must be a BitmapDrawable, since onDraw sets the alpha on its
        // bitmap paint.
        ticketDrawable = (BitmapDrawable) a.getDrawable(R.styleable.TicketQuantityPickerView_ticketDrawable);
        if (ticketDrawable == null) {
            ticketDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_ticket_medium);
        }
        ticketDrawable.setBounds(0, 0, ticketDrawable.getIntrinsicWidth(), ticketDrawable.getIntrinsicHeight());
        // Registering the view as callback lets the drawable request redraws; verifyDrawable
        // accepts it for this reason.
        ticketDrawable.setCallback(this);
        ticketDrawablePadding = a.getDimension(R.styleable.TicketQuantityPickerView_ticketDrawablePadding, context.getResources().getDimension(R.dimen.ticket_quantity_picker_view_ticket_padding));
        // Horizontal space the ticket needs at full size: its width plus padding on both sides.
        ticketDrawableWidthPadding = (ticketDrawable.getIntrinsicWidth() + ticketDrawablePadding * 2.0f);
        ticketDrawableAlpha = 255;

        ticketFadingScroller = new Scroller(context, new DecelerateInterpolator());

        numberPaint = new Paint();
        numberPaint.setAntiAlias(true);
        numberPaint.setTypeface(TypefaceUtils.load(context.getAssets(), getContext().getString(R.string.path_font_medium)));
        numberPaint.setTextAlign(Paint.Align.LEFT);
        largeNumberFontSize = a.getDimension(R.styleable.TicketQuantityPickerView_largeNumberFontSize, getResources().getDimension(R.dimen.ticket_quantity_picker_view_font_large));
        // The small size is half the large size and the double-digit size two thirds of it; for
        // example a large size of 30 gives 15 and 20.
        smallNumberFontSize = (largeNumberFontSize / 2.0f);
        doubleDigitNumberFontSize = (2.0f * largeNumberFontSize) / 3.0f;

        fontHorizontalPadding = a.getDimension(R.styleable.TicketQuantityPickerView_ticketDrawablePadding, context.getResources().getDimension(R.dimen.ticket_quantity_picker_view_horizontal_padding));
        fontVerticalPadding = getResources().getDimension(R.dimen.ticket_quantity_picker_view_ticket_padding);

        highlightedColor = a.getColor(R.styleable.TicketQuantityPickerView_highlightColor, getResources().getColor(R.color.teal));
        unfocusedColor = a.getColor(R.styleable.TicketQuantityPickerView_unfocusColor, getResources().getColor(R.color.dark_gray));

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        a.recycle();

        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(this);

        calculateNumberSizes();
        calculateAnimatedValues();

        // The internal listener is installed through super so that the overridden
        // setOnClickListener only stores a delegate and cannot remove the popup behaviour.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenerDelegate != null) {
                    onClickListenerDelegate.onClick(v);
                }

                // The drop-down opens only when there are at least two quantities to choose from.
                if (!availableQuantities.isEmpty() && availableQuantities.size() != 1) {
                    popupWindow.show();
                }
            }
        });
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return (super.verifyDrawable(who) || who == ticketDrawable);
    }

    /**
     * Caller's click listener, run before the popup check on every click.
     */
    View.OnClickListener onClickListenerDelegate;

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        onClickListenerDelegate = l;
    }

    /**
     * Passing null clears the selection. The listener fires only when a non-null selection
     * changes, so the first selection made from null is silent.
     */
    public void setSelection(Integer quantity) {
        Integer oldSelection = selection;

        if (oldSelection == null || !oldSelection.equals(quantity)) {
            selection = quantity;

            calculateVisibleQuantities();

            invalidate();
        }

        if (oldSelection != null && !oldSelection.equals(selection)) {
            fireOnQuantitySelectedListener();
        }
    }

    private void calculateNumberSizes() {
        Rect textBounds = new Rect();

        numberPaint.setTextSize(largeNumberFontSize);
        numberPaint.getTextWidths("88888", largeNumberWidths);
        numberPaint.getTextBounds("88888", 0, 5, textBounds);
        // Each height is the text bounds height plus the vertical padding on both sides, rounded
        // to the nearest pixel.
        largeNumbersHeight = textBounds.height() + ((int) (fontVerticalPadding * 2.0f + 0.5f));
        largeNumbersWidth = textBounds.width();

        numberPaint.setTextSize(smallNumberFontSize);
        numberPaint.getTextWidths("88888", smallNumberWidths);
        numberPaint.getTextBounds("88888", 0, 5, textBounds);
        smallNumbersHeight = textBounds.height() + ((int) (fontVerticalPadding * 2.0f + 0.5f));

        // Half the difference between one large and one small digit, so a small digit shifted
        // right by it sits centred in a large digit's width.
        numberWidthDiff = (largeNumberWidths[0] - smallNumberWidths[0]) / 2.0f;

        numberPaint.setTextSize(doubleDigitNumberFontSize);
        numberPaint.getTextWidths("88888", smallNumberWidths);
        numberPaint.getTextBounds("88888", 0, 5, textBounds);
        doubleDigitNumbersHeight = textBounds.height() + ((int) (fontVerticalPadding * 2.0f + 0.5f));

        // The slot widths depend on largeNumberWidths[0], so they are refreshed whenever the font
        // sizes change.
        calculateAnimatedValues();
    }

    /**
     * Spreads the ticket's lost width over five slots so the row's total width stays fixed. With
     * ticketDrawableWidthPadding 40 at alpha 0, percentDiff is 40 and each slot grows by 8 while
     * the ticket gap drops to 0; at alpha 255 nothing is added. Five slots (indexes 1 to 5) fall
     * inside the clip.
     */
    private void calculateAnimatedValues() {
        float percentDone = ((float) ticketDrawableAlpha / 255.0f);

        if (ticketBounds == null) {
            ticketBounds = ticketDrawable.copyBounds();
        }

        // Scales the ticket about its centre: with a 40x40 bitmap and alpha 128 (fraction about
        // 0.5), width becomes 20 and left becomes 10, giving bounds 10,10,30,30.
        int width = (int) (ticketDrawable.getIntrinsicWidth() * percentDone + 0.5f);
        int height = (int) (ticketDrawable.getIntrinsicHeight() * percentDone + 0.5f);
        int left = (int) ((ticketDrawable.getIntrinsicWidth() - width) / 2.0f + 0.5f);
        int top = (int) ((ticketDrawable.getIntrinsicHeight() - height) / 2.0f + 0.5f);

        ticketBounds.set(left, top, left + width, top + height);

        ticketDrawable.setBounds(ticketBounds);

        float percentDiff = ticketDrawableWidthPadding * (1.0f - percentDone);
        float individualDiff = percentDiff / 5.0f;

        currNumberWidth = individualDiff + largeNumberWidths[0] + fontHorizontalPadding;
        currTicketWidth = ticketDrawableWidthPadding - percentDiff;

        // As the ticket fades back in after release, the leftover drag offset shrinks by the same
        // fraction each frame; touchStateRunnable sets it to 0 when the fade ends.
        if (state == TouchState.ANIMATING && xOffset != 0.0f) {
            xOffset -= (xOffset * percentDone);
        }
    }

    /**
     * Clears all slots, then places the quantities so the selected one lands in slot 3. With
     * quantities 1 to 8 and selection 6 (index 5), the shift is 3 - 5 = -2, so 3 goes to slot 0, 8
     * to slot 5, and slot 6 stays empty; entries shifted outside 0 to 6 are skipped.
     */
    private void calculateVisibleQuantities() {
        for (int i = 0; i < visibleQuantities.size(); i++) {
            visibleQuantities.set(i, "");
        }

        int centerQuantityIndex = 0;
        if (selection != null) {
            centerQuantityIndex = getCurrentSelectionIndex();
        }

        // With no selection the first quantity is centred; with a selection that is not in the
        // list the index is -1, so the first quantity lands in slot 4.
        int centerListEmptyElements = 3 - centerQuantityIndex;

        for (int i = 0; i < availableQuantities.size(); i++) {
            int index = i + centerListEmptyElements;

            if (index < visibleQuantities.size() && index >= 0) {
                visibleQuantities.set(index, availableQuantities.get(i).toString());
            }
        }
    }

    /**
     * A null list clears the quantities but leaves the selection unchanged; a non-null list keeps
     * the selection only if it still contains an equal value.
     */
    public void setAvailableQuantities(List<Integer> availableQuantities) {
        this.availableQuantities.clear();

        if (availableQuantities != null) {
            this.availableQuantities.addAll(availableQuantities);

            if (selection != null && !availableQuantities.contains(selection)) {
                selection = null;

                fireOnQuantitySelectedListener();
            }
        }

        calculateVisibleQuantities();

        setupPopupWindow();

        invalidate();
    }

    private void setupPopupWindow() {
        // The adapter and click handler use a copy, so later changes to availableQuantities cannot
        // shift the positions the popup maps back to values.
        final List<Integer> finalList = new ArrayList<Integer>(availableQuantities);

        FastListAdapter adapter = new FastListAdapter(getContext(), finalList) {
            @Override
            public final void setData(View view, Object item) {
                Integer quantity = (Integer) item;

                GalroTroTextView tv = (GalroTroTextView) view;

                tv.setText(quantity.toString());
            }

            @Override
            public final View getNewView(Context context, ViewGroup parent) {
                return LayoutInflater.from(context).inflate(R.layout.textview_galrotro_right_drop_down, parent, false);
            }
        };

        popupWindow.setAdapter(adapter);

        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Goes through setSelection so the listener fires for a changed selection just as
                // for a swipe.
                TicketQuantityPickerView.this.setSelection(finalList.get(position));

                popupWindow.dismiss();
            }
        });
    }

    /**
     * Both checks use the index of the selection; with no selection the index is -1, so left is
     * blocked and right is allowed whenever the list has any item.
     */
    private boolean canScrollLeft() {
        return getCurrentSelectionIndex() > 0;
    }

    private boolean canScrollRight() {
        return getCurrentSelectionIndex() < availableQuantities.size() - 1;
    }

    public int getCurrentSelectionIndex() {
        if (selection != null) {
            for (int i = 0; i < availableQuantities.size(); i++) {
                // Compares int values, so an Integer equal to an entry matches even if it is a
                // different object; with duplicates the first match wins.
                if (availableQuantities.get(i).intValue() == selection.intValue()) {
                    return i;
                }
            }

            return -1;
        }

        return -1;
    }

    public Integer getSelection() {
        return selection;
    }

    public void setOnQuantitySelectedListener(OnQuantitySelectedListener listener) {
        quantitySelectedListener = listener;
    }

    public void setLargeNumberFontSizeRes(@DimenRes int largeNumberFontSizeRes) {
        setLargeNumberFontSize(getResources().getDimension(largeNumberFontSizeRes));
    }

    /**
     * Only the large and small sizes change here; the remeasured sizes reach the baselines through
     * the relayout requested below.
     */
    public void setLargeNumberFontSize(float largeNumberFontSize) {
        this.largeNumberFontSize = largeNumberFontSize;
        this.smallNumberFontSize = (largeNumberFontSize / 2.0f);

        calculateNumberSizes();

        requestLayout();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Save/Restore State
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected Parcelable onSaveInstanceState() {
        State savedState = new State();

        savedState.superParcel = super.onSaveInstanceState();
        savedState.selection = selection;
        // The saved state holds the live list, which writeToParcel serializes when the state is
        // written to a Parcel.
        savedState.availableQuantities = availableQuantities;

        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The incoming state must be a State created by onSaveInstanceState.
        State savedState = (State) state;

        super.onRestoreInstanceState(savedState.superParcel);

        selection = savedState.selection;
        this.availableQuantities.clear();
        this.availableQuantities.addAll(savedState.availableQuantities);

        calculateVisibleQuantities();

        setupPopupWindow();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Layout
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Room for five large digits, five horizontal paddings, the view padding and the full-size
        // ticket with its padding.
        int desiredWidth = (int) (largeNumbersWidth + 5.0f * fontHorizontalPadding + getPaddingLeft() + getPaddingRight() + (int) (ticketDrawableWidthPadding + 0.5f));

        int computedMeasuredWidth;

        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                if (desiredWidth <= widthSize) {
                    computedMeasuredWidth = desiredWidth;
                } else {
                    computedMeasuredWidth = widthSize;
                }

                break;

            case MeasureSpec.EXACTLY:
                computedMeasuredWidth = widthSize;
                break;

            default:
            case MeasureSpec.UNSPECIFIED:
                computedMeasuredWidth = desiredWidth;
                break;
        }

        // height
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Tall enough for the larger of the padded large digits and the ticket bitmap.
        int desiredHeight = Math.max(largeNumbersHeight, ticketDrawable.getIntrinsicHeight()) + getPaddingTop() + getPaddingBottom();

        int computedMeasuredHeight;

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                if (desiredHeight <= heightSize) {
                    computedMeasuredHeight = desiredHeight;
                } else {
                    computedMeasuredHeight = heightSize;
                }

                break;

            case MeasureSpec.EXACTLY:
                computedMeasuredHeight = heightSize;
                break;

            default:
            case MeasureSpec.UNSPECIFIED:
                computedMeasuredHeight = desiredHeight;
                break;
        }

        setMeasuredDimension(computedMeasuredWidth, computedMeasuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Slot 3 ends after three digit widths and three paddings from the left edge, so the
        // ticket starts there plus its own padding.
        float spaceAboveTicket = largeNumberWidths[0] + largeNumberWidths[1] + largeNumberWidths[2] + (fontHorizontalPadding * 3.0f);
        ticketDrawableX = getPaddingLeft() + spaceAboveTicket + ticketDrawablePadding;

        // When the digits are taller, the ticket is centred vertically and the large baseline sits
        // one vertical padding above the bottom of the digit area; otherwise the baseline is the
        // ticket's bottom.
        if (largeNumbersHeight > ticketDrawable.getIntrinsicHeight()) {
            float correctionOffset = ((((float) largeNumbersHeight) - ticketDrawable.getIntrinsicHeight()) / 2.0f);

            largeBaseline = largeNumbersHeight - fontVerticalPadding;
            ticketDrawableY = getPaddingTop() + correctionOffset;
        } else {
            // Draw the ticket at the right offset.
            largeBaseline = ticketDrawable.getIntrinsicHeight();
            ticketDrawableY = getPaddingTop();
        }

        // Smaller texts have their baseline raised by half the height difference so they stay
        // vertically centred against the large digits.
        smallBaseline = largeBaseline - ((largeNumbersHeight - smallNumbersHeight) / 2.0f);
        doubleDigitBaseline = largeBaseline - ((largeNumbersHeight - doubleDigitNumbersHeight) / 2.0f);

        // A negative vertical offset pulls the drop-down up by half the view's height plus its
        // bottom padding, and the horizontal offset lines it up with the content.
        popupWindow.setVerticalOffset(-(getMeasuredHeight() / 2) - getPaddingBottom());
        popupWindow.setHorizontalOffset(getPaddingLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Keeps partly scrolled and off-row slots from drawing into the padding.
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() - getPaddingBottom());

        // Draw the ticket.
        if (ticketDrawableAlpha > 0) {
            canvas.save();

            canvas.translate(ticketDrawableX, ticketDrawableY);

            // Alpha is applied to the bitmap's paint just before drawing, so each frame uses the
            // current fade value.
            Paint ticketPaint = ((BitmapDrawable) ticketDrawable.getCurrent()).getPaint();
            ticketPaint.setAlpha(ticketDrawableAlpha);

            ticketDrawable.draw(canvas);

            canvas.restore();
        }

        // Slot 0 starts one pitch left of the content edge and is normally clipped; slot 3 starts
        // at the midpoint, two pitches in.
        float numberStartClip = getPaddingLeft() - currNumberWidth;
        float numberMidpoint = getPaddingLeft() + currNumberWidth * 2.0f;

        float numberStart = numberStartClip + xOffset;

        int numbers = visibleQuantities.size();
        for (int i = 0; i < numbers; i++) {
            // colorPercentage is 0 at the midpoint and 1 one pitch away. With a pitch of 40 and
            // xOffset 20, slot 3 sits 20 from the midpoint, so its colour is halfway between
            // highlight and unfocused and a single digit is drawn at 0.75 of the large size.
            float fromMidpoint = Math.abs(numberMidpoint - numberStart);
            float colorPercentage = fromMidpoint / currNumberWidth;

            String quantity = visibleQuantities.get(i);

            int digits = 0;
            if (quantity != null) {
                digits = quantity.length();
            }

            // Get the color and font size.
            int currentColor = fromMidpoint > (currNumberWidth) ? unfocusedColor : ColorTypeEvaluator.evaluateColor(colorPercentage, highlightedColor, unfocusedColor);
            // Beyond one pitch from the midpoint a number is always small; inside it the size
            // moves linearly from the large size (or the double-digit size for multi-digit text)
            // down to the small size.
            float currentFontSize = fromMidpoint > (currNumberWidth) ? smallNumberFontSize : (digits > 1 ? (doubleDigitNumberFontSize - ((doubleDigitNumberFontSize - smallNumberFontSize) * colorPercentage)) : (largeNumberFontSize - ((largeNumberFontSize - smallNumberFontSize) * colorPercentage)));

            numberPaint.setColor(currentColor);
            numberPaint.setTextSize(currentFontSize);

            // This local shadows the field and only nudges shrunken digits right to centre them,
            // scaled to two thirds for multi-digit text.
            float xOffset = fromMidpoint > currNumberWidth ? numberWidthDiff : (numberWidthDiff * colorPercentage);

            if (digits > 1) {
                xOffset = 2.0f * xOffset / 3.0f;
            }

            float yOffset;

            if (fromMidpoint > currNumberWidth) {
                yOffset = getPaddingTop() + smallBaseline;
            } else {
                float baseline = digits > 1 ? doubleDigitBaseline : largeBaseline;
                yOffset = getPaddingTop() + smallBaseline + ((baseline - smallBaseline) * (1.0f - colorPercentage));
            }

            // Are we drawing the element after the ticket?
            if (i == 4) {
                // Slots after the centre are pushed right by the ticket gap, which shrinks to 0 as
                // the ticket fades out.
                numberStart += currTicketWidth;
            }

            // Draw the number.
            canvas.save();
            // Slot positions are still advanced for empty slots so the spacing of the others does
            // not change.
            canvas.translate(numberStart + xOffset, yOffset);

            if (!TextUtils.isEmpty(quantity)) {
                canvas.drawText(quantity, 0, 0, numberPaint);
            }

            canvas.restore();

            numberStart += currNumberWidth;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Touch Handling
    ///////////////////////////////////////////////////////////////////////////

    final Runnable touchStateRunnable = new Runnable() {
        @Override
        public void run() {
            // Each animation frame takes the scroller's x as the new alpha, updates sizes, redraws
            // and reposts itself until the scroller finishes; a finished fade after release then
            // snaps xOffset to 0 and returns to NONE.
            if (ticketFadingScroller.computeScrollOffset()) {
                ticketDrawableAlpha = ticketFadingScroller.getCurrX();

                calculateAnimatedValues();

                ViewCompat.postInvalidateOnAnimation(TicketQuantityPickerView.this);
                ViewCompat.postOnAnimation(TicketQuantityPickerView.this, touchStateRunnable);
            } else {
                // Go back to 0.
                if (state == TouchState.ANIMATING) {
                    xOffset = 0;

                    state = TouchState.NONE;
                }
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Fade the ticket out (to zero alpha).
                ticketFadingScroller.startScroll(ticketDrawableAlpha, 0, -ticketDrawableAlpha, 0);
                // Removing pending runs first keeps only one animation chain running when presses
                // come quickly.
                removeCallbacks(touchStateRunnable);
                ViewCompat.postOnAnimation(this, touchStateRunnable);

                downX = event.getX();
                downY = event.getY();
                currX = downX;
                currY = downY;
                dX = dY = 0;

                state = TouchState.DOWN;
                break;

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_HOVER_MOVE:
                currX = event.getX();
                currY = event.getY();
                dX = currX - downX;
                dY = currY - downY;

                state = TouchState.MOVE;

                // A finger moving right (positive dX) drags towards the previous quantity; the
                // drag is blocked at either end of the list and otherwise clamped to one pitch.
                if ((dX > 0 && !canScrollLeft()) ||
                        (dX < 0 && !canScrollRight())) {
                    xOffset = 0;
                } else if (dX > currNumberWidth) {
                    xOffset = currNumberWidth;
                } else if (dX < -currNumberWidth) {
                    xOffset = -currNumberWidth;
                } else {
                    xOffset = dX;
                }

                // Request a redraw.
                ViewCompat.postInvalidateOnAnimation(this);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Fade the ticket back in (to full alpha).
                ticketFadingScroller.startScroll(ticketDrawableAlpha, 0, 255 - ticketDrawableAlpha, 0);
                // Release and cancel both fade the ticket back in, but only a release can change
                // the selection or count as a tap.
                removeCallbacks(touchStateRunnable);
                ViewCompat.postOnAnimation(this, touchStateRunnable);

                float iconHalfSize = currNumberWidth / 2.0f;
                Integer currentSelection = selection;
                boolean released = event.getActionMasked() == MotionEvent.ACTION_UP;

                // A drag past half a pitch moves the selection one step. With no selection, a
                // leftward drag past half a pitch selects the first quantity.
                if (released && dX > iconHalfSize && canScrollLeft()) {
                    selection = availableQuantities.get(getCurrentSelectionIndex() - 1);
                    // The row is now centred on the new selection, so the offset is re-based to
                    // keep the numbers where they were on screen: with a pitch of 40 and xOffset
                    // 30, it becomes -10.
                    xOffset = -(currNumberWidth - xOffset);
                } else if (released && dX < -iconHalfSize && canScrollRight()) {
                    selection = availableQuantities.get(getCurrentSelectionIndex() + 1);
                    xOffset = currNumberWidth + xOffset;
                }

                // A release within touch slop is a tap, which runs the internal click listener and
                // may open the popup.
                if (released && Math.hypot(Math.abs(dX), Math.abs(dY)) < touchSlop) {
                    performClick();
                }

                // As in setSelection, no event fires when the selection was null before the
                // gesture.
                if (currentSelection != null && !currentSelection.equals(selection)) {
                    fireOnQuantitySelectedListener();
                }

                calculateVisibleQuantities();

                state = TouchState.ANIMATING;
                break;
        }

        // Consuming every event keeps the following move and up events coming to this view.
        return true;
    }

    private void fireOnQuantitySelectedListener() {
        if (quantitySelectedListener != null) {
            quantitySelectedListener.onQuantitySelected(selection);
        }
    }

    /**
     * Written and read in the same order: superclass state, selection (which may be null), then
     * the quantity list.
     */
    private static class State implements Parcelable {
        Parcelable superParcel;
        Integer selection;
        ArrayList<Integer> availableQuantities;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.superParcel, 0);
            dest.writeValue(this.selection);
            dest.writeSerializable(this.availableQuantities);
        }

        public State() {
        }

        @SuppressWarnings("unchecked")
        private State(Parcel in) {
            this.superParcel = in.readParcelable(Parcelable.class.getClassLoader());
            // readValue restores null for a cleared selection as well as an Integer.
            this.selection = (Integer) in.readValue(Integer.class.getClassLoader());
            this.availableQuantities = (ArrayList<Integer>) in.readSerializable();
        }

        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
            public State createFromParcel(Parcel source) {
                return new State(source);
            }

            public State[] newArray(int size) {
                return new State[size];
            }
        };
    }
}
