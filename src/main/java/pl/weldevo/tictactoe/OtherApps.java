/*
 * Lists other apps and two external links, each opened through a VIEW intent. onCreate binds the
 * eight rows and attaches click handlers, which pass resource strings to linkToApp for store pages
 * or to linkToSite for web addresses. Both helpers show a short toast when no installed app can
 * handle the link.
 */
package pl.weldevo.tictactoe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

public class OtherApps extends Activity {

	LinearLayout facebook, weldevo, app1, app2, app3, app4,app5,app6;
	
	public void onCreate(Bundle poprzednia) {
		// Same heap estimate as the menu, in units of 100000 bytes; onPause logs it again.
		Log.d("Maniak","Memory "+((Runtime.getRuntime().maxMemory()-Runtime.getRuntime().totalMemory())/100000L)+" / "+(Runtime.getRuntime().maxMemory()/100000L));
		 super.onCreate(poprzednia);
		 setContentView(R.layout.otherapps_layout);
		 initListeners();
		 
	 	
	}

	/**
	 * Must run after setContentView, because every row is looked up in that layout.
	 */
	private void initListeners() {
		app1 = (LinearLayout) findViewById(R.id.app1);
		app2 = (LinearLayout) findViewById(R.id.app2);
		app3 = (LinearLayout) findViewById(R.id.app3);
		app4 = (LinearLayout) findViewById(R.id.app4);
		app5 = (LinearLayout) findViewById(R.id.app5);
		app6= (LinearLayout) findViewById(R.id.app6);
		weldevo = (LinearLayout) findViewById(R.id.weldevo);
		facebook = (LinearLayout) findViewById(R.id.facebook);

		app1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				linkToApp(getString(R.string.uri_app1));
			}
		});
		app2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				linkToApp(getString(R.string.uri_app2));
			}
		});
		app3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				linkToApp(getString(R.string.uri_app3));
			}
		});
		app4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				linkToApp(getString(R.string.uri_app4));
			}
		});
		app5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				linkToApp(getString(R.string.uri_app5));
			}
		});
		app6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				linkToApp(getString(R.string.uri_app6));
			}
		});
		weldevo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				linkToSite(getString(R.string.website_url));
			}
		});

		facebook.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				linkToSite(getString(R.string.facebook_url));
			}
		});
	}

	// AppLink
	private void linkToApp(String appPackageName) {

		// Builds a store deep link from the package name. The scheme resolves only if a matching
		// store app is installed; otherwise startActivity throws and the catch below shows the
		// toast.
		String url = "samsungapps://ProductDetail/" + appPackageName;

		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri u = Uri.parse(url);
		intent.setData(u);

		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getBaseContext(),
					getString(R.string.msg_browsernotfound), Toast.LENGTH_SHORT)
					.show();
		}

	}

	// Basic Intent
	private void linkToSite(String site) {
		// Opens the URI string as given, typically in a browser; if no app handles it, the same
		// toast appears.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(site);
		intent.setData(uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getBaseContext(),
					getString(R.string.msg_browsernotfound), Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	@Override
	protected void onPause() {
		Log.d("Maniak","Memory "+((Runtime.getRuntime().maxMemory()-Runtime.getRuntime().totalMemory())/100000L)+" / "+(Runtime.getRuntime().maxMemory()/100000L));
		super.onPause();
	}
}
