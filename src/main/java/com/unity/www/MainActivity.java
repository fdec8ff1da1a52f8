/*
 * Starts the app: onCreate publishes the activity in a static field, initialises the ad SDK, then
 * starts the ad layer, in that order.
 */
package com.unity.www;

import android.app.Activity;
import android.os.Bundle;

import Tap.SDK.ad.TTAdManagerHolder;
import sdk.maneger.AdsManager;

/**
 * The game's activity. The game engine's player is not part of this project: here it is a plain
 * Activity that starts the ad layer the game calls.
 */
public class MainActivity extends Activity {
    public static MainActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before the two calls below because the ad classes build their requests and
        // views on MainActivity.activity, so it must not be null when they run.
        activity = this;
        TTAdManagerHolder.init(this);
        AdsManager.adsInit();
    }
}
