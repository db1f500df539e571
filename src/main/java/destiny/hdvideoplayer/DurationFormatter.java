package destiny.hdvideoplayer;

/** Formats a video's length for Properties. */
public class DurationFormatter {

	/** Milliseconds as hh:mm:ss, for example 3725000 gives "01:02:05". */
	public static String formatDuration(int millis) {
		// Drops the fraction of a second: 59999 gives 00:00:59.
		int seconds = millis / 1000;
		return String.format("%02d:%02d:%02d", seconds / 3600,
				seconds / 60 % 60, seconds % 60);
	}
}
