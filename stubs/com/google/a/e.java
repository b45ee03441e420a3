package com.google.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Gson under the obfuscated name the app uses, handed on to the real Gson. */
public class e {
    private final Gson gson = new Gson();

    // fromJson
    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }

    // toJson
    public String a(Object source) {
        return gson.toJson(source);
    }
}
