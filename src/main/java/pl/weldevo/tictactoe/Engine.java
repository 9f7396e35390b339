package pl.weldevo.tictactoe;

import android.content.Context;

/**
 * App-wide state that the splash screen sets: the application context, the clean animation that
 * it plays after the logo, and the logo frames in order.
 */
public class Engine {

	public static Context mContext;
	public static AnimationClean animationClean;
	public static final int[] LIST_LOGO = { R.drawable.logo0, R.drawable.logo1, R.drawable.logo2,
			R.drawable.logo3, R.drawable.logo4, R.drawable.logo5, R.drawable.logo6, R.drawable.logo7, R.drawable.logo8,
			R.drawable.logo9, R.drawable.logo10, R.drawable.logo11, R.drawable.logo12, R.drawable.logo13,
			R.drawable.logo14, R.drawable.logo15, R.drawable.logo16, R.drawable.logo17, R.drawable.logo18,
			R.drawable.logo19, R.drawable.logo20, R.drawable.logo21, R.drawable.logo22, R.drawable.logo23,
			R.drawable.logo24, R.drawable.logo25, R.drawable.logo26, R.drawable.logo27, R.drawable.logo28,
			R.drawable.logo29, R.drawable.logo30, R.drawable.logo31, R.drawable.logo32, R.drawable.logo33,
			R.drawable.logo34, R.drawable.logo35, R.drawable.logo36 };
}
