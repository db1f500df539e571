package destiny.hdvideoplayer;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** The player's ad units and the state that ties pausing to ads. */
public class AdHelper {

	/** Placeholder ad unit ids; no account stands behind them. */
	public static String bannerAdId = "banner-ad-unit";
	public static String interstitialAdId = "interstitial-ad-unit";
	/** Set while the user has paused the video. */
	public static boolean keepPaused;
	/** The position saved on pause, in milliseconds. */
	public static int pausedPosition;

	/** Requests an interstitial for the unit and shows it once it has loaded. */
	public static void loadInterstitial(Activity activity, String adUnitId) {
		// Each call builds its own ad, so calls never share one load.
		final InterstitialAd interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(adUnitId);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Shows as soon as the ad loads, over whatever the activity then displays; a
				// failed load shows nothing.
				interstitial.show();
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}
}
