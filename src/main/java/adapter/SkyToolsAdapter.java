/*
 * A cell the grid hands back is reused as it is, and its ImageView is looked up again on every
 * call, since no holder is kept.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import it.bramedex.fit_cisl.R;

/**
 * Grid cells that each show one drawable, in the order of the given array.
 */
public class SkyToolsAdapter extends BaseAdapter {

	private static LayoutInflater inflater=null;
	private int[] data;

	/**
	 * d holds drawable resource ids, one per cell, and getCount is its length.
	 */
	public SkyToolsAdapter(Activity a, int[] d) {
		inflater = (LayoutInflater)a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		data = d;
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
        if (convertView == null) {
            vi = inflater.inflate(R.layout.skytoolsitem, null);
        }
        ((ImageView)vi.findViewById(R.id.grid_item_image)).setImageResource(data[position]);
        return vi;
    }
}
