/*
 * Lets code choose the video's on-screen size: setVideoSize stores it, fixes the surface to it and
 * asks for a new layout, and onMeasure then reports exactly that size.
 */
package destiny.hdvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** A VideoView that measures to the size last given to setVideoSize. */
public class CustomVideoView extends VideoView {

	private int width;
	private int height;

	public CustomVideoView(Context context) {
		super(context);
	}

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setVideoSize(int width, int height) {
		this.width = width;
		this.height = height;
		getHolder().setFixedSize(width, height);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Both specs are ignored, so before any setVideoSize call the view measures 0 by 0.
		setMeasuredDimension(width, height);
	}
}
