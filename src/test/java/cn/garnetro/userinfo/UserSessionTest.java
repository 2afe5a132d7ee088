/*
 * Checks a full sign-in cycle against the server from TestServer.get(), while collecting the
 * Integer events posted on RxBus code 0. A login bean is parsed from JSON and stored, which posts
 * events 1 and 613. initLoginStatus then reads the stored user back and runs its callback later,
 * so the test polls for it. userLogout must post event 2, send a QuitLogin request with the old
 * token, run its callback and clear the stored state.
 */
package cn.garnetro.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;
import com.google.gson.Gson;
import rx.Subscription;
import server.StandInServer;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void loginIsStoredRestoredAndLogoutTellsTheServer() throws Exception {
        StandInServer server = TestServer.get();
        List<Integer> events = new ArrayList<>();
        // Subscribing before userLogin is needed: the login events are posted during the call, and
        // a later subscriber would miss them.
        Subscription sub = RxBus.getDefault().toObservable(0, Integer.class).subscribe(events::add);

        UserLoginEntity.LoginBean bean = new Gson().fromJson("{\"userid\":\"u42\",\"name\":\"张三\",\"sex\":\"0\","
                + "\"mobile\":\"13800000000\",\"mobiles\":\"13800000000\",\"token\":\"tok-1\",\"dkuser\":\"\","
                + "\"photo\":\"1\"}", UserLoginEntity.LoginBean.class);
        UserInfoStatusConfig.userLogin(bean);
        assertEquals(List.of(1, 613), events);
        // The bean's sex code "0" is read back as 男.
        assertEquals("男", UserInfoStatusConfig.getUserSex());
        assertEquals("tok-1", UserInfoStatusConfig.getUserToken());

        // A new start reads the stored user back.
        AtomicInteger restored = new AtomicInteger();
        UserInfoStatusConfig.initLoginStatus(restored::incrementAndGet);
        long end = System.currentTimeMillis() + 10_000;
        while (restored.get() == 0 && System.currentTimeMillis() < end) Thread.sleep(20);
        assertEquals(1, restored.get());
        assertTrue(UserInfoStatusConfig.isLogin());
        assertEquals("u42", UserInfoStatusConfig.getUserId());

        AtomicInteger loggedOut = new AtomicInteger();
        UserInfoStatusConfig.userLogout(loggedOut::incrementAndGet);
        end = System.currentTimeMillis() + 10_000;
        // The loop waits for two things: event 2 on the bus, and the QuitLogin request at the
        // server. Idling the main looper on each pass lets work that was posted to the main thread
        // run.
        while ((!events.contains(2) || server.lastRequest("QuitLogin") == null) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The subscription is dropped before the list is compared, so no later post can change it.
        sub.unsubscribe();
        assertEquals(List.of(1, 613, 2), events);
        assertEquals(1, loggedOut.get());
        Map<String, String> quit = server.lastRequest("QuitLogin");
        assertNotNull(quit);
        // The logout request must carry the token from before logout, because the stored token is
        // "" afterwards.
        assertEquals("tok-1", quit.get("token"));
        assertFalse(UserInfoStatusConfig.isLogin());
        assertEquals("", UserInfoStatusConfig.getUserToken());
    }
}
