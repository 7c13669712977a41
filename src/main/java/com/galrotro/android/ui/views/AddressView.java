/*
 * A compound vertical form for a postal address: six text fields inflated from a layout, with the
 * first line backed by a places-autocomplete view. Picking a suggestion fetches place details,
 * disables every field while the request runs, and then maps the returned components into the
 * fields. getAddress reads the fields back through InputUtils validation. A loading flag travels
 * in a Parcelable State saved with the view, so the fields stay disabled after a restore. API
 * errors go to per-field wrappers through an ApiErrorController. registerForCheckoutErrors must
 * create that controller before showError or resetError runs, including the resetError done after
 * a place is applied.
 */
package com.galrotro.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.error.ApiErrorController;
import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.util.InputUtils;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.InvalidInputException;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorCategory;
import com.galrotro.api.model.error.ApiErrorParameter;
import com.galrotro.placesautocomplete.DetailsCallback;
import com.galrotro.placesautocomplete.PlacesAutocompleteTextView;
import com.galrotro.placesautocomplete.model.AddressComponent;
import com.galrotro.placesautocomplete.model.AddressComponentType;
import com.galrotro.placesautocomplete.model.PlaceDetails;

import java.util.Locale;

import javax.inject.Inject;

public class AddressView extends LinearLayout implements ApiErrorReceiver {
	@BindView(R.id.field_address1_wrap) public TextInputLayout address1Wrap;
	@BindView(R.id.field_address1) public PlacesAutocompleteTextView address1;
	@BindView(R.id.field_address2_wrap) public TextInputLayout address2Wrap;
	@BindView(R.id.field_address2) public EditText address2;
	@BindView(R.id.field_city_wrap) public TextInputLayout cityWrap;
	@BindView(R.id.field_city) public EditText city;
	@BindView(R.id.field_state_wrap) public TextInputLayout stateWrap;
	@BindView(R.id.field_state) public EditText state;
	@BindView(R.id.field_postal_code_wrap) public TextInputLayout postalCodeWrap;
	@BindView(R.id.field_postal_code) public EditText postalCode;
	@BindView(R.id.field_country_wrap) public TextInputLayout countryWrap;
	@BindView(R.id.field_country) public EditText country;
	/**
	 * These are the fields that setLoading and onRestoreInstanceState enable and disable together.
	 */
	public View[] allViews;
    @Inject public Logger logger;
	/**
	 * Starts as not loading; onRestoreInstanceState replaces the whole object.
	 */
	private State mState = new State();
    private ApiErrorController apiErrorController;

	public AddressView(Context context) {
		super(context);

		init(context);
	}

	public AddressView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public AddressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AddressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		init(context);
	}

	/**
	 * Every constructor ends here. Binding must follow inflation because the bound views come from
	 * the inflated layout. Injection is skipped in edit mode, so logger stays null there.
	 */
	private void init(Context context) {
		setOrientation(VERTICAL);
		inflate(context, R.layout.view_address, this);
		ButterKnife.bind(this);

        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(context).inject(this);
        }

        // The array is built after binding, so it holds the bound views rather than nulls.
        allViews = new View[] {address1, address2, city, state, country, postalCode};

        // Fields are disabled before the asynchronous details request, and both callbacks
        // re-enable them. Only on success is the address filled in and focus moved to the second
        // line.
        address1.setOnPlaceSelectedListener(place -> {
			setLoading(true);
			address1.getDetailsFor(place, new DetailsCallback() {
				@Override
				public void onSuccess(PlaceDetails details) {
					setAddress(details);

                    address2.requestFocus();

					setLoading(false);
				}

				@Override
				public void onFailure() {
					setLoading(false);
				}
			});
		});

		address1.setOnKeyListener(new OnKeyListener() {
			// Tab or enter moves focus only on an ACTION_UP whose matching ACTION_DOWN was seen
			// first, which sets this flag. Only that up event is consumed; the down event passes
			// through. Any up event clears the flag.
			boolean capturing;

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Tab or enter moves focus on to the second address line
				if (address1.hasFocus() && (keyCode == KeyEvent.KEYCODE_TAB || keyCode == KeyEvent.KEYCODE_ENTER)) {
					if (capturing && event.getAction() == KeyEvent.ACTION_UP) {

						address2.requestFocus();

						return true;
					} else if (event.getAction() == KeyEvent.ACTION_DOWN) {
						capturing = true;
					}
				}
				if (event.getAction() == KeyEvent.ACTION_UP) {
					capturing = false;
				}

				return false;
			}
		});

		country.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only the exact, case-sensitive text "US" switches the postal code to a numeric
				// keyboard. Anything else, such as "us" or an empty field, gives upper-case text
				// input.
				if (s != null && "US".equals(s.toString())) {
					postalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
				} else {
					postalCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
				}
			}

			@Override
			public void afterTextChanged(Editable s) { }
		});
	}

	void setLoading(boolean isLoadingAddress) {
		// Skips the loop when the state is unchanged, so repeated calls with the same value do
		// nothing.
		if (mState.isLoading != isLoadingAddress) {
			mState.isLoading = isLoadingAddress;
			for (View view : allViews) {
				view.setEnabled(!isLoadingAddress);
			}
		}
	}

	public void setAddress1(Address address1) {
		setAddress(address1.address1, address1.address2, address1.city, address1.state, address1.postalCode, address1.country);
	}

	/**
	 * address1, city, state and postal code are validated as required; address2 and country are
	 * not. The declared InvalidInputException can only come from these calls.
	 */
	public Address getAddress() throws InvalidInputException {
		Address address = new Address();

		address.address1 = InputUtils.getAndValidate(address1Wrap, address1, true);
		address.address2 = InputUtils.getAndValidate(address2Wrap, address2, false);
		address.city = InputUtils.getAndValidate(cityWrap, city, true);
		address.state = InputUtils.getAndValidate(stateWrap, state, true);
		address.country = InputUtils.getAndValidate(countryWrap, country, false);
		address.postalCode = InputUtils.getAndValidate(postalCodeWrap, postalCode, true);

		return address;
	}

	final void setAddress(PlaceDetails details) {
		if (details != null) {
			// The builder starts as a single space, so a street number inserted at the front and a
			// route appended at the end come out separated: "12" plus "Main St" gives "12 Main
			// St". The trim removes the space when either part is missing.
			StringBuilder address1Builder = new StringBuilder(" ");
			String locality = "", sublocality = "", state = "", postalCode = "", country = "";

			for (AddressComponent component : details.address_components) {
				// A component with several types fills every matching slot. A later component with
				// the same type overwrites an earlier one.
				for (AddressComponentType type : component.types) {
					if (type != null) {
						switch (type) {
						case STREET_NUMBER:
							address1Builder.insert(0, component.long_name);
							break;

						case ROUTE:
							address1Builder.append(component.long_name);
							break;

						case LOCALITY:
							locality = component.long_name;
							break;

						case SUBLOCALITY:
							sublocality = component.long_name;
							break;

						case ADMINISTRATIVE_AREA_LEVEL_1:
							state = component.short_name;
							break;

						case POSTAL_CODE:
							postalCode = component.long_name;
							break;

						case COUNTRY:
							country = component.short_name;
							break;

						default:
							break;
						}
					}
				}
			}

			// City comes from sublocality, falling back to locality when sublocality is empty or
			// is "manhattan" in any letter case. Example: sublocality "Brooklyn" with locality
			// "New York" gives "Brooklyn"; sublocality "Manhattan" gives "New York".
			if (TextUtils.isEmpty(sublocality) || "manhattan".equals(sublocality.toLowerCase(Locale.US))) {
				sublocality = locality;
			}

			String address1 = address1Builder.toString().trim();
			// Passing null clears any second line the user typed.
			String address2 = null;
			String city = sublocality;

			setAddress(address1, address2, city, state, postalCode, country);

			// This needs registerForCheckoutErrors to have run, because apiErrorController is only
			// assigned there.
			resetError();
		}
	}

	public final void setAddress(String address1, String address2, String city, String state, String postalCode, String country) {
		// Completion is switched off only around this setText and is always switched back on
		// afterwards.
		this.address1.setCompletionEnabled(false);
		this.address1.setText(address1);
		this.address1.setCompletionEnabled(true);
		this.address2.setText(address2);
		this.city.setText(city);
		this.state.setText(state);
		this.postalCode.setText(postalCode);
		this.country.setText(country);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The cast expects the State object returned by onSaveInstanceState. The wrapped
		// superState is handed to the parent, and then the saved loading flag is reapplied to
		// every field.
		mState = (State)state;

		super.onRestoreInstanceState(mState.superState);

		for (View view : allViews) {
			view.setEnabled(!mState.isLoading);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		// The parent's state is stored inside the same mState object, which is then returned as
		// this view's saved state.
		mState.superState = super.onSaveInstanceState();

		return mState;
	}

	private static class State implements Parcelable {
		public Parcelable superState;
		boolean isLoading;

		public State() { }

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The write order, a byte and then the parcelable, must match the read order in
			// State(Parcel).
			dest.writeByte(isLoading ? (byte)1 : (byte)0);
			dest.writeParcelable(superState, 0);
		}

		private State(Parcel in) {
			isLoading = in.readByte() != 0;
			superState = in.readParcelable(Parcelable.class.getClassLoader());
		}

		public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<AddressView.State>() {
			@Override
			public State createFromParcel(Parcel source) {
				return new State(source);
			}

			@Override
			public State[] newArray(int size) {
				return new State[size];
			}
		};
	}

	public static final class Address {
		public String address1;
		public String address2;
		public String city;
		public String state;
		public String postalCode;
		public String country;
	}

    /**
     * Each call creates a fresh controller, dropping earlier mappings. It ties each address
     * parameter of the given category to its wrapper and field, and logs with the injected logger,
     * which is null in edit mode.
     */
    public final void registerForCheckoutErrors(ApiErrorCategory category) {
        apiErrorController = new ApiErrorController("AddressView", logger);

        apiErrorController.setParameterizedReceiver(category, ApiErrorParameter.ADDRESS1,     address1Wrap,     address1);
        apiErrorController.setParameterizedReceiver(category, ApiErrorParameter.ADDRESS2,     address2Wrap,     address2);
        apiErrorController.setParameterizedReceiver(category, ApiErrorParameter.CITY,         cityWrap,         city);
        apiErrorController.setParameterizedReceiver(category, ApiErrorParameter.STATE,        stateWrap,        state);
        apiErrorController.setParameterizedReceiver(category, ApiErrorParameter.POSTAL_CODE,  postalCodeWrap,  postalCode);
        apiErrorController.setParameterizedReceiver(category, ApiErrorParameter.COUNTRY,      countryWrap,      country);
    }

    @Override
    public final void showError(ApiError error) {
        apiErrorController.showError(error);
    }

    @Override
    public final void resetError() {
        apiErrorController.resetError();
    }
}
