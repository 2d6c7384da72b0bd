/*
 * Inflates the app's layouts under Robolectric and checks that every view id the code looks up is
 * present with a usable type. A missing view fails the same way as a wrong type, because
 * isInstance is false for null. activity_land_splash is only required to inflate without throwing.
 */
package com.valnoto.yykcmnkcjs.nearme.gamecenter;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each layout inflates by its committed R id, with the views that the code finds in it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * No parent is given, so the layout's own root view is returned and searched.
     */
    private static View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    private static void assertHas(View root, int id, Class<?> type) {
        // The hex id is the failure message, so a failing check names the id it could not find.
        assertTrue(Integer.toHexString(id), type.isInstance(root.findViewById(id)));
    }

    @Test
    public void layoutsHoldTheViewsTheCodeFinds() {
        inflate(R.layout.activity_land_splash);

        View interstitial = inflate(R.layout.activity_native_interstitial_ad);
        assertHas(interstitial, R.id.native_interstitial_ad_container, View.class);
        assertHas(interstitial, R.id.native_interstitial_ad_title_tv, TextView.class);
        assertHas(interstitial, R.id.native_interstitial_ad_desc, TextView.class);
        assertHas(interstitial, R.id.native_interstitial_ad_click_bn, Button.class);
        assertHas(interstitial, R.id.native_interstitial_ad_img, ImageView.class);
        assertHas(interstitial, R.id.native_interstitial_ad_close, ImageView.class);

        // This layout comes from the resources package's R, while its ids are looked up through
        // the app's R; the checks prove both refer to the same views.
        View splash = inflate(com.valnoto.yykcmnkcjs.nearme.gamecenter.resources.R.layout.activity_native_splash);
        assertHas(splash, R.id.adImagViewContainer, FrameLayout.class);
        assertHas(splash, R.id.timeTv, TextView.class);
        assertHas(splash, R.id.title_tv, TextView.class);
        assertHas(splash, R.id.desc_tv, TextView.class);
        // A TextView check also accepts a Button, which is a subclass.
        assertHas(splash, R.id.click_bn, TextView.class);
        assertHas(splash, R.id.adIcon, ImageView.class);
        assertHas(splash, R.id.logo_iv, ImageView.class);
        // View.class only checks that the id is present.
        assertHas(splash, R.id.close_iv, View.class);
        assertHas(splash, R.id.native_ad_container, View.class);
    }
}
