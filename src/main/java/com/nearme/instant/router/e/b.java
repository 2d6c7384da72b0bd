/*
 * Runs the checks in a fixed order: platform installed first, then the required params. It then
 * packs the url and each non-empty map into one ContentValues row and inserts it at the platform
 * provider's "request" uri, which is built from the url. It reports success only after the insert
 * returns. Any exception from the checks or from the insert goes to fallbackToView together with
 * the url and callback.
 */
package com.nearme.instant.router.e;

import android.content.ContentValues;
import android.content.Context;

import com.nearme.instant.router.callback.Callback;

import java.util.Map;

/**
 * Routes one request, on the worker thread, to the instant platform's provider. Any failure falls
 * back to opening the url.
 */
final class b implements Runnable {

	private final Callback callback;
	private final String url;
	private final Context context;
	/**
	 * Raw maps passed through as given; extras and options may be null, as the test's requests
	 * show, and are then left out of the row.
	 */
	private final Map headers;
	private final Map params;
	private final Map extras;
	private final Map options;

	b(Callback callback, String url, Context context, Map headers, Map params, Map extras, Map options) {
		this.callback = callback;
		this.url = url;
		this.context = context;
		this.headers = headers;
		this.params = params;
		this.extras = extras;
		this.options = options;
	}

	@Override
	public void run() {
		try {
			// Both checks throw before anything is inserted. With full params but no platform the
			// caller sees code 104; only once the platform is present do missing origin or secret
			// show as 102 or 103.
			InstantRequestHelper.checkPlatformAvailable(context, url);
			InstantRequestHelper.checkRequiredParams(params, url);
			ContentValues values = new ContentValues();
			InstantRequestHelper.putIfNotEmpty(values, "url", url);
			// Only params are extended: withCommonParams adds ts and version next to the caller's
			// keys.
			InstantRequestHelper.putMapIfNotEmpty(values, "params", InstantRequestHelper.withCommonParams(params));
			InstantRequestHelper.putMapIfNotEmpty(values, "headers", headers);
			InstantRequestHelper.putMapIfNotEmpty(values, "extras", extras);
			InstantRequestHelper.putMapIfNotEmpty(values, "options", options);
			context.getContentResolver().insert(InstantRequestHelper.buildProviderUri(url, "request"), values);
			InstantRequestHelper.notifySuccess(callback);
		} catch (Exception ex) {
			InstantRequestHelper.fallbackToView(ex, context, url, callback);
		}
	}
}
