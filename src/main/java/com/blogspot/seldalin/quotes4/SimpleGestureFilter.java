package com.blogspot.seldalin.quotes4;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touch events that an activity hands on into swipes (a direction code) and double
 * taps for its SimpleGestureListener.
 */
public class SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener {

	public static final int SWIPE_UP = 1;
	public static final int SWIPE_DOWN = 2;
	public static final int SWIPE_LEFT = 3;
	public static final int SWIPE_RIGHT = 4;

	private final GestureDetector detector;
	private final SimpleGestureListener listener;

	public SimpleGestureFilter(Activity context, SimpleGestureListener sgl) {
		this.detector = new GestureDetector(context, this);
		this.listener = sgl;
	}

	public void onTouchEvent(MotionEvent event) {
		this.detector.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();
		// The longer of the two moves gives the direction.
		if (Math.abs(dx) > Math.abs(dy))
			this.listener.onSwipe(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
		else
			this.listener.onSwipe(dy < 0 ? SWIPE_UP : SWIPE_DOWN);
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		this.listener.onDoubleTap();
		return true;
	}

	public static interface SimpleGestureListener {
		void onSwipe(int direction);

		void onDoubleTap();
	}
}
