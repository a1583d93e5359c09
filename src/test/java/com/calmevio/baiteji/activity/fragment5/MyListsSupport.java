package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** For the my-list tests: a user of their own, and the rows a list shows. */
final class MyListsSupport {

    /** Adds a new user to the stand-in and logs in as them; returns their id. */
    static String newUser(Backend backend) throws IOException {
        JsonObject user = backend.find("users", "2").deepCopy();
        String id = backend.nextId("users");
        user.addProperty("id", id);
        user.addProperty("name", "user" + id);
        user.addProperty("nickName", "用户" + id);
        backend.table("users").add(user);
        TestSupport.login("user" + id);
        return id;
    }

    /** The view of the list's row at the position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view with this id in each row. */
    static List<String> names(RecyclerView list, int textId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return names;
    }
}
