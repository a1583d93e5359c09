package com.calmevio.baiteji.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyModelTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    private JsonObject send(Map<String, Object> map, String url, String key) {
        final Object[] reply = new Object[1];
        new MyModel().Multiplexing(map, url, key, new MyModel.MyCallBreak() {
            @Override
            public void onReply(Object result) {
                reply[0] = result;
            }
        });
        TestSupport.waitFor(() -> reply[0] != null);
        return JsonParser.parseString(reply[0].toString()).getAsJsonObject();
    }

    @Test
    public void getSendsItsParameters() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", "13800000009");
        map.put("smsType", "LOGIN");
        assertEquals(0, send(map, "btj/code/sms/", "GET").get("code").getAsInt());
        assertNotNull(backend.lastSmsCode("13800000009", "LOGIN"));
    }

    @Test
    public void post1LoginWithTheRightPasswordGivesAToken() {
        Map<String, Object> map = new HashMap<>();
        map.put("username", "zhangsan");
        map.put("password", "123456");
        JsonObject reply = send(map, "btj/login", "POST1");
        assertEquals(0, reply.get("code").getAsInt());
        assertFalse(reply.getAsJsonObject("data").get("token").getAsString().isEmpty());
    }

    @Test
    public void post1LoginWithAWrongPasswordGivesCodeAndMessage() {
        Map<String, Object> map = new HashMap<>();
        map.put("username", "zhangsan");
        map.put("password", "wrong");
        JsonObject reply = send(map, "btj/login", "POST1");
        assertEquals(1, reply.get("code").getAsInt());
        assertEquals("账号或密码错误", reply.get("message").getAsString());
    }

    @Test
    public void theLoginTokenGoesWithTheRequest() throws Exception {
        backend.route("test/whoami", r -> r.user());
        TestSupport.login("lisi");
        assertEquals("lisi", send(null, "/test/whoami", "GET").getAsJsonObject("data").get("name").getAsString());
    }

    @Test
    public void aRequestThatCannotBeSentGivesAFailedReply() {
        System.setProperty("baiteji.url", "http://127.0.0.1:1/");
        JsonObject reply = send(null, "btj/login", "POST1");
        assertEquals(-1, reply.get("code").getAsInt());
    }
}
