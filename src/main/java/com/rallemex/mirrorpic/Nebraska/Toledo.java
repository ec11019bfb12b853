/*
 * Shows one picture as a mirrored pair and lets the user flip it, rotate it and lay a chosen water
 * picture and color picture over it before saving. findControls sizes two stacked frames to half
 * the screen width each and loads Atlanta.bitmap into the left and right image views. VFlipImage
 * then turns the right view upside down so the pair reads as a reflection. Every flip and rotate
 * in onClick changes both views so that the right view stays the vertical mirror of the left.
 * Counter tracks which bottom panel is open, and onClick, ManageBackPress and flyOut move between
 * the panels. Saving draws LL_LinearBit into Atlanta.FinalBitmap and opens DistrictofColumbia; the
 * static methods rely on onCreateView having bound the static fields first.
 */
package com.rallemex.mirrorpic.Nebraska;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rallemex.mirrorpic.Arizona.SanJose;
import com.rallemex.mirrorpic.KansasCitylake.Atlanta;
import com.rallemex.mirrorpic.KansasCitylake.KansasCity;
import com.rallemex.mirrorpic.KansasCitylake.Mesa;
import com.rallemex.mirrorpic.KansasCitylake.Missouri;
import com.rallemex.mirrorpic.Michigan.Colorado.DistrictofColumbia;
import com.rallemex.mirrorpic.Nebraska.ColoradoSprings.Omaha;
import com.rallemex.mirrorpic.Nebraska.VirginiaBeach.Miami;
import com.rallemex.mirrorpic.Nebraska.VirginiaBeach.NorthCarolina;
import com.rallemex.mirrorpic.Nebraska.VirginiaBeach.Raleigh;
import com.rallemex.mirrorpic.NewYork.Houston;
import com.rallemex.mirrorpic.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The static view and Activity fields let the static methods reach this screen without an
 * instance; each onCreateView reassigns them, so they point at the most recently created view.
 */
public class Toledo extends Fragment implements View.OnClickListener {

    public static FrameLayout RL_Main, RL_Main1;
    public static ImageView imgMainbgLeft, imgMainbgRight;
    static LinearLayout LL_LinearBit;
    NorthCarolina zoom;
    static RelativeLayout adViewContainer;
    public static RecyclerView Rcy_Water, Rcy_Color;
    /**
     * Set from getActivity() in findControls and used as the Context for decoding resources,
     * loading animations, building the ad view and showing the back-press dialog.
     */
    public static Activity mContext;
    public static View SecondView = null, ThirdView = null;
    // 0 = main menu shown, 1 = water list shown, 2 = color list shown
    static int Counter = 0;
    private static Animation animation;
    public static ImageView imgButtonImage, img_Water, img_Color;
    /**
     * Screen width in pixels, read once in findControls; each of the two frames gets half of it as
     * its height.
     */
    static int displayWidth;
    static int DisplayHeight;
    static LinearLayout LL_HFlip, LL_VFlip, LL_RRotate, LL_LRotate;
    public static Missouri appPrefs;
    static LinearLayout LL_Main_Menu, LL_Water, LL_Color,LL_MainSave ;
    /**
     * Created in showProgress and dismissed in SaveImage.onPostExecute; the user cannot cancel it
     * in between.
     */
    ProgressDialog dia;
    /**
     * Counts clicks starting from 1. displayAds checks it before onClick increments it, so a
     * banner loads only on a call that finds exactly 2: onCreateView sees 1, the first click sees
     * 1 and bumps it to 2, the second click loads the ad and bumps it to 3, and later clicks skip.
     */
    public static int AddCounter=1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_water_effect, container, false);
        // The setup steps run in order inside one try, because findControls must bind the views
        // before the lists and VFlipImage use them. If any step throws, the trace is printed, the
        // remaining steps are skipped and the view is still returned.
        try{
            findControls(rootView);
            WaterData();
            ColorData();

            VFlipImage();

            // Enabling the drawing cache on LL_LinearBit is what lets mergeAndSave read
            // getDrawingCache when saving.
            LL_LinearBit.setDrawingCacheEnabled(true);
            LL_LinearBit.buildDrawingCache();


        }catch (Exception e)
        {
            e.printStackTrace();
        }
        KansasCity.loadADAudience();
        displayAds();

        return rootView;
    }

    private void findControls(View rootView) {
        mContext = getActivity();
        RL_Main = rootView.findViewById(R.id.RL_Main);
        zoom = rootView.findViewById(R.id.zoomableViewGroupLeft);
        zoom.enablezoom = false;

        LL_LinearBit = rootView.findViewById(R.id.LL_LinearBit);
        LL_MainSave = rootView.findViewById(R.id.LL_MainSave);
        imgMainbgLeft = rootView.findViewById(R.id.imgMainbgLeft);
        imgMainbgRight = rootView.findViewById(R.id.imgMainbgRight);
        adViewContainer = rootView.findViewById(R.id.adViewContainer);
        RL_Main1 = rootView.findViewById(R.id.RL_Main1);

        Rcy_Water = rootView.findViewById(R.id.Rcy_Water);
        Rcy_Color = rootView.findViewById(R.id.Rcy_Color);
        imgButtonImage = rootView.findViewById(R.id.imgButtonImage);
        img_Water = rootView.findViewById(R.id.img_Water);
        img_Color = rootView.findViewById(R.id.img_Color);
        // Atlanta.bitmap must already hold the picture; both views start from it, and VFlipImage
        // flips the right one afterwards.
        imgMainbgLeft.setImageBitmap(Bitmap.createBitmap(Atlanta.bitmap));
        imgMainbgRight.setImageBitmap(Bitmap.createBitmap(Atlanta.bitmap));
        Bitmap bitmap1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.t8);
        img_Water.setImageBitmap(bitmap1);
        // ImageView alpha uses a 0-255 scale, so 160 shows the water overlay at about 63% opacity;
        // DoMasking applies the same value again each time the overlay changes.
        img_Water.setAlpha(160);

        LL_HFlip = rootView.findViewById(R.id.LL_HFlip);
        LL_VFlip = rootView.findViewById(R.id.LL_VFlip);
        LL_RRotate = rootView.findViewById(R.id.LL_RRotate);
        LL_LRotate = rootView.findViewById(R.id.LL_LRotate);
        LL_Main_Menu = rootView.findViewById(R.id.LL_Main_Menu);
        LL_Water = rootView.findViewById(R.id.LL_Water);
        LL_Color = rootView.findViewById(R.id.LL_Color);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        displayWidth = display.getWidth();


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LL_LinearBit.setLayoutParams(layoutParams);
        // Each frame is half the screen width tall, so the two stacked frames form a square. A
        // 1080-pixel-wide screen gives two 540-pixel frames; with an odd width, integer division
        // drops the remainder, so 1081 also gives 540.
        LinearLayout.LayoutParams frame
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                displayWidth / 2);
        RL_Main.setLayoutParams(frame);

        LinearLayout.LayoutParams frame1
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                displayWidth / 2);
        RL_Main1.setLayoutParams(frame1);

        imgButtonImage.setOnClickListener(this);
        LL_HFlip.setOnClickListener(this);
        LL_VFlip.setOnClickListener(this);
        LL_RRotate.setOnClickListener(this);
        LL_LRotate.setOnClickListener(this);
        LL_Water.setOnClickListener(this);
        LL_Color.setOnClickListener(this);

    }


    // Mirrors the lower half vertically so it reflects the upper half
    public static void VFlipImage() {
        // The right view must already hold a BitmapDrawable, as it does after findControls;
        // otherwise the cast fails.
        Bitmap bitmapV = ((BitmapDrawable) imgMainbgRight.getDrawable()).getBitmap();

        Matrix matrix1 = new Matrix();
        // Scaling y by -1 turns the picture upside down. createBitmap applies the matrix over the
        // full width and height, so the result keeps the source size, and true asks for filtered
        // sampling.
        matrix1.preScale(1.0f, -1.0f);
        Bitmap newImageV = Bitmap.createBitmap(bitmapV, 0, 0, bitmapV.getWidth(), bitmapV.getHeight(), matrix1, true);
        imgMainbgRight.setImageBitmap(newImageV);

    }

    /**
     * Builds a horizontal list with one SanJose for each entry of Mesa.waterp, in the same order,
     * and hands it to the Miami adapter.
     */
    private void WaterData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        Rcy_Water.setLayoutManager(layoutManager);
        ArrayList<SanJose> arrayListdata = new ArrayList<>();
        for (int i = 0; i < Mesa.waterp.length; i++) {
            arrayListdata.add(new SanJose(Mesa.waterp[i]));
        }
        Miami waterAdapter = new Miami(arrayListdata, getActivity());
        Rcy_Water.setAdapter(waterAdapter);

    }

    /**
     * Works like WaterData but uses Mesa.colorp and the Raleigh adapter to fill Rcy_Color.
     */
    private void ColorData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        Rcy_Color.setLayoutManager(layoutManager);
        ArrayList<SanJose> arrayListcolor = new ArrayList<>();
        for (int i = 0; i < Mesa.colorp.length; i++) {
            arrayListcolor.add(new SanJose(Mesa.colorp[i]));
        }
        Raleigh colorAdapter = new Raleigh(arrayListcolor, getActivity());
        Rcy_Color.setAdapter(colorAdapter);

    }

    /**
     * Swaps in the drawable whose id Mesa.arrayListdata holds at Position as the water overlay,
     * and sets the 160 alpha again. A bad index or a failed decode is caught and printed, which
     * leaves the previous overlay in place.
     */
    public static void DoMasking(int Position) throws IOException {

        try {

                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), Mesa.arrayListdata.get(Position).getImage());


            img_Water.setImageBitmap(bitmap);
            img_Water.setAlpha(160);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Color counterpart of DoMasking, reading from Mesa.arrayListcolor. It sets no alpha, so the
     * color picture keeps whatever alpha its view already has.
     */
    public static void DoMaskingColor(int Position) throws IOException {

        try {

            Bitmap bitmap1 = BitmapFactory.decodeResource(mContext.getResources(), Mesa.arrayListcolor.get(Position).getImage());


            img_Color.setImageBitmap(bitmap1);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {

        // Because displayAds runs before the increment, the click that raises AddCounter to 2 does
        // not load the ad itself; the next click does.
        displayAds();
        AddCounter++;
        // The icon is reset to ic_next on every click, so only the water and color cases, which
        // set ic_true below, leave the confirm icon showing.
        imgButtonImage.setImageResource(R.drawable.ic_next);
        switch (view.getId()) {

            case R.id.LL_HFlip:
                // Both views get the same horizontal flip. Horizontal and vertical flips commute,
                // so the right view stays the vertical mirror of the left.
                Bitmap bitmap = ((BitmapDrawable) imgMainbgLeft.getDrawable()).getBitmap();
                Bitmap bitmap1 = ((BitmapDrawable) imgMainbgRight.getDrawable()).getBitmap();
                Matrix matrix = new Matrix();
                matrix.preScale(-1.0f, 1.0f);

                Bitmap newImage = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                Bitmap newImage1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);

                imgMainbgLeft.setImageBitmap(newImage);
                imgMainbgRight.setImageBitmap(newImage1);
                break;

            case R.id.LL_VFlip:
                // Flipping both views vertically swaps their roles: the left turns upside down and
                // the right, now flipped twice, turns upright, so the mirror relation still holds.
                Bitmap bitmapV = ((BitmapDrawable) imgMainbgLeft.getDrawable()).getBitmap();
                Bitmap bitmapV1 = ((BitmapDrawable) imgMainbgRight.getDrawable()).getBitmap();
                Matrix matrix1 = new Matrix();
                matrix1.preScale(1.0f, -1.0f);
                Bitmap newImageV = Bitmap.createBitmap(bitmapV, 0, 0, bitmapV.getWidth(), bitmapV.getHeight(), matrix1, true);
                Bitmap newImageV1 = Bitmap.createBitmap(bitmapV1, 0, 0, bitmapV1.getWidth(), bitmapV1.getHeight(), matrix1, true);
                imgMainbgLeft.setImageBitmap(newImageV);
                imgMainbgRight.setImageBitmap(newImageV1);
                break;

            case R.id.LL_RRotate:
                Bitmap bitmapR = ((BitmapDrawable) imgMainbgLeft.getDrawable()).getBitmap();
                Bitmap bitmapR1 = ((BitmapDrawable) imgMainbgRight.getDrawable()).getBitmap();

                // The views turn in opposite directions, -90 on the left and +90 on the right,
                // because mirroring reverses rotation: a vertically flipped picture turned one way
                // equals the original turned the other way and then flipped. Turning both views
                // the same way would break the reflection. A 90-degree turn also swaps width and
                // height, so a 400x300 bitmap comes back as 300x400.
                Matrix matrix2 = new Matrix();
                Matrix matrixR = new Matrix();
                matrix2.setRotate(-90);
                matrixR.setRotate(90);
                Bitmap newImageR = Bitmap.createBitmap(bitmapR, 0, 0, bitmapR.getWidth(), bitmapR.getHeight(), matrix2, true);
                Bitmap newImageR1 = Bitmap.createBitmap(bitmapR1, 0, 0, bitmapR1.getWidth(), bitmapR1.getHeight(), matrixR, true);
                imgMainbgLeft.setImageBitmap(newImageR);
                imgMainbgRight.setImageBitmap(newImageR1);
                break;

            case R.id.LL_LRotate:
                Bitmap bitmapL = ((BitmapDrawable) imgMainbgLeft.getDrawable()).getBitmap();
                Bitmap bitmapL1 = ((BitmapDrawable) imgMainbgRight.getDrawable()).getBitmap();

                // Same pairing as the right rotate with the directions swapped: +90 for the left
                // view and -90 for the right.
                Matrix matrix3 = new Matrix();
                Matrix matrixL = new Matrix();
                matrix3.setRotate(90);
                matrixL.setRotate(-90);
                Bitmap newImageL = Bitmap.createBitmap(bitmapL, 0, 0, bitmapL.getWidth(), bitmapL.getHeight(), matrix3, true);
                Bitmap newImageL1 = Bitmap.createBitmap(bitmapL1, 0, 0, bitmapL1.getWidth(), bitmapL1.getHeight(), matrixL, true);
                imgMainbgLeft.setImageBitmap(newImageL);
                imgMainbgRight.setImageBitmap(newImageL1);
                break;

            case R.id.imgButtonImage:

                // With a panel open (1 is water, 2 is color), the button confirms and brings the
                // main menu back. The second if cannot fire as well, because the first one resets
                // Counter to 0.
                if (Counter != 0) {
                    if (Counter == 1) {
                        flyOut(Rcy_Water, LL_Main_Menu);
                        Counter = 0;
                    }
                    if (Counter == 2) {
                        flyOut(Rcy_Color, LL_Main_Menu);
                        Counter = 0;


                    }

                } else {

                    // With the main menu shown, the button saves the merged image and leaves. The
                    // activity is finished once SaveImage is done.
                    new SaveImage().execute();

                }
                break;

            // Opens the water panel: the menu slides out, the list slides in, and the button shows
            // a confirm icon until Counter returns to 0.
            case R.id.LL_Water:
                imgButtonImage.setImageResource(R.drawable.ic_true);
                flyOut(LL_Main_Menu, Rcy_Water);
                Counter = 1;
                break;

            case R.id.LL_Color:
                imgButtonImage.setImageResource(R.drawable.ic_true);
                flyOut(LL_Main_Menu, Rcy_Color);
                Counter = 2;
                break;
        }
    }

    /**
     * Back follows the same Counter states as the button. From an open panel it returns to the
     * main menu; from the main menu it asks before discarding all changes.
     */
    public static void ManageBackPress() {
        imgButtonImage.setImageResource(R.drawable.ic_next);
        switch (Counter) {

            case 0:


                // Cancel only closes the dialog. Confirm finishes the activity held in
                // Omaha.activity, starts Houston and applies the right_in/left_out transition.
                SweetAlertDialog dia = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                dia.setTitleText("Are you sure?").setContentText("You want to Reset All Changes ...!").setCancelText("No").setConfirmText("Yes").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();

                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Omaha.activity.finish();
                        mContext.startActivity(new Intent(mContext, Houston.class));
                        Omaha.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);

                    }
                }).show();


                break;

            case 1:
                flyOut(Rcy_Water, LL_Main_Menu);
                Counter = 0;
                break;

            case 2:
                flyOut(Rcy_Color, LL_Main_Menu);
                Counter = 0;
                break;
        }

    }


    /**
     * Slides view out with holder_bottom_back_fast. Only when that animation ends is view hidden
     * and viewFlyIn shown and slid in, so the two panels never animate at the same time.
     */
    public static void flyOut(final View view, final View viewFlyIn) {

        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_back_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                // The listener is cleared while the shared animation field still holds this
                // animation, because flyIn below stores a new animation in that field.
                animation.setAnimationListener(null);
                view.clearAnimation();
                view.setVisibility(View.GONE);
                flyIn(viewFlyIn);
                SecondView = viewFlyIn;
                viewFlyIn.setVisibility(View.VISIBLE);

            }
        });
    }

    public static void flyIn(final View view) {

        // Plays holder_bottom_fast on the incoming view; its end listener only detaches itself and
        // clears the animation.
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                animation.setAnimationListener(null);
                view.clearAnimation();

            }
        });
    }

    /**
     * Copies what LL_LinearBit currently shows into a new ARGB_8888 bitmap of the same size and
     * stores it in Atlanta.FinalBitmap for the next screen. At 4 bytes per pixel, a 1080x1080
     * layout takes about 4.7 MB. A zero width or height makes createBitmap throw before the try,
     * and SaveImage's onPreExecute catches that.
     */
    public void mergeAndSave() {
        final Bitmap bmOverlay = Bitmap.createBitmap(LL_LinearBit.getWidth(), LL_LinearBit.getHeight(), Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawBitmap(LL_LinearBit.getDrawingCache(), 0, 0, null);

            Atlanta.FinalBitmap = bmOverlay;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logged whether or not the drawing succeeded.
        Log.i("TAG", "Image Created");
    }


    public void showProgress() {
        dia = new ProgressDialog(getActivity());
        dia.setMessage("Loading ...");
        dia.setIndeterminate(false);
        dia.setCancelable(false);
        dia.setCanceledOnTouchOutside(false);
        dia.show();
    }


    /**
     * Shows the progress dialog, builds the merged bitmap on the main thread, as it reads the views,
     * then opens DistrictofColumbia. The String result is always null.
     */
    private class SaveImage extends AsyncTask<Object, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
            try {
                mergeAndSave();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Object... params) {
            // No work is done off the main thread, so this returns at once and onPostExecute
            // follows.
            return null;
        }

        @Override
        protected void onPostExecute(String msg) {
            super.onPostExecute(msg);
            // The dialog is dismissed first, so it closes even if finishing or starting an
            // activity throws; any such exception is only printed.
            dia.dismiss();
            try {


                getActivity().finish();
                Intent intent = new Intent(getActivity(), DistrictofColumbia.class);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


/**
 * Static, so onCreateView and onClick can both call it; it does nothing unless AddCounter is
 * exactly 2.
 */
public static void displayAds() {
    if (AddCounter == 2) {
        try {

            final AdView adView = new AdView(mContext);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(Atlanta.AM_BANNER_ON_HOME);

            // The banner uses SMART_BANNER size and the unit id in Atlanta.AM_BANNER_ON_HOME, and
            // the request registers Atlanta.TestDeviceID as a test device.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(Atlanta.TestDeviceID).build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {

                        // The banner is placed only after it has loaded, and it replaces anything
                        // already in the container; if loading fails, the container stays as it
                        // was.
                        adViewContainer.removeAllViews();
                        adViewContainer.addView(adView);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}


}
