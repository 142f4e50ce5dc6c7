/*
 * Covers screens and manager calls shared across the app: place search and map picking, image
 * viewers, the web page screen, sharing, and user, car and pay calls made through
 * BisManagerHandle's managers. A Geocoder shadow registered through @Config answers place lookups
 * from three fixed places, so the search and map screens give known results. Manager calls take an
 * Answer, which records the callback's response or failure; its await pumps the main looper until
 * one of them arrives and fails the test on a failure. Many tests then read the server's store to
 * confirm what the call changed.
 */
package com.galmera.diandianmanagea;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.galmera.diandianmanagea.bis.amap.ui.SearchLocationActivity;
import com.galmera.diandianmanagea.bis.amap.ui.SelectMapLocationActivity;
import com.galmera.diandianmanagea.bis.common.ui.ImageViewActivity;
import com.galmera.diandianmanagea.bis.common.ui.ImagesViewActivity;
import com.galmera.diandianmanagea.bis.common.ui.ShareDialog;
import com.galmera.diandianmanagea.bis.common.ui.WebViewActivity;
import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.LocationInfo;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.IProgressCallback;
import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.car.data.CarTrackInfo;
import com.lorvetro.evop.framework.car.response.IQueryCarTrackResponse;
import com.lorvetro.evop.framework.car.response.IQueryRealPhotoResponse;
import com.lorvetro.evop.framework.common.IImageUploadResponse;
import com.lorvetro.evop.framework.common.response.ICommonResponse;
import com.lorvetro.evop.framework.pay.alipay.ISendAliPayResponse;
import com.lorvetro.evop.framework.pay.weixin.IChooseWXPayResponse;
import com.lorvetro.evop.framework.user.response.IGetUserInfoResponse;
import com.lorvetro.evop.framework.user.response.IGetVerificationCodeResponse;
import com.lorvetro.evop.framework.user.response.IModifyPasswordResponse;
import com.lorvetro.evop.ui.view.TitleBarView;
import com.lorvetro.evop.ui.zbarcode.InputCarPlateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = SharedScreensTest.PlacesGeocoder.class)
public class SharedScreensTest extends ServerTest {

    /** A geocoder over three places of Hangzhou: names match by part, points answer the nearest first. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * Each row holds feature name, sub-locality, street, house number, latitude and longitude,
         * and address reads them by these indexes, so the columns must stay in this order.
         */
        static final Object[][] PLACES = {
                {"西湖文化广场", "下城区", "中山北路", "1号", 30.2785, 120.1615},
                {"黄龙体育中心", "西湖区", "黄龙路", "1号", 30.2690, 120.1330},
                {"武林广场", "下城区", "体育场路", "2号", 30.2741, 120.1551},
        };

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (Object[] place : PLACES) {
                if (((String) place[0]).contains(name.substring(name.lastIndexOf(' ') + 1))) {
                    found.add(address(place));
                }
            }
            return found;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (Object[] place : PLACES) {
                found.add(address(place));
            }
            found.sort((a, b) -> Double.compare(distance(a, latitude, longitude), distance(b, latitude, longitude)));
            return found;
        }

        private static double distance(Address a, double latitude, double longitude) {
            // Planar distance in degrees, not metres; it is only used to order three nearby
            // places.
            return Math.hypot(a.getLatitude() - latitude, a.getLongitude() - longitude);
        }

        private static Address address(Object[] place) {
            // The app builds a place's address text from admin area, locality, sub-locality,
            // street and number in that order, which is what the search test's expected address
            // shows.
            Address address = new Address(Locale.CHINA);
            address.setFeatureName((String) place[0]);
            address.setAdminArea("浙江省");
            address.setLocality("杭州市");
            address.setSubLocality((String) place[1]);
            address.setThoroughfare((String) place[2]);
            address.setSubThoroughfare((String) place[3]);
            address.setLatitude((Double) place[4]);
            address.setLongitude((Double) place[5]);
            return address;
        }
    }

    /** Keeps the answer of a manager call. */
    static class Answer<T extends IResponse> extends ICallback<T> {
        T response;
        Exception failure;

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(T response) {
            this.response = response;
        }

        @Override
        public void onFailure(Exception exception) {
            failure = exception;
        }

        /**
         * Waits up to idleUntil's ten seconds for either field to be set. A failure fails the
         * test, so callers only ever get a response back; a success that hands over null leaves
         * both fields null and ends in a timeout.
         */
        T await() throws Exception {
            idleUntil(() -> response != null || failure != null);
            assertNull(failure);
            return response;
        }
    }

    // ---- pick a place ----

    @Test
    public void searchScreenReturnsTheTappedPlace() throws Exception {
        List<LocationInfo> picked = new ArrayList<>();
        // The static callback is the screen's second way of handing back a pick; the test later
        // checks the screen reset it to null.
        SearchLocationActivity.selectMapLocationCallback = picked::add;
        Activity search = Robolectric.buildActivity(SearchLocationActivity.class, new Intent()
                .putExtra("title", "目的地").putExtra("position", -1)).setup().get();
        // The hint is built from the title extra.
        assertEquals("请输入目的地", ((EditText) search.findViewById(R.id.placeSearchEt)).getHint().toString());

        ((EditText) search.findViewById(R.id.placeSearchEt)).setText("广场");
        ListView tips = search.findViewById(R.id.poiLv);
        // Waits for both the two rows and the list becoming visible, since the tips list appears
        // only once it has content.
        idleUntil(() -> tips.getAdapter().getCount() == 2 && tips.isShown());
        View row = tips.getAdapter().getView(1, null, tips);
        assertEquals("武林广场", ((TextView) row.findViewById(R.id.nameTv)).getText().toString());
        assertEquals("体育场路2号", ((TextView) row.findViewById(R.id.addressTv)).getText().toString());

        tips.performItemClick(row, 1, 1);
        idleUntil(search::isFinishing);
        Intent result = shadowOf(search).getResultIntent();
        LocationInfo place = (LocationInfo) result.getSerializableExtra("locationinfo");
        assertEquals("武林广场", place.getPoiName());
        assertEquals("浙江省杭州市下城区体育场路2号", place.getAddress());
        assertEquals(30.2741, place.getLatitude(), 1e-9);
        // The position extra given to the screen comes back unchanged in the result.
        assertEquals(-1, result.getIntExtra("position", 0));
        assertEquals(1, picked.size());
        assertEquals("武林广场", picked.get(0).getPoiName());
        assertNull(SearchLocationActivity.selectMapLocationCallback);
    }

    @Test
    public void emptySearchBoxListsThePlaceWhereTheDeviceStands() throws Exception {
        locate(30.2741, 120.1551);
        Activity search = Robolectric.buildActivity(SearchLocationActivity.class, new Intent().putExtra("position", -1))
                .setup().get();
        // The screen asks for fixes as it opens; the next one, at Wulin square, names its place.
        locate(30.2741, 120.1551);
        ListView tips = search.findViewById(R.id.poiLv);
        // Just one row, the nearest place to the device, although the geocoder returns all three.
        idleUntil(() -> tips.getAdapter().getCount() == 1 && tips.isShown());
        View row = tips.getAdapter().getView(0, null, tips);
        assertEquals("武林广场", ((TextView) row.findViewById(R.id.nameTv)).getText().toString());
        // Listing the nearby place leaves the search box empty.
        assertEquals("", ((EditText) search.findViewById(R.id.placeSearchEt)).getText().toString());
    }

    @Test
    public void mapPickReturnsThePlaceAtTheMapCentre() throws Exception {
        List<LocationInfo> picked = new ArrayList<>();
        SearchLocationActivity.selectMapLocationCallback = picked::add;
        Activity search = Robolectric.buildActivity(SearchLocationActivity.class, new Intent().putExtra("position", 2))
                .setup().get();
        ((TitleBarView) search.findViewById(R.id.title)).getRightTv().performClick();

        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(SelectMapLocationActivity.class.getName(), started.getComponent().getClassName());
        // The position given to the search screen is passed on to the map picker.
        assertEquals(2, started.getIntExtra("position", 0));
        // The map opens on the device's position, at the culture square: its places fill the list, nearest first.
        locate(30.2785, 120.1615);
        Activity map = Robolectric.buildActivity(SelectMapLocationActivity.class, started).setup().get();
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        ListView places = map.findViewById(R.id.poiLv);
        // With the device at the culture square, all three places are listed and the map centres
        // on the device.
        idleUntil(() -> places.getAdapter().getCount() == 3);
        assertEquals(30.2785, aMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals("西湖文化广场", ((LocationInfo) places.getAdapter().getItem(0)).getPoiName());

        // A tap near Huanglong centres the map there and lists its places.
        aMap.clickMap(new LatLng(30.2695, 120.1335));
        idleUntil(() -> "黄龙体育中心".equals(((LocationInfo) places.getAdapter().getItem(0)).getPoiName()));
        assertEquals(30.2695, aMap.getCameraPosition().target.latitude, 1e-9);
        View row = places.getAdapter().getView(0, null, places);
        assertEquals("黄龙路1号", ((TextView) row.findViewById(R.id.addressTv)).getText().toString());

        // Confirming a row finishes both the map picker and the search screen, handing the place
        // back through the search screen's result.
        row.findViewById(R.id.confirmBtn).performClick();
        assertTrue(map.isFinishing());
        assertTrue(search.isFinishing());
        LocationInfo place = (LocationInfo) shadowOf(search).getResultIntent().getSerializableExtra("locationinfo");
        assertEquals("黄龙体育中心", place.getPoiName());
        // The search box shows the picked name too, and the static callback fires once for the
        // whole pick.
        assertEquals("黄龙体育中心", ((EditText) search.findViewById(R.id.placeSearchEt)).getText().toString());
        assertEquals(2, shadowOf(search).getResultIntent().getIntExtra("position", 0));
        assertEquals(1, picked.size());
    }

    // ---- images, web page, share ----

    @Test
    public void uploadedImagesOpenInTheViewers() throws Exception {
        logIn("13800000002", "123456");
        idleUntil(ServerTest::isLogin);
        // The upload needs a real JPEG file; the 64 by 48 size lets the viewer's decoded width
        // prove it shows this upload.
        String url = upload(jpeg(64, 48));
        // A bare Activity as host, whose started intents are used to build the viewer screens.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // A remote address that names storage is still fetched from the server.
        BisManagerHandle.getInstance().getCommonManager().openImageUrl(host, "取车照片", url + "?from=storage");
        Activity viewer = Robolectric.buildActivity(ImageViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View loading = viewer.findViewById(R.id.loadingView);
        // The loading view goes away once the download finishes, with the progress text ending at
        // 100%.
        idleUntil(() -> loading.getVisibility() == View.GONE);
        assertEquals("100%", ((TextView) viewer.findViewById(R.id.progressTv)).getText().toString());
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) viewer.findViewById(R.id.imageView)).getDrawable();
        assertEquals(64, shown.getBitmap().getWidth());
        // Tapping the image closes the viewer.
        viewer.findViewById(R.id.imageView).performClick();
        assertTrue(viewer.isFinishing());

        String other = upload(jpeg(32, 32));
        BisManagerHandle.getInstance().getCommonManager().openImageUrls(host, "还车照片", new String[]{url, other});
        Activity pager = Robolectric.buildActivity(ImagesViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView counter = pager.findViewById(R.id.tv_page);
        // The pager counter reads current page over total and follows setCurrentItem at once.
        assertEquals("1/2", counter.getText().toString());
        ((ViewPager) pager.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("2/2", counter.getText().toString());
    }

    @Test
    public void webPageDialsHandsOverTheLocationAndWalksItsHistory() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String page = "http://127.0.0.1:" + server.getPort() + "/help.html";
        BisManagerHandle.getInstance().getCommonManager().openWebUrl(host, "帮助", page);
        Activity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ViewGroup root = web.findViewById(R.id.rootLayout);
        // The WebView is the last child of the root layout rather than a view with an id.
        WebView view = (WebView) root.getChildAt(root.getChildCount() - 1);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // The shadow WebView keeps no history from loadUrl, so entries are pushed by hand for back
        // to have something to walk.
        shadowOf(view).pushEntryToHistory(page);
        TitleBarView title = web.findViewById(R.id.titleBar);
        assertEquals("帮助", title.getTitleTv().getText().toString());

        // tel: asks first, then dials.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086");
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirm dialog comes from the shared UI library, so its ids come from that library's
        // R class.
        assertEquals("呼叫 10086 ？", ((TextView) ask.findViewById(com.lorvetro.evop.ui.R.id.confirmDialogMsgTv)).getText().toString());
        ask.findViewById(com.lorvetro.evop.ui.R.id.confirmDialogConfirmBtn).performClick();
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        // getCoords hands the device's position to the page.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://getCoords");
        // The position is reported only after the page asked for it, and the screen passes it on
        // once it arrives.
        locate(30.2785, 120.1615);
        idleUntil(() -> shadowOf(view).getLastLoadedUrl().startsWith("javascript:"));
        // The coordinates are passed as latitude then longitude to the page's setCoords function.
        assertEquals("javascript:setCoords(30.2785, 120.1615)", shadowOf(view).getLastLoadedUrl());

        // Other links load in place; refresh reloads; back walks the history, then leaves.
        String next = page.replace("help", "faq");
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, next);
        assertEquals(next, shadowOf(view).getLastLoadedUrl());
        shadowOf(view).pushEntryToHistory(next);
        // The title bar's right text reloads the page.
        title.getRightTv().performClick();
        assertEquals(1, shadowOf(view).getReloadInvocations());
        // With two entries pushed, the first back steps back in the page history; the second has
        // nothing left, so the screen finishes.
        web.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void shareGoesThroughTheWeChatSdk() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs the same flow once for each of the two share targets, reopening the dialog each
        // time.
        for (int target = 0; target < 2; target++) {
            BisManagerHandle.getInstance().getCommonManager().share(host, "点点出行", "邀请你一起用车", "http://example.com", 0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
            GridView grid = dialog.findViewById(R.id.gv);
            assertEquals(2, grid.getAdapter().getCount());
            View item = grid.getAdapter().getView(target, null, grid);
            assertEquals(target == 0 ? "微信好友" : "微信朋友圈", ((TextView) item.findViewById(R.id.nameTv)).getText().toString());
            grid.performItemClick(item, target, target);
            // WeChat isn't installed: the SDK sends nothing and the dialog closes.
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(host).getNextStartedActivity());
        }
    }

    // ---- account, car and pay calls ----

    @Test
    public void changedPasswordIsTheOnlyOneThatLogsIn() throws Exception {
        logIn("13800000002", "123456");
        idleUntil(ServerTest::isLogin);
        Answer<IModifyPasswordResponse> wrong = new Answer<>();
        // Arguments are new password first, old password second: with a wrong old password the
        // call still succeeds as a request but carries the server's refusal message.
        BisManagerHandle.getInstance().getUserManager().modifyPassword("654321", "111111", wrong);
        assertEquals("原密码错误", wrong.await().getMsg());

        Answer<IModifyPasswordResponse> changed = new Answer<>();
        // Same new password, now with the right old one, which the server accepts with state 1.
        BisManagerHandle.getInstance().getUserManager().modifyPassword("654321", "123456", changed);
        assertEquals(1, changed.await().getState());
        // The stored password is checked against a fixed expected value, not against the typed
        // text.
        assertEquals("c3a5d5e3db1f84500ea96e43e1d80fe1", staff(2).getString("password"));

        BisManagerHandle.getInstance().getLoginManager().logout(RuntimeEnvironment.getApplication());
        logIn("13800000002", "123456");
        // After logout the old password is refused and the new one logs in.
        idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(isLogin());
        logIn("13800000002", "654321");
        idleUntil(ServerTest::isLogin);
    }

    @Test
    public void userInfoAndVerificationCode() throws Exception {
        // Logged in as a different account, the call still reads user 2's details.
        logIn("13800000001", "123456");
        idleUntil(ServerTest::isLogin);
        Answer<IGetUserInfoResponse> info = new Answer<>();
        BisManagerHandle.getInstance().getUserManager().getUserInfo(2L, info);
        assertEquals("李师傅", info.await().getUserInfo().getUserName());
        assertEquals("13800000002", info.response.getUserInfo().getPhoneNumber());

        Answer<IGetVerificationCodeResponse> code = new Answer<>();
        BisManagerHandle.getInstance().getUserManager().getVerificationCode("13800000003", code);
        assertEquals(1, code.await().getState());
        JSONObject sent = server.store().find("phoneCodes", "phoneNumber", "13800000003");
        // The server stores a six-digit code for the number.
        assertTrue(sent.getString("code").matches("\\d{6}"));
        Answer<IGetVerificationCodeResponse> bad = new Answer<>();
        BisManagerHandle.getInstance().getUserManager().getVerificationCode("12345", bad);
        // A malformed number gets state 3 instead of 1.
        assertEquals(3, bad.await().getState());
    }

    @Test
    public void carPhotosAreTheTaskPhotosAndTheTrackIsTheOrdersPositions() throws Exception {
        logIn("13800000002", "123456");
        idleUntil(ServerTest::isLogin);
        // Task 22 (car 15, claimed by this user) starts with two pick-up photos.
        Answer<ICommonResponse> start = new Answer<>();
        // Arguments are plate, comma-joined photo paths, latitude, longitude, task 22 and status
        // 3.
        BisManagerHandle.getInstance().getCarManageManager().updateTaskBill("ZJ0015", "upload/a.jpg,upload/b.jpg",
                "30.27", "120.14", 22L, 3, start);
        assertEquals(1, start.await().getState());
        Answer<IQueryRealPhotoResponse> photos = new Answer<>();
        BisManagerHandle.getInstance().getCarManager().queryRealPhoto(15L, 1, photos);
        // Type 1 returns the two paths split from the comma list, and type 2 returns none.
        assertEquals(Arrays.asList("upload/a.jpg", "upload/b.jpg"), photos.await().getImages());
        Answer<IQueryRealPhotoResponse> returned = new Answer<>();
        BisManagerHandle.getInstance().getCarManager().queryRealPhoto(15L, 2, returned);
        assertTrue(returned.await().getImages().isEmpty());

        // Order 31 (car 12, rented since 05-19 14:30): the points recorded since, in time order.
        Answer<IQueryCarTrackResponse> track = new Answer<>();
        BisManagerHandle.getInstance().getCarManager().queryCarTrack(31L, 1, track);
        List<CarTrackInfo> points = track.await().getCarTrackInfoList();
        // Three points recorded for order 31, the first being the earliest.
        assertEquals(3, points.size());
        assertEquals("2024-05-19 14:40:00", points.get(0).getGpsTime());
        assertEquals("30.2650", points.get(2).getLat());
        Answer<IQueryCarTrackResponse> none = new Answer<>();
        BisManagerHandle.getInstance().getCarManager().queryCarTrack(99L, 1, none);
        // An unknown order id comes back with a message rather than a failure.
        assertEquals("订单不存在", none.await().getMsg());
    }

    @Test
    public void weChatPrepayAndAlipayAnswerUnpaid() throws Exception {
        Activity login = logIn("13800000002", "123456");
        idleUntil(ServerTest::isLogin);
        Answer<IChooseWXPayResponse> prepay = new Answer<>();
        BisManagerHandle.getInstance().getPayManager().chooseWXPay(1, 32L, prepay);
        String prepayId = prepay.await().getWxPayInfo().getPrepayId();
        JSONObject order = server.store().find("wxPrepays", "orderId", "32");
        // The answer wraps the server's stored prepay id with a fixed prefix.
        assertEquals("prepay_id=" + order.getString("prepayId"), prepayId);

        // WeChat isn't installed: the SDK refuses the request and the order stays unpaid.
        assertFalse(BisManagerHandle.getInstance().getPayManager().sendWXPay(login, prepay.response.getWxPayInfo()));
        assertFalse(order.getBooleanValue("paid"));
        Answer<IChooseWXPayResponse> unknown = new Answer<>();
        BisManagerHandle.getInstance().getPayManager().chooseWXPay(1, 99L, unknown);
        assertEquals("订单不存在", unknown.await().getMsg());

        Answer<ISendAliPayResponse> ali = new Answer<>();
        BisManagerHandle.getInstance().getPayManager().sendAliPay(login, "out_trade_no=ZC202405180002", ali);
        // Any result status other than 9000 counts as unpaid; the full result map is the failure
        // message.
        assertTrue(ali.await().getPayResult().toString(), !"9000".equals(ali.response.getPayResult().get("resultStatus")));
    }

    @Test
    public void plateEntryReturnsThePlateAndClosesOnlyWithOne() throws Exception {
        Activity input = Robolectric.buildActivity(InputCarPlateActivity.class).setup().get();
        TextView confirm = input.findViewById(com.lorvetro.evop.ui.R.id.confirmBtn);
        confirm.performClick();
        // An empty plate shows a toast and keeps the screen open.
        assertEquals("请输入车牌编号", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        ((EditText) input.findViewById(com.lorvetro.evop.ui.R.id.numberEt)).setText("浙A·D1101");
        confirm.performClick();
        assertTrue(input.isFinishing());
        // The typed plate goes back to the screen that asked for it.
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        assertEquals("浙A·D1101", shadowOf(input).getResultIntent().getStringExtra("carPlate"));
    }

    // ---- helpers ----

    private JSONObject staff(int id) {
        // Staff rows are looked up by id as a string.
        return server.store().find("staff", "id", String.valueOf(id));
    }

    /** Uploads a file through the common manager, as the photo screens do, and returns its URL. */
    private static String upload(File file) throws Exception {
        // A one-element array lets the anonymous callback hand the URL back to this method.
        String[] url = new String[1];
        BisManagerHandle.getInstance().getCommonManager().imageUpload(file, new IProgressCallback<IImageUploadResponse>() {
            @Override
            public void onProgress(long total, long done) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(IResponse response) {
                url[0] = ((IImageUploadResponse) response).getImageUrl();
            }

            @Override
            public void onFailure(Exception exception) {
                // A failure stores an empty string so the wait ends, and the prefix check below
                // then fails the test.
                url[0] = "";
            }
        });
        idleUntil(() -> url[0] != null);
        // The returned URL is a path under upload/, which later tests open through the viewers.
        assertTrue(url[0].startsWith("upload/"));
        return url[0];
    }

    private static File jpeg(int width, int height) throws Exception {
        // Temporary file inside the app's cache directory.
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        // An all-black RGB image of the given size, written as JPEG by ImageIO.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }
}
