/*
 * Builds the department menu rows. Each position pairs a label from the given string array with a
 * background color and an icon, taken from two parallel five-entry tables. The icons are loaded
 * once in the constructor. getView reuses row views through a ViewHolder kept in the view's tag,
 * then applies the three values for that position.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.bramedex.fit_cisl.R;

import java.util.ArrayList;

public class DipartimentiAdapter extends BaseAdapter {

	private static LayoutInflater inflater=null;	
	private Activity activity;
	private String[] data;
	/**
	 * Hex colors read by Color.parseColor; entry i goes with drawable i and label i.
	 */
	private String[] color = {
								"#44968a",
								"#5a797c",
								"#56ade2",
								"#3370a7",
								"#e69f4f"
								};
	
	/**
	 * Filled in the constructor in the same order as color, so position 2 gives #56ade2 with
	 * ft_trasporto.
	 */
	private ArrayList<Drawable> drawable = new ArrayList<Drawable>();
	
	public DipartimentiAdapter(Activity a, String[] d) {
		activity = a;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        data=d;
        drawable.add(activity.getResources().getDrawable(R.drawable.ft_logistica));
		drawable.add(activity.getResources().getDrawable(R.drawable.ft_mobilita));
		drawable.add(activity.getResources().getDrawable(R.drawable.ft_trasporto));
		drawable.add(activity.getResources().getDrawable(R.drawable.ft_trasp_marittimo));
		drawable.add(activity.getResources().getDrawable(R.drawable.ft_viabilita));
	}

	public int getCount() {
		// The row count comes from the labels alone. data can hold at most five entries, because
		// color and drawable are indexed by the same position.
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
            vi = inflater.inflate(R.layout.dipartimentiitem, null);
            holder.etichetta = (TextView)vi.findViewById(R.id.dipartimenti_label);
            holder.ground = (RelativeLayout)vi.findViewById(R.id.ground);
            holder.image = (ImageView)vi.findViewById(R.id.imageView1);
            vi.setTag(holder);
        } else {
        	holder = (ViewHolder)vi.getTag();
        }
       
        holder.ground.setBackgroundColor(Color.parseColor(color[position]));
        holder.etichetta.setText(data[position]);
        holder.image.setImageDrawable(drawable.get(position));
        
        return vi;
    }
	
	static class ViewHolder {
	       TextView etichetta;
	       RelativeLayout ground;
	       ImageView image;
	}
}
