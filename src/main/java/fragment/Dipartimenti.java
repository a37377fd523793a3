/*
 * Shows a fixed list of five department titles and, on a tap, forwards the row's index, title and
 * matching colour string to the host activity through OnListListener. onAttach must store the
 * activity as listener before any tap can arrive. onCreateView binds the adapter and registers
 * this fragment as the click handler.
 */
package fragment;

import adapter.DipartimentiAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import it.bramedex.fit_cisl.R;

/**
 * Il fragment della lista di dipartimenti
 */
public class Dipartimenti extends Fragment implements AdapterView.OnItemClickListener{
	
	private View view;
	private ListView dipartimentiList;
	private DipartimentiAdapter dipartimentiAdapter;
	/**
	 * data and color are parallel arrays: index i of one pairs with index i of the other, so both
	 * must keep the same length and order.
	 */
	private String data[] = {"Logistica, Portualità e Ambiente", "Mobilità", "Trasporto Aereo", "Trasporto Marittimo", "Viabilità"};
    private String color[] = {"#44968a", "#5a797c", "#56ade2", "#3370a7", "#e69f4f"};
	private OnListListener listener;
	private String choise;
	
	public interface OnListListener{
		
		public void setPage(int position, String titolo, String category,String fromPage);
		
	}
	

	/**
	 * Metodo eseguito quando analizza l'activity dove si trova il fragment
	 * @param activity activity del fragment
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A failed cast is rethrown with a message naming the activity, so a host without the
			// interface fails when the fragment attaches.
			this.listener = (OnListListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnListListener");
		}

	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        view = inflater.inflate(R.layout.dipartimenti, container,false);
        
        dipartimentiList = (ListView) view.findViewById(R.id.listViewDipartimenti);
		dipartimentiAdapter = new DipartimentiAdapter(getActivity(), data);
		dipartimentiList.setAdapter(dipartimentiAdapter);
		dipartimentiList.setOnItemClickListener(this);
        
        return view;
    }


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: tapping row 2 sends 2, "Trasporto Aereo", "#56ade2" and "dipartimenti".
		choise = data[position];
		Log.e("posizione premuta", data[position]);
		Argomenti.SECOND = false;
		listener.setPage(position, data[position], color[position], "dipartimenti");
		
	}

}
