package it.bramedex.fit_cisl;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsHome() {
		ActivityController<FitCisl> c = Robolectric.buildActivity(FitCisl.class).setup();
		FitCisl a = c.get();
		ListView home = a.findViewById(R.id.listViewHome);
		assertEquals(2, home.getAdapter().getCount());
		View row = home.getAdapter().getView(0, null, home);
		assertEquals("ULTIME DALLA FIT", ((TextView) row.findViewById(R.id.home_label)).getText().toString());
	}
}
