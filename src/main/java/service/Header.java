/*
 * Custom header view that inflates R.layout.header and wires the back button to FitCisl.back and
 * the two menu buttons to FitCisl.goToDipartimenti with 1 or 2. The buttons are static fields, so
 * the static visibility methods act on the Header constructed last, and one must exist before they
 * are called.
 */
package service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import it.bramedex.fit_cisl.FitCisl;
import it.bramedex.fit_cisl.R;

public class Header extends RelativeLayout{
	
	private static ImageButton back;
	private static ImageButton menu1;
	private static ImageButton menu2;
	
	public Header(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.header, this);
		
		back = (ImageButton)this.findViewById(R.id.buttonBack);
		menu1 = (ImageButton)this.findViewById(R.id.buttonMenuDipartimenti1);
		menu2 = (ImageButton)this.findViewById(R.id.buttonMenuDipartimenti2);
		
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
					FitCisl.back();
			}
		});
		
		menu1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FitCisl.goToDipartimenti(1);
			}
		});
		
		menu2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FitCisl.goToDipartimenti(2);
			}
		});
	}

	/**
	 * Shows the back button and the first menu button together, and leaves the second menu button
	 * as it is, since that one has its own pair of methods.
	 */
	public static void Visibility(){
		back.setVisibility(View.VISIBLE);
		menu1.setVisibility(View.VISIBLE);
	}
	
	/**
	 * GONE, not INVISIBLE, so the hidden buttons also give up their space in the layout.
	 */
	public static void Hide(){
		back.setVisibility(View.GONE);
		menu1.setVisibility(View.GONE);
	}
	
	public static void goneMenu(){
		menu1.setVisibility(View.GONE);
	}
	
	public static void visibilityMenu(){
		menu1.setVisibility(View.VISIBLE);
	}
	
	public static void visibilityMenu2(){
		menu2.setVisibility(View.VISIBLE);
	}
	
	public static void goneMenu2(){
		menu2.setVisibility(View.GONE);
	}
	

}
