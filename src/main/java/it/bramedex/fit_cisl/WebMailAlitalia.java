package it.bramedex.fit_cisl;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

import model.RssSkyTools;

import utils.FitCislContext;

/**
 * Shows the webmail page, the link of the webmail entry of the Alitalia list that SkyTools stored
 * under "sky_object".
 */
public class WebMailAlitalia extends Activity {

	/** index of the webmail entry, the same as its icon's in SkyToolsAlitalia */
	private static final int WEBMAIL = 4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webmailalitalia);

		ArrayList<RssSkyTools> sky = (ArrayList<RssSkyTools>) FitCislContext.getInstance().getAttribute("sky_object");
		WebView webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(sky.get(WEBMAIL).getLink_url());
	}
}
