/*
 * Runs InstantRequestHelper end to end under Robolectric. A test installs a package named like the
 * platform and registers a provider at the url's authority. The request helper sends through the
 * public entry point and gathers the single callback response while driving the main looper. The
 * tests cover the row the provider receives, the error codes for unroutable requests, the VIEW
 * fallback and the two string builders.
 */
package com.nearme.instant.router.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.nearme.instant.platform.InstantPlatformProvider;
import com.nearme.instant.router.callback.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InstantRequestHelperTest {

    private static final String URL = "hap://app/com.valnoto.truck";
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Registers a package under the name that the platform check looks up, so the platform counts
     * as installed.
     */
    private void installPlatform() {
        PackageInfo platform = new PackageInfo();
        platform.packageName = "com.nearme.instant.platform";
        shadowOf(context.getPackageManager()).installPackage(platform);
    }

    /**
     * Each key maps to key plus "-value", so params("origin", "secret") gives origin=origin-value
     * and secret=secret-value.
     */
    private static Map<String, String> params(String... keys) {
        Map<String, String> params = new HashMap<>();
        for (String key : keys) {
            params.put(key, key + "-value");
        }
        return params;
    }

    /** Sends a request as a caller does and waits for its one response, running the main thread. */
    private Callback.Response request(Map<String, String> params) throws InterruptedException {
        BlockingQueue<Callback.Response> responses = new LinkedBlockingQueue<>();
        // Headers are a single Accept entry, and extras and options are null. The callback may run
        // on any thread, so responses go through a blocking queue.
        InstantRequestHelper.request(context, URL, params, params("Accept"), null, null, responses::add);
        // Up to 250 rounds of idling the main looper and then waiting 20 ms, about five seconds in
        // all. Idling is needed because the VIEW fallback runs its activity start on the main
        // thread.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Callback.Response response = responses.poll(20, TimeUnit.MILLISECONDS);
            if (response != null) {
                return response;
            }
        }
        throw new AssertionError("no response");
    }

    @Test
    public void routedRequestReachesThePlatform() throws InterruptedException {
        installPlatform();
        // hap_app is the authority that buildProviderUri derives from URL, so the inserted row
        // reaches this provider.
        Robolectric.setupContentProvider(InstantPlatformProvider.class, "hap_app");

        assertEquals(1, request(params("origin", "secret")).getCode());

        Cursor cursor = InstantRequestHelper.query(context, Uri.parse("content://hap_app/request"));
        assertTrue(cursor.moveToFirst());
        assertEquals(URL, cursor.getString(cursor.getColumnIndex("url")));
        String sent = cursor.getString(cursor.getColumnIndex("params"));
        // Key order in the params string is not fixed, so each pair is checked with contains.
        assertTrue(sent, sent.contains("origin=origin-value") && sent.contains("secret=secret-value")
                && sent.contains("ts=") && sent.contains("version=1.1.4_2fc3a19_180807"));
        // With one header the whole string can be compared exactly.
        assertEquals("Accept=Accept-value", cursor.getString(cursor.getColumnIndex("headers")));
    }

    @Test
    public void unroutableRequestsFailWithTheirCode() throws InterruptedException {
        // This request runs before installPlatform, so it fails the platform check even though
        // origin and secret are present.
        Callback.Response noPlatform = request(params("origin", "secret"));
        installPlatform();
        Callback.Response noOrigin = request(params("secret"));
        Callback.Response noSecret = request(params("origin"));

        // Every failure is reported as code -8, and the message carries the exception's own code.
        assertEquals(-8, noPlatform.getCode());
        assertTrue(noPlatform.getMsg(), noPlatform.getMsg().contains("104"));
        assertEquals(-8, noOrigin.getCode());
        assertTrue(noOrigin.getMsg(), noOrigin.getMsg().contains("102"));
        assertEquals(-8, noSecret.getCode());
        assertTrue(noSecret.getMsg(), noSecret.getMsg().contains("103"));
    }

    @Test
    public void missingPlatformOpensTheUrlWhereAnActivityHandlesIt() throws InterruptedException {
        // No platform is installed here, so the request can only succeed by opening URL in this
        // registered activity.
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "com.example.viewer";
        viewer.activityInfo.name = "com.example.viewer.ViewActivity";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)), viewer);

        assertEquals(1, request(params("origin", "secret")).getCode());

        Intent opened = shadowOf(context).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(URL, opened.getDataString());
        // The request used the Application context, so NEW_TASK must have been added.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void queryStringAndProviderUriFollowTheUrl() {
        // LinkedHashMap keeps insertion order, so the joined string comes out as "a=1&b=2".
        Map<String, String> map = new LinkedHashMap<>();
        map.put("a", "1");
        map.put("b", "2");
        assertEquals("a=1&b=2", InstantRequestHelper.toQueryString(map));
        assertEquals("content://hap_app/request", InstantRequestHelper.buildProviderUri(URL, "request").toString());
    }
}
