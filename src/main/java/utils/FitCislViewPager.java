/*
 * A ViewPager whose swiping can be switched off at runtime; while disabled, both touch handling
 * and interception return false, so swipes never change pages and are not taken from child views.
 */
package utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FitCislViewPager extends ViewPager{
    /**
     * Starts true, so the pager pages normally until setPagingEnabled(false) is called.
     */
    private boolean isPagingEnabled = true;

    public FitCislViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.isPagingEnabled ? super.onTouchEvent(event) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.isPagingEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.isPagingEnabled = enabled;
    }
}
