package pl.weldevo.tictactoe;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen, opened from the menu and from Settings; it only shows its text.
 */
public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_layout);
	}
}
