/*
 * Shows a grid of service tiles and turns each tap into navigation based on the tile's position.
 * Most tiles start an activity straight away. The two feed tiles show a blocking dialog, download
 * a list on a background task and, when it finishes, hand the list to a detail activity. That
 * handoff relies on two pieces of shared state. title_skyService is set on the UI thread before
 * the task starts and read back in onPostExecute. The list goes into the FitCislContext singleton
 * under "sky_object", because the started activity reads it from there rather than from the
 * intent.
 */
package fragment;

import adapter.SkyToolsAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import it.bramedex.fit_cisl.DisplayingPDF;
import it.bramedex.fit_cisl.R;
import it.bramedex.fit_cisl.SkyToolsAlitalia;
import it.bramedex.fit_cisl.SkyToolsBasti;

import java.util.ArrayList;

import model.RssArgomenti;
import model.RssSkyTools;

import parser.RssReader;
import parser.SkyToolsReader;

import service.Footer;

import utils.FitCislContext;

public class SkyTools extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Built anew in each onCreateView and never cancelable, so once it is shown for tile 1 or 12,
	 * only a task's onPostExecute closes it.
	 */
	private Dialog dialog;
	private View view;
	private GridView grid;
	private SkyToolsAdapter gridAdapter;
	/** identifica la scelta dell'utente */
	private int choise;
	/** nome del servizio richiesto */
	private String title_skyService;

	/**
	 * Order matters: an icon's index here is the value of choise tested in onItemClick. Inserting
	 * or moving an entry changes what every later tile opens. There are thirteen entries, positions
	 * 0 to 12.
	 */
	private int[] data = new int[] { R.drawable.sky_nm_utili,
			R.drawable.sky_alitalia, R.drawable.sky_enav,
			R.drawable.sky_enac,
			R.drawable.sky_etf, R.drawable.sky_itf, 
			R.drawable.sky_unisalute,
			R.drawable.sky_fondaero, R.drawable.sky_prevaer,
			R.drawable.sky_app_calculator,R.drawable.sky_weather, R.drawable.sky_visto_usa,
			R.drawable.sky_basti

			};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Passing false leaves the attaching to the fragment framework, which adds the returned
		// view to container itself.
		view = inflater.inflate(R.layout.skytools, container, false);

		/* dialog caricamento icona */
		dialog = new Dialog(getActivity(), R.style.DialogCustom);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog);

		grid = (GridView) view.findViewById(R.id.gridViewSkyTools);
		// The adapter receives this same array, so a grid position, an index into data and the
		// value of choise are always the same number.
		gridAdapter = new SkyToolsAdapter(getActivity(), data);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(this);

		Footer.hideSkyTools1();
		Footer.hideSkyTools2();

		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		Intent i;

		choise = position;

		Log.e("posizione premuta", getString(data[position]));

		// The branches are separate ifs, yet at most one matches because choise holds a single
		// value. Positions run from 0 to 12 because the adapter was built from the thirteen
		// entries of data.
		if (choise == 0) {
			// Position 0 opens a PDF inside the app. Every other tile except 1 and 12 opens its URL
			// with ACTION_VIEW in whatever app handles it.
			i = new Intent(getActivity(), DisplayingPDF.class);
			// The document address travels as the "pdfUrl" extra of the explicit intent to
			// DisplayingPDF.
			i.putExtra("pdfUrl", getActivity().getResources().getString(R.string.URL_NUMERI_UTILI));
			getActivity().startActivity(i);
		}
		if (choise == 1) {
			// The dialog is shown before the task starts so that it covers the screen for the
			// whole download.
			dialog.show();
			title_skyService = "ALITALIA";
			// execute passes the address as the only argument, which doInBackground reads as
			// urls[0].
			new DownloadSkyToolsReaderAlitaliaTask().execute(getActivity().getResources()
					.getString(R.string.URL_ALITALIA));
		}
		if (choise == 2) {
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(getActivity().getResources()
					.getString(R.string.URL_ENAV)));
			startActivity(i);
		}
		if (choise == 3) {
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(getActivity().getResources()
					.getString(R.string.URL_ENAC)));
			startActivity(i);
		}
		if (choise == 4) {
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(getActivity().getResources()
					.getString(R.string.URL_ETF)));
			startActivity(i);
		}
		if (choise == 5) {
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(getActivity().getResources()
					.getString(R.string.URL_ITF)));
			startActivity(i);
		}
		if (choise == 6) {
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(getActivity().getResources().getString(
					R.string.URL_UNISALUTE)));
			startActivity(i);
		}
		if (choise == 7) {
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(getActivity().getResources().getString(
					R.string.URL_FONDAEREO)));
			startActivity(i);
		}
		if (choise == 8) {
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(getActivity().getResources()
					.getString(R.string.URL_PREAVER)));
			startActivity(i);
		}
		if (choise == 9) {
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(getActivity().getResources().getString(
					R.string.URL_APPCALCULATOR)));
			startActivity(i);
		}
		if(choise == 10) {
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(getActivity().getResources().getString(R.string.URL_WHEATER)));
			startActivity(i);
		}
		if(choise == 11) {
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(getActivity().getResources().getString(R.string.URL_VISTOUSA)));
			startActivity(i);
		}
		if (choise == 12) {
			dialog.show();
			title_skyService = "BASTI";
			new DownloadSkyToolsReaderBastiTask().execute(getActivity().getResources()
					.getString(R.string.URL_FEED_BASTI));
		}
		
		
	}

	public class DownloadSkyToolsReaderAlitaliaTask extends
			AsyncTask<String, Void, ArrayList<RssSkyTools>> {

		SkyToolsReader skyReader;
		/**
		 * Starts as an empty list. If building the reader or reading the items throws,
		 * doInBackground returns this empty list, which is not null, so onPostExecute still opens
		 * SkyToolsAlitalia. Only a null returned by getItems skips the activity.
		 */
		ArrayList<RssSkyTools> sky = new ArrayList<RssSkyTools>();

		protected ArrayList<RssSkyTools> doInBackground(String... urls) {
			try {
				skyReader = new SkyToolsReader(urls[0]);
				sky = skyReader.getItems();
			} catch (Exception e) {
				// ALERT PROBLEMA IL WEB SERVICE
				e.printStackTrace();
			}
			return sky;
		}

		protected void onProgressUpdate(Void... unsued) {
		}

		/**
		 * Already runs on the UI thread, so runOnUiThread executes the Runnable at once and the
		 * dialog is dismissed before the next activity starts.
		 */
		protected void onPostExecute(final ArrayList<RssSkyTools> sky) {
			/* disattiva il dialog attendere */
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					/* disattiva il dialog attendere */
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			});

			if (sky != null) {
				Intent i = new Intent(getActivity(), SkyToolsAlitalia.class);
				// SkyToolsAlitalia builds its grid adapter only when this extra equals "ALITALIA".
				i.putExtra("title_skyService", title_skyService);
				// Both tasks write this same key, so whichever task finished last decides what the
				// receiving activity reads.
				FitCislContext.getInstance().setAttribute("sky_object", sky);
				getActivity().startActivity(i);

			}

		}
	}

	/**
	 * Same flow as the Alitalia task, but reads with RssReader and opens SkyToolsBasti. Tile 12
	 * (Basti) starts it.
	 */
	public class DownloadSkyToolsReaderBastiTask extends
			AsyncTask<String, Void, ArrayList<RssArgomenti>> {

		RssReader rssReader;
		/**
		 * Same empty-list default as the Alitalia task: a failed read still yields a non-null
		 * list, so SkyToolsBasti opens.
		 */
		ArrayList<RssArgomenti> rss = new ArrayList<RssArgomenti>();

		protected ArrayList<RssArgomenti> doInBackground(String... urls) {
			try {
				rssReader = new RssReader(urls[0]);
				rss = rssReader.getItems();
			} catch (Exception e) {
				// ALERT PROBLEMA IL WEB SERVICE
				e.printStackTrace();
			}
			return rss;
		}

		protected void onProgressUpdate(Void... unsued) {
		}

		protected void onPostExecute(ArrayList<RssArgomenti> items) {
			/* disattiva il dialog attendere */
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					/* disattiva il dialog attendere */
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			});

			if (items != null) {
				Intent i = new Intent(getActivity(), SkyToolsBasti.class);
				i.putExtra("title_skyService", title_skyService);
				// Stores the rss field, which is the very list that doInBackground returned and
				// that arrives here as items.
				FitCislContext.getInstance().setAttribute("sky_object", rss);
				getActivity().startActivity(i);

			}

		}
	}

}
