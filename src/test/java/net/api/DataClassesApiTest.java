package net.api;

import android.os.Looper;

import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.common.RequestCallback;
import com.mitera.directhires.module.coupons.model.CouponFilter;
import com.mitera.directhires.module.coupons.model.CouponApi;
import com.mitera.directhires.module.main.entity.CouponsBean;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.network.ApiServerRule;

import net.callback.ApiCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Answers of real screens, served by the stand-in API server and parsed by {@link HttpExecutor} into the data classes.
 */
@RunWith(RobolectricTestRunner.class)
public class DataClassesApiTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /** The job list of the one-button invite screen: each row shows the job's title and pay. */
    @Test
    public void inviteJobListIsParsedIntoJobsWithTheirShop() throws Exception {
        InviteJobListRequest probe = new InviteJobListRequest(null);
        api.answer(probe.getUrl(), "{\"code\":0,\"message\":\"\",\"list\":["
                + "{\"jobId\":11,\"title\":\"服务员\",\"salaryDesc\":\"4000-5000元/月\",\"kind\":1,"
                + "\"userBossShop\":{\"branchName\":\"望京店\",\"extraCity\":\"北京\"}},"
                + "{\"jobId\":12,\"title\":\"收银员\",\"salaryDesc\":\"面议\",\"kind\":2}]}");
        final ApiData<?>[] got = new ApiData<?>[1];
        HttpExecutor.execute(new InviteJobListRequest(new ApiCallback<InviteJobListResponse>() {
            @Override
            public void onSuccess(ApiData<InviteJobListResponse> data) {
                got[0] = data;
            }

            @Override
            public void onFailed(ErrorReason reason) {
                throw new AssertionError(reason.getErrReason());
            }
        }));
        waitUntil(() -> got[0] != null);

        InviteJobListResponse resp = (InviteJobListResponse) got[0].resp;
        assertEquals(2, resp.list.size());
        Job first = resp.list.get(0);
        assertEquals(11L, first.jobId);
        assertEquals("服务员", first.title);
        assertEquals("4000-5000元/月", first.salaryDesc);
        assertEquals("望京店", first.userBossShop.branchName);
        assertEquals(2, resp.list.get(1).kind);
    }

    /** The coupon list as the coupon screens load it through CouponApi: the filter goes out, the coupons come back. */
    @Test
    public void couponListThroughCouponApiSendsTheFilterAndReadsTheCoupons() throws Exception {
        api.answer(new CouponListRequest(null).getUrl(), "{\"code\":0,\"usedCount\":1,\"notUsedCount\":2,\"couponList\":["
                + "{\"couponId\":\"c1\",\"couponName\":\"置顶券\",\"pageValueDesc\":\"满50可用\","
                + "\"expiryDateStart\":\"2026.12.01\",\"expiryDateEnd\":\"2026.12.31\",\"canUsed\":1}]}");
        final CouponListResponse[] got = new CouponListResponse[1];
        CouponFilter filter = new CouponFilter();
        filter.status = 1;
        filter.headerNum = "3";
        CouponApi.getCouponList(new RequestCallback<CouponListResponse, ErrorReason>() {
            @Override
            public void onSuccess(CouponListResponse result) {
                got[0] = result;
            }
        }, filter);
        waitUntil(() -> got[0] != null);

        assertEquals(2, got[0].getNotUsedCount());
        CouponsBean coupon = got[0].getCouponList().get(0);
        assertEquals("置顶券", coupon.getCouponName());
        assertEquals("满50可用", coupon.getPageValueDesc());
        assertEquals("2026.12.01", coupon.getExpiryDateStart());
        assertEquals("2026.12.31", coupon.getExpiryDateEnd());
        String logged = api.server().getRequests().get(0);
        assertTrue(logged, logged.contains("\"status\":\"1\""));
        assertTrue(logged, logged.contains("\"headerNum\":\"3\""));
        assertTrue(logged, logged.contains("\"path\":\"/api/coupon/list\""));
    }

    private static void waitUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
