package com.calmevio.baiteji.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.bean.GetUnreadNumBean;
import com.calmevio.baiteji.bean.LogeBean;
import com.calmevio.baiteji.bean.UserDetailBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyPresenterTest implements ContractInterface.VLogin, ContractInterface.VUserDetail,
        ContractInterface.VGetUnreadNum {
    private Backend backend;
    private LogeBean loge;
    private UserDetailBean detail;
    private GetUnreadNumBean unread;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    @Override
    public void VLogin(LogeBean logeBean) {
        loge = logeBean;
    }

    @Override
    public void VUserDetail(UserDetailBean userDetailBean) {
        detail = userDetailBean;
    }

    @Override
    public void VGetUnreadNum(GetUnreadNumBean getUnreadNumBean) {
        unread = getUnreadNumBean;
    }

    private void login(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", "zhangsan");
        map.put("password", password);
        new MyPresenter<>(this).Pmultiplexing(map, "btj/login", "Login", "POST1");
        TestSupport.waitFor(() -> loge != null);
    }

    @Test
    public void loginReachesTheViewWithTokenAndUserId() {
        login("123456");
        assertEquals(0, loge.getCode());
        assertFalse(loge.getData().getToken().isEmpty());
        assertEquals("1", loge.getData().getUserData().getId());
    }

    @Test
    public void wrongPasswordReachesTheViewWithTheMessage() {
        login("nope");
        assertEquals(1, loge.getCode());
        assertEquals("账号或密码错误", loge.getMessage());
    }

    @Test
    public void emptyOrNonNumericNumbersParseToZero() {
        backend.route("test/numbers", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("birthDate", r.param("long"));
            data.addProperty("systemNum", r.param("int"));
            return data;
        });
        for (String[] values : new String[][]{{"", "x"}, {"x", ""}}) {
            Map<String, Object> map = new HashMap<>();
            map.put("long", values[0]);
            map.put("int", values[1]);
            detail = null;
            unread = null;
            new MyPresenter<>(this).Pmultiplexing(map, "test/numbers", "UserDetail", "GET");
            new MyPresenter<>(this).Pmultiplexing(map, "test/numbers", "VGetUnreadNum", "GET");
            TestSupport.waitFor(() -> detail != null && unread != null);
            assertEquals(0L, (long) detail.getData().getBirthDate());
            assertEquals(0, unread.getData().getSystemNum());
        }
    }
}
