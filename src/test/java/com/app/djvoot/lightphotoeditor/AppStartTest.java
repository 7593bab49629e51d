/*
 * Robolectric test that lets the splash screen's delayed hand-off run, checks that it starts
 * SecondSplashActivity, then builds that menu from the captured intent and counts the buttons
 * sharing a parent with btnLightEffects.
 */
package com.app.djvoot.lightphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import app.djvoot.lightphotoeditor.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensMainMenu() {
        FirstScreenAct splash = Robolectric.buildActivity(FirstScreenAct.class).setup().get();
        // Advancing the main looper by 2.6 seconds runs every delayed post due by then, so the
        // splash's start of the menu must be scheduled within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SecondSplashActivity.class.getName(), next.getComponent().getClassName());

        SecondSplashActivity menu = Robolectric.buildActivity(SecondSplashActivity.class, next).setup().get();
        // The menu buttons are reached through their common parent rather than by id, and each
        // child is cast to Button, so any other kind of child there would fail the test.
        ViewGroup buttons = (ViewGroup) menu.findViewById(R.id.btnLightEffects).getParent();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            words.add(((Button) buttons.getChildAt(i)).getText().toString());
        }
        assertEquals(7, words.size());
        System.out.println("Main menu: " + String.join(" | ", words));
    }
}
