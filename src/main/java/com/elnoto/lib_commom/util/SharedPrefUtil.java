package com.elnoto.lib_commom.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Typed access to one named SharedPreferences file: SharedPrefUtil.open(name).putString(...).
 * init(Context) must run first (GlobalApplication.onCreate does it).
 * Entities are stored as Java-serialized Base64 text, lists as Gson JSON.
 */
public class SharedPrefUtil {
    private static Context appContext;
    private final SharedPreferences sp;

    private SharedPrefUtil(SharedPreferences sp) {
        this.sp = sp;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static SharedPrefUtil open(String name) {
        return new SharedPrefUtil(appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns false when nothing is stored under key.
     */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /**
     * Stores the object serialized; a null entity removes the key.
     */
    public void putEntity(String key, Serializable entity) {
        if (entity == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(entity);
            oos.close();
            putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            L.e("SharedPrefUtil", "putEntity " + key + ": " + e);
        }
    }

    /**
     * Returns the stored object (cast it to its class), or null when absent or unreadable.
     */
    public Object getEntity(String key) {
        String text = getString(key);
        if (text == null) return null;
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object entity = ois.readObject();
            ois.close();
            return entity;
        } catch (Exception e) {
            L.e("SharedPrefUtil", "getEntity " + key + ": " + e);
            return null;
        }
    }

    public <T> void putDataList(String key, List<T> list) {
        putString(key, new Gson().toJson(list));
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public <T> List<T> getDataList(String key, Class<T> cls) {
        String json = getString(key);
        if (json == null) return null;
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
