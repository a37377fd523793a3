package utils;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

/**
 * Scales a view over the given duration; with vanishAfter the view is hidden (GONE) on the
 * animation's last frame.
 */
public class MyScaler extends ScaleAnimation {

	private View view;
	private boolean vanishAfter;

	public MyScaler(float fromX, float toX, float fromY, float toY, int duration, View view,
			boolean vanishAfter) {
		super(fromX, toX, fromY, toY);
		setDuration(duration);
		this.view = view;
		this.vanishAfter = vanishAfter;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		if (interpolatedTime >= 1.0f && vanishAfter) {
			view.setVisibility(View.GONE);
		}
	}
}
