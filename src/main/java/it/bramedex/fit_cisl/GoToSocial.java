/*
 * Shows the page named by the "url" extra in a WebView with JavaScript, DOM storage, app cache,
 * database and geolocation turned on. onCreate must assign webSettings before calling
 * setControlSetting, which uses that field. setControlSetting picks the cache mode from
 * connectivity: when online, pages load bypassing the cache; when offline, they load from the
 * cache alone and a toast warns the user.
 */
package it.bramedex.fit_cisl;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.File;

public class GoToSocial extends Activity {

	private String url;

	public WebView webView;
	public WebSettings webSettings;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.websocial);

		Bundle bundle = getIntent().getExtras();

		/* prende URL ricevuta */
		url = bundle.getString("url");

		/* riferimento WebView */
		webView = (WebView) findViewById(R.id.webViewSocial);
		webSettings = webView.getSettings();
		
				webSettings.setPluginState(WebSettings.PluginState.ON);
				 webSettings.setJavaScriptEnabled(true);
				webSettings.setLoadWithOverviewMode(true);
				webSettings.setUseWideViewPort(false);

		setControlSetting();

	}
	
	
	private void setControlSetting() {

		
		webSettings.setDomStorageEnabled(true);
		// 16 * 1024 * 1024 = 16,777,216 bytes, a 16 MiB cap.
		webSettings.setAppCacheMaxSize(16 * 1024 * 1024);
		webSettings.setAllowFileAccess(true);

		webSettings.setAppCacheEnabled(true);
		webSettings.setAppCachePath("/data/data/it.bramedex.fit_cisl/cache/");

		webSettings.setDatabaseEnabled(true);

		// Enable ability access Location on Android
		webSettings.setGeolocationEnabled(true);
		// Disable JavaScript to automatically open windows
		webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

		webSettings.setDomStorageEnabled(true);

		// gestisco il multi tocco
		webView.setOnTouchListener(new View.OnTouchListener() {

			// Taking focus on press and release lets form fields in the page receive the keyboard;
			// returning false leaves the event for the WebView to handle.
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:

					if (!v.hasFocus()) {
						v.requestFocus();
					}
					break;

				}

				return false;
			}

		});


		
		webView.setWebChromeClient(new WebChromeClient() {

			public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
				// Grants twice the requested space, so a request for 3 MB raises the quota to 6
				// MB.
				quotaUpdater.updateQuota(spaceNeeded * 2);

			}
		});

		// Setting a plain WebViewClient keeps followed links inside this WebView instead of
		// handing them to another app.
		webView.setWebViewClient(new WebViewClient());

		// check connessione
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		cm.getActiveNetworkInfo();

		if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {

			/* CASO ON-LINE */
			if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {

				webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				webView.loadUrl(url);

			} else {

				webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
				webView.loadUrl(url);

			}

		} else {
			/* CASO OFF-LINE */
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
			// In cache-only mode, a page that was never stored before cannot load.
			webView.loadUrl(url);
			showMessaggio();
		}

	}

	public void showMessaggio() {
		Toast messaggio = Toast.makeText(this, "Assenza di connessione: modalit\uFFFD off-line", Toast.LENGTH_LONG);
		messaggio.show();
	}

	/**
	 * Overrides the activity's cache directory with the application context's one.
	 */
	public File getCacheDir() {
		return getApplicationContext().getCacheDir();
	}

}
