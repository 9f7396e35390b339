/*
 * Opens the menu, about and other apps screens with Robolectric and checks where each button
 * leads, judged by the intent it starts, and what the dialogs and toasts show. Turning on
 * checkActivities makes starting an intent with no matching activity throw
 * ActivityNotFoundException. That is how the tests reach the paths that toast msg_browsernotfound.
 */
package pl.weldevo.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main menu, its exit dialog, the other apps screen and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Clicks the view and runs what the click posted on the main looper. It then returns the next
	 * intent the screen started, or null when it started none.
	 */
	private static Intent tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		assertNotNull(((ImageView) menu.findViewById(R.id.one_player)).getDrawable());

		Intent next = tap(menu, R.id.one_player);
		assertEquals(PickABoardActivity.class.getName(), next.getComponent().getClassName());
		// Each default is the opposite of the expected value, so a missing extra fails the check.
		assertTrue(next.getBooleanExtra("isSinglePlayer", false));
		next = tap(menu, R.id.two_player);
		assertEquals(PickABoardActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(next.getBooleanExtra("isSinglePlayer", true));
		assertEquals(OtherApps.class.getName(), tap(menu, R.id.more_apps).getComponent().getClassName());
		next = tap(menu, R.id.about);
		assertEquals(About.class.getName(), next.getComponent().getClassName());

		// Builds the about screen from the intent the menu sent, as the system would.
		Activity about = Robolectric.buildActivity(About.class, next).setup().get();
		assertEquals(about.getString(R.string.textAbout),
				((TextView) about.findViewById(R.id.textAbout)).getText().toString());
	}

	@Test
	public void exitAndBackAskFirstAndRateMeOpensTheMarket() {
		Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.exit).performClick();
		AlertDialog dialog = GameScreen.shownDialog();
		assertEquals(menu.getString(R.string.menu_exit_title), shadowOf(dialog).getTitle());
		// The negative button only closes the dialog, and the menu must stay open.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(GameScreen.shownDialog());
		assertFalse(menu.isFinishing());

		// Back opens a dialog too, and its neutral button asks for a rating through a market link
		// built from rate_package.
		menu.onBackPressed();
		GameScreen.shownDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + menu.getString(R.string.rate_package), market.getDataString());

		// On a device with no market app, a toast says so instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		menu.onBackPressed();
		GameScreen.shownDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(menu.getString(R.string.msg_browsernotfound), ShadowToast.getTextOfLatestToast());

		menu.findViewById(R.id.exit).performClick();
		// Only the positive button finishes the menu.
		GameScreen.shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void otherAppsRowsOpenTheirLinksOrSayNothingCan() {
		Activity apps = Robolectric.buildActivity(OtherApps.class).setup().get();
		int[] rows = { R.id.app1, R.id.app2, R.id.app3, R.id.app4, R.id.app5, R.id.app6, R.id.weldevo, R.id.facebook };
		int[] uris = { R.string.uri_app1, R.string.uri_app2, R.string.uri_app3, R.string.uri_app4,
				R.string.uri_app5, R.string.uri_app6 };
		String[] links = new String[rows.length];
		// The first six rows open store links built from their uri strings, and the last two open
		// the website and Facebook URLs.
		for (int i = 0; i < uris.length; i++)
			links[i] = "samsungapps://ProductDetail/" + apps.getString(uris[i]);
		links[6] = apps.getString(R.string.website_url);
		links[7] = apps.getString(R.string.facebook_url);
		for (int i = 0; i < rows.length; i++) {
			Intent link = tap(apps, rows[i]);
			assertEquals(Intent.ACTION_VIEW, link.getAction());
			assertEquals(links[i], link.getDataString());
		}
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With checkActivities on, one store row and the website row start nothing and show the
		// toast instead.
		for (int row : new int[] { R.id.app1, R.id.weldevo }) {
			// Clears earlier toasts so the check reads the one from this tap.
			ShadowToast.reset();
			assertNull(tap(apps, row));
			assertEquals(apps.getString(R.string.msg_browsernotfound), ShadowToast.getTextOfLatestToast());
		}
	}
}
