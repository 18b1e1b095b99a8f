/*
 * Stand-in for the Facebook SDK's LoginButton: sign-in services are not rebuilt here. A click opens
 * a new active Session for the test user and hands a user to the registered callback.
 */
package com.facebook.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.Session;
import com.facebook.model.GraphUser;

import java.util.List;

public class LoginButton extends Button {

	private UserInfoChangedCallback userInfoChangedCallback;

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new LoginClickListener());
	}

	/**
	 * These setters have empty bodies here; the Facebook SDK's LoginButton uses permissions,
	 * fragment and application id when it opens its login.
	 */
	public void setReadPermissions(List<String> permissions) {
	}

	public void setFragment(Fragment fragment) {
	}

	public void setApplicationId(String applicationId) {
	}

	public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
		userInfoChangedCallback = callback;
	}

	public interface UserInfoChangedCallback {
		void onUserInfoFetched(GraphUser user);
	}

	public class LoginClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Session session = new Session(getContext());
			session.openForTestUser();
			Session.setActiveSession(session);
			if (userInfoChangedCallback != null) {
				userInfoChangedCallback.onUserInfoFetched(new GraphUser() { });
			}
		}
	}
}
