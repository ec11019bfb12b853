/*
 * Shows a three-column grid of app entries read from the local database, with an optional Yes/No
 * exit panel, and holds interstitial ad hooks. onCreateView reads the "Dialog" argument to decide
 * whether the exit panel is visible, then AppData fills the grid. Facebook ads report through this
 * class's own listener methods: loadInterstitialAd shows the ad once it loads, and onError falls
 * back to displayAdMobInAd. That method then shows the AdMob ad from its own onAdLoaded callback.
 * Clicks on the add button, Yes and No all go through onClick.
 */
package com.rallemex.mirrorpic.Washington;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rallemex.mirrorpic.Arizona.SanDiego;
import com.rallemex.mirrorpic.KansasCitylake.Atlanta;
import com.rallemex.mirrorpic.NewYork.Houston;
import com.rallemex.mirrorpic.R;
import com.rallemex.mirrorpic.Texas.Pennsylvania;
import com.rallemex.mirrorpic.Texas.Phoenix;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;

public class Detroit extends Fragment implements View.OnClickListener,InterstitialAdListener {

    View view;
    ArrayList<SanDiego> appDataBeansArrayList;
    Pennsylvania databaseAdapter;

    public InterstitialAd interstitial;
    /**
     * Facebook ad, created only by loadInterstitialAd; onAdLoaded reads this field, so it must be
     * set before the load result arrives.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;

    LinearLayout closeDialog, LL_Done;
    RelativeLayout RL_BannerAd;
    Button btnYes, btnNo;
    ImageView imgButtonAdd;
    RecyclerView AppAddRecyclerView;
    GridLayoutManager gridLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.setting, container, false);
        view=rootView;
        getActivity().setTitle("More Apps");

        RL_BannerAd = rootView.findViewById(R.id.adViewContainer);
        closeDialog = rootView.findViewById(R.id.closeDialog);
        btnYes = rootView.findViewById(R.id.btnYes);
        btnNo = rootView.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);

        // The arguments bundle must carry a "Dialog" string; a missing bundle or key makes this
        // line or the equals call throw. Only "onBack" shows the exit panel, and any other value
        // hides it.
        String flag=getArguments().getString("Dialog");
        assert flag != null;

        if(flag.equals("onBack")) closeDialog.setVisibility(View.VISIBLE);
        else closeDialog.setVisibility(View.GONE);

        LL_Done = rootView.findViewById(R.id.LL_Done);
        // The Done row is always hidden on this screen.
        LL_Done.setVisibility(View.GONE);

        imgButtonAdd= rootView.findViewById(R.id.imgButtonAdd);
        imgButtonAdd.setOnClickListener(this);

        appDataBeansArrayList = new ArrayList<>();
        databaseAdapter = new Pennsylvania(getActivity());

        // Today's rows come first, then the rest, before the reversal below.
        appDataBeansArrayList.addAll(databaseAdapter.getTodayAppData());
        appDataBeansArrayList.addAll(databaseAdapter.getAppdata());

        // Reversing puts the last rows first: today [T1,T2] and others [A1,A2] become
        // [A2,A1,T2,T1].
        Collections.reverse(appDataBeansArrayList);

        AppAddRecyclerView = view.findViewById(R.id.AppAddRecyclerView);

        // AppData rebuilds the list from the database itself, so the grid shows the list built
        // there rather than the one built above.
        AppData();
        return rootView;
    }

    //Load App Data list
    private void AppData() {
        // Three columns, so 7 entries fill two full rows and one cell of a third.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        AppAddRecyclerView.setLayoutManager(gridLayoutManager);

        appDataBeansArrayList = new ArrayList<>();
        databaseAdapter = new Pennsylvania(getActivity());

        appDataBeansArrayList.addAll(databaseAdapter.getTodayAppData());
        appDataBeansArrayList.addAll(databaseAdapter.getAppdata());

        Collections.reverse(appDataBeansArrayList);

        // Phoenix binds the reversed list to the grid cells.
        Phoenix recyclerSettingAdapter = new Phoenix(getActivity(), appDataBeansArrayList);

        AppAddRecyclerView.setAdapter(recyclerSettingAdapter);
    }

    //AdMob interstitial Ad show
    public void displayAdMobInAd() {
        try {
            interstitial = new InterstitialAd(getActivity());
            interstitial.setAdUnitId(Atlanta.AM_INTERSTITIAL);

        } catch (NullPointerException ignored) { }
          catch (Exception ignored) { }

        // Every request carries the test device ID from Atlanta.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(Atlanta.TestDeviceID).build();

        // Loading is asynchronous; the ad is shown only from onAdLoaded below, not right after
        // this call.
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();


            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the ad as soon as it arrives, so each load started by displayAdMobInAd
                // leads to at most one display.
                displayInterstitial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    public void displayInterstitial()
    {
        try
        {
            // When the ad is not ready nothing is shown, and any exception here is swallowed.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        }catch (Exception e){}
    }

    private void loadInterstitialAd() {
        // Uses the Facebook placement key from Atlanta, and this fragment receives the load
        // result.
        interstitialAd = new com.facebook.ads.InterstitialAd(getActivity(), Atlanta.BG_Interstitial_KEY);
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Any Facebook load error falls back to an AdMob interstitial.
        displayAdMobInAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Displays the Facebook ad as soon as it has loaded.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    //Onclick Event
    @Override
    public void onClick(View v) {
        // imgButtonAdd swaps in Seattle without a back-stack entry, so Back does not return here.
        // btnNo hides the exit panel and leaves the grid.
        Seattle mainFragment = new Seattle();
        // Ids not listed in the cases below cause no action.
        switch (v.getId()){
            case R.id.imgButtonAdd :
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.MainContainer, mainFragment).commit();
                break;
            case R.id.btnYes :
                // Yes finishes the activity held in Houston.activity, which closes that activity,
                // not only this fragment.
                Houston.activity.finish();
                break;
            case R.id.btnNo :
                closeDialog.setVisibility(View.GONE);
                break;
        }
    }
}
