package destiny.hdvideoplayer;

/** State that the player's screens share. */
public class AppConstants {

	/** 55 while the screen is locked. */
	public static int selectedIndex;
	/** The text that the playlist's video paths contain. */
	public static String selectedBucket;
	/** The formatted length of the current video, shown by Properties. */
	public static String defaultOne;
	/** Which animation pair the next toggle of the controls plays: 0 shows, 1 hides. */
	public static int unusedZeroA;
	/** 1 while the user has paused the video. */
	public static int unusedZeroC;
	/** The "Orignal" zoom's margin flags. */
	public static int unusedCountA;
	public static int unusedCountB;
}
