/*
 * Shows a grid of six drawable images and, when one is tapped, opens a matching web address in an
 * external viewer. The drawable ids in data go to the grid adapter, and the tapped position
 * selects one of six URL string resources through a chain of comparisons. Each time the view is
 * created, onCreateView also prepares a non-cancelable dialog and calls two static Footer methods.
 */
package fragment;

import adapter.SkyToolsAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import it.bramedex.fit_cisl.R;

import service.Footer;

/**
 * Il fragment delle liste di Link di SeaTools
 */
public class SeaTools extends Fragment implements AdapterView.OnItemClickListener{
	
	private View view;
	private Dialog dialog;
	private GridView grid;
	private SkyToolsAdapter gridAdapter;
	/**
	 * Order matters: position i in this array must line up with the URL that onItemClick opens for
	 * choise == i.
	 */
	private int data[] = {R.drawable.assorimorchiatori_retina, R.drawable.confitarma_retina,
			R.drawable.rimorchiatori_retina, R.drawable.fedarlinea_retina,
			R.drawable.guardiacostiera_retina, R.drawable.ilo_retina};
	private int choise;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        view = inflater.inflate(R.layout.skytools, container,false);
        
        dialog = new Dialog(getActivity(), R.style.DialogCustom);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog);
		
		grid = (GridView) view.findViewById(R.id.gridViewSkyTools);
		gridAdapter = new SkyToolsAdapter(getActivity(), data);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(this);
		
		Footer.hideSkyTools1();
		Footer.hideSkyTools2();
        
        return view;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		choise = position;
		Log.e("posizione premuta", getString(data[position]));
		
		// The tests are separate ifs, but choise can match at most one of them, and a position
		// above 5 opens nothing. Example: tapping the third cell gives position 2 and opens
		// URL_FEDE_RIMORCHIATORI.
		if(choise == 0){
			// ACTION_VIEW lets the system choose an app for the parsed Uri. If no app can handle
			// it, startActivity throws ActivityNotFoundException.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(getActivity().getResources().getString(R.string.URL_ASSO_RIMORCHIATORI)));
			startActivity(i);
		}
		if(choise == 1){
			Intent i = new Intent(Intent.ACTION_VIEW);				
			i.setData(Uri.parse(getActivity().getResources().getString(R.string.URL_CONFITARMA)));
			startActivity(i);
		}
		if(choise == 2){
			Intent i = new Intent(Intent.ACTION_VIEW);				
			i.setData(Uri.parse(getActivity().getResources().getString(R.string.URL_FEDE_RIMORCHIATORI)));
			startActivity(i);
		}
		if(choise == 3){
			Intent i = new Intent(Intent.ACTION_VIEW);				
			i.setData(Uri.parse(getActivity().getResources().getString(R.string.URL_FEDARLINEA)));
			startActivity(i);
		}
		if(choise == 4){
			Intent i = new Intent(Intent.ACTION_VIEW);				
			i.setData(Uri.parse(getActivity().getResources().getString(R.string.URL_GUARDIA_COSTIERA)));
			startActivity(i);
		}
		if(choise == 5){
			Intent i = new Intent(Intent.ACTION_VIEW);				
			i.setData(Uri.parse(getActivity().getResources().getString(R.string.URL_ILO)));
			startActivity(i);
		}
	}

}
