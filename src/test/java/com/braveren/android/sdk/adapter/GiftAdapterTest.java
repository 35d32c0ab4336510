/*
 * Robolectric tests of GiftAdapter against StubServer: row binding, the signed apply request,
 * error notices, copying a held card and the description notices. setUp builds g1 with card C-1
 * and g2 with none, so row 0 is the held case and row 1 the claimable one.
 */
package com.braveren.android.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braveren.android.sdk.util.ResourceUtil;
import com.zenravex.sdkall.Idle;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GiftAdapterTest {

    static final String APPLY = "/sdk/ext/apply_gift.php";
    Activity activity;
    GiftAdapter adapter;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Reset right after start so the request log and refusal rules hold only this test's
        // calls.
        StubServer.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These arguments feed the sign check below, where 1001, app9, bob, s1, 7 and r1 are
        // joined in that order.
        adapter = new GiftAdapter(activity, 7, 1001, "r1", "s1", "bob", "app9", "key");
        ArrayList<HashMap<String, String>> gifts = new ArrayList<>();
        for (String[] g : new String[][] {{"g1", "礼包A", "C-1"}, {"g2", "礼包B", null}}) {
            HashMap<String, String> gift = new HashMap<>();
            gift.put("gift_id", g[0]);
            gift.put("gift_name", g[1]);
            gift.put("card_num", g[2]);
            gift.put("gift_desc", g[1] + "说明");
            gift.put("gift_steps", g[1] + "步骤");
            gifts.add(gift);
        }
        adapter.addGifts(gifts, true);
    }

    View row(int position) {
        return adapter.getView(position, null, new FrameLayout(activity));
    }

    TextView find(View view, String name) {
        return (TextView) view.findViewById(ResourceUtil.getId(activity, name));
    }

    String notice(String name) {
        // The notice dialog's views share the sq_login_clause_dialog_ prefix, so name is the
        // suffix, such as iv_title or tv_content.
        return find(adapter.noticeDialog.getWindow().getDecorView(), "sq_login_clause_dialog_" + name).getText().toString();
    }

    @Test
    public void bindsEachGift() {
        View held = row(0);
        assertEquals("礼包A", find(held, "sq_person_gift_detail_name").getText().toString());
        assertEquals("C-1", find(held, "sq_person_gift_detail_num").getText().toString());
        assertEquals("点击复制", find(held, "sq_person_gift_detail_btn_get").getText().toString());
        // The held gift shows its number and a copy label; the unclaimed one shows an empty number
        // and the claim label.
        View open = row(1);
        assertEquals("", find(open, "sq_person_gift_detail_num").getText().toString());
        assertEquals("领   取", find(open, "sq_person_gift_detail_btn_get").getText().toString());
    }

    @Test
    public void applyPostsSignedRequestShowsAndStoresCard() throws Exception {
        find(row(1), "sq_person_gift_detail_btn_get").performClick();
        // The loading dialog shows as soon as the button is clicked and is hidden again by the
        // time the notice appears.
        assertTrue(adapter.loadingDialog.isShowing());
        Idle.until(() -> adapter.noticeDialog != null && adapter.noticeDialog.isShowing());
        Map<String, String> sent = StubServer.requests(APPLY).get(0);
        assertEquals("g2", sent.get("gift_id"));
        // Expected sign: MD5 of "1001app9bobs17r1", then the time that was sent, then "key".
        // Changing the field order or the time breaks the match.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("1001app9bobs17r1" + sent.get("time") + "key").getBytes("UTF-8"));
        // %032x restores the leading zeros that BigInteger drops, giving the 32 lowercase hex
        // digits that sign must equal.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), sent.get("sign"));
        String card = (String) adapter.getGift(1).get("card_num");
        // The claimed card replaces the null card_num in the gift map and is the text the notice
        // shows.
        assertTrue(card.startsWith("Gg2-7-"));
        assertEquals("激活码", notice("iv_title"));
        assertEquals(card, notice("tv_content"));
        assertFalse(adapter.loadingDialog.isShowing());
        adapter.noticeDialog.findViewById(ResourceUtil.getId(activity, "sq_login_clause_dialog_btn_agree")).performClick();
        assertFalse(adapter.noticeDialog.isShowing());
    }

    @Test
    public void applyErrorsShowTheMessage() throws Exception {
        // Refused and failed requests each show their own text, both under the title checked
        // below.
        StubServer.refuse(APPLY);
        find(row(1), "sq_person_gift_detail_btn_get").performClick();
        Idle.until(() -> adapter.noticeDialog != null && "请求被拒绝".equals(notice("tv_content")));
        StubServer.reset();
        StubServer.fail(APPLY);
        find(row(1), "sq_person_gift_detail_btn_get").performClick();
        Idle.until(() -> "网络异常，请稍后重试".equals(notice("tv_content")));
        assertEquals("提示", notice("iv_title"));
        // A code given as the string "1" with a msg shows that msg and leaves card_num null, so
        // this answer counts as an error.
        new GiftApplyCallback(adapter).handleResponse(new JSONObject("{\"code\":\"1\",\"msg\":\"礼包已领完\"}"));
        assertEquals("礼包已领完", notice("tv_content"));
        assertEquals(null, adapter.getGift(1).get("card_num"));
    }

    @Test
    public void heldNumberIsCopied() {
        find(row(0), "sq_person_gift_detail_btn_get").performClick();
        assertEquals("C-1", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("礼包A的激活码已复制", ShadowToast.getTextOfLatestToast());
        // Copying uses the stored card alone, so no apply request is made.
        assertTrue(StubServer.requests(APPLY).isEmpty());
    }

    @Test
    public void descriptionAndStepsShowNotices() {
        View view = row(0);
        // The content area and the introduce control reuse one noticeDialog, titled with the gift
        // name, showing the description and then the steps.
        find(view, "sq_person_gift_detail_content").performClick();
        assertTrue(adapter.noticeDialog.isShowing());
        assertEquals("礼包A", notice("iv_title"));
        assertEquals("礼包A说明", notice("tv_content"));
        find(view, "sq_person_gift_detail_introduce").performClick();
        assertEquals("礼包A步骤", notice("tv_content"));
    }
}
