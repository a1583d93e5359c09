/*
 * Gson type adapter for Long that accepts numeric strings as well as plain numbers, and turns an
 * empty or unparseable string into 0.
 */
package com.calmevio.baiteji.adapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LongNullAdapter extends TypeAdapter<Long> {

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(value);
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        // A string token is parsed here, e.g. "42" gives 42, while "" or "abc" gives 0; any other
        // token goes to nextLong.
        if (in.peek() == JsonToken.STRING) {
            String result = in.nextString();
            if(TextUtils.isEmpty(result)) {
                return 0L;
            } else {
                try {
                    return Long.parseLong(result);
                } catch (NumberFormatException e) {
                    return 0L;
                }
            }
        }
        return in.nextLong();
    }
}
