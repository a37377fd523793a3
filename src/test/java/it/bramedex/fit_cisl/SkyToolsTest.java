/*
 * Robolectric tests for the tools grids reached from a department's feed footer. openTools starts
 * the app, taps a department on Home, waits for the dialog that tap leaves up to close, then taps
 * a footer button and returns the grid on the page the pager moved to. Each tile is checked
 * through the intent next() hands back after the tap. Plain tiles start a view intent for a string
 * resource, while downloadTile covers tiles that show a dialog, fetch a list and only then start
 * their screen, which the tests build with Robolectric and probe further.
 */
package it.bramedex.fit_cisl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SkyToolsTest extends AppTest {

	/** Opens a department's feed and taps the footer's tools button that it shows. */
	private GridView openTools(int department, int button, int page) {
		start();
		click((ListView) page(0).findViewById(R.id.listViewDipartimenti), department);
		// The footer is tapped only once the latest dialog is hidden, so the department's feed
		// page is in place before page 1 is used.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		page(1).findViewById(button).performClick();
		// Each footer button leads to its own pager page: department 2 with the first button lands
		// on page 3, and department 3 with the second lands on page 4.
		assertEquals(page, currentPage());
		return (GridView) page(page).findViewById(R.id.gridViewSkyTools);
	}

	private void assertOpensUrl(int url) {
		Intent view = next();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(activity.getString(url), view.getDataString());
	}

	/** Taps the tile that downloads a list, and returns the screen it opens once the list is in. */
	private Intent downloadTile(GridView grid, int tile) {
		click(grid, tile);
		// The dialog must be up right after the tap, which shows the tile starts a download rather
		// than a page; the intent is read only after the dialog closes.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return next();
	}

	@Test
	public void skyToolsTilesOpenTheirPages() {
		GridView grid = openTools(2, R.id.imageButtonSkyTools1, 3);
		// Thirteen tiles: 0 opens a PDF, 1 and 12 download lists and have their own tests, and 2
		// to 11 open web pages.
		assertEquals(13, grid.getAdapter().getCount());
		click(grid, 0);
		Intent pdf = next();
		assertEquals(DisplayingPDF.class.getName(), pdf.getComponent().getClassName());
		assertEquals(activity.getString(R.string.URL_NUMERI_UTILI), pdf.getStringExtra("pdfUrl"));
		int[] urls = {R.string.URL_ENAV, R.string.URL_ENAC, R.string.URL_ETF, R.string.URL_ITF,
				R.string.URL_UNISALUTE, R.string.URL_FONDAEREO, R.string.URL_PREAVER,
				R.string.URL_APPCALCULATOR, R.string.URL_WHEATER, R.string.URL_VISTOUSA};
		// Tile numbers are offset by two into urls, so tile 2 checks URL_ENAV and tile 11 checks
		// URL_VISTOUSA.
		for (int tile = 2; tile <= 11; tile++) {
			click(grid, tile);
			assertOpensUrl(urls[tile - 2]);
		}
		// Back from the tools page returns the pager to the feed on page 1.
		activity.onBackPressed();
		assertEquals(1, currentPage());
	}

	@Test
	public void alitaliaTileOpensItsToolsAndWebmail() {
		Intent alitalia = downloadTile(openTools(2, R.id.imageButtonSkyTools1, 3), 1);
		assertEquals(SkyToolsAlitalia.class.getName(), alitalia.getComponent().getClassName());
		SkyToolsAlitalia tools = Robolectric.buildActivity(SkyToolsAlitalia.class, alitalia).setup().get();
		GridView icons = (GridView) tools.findViewById(R.id.gridViewSkyTools);
		assertEquals(5, icons.getAdapter().getCount());
		String[] links = {"https://sanivolo.example.org/", "https://alis.example.org/",
				"https://bustepaga.example.org/", "https://peoplenet.example.org/login?lang=it&app=fit"};
		// The first four icons open web links in order; icon 4 starts an activity instead and is
		// checked after the loop.
		for (int icon = 0; icon < 4; icon++) {
			click(icons, icon);
			assertEquals(links[icon], next().getDataString());
		}
		click(icons, 4);
		Intent webmail = next();
		assertEquals(WebMailAlitalia.class.getName(), webmail.getComponent().getClassName());
		Activity page = Robolectric.buildActivity(WebMailAlitalia.class, webmail).setup().get();
		assertEquals("https://webmail.example.org/",
				shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
		tools.findViewById(R.id.chiudi_skytools).performClick();
		assertTrue(tools.isFinishing());
	}

	@Test
	public void bastiTileListsDocumentsThatOpenTheirPdf() {
		Intent basti = downloadTile(openTools(2, R.id.imageButtonSkyTools1, 3), 12);
		assertEquals("BASTI", basti.getStringExtra("title_skyService"));
		SkyToolsBasti documents = Robolectric.buildActivity(SkyToolsBasti.class, basti).setup().get();
		ListView list = (ListView) documents.findViewById(R.id.listViewSkyTools);
		assertEquals(2, list.getAdapter().getCount());
		// getView with no view to reuse builds row 1 afresh, so its text can be read without
		// laying out the list.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Fri, 11 Dec 2026 16:30:00 +0100", text(row, R.id.argomenti_data));
		assertEquals("Basti: orari degli uffici", text(row, R.id.argomenti_notizia));
		click(list, 0);
		assertEquals("http://pdf.example/documenti/basti-assemblea.pdf", next().getStringExtra("pdfUrl"));
		documents.findViewById(R.id.chiudi_skytools).performClick();
		assertTrue(documents.isFinishing());
	}

	@Test
	public void seaToolsTilesOpenTheirPages() {
		GridView grid = openTools(3, R.id.imageButtonSkyTools2, 4);
		int[] urls = {R.string.URL_ASSO_RIMORCHIATORI, R.string.URL_CONFITARMA,
				R.string.URL_FEDE_RIMORCHIATORI, R.string.URL_FEDARLINEA,
				R.string.URL_GUARDIA_COSTIERA, R.string.URL_ILO};
		// The tile count is tied to the length of urls, so a tile added without its address fails
		// here.
		assertEquals(urls.length, grid.getAdapter().getCount());
		for (int tile = 0; tile < urls.length; tile++) {
			click(grid, tile);
			assertOpensUrl(urls[tile]);
		}
		activity.onBackPressed();
		assertEquals(1, currentPage());
	}
}
