/*
 * Turns Serializable objects into single-line Base64 strings and back, so they can be stored as
 * SharedPreferences string values.
 */
package com.weldano.hxyxt.utils.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象与字符串互转（Java 序列化 + Base64），用于把对象存进 SharedPreferences
 */
public class SerializableUtil {

    public static String obj2Str(Object obj) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // Throws NotSerializableException for an object graph that contains a non-Serializable
        // member.
        out.writeObject(obj);
        out.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    public static Object str2Obj(String str) throws IOException {
        // Base64.decode throws IllegalArgumentException on malformed text, which is not an
        // IOException, so callers catching only IOException will not see it.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
        try {
            return in.readObject();
        } catch (ClassNotFoundException e) {
            // A missing class is rewrapped so that callers only handle IOException.
            throw new IOException(e);
        } finally {
            in.close();
        }
    }
}
