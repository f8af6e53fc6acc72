/*
 * Decodes image bytes into a Bitmap, reading only the bounds first to pick a power-of-two sample
 * size; a non-positive limit decodes at full size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {

	public static Bitmap decodeSampled(byte[] encodedData, int maxWidth, int maxHeight) {
		int inSampleSize = 1;
		if (maxWidth > 0 && maxHeight > 0) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(encodedData, 0, encodedData.length, options);
			int width = options.outWidth;
			int height = options.outHeight;

			// Halves while both halves still exceed the limits: 4000x3000 with max 900x900 goes to
			// 2000x1500, then stops since 750 is not over 900, giving sample size 2.
			while (width / 2 > maxWidth && height / 2 > maxHeight) {
				width /= 2;
				height /= 2;
				inSampleSize *= 2;
			}
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeByteArray(encodedData, 0, encodedData.length, options);
	}
}
