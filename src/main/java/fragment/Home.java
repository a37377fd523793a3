/*
 * Builds the home screen from two lists and three social buttons. A tap on either list reaches the
 * host activity through OnListListener.setPage, but only while an active, connected network
 * exists; otherwise a long toast is shown. Each list uses its own title and colour arrays. The
 * last argument, "news" or "dipartimenti", tells the receiver which list the tap came from. Each
 * social button starts GoToSocial with a "url" extra read from string resources.
 */
package fragment;

import adapter.DipartimentiAdapter;
import adapter.HomeAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import it.bramedex.fit_cisl.GoToSocial;
import it.bramedex.fit_cisl.R;

/**
 * La home fragment con le liste di elementi e i social
 */
public class Home extends Fragment {

	/**
	 * Static, so every Home instance shares these three buttons, and each run of onCreateView
	 * replaces them. The click listeners below are attached to the buttons of the newest view.
	 */
	private static ImageButton facebook, twitter, youtube;
	private ListView homeList;
	private HomeAdapter homeAdapter;
	private ListView dipartimentiList;
	private DipartimentiAdapter dipartimentiAdapter;
	/**
	 * data with color, and data_dipartimenti with color_dipartimenti, are index-paired: a row
	 * position picks the same index in both arrays of its list.
	 */
	private String data[] = {"ULTIME DALLA FIT", "COMUNICATI STAMPA"};
	private String color[] = {"#d91833", "#00653d"};
	private String data_dipartimenti[] = {"Logistica, Portualità e Ambiente", "Mobilità", "Trasporto Aereo", 
			"Trasporto Marittimo", "Viabilità"};
    private String color_dipartimenti[] = {"#44968a", "#5a797c", "#56ade2", "#3370a7", "#e69f4f"};
	private View view;
	private OnListListener listener;
	private String choise, choise_color;

	/**
	 * Metodo di riferimento all'interno dell'activity
	 * @param activity activity del fragment
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host must implement Home.OnListListener. It is a different type from
			// Dipartimenti.OnListListener despite the identical method, so an activity hosting
			// both fragments has to implement each one.
			this.listener = (OnListListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnListListener");
		}
	}

	/**
	 * Metodo di creazione vista fragment home
	 * @param inflater componente grafico di Android
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		view = inflater.inflate(R.layout.home, container, false);

		facebook = (ImageButton) view.findViewById(R.id.buttonFacebook);
		twitter = (ImageButton) view.findViewById(R.id.buttonTwitter);
		youtube = (ImageButton) view.findViewById(R.id.buttonYoutube);

		homeList = (ListView) view.findViewById(R.id.listViewHome);
		dipartimentiList = (ListView) view.findViewById(R.id.listViewDipartimenti);
		homeAdapter = new HomeAdapter(getActivity(), data, color);
		homeList.setAdapter(homeAdapter);
		dipartimentiAdapter = new DipartimentiAdapter(getActivity(), data_dipartimenti);
		dipartimentiList.setAdapter(dipartimentiAdapter);
		homeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Connectivity is checked at tap time, not when the list is built. Example:
				// tapping row 1 while connected sends 1, "COMUNICATI STAMPA", "#00653d" and
				// "news".
				ConnectivityManager conn = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
				if (conn.getActiveNetworkInfo() != null && conn.getActiveNetworkInfo().isConnected()==true) {
					choise = data[position];
					choise_color = color[position];
					Log.e("posizione premuta", data[position]);
					
					listener.setPage(position, data[position], choise_color,"news");
				}
				else if (conn.getActiveNetworkInfo() == null || conn.getActiveNetworkInfo().isConnected()==false) {
					Toast.makeText(getActivity(),
							getString(R.string.no_connection), Toast.LENGTH_LONG)
							.show();
				}

			}
		});
		
		dipartimentiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Same check as the news list, but here position indexes data_dipartimenti, so row
				// 4 sends "Viabilità" with "#e69f4f".
				ConnectivityManager conn = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
				if (conn.getActiveNetworkInfo() != null && conn.getActiveNetworkInfo().isConnected()==true) {
					choise = data_dipartimenti[position];
					choise_color = color_dipartimenti[position];
					Log.e("posizione premuta", data_dipartimenti[position]);
					
					listener.setPage(position, data_dipartimenti[position], choise_color, "dipartimenti");
				}
				else if (conn.getActiveNetworkInfo() == null || conn.getActiveNetworkInfo().isConnected()==false) {
					Toast.makeText(getActivity(),
							getString(R.string.no_connection), Toast.LENGTH_LONG)
							.show();
				}

			}
		});
		
		facebook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This local Intent shadows the static button of the same name. Only the URL
				// resource differs between the three social handlers.
				Intent facebook = new Intent(getActivity(), GoToSocial.class);
				facebook.putExtra("url", getActivity().getResources().getString(R.string.URL_SOCIAL_FB));
				getActivity().startActivity(facebook);
			}
		});
		twitter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent twitter = new Intent(getActivity(), GoToSocial.class);
				twitter.putExtra("url", getActivity().getResources().getString(R.string.URL_SOCIAL_TW));
				getActivity().startActivity(twitter);
			}
		});
		youtube.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent youtube = new Intent(getActivity(), GoToSocial.class);
				youtube.putExtra("url", getActivity().getResources().getString(R.string.URL_SOCIAL_YT));
				getActivity().startActivity(youtube);
			}
		});

		return view;
	}

	//interfaccia per inoltrare la richiesta di un item all'interno delle liste
	public interface OnListListener {
		public void setPage(int position, String titolo, String category, String fromPage);
	}

}
