package fragment;

import adapter.ArgomentiAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import it.bramedex.fit_cisl.R;

import java.util.ArrayList;

import model.RssArgomenti;

import utils.OnRssListListener;

/**
 * Servizio di invio lista rss
 */
public class RssList extends Fragment implements AdapterView.OnItemClickListener{
	
	private View view;
	private ListView argomentiList;
	private ArgomentiAdapter argomentiAdapter;
	/**
	 * The list starts empty and setList replaces it as a whole.
	 */
	ArrayList<RssArgomenti> rss = new ArrayList<RssArgomenti>();
	private RssArgomenti choise;
	private OnRssListListener listener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	/**
	 * Metodo per inflazionare i componenti nel fragment rss list
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.rsslist, container, false);
		
		argomentiList = (ListView) view.findViewById(R.id.listViewArgomenti);
		// A null divider removes the separator lines between rows.
		argomentiList.setDivider(null);
		argomentiList.setOnItemClickListener(this);
		
		
		return view;
	}
	
	/**
	 * Metodo che recupera la lista rss da inviare alla lista
	 * @param rssList lista rss
	 */
	public void setList(ArrayList<RssArgomenti> rssList){
		// setList uses argomentiList, so it must run after onCreateView. The listener is assigned
		// only here, so setList must come before any item click.
		this.rss = rssList;
		
		//creo un'istanza di Argomenti e ci creo un'istanza di OnRssListListener per passare i dati all'activity
		//dove si trova utilizzando l'interfaccia
		listener = new Argomenti();
		
		argomentiAdapter = new ArgomentiAdapter(getActivity(), rss);
		argomentiList.setAdapter(argomentiAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		choise = rss.get(position);
		Log.e("posizione premuta", choise.toString());
		// The flag is set true before setRssContent runs; Dipartimenti sets it false.
		Argomenti.SECOND = true;
		listener.setRssContent(position);
	}

}
