/*
 * Drives the app in Robolectric through a Phone, from the first launch through the consent dialog
 * to the main screen, and checks the top activity, the screen text, the "config" preferences, the
 * log and the server's records file. Each test gets a new Phone in setUp and quits it in tearDown.
 * recordsBefore counts the records lines that existed before the test, so kinds() sees only
 * requests the test caused. login() names the QQ account in a system property, which tearDown
 * clears so it does not carry over into later tests.
 */
package com.galbefen.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Issue 3, start: the launcher with the privacy consent on the first run, the later runs with and
 * without the ad switch, and the main screen with its three pages, its statistics and the ad switch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobsTest {
    /**
     * App name that the server's records carry under appname or AppName; kinds() keeps only
     * records whose name equals it.
     */
    private static final String APP = "图文转换";
    /**
     * Each line is one JSON object with a kind and a data object, as records() and kinds() read
     * it; the path resolves against the working directory.
     */
    private static final Path RECORDS = Path.of("target/server/records.jsonl");

    @Rule
    public TestName name = new TestName();
    private Phone phone;
    private int recordsBefore;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        // Counted before any launch, so the first run's reports fall after this mark.
        recordsBefore = records().size();
    }

    @After
    public void tearDown() {
        phone.quit();
        // login() sets this property, and a later test without login must not find an account
        // already named.
        System.clearProperty("sharesdk.QQ.user");
    }

    @Test
    public void firstRunAgreeOpensMainWithThreeFreeUsesAndReportsToTheServer() throws Exception {
        phone.launch();
        assertTrue(phone.text().contains("用户协议与隐私政策"));
        phone.tap("agree");
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        assertTrue(phone.text().contains("首页\n文件\n我的\n"));
        // containsAll checks only that each kind arrived at least once since recordsBefore, not
        // their order or count.
        assertTrue(kinds().containsAll(List.of("DownLoad_Open", "GetAPPCount", "GetAdvControll", "Insert_Activation")));
        assertEquals(1, config().getInt("isShowAd", -1));
        phone.tap("tabMine");
        // A fresh account starts with three free uses after the consent.
        assertTrue(phone.text().contains("剩余免费次数：3"));
        phone.back();
        // A null top after back means no activity is left, the splash screen included.
        assertNull("the splash screen is closed", phone.top());
    }

    @Test
    public void declineThenAgreeOpensMain() {
        // The first decline does not leave; it swaps the consent text for a second prompt that
        // offers agree again.
        phone.launch().tap("disagree");
        assertFalse(phone.text().contains("用户协议与隐私政策"));
        assertTrue(phone.text().contains("温馨提示"));
        phone.tap("agree");
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        // The consent is remembered, so a relaunch skips the dialog.
        phone.relaunch();
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void declineTwiceLeavesTheApp() {
        phone.launch().tap("disagree").tap("disagree");
        // Only the second decline ends the process, and the empty text confirms that no window
        // remains.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(phone.top());
        assertEquals("no window of the app is left", "", phone.text());
    }

    @Test
    public void laterRunWithTheAdSwitchGoesThroughTheAdLoaderToMain() throws Exception {
        phone.launch().tap("agree");
        ShadowLog.clear();
        // ShadowLog and recordsBefore are reset after the first run, so the checks below see only
        // the second launch.
        recordsBefore = records().size();
        phone.relaunch();
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        assertFalse(phone.text().contains("用户协议与隐私政策"));
        // The ad loader logs this exact message when it starts, so finding it proves the relaunch
        // went through it.
        assertTrue(logged("setAd: 进入setAd"));
        assertTrue(kinds().containsAll(List.of("GetAdvControll", "Insert_Activation")));
    }

    @Test
    public void laterRunWithoutTheAdSwitchGoesStraightToMain() throws Exception {
        phone.launch().tap("agree");
        // what the phone holds after a server answered status 0
        config().edit().putInt("isShowAd", 0).commit();
        phone.quit();
        ShadowLog.clear();
        phone.launch();
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        // The log was cleared just before this launch, so the first run's message cannot satisfy
        // this check.
        assertFalse(logged("setAd: 进入setAd"));
    }

    @Test
    public void savingInTheReviewScreenOpensMainOnTheFileTab() throws Exception {
        phone.launch().tap("agree");
        login();
        // Opens picture recognition, confirms, picks the file from picture() and saves it in the
        // review screen.
        phone.tap("tabHome").tap("pictureRecognition").tap("determine").pick(picture()).tap("ll_save");
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        // Page 1 is the file tab; tabsAndPagesMoveTogether pins page 0 to home and page 2 to mine.
        assertEquals(1, ((ViewPager) phone.find("viewPager")).getCurrentItem());
        assertTrue(((RadioButton) phone.find("tabFile")).isChecked());
        assertTrue(phone.text().startsWith("已保存\n[搜索文件名]\n图片转文字"));
    }

    @Test
    public void tabsAndPagesMoveTogether() {
        phone.launch().tap("agree").tap("tabMine");
        ViewPager pager = (ViewPager) phone.find("viewPager");
        assertEquals(2, pager.getCurrentItem());
        assertTrue(phone.text().contains("点击登录"));
        // Dragging right brings the page on the left, so the pager goes from 2 to 1.
        swipeRight(pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((RadioButton) phone.find("tabFile")).isChecked());
        phone.tap("tabHome");
        assertEquals(0, pager.getCurrentItem());
        assertTrue(phone.text().contains("图片识别"));
    }

    /** Logs in with QQ through the Mine tab; the account is named after the test. */
    private void login() {
        // Value is userId|userName|iconUrl; nanoTime makes the id new on each run, the name is the
        // test's name and the icon is empty.
        System.setProperty("sharesdk.QQ.user", "start-" + name.getMethodName() + "-" + System.nanoTime() + "|" + name.getMethodName() + "|");
        phone.tap("tabMine").tap("loginRl").tap("confirmIv").tap("qqLogin");
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
    }

    /** A finger dragging the page to the right, which brings the page on the left. */
    private void swipeRight(View view) {
        // Every event shares the down time t.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, one every 10 ms, each 50 px further right: x goes 100, 150, …, 550.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50 + i * 50, y, 0));
        }
        // Up at t+110 ms, at x 550, so the whole drag is 500 px across the middle of the view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 550, y, 0));
        phone.settle();
    }

    /** A photo of some printed text, as the gallery holds it. */
    private String picture() throws Exception {
        // White 600×200 bitmap with the text drawn in the default black paint, 48 px high, on the
        // baseline y 110.
        Bitmap bitmap = Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(48);
        canvas.drawText("Hello start", 20, 110, paint);
        File file = File.createTempFile("start", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static SharedPreferences config() {
        // The preferences file "config" in which the app keeps isShowAd; tests read and write it
        // directly.
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Matches the whole message exactly, over every log entry since the last ShadowLog.clear().
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> records() throws Exception {
        // A missing file counts as no records, so the first test can still take a count of 0.
        return Files.exists(RECORDS) ? Files.readAllLines(RECORDS, StandardCharsets.UTF_8) : List.of();
    }

    /** The kinds of this app's statistics and ad-switch requests the server stored since recordsBefore. */
    private List<String> kinds() throws Exception {
        List<String> kinds = new ArrayList<>();
        List<String> lines = records();
        for (String line : lines.subList(recordsBefore, lines.size())) {
            JSONObject record = new JSONObject(line);
            JSONObject data = record.getJSONObject("data");
            String kind = record.getString("kind");
            if (List.of("GetAPPCount", "Insert_Activation", "DownLoad_Open", "GetAdvControll").contains(kind)
                    && (APP.equals(data.optString("appname")) || APP.equals(data.optString("AppName")))) {
                kinds.add(kind);
            }
        }
        return kinds;
    }
}
