/*
 * Opens a settings screen for the host app, choosing the Intent by matching the lowercased device
 * manufacturer against decoded names. openSettings tries each name in a fixed order and the first
 * match picks a builder. Some builders probe the package manager or a system property read from a
 * spawned process. The application-details screen for this package is the fallback both for
 * unmatched devices and when starting the chosen Intent throws.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ManufacturerSettingsHelper {
	private static final String manufacturer = Build.MANUFACTURER.toLowerCase();
	private static final String ROM_PROP_KEY = StringDecoder.decode("");
	private final Context context;

	public ManufacturerSettingsHelper(Context context) {
		this.context = context;
	}

	/**
	 * Returns the first output line of a command formed from a decoded prefix and the key; an
	 * IOException leaves the empty string, and output with no lines gives null.
	 */
	public static String readSystemProperty(String key) {
		String value = "";
		BufferedReader bufferedReader = null;
		try {
			Process process = Runtime.getRuntime().exec(StringDecoder.decode("") + key);
			bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
			value = bufferedReader.readLine();
		} catch (IOException ignored) {
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
				}
			}
		}
		return value;
	}

	private static Intent buildDefaultIntent() {
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
		return intent;
	}

	private static Intent buildAppDetailsIntent(Context context) {
		Intent intent = new Intent(StringDecoder.decode(""));
		intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
		return intent;
	}

	private static Intent buildPackageIntent(Context context) {
		Intent intent = new Intent();
		intent.putExtra(StringDecoder.decode(""), context.getPackageName());
		intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
		// If the first component does not resolve, the alternative is set without a second check,
		// so it may still fail at startActivity and reach the fallback there.
		if (canResolveIntent(context, intent)) {
			return intent;
		} else {
			intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
			return intent;
		}
	}

	private static Intent buildSdkAwareIntent(Context context) {
		// API 24 (Android N) and later use the application-details screen; older releases use a
		// dedicated component.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return buildAppDetailsIntent(context);
		} else {
			Intent intent = new Intent(StringDecoder.decode(""));
			intent.putExtra(StringDecoder.decode(""), context.getPackageName());
			intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
			return intent;
		}
	}

	private static boolean canResolveIntent(Context context, Intent intent) {
		return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
	}

	private static Intent buildClassNameIntent(Context context) {
		Intent intent = new Intent();
		intent.putExtra(StringDecoder.decode(""), context.getPackageName());
		intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
		if (canResolveIntent(context, intent)) {
			return intent;
		} else {
			intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
			return intent;
		}
	}

	private static Intent buildVersionIntent(Context context) {
		String romProp = readSystemProperty(ROM_PROP_KEY);
		if (TextUtils.isEmpty(romProp)) {
			return buildAppDetailsIntent(context);
		}
		int version;
		try {
			// The first character is dropped before parsing: A10 gives 10 and takes the first
			// branch, A8 gives 8 and takes the second, A5 falls to application details; a
			// one-character value throws and also falls back.
			version = Integer.parseInt(romProp.substring(1));
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return buildAppDetailsIntent(context);
		}
		if (version >= 9) {
			Intent intent = new Intent(StringDecoder.decode(""));
			intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
			intent.putExtra(StringDecoder.decode(""), context.getPackageName());
			return intent;
		} else if (version >= 7) {
			Intent intent = new Intent(StringDecoder.decode(""));
			intent.putExtra(StringDecoder.decode(""), context.getPackageName());
			return intent;
		}
		return buildAppDetailsIntent(context);
	}

	public void openSettings() {
		Intent intent;
		// Order matters because contains is a substring test and only the first matching name is
		// used.
		if (manufacturer.contains(StringDecoder.decode(""))) {
			intent = buildDefaultIntent();
		} else if (manufacturer.contains(StringDecoder.decode(""))) {
			intent = buildVersionIntent(context);
		} else if (manufacturer.contains(StringDecoder.decode(""))) {
			intent = buildClassNameIntent(context);
		} else if (manufacturer.contains(StringDecoder.decode(""))) {
			intent = buildPackageIntent(context);
		} else if (manufacturer.contains(StringDecoder.decode(""))) {
			intent = buildSdkAwareIntent(context);
		} else {
			intent = buildAppDetailsIntent(context);
		}

		try {
			context.startActivity(intent);
		} catch (Exception ex) {
			ex.printStackTrace();
			// The fallback start is not wrapped, so if it also throws the exception reaches the
			// caller.
			intent = buildAppDetailsIntent(context);
			context.startActivity(intent);
		}
	}
}
