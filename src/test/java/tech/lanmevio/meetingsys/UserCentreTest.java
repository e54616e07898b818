/*
 * Robolectric tests of the user-centre screen that opens from MainActivity. Each test logs a user
 * from the test server's store into the main screen and switches to the user centre. It then
 * checks the profile's monthly counters and month stepping, the order tabs of OrderActivity, the
 * password change in ModifyPwdActivity, and logout through a confirmation dialog. Results are
 * checked both on the visible views and in the server Store's meetings, orders, tokens and push
 * devices. Values the screen loads are awaited with waitText or waitUntil instead of being read at
 * once.
 */
package tech.lanmevio.meetingsys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import tech.lanmevio.meetingsys.activity.LoginActivity;
import tech.lanmevio.meetingsys.activity.ModifyPwdActivity;
import tech.lanmevio.meetingsys.activity.OrderActivity;
import tech.lanmevio.meetingsys.entity.User;
import tech.lanmevio.meetingsys.server.Store;

public class UserCentreTest extends AppTestBase {

    /**
     * Set by openMine and read by every test that uses it, including the anonymous callables, so
     * openMine must run first.
     */
    private MainActivity main;

    /**
     * Logs in as name/pwd and taps the user-centre entry, leaving main on that screen.
     */
    private void openMine(String name, String pwd) {
        main = openMain(name, pwd);
        clickText(main, main.getString(R.string.user_centent));
    }

    /**
     * Polls until the view with this id under the activity's root shows exactly value; value also
     * labels the wait, and a null text just keeps it waiting.
     */
    private static void waitText(final Activity activity, final int id, final String value) {
        waitUntil(value, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return value.equals(text(root(activity), id));
            }
        });
    }

    @Test
    public void profileShowsTheUserTheCountersOfTheMonthAndTheBadge() {
        User alice = storeUser("alice", "123456");
        // This request is made before the screen opens; the test then expects text_6 to read 1 in
        // the current month and 0 in the month before.
        post("/api/news/get", "id=1&token=" + alice.getToken());
        openMine("alice", "123456");
        Calendar month = Calendar.getInstance();
        // The same yyyy-MM pattern the date label uses, so labels and meeting start times compare
        // as plain strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        String now = format.format(month.getTime());
        // The expected text_1 is counted from the store's meetings that alice organised and that
        // start in this month, not hard-coded.
        int organised = 0;
        for (Store.Meeting m : server.getStore().getMeetings()) {
            if (m.organizer == alice.getId() && format.format(m.stTime).equals(now)) {
                organised++;
            }
        }
        // Waiting for text_6 first makes sure the month's data has arrived before the other texts
        // are read.
        waitText(main, R.id.text_6, "1");
        List<String> texts = visibleTexts(main);
        // The opened profile must show the fixture user's details and, as its date label, the
        // current month.
        assertTrue(texts.toString(), texts.containsAll(List.of("李嘉欣", "高級顧問", "藍美顧問有限公司 銷售部", now)));
        assertEquals(String.valueOf(organised), text(root(main), R.id.text_1));
        // The badge view starts hidden and must become visible once the data arrives.
        waitUntil("the badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.type).getVisibility() == View.VISIBLE;
            }
        });

        // left steps one month back and right steps forward; the label and text_6 both follow each
        // step.
        main.findViewById(R.id.left).performClick();
        month.add(Calendar.MONTH, -1);
        assertEquals(format.format(month.getTime()), text(root(main), R.id.date));
        waitText(main, R.id.text_6, "0");
        main.findViewById(R.id.right).performClick();
        assertEquals(now, text(root(main), R.id.date));
        waitText(main, R.id.text_6, "1");
    }

    @Test
    public void monthsStepAcrossTheYear() {
        User alice = storeUser("alice", "123456");
        post("/api/news/get", "id=1&token=" + alice.getToken());
        openMine("alice", "123456");
        waitText(main, R.id.text_6, "1");
        ((TextView) main.findViewById(R.id.date)).setText("2001-01");
        // The label was set to 2001-01 just above, so the step back starts from the label text and
        // must wrap the year to 2000-12; two steps forward then give 2001-02.
        main.findViewById(R.id.left).performClick();
        assertEquals("2000-12", text(root(main), R.id.date));
        // The earlier month has no counted entry, so text_6 drops to 0.
        waitText(main, R.id.text_6, "0");
        main.findViewById(R.id.right).performClick();
        main.findViewById(R.id.right).performClick();
        assertEquals("2001-02", text(root(main), R.id.date));
    }

    /**
     * Finds the fragment by the tag FragmentPagerAdapter gives it, "android:switcher:<pager
     * id>:<position>"; a page the pager has not created yet gives null, and getView then throws.
     */
    private static View page(OrderActivity orders, int position) {
        Fragment f = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return f.getView();
    }

    @Test
    public void ordersAreListedByTabNewestFirst() {
        openMine("alice", "123456");
        clickText(main, "我的訂單");
        OrderActivity orders = startedActivity(main, OrderActivity.class);
        // The "all" tab is awaited until its last expected title appears.
        waitText(page(orders, 0), "年度會員");
        List<String> all = visibleTexts(page(orders, 0));
        // Each order shows four texts (title, status, time, price, as the pending tab shows
        // below), so 12 texts mean 3 orders, and indexes 0, 4 and 8 are their titles, newest
        // first.
        assertEquals(12, all.size());
        assertEquals(List.of("客戶答謝晚宴", "培訓課程：銷售技巧", "年度會員"), List.of(all.get(0), all.get(4), all.get(8)));
        // The expected time is formatted from the store the way the list prints it, yyyy-MM-dd
        // HH:mm.
        String when = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(server.getStore().getOrders().get(3).createtime); // order 4

        clickText(orders, "待支付");
        waitText(page(orders, 1), "客戶答謝晚宴");
        // The pending tab holds exactly the one unpaid order's four texts.
        assertEquals(List.of("客戶答謝晚宴", "待支付", when, "HK$300.00"), visibleTexts(page(orders, 1)));
        clickText(orders, "已支付");
        waitText(page(orders, 2), "年度會員");
        List<String> paid = visibleTexts(page(orders, 2));
        // 8 texts mean 2 orders: the refunding one first (texts 0–1), then the paid one (texts
        // 4–5).
        assertEquals(8, paid.size());
        assertEquals(List.of("培訓課程：銷售技巧", "退款中"), paid.subList(0, 2));
        assertEquals(List.of("年度會員", "已支付"), paid.subList(4, 6));
    }

    @Test
    public void ordersOfAUserWithoutAnySayThereAreNone() {
        // carol comes from the fixture data and has no orders, so the "all" tab shows only the
        // empty message.
        openMine("carol", "123456");
        clickText(main, "我的訂單");
        OrderActivity orders = startedActivity(main, OrderActivity.class);
        waitText(page(orders, 0), "您還沒有訂單信息哦！");
    }

    /**
     * Set in the password test before save is called.
     */
    private ModifyPwdActivity pwd;

    /**
     * Fills the three fields, taps save and returns the toast text the click produces.
     */
    private String save(String old, String neu, String sure) {
        type(pwd, R.id.old_pwd, old);
        type(pwd, R.id.new_pwd, neu);
        type(pwd, R.id.sure_new_pwd, sure);
        return toastAfter(() -> clickText(pwd, "保存"));
    }

    @Test
    public void changedPasswordLogsOutAndOnlyTheNewOneWorks() {
        openMine("alice", "123456");
        String token = preferences().getUser().getToken();
        clickText(main, "修改密碼");
        pwd = startedActivity(main, ModifyPwdActivity.class);
        // Each step fixes only the field the previous message named, so the checks run old, new,
        // confirm, mismatch, then a wrong old password.
        assertEquals("請輸入舊密碼", save("", "", ""));
        assertEquals("請輸入新密碼", save("123456", "", ""));
        assertEquals("請輸入確認密碼", save("123456", "abc", ""));
        assertEquals("兩次密碼不一致", save("123456", "abc", "abd"));
        assertEquals("舊密碼錯誤", save("654321", "abc", "abc"));
        // After these failures the screen stays open and the stored password is unchanged.
        assertFalse(pwd.isFinishing());
        assertEquals("123456", server.getStore().userByName("alice").password);

        // On success the login screen opens, both pwd and main finish, the saved user is cleared
        // and the old token is removed from the server.
        assertEquals("修改成功，請重新登錄", save("123456", "abc", "abc"));
        LoginActivity login = startedActivity(pwd, LoginActivity.class);
        assertTrue(pwd.isFinishing());
        assertTrue(main.isFinishing());
        assertNull(preferences().getUser());
        assertFalse(server.getStore().getTokens().containsKey(token));
        // The old password no longer logs in.
        assertTrue(post("/api/user/login", "username=alice&password=123456").contains("用戶名或密碼錯誤"));
        // Logging in again through the UI with the new password and the agreement box ticked must
        // reach MainActivity and save the user again.
        type(login, R.id.user_name, "alice");
        type(login, R.id.pwd, "abc");
        ((CheckBox) login.findViewById(R.id.agree)).setChecked(true);
        idle();
        login.findViewById(R.id.login_btn).performClick();
        startedIntent(login, MainActivity.class);
        assertEquals("李嘉欣", preferences().getUser().getNickName());
    }

    @Test
    public void logoutAsksThenUnregistersEndsTheTokenAndReturnsToLogin() {
        openMine("alice", "123456");
        final User alice = preferences().getUser();
        // Waits until the device is registered for alice; without this, the later check that she
        // was unregistered could pass trivially.
        waitUntil("the push registration", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getStore().getPushDevices().containsValue(alice.getId());
            }
        });
        // The first logout is cancelled: the dialog closes, the user stays saved and the token
        // stays valid.
        clickText(main, "註銷");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("確認要註銷?"));
        clickText(dialog.getWindow().getDecorView(), "取消");
        assertFalse(dialog.isShowing());
        assertNotNull(preferences().getUser());
        assertTrue(server.getStore().getTokens().containsKey(alice.getToken()));

        // This time the logout is confirmed, which must open the login screen and finish main.
        clickText(main, "註銷");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "確定");
        startedIntent(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(preferences().getUser());
        // Logout removes the push registration and ends the token on the server.
        assertFalse(server.getStore().getPushDevices().containsValue(alice.getId()));
        assertFalse(server.getStore().getTokens().containsKey(alice.getToken()));
        // A request with the ended token must get code 1000 in its reply.
        assertTrue(post("/api/home/allInOne", "token=" + alice.getToken()).contains("\"code\":1000"));
    }
}
