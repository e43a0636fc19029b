/*
 * Robolectric tests that drive FindProperty through its lifecycle and read back, through the
 * shadow of its WebView, which site an "id" extra makes it load, when it clears the cache, and how
 * its WebViewClient swaps the progress bar for the page. The helpers build the activity with
 * setup(), and each test then checks the calls the shadow recorded.
 */
package com.selvavik.realestateamerica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class FindPropertyTest {

    /**
     * setup() runs create, start and resume, so any page load made in those callbacks is already
     * recorded when the activity is returned.
     */
    private FindProperty start(Intent intent) {
        return Robolectric.buildActivity(FindProperty.class, intent).setup().get();
    }

    /**
     * The id travels as an int extra under the key "id".
     */
    private FindProperty startWithId(int id) {
        return start(new Intent(RuntimeEnvironment.getApplication(), FindProperty.class).putExtra("id", id));
    }

    private ShadowWebView web(FindProperty activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview));
    }

    @Test
    public void launcherShowsAdThenOpensFirstSite() {
        Context context = RuntimeEnvironment.getApplication();
        // The package's launch intent carries no "id" extra, yet the activity still ends up on
        // Zillow with a matching action bar title.
        FindProperty activity = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://www.zillow.com/", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Zillow", activity.getSupportActionBar().getTitle());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The client callbacks are called by hand, because the shadow WebView fetches nothing and
        // never fires them itself.
        client.onPageStarted(webView, "https://www.zillow.com/", null);
        assertEquals("Loading Please Wait", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, webView.getVisibility());
        client.onPageFinished(webView, "https://www.zillow.com/");
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void idPicksSiteAndOnlyHomesClearsCache() {
        // Of ids 8 and 12, only 8 clears the cache, and that clear includes disk files.
        FindProperty homes = startWithId(8);
        assertTrue(web(homes).wasClearCacheCalled());
        assertTrue(web(homes).didClearCacheIncludeDiskFiles());
        assertEquals("https://www.homes.com/", web(homes).getLastLoadedUrl());
        assertEquals("Homes", homes.getTitle());

        FindProperty redfin = startWithId(12);
        assertFalse(web(redfin).wasClearCacheCalled());
        assertEquals("https://www.redfin.com/", web(redfin).getLastLoadedUrl());
    }

    @Test
    public void idWithoutSiteLoadsNothing() {
        // Id 16 loads no page, so the view stays in its loading state, with the page hidden and
        // the spinner shown.
        FindProperty activity = startWithId(16);
        assertNull(web(activity).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.webview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void displayInterstitialWithoutReadyAdOpensPageAtOnce() {
        FindProperty activity = startWithId(0);
        // The id field is set after startup, so displayInterstitial must read it at call time, and
        // the page for id 3 must be recorded with no looper turn in between.
        activity.id = 3;
        activity.displayInterstitial();
        assertEquals("https://www.rent.com/", web(activity).getLastLoadedUrl());
    }
}
