/*
 * Launches the app under Robolectric and checks Home: the back button is hidden and the pager is
 * on page 0. It checks the two news rows and five department rows with their labels, colours and
 * icons, and that the social buttons are visible. It also checks that the feed page beside Home is
 * built at start.
 */
package it.bramedex.fit_cisl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import fragment.Argomenti;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void startShowsHome() {
		start();
		assertEquals(View.GONE, activity.findViewById(R.id.buttonBack).getVisibility());
		assertEquals(0, currentPage());

		ListView news = (ListView) page(0).findViewById(R.id.listViewHome);
		String[] labels = {"ULTIME DALLA FIT", "COMUNICATI STAMPA"};
		int[] colors = {0xffd91833, 0xff00653d};
		assertEquals(labels.length, news.getAdapter().getCount());
		for (int i = 0; i < labels.length; i++) {
			// Rows are built straight from the adapter with no view to reuse, so each index is
			// checked without scrolling the list.
			View row = news.getAdapter().getView(i, null, news);
			assertEquals(labels[i], text(row, R.id.home_label));
			// The background must be a ColorDrawable; any other drawable makes the cast fail the
			// test.
			assertEquals(colors[i], ((ColorDrawable) row.findViewById(R.id.home_background).getBackground()).getColor());
		}

		ListView departments = (ListView) page(0).findViewById(R.id.listViewDipartimenti);
		String[] names = {"Logistica, Portualità e Ambiente", "Mobilità", "Trasporto Aereo",
				"Trasporto Marittimo", "Viabilità"};
		int[] icons = {R.drawable.ft_logistica, R.drawable.ft_mobilita, R.drawable.ft_trasporto,
				R.drawable.ft_trasp_marittimo, R.drawable.ft_viabilita};
		int[] tints = {0xff44968a, 0xff5a797c, 0xff56ade2, 0xff3370a7, 0xffe69f4f};
		assertEquals(names.length, departments.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			View row = departments.getAdapter().getView(i, null, departments);
			assertEquals(names[i], text(row, R.id.dipartimenti_label));
			assertEquals(tints[i], ((ColorDrawable) row.findViewById(R.id.ground).getBackground()).getColor());
			// The shadow reports which drawable resource the icon was loaded from, so the check
			// compares resource ids, not pixels.
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.imageView1)).getDrawable())
					.getCreatedFromResId());
		}
		for (int button : new int[] {R.id.buttonFacebook, R.id.buttonTwitter, R.id.buttonYoutube}) {
			assertEquals(View.VISIBLE, page(0).findViewById(button).getVisibility());
		}

		// the feed page waits beside Home, with its footer, list and item pages
		assertNotNull(page(1).findViewById(R.id.footerArgomenti));
		// A fragment's getView() is non-null only once its view exists, so this also shows the
		// first feed page was created together with the activity.
		assertNotNull(Argomenti.mPagerArgomentiAdapter.getItem(0).getView().findViewById(R.id.listViewArgomenti));
		assertNotNull(content().findViewById(R.id.argomenti_descrizione));
	}
}
