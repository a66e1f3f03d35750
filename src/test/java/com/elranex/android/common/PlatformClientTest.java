/*
 * Runs the platform client UserAPI against a StubServer under Robolectric, with one test per area:
 * account, vehicles, messages, rescue, shop and app services. Each call gets a fresh Result
 * callback, and await pumps the main looper until that callback ends, then returns the success
 * body. Assertions check both that body and the server's own state, which is read through
 * dataObject("platform") and the log of received requests. Steps within a test depend on their
 * order: login stores the token in TAABContext, and later calls in the same test run as that user.
 */
package com.elranex.android.common;

import android.Manifest;
import android.content.Context;
import android.os.Looper;

import com.elranex.android.common.api.UserAPI;
import com.elranex.android.common.http.IResponseCallback;
import com.elranex.android.common_bracket.utils.ITAABSubAppActivity;
import com.elranex.android.common_bracket.utils.TAABContext;
import com.elranex.carousel.pojo.FileOpenType;
import com.elranex.common.push.rest.pojo.BindPojo;
import com.elranex.common.server.exception.error.IError;
import com.elranex.common.server.pojo.BaseResponse;
import com.elranex.file.server.pojo.AddFileResponse;
import com.elranex.message.center.pojo.MessageListResponse;
import com.elranex.tshop.pojo.AddUserAddressResponse;
import com.elranex.tshop.pojo.UserAddressResponse;
import com.elranex.tshop.pojo.vo.order.AbstractOrderEntity;
import com.elranex.tshop.pojo.vo.order.OrderStatus;
import com.elranex.tshop.pojo.vo.order.UserAddressEntity;
import com.elranex.user.restpojo.UserLoginResponse;
import com.elranex.vehicle.customer.restpojo.CustomerVerifyInfoListResponse;
import com.elranex.vehicle.customer.restpojo.VehicleAddResponse;
import com.elranex.vehicle.customer.restpojo.VehicleListResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The platform client library against the server replacement, one test per group of jobs. */
@RunWith(RobolectricTestRunner.class)
public class PlatformClientTest {

    private StubServer server;
    private Context context;
    /**
     * Its only method returns the app key; the first test checks that this value arrives as the
     * appkey query parameter.
     */
    private final ITAABSubAppActivity subApp = () -> "after-sale-demo";

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        context = RuntimeEnvironment.getApplication();
        // Robolectric starts with permissions denied; granting READ_PHONE_STATE here makes checks
        // for it succeed during the calls.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TAABContext.setAccessServerRoot("http://platform.example/");
    }

    @Test
    public void accountRegisterLoginDetailPasswordAndMobile() throws Exception {
        UserAPI api = new UserAPI(subApp);
        String mobile = "13611110001";
        Result<BaseResponse> sent = new Result<>();
        api.getVerificationCodeByReg(mobile, sent);
        assertEquals(BaseResponse.Status.SUCCEED, sent.await().getStatus());
        Result<BaseResponse> wrong = new Result<>();
        // A wrong code still arrives through onSuccess. Business errors come back as a response
        // with its error message set, while onFailure carries HTTP failures such as the 404 in the
        // last test.
        api.registerByMobile(mobile, "pw1", "x", cast(wrong));
        assertEquals("验证码错误", wrong.await().getErrorMessage());
        Result<BaseResponse> registered = new Result<>();
        // code reads the code the server stored for this mobile, so the test never has to guess
        // it.
        api.registerByMobile(mobile, "pw1", code(mobile), cast(registered));
        assertEquals(BaseResponse.Status.SUCCEED, registered.await().getStatus());

        UserLoginResponse login = login(api, mobile, "pw1");
        // Logging in puts the token into the shared user context; the signed calls that follow in
        // this test depend on it.
        assertEquals(login.getToken(), TAABContext.getUserContext().getToken().getTokenString());
        Result<BaseResponse> detail = new Result<>();
        api.getUserDetail(cast(detail));
        assertEquals(BaseResponse.Status.SUCCEED, detail.await().getStatus());
        assertTrue(detail.started);
        assertEquals("after-sale-demo", last("getUserDetail").query.get("appkey"));
        assertEquals(login.getToken(), last("getUserDetail").query.get("token"));
        // The sign parameter must be 32 lowercase hex characters; its inputs are not checked here.
        assertTrue(last("getUserDetail").query.get("sign").matches("[0-9a-f]{32}"));

        Result<BaseResponse> fixed = new Result<>();
        api.fixUserPasswordByMobile(mobile, "pw1", "pw2", fixed);
        assertEquals(BaseResponse.Status.SUCCEED, fixed.await().getStatus());
        Result<BaseResponse> resetCode = new Result<>();
        api.requestResetPasswordByMobile(mobile, cast(resetCode));
        // Only awaited; the reset flow continues with the current code, read from the server
        // below.
        resetCode.await();
        Result<BaseResponse> checked = new Result<>();
        api.checkMobileAndVerifyCode(mobile, code(mobile), checked);
        assertEquals(BaseResponse.Status.SUCCEED, checked.await().getStatus());
        Result<BaseResponse> reset = new Result<>();
        api.resetUserPassword(mobile, "pw3", reset);
        assertEquals(BaseResponse.Status.SUCCEED, reset.await().getStatus());

        login(api, mobile, "pw3");
        String newMobile = "13611110002";
        Result<BaseResponse> codeSent = new Result<>();
        api.getVerificationCodeByUpdateMobile(newMobile, codeSent);
        codeSent.await();
        Result<BaseResponse> moved = new Result<>();
        // modifyMobile needs the code sent to the new number, which is why
        // getVerificationCodeByUpdateMobile runs first.
        api.modifyMobile(newMobile, "pw3", code(newMobile), moved);
        assertEquals(BaseResponse.Status.SUCCEED, moved.await().getStatus());
        assertEquals(BaseResponse.Status.SUCCEED, login(api, newMobile, "pw3").getStatus());
        // After the move the old number no longer logs in, and the failure comes back as an error
        // message, not as a null response.
        assertEquals("手机号或密码错误", login(api, mobile, "pw3").getErrorMessage());
    }

    @Test
    public void vehiclesAddListAuthorizeVerifyAndCancel() throws Exception {
        UserAPI api = new UserAPI(subApp);
        login(api, "13500000001", "abc123");
        String vin = "LFV2A21K0G3000002";
        Result<VehicleAddResponse> refused = new Result<>();
        // An id number of "000" is refused with status FAILED, while the same VIN with a full id
        // number is then accepted.
        api.addVehicle(vin, "000", refused);
        assertEquals(BaseResponse.Status.FAILED, refused.await().getStatus());
        Result<VehicleAddResponse> added = new Result<>();
        api.addVehicle(vin, "110101199001011234", added);
        // 9002 is the vehicle id the stub assigns; the list then holds exactly this one vehicle.
        assertEquals(9002L, added.await().getvId());
        assertEquals(1, vehicles(api).getOwnerVehInfos().length);

        Result<BaseResponse> defaulted = new Result<>();
        api.setDefaultVehicle(vin, cast(defaulted));
        defaulted.await();
        Result<BaseResponse> authorized = new Result<>();
        api.vehicleUserAuthorization(vin, "220101198505052345", cast(authorized));
        assertEquals(BaseResponse.Status.SUCCEED, authorized.await().getStatus());
        Result<BaseResponse> detail = new Result<>();
        api.getVehicleDetailByVin(vin, cast(detail));
        assertEquals(BaseResponse.Status.SUCCEED, detail.await().getStatus());
        JsonObject vehicle = find("vehicles", "vin", vin);
        // vehicle is the server's own record, so its users and isDefault fields reflect the
        // authorize and default calls made above.
        assertEquals("[\"220101198505052345\"]", vehicle.get("users").toString());
        assertTrue(vehicle.get("isDefault").getAsBoolean());
        Result<BaseResponse> unauthorized = new Result<>();
        api.cancelVehicleUserAuthorization(vin, "220101198505052345", cast(unauthorized));
        unauthorized.await();
        // Reads the object fetched before the cancel, so this check passes only if the server
        // changes that same JsonObject in place.
        assertEquals("[]", vehicle.get("users").toString());

        Map<String, String> form = new HashMap<>();
        form.put("name", "张先生");
        form.put("idCard", "110101199001011234");
        Result<BaseResponse> requested = new Result<>();
        api.requestVerifyCustomerInfo(form, cast(requested));
        requested.await();
        Result<CustomerVerifyInfoListResponse> records = new Result<>();
        api.getCustomerVerifyInfoByAid("5001", records);
        // After the request above, aid 5001 has exactly one verify record.
        assertEquals(1, records.await().getRecordList().size());

        Result<BaseResponse> cancelled = new Result<>();
        api.cancelVehicle(vin, "110101199001011234", cast(cancelled));
        assertEquals(BaseResponse.Status.SUCCEED, cancelled.await().getStatus());
        // Cancelling removes the vehicle, so the owner list is empty again.
        assertEquals(0, vehicles(api).getOwnerVehInfos().length);
    }

    @Test
    public void messagesListReadCountAndDelete() throws Exception {
        UserAPI api = new UserAPI(subApp);
        login(api, "13500000001", "abc123");
        Result<MessageListResponse> anon = new Result<>();
        api.getTouristmsgList(anon);
        assertEquals(2, anon.await().getBasicMessages().length);
        Result<BaseResponse> anonContent = new Result<>();
        api.getAnonMessageContent("1", cast(anonContent));
        assertEquals(BaseResponse.Status.SUCCEED, anonContent.await().getStatus());

        Result<BaseResponse> read = new Result<>();
        api.getMessageStatus("3", read);
        read.await();
        Result<BaseResponse> content = new Result<>();
        api.getMessageContent("3", cast(content));
        assertEquals(BaseResponse.Status.SUCCEED, content.await().getStatus());
        Result<BaseResponse> notMine = new Result<>();
        api.getMessageContent("1", cast(notMine));
        // Message 1 is readable as an anonymous message but is not this user's, so the user
        // content call refuses it.
        assertEquals("消息不存在", notMine.await().getErrorMessage());
        Result<BaseResponse> count = new Result<>();
        api.getMessageUnReadCount(cast(count));
        assertEquals(BaseResponse.Status.SUCCEED, count.await().getStatus());

        Result<BaseResponse> deleted = new Result<>();
        api.getDeleteMessageStatus(new long[]{4}, deleted);
        assertEquals(BaseResponse.Status.SUCCEED, deleted.await().getStatus());
        Result<MessageListResponse> mine = new Result<>();
        api.getMessageList(mine);
        // Deleting message 4 leaves one message in this user's list. The getMessageStatus call
        // above has marked message 3 as read in the server data.
        assertEquals(1, mine.await().getBasicMessages().length);
        assertTrue(find("messages", "id", "3").get("read").getAsBoolean());
    }

    @Test
    public void rescueTasksFeedbackAndLocation() throws Exception {
        UserAPI api = new UserAPI(subApp);
        Result<BaseResponse> tasks = new Result<>();
        // There is no login in this test; the rescue calls take the rescuee aid as an argument.
        api.getTasksOfRescuee("5001", cast(tasks));
        assertEquals(BaseResponse.Status.SUCCEED, tasks.await().getStatus());
        Result<BaseResponse> lastRescuee = new Result<>();
        api.getLastTaskOfRescuee("5001", cast(lastRescuee));
        assertEquals(BaseResponse.Status.SUCCEED, lastRescuee.await().getStatus());
        Result<BaseResponse> none = new Result<>();
        // The long overload, given an aid that has no tasks, returns an error message rather than
        // a failure.
        api.getLastTaskOfRescuee(9999L, cast(none));
        assertEquals("没有救援任务", none.await().getErrorMessage());
        Result<BaseResponse> feedback = new Result<>();
        api.feedBack("7101", "5", cast(feedback));
        assertEquals(BaseResponse.Status.SUCCEED, feedback.await().getStatus());
        // The score passed to feedBack is stored on task 7101 as the string "5".
        assertEquals("5", find("tasks", "id", "7101").get("evaluation").getAsString());

        Map<String, String> fix = new HashMap<>();
        fix.put("aid", "3001");
        fix.put("appid", "rescue");
        fix.put("latitude", "39.9");
        fix.put("longitude", "116.4");
        Result<BaseResponse> added = new Result<>();
        api.addLocation(fix, added);
        added.await();
        Result<BaseResponse> location = new Result<>();
        // appid and aid match the fix added above, so the last location is the one just posted.
        api.getLastLocation("rescue", "3001", cast(location));
        assertEquals(BaseResponse.Status.SUCCEED, location.await().getStatus());
    }

    @Test
    public void shopCatalogueOrdersAndAddresses() throws Exception {
        UserAPI api = new UserAPI(subApp);
        login(api, "13500000001", "abc123");
        Result<BaseResponse> categories = new Result<>();
        api.getCategory(cast(categories));
        assertEquals(BaseResponse.Status.SUCCEED, categories.await().getStatus());
        Result<BaseResponse> products = new Result<>();
        api.getProductByCatePage("0", "2", "C1", cast(products));
        assertEquals(BaseResponse.Status.SUCCEED, products.await().getStatus());
        Result<BaseResponse> oldCategories = new Result<>();
        api.getOldCategory(cast(oldCategories));
        assertEquals(BaseResponse.Status.SUCCEED, oldCategories.await().getStatus());
        Result<BaseResponse> extProducts = new Result<>();
        api.getProductByCate("0", "10", "C3", cast(extProducts));
        assertEquals(BaseResponse.Status.SUCCEED, extProducts.await().getStatus());

        Result<BaseResponse> ordered = new Result<>();
        api.addProductOrder(cast(ordered), new AbstractOrderEntity() { });
        assertEquals(BaseResponse.Status.SUCCEED, ordered.await().getStatus());
        // The test reads the response only as BaseResponse, so the order number comes from the
        // newest entry in the server's orders list.
        String orderNumber = lastOf("orders").get("orderNumber").getAsString();
        Result<BaseResponse> cancelled = new Result<>();
        api.cancelProductOrder(cast(cancelled), orderNumber);
        assertEquals(BaseResponse.Status.SUCCEED, cancelled.await().getStatus());
        Result<BaseResponse> again = new Result<>();
        api.cancelProductOrder(cast(again), orderNumber);
        // A second cancel of the same order is refused with 订单不可取消.
        assertEquals("订单不可取消", again.await().getErrorMessage());
        Result<BaseResponse> orders = new Result<>();
        api.getProductOrderPage(cast(orders), OrderStatus.CANCELLATION_OF_ORDER, "true", "0", "10");
        assertEquals(BaseResponse.Status.SUCCEED, orders.await().getStatus());
        Result<BaseResponse> express = new Result<>();
        api.getExpressDetailsByOrderNumber(orderNumber, cast(express));
        assertEquals(BaseResponse.Status.SUCCEED, express.await().getStatus());

        Result<AddUserAddressResponse> address = new Result<>();
        api.addOrModifyUserAddress(new UserAddressEntity(), address);
        long id = address.await().getUserAddressId();
        // These counts assume the user starts with no addresses: one after the add, none after the
        // delete.
        assertEquals(1, addresses(api));
        Result<BaseResponse> deleted = new Result<>();
        api.deleteUserAddress(deleted, String.valueOf(id));
        assertEquals(BaseResponse.Status.SUCCEED, deleted.await().getStatus());
        assertEquals(0, addresses(api));
    }

    @Test
    public void appVersionCarouselUploadPushAndEvents() throws Exception {
        UserAPI api = new UserAPI(subApp);
        Result<BaseResponse> version = new Result<>();
        api.checkVersion("ANDROID", cast(version));
        assertEquals(BaseResponse.Status.SUCCEED, version.await().getStatus());
        Result<BaseResponse> carousel = new Result<>();
        api.getAdvlist(cast(carousel));
        assertEquals(BaseResponse.Status.SUCCEED, carousel.await().getStatus());
        assertEquals(FileOpenType.HTML, FileOpenType.value(FileOpenType.HTML.name()));

        File file = File.createTempFile("report", ".txt");
        Files.write(file.toPath(), "救援现场说明".getBytes(StandardCharsets.UTF_8));
        Result<AddFileResponse> upload = new Result<>();
        api.addFile(file, upload);
        assertNotNull(upload.await().getDetail());
        // The uploaded file's text must reach the server unchanged, which covers the UTF-8 bytes
        // of the Chinese content written above.
        assertEquals("救援现场说明", lastOf("files").get("content").getAsString());

        Result<BaseResponse> bound = new Result<>();
        api.pushBind(new BindPojo("ch-1", "third-1", "5001", "key-1", "app-1"), bound);
        assertEquals(BaseResponse.Status.SUCCEED, bound.await().getStatus());
        Result<BaseResponse> event = new Result<>();
        api.commitTunionData("/tm/tunion/data/addEvent", "{\"event\":\"open\"}", cast(event));
        assertEquals(BaseResponse.Status.SUCCEED, event.await().getStatus());
        Result<BaseResponse> nowhere = new Result<>();
        api.commitTunionData("/tm/none", "{}", cast(nowhere));
        // An unknown path ends in onFailure with no response body, so awaitEnd is used here; await
        // would fail its not-null check.
        nowhere.awaitEnd();
        assertEquals(404, nowhere.failureCode);
    }

    /**
     * Returns the response whatever its status, so callers can assert success or read the error
     * message.
     */
    private UserLoginResponse login(UserAPI api, String mobile, String password) {
        Result<UserLoginResponse> login = new Result<>();
        api.loginByMobile(context, mobile, password, login);
        return login.await();
    }

    private VehicleListResponse vehicles(UserAPI api) {
        Result<VehicleListResponse> list = new Result<>();
        api.getVehicleList(list);
        return list.await();
    }

    private int addresses(UserAPI api) {
        Result<UserAddressResponse> list = new Result<>();
        api.getUserAddressList(list);
        return list.await().getUserAddressList().size();
    }

    /**
     * Reads the verification code the server keeps for this mobile in its codes object.
     */
    private String code(String mobile) {
        return server.dataObject("platform").getAsJsonObject("codes").get(mobile).getAsString();
    }

    /**
     * Searches linearly, comparing each entry's field as a string. Returns the server's JsonObject
     * itself, or null when nothing matches.
     */
    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : server.dataObject("platform").getAsJsonArray(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Returns the last element of the named array, which is taken as the most recently added
     * entry.
     */
    private JsonObject lastOf(String list) {
        return server.dataObject("platform").getAsJsonArray(list).get(server.dataObject("platform").getAsJsonArray(list).size() - 1)
                .getAsJsonObject();
    }

    /**
     * Searches the request log newest first while holding the list's lock, so requests the server
     * appends in the meantime cannot interfere. Returns null if no path ends with pathEnd.
     */
    private StubServer.Request last(String pathEnd) {
        synchronized (server.received) {
            for (int i = server.received.size() - 1; i >= 0; i--) {
                if (server.received.get(i).path.endsWith(pathEnd)) {
                    return server.received.get(i);
                }
            }
        }
        return null;
    }

    /** The response types of these calls all extend BaseResponse; the test reads only that part. */
    @SuppressWarnings("unchecked")
    private static <T> IResponseCallback<T> cast(Result<BaseResponse> result) {
        // Erasure makes this cast free at runtime. onSuccess only stores the object, and it is
        // read back as BaseResponse, which the real response classes extend.
        return (IResponseCallback<T>) (IResponseCallback<?>) result;
    }

    /**
     * Runs all tasks queued on the Robolectric main looper, then sleeps 20 ms so work on other
     * threads can progress before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    /** Records what the callback received. */
    static class Result<T> extends IResponseCallback<T> {
        /**
         * Set by onStart; the first test checks that the callback was started.
         */
        boolean started;
        boolean ended;
        T response;
        /**
         * Stays -1 until onFailure supplies an HTTP status, so it tells a failure apart from the
         * other endings.
         */
        int failureCode = -1;

        @Override
        public void onStart() {
            started = true;
        }

        @Override
        public void onSuccess(T response) {
            this.response = response;
            ended = true;
        }

        @Override
        public void onFailure(int statusCode, String responseEntity) {
            failureCode = statusCode;
            ended = true;
        }

        @Override
        public void onError(IError error) {
            // An error ends the wait without a response, so await then fails and reports failure
            // code -1.
            ended = true;
        }

        void awaitEnd() {
            // Runs at most 250 rounds of idle, each sleeping 20 ms, so the wait gives up after
            // roughly five seconds plus looper time.
            for (int i = 0; i < 250 && !ended; i++) {
                idle();
            }
            assertTrue("no answer", ended);
        }

        T await() {
            awaitEnd();
            // Fails when the call ended in onFailure or onError, and quotes the status code.
            assertNotNull("no success, failure code " + failureCode, response);
            return response;
        }
    }
}
