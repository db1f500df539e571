package destiny.hdvideoplayer;

/**
 * What the gestures on the video ask of the player: VideoTouchListener calls it, Last_VideoView
 * carries it out.
 */
public interface VideoControlListener {

	/**
	 * A fling whose horizontal travel is longer and goes left.
	 */
	void seekBackward();

	void seekForward();

	void volumeUp();

	void volumeDown();

	void onTap();
}
