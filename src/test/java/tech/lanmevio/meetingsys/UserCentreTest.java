package tech.lanmevio.meetingsys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tech.lanmevio.meetingsys.activity.LoginActivity;
import tech.lanmevio.meetingsys.activity.ModifyPwdActivity;
import tech.lanmevio.meetingsys.activity.OrderActivity;
import tech.lanmevio.meetingsys.entity.User;
import tech.lanmevio.meetingsys.server.Store;

public class UserCentreTest extends AppTestBase {

    private MainActivity main;

    private void openMine(String name, String pwd) {
        main = openMain(name, pwd);
        clickText(main, main.getString(R.string.user_centent));
    }

    private static TextView text(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    private static void waitText(final Activity activity, final int id, final String value) {
        waitUntil(value, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return value.equals(text(activity, id).getText().toString());
            }
        });
    }

    private static void waitFor(final View root, final String value) {
        waitUntil(value, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(root).contains(value);
            }
        });
    }

    @Test
    public void profileShowsTheUserTheCountersOfTheMonthAndTheBadge() {
        User alice = storeUser("alice", "123456");
        post("/api/news/get", "id=1&token=" + alice.getToken());
        openMine("alice", "123456");
        Calendar month = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        String now = format.format(month.getTime());
        int organised = 0;
        for (Store.Meeting m : server.getStore().getMeetings()) {
            if (m.organizer == alice.getId() && format.format(m.stTime).equals(now)) {
                organised++;
            }
        }
        waitText(main, R.id.text_6, "1");
        List<String> texts = visibleTexts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("李嘉欣", "高級顧問", "藍美顧問有限公司 銷售部", now)));
        assertEquals(String.valueOf(organised), text(main, R.id.text_1).getText().toString());
        waitUntil("the badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.type).getVisibility() == View.VISIBLE;
            }
        });

        main.findViewById(R.id.left).performClick();
        month.add(Calendar.MONTH, -1);
        assertEquals(format.format(month.getTime()), text(main, R.id.date).getText().toString());
        waitText(main, R.id.text_6, "0");
        main.findViewById(R.id.right).performClick();
        assertEquals(now, text(main, R.id.date).getText().toString());
        waitText(main, R.id.text_6, "1");
    }

    @Test
    public void monthsStepAcrossTheYear() {
        User alice = storeUser("alice", "123456");
        post("/api/news/get", "id=1&token=" + alice.getToken());
        openMine("alice", "123456");
        waitText(main, R.id.text_6, "1");
        text(main, R.id.date).setText("2001-01");
        main.findViewById(R.id.left).performClick();
        assertEquals("2000-12", text(main, R.id.date).getText().toString());
        waitText(main, R.id.text_6, "0");
        main.findViewById(R.id.right).performClick();
        main.findViewById(R.id.right).performClick();
        assertEquals("2001-02", text(main, R.id.date).getText().toString());
    }

    /** Waits for the screen to start the activity, passing over the others it started. */
    private static Intent waitStarted(final Activity from, final Class<?> cls) {
        final Intent[] started = new Intent[1];
        waitUntil(cls.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null && cls.getName().equals(started[0].getComponent().getClassName());
            }
        });
        return started[0];
    }

    private static <T extends Activity> T started(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, waitStarted(from, cls)).setup().get();
    }

    private static View page(OrderActivity orders, int position) {
        Fragment f = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return f.getView();
    }

    @Test
    public void ordersAreListedByTabNewestFirst() {
        openMine("alice", "123456");
        clickText(main, "我的訂單");
        OrderActivity orders = started(main, OrderActivity.class);
        waitFor(page(orders, 0), "年度會員");
        List<String> all = visibleTexts(page(orders, 0));
        assertEquals(12, all.size());
        assertEquals(List.of("客戶答謝晚宴", "培訓課程：銷售技巧", "年度會員"), List.of(all.get(0), all.get(4), all.get(8)));
        String when = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(server.getStore().getOrders().get(3).createtime); // order 4

        clickText(orders, "待支付");
        waitFor(page(orders, 1), "客戶答謝晚宴");
        assertEquals(List.of("客戶答謝晚宴", "待支付", when, "HK$300.00"), visibleTexts(page(orders, 1)));
        clickText(orders, "已支付");
        waitFor(page(orders, 2), "年度會員");
        List<String> paid = visibleTexts(page(orders, 2));
        assertEquals(8, paid.size());
        assertEquals(List.of("培訓課程：銷售技巧", "退款中"), paid.subList(0, 2));
        assertEquals(List.of("年度會員", "已支付"), paid.subList(4, 6));
    }

    @Test
    public void ordersOfAUserWithoutAnySayThereAreNone() {
        openMine("carol", "123456");
        clickText(main, "我的訂單");
        OrderActivity orders = started(main, OrderActivity.class);
        waitFor(page(orders, 0), "您還沒有訂單信息哦！");
    }

    private ModifyPwdActivity pwd;

    private String save(String old, String neu, String sure) {
        ((EditText) pwd.findViewById(R.id.old_pwd)).setText(old);
        ((EditText) pwd.findViewById(R.id.new_pwd)).setText(neu);
        ((EditText) pwd.findViewById(R.id.sure_new_pwd)).setText(sure);
        final int shown = ShadowToast.shownToastCount();
        clickText(pwd, "保存");
        waitUntil("a toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > shown;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changedPasswordLogsOutAndOnlyTheNewOneWorks() {
        openMine("alice", "123456");
        String token = preferences().getUser().getToken();
        clickText(main, "修改密碼");
        pwd = started(main, ModifyPwdActivity.class);
        assertEquals("請輸入舊密碼", save("", "", ""));
        assertEquals("請輸入新密碼", save("123456", "", ""));
        assertEquals("請輸入確認密碼", save("123456", "abc", ""));
        assertEquals("兩次密碼不一致", save("123456", "abc", "abd"));
        assertEquals("舊密碼錯誤", save("654321", "abc", "abc"));
        assertFalse(pwd.isFinishing());
        assertEquals("123456", server.getStore().userByName("alice").password);

        assertEquals("修改成功，請重新登錄", save("123456", "abc", "abc"));
        LoginActivity login = started(pwd, LoginActivity.class);
        assertTrue(pwd.isFinishing());
        assertTrue(main.isFinishing());
        assertNull(preferences().getUser());
        assertFalse(server.getStore().getTokens().containsKey(token));
        assertTrue(post("/api/user/login", "username=alice&password=123456").contains("用戶名或密碼錯誤"));
        ((EditText) login.findViewById(R.id.user_name)).setText("alice");
        ((EditText) login.findViewById(R.id.pwd)).setText("abc");
        ((CheckBox) login.findViewById(R.id.agree)).setChecked(true);
        idle();
        login.findViewById(R.id.login_btn).performClick();
        waitStarted(login, MainActivity.class);
        assertEquals("李嘉欣", preferences().getUser().getNickName());
    }

    private static void clickIn(Dialog dialog, String label) {
        View view = findText(dialog.getWindow().getDecorView(), label);
        assertNotNull(label, view);
        view.performClick();
        idle();
    }

    @Test
    public void logoutAsksThenUnregistersEndsTheTokenAndReturnsToLogin() {
        openMine("alice", "123456");
        final User alice = preferences().getUser();
        waitUntil("the push registration", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getStore().getPushDevices().containsValue(alice.getId());
            }
        });
        clickText(main, "註銷");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("確認要註銷?"));
        clickIn(dialog, "取消");
        assertFalse(dialog.isShowing());
        assertNotNull(preferences().getUser());
        assertTrue(server.getStore().getTokens().containsKey(alice.getToken()));

        clickText(main, "註銷");
        clickIn(ShadowDialog.getLatestDialog(), "確定");
        waitStarted(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(preferences().getUser());
        assertFalse(server.getStore().getPushDevices().containsValue(alice.getId()));
        assertFalse(server.getStore().getTokens().containsKey(alice.getToken()));
        assertTrue(post("/api/home/allInOne", "token=" + alice.getToken()).contains("\"code\":1000"));
    }
}
