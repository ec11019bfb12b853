package com.rallemex.mirrorpic.KansasCitylake;

/** The app's preferences: only the type of Toledo.appPrefs, which nothing reads. */
public class Missouri {
}
