/*
 * Shows the email registration form, styles each field as valid or invalid while the user types,
 * and on Continue runs a final set of checks before sending the email and password to the server.
 * The three TextWatchers call the setXValidationInformation methods, which only change field
 * styling through UiHelper. The Continue click either opens one error dialog or starts
 * AsyncRegistration. AsyncRegistration shows the loading overlay, posts to "auth/" off the main
 * thread, then hides the overlay and maps the response type to an error dialog or to
 * CydevanActivity's finish handling.
 */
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

import com.google.gson.Gson;
import com.rennovia.sdk.CydevanActivity;
import com.rennovia.sdk.R;
import com.rennovia.sdk.api.CydevanApi;
import com.rennovia.sdk.api.CydevanJSONObjects;
import com.rennovia.sdk.constants.SettingsConstants;
import com.rennovia.sdk.helper.SuperHelper;
import com.rennovia.sdk.helper.TrackingHelper;
import com.rennovia.sdk.helper.UiHelper;
import com.rennovia.sdk.models.CydevanUserModel;
import com.rennovia.sdk.responses.ErrorResponse;
import com.rennovia.sdk.sdk.CydevanSDK;

import org.json.JSONObject;

public class RegistrationFragment extends Fragment implements ICydevanFragment {
	/**
	 * Loading overlay, hidden when the view is built and shown only while AsyncRegistration runs.
	 */
	LinearLayout pbLoading;
	EditText etEmail;
	EditText etPassword;
	EditText etPasswordReType;
	
	Button btnContinue;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		TrackingHelper.getInstance().trackAction("usr_reg_screen");
		final View v = inflater.inflate(R.layout.cydevan_fragment_registration, container, false);
		
		btnContinue = v.findViewById(R.id.btnRegistrationContinue);
		
		// User data entry fields.
		etEmail = v.findViewById(R.id.etRegistrationEmail);
		etPassword = v.findViewById(R.id.etRegistrationPassword);
		etPasswordReType = v.findViewById(R.id.etRegistrationPasswordRetype);

		// Set up email field validation real-time to user.
		etEmail.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			public void afterTextChanged(Editable s) {
				setEmailValidationInformation(s.toString());
			}
        });

		// Set up password field validation real-time to user.
		etPassword.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			public void afterTextChanged(Editable s) {
				setPasswordValidationInformation(s.toString());
			}
        });

		// Set up password retype field validation real-time to user.
		etPasswordReType.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.pass_icon), null, null, null);
		etPasswordReType.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			public void afterTextChanged(Editable s) {
				setPasswordRetypeValidationInformation(s.toString());
			}
        });
		
		// Continue button for registration
		btnContinue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				TrackingHelper.getInstance().trackAction("usr_reg_register");
				// Every check below runs even after an earlier one fails, and each failure
				// overwrites alertTitle and alertMsg, so the dialog reports the last failing
				// check. Example: an empty email with a password shorter than PASSWORD_MIN_LENGTH
				// ends on the too-short message, not the no-email one.
				boolean validForm = true;
				String alertTitle = "";
				String alertMsg = "";
				// Validate email.
				if(!SuperHelper.isEmailValid(etEmail.getText().toString())){
					validForm = false;
					alertTitle = getString(R.string.invalid_email);
					alertMsg = getString(R.string.please_check_the_email_provided);
				}
				// Placed after the format check so that an empty field reports a missing email
				// rather than an invalid one.
				if(etEmail.getText().toString().equals("")){
					validForm = false;
					alertTitle = getString(R.string.no_email);
					alertMsg = getString(R.string.all_fields_are_compulsory);
				}
				// Runs before the length checks, so a password that is both mismatched and out of
				// bounds reports the length problem.
				if(!etPassword.getText().toString().equals(etPasswordReType.getText().toString())){
					validForm = false;
					alertTitle = getString(R.string.password_does_not_match);
					alertMsg = getString(R.string.please_rexenter_your_password);
				}
				
				// Validate password.
				String password = etPassword.getText().toString();
				// The length and character checks are nested, so at most one of the three password
				// messages is chosen. The character pattern is only tried on a password within
				// both length bounds.
				if(password.length() < SettingsConstants.PASSWORD_MIN_LENGTH){
					validForm = false;
					alertTitle = getString(R.string.password_is_too_short);	
					// String.format puts the configured limit into the localized message, which
					// carries the format placeholder.
					alertMsg = String.format(getString(R.string.password_must_be_at_least_xd_characters), SettingsConstants.PASSWORD_MIN_LENGTH);
				} else {
					if(password.length() > SettingsConstants.PASSWORD_MAX_LENGTH){
						validForm = false;
						alertTitle = getString(R.string.password_is_too_long);	
						alertMsg = String.format(getString(R.string.password_must_not_be_longer_than_xd_characters), SettingsConstants.PASSWORD_MAX_LENGTH);
					} else {
						if(!password.matches(SettingsConstants.PATTERN_PASSWORD_ALLOWED_CHARS)){
							validForm = false;
							alertTitle = getString(R.string.password_contains_invalid_characters);
							alertMsg = String.format(getString(R.string.passwords_may_only_contain_letters_numbers_and_following_characters_xs), SettingsConstants.PASSWORD_ALLOWED_CHARS);
						}
					}					
				}
				
				if(validForm){
					// A new task instance is created on each click because an AsyncTask can be
					// executed only once.
					new AsyncRegistration().execute();
				} else {
					SuperHelper.showErrorDialog(RegistrationFragment.this.getActivity(),
							alertTitle,
							alertMsg);
				}
			}
		});
		
		// Progress bar indicating loading process.
		pbLoading = v.findViewById(R.id.llLoadingRegistration);
		pbLoading.setVisibility(View.GONE);
		
		return v;
	}
	
	/**
	 * Only restyles the field; whether Continue is allowed is decided again by the click handler.
	 */
	private void setEmailValidationInformation(String s){
		if(SuperHelper.isEmailValid(s)){
			UiHelper.setEditTextValid(getActivity(), etEmail);
		} else {
			UiHelper.setEditTextInvalid(getActivity(), etEmail);
		}
	}
	
	private void setPasswordValidationInformation(String s){
		if(UiHelper.isPasswordValid(s)){
			UiHelper.setEditTextValid(getActivity(), etPassword);
		} else {
			UiHelper.setEditTextInvalid(getActivity(), etPassword);
		}
	}
	
	/**
	 * The retype field counts as valid only when the main password passes isPasswordValid and both
	 * texts are equal. It is re-evaluated only when the retype text changes, not when the main
	 * password is edited afterwards.
	 */
	private void setPasswordRetypeValidationInformation(String s){
		if(UiHelper.isPasswordValid(etPassword.getText().toString())){
			if(s.equals(etPassword.getText().toString())){
				UiHelper.setEditTextValid(getActivity(), etPasswordReType);
			} else {
				UiHelper.setEditTextInvalid(getActivity(), etPasswordReType);
			}
		} else {
			UiHelper.setEditTextInvalid(getActivity(), etPasswordReType);
		}
	}
	
	/**
	 * Registers the user with the entered email and password.
	 */
	private class AsyncRegistration extends AsyncTask<String, Void, CydevanApi.ResponseObject> {
		
		@Override
		protected void onPreExecute() {
			pbLoading.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected CydevanApi.ResponseObject doInBackground(String ...args) {
			// Any exception here leaves ro null, which onPostExecute handles as type 2.
			CydevanApi.ResponseObject ro = null;
			try{
				CydevanApi cydevanApi = new CydevanApi();
				// Email and password are read from the fields when the task runs, not passed in
				// through execute(), so args stays empty.
				String password = etPassword.getText().toString();
				String email = etEmail.getText().toString();
				JSONObject json = CydevanJSONObjects.getRegistrationJSONObject(email, password);
				ro = cydevanApi.sendRequest(json, "auth/");
			} catch(Exception e){
				e.printStackTrace();
			}
			return ro;
		}
		
		@Override
		protected void onPostExecute(CydevanApi.ResponseObject ro){
			super.onPostExecute(ro);
			try{
				// Hidden before the switch, so the overlay clears even when an unlisted type
				// arrives.
				pbLoading.setVisibility(View.GONE);
				// Mapping a null result to TYPE_FAIL means the ro.getJson() call in the TYPE_ERROR
				// branch never sees a null ro.
				switch(ro == null ? CydevanApi.ResponseObject.TYPE_FAIL : ro.getType()) {
					case CydevanApi.ResponseObject.TYPE_ERROR: // Error
						Gson gson = new Gson();
						// The error body is parsed into ErrorResponse, and the dialog helper
						// builds its message from that object. A parse failure falls to the catch
						// below and only prints the stack trace.
						ErrorResponse result = gson.fromJson(ro.getJson().toString(), ErrorResponse.class);

						SuperHelper.showErrorDialog(RegistrationFragment.this.getActivity(), result);
						
						break;
					case CydevanApi.ResponseObject.TYPE_DATA: // Success
						TrackingHelper.getInstance().trackAction("usr_reg_true");
						// The cast requires the host activity to be a CydevanActivity; otherwise
						// the exception lands in the catch below.
						CydevanActivity.handleFinishResponse((CydevanActivity) getActivity(), ro);
						break;
					case CydevanApi.ResponseObject.TYPE_FAIL:
						SuperHelper.showErrorDialog(RegistrationFragment.this.getActivity(),
								getString(R.string.unknown_error), 
								"");
						break;
				}
				
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackButton() {
		// getSession is called first and its return value dropped; getUser is read only
		// afterwards. A guest user records both the guest and the general back event, and any
		// other user records only the general one.
		CydevanSDK.getSession(getActivity());
		CydevanUserModel user = CydevanSDK.getUser();
		if(user != null && user.isGuest()) {
			TrackingHelper.getInstance().trackAction("gusr_reg_back");
		}
		TrackingHelper.getInstance().trackAction("usr_reg_back");
	}
}
