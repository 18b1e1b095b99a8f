/*
 * Stand-in for Google Play Services' GoogleAuthUtil: it hands out a token of its own making
 * ("gptest:ACCOUNT:NONCE") that the stub API server takes as that account's Google identity.
 */
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleAuthUtil {

	/**
	 * Scope is ignored in this stub, unlike Play Services.
	 */
	public static String getToken(Context context, String accountName, String scope) throws IOException {
		if (accountName == null) {
			throw new IOException("no signed-in account");
		}
		return "gptest:" + accountName + ":" + UUID.randomUUID();
	}
}
