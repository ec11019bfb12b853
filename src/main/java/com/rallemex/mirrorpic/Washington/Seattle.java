/*
 * Builds the home screen: it looks up seven image buttons, a logo and a privacy link, places them
 * at positions computed as percentages of the display size, and routes their clicks. onCreateView
 * calls FindControls before LayoutButtons, because the layout step writes to the views that
 * FindControls assigns. An exception from either step is printed, and the view is still returned
 * as it stands. Clicks launch other screens, swap fragments in MainContainer, or set the shared
 * Houston category and counter fields before starting the gallery picker.
 */
package com.rallemex.mirrorpic.Washington;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallemex.mirrorpic.KansasCitylake.Atlanta;
import com.rallemex.mirrorpic.KansasCitylake.KansasCity;
import com.rallemex.mirrorpic.NewYork.Chicago;
import com.rallemex.mirrorpic.NewYork.Houston;
import com.rallemex.mirrorpic.R;
import com.rallemex.mirrorpic.exit.SettingActivity;
import com.rallemex.mirrorpic.exit.services.Common;

public class Seattle extends Fragment implements View.OnClickListener {

    Display display;
    /**
     * Display pixel sizes stored by LayoutButtons and used for all of its percentage math.
     */
    int displayWidth;
    int displayHeight;
    /**
     * Reassigned for each view; every view gets a fresh LayoutParams object, so no two views share
     * one instance.
     */
    RelativeLayout.LayoutParams param;
    ImageView img1,img2,img3,img4,img5,img6,img7,imglogo;
    TextView txt1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        try {
            FindControls(rootView);
            LayoutButtons();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Must run before LayoutButtons, since the views looked up here are the ones positioned there.
     * Field numbers follow screen position, not lookup order: img3 is the Effect button and img4
     * the Water button.
     */
    private void FindControls(View v) {
        imglogo=v.findViewById(R.id.imglogo);
        img1=v.findViewById(R.id.img_Camera);
        img2=v.findViewById(R.id.img_Gallery);
        img4=v.findViewById(R.id.img_Water);
        img3=v.findViewById(R.id.img_Effect);
        img5=v.findViewById(R.id.img_MyWork);
        img6=v.findViewById(R.id.img_MoreApp);
        img7=v.findViewById(R.id.img_Ad);
        txt1=v.findViewById(R.id.txt_Privacy);

        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
        img5.setOnClickListener(this);
        img6.setOnClickListener(this);
        img7.setOnClickListener(this);
        txt1.setOnClickListener(this);

    }

    // Sizes and positions the home screen buttons as fractions of the screen size
    private void LayoutButtons() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        // Both values are in pixels and describe the current display.
        displayWidth = display.getWidth();
        displayHeight = display.getHeight();

        // The two branches differ only in img7's X offset: 4% of width at 500 pixels or less, 5%
        // above that.
        if(displayWidth<=500){

            Log.e("width", "" + displayWidth);
            // The logo is 80% wide and 20% tall and starts 10% from the left and 30% down, which
            // centers it horizontally.
            param = new RelativeLayout.LayoutParams((displayWidth * 80) / 100, ((displayHeight * 20) / 100));
            imglogo.setAdjustViewBounds(true);
            imglogo.setY(displayHeight * 30 / 100);
            imglogo.setX(displayWidth * 10 / 100);
            imglogo.setLayoutParams(param);



            // Worked example at 480x800: each tile is 480*28/100 = 134 wide and 800*28/100 = 224
            // tall, because integer division drops the fraction.
            param = new RelativeLayout.LayoutParams((displayWidth * 28) / 100, ((displayHeight * 28) / 100));
            img1.setAdjustViewBounds(true);
            img1.setX(displayWidth * 6 / 100);
            img1.setY(displayHeight * 45 / 100);
            img1.setLayoutParams(param);


            param = new RelativeLayout.LayoutParams((displayWidth * 28) / 100, ((displayHeight * 28) / 100));
            img2.setAdjustViewBounds(true);
            // Columns start at 6%, 36% and 66% of width; at 480 pixels that gives X = 28, 172 and
            // 316.
            img2.setX(displayWidth * 36 / 100);
            img2.setY(displayHeight * 45 / 100);
            img2.setLayoutParams(param);

            param = new RelativeLayout.LayoutParams((displayWidth * 28) / 100, ((displayHeight * 28) / 100));
            img3.setAdjustViewBounds(true);
            img3.setX(displayWidth * 66 / 100);
            img3.setY(displayHeight * 45 / 100);
            img3.setLayoutParams(param);

            param = new RelativeLayout.LayoutParams((displayWidth * 28) / 100, ((displayHeight * 28) / 100));
            img4.setAdjustViewBounds(true);
            img4.setX(displayWidth * 6 / 100);
            // The second row starts at 65% of height, so on an 800-pixel display Y is 520 here
            // against 360 for the first row.
            img4.setY(displayHeight * 65 / 100);
            img4.setLayoutParams(param);

            param = new RelativeLayout.LayoutParams((displayWidth * 28) / 100, ((displayHeight * 28) / 100));
            img5.setAdjustViewBounds(true);
            img5.setX(displayWidth * 36 / 100);
            img5.setY(displayHeight * 65 / 100);
            img5.setLayoutParams(param);

            param = new RelativeLayout.LayoutParams((displayWidth * 28) / 100, ((displayHeight * 28) / 100));
            img6.setAdjustViewBounds(true);
            img6.setX(displayWidth * 66 / 100);
            img6.setY(displayHeight * 65 / 100);
            img6.setLayoutParams(param);


            // img7 is a smaller tile, 15% of each dimension, placed near the top-left corner at 2%
            // of height.
            param = new RelativeLayout.LayoutParams((displayWidth * 15) / 100, ((displayHeight * 15) / 100));
            img7.setAdjustViewBounds(true);
            img7.setX(displayWidth * 4 / 100);
            img7.setY(displayHeight * 2 / 100);
            img7.setLayoutParams(param);

        }
        else {

            Log.e("width", "" + displayWidth);
            param = new RelativeLayout.LayoutParams((displayWidth * 80) / 100, ((displayHeight * 20) / 100));
            imglogo.setAdjustViewBounds(true);
            imglogo.setY(displayHeight * 30 / 100);
            imglogo.setX(displayWidth * 10 / 100);
            imglogo.setLayoutParams(param);



            param = new RelativeLayout.LayoutParams((displayWidth * 28) / 100, ((displayHeight * 28) / 100));
            img1.setAdjustViewBounds(true);
            img1.setX(displayWidth * 6 / 100);
            img1.setY(displayHeight * 45 / 100);
            img1.setLayoutParams(param);


            param = new RelativeLayout.LayoutParams((displayWidth * 28) / 100, ((displayHeight * 28) / 100));
            img2.setAdjustViewBounds(true);
            img2.setX(displayWidth * 36 / 100);
            img2.setY(displayHeight * 45 / 100);
            img2.setLayoutParams(param);

            param = new RelativeLayout.LayoutParams((displayWidth * 28) / 100, ((displayHeight * 28) / 100));
            img3.setAdjustViewBounds(true);
            img3.setX(displayWidth * 66 / 100);
            img3.setY(displayHeight * 45 / 100);
            img3.setLayoutParams(param);

            param = new RelativeLayout.LayoutParams((displayWidth * 28) / 100, ((displayHeight * 28) / 100));
            img4.setAdjustViewBounds(true);
            img4.setX(displayWidth * 6 / 100);
            img4.setY(displayHeight * 65 / 100);
            img4.setLayoutParams(param);

            param = new RelativeLayout.LayoutParams((displayWidth * 28) / 100, ((displayHeight * 28) / 100));
            img5.setAdjustViewBounds(true);
            img5.setX(displayWidth * 36 / 100);
            img5.setY(displayHeight * 65 / 100);
            img5.setLayoutParams(param);

            param = new RelativeLayout.LayoutParams((displayWidth * 28) / 100, ((displayHeight * 28) / 100));
            img6.setAdjustViewBounds(true);
            img6.setX(displayWidth * 66 / 100);
            img6.setY(displayHeight * 65 / 100);
            img6.setLayoutParams(param);


            param = new RelativeLayout.LayoutParams((displayWidth * 15) / 100, ((displayHeight * 15) / 100));
            img7.setAdjustViewBounds(true);
            // Above 500 pixels the offset is 5%; at 720 pixels this gives X = 36.
            img7.setX(displayWidth * 5 / 100);
            img7.setY(displayHeight * 2 / 100);
            img7.setLayoutParams(param);

        }
    }

    @Override
    public void onClick(View v) {
        // Fetched for every click but used only by the privacy case.
        FragmentManager fragmentManager = getFragmentManager();
        switch (v.getId()){
            case R.id.img_Camera:

                // The Camera tile opens a store listing through ACTION_VIEW; startActivity throws
                // ActivityNotFoundException if no app handles the market scheme.
                Intent i3 = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=com.example.sampleapp"));
                startActivity(i3);

                break;

            case R.id.img_Gallery:
                // Each picker case calls KansasCity.loadADAudience, then sets Houston.Cat and
                // Houston.counter before pickFromGallery, so the picker runs with the values set
                // here. Gallery uses category 1 and counter 1.
                KansasCity.loadADAudience();
                Houston.Cat = 1;
                Houston.counter = 1;
                Houston.pickFromGallery();
                break;

            case R.id.img_Effect:
                KansasCity.loadADAudience();
                // Effect uses category 3 with counter 1.
                Houston.Cat = 3;
                Houston.counter = 1;
                Houston.pickFromGallery();
                break;

            case R.id.img_Water:
                KansasCity.loadADAudience();
                // Water uses category 2, and it is the only case that sets counter to 3.
                Houston.Cat = 2;
                Houston.counter = 3;
                Houston.pickFromGallery();
                break;

            case R.id.img_MyWork:
                KansasCity.loadADAudience();
                // Opens Chicago with a right-in, left-out slide; the current activity stays open.
                startActivity(new Intent(getActivity(), Chicago.class));
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case R.id.img_MoreApp:
                Atlanta.moreApps(getActivity());
                break;

            case R.id.img_Ad:
                // When all four Common lists are empty, the more-apps screen opens in place.
                // Otherwise the current activity is finished, and SettingActivity starts with
                // "Exit Dialog" set to "OnClick".
                if (Common.allAppsArrayList.size() == 0 && Common.withBannersArrayList.size() == 0 &&
                        Common.commonAllAppsArrayList.size() == 0 && Common.withoutBannersArrayList.size() == 0)
                {
                    Atlanta.moreApps(getActivity());
                }else {
                    getActivity().finish();
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    intent.putExtra("Exit Dialog", "OnClick");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    getActivity().finish();
                }
                break;

            case R.id.txt_Privacy:
                ElPaso privacyPolicyFragment = new ElPaso();
                // Unlike the add button in Detroit, this replacement goes on the back stack, so
                // Back returns to this screen.
                fragmentManager.beginTransaction().replace(R.id.MainContainer, privacyPolicyFragment).addToBackStack(null).commit();
                break;
        }
    }
}
