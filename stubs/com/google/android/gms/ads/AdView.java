/* Stand-in for the AdMob banner view: an empty View (layout inflation can build it from XML);
 * requests are accepted, no network, nothing loads, nothing is drawn. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}
}
