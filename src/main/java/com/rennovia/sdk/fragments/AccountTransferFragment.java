package com.rennovia.sdk.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennovia.sdk.CydevanActivity;
import com.rennovia.sdk.R;
import com.rennovia.sdk.api.CydevanApi;
import com.rennovia.sdk.api.CydevanJSONObjects;
import com.rennovia.sdk.constants.SettingsConstants;
import com.rennovia.sdk.fragmentmanager.CydevanFragmentManager;
import com.rennovia.sdk.helper.SuperHelper;
import com.rennovia.sdk.helper.TrackingHelper;
import com.rennovia.sdk.helper.UiHelper;
import com.rennovia.sdk.responses.ErrorResponse;

import org.json.JSONObject;

/**
 * A {@link Fragment} subclass to display a form for user registration where the user is
 * allowed to provide user-information for transferring its guest account. For example an
 * email address is necessary.
 * 
 */
public class AccountTransferFragment extends Fragment implements ICydevanFragment {

	String accessToken;
	Button btnContinue;
	EditText etEmail, etPassword, etPasswordReType;
	LinearLayout pbLoading;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.cydevan_fragment_registration, container, false);
		// The fragment must be created with an arguments bundle. If the bundle lacks
		// "accessToken", the token is null and is still sent in the transfer request.
		accessToken = getArguments().getString("accessToken");

		// setUI
		TextView txtHeadText = view.findViewById(R.id.txtRegistrationHeadText);
		txtHeadText.setText(R.string.register_guest_account);

		btnContinue = view.findViewById(R.id.btnRegistrationContinue);
		etEmail = view.findViewById(R.id.etRegistrationEmail);
		etPassword = view.findViewById(R.id.etRegistrationPassword);
		etPasswordReType = view.findViewById(R.id.etRegistrationPasswordRetype);

		// Add textchange listener for validation for EmailField
		etEmail.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {// Check the regex
				setEmailValidationInformation(s.toString());
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		etPassword.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {// Check the regex
				setPasswordValidationInformation(s.toString());
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		etPasswordReType.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {// Check the regex
				setPasswordRetypeValidationInformation(s.toString());
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		/*
		 * OnClickListener for Continue- Button
		 */
		btnContinue.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				// Every failing check below overwrites title and message, so the dialog shows only
				// the last rule that failed. For example, an empty email with a three-character
				// password reports the short password.
				boolean valid = true;
				String message = "";
				String title = "";
				if (!SuperHelper.isEmailValid(etEmail.getText().toString())) {
					valid = false;
					title = getString(R.string.invalid_email);
					message = getString(R.string.please_check_the_email_provided);
				}
				// This runs after the format check so that an empty field reports the
				// missing-email message instead of the invalid-format one.
				if (etEmail.getText().toString().equals("")) {
					valid = false;
					title = getString(R.string.no_email);
					message = getString(R.string.all_fields_are_compulsory);
				}
				// Check if passwords match
				if (!etPassword.getText().toString().equals(etPasswordReType.getText().toString())) {
					valid = false;
					title = getString(R.string.password_does_not_match);
					message = getString(R.string.please_rexenter_your_password);
				}

				// check for special cases
				String password = etPassword.getText().toString();
				// Only one password rule is reported, checked in this order. The allowed length is
				// 6 to 30 characters inclusive, so "abc" is reported as too short and its
				// characters are never checked.
				if (password.length() < SettingsConstants.PASSWORD_MIN_LENGTH) {
					title = getString(R.string.password_is_too_short);
					message = String.format(getString(R.string.password_must_be_at_least_xd_characters), SettingsConstants.PASSWORD_MIN_LENGTH);
					valid = false;
				} else if (password.length() > SettingsConstants.PASSWORD_MAX_LENGTH) {
					title = getString(R.string.password_is_too_long);
					message = String.format(getString(R.string.password_must_not_be_longer_than_xd_characters), SettingsConstants.PASSWORD_MAX_LENGTH);
					valid = false;
				} else if (!password.matches(SettingsConstants.PATTERN_PASSWORD_ALLOWED_CHARS)) {
					title = getString(R.string.password_contains_invalid_characters);
					message = String.format(getString(R.string.passwords_may_only_contain_letters_numbers_and_following_characters_xs), SettingsConstants.PASSWORD_ALLOWED_CHARS);
					valid = false;
				}
				if (valid) {// Start a new async task that controls a progress
							// bar and does the actual work
					TrackingHelper.getInstance().trackAction("gusr_sdk_email_true");
					// A new task is created on every click because an AsyncTask instance can only
					// be executed once.
					new AsyncAccountTransfer().execute();

				} else {
					SuperHelper.showErrorDialog(getActivity(), title, message);
				}

			}
		});
		// setting up the progress bar
		pbLoading = view.findViewById(R.id.llLoadingRegistration);
		// The loading overlay stays hidden until a transfer task starts.
		pbLoading.setVisibility(View.GONE);

		return view;

	}

	@Override
	public void onBackButton() {
		// The back action is tracked only for the WELCOME and INGAME screen types, read from the
		// shared CydevanFragmentManager state. It is null when the process was re-created.
		if (CydevanFragmentManager.currentScreenType == null) {
			return;
		}
		switch (CydevanFragmentManager.currentScreenType) {
		case WELCOME :
			TrackingHelper.getInstance().trackAction("gusr_reg_back");

			break;
		case INGAME :
			TrackingHelper.getInstance().trackAction("gusr_sdk_email_back");
			break;
		default :
			break;
		}

	}

	/**
	 * Checks the current content of the email text field against a regex
	 * expression and changes its background depending on the result.
	 * 
	 * @param currentEmail
	 */
	private void setEmailValidationInformation(String currentEmail) {
		if (SuperHelper.isEmailValid(currentEmail)) {
			UiHelper.setEditTextValid(getActivity(), etEmail);
		} else {
			UiHelper.setEditTextInvalid(getActivity(), etEmail);
		}
	}

	/**
	 * Checks the current password against a regex expression and changes the
	 * password text field background depending on the result.
	 * 
	 * @param currentPassword
	 */
	private void setPasswordValidationInformation(String currentPassword) {
		if (UiHelper.isPasswordValid(currentPassword)) {
			UiHelper.setEditTextValid(getActivity(), etPassword);
		} else {
			UiHelper.setEditTextInvalid(getActivity(), etPassword);
		}
	}

	/**
	 * Checks the current content of the retyped password text field and changes
	 * its background depending on whether its equal to the password.
	 * 
	 * @param currentPasswordRetype
	 */
	private void setPasswordRetypeValidationInformation(String currentPasswordRetype) {
		// First check if the password is also valid, then compare both
		if (UiHelper.isPasswordValid(etPassword.getText().toString()) && currentPasswordRetype.equals(etPassword.getText().toString())) {
			// The retyped field is marked valid only when the first password passes UiHelper's
			// rule and both texts are equal.
			UiHelper.setEditTextValid(getActivity(), etPasswordReType);
		} else {
			UiHelper.setEditTextInvalid(getActivity(), etPasswordReType);
		}
	}

	/**
	 * This sub-class uses Async task to build the data to be sent and handle
	 * the transfer of the guest account.
	 * 
	 */
	private class AsyncAccountTransfer extends AsyncTask<String, Void, CydevanApi.ResponseObject> {

		@Override
		protected void onPreExecute() {
			pbLoading.setVisibility(View.VISIBLE);
		}

		@Override
		protected CydevanApi.ResponseObject doInBackground(String... params) {
			CydevanApi.ResponseObject response = null;
			try {
				String currentPassword = etPassword.getText().toString();
				String currentEmail = etEmail.getText().toString();
				JSONObject userDataTransfer = CydevanJSONObjects.getTransferGuestAccountWithEmailAndPasswordObject(accessToken, currentEmail, currentPassword);
				CydevanApi serverCall = new CydevanApi();
				response = serverCall.sendRequest(userDataTransfer, "user/");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// This is null when building or sending the request threw. onPostExecute then shows
			// the generic retry message of type 2.
			return response;
		}

		@Override
		protected void onPostExecute(CydevanApi.ResponseObject response) {
			super.onPostExecute(response);
			try {
				// The spinner is hidden first so it also disappears when parsing or the dialog
				// throws into the catch below.
				pbLoading.setVisibility(View.GONE);
				// Type 0 carries an error body parsed into ErrorResponse, 1 is success, and 2
				// shows a generic retry message. Any other type closes the spinner without telling
				// the user anything.
				switch (response == null ? CydevanApi.ResponseObject.TYPE_FAIL : response.getType()) {
				case CydevanApi.ResponseObject.TYPE_ERROR :
					ErrorResponse result = new Gson().fromJson(response.getJson().toString(), ErrorResponse.class);
					SuperHelper.showErrorDialog(getActivity(), result);
					break;
				case CydevanApi.ResponseObject.TYPE_DATA :
					// The cast requires the hosting activity to be a CydevanActivity. Otherwise the
					// ClassCastException is swallowed by the catch below.
					CydevanActivity.handleFinishResponse((CydevanActivity) getActivity(), response);
					// Track the success
					TrackingHelper.getInstance().trackAction("gusr_sdk_email_true");
					break;
				case CydevanApi.ResponseObject.TYPE_FAIL :
					SuperHelper.showErrorDialog(getActivity(), getString(R.string.unknown_error), getString(R.string.please_try_again));
					break;
				default :
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
