/*
 * Checks the helpers the player rests on without launching it: the two time formatters, path
 * lookup for file and content URIs, and how VideoTouchListener maps a touch's direction to a
 * control call.
 */
package destiny.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import devicemedia.MediaStoreProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the player's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void formatTimeGivesMinutesAndPaddedSeconds() {
		// formatTime has no hour field, so 3725000 ms, 3725 s, is 62:05; the flag zero-pads the
		// minutes, 2:05 against 02:05, and 59999 ms truncates to 59 s.
		assertEquals("02:05", Last_VideoView.formatTime(125000, true));
		assertEquals("2:05", Last_VideoView.formatTime(125000, false));
		assertEquals("12:00", Last_VideoView.formatTime(720000, true));
		assertEquals("00:59", Last_VideoView.formatTime(59999, true));
		assertEquals("62:05", Last_VideoView.formatTime(3725000, true));
	}

	@Test
	public void formatDurationGivesHoursMinutesAndSeconds() {
		assertEquals("01:02:05", DurationFormatter.formatDuration(3725000));
		assertEquals("00:00:59", DurationFormatter.formatDuration(59999));
	}

	@Test
	public void pathFromUriReadsFileAndContentUris() {
		// Two rows make the looked-up id 2, so a lookup that ignored the id would return the first
		// path; id 99 has no row and gives null.
		Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
		PlayerJobsTest.addVideo(app, "/sdcard/a.mp4", 1000, 1);
		Uri second = PlayerJobsTest.addVideo(app, "/sdcard/my clip.mp4", 1000, 2);
		assertEquals("/sdcard/my clip.mp4", FilePathUtils.getPathFromUri(app, second));
		assertEquals("/sdcard/my clip.mp4",
				FilePathUtils.getPathFromUri(app, Uri.fromFile(new File("/sdcard/my clip.mp4"))));
		assertNull(FilePathUtils.getPathFromUri(app,
				ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 99)));
	}

	@Test
	public void touchListenerPicksDirectionByLongerAxis() {
		final StringBuilder calls = new StringBuilder();
		View view = new View(app);
		view.setOnTouchListener(new VideoTouchListener(app, new VideoControlListener() {
			public void seekBackward() {
				calls.append("back ");
			}

			public void seekForward() {
				calls.append("forward ");
			}

			public void volumeUp() {
				calls.append("up ");
			}

			public void volumeDown() {
				calls.append("down ");
			}

			public void onTap() {
				calls.append("tap ");
			}
		}));
		// The longer axis decides each call: 300 right and 100 down is forward, its reverse is
		// back, 300 up is up, 300 down is down, and no motion is a tap.
		PlayerJobsTest.touch(view, 100, 100, 400, 200);
		PlayerJobsTest.touch(view, 400, 200, 100, 100);
		PlayerJobsTest.touch(view, 200, 400, 100, 100);
		PlayerJobsTest.touch(view, 100, 100, 200, 400);
		PlayerJobsTest.touch(view, 100, 100, 100, 100);
		assertEquals("forward back up down tap ", calls.toString());
	}
}
