package com.calmevio.baiteji.activity.fragment5;

import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonObject;

import java.io.IOException;

import backend.Backend;

/** A new user of its own (a copy of lisi: password 654321), logged in, so tests leave the seed users as they are. */
public final class FreshUser {

    public static JsonObject login() throws IOException {
        Backend b = TestSupport.setUp();
        JsonObject user = b.findBy("users", "name", "lisi").deepCopy();
        String id = b.nextId("users");
        user.addProperty("id", id);
        user.addProperty("name", "user" + id);
        user.addProperty("mobile", String.format("1370000%04d", Integer.parseInt(id)));
        b.table("users").add(user);
        return TestSupport.login("user" + id);
    }
}
