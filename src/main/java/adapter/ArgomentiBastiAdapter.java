/*
 * Same row binding as ArgomentiAdapter, but with the skytoolssubitembasti layout, which shows only
 * the date and title of each RssArgomenti and no category. Rows are reused through a ViewHolder
 * kept in the view's tag, and getCount follows the list size, so an empty list yields no rows.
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

public class ArgomentiBastiAdapter extends BaseAdapter {

	private static LayoutInflater inflater=null;	
	private ArrayList<RssArgomenti> argomenti;
	
	public ArgomentiBastiAdapter(Activity a, ArrayList<RssArgomenti> list) {
		inflater = (LayoutInflater)a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.argomenti = list;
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
            vi = inflater.inflate(R.layout.skytoolssubitembasti, null);
            holder.data = (TextView)vi.findViewById(R.id.argomenti_data);
            holder.notizia = (TextView)vi.findViewById(R.id.argomenti_notizia);
            vi.setTag(holder);
        } else {
        	// A reused view carries the ViewHolder set when it was inflated above, so this cast
        	// holds as long as the views handed back were made by this adapter.
        	holder = (ViewHolder)vi.getTag();
        }
       
        holder.data.setText(argomenti.get(position).getDate());
        holder.notizia.setText(argomenti.get(position).getTitle());
       
        return vi;
    }
	
	static class ViewHolder {
	       TextView data;
	       TextView notizia;
	}
}
