/*
 * Reads and writes single typed values in the private "sp_data" preferences file, choosing the
 * typed getter or putter from the runtime class of the value. Writes go through EditorApplyCompat,
 * which uses apply when the Editor has it and commit otherwise.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpHelper {
    /**
     * The type comes from defaultValue alone. A null or unsupported default returns null without
     * reading, and reading a key stored under another type throws ClassCastException, for example
     * an Integer read with a String default.
     */
    public static Object getPreference(Context context, String key, Object defaultValue){
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_data", Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    public static void putPreference(Context context, String key, Object object) {
        SharedPreferences preferences = context.getSharedPreferences("sp_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString text and reads back only as a String; a
            // null object throws NullPointerException here.
            editor.putString(key, object.toString());
        }

        EditorApplyCompat.applyOrCommit(editor);
    }

    public static class EditorApplyCompat {

        /**
         * Looked up once when the class loads, and null when Editor has no apply method.
         */
        public static final Method applyMethod = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        /**
         * Any reflection failure falls through to commit, which writes synchronously, so the write
         * is still attempted.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
            }
            editor.commit();
        }
    }
}
