package destiny.hdvideoplayer;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on the video into player controls: a single tap, a horizontal swipe (right seeks
 * forward, left back) or a vertical swipe (up raises the volume, down lowers it). The swipe's
 * longer axis picks between seeking and volume. Every touch is consumed.
 */
public class VideoTouchListener implements View.OnTouchListener {

	private final GestureDetector gestureDetector;

	public VideoTouchListener(Context context, final VideoControlListener listener) {
		gestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onDown(MotionEvent e) {
						return true;
					}

					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						listener.onTap();
						return true;
					}

					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						float dx = e2.getX() - e1.getX();
						float dy = e2.getY() - e1.getY();
						// Equal travel on both axes counts as vertical, so an exact diagonal
						// changes the volume.
						if (Math.abs(dx) > Math.abs(dy)) {
							if (dx > 0) {
								listener.seekForward();
							} else {
								listener.seekBackward();
							}
						} else if (dy < 0) {
							// Screen y grows downward, so a negative dy is a swipe up.
							listener.volumeUp();
						} else {
							listener.volumeDown();
						}
						return true;
					}
				});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		// Always true, so the view's own onTouchEvent and click listener never run.
		return true;
	}
}
