/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. The ad service is not
 * rebuilt: a load fills nothing, so no ad shows.
 */
package com.google.android.gms.ads;

/** A request for an ad. */
public final class AdRequest {

	/** The answer to every load: there is no ad to fill the slot. */
	public static final int ERROR_CODE_NO_FILL = 3;

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
