/*
 * Launches the main screen, prints its visible texts, draws the window's decor view into a bitmap
 * and saves it as a PNG under target/screenshots, then checks that the first tab is selected.
 */
package com.bririvan.pcddd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bririvan.pcddd.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** J01 and the start command: the launcher opens the main screen with its home tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTest {

    @Test
    public void launcherOpensMainScreenWithHomeData() throws Exception {
        MainActivity main = launch();
        View root = main.getWindow().getDecorView();
        String shown = texts(main);
        System.out.println("Main screen: " + shown);
        // The native graphics mode set on the class lets root.draw paint real pixels. The bitmap
        // takes the decor view's measured size, so a view not yet laid out at zero size would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screenshots/main_screen.png");
        // FileOutputStream does not create missing directories, so the screenshot folder is made
        // first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Picture of the main screen: " + file.getAbsolutePath());
        // Index 0 is the home tab the launcher must land on.
        assertEquals(0, main.getTabIndex());
    }
}
