/*
 * Runs the app by hand. Each entry of the calls property either sets a public static field or
 * calls a public static method, found by its name and argument count, with its words turned into
 * int, boolean or String values. The entries run in order on the test thread, before any looper
 * time passes. After that, the clock advances once and the log, the window's texts and the started
 * intents are printed.
 */
package com.unity.www;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;

import sdk.maneger.Launch;

/**
 * The start (left out of the test run): launches MainActivity under Robolectric, then makes the calls the
 * game would make, given as -Dcalls="class.method arg ...; class.field=value; ...", runs the main looper for -Dseconds of
 * clock time and prints the log, the texts shown in the window and the activities started.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity activity = Launch.mainActivity();
        // With no calls property the default gives one empty entry; that entry, and any empty one
        // left by a trailing or doubled semicolon, is skipped.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            // The target is split at its first '=' only. A value is taken from the first word, so
            // it cannot hold spaces, and further words are ignored for a field.
            String[] target = words[0].split("=", 2);
            // The last dot separates the class from the member, so a full name such as
            // sdk.maneger.AdsManager.sendAds works; a target with no dot makes substring throw.
            int dot = target[0].lastIndexOf('.');
            Class<?> type = Class.forName(target[0].substring(0, dot));
            System.out.println("call: " + call.trim());
            if (target.length == 2) {
                Field field = type.getField(target[0].substring(dot + 1));
                // getField finds public fields only, and set with a null object works only for a
                // static field.
                field.set(null, value(field.getType(), target[1]));
            } else {
                invoke(type, target[0].substring(dot + 1), words);
            }
        }
        // The seconds property may be a fraction: "2.5" gives 2500 ms. Without it the clock
        // advances 1000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(System.getProperty("seconds", "1")) * 1000)));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("log: " + item.tag + ": " + item.msg);
        }
        for (String text : Launch.texts(activity.getWindow().getDecorView())) {
            System.out.println("shown: " + text);
        }
        // Each call removes one intent from the queue, so the loop prints every started activity
        // once.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + intent.getAction() + " " + intent.getDataString());
        }
    }

    private static void invoke(Class<?> type, String name, String[] words) throws Exception {
        // The first public static method with a matching name and argument count is used; with two
        // such overloads, the one picked depends on the order getMethods returns, which is not
        // fixed.
        for (Method method : type.getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers()) || parameters.length != words.length - 1) {
                continue;
            }
            Object[] arguments = new Object[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                arguments[i] = value(parameters[i], words[i + 1]);
            }
            method.invoke(null, arguments);
            return;
        }
        throw new NoSuchMethodException(type.getName() + "." + name + " with " + (words.length - 1) + " arguments");
    }

    private static Object value(Class<?> type, String word) {
        // Boolean.valueOf gives false for any word but "true" in any case, and a word that is not
        // a number makes Integer.valueOf throw. A parameter of any other type receives the raw
        // String, which invoke rejects unless the parameter is a String or Object.
        return type == int.class ? Integer.valueOf(word) : type == boolean.class ? Boolean.valueOf(word) : word;
    }
}
