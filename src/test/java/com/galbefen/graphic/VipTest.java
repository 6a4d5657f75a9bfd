/*
 * Drives the membership flow through a Phone: reads the expected prices from the server's data
 * file, logs in with a new QQ account, taps through to the pay screen and checks the orders and
 * paid marks in the server's records file. Alipay's answer comes from PayTask.setTestPaid and
 * WeChat's from ShadowWXApi.paid; both are static, so tearDown resets them together with the login
 * and proxy properties, or a later test would inherit a paid wallet or an unreachable server.
 * pay() waits in a loop because the wallets answer from another thread. Each test creates its own
 * phone, directly or through login().
 */
package com.galbefen.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;

import org.json.JSONArray;
import org.json.JSONObject;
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

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Issue 7, VIP: the member prices from the server, paying for one with Alipay (its stand-in answers
 * unpaid unless the test says paid) or WeChat (the real SDK; WeChat's part is played by
 * ShadowWXApi), the free uses and the VIP gate.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipTest {
    /**
     * App name used as the key of the prices file, as the orders' app_name and in the VIP query.
     */
    private static final String APP = "图文转换";
    /**
     * Each line is one JSON object with a kind and a data object; orders() and paid() scan it from
     * the top.
     */
    private static final Path RECORDS = Path.of("target/server/records.jsonl");

    @Rule
    public TestName name = new TestName();
    /**
     * Set by each test, directly or in login(); tearDown quits it, so each test must assign it.
     */
    private Phone phone;

    @After
    public void tearDown() {
        phone.quit();
        System.clearProperty("sharesdk.QQ.user");
        // The wallet flags are static and would otherwise make every later payment answer paid.
        PayTask.setTestPaid(false);
        ShadowWXApi.paid = false;
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // Without clearing these three, every later test would reach no server over http.
        System.clearProperty("http.nonProxyHosts");
    }

    @Test
    public void memberShowsTheServersPricesAndOpensPayWithTheChosenOne() throws Exception {
        // The file maps each app name to an array of plans, each with a mark and a price.
        JSONArray plans = new JSONObject(Files.readString(Path.of("stubs/server/data/vip_prices.json"))).getJSONArray(APP);
        phone = new Phone().launch().tap("agree").tap("openVip");
        assertEquals("MemberActivity", phone.top().getClass().getSimpleName());
        for (int i = 0; i < plans.length(); i++) {
            // Each plan shows its mark and its price on consecutive lines.
            assertTrue(phone.text().contains(plans.getJSONObject(i).getString("mark") + "\n" + plans.getJSONObject(i).getString("price") + "\n"));
        }
        // The row clicked must be the plan at index 1, since the pay screen is checked against
        // plans[1] below.
        phone.find("vipRv@1").findViewById(R.id.monthlyLL).performClick();
        phone.settle();
        phone.tap("openVipBtn");
        assertEquals("PayActivity", phone.top().getClass().getSimpleName());
        assertTrue(phone.text().contains("应付金额：¥" + plans.getJSONObject(1).getString("price")));
    }

    @Test
    public void alipayOrdersAreAnsweredUnpaidAndWechatNeedsItsApp() throws Exception {
        String user = login();
        phone.tap("tabHome").tap("openVip").tap("openVipBtn");
        pay();
        // Without the wallet app the payment ends in a toast, and no order reaches the server.
        assertEquals("未安装支付宝或支付宝版本过低", phone.toast());
        assertTrue(orders(user).isEmpty());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pay();
        assertEquals("请检查网络是否可用", phone.toast());
        // The network is put back, or the later payments in this test would stop at the same
        // toast.
        shadowOf(connectivity).setActiveNetworkInfo(network);

        phone.install("com.eg.android.AlipayGphone");
        pay();
        // With the wallet installed the order is created and the answer is a cancel, so the pay
        // screen stays on top.
        assertEquals("PayActivity", phone.top().getClass().getSimpleName());
        List<JSONObject> orders = orders(user);
        assertEquals(1, orders.size());
        assertEquals("alipay", orders.get(0).getString("pay"));
        assertEquals(APP, orders.get(0).getString("app_name"));
        assertEquals("18.00", orders.get(0).getString("price"));
        // setTestPaid is false here, so no paid record exists for this order.
        assertFalse(paid(orders.get(0).getString("orderno")));

        phone.tap("wechatRb");
        pay();
        assertEquals("未安装微信或微信版本过低", phone.toast());
        // WeChat without its app ends in a toast, and the count stays at the one Alipay order.
        assertEquals(1, orders(user).size());
    }

    @Test
    @Config(shadows = ShadowWXApi.class)
    public void wechatAnswersThroughTheAppsEntryScreen() throws Exception {
        String user = login();
        phone.install("com.tencent.mm");
        phone.tap("tabHome").tap("openVip").tap("openVipBtn").tap("wechatRb");
        // ShadowWXApi answers cancelled while paid is false, so the pay screen stays.
        pay();
        assertEquals("PayActivity", phone.top().getClass().getSimpleName());
        assertEquals("wechat", orders(user).get(0).getString("pay"));
        assertFalse(paid(orders(user).get(0).getString("orderno")));

        ShadowWXApi.paid = true;
        pay();
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        // The paid answer marks the order paid before it is delivered, so the second order, index
        // 1 in file order, is paid by the time main shows.
        assertTrue(paid(orders(user).get(1).getString("orderno")));
    }

    @Test
    public void withoutFreeUsesTheGateOpensMemberAndAPaidVipPassesIt() throws Exception {
        String user = login();
        phone.tap("tabHome");
        // three free uses from the consent dialog, each scribble spends one
        phone.tap("pictureRecognition").tap("determine").pick(picture().toString());
        // Three scribbles use up the three free uses; back returns to the review screen each time.
        for (int i = 0; i < 3; i++) {
            phone.tap("ll_Scribble");
            assertEquals("ScribblePageActivity", phone.top().getClass().getSimpleName());
            phone.back();
        }
        phone.back();
        // A fourth use with no free use left opens the member screen instead.
        phone.tap("pictureRecognition");
        assertEquals("MemberActivity", phone.top().getClass().getSimpleName());

        phone.install("com.eg.android.AlipayGphone");
        // payV2 now reports the order paid to the server before it answers paid.
        PayTask.setTestPaid(true);
        phone.tap("openVipBtn");
        pay();
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        assertTrue(paid(orders(user).get(0).getString("orderno")));
        // User and app name go in the query string, the app name URL-encoded as UTF-8.
        JSONObject vip = new JSONObject(get("http://member.example/home/GetVIPInfo?userPhone=" + user + "&appName=" + URLEncoder.encode(APP, "UTF-8")));
        assertEquals(30, vip.getInt("day"));
        phone.tap("tabMine");
        // The Mine tab shows the same end time the server reports.
        assertEquals("会员到期时间：" + vip.getString("EndTime"), ((TextView) phone.find("vipTime")).getText().toString());
        // Now VIP, the gate lets the same picture through to the recognition screen.
        phone.tap("tabHome").tap("pictureRecognition").pick(picture().toString());
        assertEquals("PictureLiteracyActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void pricesThatCannotBeFetchedLeaveMemberEmpty() throws Exception {
        // nothing answers over http: a request to the member server fails as when it is down
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        // Empty, so no host is exempt from the proxy.
        System.setProperty("http.nonProxyHosts", "");
        phone = new Phone().launch().tap("agree").tap("openVip");
        assertEquals("MemberActivity", phone.top().getClass().getSimpleName());
        // The failed fetch leaves the list with no items.
        assertEquals(0, ((RecyclerView) phone.find("vipRv")).getAdapter().getItemCount());
        assertEquals("网络出现异常，请重试！", phone.toast());
    }

    @Test
    public void loggedOutPayAsksForLoginFirst() throws Exception {
        phone = new Phone().launch().tap("agree").tap("openVip").tap("openVipBtn");
        phone.install("com.eg.android.AlipayGphone");
        pay();
        // The wallet is installed, so the login is the one condition missing.
        assertEquals("LoginActivity", phone.top().getClass().getSimpleName());
    }

    /** Logs in with QQ through the Mine tab; the account is named after the test. */
    private String login() {
        // nanoTime makes the account new on each run, so orders(user) finds only this run's orders
        // even if the file holds older ones.
        String user = "vip-" + name.getMethodName() + "-" + System.nanoTime();
        System.setProperty("sharesdk.QQ.user", user + "|" + name.getMethodName() + "|");
        phone = new Phone().launch().tap("agree").tap("tabMine").tap("loginRl").tap("confirmIv").tap("qqLogin");
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        return user;
    }

    /** Taps pay and waits for the answer: the wallet answers from a background thread. */
    private void pay() throws InterruptedException {
        Toast before = ShadowToast.getLatestToast();
        Activity top = phone.top();
        phone.tap("payBtn");
        // Stops once a new toast appears or the top activity changes, or after 100 rounds of 20
        // ms, about 2 s; a timeout is not reported here, so the assertions after pay() catch it.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == before && phone.top() == top; i++) {
            Thread.sleep(20);
            // Each round sleeps, then settles, so an answer that arrived from the wallet's thread
            // can reach the screen.
            phone.settle();
        }
    }

    /** The VIP orders the server holds for this user. */
    private static List<JSONObject> orders(String user) throws Exception {
        List<JSONObject> orders = new ArrayList<>();
        for (String line : Files.readAllLines(RECORDS, StandardCharsets.UTF_8)) {
            JSONObject record = new JSONObject(line);
            // Order records are matched by data.user_phone; file order makes get(0) the user's
            // first order.
            if (record.getString("kind").equals("order") && user.equals(record.getJSONObject("data").optString("user_phone"))) {
                orders.add(record.getJSONObject("data"));
            }
        }
        return orders;
    }

    /** Asks the server the way the app does. */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * An order counts as paid when a "paid" record's data.id equals its order number.
     */
    private static boolean paid(String orderNo) throws Exception {
        for (String line : Files.readAllLines(RECORDS, StandardCharsets.UTF_8)) {
            JSONObject record = new JSONObject(line);
            if (record.getString("kind").equals("paid") && orderNo.equals(record.getJSONObject("data").getString("id"))) {
                return true;
            }
        }
        return false;
    }

    /** A photo of a line of text, as the album would hold. */
    private static Path picture() throws Exception {
        // White 400×200 bitmap with the text drawn in the default black paint, 48 px high, on the
        // baseline y 120; callers pass its path as a string.
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(48);
        canvas.drawText("VIP TEST", 20, 120, paint);
        Path file = Files.createTempFile("vip", ".png");
        try (OutputStream out = Files.newOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
