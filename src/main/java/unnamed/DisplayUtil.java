/*
 * Static helpers for screen sizes, resource lookup by name and file names for cached downloads.
 * Every method is stateless; the context or activity passed in supplies the display metrics, the
 * resources and the package name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

/**
 * Screen sizes, resource lookup by name and file keys for cached downloads.
 */
public final class DisplayUtil {
	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the cast rounds to the nearest pixel; example: 3 dip at density 1.5
		// gives 4.5, plus 0.5 gives 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Width of the pictures that the server is asked for: the screen width. */
	public static int getPicWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	/** Drawable id by name, 0 when the app has none. */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** The share scale of width; a scale of 0 or less gives the whole width when whole is set, else 0. */
	public static int scaleWidth(int width, float scale, boolean whole) {
		// Example: width 720 and scale 0.5 give 360; scale 0 gives 720 when whole is set and 0
		// otherwise.
		return scale > 0 ? (int) (width * scale) : (whole ? width : 0);
	}

	public static int getLayoutId(Context context, String name) {
		// Like getDrawableId, this returns 0 when no layout of that name exists.
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static BitmapDrawable fromDrawable(Drawable drawable) {
		// The cast throws ClassCastException for any drawable that isn't a BitmapDrawable.
		return (BitmapDrawable) drawable;
	}

	public static Bitmap toBitmap(BitmapDrawable drawable) {
		return drawable.getBitmap();
	}

	/** MD5 of the text in hex, used to name cached files. */
	public static String toFileKey(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				// %02x keeps leading zeros, so each of the 16 digest bytes gives two hex digits
				// and the key is always 32 characters.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			// If MD5 or UTF-8 is unavailable, the key falls back to the decimal hashCode, which is
			// shorter and may be negative.
			return String.valueOf(text.hashCode());
		}
	}

	/** File name for a saved picture: its key with the picture's extension. */
	public static String toFileName(String url) {
		String path = url.split("\\?")[0];
		int dot = path.lastIndexOf('.');
		// The extension is kept only if the last dot lies within the final five characters of the
		// path before any query; example: "a/b.png?x=1" gives ".png", while "a/b" gives ".jpg".
		String ext = (dot >= 0 && path.length() - dot <= 5) ? path.substring(dot) : ".jpg";
		// The key hashes the whole URL, query included, so the same path with different queries
		// gets different names.
		return toFileKey(url) + ext;
	}
}
