/*
 * Fills a list with one row per label, drawn over the colour at the same position of the parallel
 * array. Rows the list hands back for reuse keep their child views in a ViewHolder stored as the
 * view's tag, so only newly inflated rows look them up.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.bramedex.fit_cisl.R;

public class HomeAdapter extends BaseAdapter {

	/**
	 * Static, so each new adapter replaces the inflater every other instance uses.
	 */
	private static LayoutInflater inflater=null;
	private String[] data;
	/**
	 * One colour per row, parallel to data.
	 */
	private String[] color;

	/**
	 * c needs an entry for each of d's, since getView reads both arrays at the same position.
	 */
	public HomeAdapter(Activity a, String[] d, String[] c) {
		inflater = (LayoutInflater)a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		data = d;
		color = c;
	}

	public int getCount() {
		return data.length;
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
            vi = inflater.inflate(R.layout.homeitem, null);
            holder.etichetta = (TextView)vi.findViewById(R.id.home_label);
            holder.ground = (RelativeLayout)vi.findViewById(R.id.home_background);
            vi.setTag(holder);
        } else {
        	holder = (ViewHolder)vi.getTag();
        }

        // parseColor takes forms such as "#d91833", giving 0xffd91833, and throws
        // IllegalArgumentException on any string it cannot read.
        holder.ground.setBackgroundColor(Color.parseColor(color[position]));
        holder.etichetta.setText(data[position]);

        return vi;
    }

	static class ViewHolder {
	       TextView etichetta;
	       RelativeLayout ground;
	}
}
