/*
 * Drives the feed screens as a user taps them: a row of the home or departments list moves
 * FitCisl's pager to page 1, where a waiting dialog shows until the feed fills the list. The tests
 * then check rows, the item page in page 1's own pager, the back steps from item to list to home
 * to exit, the footer layer each department shows, and the offline, screen-turn and server-down
 * cases.
 */
package it.bramedex.fit_cisl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import fragment.Argomenti;
import fragment.RssContent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedsTest extends AppTest {

	private ListView feedList() {
		return (ListView) page(1).findViewById(R.id.listViewArgomenti);
	}

	/**
	 * The feed counts as ready once the list has an adapter and the latest dialog, the waiting
	 * one, is closed.
	 */
	private void waitForFeed() {
		waitFor(() -> feedList().getAdapter() != null && !ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * Builds a fresh row from the adapter with no view to reuse, so rows not laid out on screen
	 * can still be read.
	 */
	private String rowText(int position, int id) {
		ListView list = feedList();
		return text(list.getAdapter().getView(position, null, list), id);
	}

	private int visibility(int id) {
		return page(1).findViewById(id).getVisibility();
	}

	@Test
	public void newsRowListsItsFeed() {
		start();
		click((ListView) page(0).findViewById(R.id.listViewHome), 0);
		// The dialog is up right after the tap, before the feed arrives from the background read.
		Dialog waiting = ShadowDialog.getLatestDialog();
		assertTrue(waiting.isShowing());
		assertEquals(1, currentPage());
		assertEquals("ULTIME DALLA FIT", text(page(1), R.id.textHomeTitle));
		// getColor returns ARGB, so the expected value carries the ff alpha byte of an opaque
		// colour.
		assertEquals(0xffd91833, ((ColorDrawable) page(1).findViewById(R.id.homeTitle).getBackground()).getColor());
		waitForFeed();
		assertEquals(2, feedList().getAdapter().getCount());
		assertEquals("news", rowText(0, R.id.argomenti_titolo));
		assertEquals("Mon, 14 Dec 2026 09:00:00 +0100", rowText(0, R.id.argomenti_data));
		assertEquals("Ultime: assemblea nazionale", rowText(0, R.id.argomenti_notizia));
	}

	@Test
	public void offlineRowShowsToastAndStaysHome() {
		start();
		// Set after start, since offline() reaches the connectivity service through the started
		// activity.
		offline();
		click((ListView) page(0).findViewById(R.id.listViewHome), 1);
		assertEquals(activity.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
		assertEquals(0, currentPage());
	}

	@Test
	public void departmentRowsListTheirFeedAndPickTheFooterTool() {
		start();
		click((ListView) page(0).findViewById(R.id.listViewDipartimenti), 2);
		waitForFeed();
		// Lets the footer's animations end before the layers' visibility is read.
		pause();
		assertEquals("Trasporto Aereo", text(page(1), R.id.textHomeTitle));
		assertEquals("Trasporto aereo: assemblea nazionale", rowText(0, R.id.argomenti_notizia));
		assertEquals(View.VISIBLE, visibility(R.id.layerSkyContent1));
		assertEquals(View.INVISIBLE, visibility(R.id.layerSkyContent2));

		// the Dipartimenti page, through the header's menu button
		activity.findViewById(R.id.buttonMenuDipartimenti1).performClick();
		assertEquals(2, currentPage());
		pause();
		click((ListView) page(2).findViewById(R.id.listViewDipartimenti), 3);
		assertEquals(1, currentPage());
		// The list still holds the first department's adapter, so the test waits for the new
		// feed's first row rather than for an adapter.
		waitFor(() -> rowText(0, R.id.argomenti_notizia).startsWith("Trasporto marittimo"));
		pause();
		assertEquals(View.INVISIBLE, visibility(R.id.layerSkyContent1));
		assertEquals(View.VISIBLE, visibility(R.id.layerSkyContent2));
	}

	@Test
	public void itemShowsItsContentAndBackGoesToListThenHome() {
		openItem(1, 0);
		// The item page swaps the ids of a row: argomenti_titolo holds the title and
		// argomenti_notizia the category, where a list row shows the category in argomenti_titolo.
		assertEquals("Comunicati: assemblea nazionale", text(content(), R.id.argomenti_titolo));
		assertEquals("Mon, 14 Dec 2026 09:00:00 +0100", text(content(), R.id.argomenti_data));
		assertEquals("stampa", text(content(), R.id.argomenti_notizia));
		assertEquals("Convocata l'assemblea nazionale dei delegati & delle delegate.",
				text(content(), R.id.argomenti_descrizione));
		assertEquals(View.VISIBLE, content().findViewById(R.id.imageButtonPdf).getVisibility());
		assertEquals(View.VISIBLE, visibility(R.id.imageButtonShare));
		ViewPager inner = (ViewPager) page(1).findViewById(R.id.pagerArgomenti);
		assertEquals(1, inner.getCurrentItem());

		// back: the list, read again
		activity.findViewById(R.id.buttonBack).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, inner.getCurrentItem());
		waitForFeed();
		click(feedList(), 1);
		assertEquals("Comunicati: orari degli uffici", text(content(), R.id.argomenti_titolo));
		assertEquals(View.GONE, content().findViewById(R.id.imageButtonPdf).getVisibility());
		pause();
		assertEquals(View.GONE, visibility(R.id.imageButtonShare));

		// Three back presses: item to list, list to home, and only the third finishes FitCisl.
		activity.onBackPressed();
		waitForFeed();
		activity.onBackPressed();
		assertEquals(0, currentPage());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void itemMenuButtonOpensDepartmentsAndBackReturnsToTheItem() {
		openItem(0, 1);
		activity.findViewById(R.id.buttonMenuDipartimenti2).performClick();
		assertEquals(2, currentPage());
		pause();
		// Back from the departments page returns to the item that was open, not to a fresh list.
		activity.findViewById(R.id.buttonBack).performClick();
		assertEquals(1, currentPage());
		assertEquals(1, ((ViewPager) page(1).findViewById(R.id.pagerArgomenti)).getCurrentItem());
		assertEquals("Ultime: orari degli uffici", text(content(), R.id.argomenti_titolo));
		pause();
		assertEquals(View.GONE, visibility(R.id.imageButtonShare));
	}

	@Test
	public void turningTheScreenOnHomeKeepsTheFeedPagesInStep() {
		start();
		RssContent.rss = null; // as in a new process: no feed read yet
		controller.recreate();
		activity = controller.get();
		// The recreated pager still holds both feed pages, list and item, before any feed is read.
		assertEquals(2, Argomenti.mPagerArgomentiAdapter.getCount());
		click((ListView) page(0).findViewById(R.id.listViewHome), 1);
		assertEquals("COMUNICATI STAMPA", text(page(1), R.id.textHomeTitle));
		waitForFeed();
		assertEquals("Comunicati: assemblea nazionale", rowText(0, R.id.argomenti_notizia));
	}

	@Test
	public void unreadableFeedLeavesAnEmptyListAndNoDialog() {
		start();
		server.stop();
		click((ListView) page(0).findViewById(R.id.listViewDipartimenti), 0);
		waitForFeed();
		// The failed read still ends in an empty list with the dialog closed.
		assertEquals(0, feedList().getAdapter().getCount());
		// leaving the app and opening it again: the item page has no item to show
		controller.pause().stop().destroy();
		start();
		assertEquals("", text(content(), R.id.argomenti_titolo));
	}
}
