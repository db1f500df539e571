/*
 * Plays a video full screen: either a single file opened through an ACTION_VIEW intent, or one row
 * of a MediaStore query whose file paths contain AppConstants.selectedBucket, starting at the
 * "songpostion" extra. onCreate builds the cursor, wires every control, installs a prepared
 * listener and only then hands the path or URI to the video view. playNext and playPrevious later
 * swap in their own prepared listeners and move through the cursor with wrap-around. A runnable
 * that reschedules itself keeps the seek bar and elapsed time in step with playback, while the
 * VideoControlListener seek and volume methods each start a short AsyncTask that shows an overlay
 * and hides it about two seconds later. Pause, lock and control-bar state live in static fields of
 * AppConstants and AdHelper, which outlive any one instance of this activity.
 */
package destiny.hdvideoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Last_VideoView extends Activity implements VideoControlListener {

	LayoutInflater inflater;
	/**
	 * Video dimensions in pixels, copied from the MediaPlayer in the prepared listeners. Both stay
	 * 0 until the first prepare and are shown as the resolution in the Properties dialog.
	 */
	int videoWidth;
	int videoHeight;
	CustomVideoView videoView;
	SeekBar seekBar;
	TextView songNameText;
	String currentPath;
	LinearLayout bottomLayout, topLayout;
	ImageButton prevButton, playPauseButton, nextButton, volumeButton,
			unlockButton, screenLockButton, backButton;
	TextView startTimeText, endTimeText, batteryText, clockText, scaleText;
	ImageButton brightnessButton, zoomButton;
	public int pendingSeekMs = -1;
	View dialogView;
	AlertDialog brightnessDialog;
	AlertDialog volumeDialog;
	public int selectedIndex = -1;
	/**
	 * Index of the last size chosen in the zoom dialog, from 0 for "Orignal" up to 4 for "100%".
	 * It is used to pre-check that row when the dialog opens again.
	 */
	int zoomIndex = 0;
	int savedState = -1;
	/**
	 * Index of the last row picked in the audio dialog. It starts at 0, so the first row is
	 * checked the first time the dialog opens.
	 */
	public int audioTrack;
	/**
	 * Rows of MediaStore video whose DATA path matches the bucket filter, newest DATE_TAKEN first.
	 * position is the index of the row now playing and videoCount the number of rows, which next
	 * and previous use to wrap around.
	 */
	Cursor cursor;
	int position;
	int videoCount;
	RelativeLayout adLayout;

	/**
	 * ACTION_BATTERY_CHANGED is a sticky broadcast, so the current level arrives as soon as
	 * onCreate registers this receiver. The raw "level" extra is shown with a percent sign without
	 * being divided by the "scale" extra, and a missing extra shows as 0%.
	 */
	private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			int level = intent.getIntExtra("level", 0);
			batteryText.setText(String.valueOf(level) + "%");
		}
	};
	private VerticleSeekbar volumeSeekBar;
	private AudioManager audioManager;
	private int volumeLevel;
	/**
	 * Target of the latest rewind or fast-forward, written and read in the tasks' onPreExecute on
	 * the UI thread.
	 */
	private int seekTargetMs;
	private VideoItem mediaSource = new VideoItem();
	private int seekStepMs = 5000;
	private int skipStepMs = 5000;
	private Runnable updateProgressTask = new Runnable() {
		@Override
		public void run() {
			// Reschedules itself every 1000 ms while playing, so the seek bar and start time
			// follow playback once a second. When playback has stopped and
			// AppConstants.userPaused is not 1, it seeks to 0 and keeps polling. The play/pause
			// handler sets that flag to 1 on pause, which stops the rewind.
			if (seekBar != null) {
				seekBar.setProgress(videoView.getCurrentPosition());
				startTimeText.setText(formatTime(
						videoView.getCurrentPosition(), true));
			}
			if (videoView.isPlaying()) {
				seekBar.postDelayed(updateProgressTask, 1000);
			} else {
				// The play/pause button sets AppConstants.userPaused to 1 on pause and to 0 on
				// play. With the flag at 0, a stopped player (for example at end of video) is sent
				// back to 0 and polling goes on.
				if (AppConstants.userPaused != 1) {
					videoView.seekTo(0);
					seekBar.postDelayed(updateProgressTask, 1000);
				}

			}
			// Every tick also hides the volume bar and scale text, so an overlay shown while the
			// video plays is cleared within about a second, before its own task would hide it
			// after two.
			volumeSeekBar.setVisibility(View.GONE);
			scaleText.setVisibility(View.GONE);
		}
	};
	/**
	 * Posted once from onCreate, 2000 ms after start, to hide the scale text and the vertical
	 * volume bar.
	 */
	private Runnable hideOverlayTask = new Runnable() {
		@Override
		public void run() {
			volumeSeekBar.setVisibility(View.GONE);
			if (scaleText.getVisibility() == View.VISIBLE) {
				scaleText.setVisibility(View.GONE);
				volumeSeekBar.setVisibility(View.GONE);
			}
			if (volumeSeekBar.getVisibility() == View.VISIBLE) {
				volumeSeekBar.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Formats milliseconds as minutes:seconds, with seconds always two digits and minutes padded
	 * to two only when padMinutes is set and the value is below 10. Hours are not split out:
	 * 125000 gives "02:05" (or "2:05" unpadded), and 3725000 gives "62:05". Integer division drops
	 * leftover milliseconds, so 59999 gives "00:59".
	 */
	public static String formatTime(final int millis, boolean padMinutes) {
		int minutes = millis / 60000;
		int seconds = (millis - minutes * 60 * 1000) / 1000;
		String text = "";

		if (padMinutes && minutes < 10) {
			text += "0";
		}
		text += minutes + ":";

		if (seconds < 10) {
			text += "0";
		}
		text += seconds;

		return text;
	}

	/**
	 * Flips both control bars between shown and hidden. AppConstants.controlsShown picks which
	 * animation pair to play and is inverted at the end, so its value has to stay in step with the
	 * bars' real visibility. The clock text is refreshed on every toggle.
	 */
	private void toggleControls() {

		if (AppConstants.controlsShown == 0) {
			Animation ani = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.slide_up);
			bottomLayout.startAnimation(ani);

			// Each bar's new state comes from its own current visibility; controlsShown only picks
			// which animations run.
			if (bottomLayout.getVisibility() == View.VISIBLE) {
				bottomLayout.setVisibility(View.GONE);

			} else {
				bottomLayout.setVisibility(View.VISIBLE);

			}

			Animation ani1 = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.top_slide_down);
			topLayout.startAnimation(ani1);

			if (topLayout.getVisibility() == View.VISIBLE) {
				topLayout.setVisibility(View.GONE);

			} else {
				topLayout.setVisibility(View.VISIBLE);

			}

			final long date = System.currentTimeMillis();
			final Calendar c = Calendar.getInstance();
			c.setTimeInMillis(date);

			// "hh:mm a" gives a 12-hour clock with an AM/PM marker in the default locale, so 14:05
			// shows as "02:05 PM".
			SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");

			String time = sdf.format(c.getTime());
			clockText.setText(time);

			AppConstants.controlsShown = 1;

		} else {

			Animation ani = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.slide_down);
			bottomLayout.startAnimation(ani);
			if (bottomLayout.getVisibility() == View.VISIBLE) {
				bottomLayout.setVisibility(View.GONE);

			} else {
				bottomLayout.setVisibility(View.VISIBLE);

			}
			Animation ani1 = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.top_slide_up);
			topLayout.startAnimation(ani1);

			if (topLayout.getVisibility() == View.VISIBLE) {
				topLayout.setVisibility(View.GONE);

			} else {
				topLayout.setVisibility(View.VISIBLE);

			}

			final long date = System.currentTimeMillis();
			final Calendar c = Calendar.getInstance();
			c.setTimeInMillis(date);

			SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");

			String time = sdf.format(c.getTime());
			clockText.setText(time);

			AppConstants.controlsShown = 0;

		}

	}

	/**
	 * Each call starts a new RewindTask, whose onPreExecute seeks at once on the UI thread. The
	 * task's background step only waits, so the overlay can be hidden about 2 s later.
	 */
	@Override
	public void seekBackward() {

		new RewindTask().execute();

	}

	@Override
	public void seekForward() {

		new FastForwardTask().execute();

	}

	/**
	 * Raises the music stream one step from its current value. Flags 0 means no system volume
	 * panel is shown. VolumeUpTask then reads the volume back and displays it.
	 */
	@Override
	public void volumeUp() {

		volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				volumeLevel + 1, 0);
		new VolumeUpTask().execute();

	}

	/**
	 * Lowers the music stream one step in the same way, then VolumeDownTask shows the value it
	 * reads back.
	 */
	@Override
	public void volumeDown() {
		volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				volumeLevel - 1, 0);
		new VolumeDownTask().execute();

	}

	@Override
	public void onTap() {
		System.out.println("DDDDDDDDDDDDDDDDDDDDDDDD");
		// AppConstants.screenLock == 55 means the screen is locked; the lock and unlock buttons
		// set it. While locked, taps do nothing.
		if (AppConstants.screenLock == 55) {

		} else {
			// Outside lock mode the bars are toggled, and any scale or volume overlay is hidden at
			// once instead of waiting for its task.
			toggleControls();
			scaleText.setVisibility(View.GONE);
			volumeSeekBar.setVisibility(View.GONE);
		}

	}

	/**
	 * Passes the full screen width and a fixed 500 px height to CustomVideoView.setVideoSize. The
	 * height is in raw pixels, so its share of the screen depends on the display. zoomTo75 and
	 * zoomTo100 do the same with 800 and 1500 px.
	 */
	public void zoomTo50() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int screenWidth = metrics.widthPixels;
		videoView.setVideoSize(screenWidth, 500);

	}

	public void zoomTo75() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int screenWidth = metrics.widthPixels;
		videoView.setVideoSize(screenWidth, 800);

	}

	public void zoomTo100() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int screenWidth = metrics.widthPixels;
		videoView.setVideoSize(screenWidth, 1500);

	}

	/**
	 * When AppConstants.fitWithMargin is 1, the height is 500 px less than the screen height.
	 * Otherwise the video fills the whole display. The zoom dialog's "Orignal" choice sets this
	 * flag.
	 */
	public void fitToScreen() {

		if (AppConstants.fitWithMargin == 1) {

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);

			int screenHeight = metrics.heightPixels;
			int screenWidth = metrics.widthPixels;
			videoView.setVideoSize(screenWidth, screenHeight - 500);

		} else {
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);

			int screenHeight = metrics.heightPixels;
			int screenWidth = metrics.widthPixels;
			videoView.setVideoSize(screenWidth, screenHeight);

		}

	}

	/**
	 * Steps back one row in the cursor, or wraps from row 0 to the last row; with videoCount 5 and
	 * position 0 it plays row 4. Each branch reads the DATA column, shows the file name, replaces
	 * the prepared listener and sets the new path. position is updated right after setVideoPath,
	 * while the prepare itself completes later in the listener.
	 */
	public void playPrevious() {

		if (position > 0) {

			// Images.Media.DATA is the same shared MediaColumns DATA name as the video column in
			// the projection, so this index points at the file path.
			cursor.getColumnNames();
			int coloumIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			cursor.moveToPosition(position - 1);
			String path = cursor.getString(coloumIndex);
			mediaSource.setName(path);
			File f = new File(path);
			songNameText.setText(f.getName());
			// This listener replaces the one from onCreate. After a track change keepPaused is not
			// checked, controlsShown and the clock are left alone, and the video starts unless the
			// player already reports playing.
			videoView
					.setOnPreparedListener(new OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							videoWidth = mp.getVideoWidth();
							videoHeight = mp.getVideoHeight();

							if (videoView.isPlaying()) {
								videoView.pause();

							} else {

								videoView.start();

							}
							fitToScreen();
							seekBar.setMax(videoView.getDuration());
							endTimeText.setText(formatTime(videoView.getDuration(),
									true));
							seekBar.postDelayed(updateProgressTask, 1000);
						}
					});
			videoView.setVideoPath(mediaSource.getName());
			position = position - 1;

		} else {

			cursor.getColumnNames();
			int coloumIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			cursor.moveToPosition(videoCount - 1);
			String path = cursor.getString(coloumIndex);
			mediaSource.setName(path);
			File f = new File(path);
			songNameText.setText(f.getName());
			videoView
					.setOnPreparedListener(new OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							videoWidth = mp.getVideoWidth();
							videoHeight = mp.getVideoHeight();

							if (videoView.isPlaying()) {
								videoView.pause();

							} else {

								videoView.start();

							}
							fitToScreen();
							seekBar.setMax(videoView.getDuration());
							endTimeText.setText(formatTime(videoView.getDuration(),
									true));
							seekBar.postDelayed(updateProgressTask, 1000);
						}
					});
			videoView.setVideoPath(mediaSource.getName());
			position = videoCount - 1;

		}

	}

	/**
	 * Steps forward one row, or wraps from the last row to row 0; with videoCount 5 and position 4
	 * it plays row 0. The steps match playPrevious, including the replacement prepared listener.
	 */
	public void playNext() {

		if (position < videoCount - 1) {

			cursor.getColumnNames();
			int coloumIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			cursor.moveToPosition(position + 1);
			String path = cursor.getString(coloumIndex);
			mediaSource.setName(path);
			File f = new File(path);
			songNameText.setText(f.getName());
			videoView
					.setOnPreparedListener(new OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							videoWidth = mp.getVideoWidth();
							videoHeight = mp.getVideoHeight();

							if (videoView.isPlaying()) {
								videoView.pause();

							} else {

								videoView.start();

							}
							fitToScreen();
							seekBar.setMax(videoView.getDuration());
							endTimeText.setText(formatTime(videoView.getDuration(),
									true));
							seekBar.postDelayed(updateProgressTask, 1000);
						}
					});
			videoView.setVideoPath(mediaSource.getName());
			position = position + 1;

		} else {

			cursor.getColumnNames();
			int coloumIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			cursor.moveToPosition(0);
			String path = cursor.getString(coloumIndex);
			mediaSource.setName(path);
			File f = new File(path);
			songNameText.setText(f.getName());
			videoView
					.setOnPreparedListener(new OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							videoWidth = mp.getVideoWidth();
							videoHeight = mp.getVideoHeight();

							if (videoView.isPlaying()) {
								videoView.pause();

							} else {

								videoView.start();

							}

							fitToScreen();
							seekBar.setMax(videoView.getDuration());
							endTimeText.setText(formatTime(videoView.getDuration(),
									true));
							seekBar.postDelayed(updateProgressTask, 1000);
						}
					});
			videoView.setVideoPath(mediaSource.getName());
			position = 0;

		}

	}

	/**
	 * Reports whether the active network is connected or connecting. getActiveNetworkInfo returns
	 * null when there is no default network, and that counts as offline. Only onCreate calls it,
	 * to decide whether to build the banner ad.
	 */
	public boolean isNetworkAvailable() {

		boolean result = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			result = true;

		} else {
			result = false;
		}

		return result;

	}

	/**
	 * AdHelper.pausedPosition is reset to 0 here; onResume seeks to it while keepPaused is set.
	 * An ACTION_VIEW launch just finishes. Other launches request an interstitial after the
	 * activity is already finishing.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AdHelper.pausedPosition = 0;

		final String actionType = getIntent().getAction();
		if (Intent.ACTION_VIEW.equals(actionType)) {

			finish();

		} else {
			AdHelper.loadInterstitial(Last_VideoView.this,AdHelper.interstitialAdId);

		}

	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The full-screen flag hides the status bar; the top bar shows its own clock and battery
		// text.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.last_video_activity);
		bottomLayout = findViewById(R.id.linearlayoutbottm);
		topLayout = findViewById(R.id.linearlayouttop);

		// This vertical bar only displays volume. Its touch listener returns true and swallows
		// every touch, while the volume tasks set its progress.
		volumeSeekBar = findViewById(R.id.seekVolume);
		volumeSeekBar.setClickable(false);
		volumeSeekBar.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		// Setting a click listener makes the bar clickable, so a tap on it is handled here and
		// keeps it visible instead of toggling anything.
		bottomLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomLayout.setVisibility(View.VISIBLE);
			}
		});

		adLayout = findViewById(R.id.adView);

		// The banner container stays GONE in both branches. When online, a banner is created and
		// loaded into it, and the container becomes visible only when the play/pause button pauses
		// the video.
		if (isNetworkAvailable()) {
			adLayout.setVisibility(View.GONE);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.g);
			adView.setAdUnitId(AdHelper.bannerAdId);
			adLayout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

		} else {
			adLayout.setVisibility(View.GONE);
		}

		topLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				topLayout.setVisibility(View.VISIBLE);
			}
		});

		String selection = null;
		String[] selectionArgs = null;
		String[] projection = new String[] { MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.DISPLAY_NAME,
				MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION,
				MediaStore.Video.Media.DATE_ADDED

		};

		final String actionType = getIntent().getAction();

		// For ACTION_VIEW, the album tag of the opened file becomes the bucket filter for the
		// query below. A file with no duration tag counts as length 0.
		if (Intent.ACTION_VIEW.equals(actionType)) {
			Uri vdourl = getIntent().getData();

			System.out.println("Path-->" + vdourl);

			String vdoPath = FilePathUtils.getPathFromUri(
					getApplicationContext(), vdourl);

			MediaMetadataRetriever m = new MediaMetadataRetriever();
			m.setDataSource(Last_VideoView.this, Uri.parse(vdoPath));

			String duration = m
					.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			String album = m
					.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
			long dur = duration == null ? 0 : Long.parseLong(duration);
			try {
				m.release();
			} catch (IOException e) {
				e.printStackTrace();
			}

			AppConstants.selectedBucket = album;

		} else {

			Intent intent = getIntent();
			Bundle extras = intent.getExtras();
			// Outside ACTION_VIEW, "songpostion" is taken as a row index into the cursor built
			// below, with its bucket filter and DATE_TAKEN DESC order. A missing key reads as 0.
			position = extras.getInt("songpostion");

		}

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Matches any file whose path contains the bucket text: with bucket "Camera", "%Camera%"
		// selects every path that has "Camera" anywhere in it.
		selection = MediaStore.Video.Media.DATA + " like?";
		selectionArgs = new String[] { "%" + AppConstants.selectedBucket
				+ "%" };
		// managedQuery ties the cursor's lifecycle to this activity. Rows come newest DATE_TAKEN
		// first, which is the order position indexes.
		cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				projection, selection, selectionArgs,
				MediaStore.Video.Media.DATE_TAKEN + " DESC");

		videoCount = cursor.getCount();

		scaleText = findViewById(R.id.txtScalView);
		scaleText.setVisibility(View.GONE);
		// The scale text is hidden here, and hideOverlayTask hides it again 2000 ms later.
		scaleText.postDelayed(hideOverlayTask, 2000);

		cursor.getColumnNames();
		int coloumIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

		// In ACTION_VIEW mode position is still its default 0, and the path comes from the intent
		// rather than from this row.
		cursor.moveToPosition(position);

		if (Intent.ACTION_VIEW.equals(actionType)) {
			Uri vdourl = getIntent().getData();

			System.out.println("Path-->" + vdourl);

			// The path from FilePathUtils is parsed back into a Uri for the retriever, and the
			// same string is kept as currentPath for the title.
			String vdoPath = FilePathUtils.getPathFromUri(
					getApplicationContext(), vdourl);
			System.out.println("ss-->" + vdoPath);

			currentPath = vdoPath;

			System.out.println("DDDD---" + currentPath);
			MediaMetadataRetriever m = new MediaMetadataRetriever();
			m.setDataSource(Last_VideoView.this, Uri.parse(currentPath));

			String duration = m
					.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			long dur = duration == null ? 0 : Long.parseLong(duration);
			try {
				m.release();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Stores the formatted length in AppConstants.videoLength, which the Properties dialog
			// shows. In the non-VIEW path the Properties handler sets it from the current row.
			AppConstants.videoLength = DurationFormatter.formatDuration((int) dur);

		} else {

			currentPath = cursor.getString(coloumIndex);
			System.out.println("DDDD---" + currentPath);

		}

		// mediaSource carries the path that setVideoPath uses below; playNext and playPrevious
		// overwrite it.
		mediaSource.setName(currentPath);

		seekBar = findViewById(R.id.seekBar1);
		songNameText = findViewById(R.id.songname);
		zoomButton = findViewById(R.id.zoominout);

		File f = new File(currentPath);
		songNameText.setText(f.getName());

		unlockButton = findViewById(R.id.unsreecnlock);

		videoView = findViewById(R.id.video_view);
		// Sizes the view before any video is set, using whatever value AppConstants.fitWithMargin
		// already holds.
		fitToScreen();

		playPauseButton = findViewById(R.id.puaseplay);
		playPauseButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// On pause, the position is saved to AdHelper.pausedPosition and keepPaused is set.
				// onResume then restores that position, and the prepared listener will not
				// auto-start while the flag is set. Play clears the flag.
				if (videoView.isPlaying()) {
					if (videoView != null) {
						adLayout.setVisibility(View.VISIBLE);
						AppConstants.userPaused = 1;
						AdHelper.pausedPosition = videoView.getCurrentPosition();
						AdHelper.keepPaused = true;
						videoView.pause();
						// Posting once after a pause lets the seek bar show the paused position.
						// With userPaused at 1, the task then neither rewinds nor posts again. On
						// play the task is posted and keeps polling.
						seekBar.postDelayed(updateProgressTask, 1000);

						playPauseButton.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.play));

					}

				} else {
					if (videoView != null) {
						adLayout.setVisibility(View.GONE);
						AppConstants.userPaused = 0;
						AdHelper.keepPaused = false;
						videoView.start();
						seekBar.postDelayed(updateProgressTask, 1000);

						playPauseButton.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.pause));

					}
				}

			}
		});

		nextButton = findViewById(R.id.btnnext);
		nextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final String actionType = getIntent().getAction();

				// An ACTION_VIEW launch has no list, so next and previous skip 3000 ms forward or
				// back in the same file instead.
				if (Intent.ACTION_VIEW.equals(actionType)) {
					int seek = videoView.getCurrentPosition() + 3000;
					videoView.seekTo(seek);

					// While paused the progress task is stopped, so the seek bar and start time
					// are set here.
					if (videoView.isPlaying()) {
					} else {
						seekBar.setProgress(videoView.getCurrentPosition());
						startTimeText.setText(formatTime(
								videoView.getCurrentPosition(), true));
					}

				} else {
					playNext();

				}

			}
		});

		prevButton = findViewById(R.id.btnprevise);
		prevButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final String actionType = getIntent().getAction();

				if (Intent.ACTION_VIEW.equals(actionType)) {
					int seek = videoView.getCurrentPosition() - 3000;
					videoView.seekTo(seek);
					if (videoView.isPlaying()) {
					} else {
						seekBar.setProgress(videoView.getCurrentPosition());
						startTimeText.setText(formatTime(
								videoView.getCurrentPosition(), true));
					}
				} else {
					playPrevious();

				}

			}
		});

		batteryText = findViewById(R.id.bettrycharger);
		// Registered here and unregistered in onDestroy. The receiver writes to batteryText, so
		// that view is looked up just before.
		this.registerReceiver(batteryReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		volumeButton = findViewById(R.id.btnplaervolume);
		// Builds a fresh dialog on each click. Its bar runs from 0 to the music stream maximum,
		// starts at the current volume and sets the volume on every change, so the level moves
		// while dragging. Lifting the finger dismisses the dialog through the volumeDialog field,
		// which is assigned before the dialog can be touched.
		volumeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				dialogView = inflater.inflate(R.layout.volume_xml, null);
				AlertDialog.Builder adb = new AlertDialog.Builder(
						Last_VideoView.this);
				adb.setView(dialogView);
				SeekBar volseekbr = dialogView
						.findViewById(R.id.seekBar12);
				volseekbr.setMax(audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
				volseekbr.setProgress(audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC));
				volseekbr.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						volumeDialog.dismiss();
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
								progress, 0);

					}
				});
				volumeDialog = adb.create();
				volumeDialog.show();
				volumeDialog.getWindow().setBackgroundDrawableResource(
						R.color.blue_clr_tra);

			}
		});

		brightnessButton = findViewById(R.id.btnplayerbrithness);
		// Starts the bar at the system SCREEN_BRIGHTNESS setting, or at 0 if that setting is
		// missing. Drag changes are only kept in brightnessLevel. The setting is written once,
		// when the touch ends, which needs the WRITE_SETTINGS permission, and the dialog then
		// closes.
		brightnessButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				dialogView = inflater.inflate(R.layout.brithness_xml, null);
				AlertDialog.Builder adb = new AlertDialog.Builder(
						Last_VideoView.this);
				adb.setView(dialogView);

				SeekBar brightseekbr = dialogView
						.findViewById(R.id.seekBar12);
				float curBrightnessValue = 0;
				try {
					curBrightnessValue = android.provider.Settings.System
							.getInt(getContentResolver(),
									android.provider.Settings.System.SCREEN_BRIGHTNESS);
				} catch (Settings.SettingNotFoundException e) {
					e.printStackTrace();
				}
				brightseekbr.setProgress((int) curBrightnessValue);

				brightseekbr
						.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

							int brightnessLevel = 0;

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
								android.provider.Settings.System.putInt(
										getContentResolver(),
										android.provider.Settings.System.SCREEN_BRIGHTNESS,
										brightnessLevel);
								brightnessDialog.dismiss();
							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
							}

							@Override
							public void onProgressChanged(SeekBar seekBar,
									int progress, boolean fromUser) {
								brightnessLevel = progress;
							}
						});
				brightnessDialog = adb.create();
				brightnessDialog.show();
				brightnessDialog.getWindow().setBackgroundDrawableResource(
						R.color.blue_clr_tra);

			}
		});

		backButton = findViewById(R.id.btnback);
		backButton.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {

				onBackPressed();

			}
		});

		zoomButton = findViewById(R.id.zoominout);
		// Each choice sets a size and records zoomIndex. "25%" is a fixed 350 by 350 px, "50%" to
		// "100%" use the full width with fixed heights, and "Orignal" goes through fitToScreen.
		zoomButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				final CharSequence[] items = { "Orignal", "25%", "50%", "75%",
						"100%" };

				AlertDialog.Builder builder = new AlertDialog.Builder(
						Last_VideoView.this);
				builder.setTitle("Select Screen Size");
				builder.setSingleChoiceItems(items, -1,
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialogInterface, int i) {

								// These == tests match because items holds the same interned
								// string literals they are compared with.
								if (items[i] == "Orignal") {
									if (AppConstants.originalWithMargin == 1) {

										// AppConstants.originalWithMargin decides whether fitToScreen
										// keeps a 500 px margin (1) or fills the screen (0).
										AppConstants.fitWithMargin = 1;
										fitToScreen();
										dialogInterface.dismiss();
										zoomIndex = 0;

									} else {

										AppConstants.fitWithMargin = 0;
										fitToScreen();
										dialogInterface.dismiss();
										zoomIndex = 0;

									}

								} else if (items[i] == "25%") {

									videoView.setVideoSize(350, 350);
									dialogInterface.dismiss();
									zoomIndex = 1;

								} else if (items[i] == "50%") {

									zoomTo50();
									dialogInterface.dismiss();
									zoomIndex = 2;

								} else if (items[i] == "75%") {
									zoomTo75();

									dialogInterface.dismiss();
									zoomIndex = 3;
								} else if (items[i] == "100%") {

									zoomTo100();

									dialogInterface.dismiss();

									zoomIndex = 4;

								}

							}
						});
				AlertDialog alert = builder.create();
				alert.show();
				// Re-checks the last choice, since the builder was given -1 for no checked item.
				alert.getListView().setItemChecked(zoomIndex, true);

			}

		});

		ImageButton audioButton = findViewById(R.id.btnaudio);
		// The first row unmutes the music stream and "Disable" mutes it; no track is switched. The
		// chosen index is kept in audioTrack for the check mark.
		audioButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				final CharSequence[] items = { "Audio track #1 -English",
						"Disable" };

				AlertDialog.Builder builder = new AlertDialog.Builder(
						Last_VideoView.this);
				builder.setTitle("Select audio track");
				builder.setSingleChoiceItems(items, -1,
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialogInterface, int i) {

								if (items[i]
										.equals("Audio track #1 -English")) {

									audioTrack = i;
									audioManager.setStreamMute(
											AudioManager.STREAM_MUSIC, false);

									dialogInterface.dismiss();

								} else {

									audioTrack = i;

									audioManager.setStreamMute(
											AudioManager.STREAM_MUSIC, true);
									dialogInterface.dismiss();

								}

							}
						});
				AlertDialog alert = builder.create();
				alert.show();
				alert.getListView().setItemChecked(audioTrack, true);

			}

		});

		ImageButton proButton = findViewById(R.id.btnpro);

		// The Properties button is hidden for ACTION_VIEW launches, since its handler reads the
		// cursor row at position. INVISIBLE keeps its space in the layout.
		if (Intent.ACTION_VIEW.equals(actionType)) {
			proButton.setVisibility(View.INVISIBLE);
		} else {

			proButton.setVisibility(View.VISIBLE);
		}
		final Last_VideoView activity = this;

		proButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				cursor.getColumnNames();
				int coloumIndex = cursor
						.getColumnIndex(MediaStore.Images.Media.DATA);

				// position follows the file now playing, because playNext and playPrevious update
				// it on each change.
				cursor.moveToPosition(position);
				// MediaStore DURATION is in milliseconds. This row's length replaces whatever
				// onCreate or an earlier click stored.
				AppConstants.videoLength = DurationFormatter.formatDuration(cursor.getInt(
						cursor.getColumnIndex(MediaStore.Video.Media.DURATION)));

				String path = cursor.getString(coloumIndex);

				File f = new File(path);
				// File.length gives 0 for a missing file. The rounding below keeps two decimals:
				// 5,400,000 bytes is about 5.1498 MB, which times 100 rounds to 515 and is shown
				// as 5.15 MB.
				long fileSizeInBytes = f.length();
				// Bytes to megabytes (1 MB = 1024 * 1024 bytes)
				double fileSizeInMB = fileSizeInBytes / 1024.0 / 1024.0;

				// lastModified is boxed to a Long, and DateFormat.format(Object) takes a Number as
				// epoch milliseconds, so a missing file shows the epoch.
				SimpleDateFormat simpleDateformat = new SimpleDateFormat(
						"MM/dd/yyyy HH:mm:ss");

				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Properties");
				LinearLayout ll=new LinearLayout(activity);
				ll.setOrientation(LinearLayout.VERTICAL);

				TextView fileText=new TextView(Last_VideoView.this.getApplicationContext());
				fileText.setText(	"File");

				fileText.setTextSize(20);
				fileText.setTextColor(Color.parseColor("#111111"));
				ll .addView(fileText);

				TextView tv=new TextView(Last_VideoView.this.getApplicationContext());
				// The File and Media headings use size 20 text and their details size 15, with
				// tabs lining up labels and values.
				tv.setText(	"\t\tFile\t\t\t\t\t" + f.getName() + "\n"
						+ "\t\tLocation\t\t\t" + f.getParent() + "\n"
						+ "\t\tSize\t\t\t\t\t"
						+ Math.round(fileSizeInMB * 100.0) / 100.0
						+ " MB\n" + "\t\tDate\t\t\t\t\t"

						+ simpleDateformat.format(f.lastModified()));

				tv.setTextSize(15);
				tv.setTextColor(Color.parseColor("#111111"));
				ll .addView(tv);

				TextView mediaText=new TextView(Last_VideoView.this.getApplicationContext());
				mediaText.setText(		"Media");

				mediaText.setTextSize(20);
				mediaText.setTextColor(Color.parseColor("#111111"));
				ll .addView(mediaText);

				TextView mediatv=new TextView(Last_VideoView.this.getApplicationContext());
				// videoWidth and videoHeight are 0 until a prepare has set them.
				mediatv.setText(	"\t\tResolution\t\t" + videoWidth
						+ "*" + videoHeight + "\n"
						+ "\t\tLength\t\t\t\t" + AppConstants.videoLength);

				mediatv.setTextSize(15);
				mediatv.setTextColor(Color.parseColor("#111111"));
				ll .addView(mediatv);

				// With setCancelable(false), back and outside taps do not close the dialog; only
				// the Ok button does, by cancelling it.
				builder.setView(ll)
						.setCancelable(false)
						.setNegativeButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();

			}
		});

		screenLockButton = findViewById(R.id.screenlock);
		// Locking flips both bars with the slide_down and top_slide_up animations, shows the
		// unlock button and sets the lock flag, which onTap and the video view's click handler
		// check. controlsShown is left as it was.
		screenLockButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation ani = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.slide_down);
				bottomLayout.startAnimation(ani);

				if (bottomLayout.getVisibility() == View.VISIBLE) {
					bottomLayout.setVisibility(View.GONE);

				} else {
					bottomLayout.setVisibility(View.VISIBLE);

				}

				Animation ani1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.top_slide_up);
				topLayout.startAnimation(ani1);
				if (topLayout.getVisibility() == View.VISIBLE) {
					topLayout.setVisibility(View.GONE);

				} else {
					topLayout.setVisibility(View.VISIBLE);

				}
				unlockButton.setVisibility(View.VISIBLE);

				// 55 marks the screen as locked
				AppConstants.screenLock = 55;
			}
		});

		unlockButton = findViewById(R.id.unsreecnlock);
		// This is the same view looked up earlier by the same id; here it gets its handler.
		// Unlocking hides the button and flips both bars with the slide_up and top_slide_down
		// pair.
		unlockButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				unlockButton.setVisibility(View.GONE);

				Animation ani = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.slide_up);
				bottomLayout.startAnimation(ani);

				if (bottomLayout.getVisibility() == View.VISIBLE) {
					bottomLayout.setVisibility(View.GONE);

				} else {
					bottomLayout.setVisibility(View.VISIBLE);

				}

				Animation ani1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.top_slide_down);
				topLayout.startAnimation(ani1);
				if (topLayout.getVisibility() == View.VISIBLE) {
					topLayout.setVisibility(View.GONE);

				} else {
					topLayout.setVisibility(View.VISIBLE);

				}

				// Unlocking sets controlsShown to 1, so the next toggle follows the "controls shown"
				// branch, matching the bars that were just shown.
				AppConstants.screenLock = 0;
				AppConstants.controlsShown = 1;

			}
		});

		clockText = findViewById(R.id.time);
		startTimeText = findViewById(R.id.start);
		endTimeText = findViewById(R.id.end);

		// Main prepared listener for the file opened with the activity. Because playNext and
		// playPrevious replace it, the keepPaused check below applies only to that first file.
		videoView.setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// If the player already reports playing when prepared, it is paused and the size
				// and clock are not read. The duration and polling below are still set.
				if (videoView.isPlaying()) {
					videoView.pause();
				} else {

					videoWidth = mp.getVideoWidth();
					videoHeight = mp.getVideoHeight();
					AppConstants.controlsShown = 1;

					final long date = System.currentTimeMillis();
					final Calendar c = Calendar.getInstance();
					c.setTimeInMillis(date);

					SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");

					String time = sdf.format(c.getTime());
					clockText.setText(time);

					// After a pause (keepPaused true), the video is prepared but not started,
					// so the user resumes it by hand.
					if (AdHelper.keepPaused == false) {
						videoView.start();
					}

					System.out.println("FFFFFFFFF");

				}
				// The bar's max is the duration in ms, so its progress values are milliseconds,
				// which the seek bar listener passes straight to seekTo. A 600000 ms video gives a
				// 0..600000 range.
				seekBar.setMax(videoView.getDuration());
				endTimeText.setText(formatTime(videoView.getDuration(), true));
				seekBar.postDelayed(updateProgressTask, 1000);
			}
		});

		// The file is handed over only after the prepared listener is set, so the prepare that
		// follows reaches that listener.
		if (Intent.ACTION_VIEW.equals(actionType)) {
			Uri vdourl = getIntent().getData();

			System.out.println("Path-->" + vdourl);

			String vdoPath = FilePathUtils.getPathFromUri(
					getApplicationContext(), vdourl);
			System.out.println("ss-->" + vdoPath);
			videoView.setVideoURI(Uri.parse(vdoPath));

		} else {

			System.out.println("DD-->" + mediaSource.getName());
			videoView.setVideoPath(mediaSource.getName());

		}
		// VideoTouchListener gets this activity for both constructor arguments; the activity
		// implements VideoControlListener.
		videoView.setOnTouchListener(new VideoTouchListener(this, this));
		videoView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click hides the top bar first, then toggles both bars unless the screen is
				// locked.
				topLayout.setVisibility(View.GONE);

				if (AppConstants.screenLock == 55) {

				} else {
					toggleControls();
				}

			}
		});
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				// Only user drags seek. setProgress calls from the progress task pass fromUser
				// false, so they don't seek the player again.
				if (fromUser)
					videoView.seekTo(progress);
			}
		});

	}

	@Override
	protected void onResume() {

		super.onResume();

		// Returning while keepPaused is set, such as after the interstitial, re-pauses and seeks
		// to the saved position. The play/pause icon is then matched to the state.
		if (AdHelper.keepPaused == true) {

			videoView.pause();
			System.out.println("Value-" + AdHelper.pausedPosition);
			videoView.seekTo(AdHelper.pausedPosition);
			System.out.println("Resume");

			if (videoView.isPlaying() == false) {

				playPauseButton.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.play));

			} else {
				playPauseButton.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.pause));

			}

		}

	}

	@Override
	protected void onDestroy() {
		// Matches the registerReceiver call in onCreate.
		unregisterReceiver(batteryReceiver);
		super.onDestroy();
	}

	/**
	 * Seeks back by one two-hundredth of the duration. The seek and overlay update happen in
	 * onPreExecute on the UI thread; doInBackground only sleeps 2000 ms, so onPostExecute hides
	 * the overlay about two seconds later. execute() uses AsyncTask's default serial executor, so
	 * rapid calls queue their sleeps: for three quick taps the hides land near 2, 4 and 6 s.
	 */
	private class RewindTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			hideSeekOverlay(s);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			seekTargetMs = videoView.getCurrentPosition();
			scaleText.setVisibility(View.VISIBLE);
			// The step is duration / 200 in integer milliseconds: a 600000 ms video steps 3000 ms,
			// and the label shows "-3.0" seconds under the new time.
			seekTargetMs = videoView.getCurrentPosition()
					- (videoView.getDuration() / 200);
			videoView.seekTo(seekTargetMs);
			scaleText.setText(" " + formatTime(seekTargetMs, true) + "\n"
					+ "-" + videoView.getDuration() / 200 / 1000f);

			// While paused the progress task is not running, so the seek bar and start time are
			// set here.
			if (videoView.isPlaying()) {

			} else {

				seekBar.setProgress(seekTargetMs);
				startTimeText.setText(formatTime(seekTargetMs, true));
				scaleText.setText(" " + formatTime(seekTargetMs, true) + "\n"
						+ "-" + videoView.getDuration() / 200 / 1000f);
			}
		}

		private void hideSeekOverlay(String s) {
			scaleText.setVisibility(View.GONE);

		}

	}

	/**
	 * Shows the volume that volumeUp has just set, as a number and on the vertical bar, then hides
	 * both after the 2000 ms sleep. Like the seek tasks, it is queued on the serial executor.
	 */
	private class VolumeUpTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void s) {
			hideVolumeOverlay(s);
		}

		@Override
		protected void onPreExecute() {
			volumeLevel = audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);

			if (volumeLevel > 0
					&& volumeLevel < audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3) {

			} else if (volumeLevel > audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3
					&& volumeLevel < audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - 2) {

			} else if (volumeLevel == 0) {

			} else if (volumeLevel < audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - 2) {

			}

			scaleText.setVisibility(View.VISIBLE);
			volumeSeekBar.setVisibility(View.VISIBLE);
			scaleText.setText("" + volumeLevel);
			volumeSeekBar.setProgress(volumeLevel);

		}

		private void hideVolumeOverlay(Void s) {
			super.onPostExecute(s);
			scaleText.setVisibility(View.GONE);
			volumeSeekBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Same display for volumeDown. Both tasks write the shared volumeLevel field with the value
	 * read back from AudioManager.
	 */
	private class VolumeDownTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void s) {
			hideVolumeOverlay(s);
		}

		@Override
		protected void onPreExecute() {
			volumeLevel = audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);

			if (volumeLevel > 0
					&& volumeLevel < audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3) {

			} else if (volumeLevel > audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3
					&& volumeLevel < audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - 2) {

			} else if (volumeLevel == 0) {

			} else if (volumeLevel < audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - 2) {

			}

			scaleText.setVisibility(View.VISIBLE);
			volumeSeekBar.setVisibility(View.VISIBLE);
			scaleText.setText("" + volumeLevel);
			volumeSeekBar.setProgress(volumeLevel);

		}

		private void hideVolumeOverlay(Void s) {
			super.onPostExecute(s);
			scaleText.setVisibility(View.GONE);
			volumeSeekBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Works like RewindTask but steps forward: a 1200000 ms video moves 6000 ms and is labelled
	 * "+6.0".
	 */
	private class FastForwardTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			hideSeekOverlay(s);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			seekTargetMs = videoView.getCurrentPosition();
			scaleText.setVisibility(View.VISIBLE);
			seekTargetMs = videoView.getCurrentPosition()
					+ (videoView.getDuration() / 200);
			videoView.seekTo(seekTargetMs);

			scaleText.setText(" " + formatTime(seekTargetMs, true) + "\n"
					+ "+" + videoView.getDuration() / 200 / 1000f);

			if (videoView.isPlaying()) {

			}

			else {
				seekBar.setProgress(seekTargetMs);
				startTimeText.setText(formatTime(seekTargetMs, true));

				scaleText.setText(" " + formatTime(seekTargetMs, true) + "\n"
						+ "+" + videoView.getDuration() / 200 / 1000f);
			}

		}

		private void hideSeekOverlay(String s) {
			super.onPostExecute(s);
			scaleText.setVisibility(View.GONE);

		}
	}

}
