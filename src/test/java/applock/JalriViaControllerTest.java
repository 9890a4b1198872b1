/*
 * Checks that re-encoding a JPEG at quality 30 produces a smaller, non-empty file and keeps the
 * source's last-modified time. Native graphics mode makes Bitmap encoding produce real JPEG data,
 * so file sizes are meaningful.
 */
package applock;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.photo2.JalriViaController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JalriViaControllerTest {
    @Test
    public void photoIsReencodedSmallerAtALowerQuality() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        // A fixed seed makes the noise repeat on every run; random red values keep the quality-100
        // source large, so quality 30 can shrink it.
        Random random = new Random(1);
        for (int y = 0; y < 150; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), (x * 2) % 256, (y * 3) % 256));
            }
        }
        File source = new File(dir, "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The "out" folder does not exist yet, so the call has to create it for the write to
        // succeed.
        File output = new File(dir, "out/photo.jpg");
        assertTrue(JalriViaController.compressImage(source.getPath(), 30, output, Bitmap.CompressFormat.JPEG));
        assertTrue(output.length() > 0);
        assertTrue(output.length() < source.length());
        // Equal timestamps show the output is stamped with the source's modification time.
        assertTrue(output.lastModified() == source.lastModified());
    }
}
