/*
 * Checks feedback through Phone: the feedback module's list, reached from Mine after a QQ login,
 * where a thread is added and replied to, and the app's own feedback screen, started by an
 * explicit intent, whose submission is read back from the server's records file. Test text and
 * account ids carry a millisecond timestamp so that entries from other tests or runs cannot match,
 * and tearDown quits the phone and clears the QQ account property.
 */
package com.galbefen.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Feedback: the feedback module's threads and replies (Mine → 意见反馈), and the app's own feedback
 * screen, which nothing opens but its intent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackTest {
    @Rule
    public TestName name = new TestName();
    private final Phone phone = new Phone();
    /**
     * JUnit creates a new instance for each test, so every test gets its own timestamp.
     */
    private final String unique = String.valueOf(System.currentTimeMillis());

    @After
    public void tearDown() {
        phone.quit();
        System.clearProperty("sharesdk.QQ.user");
    }

    @Test
    public void threadAndReplyAreListed() {
        openFeedbackList();
        assertTrue(phone.text().contains("暂无反馈记录"));

        phone.tap("suggest_add").type("f_title", "扫描变慢" + unique).type("f_edit", "识别一页要十秒").tap("f_sub");
        assertEquals("SuggestListActivity", phone.top().getClass().getSimpleName());
        // The list shows the title and then the body, each on its own line.
        assertTrue(phone.text().contains("扫描变慢" + unique + "\n识别一页要十秒\n"));

        // suggest_list@0 is the first visible row of the list; replying there adds to the thread
        // just made.
        phone.tap("suggest_list@0").type("f_edit", "更新后好了" + unique).tap("f_sub");
        assertEquals("SuggestListActivity", phone.top().getClass().getSimpleName());
        // (?s) lets .* span lines; the reply line carries a bracketed label before the reply text.
        assertTrue(phone.text().matches("(?s).*扫描变慢" + unique + "\n.*回复（[^）]+）：更新后好了" + unique + "\n.*"));
    }

    @Test
    public void appFeedbackScreenSubmitsAndCloses() throws Exception {
        phone.launch().tap("agree");
        openAppFeedbackScreen();
        phone.type("feedContent", "希望支持横排文字" + unique).tap("submit_button");
        assertEquals("提交成功，感谢您的反馈", phone.toast());
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        // The server writes one JSON record per line; the submitted text must appear in the
        // FeedbackText field.
        String records = new String(Files.readAllBytes(Path.of("target/server/records.jsonl")), StandardCharsets.UTF_8);
        assertTrue(records.contains("\"FeedbackText\":\"希望支持横排文字" + unique + "\""));
    }

    @Test
    public void emptyTextIsRefused() {
        openFeedbackList();
        phone.tap("suggest_add").tap("f_sub");
        assertEquals("请输入内容", phone.toast());
        // The second refusal shows the same text as the first, so only the rise in toast count by
        // exactly one proves a new toast was shown.
        int toasts = ShadowToast.shownToastCount();
        phone.type("f_edit", "没有标题").tap("f_sub");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请输入内容", phone.toast());
        assertEquals("SuggestAddActivity", phone.top().getClass().getSimpleName());
        phone.back();
        // Both attempts were refused, so the list still says there is no feedback.
        assertTrue(phone.text().contains("暂无反馈记录"));

        openAppFeedbackScreen();
        phone.tap("submit_button");
        assertEquals("请输入反馈内容", phone.toast());
        assertEquals("FeedBackActivity", phone.top().getClass().getSimpleName());
    }

    /** Logs in through Mine and opens its feedback row. */
    private void openFeedbackList() {
        System.setProperty("sharesdk.QQ.user", "fb-" + name.getMethodName() + "-" + unique + "|反馈用户|");
        // After login Main is on top, so tabMine is tapped again before the feedback row.
        phone.launch().tap("agree").tap("tabMine").tap("loginRl").tap("confirmIv").tap("qqLogin").tap("tabMine").tap("feedBackRL");
        assertEquals("SuggestListActivity", phone.top().getClass().getSimpleName());
    }

    /** The app's own feedback screen, opened by its intent as the system would. */
    private void openAppFeedbackScreen() {
        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is needed; Phone's
        // settle then finds the started intent and opens the screen.
        RuntimeEnvironment.getApplication().startActivity(new Intent()
                .setClassName("com.galbefen.graphic", "com.galbefen.graphic.mvp.ui.activity.FeedBackActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle();
        assertEquals("FeedBackActivity", phone.top().getClass().getSimpleName());
    }
}
