/*
 * Follows an item out of the app: its PDF button reaches DisplayingPDF, which passes the address
 * to a PDF viewer. Its share button opens ShareLayerButton, whose three buttons each wrap a send
 * intent for one app in a chooser or, when that app is missing, show a toast. The social buttons
 * on the home and feed pages hand their address to GoToSocial, whose WebView skips the cache
 * online and reads only from it offline.
 */
package it.bramedex.fit_cisl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.webkit.WebSettings;

import model.RssArgomenti;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import service.ShareLayerButton;

import utils.FitCislContext;

public class ShareSocialPdfTest extends AppTest {

	/**
	 * Registers a ResolveInfo for a text/plain ACTION_SEND under the package, so a package manager
	 * query for senders finds an app of that name.
	 */
	private static void installSendApp(String packageName) {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = packageName;
		app.activityInfo.name = packageName + ".Share";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
	}

	/**
	 * Opens the first item of the first home row, taps share and starts the layer from the intent
	 * FitCisl asked for.
	 */
	private ShareLayerButton share() {
		openItem(0, 0);
		page(1).findViewById(R.id.imageButtonShare).performClick();
		Intent share = next();
		assertEquals(ShareLayerButton.class.getName(), share.getComponent().getClassName());
		return Robolectric.buildActivity(ShareLayerButton.class, share).setup().get();
	}

	@Test
	public void pdfButtonHandsThePdfToAViewer() {
		openItem(0, 0);
		content().findViewById(R.id.imageButtonPdf).performClick();
		Intent pdf = next();
		assertEquals("http://pdf.example/documenti/news-assemblea.pdf", pdf.getStringExtra("pdfUrl"));
		// DisplayingPDF starts the viewer in onCreate and finishes, so setup alone yields the
		// viewer intent.
		Activity displaying = Robolectric.buildActivity(DisplayingPDF.class, pdf).setup().get();
		Intent viewer = next();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("application/pdf", viewer.getType());
		assertEquals("http://pdf.example/documenti/news-assemblea.pdf", viewer.getDataString());
		assertTrue(displaying.isFinishing());
	}

	@Test
	public void shareButtonsHandTheItemToTheirApp() {
		installSendApp("com.facebook.katana");
		installSendApp("com.twitter.android");
		installSendApp("com.google.android.gm.mail");
		ShareLayerButton layer = share();
		// The shown item sits in the shared FitCislContext map under rssContent.
		RssArgomenti item = (RssArgomenti) FitCislContext.getInstance().getAttribute("rssContent");
		assertEquals("Ultime: assemblea nazionale", item.getTitle());
		int[] buttons = {R.id.buttonShareWhitFacebook, R.id.buttonShareWithTwitter, R.id.buttonShareWithEmail};
		String[] packages = {"com.facebook.katana", "com.twitter.android", "com.google.android.gm.mail"};
		// buttons and packages pair by index; each click should start a chooser wrapping a send
		// intent pinned to that package, with the title as subject and the link as text.
		for (int i = 0; i < buttons.length; i++) {
			layer.findViewById(buttons[i]).performClick();
			Intent chooser = next();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(packages[i], send.getPackage());
			assertEquals("Ultime: assemblea nazionale", send.getStringExtra(Intent.EXTRA_SUBJECT));
			assertEquals("https://www.example.org/news/assemblea", send.getStringExtra(Intent.EXTRA_TEXT));
		}
		layer.findViewById(R.id.buttonAnnulla).performClick();
		assertTrue(layer.isFinishing());
	}

	@Test
	public void shareWithNoMatchingAppShowsThatAppIsMissing() {
		// Only an unrelated package can send, so each button toasts and starts nothing, which the
		// final next() confirms.
		installSendApp("org.example.notes");
		ShareLayerButton layer = share();
		layer.findViewById(R.id.buttonShareWhitFacebook).performClick();
		assertEquals("Applicazione Facebook non installata", ShadowToast.getTextOfLatestToast());
		layer.findViewById(R.id.buttonShareWithTwitter).performClick();
		assertEquals("Applicazione Twitter non installata", ShadowToast.getTextOfLatestToast());
		layer.findViewById(R.id.buttonShareWithEmail).performClick();
		assertEquals("Applicazione mail non installata", ShadowToast.getTextOfLatestToast());
		assertEquals(null, next());
	}

	@Test
	public void socialButtonsOpenTheirPage() {
		start();
		int[] buttons = {R.id.buttonFacebook, R.id.buttonTwitter, R.id.buttonYoutube};
		int[] urls = {R.string.URL_SOCIAL_FB, R.string.URL_SOCIAL_TW, R.string.URL_SOCIAL_YT};
		for (int i = 0; i < buttons.length; i++) {
			page(0).findViewById(buttons[i]).performClick();
			assertEquals(activity.getString(urls[i]), next().getStringExtra("url"));
			// the footer's, on the feed page
			page(1).findViewById(buttons[i]).performClick();
			assertEquals(activity.getString(urls[i]), next().getStringExtra("url"));
		}
		Intent social = new Intent(activity, GoToSocial.class).putExtra("url", activity.getString(R.string.URL_SOCIAL_YT));
		GoToSocial page = Robolectric.buildActivity(GoToSocial.class, social).setup().get();
		assertEquals(activity.getString(R.string.URL_SOCIAL_YT), shadowOf(page.webView).getLastLoadedUrl());
		// Online the page loads without cache; the offline case below reads only from cache, yet
		// still loads the address and warns with a toast.
		assertEquals(WebSettings.LOAD_NO_CACHE, page.webSettings.getCacheMode());

		offline();
		page = Robolectric.buildActivity(GoToSocial.class, social).setup().get();
		assertEquals(WebSettings.LOAD_CACHE_ONLY, page.webSettings.getCacheMode());
		assertEquals(activity.getString(R.string.URL_SOCIAL_YT), shadowOf(page.webView).getLastLoadedUrl());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Assenza di connessione"));
	}
}
