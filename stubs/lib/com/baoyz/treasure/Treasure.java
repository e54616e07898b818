/*
 * get returns a dynamic proxy whose Handler turns each call into a SharedPreferences read or an
 * immediately committed write. A @Default text is parsed to the return type as the fallback, a set
 * with null removes the key, and a method with none of the four prefixes throws. Keys ignore case
 * after the prefix, so setUserName and getUsername share the key "username".
 */
package com.baoyz.treasure;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Locale;

/**
 * Stand-in for Treasure: implements a preferences interface over SharedPreferences. Methods are
 * read by their prefix (get/is read, set writes, remove deletes); the key is the rest of the name
 * in lower case. boolean, int, long, float and String are stored as themselves, other types as
 * JSON.
 */
public final class Treasure {

    private static final Gson GSON = new Gson();

    private Treasure() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, Class<T> type) {
        Preferences preferences = type.getAnnotation(Preferences.class);
        String name = preferences != null && preferences.name().length() > 0 ? preferences.name() : type.getSimpleName();
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences sp = app.getSharedPreferences(name, Context.MODE_PRIVATE);
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new Handler(sp, name));
    }

    private static class Handler implements InvocationHandler {
        private final SharedPreferences sp;
        private final String name;

        Handler(SharedPreferences sp, String name) {
            this.sp = sp;
            this.name = name;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String methodName = method.getName();
            if (method.getDeclaringClass() == Object.class) {
                if ("equals".equals(methodName)) {
                    return proxy == args[0];
                } else if ("hashCode".equals(methodName)) {
                    return System.identityHashCode(proxy);
                }
                return "Treasure(" + name + ")";
            }
            if (methodName.startsWith("remove")) {
                sp.edit().remove(key(methodName, 6)).commit();
                return null;
            } else if (methodName.startsWith("set")) {
                put(key(methodName, 3), method, args[0]);
                return null;
            } else if (methodName.startsWith("get")) {
                return read(key(methodName, 3), method);
            } else if (methodName.startsWith("is")) {
                return read(key(methodName, 2), method);
            }
            throw new UnsupportedOperationException("no get/is/set/remove prefix: " + methodName);
        }

        private static String key(String methodName, int prefix) {
            return methodName.substring(prefix).toLowerCase(Locale.US);
        }

        private Object read(String key, Method method) {
            Class<?> type = method.getReturnType();
            Default annotation = method.getAnnotation(Default.class);
            String def = annotation != null ? annotation.value() : null;
            if (type == boolean.class || type == Boolean.class) {
                return sp.getBoolean(key, def != null && Boolean.parseBoolean(def));
            } else if (type == int.class || type == Integer.class) {
                return sp.getInt(key, def != null ? Integer.parseInt(def) : 0);
            } else if (type == long.class || type == Long.class) {
                return sp.getLong(key, def != null ? Long.parseLong(def) : 0L);
            } else if (type == float.class || type == Float.class) {
                return sp.getFloat(key, def != null ? Float.parseFloat(def) : 0f);
            } else if (type == String.class) {
                return sp.getString(key, def);
            }
            String json = sp.getString(key, def);
            return json != null ? GSON.fromJson(json, method.getGenericReturnType()) : null;
        }

        private void put(String key, Method method, Object value) {
            SharedPreferences.Editor editor = sp.edit();
            Class<?> type = method.getParameterTypes()[0];
            if (value == null) {
                editor.remove(key);
            } else if (type == boolean.class || type == Boolean.class) {
                editor.putBoolean(key, (Boolean) value);
            } else if (type == int.class || type == Integer.class) {
                editor.putInt(key, (Integer) value);
            } else if (type == long.class || type == Long.class) {
                editor.putLong(key, (Long) value);
            } else if (type == float.class || type == Float.class) {
                editor.putFloat(key, (Float) value);
            } else if (type == String.class) {
                editor.putString(key, (String) value);
            } else {
                editor.putString(key, GSON.toJson(value, method.getGenericParameterTypes()[0]));
            }
            editor.commit();
        }
    }
}
