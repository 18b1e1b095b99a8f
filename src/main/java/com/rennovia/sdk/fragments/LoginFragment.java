/*
 * Builds the email login screen and runs the login request off the main thread. The continue
 * button starts AsyncLogin, which shows the loading overlay and posts the entered credentials to
 * auth/; back on the main thread it either hands a successful reply to
 * CydevanActivity.handleFinishResponse or shows an error dialog. The reset button passes the email
 * typed so far to the password reset screen. onBackButton only tracks the press, since
 * CydevanActivity does the going back.
 */
package com.rennovia.sdk.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.rennovia.sdk.fragmentmanager.CydevanFragmentManager;
import com.rennovia.sdk.helper.SuperHelper;
import com.rennovia.sdk.helper.TrackingHelper;
import com.rennovia.sdk.responses.ErrorResponse;

import org.json.JSONObject;

/**
 * Login screen: sends the entered email and password in the background, or opens the password
 * reset screen with the entered email.
 */
public class LoginFragment extends Fragment implements ICydevanFragment {
	/**
	 * Shown from onPreExecute until onPostExecute hides it again.
	 */
	LinearLayout pbLoading;
	EditText etEmail;
	EditText etPassword;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		TrackingHelper.getInstance().trackAction("usr_login_screen");
		final View v = inflater.inflate(R.layout.cydevan_fragment_login, container, false);

		etEmail = v.findViewById(R.id.etLoginEmail);
		etPassword = v.findViewById(R.id.etLoginPassword);

		Button btnContinue = v.findViewById(R.id.btnLoginContinue);
		btnContinue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				TrackingHelper.getInstance().trackAction("usr_login_logs_in");
				new AsyncLogin().execute();
			}
		});

		Button btnResetPassword = v.findViewById(R.id.btnLoginResetPassword);
		btnResetPassword.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				TrackingHelper.getInstance().trackAction("usr_login_pw");
				// Passes whatever is typed, even an empty string, so the reset screen opens
				// prefilled with it.
				CydevanFragmentManager.startPasswordResetFragment(getActivity(), etEmail.getText().toString());
			}
		});

		// Progress bar indicating loading process.
		pbLoading = v.findViewById(R.id.llLogin);
		pbLoading.setVisibility(View.GONE);

		return v;
	}

	/**
	 * Logs the user in with the entered email and password.
	 */
	private class AsyncLogin extends AsyncTask<String, Void, CydevanApi.ResponseObject> {

		@Override
		protected void onPreExecute() {
			pbLoading.setVisibility(View.VISIBLE);
		}

		@Override
		protected CydevanApi.ResponseObject doInBackground(String ...args) {
			// Stays null when building or sending the request throws, which onPostExecute treats
			// as a failed request.
			CydevanApi.ResponseObject ro = null;
			try{
				CydevanApi cydevanApi = new CydevanApi();
				String email = etEmail.getText().toString();
				String password = etPassword.getText().toString();
				JSONObject json = CydevanJSONObjects.getEmailPasswordLoginJSONObject(email, password);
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
				pbLoading.setVisibility(View.GONE);
				// A null reply maps to TYPE_FAIL. A reply with an error key, or with neither key,
				// is TYPE_ERROR, and only a result without an error is TYPE_DATA (see ErrorTest).
				switch(ro == null ? CydevanApi.ResponseObject.TYPE_FAIL : ro.getType()) {
					case CydevanApi.ResponseObject.TYPE_ERROR: // Error
						// For a reply with no error object, result.error is null, and SuperHelper
						// falls back to the unknown-error texts.
						ErrorResponse result = new Gson().fromJson(ro.getJson().toString(), ErrorResponse.class);
						SuperHelper.showErrorDialog(LoginFragment.this.getActivity(), result);
						break;
					case CydevanApi.ResponseObject.TYPE_DATA: // Success
						TrackingHelper.getInstance().trackAction("usr_login_true");
						// The cast requires the fragment to sit in a CydevanActivity.
						CydevanActivity.handleFinishResponse((CydevanActivity) getActivity(), ro);
						break;
					case CydevanApi.ResponseObject.TYPE_FAIL:
						SuperHelper.showErrorDialog(LoginFragment.this.getActivity(),
								getString(R.string.unknown_error),
								getString(R.string.please_try_again));
						break;
				}
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackButton() {
		TrackingHelper.getInstance().trackAction("usr_login_back");
	}
}
