package destiny.hdvideoplayer;

/** State that the player's screens share. */
public class AppConstants {

	/** 55 while the screen is locked. */
	public static int screenLock;
	/** The text that the playlist's video paths contain. */
	public static String selectedBucket;
	/** The formatted length of the current video, shown by Properties. */
	public static String videoLength;
	/** 1 while the control bars show, so the next toggle plays the hiding animations. */
	public static int controlsShown;
	/** 1 while the user has paused the video. */
	public static int userPaused;
	/** 1 when fitToScreen leaves a 500 px margin. */
	public static int fitWithMargin;
	/** 1 when the "Orignal" zoom keeps that margin. */
	public static int originalWithMargin;
}
