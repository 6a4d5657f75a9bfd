/*
 * Drives the app from its launcher through Phone to check QQ and phone-number login, the Mine tab
 * when logged in and logged out, logging out and deleting the account from settings, and the
 * about, contact, agreement and tutorial screens. Each test builds its own Phone, mostly through
 * openMine, and tearDown quits it and clears the property that picks the QQ account. Account ids
 * join the test method's name with a per-run suffix, so the first login with an id registers it,
 * and a second login with the same id shows whether the server still holds it. Helpers repeat
 * settle until the expected screen or toast appears.
 */
package com.galbefen.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Issue 6: login (QQ through the ShareSDK stand-in, phone), the Mine tab, settings (log out, delete
 * the account) and the information screens, driven from the launcher as a user does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {

    /**
     * Gives account() the running test method's name, so each test logs in with its own id.
     */
    @Rule
    public TestName name = new TestName();

    /**
     * The first eight characters of a random UUID (the group before the first dash), shared by all
     * tests in one JVM run; each new run gets fresh ids, so accounts left on the server by earlier
     * runs never turn a first login into a returning one.
     */
    private static final String RUN = UUID.randomUUID().toString().substring(0, 8);

    /**
     * Each test must assign this before it ends, because tearDown calls quit on it.
     */
    private Phone phone;

    @After
    public void tearDown() {
        // Cleared so a later test's QQ login cannot pick up this test's account.
        System.clearProperty("sharesdk.QQ.user");
        phone.quit();
    }

    @Test
    public void qqLoginShowsTheAccountOnMine() {
        openMine();
        assertTrue(phone.text().contains("点击登录\n剩余免费次数：3"));

        // The QQ account is given as "id|nickname|"; the nickname is what Mine shows once logged
        // in.
        qqLogin(account() + "|小明|");

        // A new id is registered by the server, so the toast reads "registration succeeded" rather
        // than "login succeeded".
        assertEquals("注册成功", phone.toast());
        assertEquals("MainActivity", top());
        phone.show("mine after login");
        // The screen text is the assertion message, so a failure prints what was actually shown.
        assertTrue(phone.text(), phone.text().contains("小明\n剩余免费次数：3"));
        assertFalse(phone.text().contains("点击登录"));
    }

    @Test
    public void phoneLoginOpensMainLoggedIn() {
        openMine();
        phone.tap("loginRl").tap("phone_tv");
        assertEquals("PhoneLoginActivity", top());
        phone.type("phoneEt", account()).tap("phoneLoginBtn");
        // Phone login leaves its screen asynchronously, so this settles up to 50 times until
        // another screen is on top.
        waitFor(() -> !"PhoneLoginActivity".equals(top()));

        assertEquals("MainActivity", top());
        phone.tap("tabMine").show("mine after phone login");
        assertTrue(phone.text(), phone.text().contains("剩余免费次数：3"));
        assertFalse(phone.text().contains("点击登录"));
        // the screens under it: the first Main only; the login screen was closed too
        phone.back();
        assertEquals("MainActivity", top());
    }

    @Test
    public void logOutClearsTheSessionAndTheServerKeepsTheAccount() {
        openMine();
        String user = account() + "|小红|";
        qqLogin(user);
        phone.tap("settingRl").tap("logoutRl");
        assertTrue(phone.text().contains("确定要退出登录吗？"));
        phone.tap("determine");

        assertEquals("已退出登录", phone.toast());
        assertEquals("MainActivity", top());
        phone.tap("tabMine").show("mine after logout");
        assertTrue(phone.text(), phone.text().contains("点击登录"));

        // Same id again after logout: the toast now reads "login succeeded", which shows the
        // server kept the account.
        qqLogin(user);
        assertEquals("登录成功", phone.toast());
    }

    @Test
    public void deleteAccountMakesTheServerForgetIt() {
        openMine();
        String user = account() + "|小刚|";
        qqLogin(user);
        phone.tap("settingRl").tap("cancelAccountRl");
        assertTrue(phone.text().contains("是否确认注销账号？"));
        phone.tap("determine");
        // Deletion finishes asynchronously; the success toast marks that it is done.
        waitFor(() -> "注销成功！".equals(phone.toast()));

        assertEquals("注销成功！", phone.toast());
        phone.back().show("mine after delete");
        assertTrue(phone.text(), phone.text().contains("点击登录"));

        qqLogin(user);
        // Logging in with the deleted id registers it again, which shows the server dropped it.
        assertEquals("注册成功", phone.toast());
    }

    @Test
    public void aboutUsAndContactServiceShowTheirContent() {
        openMine();
        phone.tap("aboutUsRl");
        assertEquals("AboutUsActivity", top());
        assertTrue(phone.text(), phone.text().contains("关于我们\n图文转换\n当前版本："));
        phone.tap("recordRl");
        assertTrue(phone.text().contains("是否启动系统浏览器，查询备案号？"));
        // the browser is outside the app: the host reports what it was asked to open
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        try {
            phone.tap("btn_ok");
        } finally {
            // Restored in finally so a failing tap does not leave System.out captured for later
            // tests.
            System.setOut(out);
        }
        // Replays the captured text to the real output so the test log still shows it.
        out.print(seen);
        assertTrue(seen.toString(), seen.toString().contains("[opened outside the app] Intent { act=android.intent.action.VIEW dat=https://beian.miit.gov.cn/"));

        phone.back().tap("contactServiceRL");
        assertEquals("ContactServiceActivity", top());
        assertTrue(phone.text(), phone.text().contains("联系客服") && phone.text().contains("kefu@service.example"));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        openMine();
        phone.tap("loginRl").tap("userAgree");
        assertEquals("UserAgreementActivity", top());
        assertTrue(phone.text().contains("用户协议"));
        // page() returns the last URL loaded into the screen's web view.
        assertEquals("http://www.example/agreement.html", page());

        phone.tap("toolbar_back");
        phone.tap("privacyPolicy");
        assertEquals("PrivacyPolicyActivity", top());
        assertTrue(phone.text().contains("隐私政策"));
        // the app is named 图文转换, whose policy is the third
        assertEquals("http://www.example/privacy3.html", page());
        phone.tap("toolbar_back");
        assertEquals("LoginActivity", top());
    }

    @Test
    public void firstBannerSlotOpensTheTutorial() {
        // This test stays on Home, where the banner is, so it does not call openMine.
        phone = new Phone().launch().tap("agree");
        // The banner's first child holds, as its own first child, the RecyclerView whose children
        // are the slots; Phone.bannerSlot reaches the same list through getViewPager2.
        RecyclerView slots = (RecyclerView) ((ViewGroup) ((ViewGroup) phone.find("banner")).getChildAt(0)).getChildAt(0);
        View first = null;
        // Settles up to 100 times until a slot showing banner_1 sits at left 0, that is, fully in
        // place rather than sliding past mid-scroll.
        for (int i = 0; i < 100 && first == null; i++) {
            for (int c = 0; c < slots.getChildCount(); c++) {
                View slot = slots.getChildAt(c);
                if (slot.getLeft() == 0 && shadowOf(((ImageView) slot).getDrawable()).getCreatedFromResId() == R.drawable.banner_1) {
                    first = slot;
                }
            }
            phone.settle();
        }
        assertNotNull("the first banner slot never showed", first);
        // Clicked directly rather than through tap, so settle is called here to let the tutorial
        // screen open.
        first.performClick();
        phone.settle();

        assertEquals("TutorialActivity", top());
        assertTrue(phone.text(), phone.text().contains("使用教程\n1. 拍照识别"));
    }

    @Test
    public void loginNeedsTheAgreementCheckbox() {
        openMine();
        // The account is set but the agreement box is left unticked, so both the QQ and WeChat
        // buttons answer with the agreement toast and open nothing.
        System.setProperty("sharesdk.QQ.user", account() + "|小明|");
        phone.tap("loginRl").tap("qqLogin");
        assertEquals("请先阅读并勾选同意《用户协议》和《隐私政策》", phone.toast());
        phone.tap("wxLogin");
        assertEquals("请先阅读并勾选同意《用户协议》和《隐私政策》", phone.toast());
        // Settling lets any activity the app started be followed; the login screen still being on
        // top shows none was.
        phone.settle();
        assertEquals("LoginActivity", top());
    }

    @Test
    public void loginRefusedByTheServerStaysLoggedOut() {
        openMine();
        // an account without a user id: the server refuses to create it
        System.setProperty("sharesdk.QQ.user", "|无名|");
        // confirmIv ticks the agreement box so the QQ button actually tries to log in.
        phone.tap("loginRl").tap("confirmIv").tap("qqLogin");
        waitFor(() -> "登录失败，请重试".equals(phone.toast()));

        assertEquals("登录失败，请重试", phone.toast());
        assertEquals("LoginActivity", top());
        phone.back().show("mine after refused login");
        assertTrue(phone.text(), phone.text().contains("点击登录"));
    }

    @Test
    public void settingsSayNotLoggedInWhenLoggedOut() {
        openMine();
        // Logged out, confirming logout only toasts "not logged in yet" and leaves settings open.
        phone.tap("settingRl").tap("logoutRl").tap("determine");
        assertEquals("您还未登录", phone.toast());
        assertEquals("SettingManyActivity", top());
        // The confirmation dialog is still shown, so cancelTv closes it before the delete row is
        // tapped.
        phone.tap("cancelTv").tap("cancelAccountRl");
        assertTrue(phone.text().contains("是否确认注销账号？"));
        phone.tap("determine");
        assertEquals("您还未登录", phone.toast());
    }

    /** Starts the app, agrees to the consent dialog and opens the Mine tab. */
    private void openMine() {
        phone = new Phone().launch().tap("agree").tap("tabMine");
        // Prints the Mine screen's text and saves a screenshot, as a baseline in the log.
        phone.show("mine");
    }

    /** From the Mine tab: login screen, agreement ticked, QQ as the stand-in's account `user`. */
    private void qqLogin(String user) {
        System.setProperty("sharesdk.QQ.user", user);
        // Starts from tabMine so this works from Main as well as after a logout; confirmIv ticks
        // the agreement box.
        phone.tap("tabMine").tap("loginRl").tap("confirmIv").tap("qqLogin");
        // Stops as soon as the login screen closes or the failure toast appears, so a refused
        // login does not use up all 50 rounds.
        waitFor(() -> !"LoginActivity".equals(top()) || "登录失败，请重试".equals(phone.toast()));
    }

    /** An account id of this test and run, unknown to the server until the test makes it. */
    private String account() {
        // For example "qqLoginShowsTheAccountOnMine-1b4e28ba".
        return name.getMethodName() + "-" + RUN;
    }

    private void waitFor(BooleanSupplier condition) {
        // Gives up silently after 50 settles; the caller's next assertion then reports what went
        // wrong.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            phone.settle();
        }
    }

    private String top() {
        // Needs an open screen: Phone.top returns null when its stack is empty.
        return phone.top().getClass().getSimpleName();
    }

    private String page() {
        // Reads the URL most recently loaded into the view with id webview, through Robolectric's
        // WebView shadow.
        return shadowOf((WebView) phone.find("webview")).getLastLoadedUrl();
    }
}
