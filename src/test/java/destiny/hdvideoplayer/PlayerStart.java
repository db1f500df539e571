/*
 * Runs the player once for a person to watch, with no assertions. It reads the video path and
 * length from system properties, then puts one media row and the decoder's duration in place. It
 * launches Last_VideoView by a file URI, fires prepare and lets three seconds of the main looper
 * pass. Last, it prints the text of five labels and whether the video plays.
 */
package destiny.hdvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import devicemedia.MediaStoreProvider;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the player on this machine, with Robolectric as its host:
 * mvn -q test -Dtest=PlayerStart -Dvideo=/path/clip.mp4 -Dlength=125000
 * It does the device's part (media scanner, decoder, battery), opens the file as another app
 * would, lets a few seconds of playback pass and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerStart {

	@Test
	public void start() {
		String video = System.getProperty("video");
		// Without -Dvideo it prints usage and returns, so a plain test run passes.
		if (video == null) {
			System.out.println("Usage: mvn -q test -Dtest=PlayerStart -Dvideo=/path/clip.mp4 -Dlength=MILLISECONDS");
			return;
		}
		File file = new File(video).getAbsoluteFile();
		// A missing -Dlength gives 0; a value that is not a number throws NumberFormatException
		// and fails the run.
		int length = Integer.parseInt(System.getProperty("length", "0"));
		Context app = RuntimeEnvironment.getApplication();

		Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DATA, file.getPath());
		values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
		values.put(MediaStore.Video.Media.SIZE, file.length());
		values.put(MediaStore.Video.Media.DURATION, length);
		values.put(MediaStore.Video.Media.DATE_TAKEN, file.lastModified());
		app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		// The same length goes to the media row, this duration metadata keyed by the file's path,
		// and the video view.
		ShadowMediaMetadataRetriever.addMetadata(
				DataSource.toDataSource(app, Uri.parse(file.getPath())),
				MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(length));

		Last_VideoView player = Robolectric.buildActivity(Last_VideoView.class,
				new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get();
		// Sticky, so a receiver gets the 100% level whether it registered before or after the
		// broadcast.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 100));
		CustomVideoView view = player.findViewById(R.id.video_view);
		shadowOf(view).setDuration(length);
		shadowOf(view).getOnPreparedListener().onPrepared(new MediaPlayer());
		// Three seconds of main looper time let the posted progress updates run before the labels
		// are read.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

		for (int id : new int[] { R.id.songname, R.id.start, R.id.end, R.id.time, R.id.bettrycharger }) {
			System.out.println(player.getResources().getResourceEntryName(id) + ": "
					+ ((TextView) player.findViewById(id)).getText());
		}
		System.out.println("playing: " + view.isPlaying());
	}
}
