package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import it.bramedex.fit_cisl.DisplayingPDF;
import it.bramedex.fit_cisl.R;

import java.util.ArrayList;

import model.RssArgomenti;

public class RssContent extends Fragment implements View.OnClickListener{
	
	/**
	 * This list is static, so setList on any instance changes what every RssContent shows.
	 */
	public static ArrayList<RssArgomenti> rss;
	private View view;
	private TextView titolo, descrizione, notizia, data;
	private String link;
	private ImageButton buttonPdf;
	private String pdfUrl;
	private int position;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.rsscontent, container, false);
		titolo = (TextView) view.findViewById(R.id.argomenti_titolo);
		data = (TextView) view.findViewById(R.id.argomenti_data);
		notizia = (TextView) view.findViewById(R.id.argomenti_notizia);
		descrizione = (TextView) view.findViewById(R.id.argomenti_descrizione);
		buttonPdf = (ImageButton) view.findViewById(R.id.imageButtonPdf);
		
		// With no list, or the empty one a failed download leaves, the views keep their layout
		// defaults and the share state in Argomenti is left unchanged.
		if (rss != null && !rss.isEmpty()){
			
			titolo.setText(rss.get(position).getTitle());
			data.setText(rss.get(position).getDate());
			notizia.setText(rss.get(position).getCategory());
			descrizione.setText(rss.get(position).getDescription());
			link= rss.get(position).getLink();

			//if exist pdf, show pdf button
			if (rss.get(position).getEnclosure() != null && rss.get(position).getEnclosure().endsWith(".pdf")){
				Argomenti.sendContent(rss.get(position));
				buttonPdf.setVisibility(View.VISIBLE);
				pdfUrl = rss.get(position).getEnclosure();
				}
			else{
				// Here the hidden button keeps its space (INVISIBLE), while setData removes it
				// (GONE).
				buttonPdf.setVisibility(View.INVISIBLE);
			
			}
			//if exist only link, show share button
			if (rss.get(position).getLink() != null){
				Argomenti.visibleShare();
				Argomenti.sendContent(rss.get(position));
				}
			else if (rss.get(position).getLink() == null){
				Argomenti.goneShare();
				}
			}
		buttonPdf.setOnClickListener(this);

		return view;
	}
	
	/**
	 * Metodo che invia il contenuto del rss per visualizzarlo
	 * @param position posizione rss selezionato
	 */
	public void setData(int position){
		this.position = position;
		
		if (rss != null){
			
			// setData writes straight into the views, so it must run after onCreateView has bound
			// them, with a position valid for rss. Argomenti gets every item shown, so that
			// coming back to it never finds an earlier item, or none.
			Argomenti.sendContent(rss.get(this.position));
			titolo.setText(rss.get(this.position).getTitle());
			data.setText(rss.get(this.position).getDate());
			notizia.setText(rss.get(this.position).getCategory());
			descrizione.setText(rss.get(this.position).getDescription());
			link= rss.get(this.position).getLink();

			//if exist pdf, show share and pdf buttons
			if (rss.get(this.position).getEnclosure() != null && rss.get(this.position).getEnclosure().endsWith(".pdf")){
				Argomenti.visibleShare();
				Argomenti.sendContent(rss.get(this.position));
				buttonPdf.setVisibility(View.VISIBLE);
				pdfUrl = rss.get(this.position).getEnclosure();
				
				}
			else{
				buttonPdf.setVisibility(View.GONE);
				
				}
			//if exist only link, show share button
			if (rss.get(this.position).getLink() != null){
				Argomenti.visibleShare();
				Argomenti.sendContent(rss.get(this.position));
				}
			else if (rss.get(this.position).getLink() == null){
				Argomenti.goneShare();
				}
			}
		}
	
	/**
	 * Metodo che avvia l'activity per visualizzare il pdf correlato all'rss
	 */
	@Override
	public void onClick(View v) {
		Intent displayPdf = new Intent(getActivity(), DisplayingPDF.class);
		displayPdf.putExtra("pdfUrl", ("http://pdf.example" + pdfUrl));
		getActivity().startActivity(displayPdf);
	}
	
	/**
	 * Metodo che recupera i valori di orientamento salvati
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if (savedInstanceState != null) {
			// The saved values win; if a key is missing, the current field value is kept.
			position = savedInstanceState.getInt("position", position);
			link = savedInstanceState.getString("link", link);
		}
	}
	
	/**
	 * Metodo che salva i valori di orientamento
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// The position and link are saved so that onActivityCreated can restore them after an
		// orientation change.
		outState.putInt("position", position);
		outState.putString("link", link);
		Log.i("SALVATAGGIO", "SERVIZIO RSS SALVATO");
	}
	
	/**
	 * Metodo che recupera lista rss
	 * @param rss lista rss
	 */
	public void setList(ArrayList<RssArgomenti> rss){
		RssContent.rss = rss;
	}

}
