package com.nearme.instant.router.e;

import com.nearme.instant.router.callback.Callback;

/** Delivers an error to the callback on the worker thread. */
final class e implements Runnable {

	private final Callback callback;
	private final Throwable t;

	e(Callback callback, Throwable t) {
		this.callback = callback;
		this.t = t;
	}

	@Override
	public void run() {
		InstantRequestHelper.deliverError(callback, t);
	}
}
