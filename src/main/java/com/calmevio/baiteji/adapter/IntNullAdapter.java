package com.calmevio.baiteji.adapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads an int from a JSON number or a JSON string. An empty or non-numeric string gives 0 instead
 * of an error, e.g. "42" gives 42, and both "" and "abc" give 0.
 */
public class IntNullAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.STRING) {
            String result = in.nextString();
            if(TextUtils.isEmpty(result)) {
                return 0;
            } else {
                try {
                    return Integer.parseInt(result);
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return in.nextInt();
    }
}
