/*
 * Shows an interstitial ad, then opens one of sixteen fixed property websites in an embedded
 * WebView, picked by the integer "id" intent extra. onCreate sets up the WebView hidden, starts
 * loading the ad and installs an ad listener. Each ad outcome (shown then closed, failed to load,
 * or user left the app) ends in startApps, which loads the chosen URL and sets the activity title.
 * The WebViewClient then hides the progress bar and reveals the page when loading finishes.
 * startApps relies on webView and id, which onCreate assigns first.
 */
package com.selvavik.realestateamerica;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Suppresses the lint warning raised by enabling JavaScript on the WebView in onCreate.
 */
@SuppressLint("SetJavaScriptEnabled")
public class FindProperty extends AppCompatActivity {

    private WebView webView = null;
    ProgressBar progressBar;
    private InterstitialAd interstitial;
    /**
     * Site index read from the launching intent; startApps maps values 0 to 15 to a URL and title.
     */
    int id;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_property);
        webView = findViewById(R.id.webview);


        // The ad request starts here, and the listener added below decides when the site page is
        // loaded, so nothing is shown until an ad callback or displayInterstitial runs.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
        MobileAds.initialize(this, getString(R.string.admob_ad_id));


        progressBar = findViewById(R.id.progressBar);
        webView.setWebViewClient(new myWebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // Kept invisible until onPageFinished, so the progress bar shows instead of a blank or
        // half-drawn page.
        webView.setVisibility(View.INVISIBLE);

        // A missing extra defaults to 0, which startApps maps to the first site.
        id = getIntent().getIntExtra("id", 0);


        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Shows the ad as soon as it is ready; the page itself loads only after the ad
                // closes.
                displayInterstitial();


            }

            @Override
            public void onAdClosed() {


                startApps(id);
                // Code to be executed when the interstitial ad is closed.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {


                // A failed ad still leads to the page, so the user is never left on the hidden
                // WebView.
                startApps(id);
            }

            @Override
            public void onAdLeftApplication() {


                // Routes through onAdClosed so leaving the app takes the same path to startApps.
                onAdClosed();
            }
        });


    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Fires for each page start, including redirects and link clicks inside the WebView.
            Toast.makeText(FindProperty.this, "Loading Please Wait", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // GONE rather than INVISIBLE, so the bar takes no layout space once the first page is
            // done.
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Uses independent if checks, so at most one branch matches; an id outside 0 to 15 loads
     * nothing and the WebView stays hidden with the progress bar showing.
     */
    public void startApps(int id) {
        if (id == 0) {
            webView.loadUrl("https://www.zillow.com/");
            setTitle("Zillow");
        }
        if (id == 1) {

            webView.loadUrl("https://www.realtor.com/");
            setTitle("Realtor");
        }
        if (id == 2) {

            webView.loadUrl("https://www.trulia.com/");
            setTitle("Trulia");
        }
        if (id == 3) {

            webView.loadUrl("https://www.rent.com/");
            setTitle("Rent");
        }
        if (id == 4) {

            webView.loadUrl("https://www.ziprealty.com/");
            setTitle("ZipRealty");
        }
        if (id == 5) {

            webView.loadUrl("http://www.mynewplace.com/");
            setTitle("Mynewplace");
        }
        if (id == 6) {

            webView.loadUrl("https://www.apartmentguide.com/");
            setTitle("ApartmentGuide");
        }
        if (id == 7) {

            webView.loadUrl("https://www.apartments.com/");
            setTitle("Apartments");
        }
        if (id == 8) {
            // Passing true also clears cached files on disk, not only in memory, before this site
            // loads.
            webView.clearCache(true);
            webView.loadUrl("https://www.homes.com/");
            setTitle("Homes");


        }
        if (id == 9) {

            webView.loadUrl("http://www.loopnet.com/");
            setTitle("Loopnet");
        }

        if (id == 10) {

            webView.loadUrl("https://www.remax.com/");
            setTitle("Remax");
        }
        if (id == 11) {

            webView.loadUrl("https://www.weichert.com/");
            setTitle("Weichert");
        }
        if (id == 12) {

            webView.loadUrl("https://www.redfin.com/");
            setTitle("RedFin");
        }
        if (id == 13) {

            webView.loadUrl("https://homefinder.com/");
            setTitle("HomeFinder");
        }
        if (id == 14) {

            webView.loadUrl("https://www.rentals.com/");
            setTitle("Rentals");
        }

        if (id == 15) {

            webView.loadUrl("http://www.listingbook.com/home/");
            setTitle("Listingbook");
        }


    }

    public void displayInterstitial() {
        // The null and isLoaded checks send the user straight to the page when no ad is ready.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();


        } else {
            startApps(id);

        }
    }


}
