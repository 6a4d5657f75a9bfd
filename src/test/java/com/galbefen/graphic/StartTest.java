package com.galbefen.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galbefen.graphic.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app from its launcher with the steps given in the
 * "steps" property. With no steps it checks that the manifest's Application and launcher start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void start() {
        // The manifest's Application class was created.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Phone phone = new Phone().launch();
        assertEquals("StartPageActivity", phone.top().getClass().getSimpleName());
        // Without the steps property an empty string is passed; per the class comment, then only
        // the launch is checked.
        phone.run(System.getProperty("steps", ""));
    }
}
