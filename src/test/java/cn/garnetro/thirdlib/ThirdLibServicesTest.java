/*
 * Checks, under Robolectric, the app's glue to outside services. It covers the reports sent as the
 * app goes to the background and comes back, the push client id fallback, and location posted on
 * RxBus code 306. It also covers the rules for asking for a splash ad and the WeChat pay result
 * page. await() waits for results that arrive later by running the main looper and polling a
 * supplier for up to ten seconds. setImei() grants the phone-state permission and sets the device
 * id, and reported() matches server requests by type and by that IMEI in shebeiid.
 */
package cn.garnetro.thirdlib;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage;
import cn.garnetro.library.mvvmbase.config.AppConfig;
import cn.garnetro.thirdlib.config.ThirdLibConfig;
import cn.garnetro.thirdlib.pangle.PangleUtil;
import cn.garnetro.thirdlib.pangle.SimpleAdInteractionListener;
import cn.garnetro.zhijiancha.wxapi.WXPayEntryActivity;
import com.baidu.location.BDLocation;
import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import rx.Subscription;
import server.StandInServer;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ThirdLibServicesTest {
    /**
     * Serves both as the device id and as the shebeiid value that reported() matches requests
     * against.
     */
    private static final String IMEI = "860000000000001";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void backgroundAndStartReportsReachTheServer() throws Exception {
        StandInServer server = TestServer.get();
        setImei(IMEI);
        // A single page set up to resumed; as the only page, stopping it stops the last page.
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();

        // The last page stopping sends the app to the background, its return brings it to the front;
        // each report names this device by its IMEI (shebeiid).
        page.pause().stop();
        // The exit_log report arrives some time after the stop, so it is awaited.
        await(() -> reported(server, "exit_log"));
        page.restart();
        // Restarting the page brings the app back to the front, which sends getcidstart.
        Map<String, String> start = await(() -> reported(server, "getcidstart"));
        // cid carries the push SDK's client id, and deviceToken carries the app id.
        assertEquals(PushManager.getInstance().getClientid(app), start.get("cid"));
        assertEquals(AppConfig.getAppId(), start.get("deviceToken"));
        assertEquals("记加班", start.get("laiyuan"));
        assertEquals("Android", start.get("shebeiType"));
        assertEquals("1.0.5", start.get("appbanben"));
        assertEquals("", start.get("getui_clientid"));
        assertEquals("", start.get("userid"));
        // Only the prefix is fixed; the rest depends on the Android version running the test.
        assertTrue(start.get("xitongbanben").startsWith("android "));
    }

    @Test
    public void pushCidFallsBackFromPushIdToImeiToAppId() {
        // The first choice for the push cid is the push SDK's own client id.
        String pushId = PushManager.getInstance().getClientid(app);
        assertNotNull(pushId);
        assertEquals(pushId, ThirdLibConfig.getPushCid());

        // As before the push SDK has registered: no client id yet.
        app.getSharedPreferences("igexin_stand_in", Context.MODE_PRIVATE).edit().clear().commit();
        // With no client id, the IMEI is used.
        setImei(IMEI);
        assertEquals(IMEI, ThirdLibConfig.getPushCid());
        // Without a device id either, the app id is the last fallback.
        setImei(null);
        assertEquals(AppConfig.getAppId(), ThirdLibConfig.getPushCid());
    }

    @Test
    public void requestLocationPostsTheDeviceLocationOnBus306() throws Exception {
        // Both location permissions are granted before any request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager device = shadowOf(app.getSystemService(LocationManager.class));
        // The network provider is enabled and given a last fix, which the first posted location is
        // expected to match.
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        device.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(39.9087, 116.3975));
        // The wait loop reads this list while the subscriber adds to it, so a copy-on-write list
        // is used.
        List<BDLocation> posted = new CopyOnWriteArrayList<>();
        Subscription sub = RxBus.getDefault().toObservable(306, BDLocation.class).subscribe(posted::add);

        ThirdLibConfig.requestLocation();
        // Returns null until something is posted, which keeps await polling.
        await(() -> posted.size() >= 1 ? posted : null);
        // The started client is asked again on the next call.
        device.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(31.2304, 121.4737));
        // The second request is expected to post this newer fix.
        ThirdLibConfig.requestLocation();
        await(() -> posted.size() >= 2 ? posted : null);
        sub.unsubscribe();

        // The fix is posted as a network location in gcj02 coordinates.
        assertEquals(BDLocation.TypeNetWorkLocation, posted.get(0).getLocType());
        assertEquals("gcj02", posted.get(0).getCoorType());
        // The 0.01-degree tolerance allows for a small shift between the device fix and the posted
        // coordinates.
        assertEquals(39.9087, posted.get(0).getLatitude(), 0.01);
        assertEquals(116.3975, posted.get(0).getLongitude(), 0.01);
        assertEquals(31.2304, posted.get(1).getLatitude(), 0.01);
        assertEquals(121.4737, posted.get(1).getLongitude(), 0.01);
    }

    @Test
    public void splashAdIsAskedForOnlyWhenTheRulesAllow() {
        PangleUtil ads = PangleUtil.getInstance();
        WindowManager wm = app.getSystemService(WindowManager.class);
        // Runs anything already queued, so the first asksForAd check starts from an idle looper.
        shadowOf(getMainLooper()).idle();
        // Resets the shared singleton: no splash showing, none shown yet, and an interval of 30,
        // which the 29- and 31-minute checks below show is in minutes.
        ads.setSplashShowing(false);
        ads.setLastSplashTime(null);
        ads.setIntervalSplashTime(30L);

        // The first launch after install does not ask for an ad, but a later launch does.
        ads.setFirstInAfterInstall(true);
        assertFalse(asksForAd(ads, wm));
        ads.setFirstInAfterInstall(false);
        assertTrue(asksForAd(ads, wm));
        // The ad network fills nothing, so no show is recorded.
        assertTrue(ads.shouldShowSplashAd());

        long minute = 60_000L;
        // 29 minutes after the last splash is inside the 30-minute interval, so no request is
        // made; 31 minutes is past it.
        ads.setLastSplashTime(System.currentTimeMillis() - 29 * minute);
        assertFalse(asksForAd(ads, wm));
        ads.setLastSplashTime(System.currentTimeMillis() - 31 * minute);
        assertTrue(asksForAd(ads, wm));

        SimpleAdInteractionListener shown = new SimpleAdInteractionListener();
        // A shown ad counts as showing and blocks the next request; skipping it lifts that block.
        shown.onAdShow(null, 0);
        assertFalse(asksForAd(ads, wm));
        shown.onAdSkip();
        assertTrue(asksForAd(ads, wm));
    }

    @Test
    public void wechatPayResultPostsItsBusEventsAndCloses() {
        List<Object> events = new ArrayList<>();
        // Subscribing on bus code 0 with Object.class collects every event in posting order, both
        // Integers and messages.
        Subscription sub = RxBus.getDefault().toObservable(0, Object.class).subscribe(events::add);
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        paid.prepayId = "wx2024";

        // The page reads the answer while it is created and finishes at once.
        WXPayEntryActivity page = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(paid)).create().get();
        assertTrue(page.isFinishing());
        assertEquals(3, events.size());
        // For a payment answer the order is 420, then 421 carrying the PayResp, then 20001.
        assertEquals(420, events.get(0));
        RxBusBaseMessage result = (RxBusBaseMessage) events.get(1);
        assertEquals(421, result.getCode());
        assertEquals("wx2024", ((PayResp) result.getObject()).prepayId);
        assertEquals(BaseResp.ErrCode.ERR_OK, ((PayResp) result.getObject()).errCode);
        assertEquals(20001, events.get(2));

        // Any other answer only posts 420 before closing.
        events.clear();
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled sign-in answer is not a payment, so only 420 is posted.
        page = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(auth)).create().get();
        sub.unsubscribe();
        assertTrue(page.isFinishing());
        assertEquals(List.of(420), events);
    }

    /** An answer as WeChat sends it back: the response bundle plus the SDK's sender checks. */
    private Intent fromWeChat(BaseResp resp) {
        Bundle extras = new Bundle();
        // Writes the response's fields into the extras in the form the SDK reads them back from.
        resp.toBundle(extras);
        // The same value feeds both the version extra and the checksum, so the two agree.
        int sdkVersion = 0x26080000;
        return new Intent(app, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                // the SDK's own checksum of content, version and sender (obfuscated class)
                .putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.a.a(null, sdkVersion, "com.tencent.mm"));
    }

    /** Whether loadSplashAd asked the ad network (whose "no ad" answer is queued on the main looper). */
    private static boolean asksForAd(PangleUtil ads, WindowManager wm) {
        ads.loadSplashAd(wm, null);
        boolean asked = !shadowOf(getMainLooper()).isIdle();
        // Lets the queued answer run, so the next call starts from an idle looper again.
        shadowOf(getMainLooper()).idle();
        return asked;
    }

    private void setImei(String imei) {
        // The permission is granted first so the device id can be read; passing null leaves the
        // device with no id.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(imei);
    }

    private static Location fix(double lat, double lng) {
        // A network-provider fix with 30 m accuracy, stamped with the current time.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static Map<String, String> reported(StandInServer server, String type) {
        // Finds the first request of the given type carrying this test's IMEI, or returns null so
        // await keeps polling.
        return server.requests().stream()
                .filter(r -> type.equals(r.get("type")) && IMEI.equals(r.get("shebeiid"))).findFirst().orElse(null);
    }

    private static <T> T await(Supplier<T> check) throws InterruptedException {
        // Sets a ten-second deadline; the first check runs before any looper work.
        long end = System.currentTimeMillis() + 10_000;
        T value = check.get();
        while (value == null && System.currentTimeMillis() < end) {
            // Each round runs the main looper, sleeps 20 ms and checks again.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
            value = check.get();
        }
        // A value still null at the deadline fails the test; otherwise it is returned for further
        // checks.
        assertNotNull(value);
        return value;
    }
}
