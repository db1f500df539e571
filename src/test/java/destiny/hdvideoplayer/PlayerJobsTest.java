/*
 * Drives Last_VideoView under Robolectric with one test per job. Each test fills an in-memory
 * media store and launches the player with either an ACTION_VIEW intent or a playlist row. It
 * fires the prepared callback by hand, then clicks, touches or drags views. It checks the labels,
 * the video view, the system audio stream and the settings. setUp first clears the static flags,
 * because they outlive each activity.
 */
package destiny.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import devicemedia.MediaStoreProvider;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** One test a job of Last_VideoView, launched as the host launches it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Used to set and read the STREAM_MUSIC volume and mute state that the player changes.
	 */
	private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
	private ActivityController<Last_VideoView> controller;
	private Last_VideoView player;
	private CustomVideoView video;
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private String movies;

	@Before
	public void setUp() {
		// Registers the media store under the authority "media" before each test, so addVideo and
		// every launch have rows to read.
		Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
		// A lock, pause or shown-bars flag left by an earlier test would change how the next one
		// reacts to taps and resume.
		AppConstants.screenLock = 0;
		AppConstants.controlsShown = 0;
		AppConstants.userPaused = 0;
		AdHelper.keepPaused = false;
	}

	/**
	 * Inserts one row as the media scanner would and returns its content URI, which ends in the
	 * new row id; DATE_TAKEN is the value the playlist is ordered by.
	 */
	static Uri addVideo(Context context, String path, int duration, long taken) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DATA, path);
		values.put(MediaStore.Video.Media.DURATION, duration);
		values.put(MediaStore.Video.Media.DATE_TAKEN, taken);
		return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	}

	private void launch(Intent intent) {
		// setup() runs create, start and resume; the 600000 ms duration and the hand-fired
		// OnPreparedListener then do what a decoder would do after loading the file.
		controller = Robolectric.buildActivity(Last_VideoView.class, intent).setup();
		player = controller.get();
		video = player.findViewById(R.id.video_view);
		shadowOf(video).setDuration(600000);
		shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
	}

	private void openView(Uri uri, String path) {
		// Registers a 600000 ms duration for the path, where the player's metadata lookup finds
		// it, then launches as another app's ACTION_VIEW would.
		ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(path)),
				MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
		launch(new Intent(Intent.ACTION_VIEW, uri));
	}

	/** Three videos in /movies/ (a oldest, c newest) and one elsewhere; plays row `row`. */
	private void openPlaylist(int row) throws Exception {
		// A real temporary folder lets the properties test give b.mp4 an actual size on disk.
		movies = folder.newFolder("movies").getPath();
		addVideo(app, movies + "/a.mp4", 60000, 1000);
		addVideo(app, movies + "/c.mp4", 180000, 3000);
		// x.mp4 lies outside the bucket and has the newest date, so the playlist must leave it
		// out; b is inserted last, so the order must come from dates, not from insertion.
		addVideo(app, "/sdcard/other/x.mp4", 60000, 4000);
		addVideo(app, movies + "/b.mp4", 120000, 2000);
		// The text each playlist path must contain.
		AppConstants.selectedBucket = movies;
		// With no data URI, the row in the "songpostion" extra picks the video.
		launch(new Intent().putExtra("songpostion", row));
	}

	private String text(int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	private int visibility(int id) {
		return player.findViewById(id).getVisibility();
	}

	private void click(int id) {
		player.findViewById(id).performClick();
	}

	/** A finger from one point to another in 100 ms: a swipe, or a tap where both are one. */
	static void touch(View view, float fromX, float fromY, float toX, float toY) {
		// DOWN, MOVE at the midpoint and UP share one down time; equal points give a single tap,
		// and a 300 px move in 100 ms is fast enough to count as a fling.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	private int icon() {
		// Reads which drawable resource the button's background was built from, so the play and
		// pause icons can be told apart.
		return shadowOf((BitmapDrawable) player.findViewById(R.id.puaseplay).getBackground()).getCreatedFromResId();
	}

	private AlertDialog dialogOf(int button) {
		// The newest AlertDialog is the one this click opened.
		click(button);
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void opensVideoFromAnotherApp() {
		// The space in the name checks that the path comes through the content URI lookup whole.
		String path = "/sdcard/Movies/my clip.mp4";
		openView(addVideo(app, path, 600000, 1000), path);
		assertEquals("my clip.mp4", text(R.id.songname));
		// 600000 ms is 600 s, so hh:mm:ss gives 00:10:00, while the end label uses mm:ss and shows
		// 10:00.
		assertEquals("00:10:00", AppConstants.videoLength);
		assertEquals(path, shadowOf(video).getVideoURIString());
		assertTrue(video.isPlaying());
		assertEquals(600000, ((SeekBar) player.findViewById(R.id.seekBar1)).getMax());
		assertEquals("10:00", text(R.id.end));
		launch(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File("/sdcard/untagged.mp4"))));
		assertEquals("untagged.mp4", text(R.id.songname));
	}

	@Test
	public void playsRowOfPlaylistNewestFirst() throws Exception {
		// Newest first gives c, b, a, so row 1 is b.
		openPlaylist(1);
		assertEquals("b.mp4", text(R.id.songname));
		assertEquals(movies + "/b.mp4", shadowOf(video).getVideoPath());
		assertTrue(video.isPlaying());
	}

	@Test
	public void nextAndPreviousWrapAroundPlaylist() throws Exception {
		// Row 0 is c; previous wraps to the last row, a, next wraps back to c, and one more next
		// gives b.
		openPlaylist(0);
		click(R.id.btnprevise);
		assertEquals("a.mp4", text(R.id.songname));
		click(R.id.btnnext);
		assertEquals("c.mp4", text(R.id.songname));
		click(R.id.btnnext);
		assertEquals(movies + "/b.mp4", shadowOf(video).getVideoPath());
	}

	@Test
	public void nextAndPreviousSeekThreeSecondsInOpenedVideo() {
		// An opened video has no playlist, so next and previous step 3000 ms instead: 10000 + 3000
		// = 13000, then two steps back give 7000.
		openView(Uri.fromFile(new File("/sdcard/v.mp4")), "/sdcard/v.mp4");
		video.seekTo(10000);
		click(R.id.btnnext);
		assertEquals(13000, video.getCurrentPosition());
		click(R.id.btnprevise);
		click(R.id.btnprevise);
		assertEquals(7000, video.getCurrentPosition());
	}

	@Test
	public void pauseSavesPositionThatResumeRestores() throws Exception {
		openPlaylist(0);
		video.seekTo(42000);
		// Pausing at 42000 must show the banner and the play icon.
		click(R.id.puaseplay);
		assertFalse(video.isPlaying());
		assertEquals(View.VISIBLE, visibility(R.id.adView));
		assertEquals(R.drawable.play, icon());
		// Moving away before pause and resume checks that the saved 42000 is what comes back, not
		// the current position.
		video.seekTo(0);
		controller.pause().resume();
		assertEquals(42000, video.getCurrentPosition());
		click(R.id.puaseplay);
		assertTrue(video.isPlaying());
		assertEquals(R.drawable.pause, icon());
		// Once playing, a pause and resume cycle must leave it playing.
		controller.pause().resume();
		assertTrue(video.isPlaying());
	}

	@Test
	public void dragSeeksAndProgressFollowsEverySecond() throws Exception {
		openPlaylist(0);
		SeekBar bar = player.findViewById(R.id.seekBar1);
		// fromUser true marks this as a drag, and only a drag seeks the video.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 42000, true);
		assertEquals(42000, video.getCurrentPosition());
		video.seekTo(61000);
		// One second of main looper time lets the progress update copy 61000 to the bar and 61 s
		// to the start label as 01:01.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(61000, bar.getProgress());
		assertEquals("01:01", text(R.id.start));
	}

	@Test
	public void tapTogglesBothBarsAndRefreshesClock() throws Exception {
		openPlaylist(0);
		((TextView) player.findViewById(R.id.time)).setText("");
		// The first tap hides both bars and the second brings them back.
		touch(video, 100, 100, 100, 100);
		assertEquals(View.GONE, visibility(R.id.linearlayouttop));
		assertEquals(View.GONE, visibility(R.id.linearlayoutbottm));
		assertFalse(text(R.id.time).isEmpty());
		touch(video, 100, 100, 100, 100);
		assertEquals(View.VISIBLE, visibility(R.id.linearlayouttop));
		assertEquals(View.VISIBLE, visibility(R.id.linearlayoutbottm));
	}

	@Test
	public void lockIgnoresTapsUntilUnlocked() throws Exception {
		openPlaylist(0);
		click(R.id.screenlock);
		assertEquals(View.GONE, visibility(R.id.linearlayoutbottm));
		assertEquals(View.VISIBLE, visibility(R.id.unsreecnlock));
		// While locked a tap must not bring the top bar back.
		touch(video, 100, 100, 100, 100);
		assertEquals(View.GONE, visibility(R.id.linearlayouttop));
		click(R.id.unsreecnlock);
		assertEquals(View.VISIBLE, visibility(R.id.linearlayouttop));
		assertEquals(View.VISIBLE, visibility(R.id.linearlayoutbottm));
		assertEquals(View.GONE, visibility(R.id.unsreecnlock));
	}

	@Test
	public void swipesSeekAndChangeVolumeWithOverlays() throws Exception {
		openPlaylist(0);
		// Paused first, so playback does not move the position between swipes.
		click(R.id.puaseplay);
		video.seekTo(10000);
		// A 300 px right swipe adds 3000 ms, 10000 to 13000, and the overlay shows the new time
		// and +3.0; the left swipe takes it back to 10000 with -3.0.
		touch(video, 100, 200, 400, 200);
		assertEquals(13000, video.getCurrentPosition());
		assertEquals(" 00:13\n+3.0", text(R.id.txtScalView));
		touch(video, 400, 200, 100, 200);
		assertEquals(10000, video.getCurrentPosition());
		assertEquals(" 00:10\n-3.0", text(R.id.txtScalView));
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// Up raises STREAM_MUSIC by one step, 5 to 6, and shows the volume bar; down returns it to
		// 5 and the overlay shows the level.
		touch(video, 200, 400, 200, 100);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(View.VISIBLE, visibility(R.id.seekVolume));
		touch(video, 200, 100, 200, 400);
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("5", text(R.id.txtScalView));
	}

	@Test
	public void volumeDialogSetsMusicVolume() throws Exception {
		openPlaylist(0);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
		SeekBar bar = dialogOf(R.id.btnplaervolume).findViewById(R.id.seekBar12);
		// The dialog's bar starts at the current volume, and moving it to 9 sets the stream at
		// once.
		assertEquals(4, bar.getProgress());
		bar.setProgress(9);
		assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void brightnessDialogWritesSettingOnRelease() throws Exception {
		openPlaylist(0);
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
		SeekBar bar = dialogOf(R.id.btnplayerbrithness).findViewById(R.id.seekBar12);
		assertEquals(100, bar.getProgress());
		// Moving the bar alone writes nothing, so onStopTrackingTouch is called by hand to end the
		// drag and store 200 in the system setting.
		bar.setProgress(200);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals(200, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
	}

	@Test
	public void zoomResizesVideoAndRemembersChoice() throws Exception {
		openPlaylist(0);
		// Choice 1 must give a video 350 px tall; measure(0, 0) works because CustomVideoView
		// ignores the specs and reports the size set last.
		shadowOf(dialogOf(R.id.zoominout)).clickOnItem(1);
		video.measure(0, 0);
		assertEquals(350, video.getMeasuredHeight());
		AlertDialog dialog = dialogOf(R.id.zoominout);
		// Reopening the dialog must mark the last choice.
		assertEquals(1, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(3);
		video.measure(0, 0);
		assertEquals(800, video.getMeasuredHeight());
		shadowOf(dialogOf(R.id.zoominout)).clickOnItem(0);
		video.measure(0, 0);
		// Choice 0 fills the display height.
		assertEquals(app.getResources().getDisplayMetrics().heightPixels, video.getMeasuredHeight());
	}

	@Test
	public void audioTrackDialogMutesAndUnmutes() throws Exception {
		openPlaylist(0);
		// Item 1 mutes STREAM_MUSIC and item 0 unmutes it.
		shadowOf(dialogOf(R.id.btnaudio)).clickOnItem(1);
		assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		shadowOf(dialogOf(R.id.btnaudio)).clickOnItem(0);
		assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void propertiesDescribeTheVideoThatPlays() throws Exception {
		openPlaylist(0);
		// Next moves from c to b, so Properties must describe b and not the launched file.
		click(R.id.btnnext);
		try (RandomAccessFile file = new RandomAccessFile(movies + "/b.mp4", "rw")) {
			// 1572864 bytes is 1.5 x 1048576, shown as 1.5 MB.
			file.setLength(1572864);
		}
		ViewGroup shown = (ViewGroup) shadowOf(dialogOf(R.id.btnpro)).getView();
		String file = ((TextView) shown.getChildAt(1)).getText().toString();
		assertTrue(file, file.contains("b.mp4") && file.contains(movies) && file.contains("1.5 MB"));
		String media = ((TextView) shown.getChildAt(3)).getText().toString();
		// b's 120000 ms gives a Length of 00:02:00.
		assertTrue(media, media.endsWith("Length\t\t\t\t00:02:00"));
	}

	@Test
	public void batteryLevelShowsAsPercent() throws Exception {
		openPlaylist(0);
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42));
		// The broadcast reaches the receiver only once the main looper runs.
		ShadowLooper.idleMainLooper();
		assertEquals("42%", text(R.id.bettrycharger));
	}

	@Test
	public void backFinishesAfterBannerWasRequested() throws Exception {
		openPlaylist(0);
		// The banner slot's first child must be an AdView before back finishes the activity.
		assertTrue(((ViewGroup) player.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
		click(R.id.btnback);
		assertTrue(player.isFinishing());
	}
}
