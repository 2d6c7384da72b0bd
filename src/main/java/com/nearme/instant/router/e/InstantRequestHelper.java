package com.nearme.instant.router.e;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.nearme.instant.router.callback.Callback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class InstantRequestHelper {

	static Handler workerHandler = null;
	static Handler mainHandler = null;

	/**
	 * Any failure, including a security exception from the provider, is swallowed and null is
	 * returned, so callers must null-check the cursor and close it.
	 */
	public static Cursor query(Context context, Uri uri) {

		Cursor cursor = null;

		try {
			cursor = context.getContentResolver().query(uri, null, null, null, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return cursor;
	}

	// Builds "content://<scheme>_<host>/<path>" from the given url
	static Uri buildProviderUri(String url, String path) {
		Uri uri = Uri.parse(url);
		return Uri.parse("content://" + uri.getScheme() + "_" + uri.getHost() + "/" + path);
	}

	// Copies the map and adds timestamp and version entries
	static Map withCommonParams(Map params) {
		// Working on a copy leaves the caller's map unchanged, and any existing "ts" or "version"
		// key in the copy is overwritten.
		Map result = new HashMap<>();
		result.putAll(params);
		result.put("ts", String.valueOf(System.currentTimeMillis()));
		result.put("version", "1.1.4_2fc3a19_180807");
		return result;
	}

	static void putIfNotEmpty(ContentValues values, String key, String value) {
		// Null and "" are both skipped, so the key is left out instead of being stored empty.
		if (!TextUtils.isEmpty(value)) {
			values.put(key, value);
		}
	}

	static void putMapIfNotEmpty(ContentValues values, String key, Map map) {
		if (map != null && map.size() > 0) {
			// Example: {a=1, b=2} is stored as "a=1&b=2", in the map's own iteration order.
			values.put(key, toQueryString(map));
		}
	}

	static void checkPlatformAvailable(Context context, String url) throws com.nearme.instant.router.a.a {
		if (!com.oppo.a.b.c.a.a.b.a.a(context)) {
			// The check above returning false is reported as code 104 together with the url.
			throw new com.nearme.instant.router.a.a(104, url);
		}
	}

	public static synchronized void request(
			Context context,
			String url,
			Map params,
			Map headers,
			Map extras,
			Map options,
			Callback callback) {
		// The method is synchronized, so concurrent callers share one worker thread. A new worker
		// is created only when no handler exists yet.
		if (workerHandler == null || workerHandler.getLooper() == null) {
			HandlerThread worker = new HandlerThread("instant-req");
			worker.start();

			if (worker.getLooper() != null) {
				workerHandler = new Handler(worker.getLooper());
			} else {
				// The no-argument Handler binds to the calling thread's Looper and throws if that
				// thread has none.
				workerHandler = new Handler();
			}
		}

		workerHandler.post(new b(callback, url, context, headers, params, extras, options));
	}

	static void notifySuccess(Callback callback) {
		Callback.Response response = new Callback.Response();
		response.setCode(1);
		response.setMsg("success");
		callback.onResponse(response);
	}

	// Opens the url in a matching activity on the main thread, or reports the error if none resolves
	static void fallbackToView(Exception error, Context context, String url, Callback callback) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// resolveActivity returns null when no installed activity can handle the VIEW intent, and
		// the original error is then reported instead.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			if (mainHandler == null) {
				// This handler is created on first use and reused for every later fallback.
				mainHandler = new Handler(Looper.getMainLooper());
			}
			mainHandler.post(new c(context, intent, callback));
		} else {
			reportError(callback, error);
		}
	}

	static void checkRequiredParams(Map params, String url) throws com.nearme.instant.router.a.a {
		// origin is checked first, so a map lacking both keys fails with 102, not 103.
		if (!params.containsKey("origin")) {
			throw new com.nearme.instant.router.a.a(102, url);
		}
		if (!params.containsKey("secret")) {
			throw new com.nearme.instant.router.a.a(103, url);
		}
	}

	static String toQueryString(Map m) {
		StringBuilder sb = new StringBuilder();
		Set<String> keys = m.keySet();
		for (String k : keys) {
			if (sb.length() > 0) {
				sb.append("&");
			}
			// Keys and values are not escaped, and a null value is appended as the text "null".
			sb.append(k).append("=").append(m.get(k));
		}
		return sb.toString();
	}

	static void reportError(Callback callback, Throwable t) {
		boolean mainThread = Looper.myLooper() == Looper.getMainLooper();

		// Errors raised on the main thread are reposted to the worker, so the callback does not
		// run on the main thread. From any other thread they are delivered right away.
		if (mainThread) {
			workerHandler.post(new e(callback, t));
		} else {
			deliverError(callback, t);
		}
	}

	static void deliverError(Callback callback, Throwable t) {
		Callback.Response response = new Callback.Response();
		response.setCode(-8);
		// The message can be null when the throwable was created without one.
		response.setMsg(t.getMessage());
		callback.onResponse(response);
	}
}
