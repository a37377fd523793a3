package it.bramedex.fit_cisl;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import fragment.Argomenti;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import union.UnionServer;

/**
 * Starts the union's server stand-in around each test, and FitCisl as its launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected UnionServer server;
	protected FitCisl activity;
	protected ActivityController<FitCisl> controller;

	@Before
	public void startServer() throws Exception {
		server = new UnionServer(UnionServer.PORT, Paths.get("stubs/server/files").toAbsolutePath());
	}

	/** Closes FitCisl as leaving it does, since its pages keep static state from one start to the next. */
	@After
	public void closeAppAndServer() {
		try {
			if (controller != null) {
				controller.pause().stop().destroy();
			}
		} finally {
			server.stop();
		}
	}

	protected FitCisl start() {
		controller = Robolectric.buildActivity(FitCisl.class).setup();
		activity = controller.get();
		return activity;
	}

	protected void offline() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Idles the main looper, where AsyncTasks post their results, until the condition holds. */
	protected static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Starts FitCisl and opens an item of a news feed, as a user taps them. */
	protected void openItem(int row, int item) {
		start();
		click((ListView) page(0).findViewById(R.id.listViewHome), row);
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		click((ListView) page(1).findViewById(R.id.listViewArgomenti), item);
	}

	/** The last activity the app asked to start, taken off the list. */
	protected static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Waits for the AsyncTasks started so far, which run one after the other, and their results. */
	protected static void finishBackgroundWork() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets a second pass on the main looper, as between two taps of a user: animations end. */
	protected static void pause() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	protected static void click(AdapterView<?> list, int position) {
		list.performItemClick(null, position, position);
	}

	/** The view of page i of FitCisl's pager. */
	protected static View page(int i) {
		return FitCisl.mPagerAdapter.getItem(i).getView();
	}

	protected int currentPage() {
		return ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem();
	}

	/** The item page, RssContent. */
	protected static View content() {
		return Argomenti.mPagerArgomentiAdapter.getItem(1).getView();
	}

	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
