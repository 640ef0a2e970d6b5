/* Stand-in for the AdMob ad listener: a plain class whose callbacks do nothing until overridden;
 * the other stand-ins never call them, as no ad ever loads. */
package com.google.android.gms.ads;

public class AdListener {

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
