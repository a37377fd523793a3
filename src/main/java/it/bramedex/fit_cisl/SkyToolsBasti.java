/*
 * Shows a list of RssArgomenti items that an earlier screen left in FitCislContext under
 * "sky_object", and opens the chosen one as a PDF. onCreate fills the list and wires the close
 * control, and onItemClick turns the tapped item's enclosure into a URL for DisplayingPDF.
 */
package it.bramedex.fit_cisl;

import adapter.ArgomentiBastiAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import model.RssArgomenti;

import utils.FitCislContext;

public class SkyToolsBasti extends Activity implements AdapterView.OnItemClickListener{

	private String title_skyService;
	private ArrayList<RssArgomenti> sky;
	private ListView list;
	private TextView chiudi;
	private ArgomentiBastiAdapter argomentiAdapter;
	private RssArgomenti choise;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.skytoolssublayerbasti);

		RelativeLayout layout = (RelativeLayout)findViewById(R.id.background);
		title_skyService = this.getIntent().getExtras().getString("title_skyService");
		sky = (ArrayList<RssArgomenti>)FitCislContext.getInstance().getAttribute("sky_object");
		list = (ListView)this.findViewById(R.id.listViewSkyTools);
		chiudi = (TextView)this.findViewById(R.id.chiudi_skytools);
		
		// An adapter is created only when the "title_skyService" extra is exactly "BASTI", and the
		// comparison is case-sensitive.
		if(title_skyService.equals("BASTI")){
			argomentiAdapter = new ArgomentiBastiAdapter(this,sky);
		}
		
		list.setAdapter(argomentiAdapter);
		list.setDivider(null);
		list.setOnItemClickListener(this);
		chiudi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the same sky list that was handed to the adapter.
		choise = sky.get(position);	
		Log.e("posizione premuta", choise.toString());
		
		Intent displayPdf = new Intent(this,DisplayingPDF.class);
		displayPdf.putExtra("pdfUrl","http://pdf.example"+choise.getEnclosure());
		startActivity(displayPdf);
	}	
}
