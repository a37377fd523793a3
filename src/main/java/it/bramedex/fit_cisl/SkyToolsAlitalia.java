/*
 * Shows a grid of five tiles and opens the address behind each tap. The addresses come from the
 * RssSkyTools list that SkyTools stored in FitCislContext under "sky_object". The grid adapter is
 * built only when the "title_skyService" extra equals "ALITALIA".
 */
package it.bramedex.fit_cisl;

import adapter.SkyToolsAdapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import model.RssSkyTools;

import utils.FitCislContext;

public class SkyToolsAlitalia extends Activity implements AdapterView.OnItemClickListener {

	private GridView grid;
	private SkyToolsAdapter gridAdapter;
	/** nome del servizio sky tools richiesto */
	private String title_skyService;
	private TextView chiudi;

	/**
	 * Icon order must match the list order for positions 0 to 3; position 4 is handled separately.
	 */
	private int[] data = new int[] { R.drawable.alitalia_sky_sanivolo,
			R.drawable.alitalia_sky_alis,
			R.drawable.alitalia_sky_buste_paga,
			R.drawable.alitalia_sky_people_net, R.drawable.alitalia_webmail };

	private ArrayList<RssSkyTools> sky;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skytoolssublayeralitalia);

		/* acquisisco informazioni passate */
		Bundle extras = getIntent().getExtras();

		title_skyService = extras.getString("title_skyService");
		sky = (ArrayList<RssSkyTools>) FitCislContext.getInstance().getAttribute("sky_object");
		grid = (GridView) findViewById(R.id.gridViewSkyTools);
		chiudi = (TextView) findViewById(R.id.chiudi_skytools);

		/* seleziona in base a quale servizio l'utente ha premuto */
		if (title_skyService.equals("ALITALIA")) {

			gridAdapter = new SkyToolsAdapter(this, data);

		}

		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(this);

		// onClick chiudi
		chiudi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();
			}
		});

	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

		// Positions 0 to 3 use the link at the same list index, so the list needs at least four
		// items. Tapping position 4 opens WebMailAlitalia instead.
		if(position != 4) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(sky.get(position).getLink_url()));
		startActivity(i);
		}else {
			Intent i = new Intent(this, WebMailAlitalia.class);
			this.startActivity(i);
			
			
		}

	}

}
