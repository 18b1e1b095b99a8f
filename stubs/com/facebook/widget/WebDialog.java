/*
 * Stand-in for the Facebook SDK's WebDialog: no web page is loaded here. The requests dialog is a
 * plain dialog with the given title and message.
 */
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.Session;

public class WebDialog extends Dialog {

	public WebDialog(Context context) {
		super(context);
	}

	public static class RequestsDialogBuilder {

		private final Context context;
		private String title;
		private String message;

		/**
		 * Session and parameters are ignored here, while the Facebook SDK sends them with the
		 * request.
		 */
		public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
			this.context = context;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public WebDialog build() {
			WebDialog dialog = new WebDialog(context);
			dialog.setTitle(title);
			TextView text = new TextView(context);
			text.setText(message);
			dialog.setContentView(text);
			return dialog;
		}
	}
}
