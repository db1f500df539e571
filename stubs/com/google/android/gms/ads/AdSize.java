/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. The ad service is not
 * rebuilt: a load fills nothing, so no ad shows.
 */
package com.google.android.gms.ads;

/** A banner size; only the constant that the player names. */
public final class AdSize {

	public static final AdSize g = new AdSize();

	private AdSize() {
	}
}
