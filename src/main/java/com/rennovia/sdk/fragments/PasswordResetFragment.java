/*
 * Builds the password reset screen. The email field starts with the string argument under "key",
 * and the reset button runs AsyncPasswordReset, which posts that email to auth/ in the background
 * and answers with a dialog on the main thread. Success and failure both end in a dialog, and the
 * screen stays open either way, so another address can be tried.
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
import com.rennovia.sdk.R;
import com.rennovia.sdk.api.CydevanApi;
import com.rennovia.sdk.api.CydevanJSONObjects;
import com.rennovia.sdk.helper.SuperHelper;
import com.rennovia.sdk.responses.ErrorResponse;

import org.json.JSONObject;

/**
 * Password reset screen: asks the server to send a reset link to the email handed on under "key"
 * (or as corrected here).
 */
public class PasswordResetFragment extends Fragment {
	LinearLayout pbLoading;
	EditText etEmail;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.cydevan_fragment_paswordreset, container, false);

		etEmail = v.findViewById(R.id.etForgotPasswordEmail);
		// Requires arguments on the fragment; a missing "key" gives null, which leaves the field
		// empty.
		etEmail.setText(getArguments().getString("key"));

		Button btnReset = v.findViewById(R.id.btnForgotPasswordReset);
		btnReset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				new AsyncPasswordReset().execute();
			}
		});

		// Progress bar indicating loading process.
		pbLoading = v.findViewById(R.id.llForgotPasswordLoading);
		pbLoading.setVisibility(View.GONE);

		return v;
	}

	/**
	 * Requests the reset link for the entered email.
	 */
	private class AsyncPasswordReset extends AsyncTask<String, Void, CydevanApi.ResponseObject> {

		@Override
		protected void onPreExecute() {
			pbLoading.setVisibility(View.VISIBLE);
		}

		@Override
		protected CydevanApi.ResponseObject doInBackground(String ...args) {
			CydevanApi.ResponseObject ro = null;
			try{
				// The email is read when the task runs, so after a failed attempt the next tap
				// sends whatever has been typed since.
				JSONObject json = CydevanJSONObjects.getPasswordResetObject(etEmail.getText().toString());
				ro = new CydevanApi().sendRequest(json, "auth/");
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
				// A null reply, from a request that threw, counts as TYPE_FAIL and gives the
				// unknown-error dialog; replies are typed as described in LoginFragment.
				switch(ro == null ? CydevanApi.ResponseObject.TYPE_FAIL : ro.getType()) {
					case CydevanApi.ResponseObject.TYPE_ERROR: // Error
						ErrorResponse result = new Gson().fromJson(ro.getJson().toString(), ErrorResponse.class);
						SuperHelper.showErrorDialog(getActivity(), result);
						break;
					case CydevanApi.ResponseObject.TYPE_DATA: // Success
						// Success also goes through showErrorDialog, which is just a titled alert
						// with an OK button, here carrying the email-sent texts.
						SuperHelper.showErrorDialog(getActivity(),
								getString(R.string.email_has_been_sent),
								getString(R.string.please_check_your_email_for_the_reset_link_donxt_forget_your_spam_folder));
						break;
					case CydevanApi.ResponseObject.TYPE_FAIL:
						SuperHelper.showErrorDialog(getActivity(),
								getString(R.string.unknown_error),
								getString(R.string.please_try_again));
						break;
				}
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}
}
