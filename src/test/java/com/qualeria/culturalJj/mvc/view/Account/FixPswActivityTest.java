/*
 * Drives the change-password screen as a user would, starting it through the package's launch
 * intent with a signed-in user stored in preferences. commit fills the three fields and taps the
 * RippleView button with real touch events. It then draws frames and advances the main looper
 * clock until the ripple animation is over, so the button's click gets to run. assertToast keeps
 * idling the main looper until the reply, arriving on another thread, shows as a toast. One test
 * follows the success path through the request to the activity finishing. The other walks the
 * local checks, which must send nothing, and then a server refusal.
 */
package com.qualeria.culturalJj.mvc.view.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.qualeria.culturalJj.ProxyServer;
import com.qualeria.culturalJj.R;
import com.qualeria.culturalJj.application.MyApplication;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FixPswActivityTest {

    @Rule
    public final ProxyServer proxy = new ProxyServer();

    private FixPswActivity activity;

    @Before
    public void startFromManifest() {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms that the manifest's application class is in use, since the activity is started
        // the way the app itself would start it.
        assertTrue(app instanceof MyApplication);
        // The activity takes userId from this stored JSON, which is why the request URL carries
        // userId=1; it is committed before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("userInfo", "{\"userId\":\"1\"}").commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // FixPswActivity must be the launch activity, otherwise this setup fails before any test
        // runs.
        assertEquals(FixPswActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(FixPswActivity.class, launch).setup().get();
    }

    /** Types the three fields and taps the commit button as a finger would, until its ripple ends. */
    private void commit(String oldPsw, String newPsw, String again) {
        ((EditText) activity.findViewById(R.id.et3)).setText(oldPsw);
        ((EditText) activity.findViewById(R.id.et4)).setText(newPsw);
        ((EditText) activity.findViewById(R.id.et5)).setText(again);
        RippleView button = activity.findViewById(R.id.tocommit_rv);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // The tap lands at the button's centre in window coordinates; for example, a button at (0,
        // 300) sized 200x80 gives (100, 340).
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN, then UP 50 ms later at the same point, makes a short tap; both events share the
        // same down time.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888));
        // The frame count is rippleDuration / frameRate + 1 with integer division; for example,
        // 400 ms at 10 ms per frame gives frames 0 to 41. Each draw advances the ripple, and
        // idleFor moves the looper clock by one frame so its posted redraws and final click can
        // run.
        for (int frame = 0; frame <= button.getRippleDuration() / button.getFrameRate() + 1; frame++) {
            button.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(button.getFrameRate(), TimeUnit.MILLISECONDS);
        }
    }

    /** Lets the answer come back to the main thread until the expected toast shows. */
    private void assertToast(String expected) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, give the reply time to be posted to the
        // main looper and shown as a toast.
        for (int i = 0; i < 500 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changesThePasswordOfTheSignedInUser() throws Exception {
        assertEquals("修改密码", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.back_iv).getVisibility());
        // The reply is queued before the tap so that it is ready when the request arrives.
        proxy.answer("{'status':'0','data':'ok'}");

        commit("abc123", "abc456", "abc456");

        // The password fields are sent as the hex strings shown, not as the typed text; take
        // returns the request the server received.
        assertEquals("POST http://venue-api.example/appUser/editPassword.do?userId=1"
                        + "&oldPassword=e9a5b934db6905019371cfe0d9a9ede8&newPassword=f51e5044f49621babc8a037c775baf7b",
                ProxyServer.line(proxy.take()));
        assertToast("修改成功");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checksTheFieldsAndShowsARefusal() throws Exception {
        // Each local check shows its own toast: empty old password, mismatched copies, fewer than
        // six characters, and letters without digits.
        commit("", "abc456", "abc456");
        assertToast("请输入密码");
        commit("abc123", "abc456", "abc457");
        assertToast("密码不一致");
        commit("abc123", "ab1", "ab1");
        assertToast("密码不能小于6位");
        commit("abc123", "abcdef", "abcdef");
        assertToast("密码必须包含字母和数字，长度6-20位");
        // No request count at all shows that none of the four failures above reached the server.
        assertEquals(0, proxy.server.getRequestCount());

        proxy.answer("{'status':'1','data':'原密码错误'}");
        commit("wrong1", "abc456", "abc456");
        // Taking the request waits for it to be sent; the toast then shows the text carried in the
        // refusal's data.
        proxy.take();
        assertToast("原密码错误");
        // A refusal leaves the screen open, unlike the success path, which finishes it.
        assertFalse(activity.isFinishing());
    }
}
