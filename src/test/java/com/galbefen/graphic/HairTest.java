/*
 * Tests the hair try-on through Phone: after a QQ login, Home's second banner opens the photo
 * screen, a generated light portrait is picked, and the style list is loaded from the server. One
 * test checks that a style is laid on the portrait and saved to the gallery only after payment
 * succeeds; the other sends the app's HTTP through a proxy at a closed port and expects an empty
 * list and no payment dialog. Styles are detected by counting opaque pixels darker than any colour
 * in the portrait. tearDown resets the account, the proxy properties and the payment flag so none
 * leak into later tests.
 */
package com.galbefen.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;


import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/**
 * The hair try-on (com.velvovan.libhairsalon), reached from Home's second banner: a portrait picked
 * from the gallery, and a style from the server's catalogue tried on it and saved once the image is
 * paid for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HairTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public TestName name = new TestName();
    private final Phone phone = new Phone();

    @After
    public void tearDown() {
        phone.quit();
        System.clearProperty("sharesdk.QQ.user");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // Resets the payment answer so a paid state cannot carry into the next test.
        PayTask.setTestPaid(false);
    }

    @Test
    public void styleIsTriedAndSavedOnlyOncePaid() throws Exception {
        openHairDesign();
        phone.tap("upload_pic").tap("determine").pick(portrait());
        assertEquals("ChangeHairActivity", phone.top().getClass().getSimpleName());
        // The catalogue arrives from the server after the screen opens, so the list is polled
        // until it has a style.
        assertTrue(settleUntil(() -> styles() > 0));

        // unpaid, a style asks for payment first, and the pay stand-in answers unpaid
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Bytes the app writes to this gallery image URI are collected in gallery and later
        // decoded as the saved picture.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        phone.tap("rv_hair@0");
        // Tapping an unpaid style shows its price instead of laying it on.
        assertTrue(phone.text().contains("¥ 6.00"));
        phone.tap("lin_ai").tap("pay");
        assertTrue(settleUntil(() -> ShadowToast.showedToast("支付已取消")));
        phone.settle();
        // With payment cancelled, the try-on area holds no pixel dark enough to be hair.
        assertEquals("no style is laid on the portrait", 0, darkPixels(screen("sticker_View_layout")));

        PayTask.setTestPaid(true);
        phone.tap("rv_hair@0").tap("lin_ai").tap("pay");
        assertTrue(settleUntil(() -> ShadowToast.showedToast("支付成功，请记住不要退出本页面")));
        // Once paid, tapping the style again lays it on the portrait.
        phone.tap("rv_hair@0");
        // More than 1000 dark pixels is taken as a style being drawn, not stray edge pixels.
        assertTrue("the style is laid on the portrait", settleUntil(() -> darkPixels(screen("sticker_View_layout")) > 1000));
        phone.tap("tv_saveImg");
        assertTrue(ShadowToast.showedToast("图片已保存到相册"));
        Bitmap saved = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size());
        assertTrue("the saved image holds the style", darkPixels(saved) > 1000);
    }

    @Test
    public void catalogueUnreachableShowsNoStyles() throws Exception {
        openHairDesign();
        // the phone's network now goes through a proxy that is down
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        phone.tap("upload_pic").tap("determine").pick(portrait());
        assertEquals("ChangeHairActivity", phone.top().getClass().getSimpleName());
        // pick has already settled, so an empty list here means the catalogue request failed.
        assertEquals(0, styles());
        phone.tap("tv_saveImg");
        // With no price loaded, saving only toasts that the price is being fetched, and no payment
        // choice appears.
        assertTrue(ShadowToast.showedToast("正在获取价格"));
        assertFalse(phone.text().contains("选择支付方式"));
    }

    /** Logs in and taps Home's second banner slot. */
    private void openHairDesign() {
        // The millisecond timestamp makes each login a new account.
        System.setProperty("sharesdk.QQ.user", "hair-" + name.getMethodName() + "-" + System.currentTimeMillis() + "|发型用户|");
        phone.launch().tap("agree").tap("tabMine").tap("loginRl").tap("confirmIv").tap("qqLogin").tap("tabHome").tap("banner@1");
        assertEquals("CommonPhotoActivity", phone.top().getClass().getSimpleName());
    }

    /** Lets the app work until the user sees what the test waits for (some of its work runs on plain threads). */
    private boolean settleUntil(BooleanSupplier seen) throws InterruptedException {
        // At most 100 rounds of a real 50 ms sleep and a settle, about five seconds of wall time,
        // so work on plain threads can finish; the condition is checked once more for the result.
        for (int i = 0; i < 100 && !seen.getAsBoolean(); i++) {
            Thread.sleep(50);
            phone.settle();
        }
        return seen.getAsBoolean();
    }

    /** The styles in the try-on's list (its footer is no style). */
    private int styles() {
        ViewGroup list = (ViewGroup) phone.find("rv_hair");
        int styles = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows with an img view count, so the list footer is left out.
            styles += list.getChildAt(i).findViewById(R.id.img) != null ? 1 : 0;
        }
        return styles;
    }

    private Bitmap screen(String id) {
        View view = phone.find(id);
        // The bitmap matches the view's current size, so the view must already be laid out with a
        // non-zero width and height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixels darker than anything in the portrait: the hair's. */
    private static int darkPixels(Bitmap bitmap) {
        int dark = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int c = bitmap.getPixel(x, y);
                // Counts fully opaque pixels whose R+G+B is below 330: the portrait's background
                // sums to 685 and its face to 610, and anti-aliased edges fall between the two, so
                // every counted pixel comes from a style.
                dark += Color.alpha(c) == 255 && Color.red(c) + Color.green(c) + Color.blue(c) < 330 ? 1 : 0;
            }
        }
        return dark;
    }

    /** A light portrait: a face on a pale background, with nothing dark in it. */
    private String portrait() throws Exception {
        // A 300 by 400 pale background with a skin-toned oval, saved as PNG in the temporary
        // folder; its path is handed to pick.
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(200, 230, 255));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(240, 200, 170));
        canvas.drawOval(90, 100, 210, 260, paint);
        File file = new File(folder.getRoot(), "portrait.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
