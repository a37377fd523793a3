package it.bramedex.fit_cisl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Window;

import fragment.Argomenti;
import fragment.Dipartimenti;
import fragment.Home;
import fragment.SeaTools;
import fragment.SkyTools;

import java.util.List;
import java.util.Vector;

import service.GoogleCloudMessagingManager;
import service.Header;

import utils.FCPagerAdapter;
import utils.FitCislViewPager;

/**
 * The pager and its adapter are static so the static navigation helpers below can be called from
 * other classes. They are null until onCreate has run.
 */
public class FitCisl extends FragmentActivity implements ViewPager.OnPageChangeListener,
		Dipartimenti.OnListListener, Home.OnListListener {

	/** viewpager */
	private static FitCislViewPager mPager;
	/** pager adapter */
	public static FCPagerAdapter mPagerAdapter;
	/** array fragment */
	private List<Fragment> fragments = new Vector<Fragment>();

	private int position;
	private String titolo;
	private String color;
	private String group;

	private GoogleCloudMessagingManager gcmm;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// remove title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// set layout
		setContentView(R.layout.main);

		/* Gestisce il servizio di registrazione GCM */
		gcmm = new GoogleCloudMessagingManager(this);
		
		// Insertion order fixes the page indices used throughout this class: 0 Home, 1 Argomenti,
		// 2 Dipartimenti, 3 SkyTools, 4 SeaTools.
		fragments.add(Fragment.instantiate(this, Home.class.getName()));
		fragments.add(Fragment.instantiate(this, Argomenti.class.getName()));
		fragments.add(Fragment.instantiate(this, Dipartimenti.class.getName()));
		fragments.add(Fragment.instantiate(this, SkyTools.class.getName()));
		fragments.add(Fragment.instantiate(this, SeaTools.class.getName()));
		mPagerAdapter = new FCPagerAdapter(getSupportFragmentManager(),
				fragments);

		mPager = (FitCislViewPager) findViewById(R.id.pager);

		mPager.setPagingEnabled(false);
		mPager.setAdapter(mPagerAdapter);
		
		mPager.setOnPageChangeListener(this);

	}

	/**
	 * click on listview item in container dipartimenti si sposta sul fragment
	 * argomenti con dati corrispondenti a posizione premuta
	 */
	@Override
	public void setPage(int position, String title, String color, String group) {
		// The fields are stored before setCurrentItem(1) because onPageSelected reads them when
		// page 1 is selected and hands them to Argomenti.
		this.group = group;
		this.position = position;
		titolo = title;
		this.color = color;
		Argomenti.SECOND = false;
		mPager.setCurrentItem(1);
	}

	/***
	 * ------------------------PAGE LISTENER------------------------------
	 */

	public void onPageScrollStateChanged(int state) {

	}

	public void onPageScrolled(int page, float offset, int offsetPixels) {
	}

	public void onPageSelected(int page) {

		if (page == 0) {
			Header.Hide();
		} else if (page == 1) {
			Header.Visibility();
			Argomenti frag = (Argomenti) fragments.get(1);
			frag.setData(position, titolo, color, group);
		} else if (page == 2) {
			Header.goneMenu();
			Header.goneMenu2();
		} else if (page == 3) {
			Header.goneMenu();
			Header.goneMenu2();
		} else if (page == 4) {
			Header.goneMenu();
			Header.goneMenu2();
		}

	}

	/***
	 * ------------------------PAGE LISTENER------------------------------
	 */

	@Override
	public void onBackPressed() {
		// Back from pages 4, 3 or 2 lands on page 1 (4 to 1, 3 - 2 = 1, 2 - 1 = 1). On page 1
		// Argomenti handles it, and only page 0 leaves the activity.
		if (mPager.getCurrentItem() == 0) {
			// If the user is currently looking at the first
			// step, allow the system to handle the
			// Back button. This calls finish() on this activity and pops
			// the back stack.
			super.onBackPressed();
		} else if (mPager.getCurrentItem() == 4) {
			mPagerAdapter.getItemPosition(mPagerAdapter.getItem(4));
			mPagerAdapter.notifyDataSetChanged();
			mPager.setCurrentItem(1);

		} else if (mPager.getCurrentItem() == 3) {
			mPagerAdapter.getItemPosition(mPagerAdapter.getItem(3));
			mPagerAdapter.notifyDataSetChanged();
			mPager.setCurrentItem(mPager.getCurrentItem() - 2);
		} else if (mPager.getCurrentItem() == 1) {

			Argomenti.backPress();

		}

		else {

			mPagerAdapter.getItemPosition(mPagerAdapter.getItem(2));
			mPagerAdapter.notifyDataSetChanged();
			// Otherwise, select the previous step.
			mPager.setCurrentItem(mPager.getCurrentItem() - 1);
		}
	}

	/**
	 * Same routing as onBackPressed, but without the page 0 branch that finishes the activity.
	 */
	public static void back() {
		if (mPager.getCurrentItem() == 4) {
			mPagerAdapter.getItemPosition(mPagerAdapter.getItem(4));
			mPagerAdapter.notifyDataSetChanged();
			mPager.setCurrentItem(1);

		} else if (mPager.getCurrentItem() == 3) {
			mPagerAdapter.getItemPosition(mPagerAdapter.getItem(3));
			mPagerAdapter.notifyDataSetChanged();
			mPager.setCurrentItem(mPager.getCurrentItem() - 2);
		} else if (mPager.getCurrentItem() == 1) {

			Argomenti.backPress();

		}

		else {

			mPagerAdapter.getItemPosition(mPagerAdapter.getItem(2));
			mPagerAdapter.notifyDataSetChanged();
			// Otherwise, select the previous step.
			mPager.setCurrentItem(mPager.getCurrentItem() - 1);
		}

	}
	
	public static void backToHome() {
		mPager.setCurrentItem(0);
	}

	/**
	 * Any s other than 1 or 2 leaves Argomenti.SECOND unchanged.
	 */
	public static void goToDipartimenti(int s) {
		/* in caso di rssHome utile postazione dinamica dei dipartimenti */
		if (s == 1) {
			Argomenti.SECOND = false;
		} else if (s == 2) {
			Argomenti.SECOND = true;
		}

		mPager.setCurrentItem(2);
	}

	/**
	 * Both accepted values clear Argomenti.SECOND. s = 1 opens SkyTools (page 3) and s = 2 opens
	 * SeaTools (page 4); any other value does nothing.
	 */
	public static void goToSkyTools(int s) {
		/* in caso di rssHome utile postazione dinamica dei sky tools */

		if (s == 1) {
			Argomenti.SECOND = false;
			mPager.setCurrentItem(3);
		} else if (s == 2) {
			Argomenti.SECOND = false;
			mPager.setCurrentItem(4);
		}

	}

	/**
	 * on resume application refresh view
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, not only the first start, so GCM status is rechecked each time the
		// user returns.
		gcmm.refreshStatus();
	}

}
