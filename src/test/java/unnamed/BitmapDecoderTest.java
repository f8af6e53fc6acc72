package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapDecoderTest {

	@Test
	public void decodesAtSampleSizeChosenFromLimits() {
		Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		source.eraseColor(0xFF3366CC);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		source.compress(Bitmap.CompressFormat.PNG, 100, png);
		byte[] data = png.toByteArray();

		// 400x300 within 100x100: halved once to 200x150 (halving again would reach 100 wide).
		Bitmap half = BitmapDecoder.decodeSampled(data, 100, 100);
		assertEquals(200, half.getWidth());
		assertEquals(150, half.getHeight());
		assertEquals(0xFF3366CC, half.getPixel(10, 10));

		// Within 99x74 it halves twice; zero limits decode at full size.
		assertEquals(100, BitmapDecoder.decodeSampled(data, 99, 74).getWidth());
		assertEquals(300, BitmapDecoder.decodeSampled(data, 0, 0).getHeight());
	}
}
