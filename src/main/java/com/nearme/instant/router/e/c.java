/*
 * Starts the url's VIEW intent and turns the outcome into a callback response: success after
 * startActivity returns, otherwise the exception goes to reportError.
 */
package com.nearme.instant.router.e;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nearme.instant.router.callback.Callback;

/** Opens the url's VIEW intent on the main thread and reports the outcome. */
final class c implements Runnable {

	private final Context context;
	private final Intent intent;
	private final Callback callback;

	c(Context context, Intent intent, Callback callback) {
		this.context = context;
		this.intent = intent;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			// An Application context, as in the test, is not an Activity, so NEW_TASK is needed to
			// start an activity from it.
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			InstantRequestHelper.notifySuccess(callback);
		} catch (Exception ex) {
			InstantRequestHelper.reportError(callback, ex);
		}
	}
}
