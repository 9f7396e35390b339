/*
 * Opens SettingsActivity from its Intent and checks three paths. The volume slider stores its
 * value in the "settings" preferences under "vol" and sets MainActivity_3x3.player's volume,
 * either immediately when a game already made the player or when the next game makes it. The link
 * buttons send ACTION_VIEW Intents, and when no activity can take one, a toast is shown instead.
 */
package pl.weldevo.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened by its Intent before or after a 3x3 game has created its music player. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static Activity openSettings() {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
		return Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
	}

	@Test
	public void volumeSliderStoresItsValueAndSetsTheGameMusicVolume() throws Exception {
		// Building a single-player 3x3 GameScreen first leaves MainActivity_3x3.player set, so the
		// slider has a live player to adjust.
		new GameScreen(GameScreen.pickMode(true, 0, null), 9);
		Activity settings = openSettings();
		SeekBar vol = settings.findViewById(R.id.vol);
		// On a fresh app, with no stored value, the slider starts at full volume.
		assertEquals(100, vol.getProgress());
		vol.setProgress(40);
		// setProgress alone does not fire the stop callback, so it is called by hand; progress 40
		// must become 0.4 on both channels.
		shadowOf(vol).getOnSeekBarChangeListener().onStopTrackingTouch(vol);
		assertEquals(40, settings.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("vol", -1));
		assertEquals(0.4f, shadowOf(MainActivity_3x3.player).getLeftVolume(), 0.001f);
		assertEquals(0.4f, shadowOf(MainActivity_3x3.player).getRightVolume(), 0.001f);
	}

	@Test
	public void openedBeforeAnyGameAboutOpensAndTheSliderSetsTheNextGameVolume() throws Exception {
		// Clearing the player stands for no game having run yet, so the slider has no player to
		// adjust.
		MainActivity_3x3.player = null;
		Activity settings = openSettings();
		settings.findViewById(R.id.about).performClick();
		assertEquals(About.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		SeekBar vol = settings.findViewById(R.id.vol);
		vol.setProgress(30);
		shadowOf(vol).getOnSeekBarChangeListener().onStopTrackingTouch(vol);
		assertEquals(30, settings.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("vol", -1));
		new GameScreen(GameScreen.pickMode(true, 0, null), 9);
		assertEquals(0.3f, shadowOf(MainActivity_3x3.player).getLeftVolume(), 0.001f);
		assertEquals(0.3f, shadowOf(MainActivity_3x3.player).getRightVolume(), 0.001f);
	}

	@Test
	public void linksOpenTheirPagesOrSayNothingCan() {
		Activity settings = openSettings();
		int[] links = { R.id.link_market, R.id.link_webpage, R.id.link_facebook };
		// Indexed alongside links: each button must open the URL string at the same position.
		int[] urls = { R.string.banner_url, R.string.website_url, R.string.facebook_url };
		for (int i = 0; i < links.length; i++) {
			settings.findViewById(links[i]).performClick();
			Intent page = shadowOf(settings).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals(settings.getString(urls[i]), page.getDataString());
		}
		// With checking on, Intents that no activity resolves are refused, so the next click has
		// no browser and must show msg_browsernotfound.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		settings.findViewById(R.id.link_facebook).performClick();
		assertEquals(settings.getString(R.string.msg_browsernotfound), ShadowToast.getTextOfLatestToast());
	}
}
