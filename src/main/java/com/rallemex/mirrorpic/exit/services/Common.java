/*
 * Four static lists shared by the whole process, each starting empty. Static state outlives any
 * activity, so whatever fills these lists must clear them too, as ExitTest clears allAppsArrayList
 * before each test.
 */
package com.rallemex.mirrorpic.exit.services;

import com.rallemex.mirrorpic.Arizona.SanDiego;

import java.util.ArrayList;

/** The lists of the maker's apps that the home screen's Ad button checks; empty until filled. */
public class Common {
    public static ArrayList<SanDiego> allAppsArrayList = new ArrayList<>();
    public static ArrayList<SanDiego> withBannersArrayList = new ArrayList<>();
    public static ArrayList<SanDiego> commonAllAppsArrayList = new ArrayList<>();
    public static ArrayList<SanDiego> withoutBannersArrayList = new ArrayList<>();
}
