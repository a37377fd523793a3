/*
 * Binds a list of RssArgomenti to rows of the argomentiitem layout, one row per element. getView
 * inflates a row only when the list view hands over no recycled view, caches its three TextViews
 * in a ViewHolder stored as the view's tag, then fills them from the element at that position.
 * getItem and getItemId both return the position itself, not the RssArgomenti.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.bramedex.fit_cisl.R;

import java.util.ArrayList;

import model.RssArgomenti;

public class ArgomentiAdapter extends BaseAdapter {

	/**
	 * Static, so each new adapter overwrites the one inflater that all instances share.
	 */
	private static LayoutInflater inflater=null;	
	private ArrayList<RssArgomenti> argomenti;
	
	public ArgomentiAdapter(Activity a, ArrayList<RssArgomenti> list) {
		inflater = (LayoutInflater)a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		argomenti = list;
	}

	public int getCount() {
		return argomenti.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            vi = inflater.inflate(R.layout.argomentiitem, null);
            holder.titolo = (TextView)vi.findViewById(R.id.argomenti_titolo);
            holder.data = (TextView)vi.findViewById(R.id.argomenti_data);
            holder.notizia = (TextView)vi.findViewById(R.id.argomenti_notizia);
            vi.setTag(holder);
        } else {
        	holder = (ViewHolder)vi.getTag();
        }
       
        // The titolo field shows the category, while notizia shows the item's title.
        holder.titolo.setText(argomenti.get(position).getCategory());
        holder.data.setText(argomenti.get(position).getDate());
        holder.notizia.setText(argomenti.get(position).getTitle());
       
        return vi;
    }
	
	static class ViewHolder {
	       TextView titolo;
	       TextView data;
	       TextView notizia;
	}
}
