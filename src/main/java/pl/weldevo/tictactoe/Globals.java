/*
 * Holds shared static strings for the app: a log tag and three identifiers in one common format.
 */
package pl.weldevo.tictactoe;

public class Globals {

	public static String LOG_TAG = "pl.weldevo.tictactoe"; // nadajemy nazwe programu
	public static String BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String FULLSCREEN_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String FULLBACK_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
}
