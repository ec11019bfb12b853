/*
 * Editor screen that builds a mirror image from Atlanta.bitmap. The left half shows the source,
 * the right half shows a horizontally flipped copy, each seen through a mask layout, with a
 * blurred copy behind and a frame overlay on top. onCreate wires the controls, the horizontal mask
 * list and the first mask, then derives every bitmap from the screen width, so the working area is
 * a displayWidth square. Views and bitmaps are held in static fields so that static methods such
 * as DoMasking, flyOut and flyIn can change them. Buttons flip or rotate both halves together, and
 * save copies the composed area into Atlanta.FinalBitmap before opening DistrictofColumbia.
 */
package com.rallemex.mirrorpic.Michigan.Colorado;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rallemex.mirrorpic.Arizona.Austin;
import com.rallemex.mirrorpic.KansasCitylake.Atlanta;
import com.rallemex.mirrorpic.KansasCitylake.KansasCity;
import com.rallemex.mirrorpic.KansasCitylake.Mesa;
import com.rallemex.mirrorpic.MaskableFrameLayout.MaskableFrameLayout;
import com.rallemex.mirrorpic.Michigan.Memphis.Baltimore;
import com.rallemex.mirrorpic.Michigan.Memphis.Massachusetts;
import com.rallemex.mirrorpic.NewYork.Houston;
import com.rallemex.mirrorpic.R;
import com.rallemex.mirrorpic.stickerView.StickerView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Denver extends AppCompatActivity implements View.OnClickListener{
    static int Counter = 0;

    /**
     * Mask entries. Each supplies a directory plus mask1, mask2 and frame asset names, and the
     * list must hold an entry at every position passed to DoMasking.
     */
    public static ArrayList<Austin> frameBeens;
    LinearLayout LL_HFlip, LL_VFlip, LL_RRotate, LL_LRotate;
    static ImageView blur_back, imgButtonImage;
    public static ImageView imgMainbgRight, imgMainbgLeft;
    static Context mContext;
    RecyclerView recyclerView_mask;
    /**
     * bInput is Atlanta.bitmap scaled to a displayWidth square. bOutput is bInput mirrored left to
     * right.
     */
    public static Bitmap bInput, bOutput;
    public static View SecondView = null;
    public static View ThirdView = null;

    ProgressDialog dia;
    Baltimore zoom;
    /**
     * Starts at 1 and is raised by one on every click handled by onClick.
     */
    public static int AddCounter = 1;
    private static Animation animation;
    public static StickerView Stickr;
    RelativeLayout RL_Main;
    static MaskableFrameLayout mMaskableFrameLayoutleft, mMaskableFrameLayoutright;
    static ImageView iv_shadow;
    RelativeLayout relativeLayout;
    Display display;
    int displayWidth;
    float BLUR_RADIUS = 15f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        display = getWindowManager().getDefaultDisplay();
        // The width in pixels becomes the side of the square canvas and is halved for each mirror
        // half.
        displayWidth = display.getWidth();
        //BUILD AND LOAD ADS
        try {
            // The constructor must run first so loadADAudience has a context. mContext must be
            // set before DoMasking, which reads assets through it. findControls must come before
            // DoMasking so the mask views exist. DoMasking(0) needs frameBeens to hold at least
            // one entry.
            new KansasCity(this);
            KansasCity.loadADAudience();
            mContext = this;
            findControls();
            Mesa.add_mask_Lefticon();
            Mask_icon_fun();
            DoMasking(0);
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Atlanta.bitmap must already be set. It is stretched to a square, which changes its
        // aspect ratio unless it is square already, and filtering is off.
        bInput = Bitmap.createScaledBitmap(Atlanta.bitmap, displayWidth, displayWidth, false);

        zoom = findViewById(R.id.zoomableViewGroupLeft);
        zoom.enablezoom = false;
        RL_Main = findViewById(R.id.RL_Main);
        Matrix matrix = new Matrix();
        // The drawing cache is enabled here so that mergeAndSave can read the rendered area later.
        RL_Main.setLayoutParams(new LinearLayout.LayoutParams(displayWidth, displayWidth));
        RL_Main.setDrawingCacheEnabled(true);
        RL_Main.buildDrawingCache();

        matrix.preScale(-1, 1);
        // preScale(-1, 1) mirrors horizontally, so a pixel at x = 0 in bInput lands at x =
        // displayWidth - 1 in bOutput, with the size unchanged.
        bOutput = Bitmap.createBitmap(bInput, 0, 0, displayWidth, displayWidth, matrix, false);
        // The blur works on an ARGB_8888 copy, which leaves bInput unchanged for the mirror
        // halves.
        Atlanta.blur_Bitmap = Bitmap.createScaledBitmap(bInput.copy(Bitmap.Config.ARGB_8888, false), bInput.getWidth(), bInput.getHeight(), true);
        Atlanta.blur_Bitmap = Atlanta.fastblur(Atlanta.blur_Bitmap, 1f, 20);
        imgMainbgRight = findViewById(R.id.imgMainbgRight);
        imgMainbgLeft = findViewById(R.id.imgMainbgLeft);
        // Each half is half the width and the full height, for example 540 by 1080 on a
        // 1080-pixel-wide screen. The left half takes LEFT gravity and the right half takes RIGHT
        // gravity.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(displayWidth / 2, displayWidth);
        layoutParams.gravity = Gravity.LEFT;
        zoom.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(displayWidth / 2, displayWidth);
        layoutParams2.gravity = Gravity.RIGHT;
        imgMainbgRight.setLayoutParams(layoutParams2);
        imgMainbgRight.setAdjustViewBounds(true);
        imgMainbgRight.setImageBitmap(bOutput);
        imgMainbgLeft.setImageBitmap(Atlanta.bitmap);
        imgMainbgLeft.setScaleX(2);
        imgMainbgLeft.setScaleY(2);
        imgMainbgRight.setScaleX(2);
        imgMainbgRight.setScaleY(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // getData() must not be null, which startWithUri ensures. With inJustDecodeBounds set,
        // only the image size is read into options and no pixels are decoded.
        BitmapFactory.decodeFile(new File(getIntent().getData().getPath()).getAbsolutePath(), options);


        // blur_back is assigned in findControls, so this must stay after that call. The alpha
        // range is 0..255, so 130 is about half opacity.
        blur_back.setAlpha(130);
        blur_back.setImageBitmap(Atlanta.blur_Bitmap);
    }

    /**
     * Looks up the views, storing in static fields the ones that static methods use. It registers
     * this activity as the click listener for save and for the four transform buttons.
     */
    private void findControls() {
        relativeLayout = findViewById(R.id.control_rsycl);
        recyclerView_mask = findViewById(R.id.recycler_view);

        Stickr = findViewById(R.id.Stickr);

        mMaskableFrameLayoutleft = findViewById(R.id.maskableFrameLayoutLeft);
        mMaskableFrameLayoutright = findViewById(R.id.maskableFrameLayoutRight);

        iv_shadow = findViewById(R.id.iv_shadow);
        blur_back = findViewById(R.id.blur_back);
        imgButtonImage = findViewById(R.id.imgButtonImage);

        LL_HFlip = findViewById(R.id.LL_HFlip);

        LL_VFlip = findViewById(R.id.LL_VFlip);
        LL_RRotate = findViewById(R.id.LL_RRotate);
        LL_LRotate = findViewById(R.id.LL_LRotate);

        imgButtonImage.setOnClickListener(this);
        LL_HFlip.setOnClickListener(this);
        LL_VFlip.setOnClickListener(this);
        LL_RRotate.setOnClickListener(this);
        LL_LRotate.setOnClickListener(this);

    }

    /**
     * Entry point. The Uri becomes the intent data that onCreate reads.
     */
    public static void startWithUri(Context context, Uri _uri) {
        Intent intent = new Intent(context, Denver.class);
        intent.setData(_uri);
        context.startActivity(intent);
    }


    /**
     * Fills the horizontal mask picker using the Massachusetts adapter.
     */
    public void Mask_icon_fun() throws IOException {

        Massachusetts mAdapter = new Massachusetts(this);
        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_mask.setLayoutManager(mLayoutManager);
        recyclerView_mask.setItemAnimator(new DefaultItemAnimator());
        recyclerView_mask.setAdapter(mAdapter);


    }

    /**
     * Applies entry Position: mask1 goes on the left layout, mask2 on the right, and the frame
     * image into iv_shadow. Each asset path is the entry's directory, then "/", then the file
     * name. Any exception, such as a position out of range, is printed and swallowed. mContext
     * must be set before the call.
     */
    public static void DoMasking(int Position) throws IOException {
        try {
            Drawable drawableleft = new BitmapDrawable(getBitmapFromAssets(frameBeens.get(Position).getDirName() + "/" + frameBeens.get(Position).getMask1()));
            Drawable drawableright = new BitmapDrawable(getBitmapFromAssets(frameBeens.get(Position).getDirName() + "/" + frameBeens.get(Position).getMask2()));
            mMaskableFrameLayoutleft.setMask(drawableleft);
            mMaskableFrameLayoutright.setMask(drawableright);
            iv_shadow.setImageBitmap(getBitmapFromAssets(frameBeens.get(Position).getDirName() + "/" + frameBeens.get(Position).getFrame()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the named asset through mContext, decodes it, then closes the stream. If open fails,
     * the error is printed and decoding runs with a null stream.
     */
    public static Bitmap getBitmapFromAssets(String fileName) {

        AssetManager assetManager = mContext.getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try {
            if (istr != null) istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    @Override
    public void onClick(View view) {
        // Counted before dispatch, so every click counts, save included.
        AddCounter++;

        switch (view.getId()) {
            // Mirrors both halves about the vertical axis into new bitmaps. Two flips restore the
            // starting orientation.
            case R.id.LL_HFlip:
                Bitmap left = ((BitmapDrawable) imgMainbgLeft.getDrawable()).getBitmap();

                Bitmap right = ((BitmapDrawable) imgMainbgRight.getDrawable()).getBitmap();
                Matrix matrix = new Matrix();
                matrix.preScale(-1, 1);
                Bitmap newLeft = Bitmap.createBitmap(left, 0, 0, left.getWidth(), left.getHeight(), matrix, true);
                Bitmap newRight = Bitmap.createBitmap(right, 0, 0, right.getWidth(), right.getHeight(), matrix, true);

                imgMainbgLeft.setImageBitmap(newLeft);
                imgMainbgRight.setImageBitmap(newRight);


                break;

            // Same as the horizontal flip but about the horizontal axis, turning both halves
            // upside down.
            case R.id.LL_VFlip:
                Bitmap leftV = ((BitmapDrawable) imgMainbgLeft.getDrawable()).getBitmap();
                Bitmap rightV = ((BitmapDrawable) imgMainbgRight.getDrawable()).getBitmap();
                Matrix matrixV = new Matrix();
                matrixV.preScale(1, -1);
                Bitmap newLeftV = Bitmap.createBitmap(leftV, 0, 0, leftV.getWidth(), leftV.getHeight(), matrixV, true);
                Bitmap newRightV = Bitmap.createBitmap(rightV, 0, 0, rightV.getWidth(), rightV.getHeight(), matrixV, true);
                imgMainbgLeft.setImageBitmap(newLeftV);
                imgMainbgRight.setImageBitmap(newRightV);
                break;

            // The halves turn in opposite directions, -90 on the left and +90 on the right, so
            // they stay mirror images of each other. For a non-square bitmap the width and height
            // swap.
            case R.id.LL_RRotate:
                Bitmap leftR = ((BitmapDrawable) imgMainbgLeft.getDrawable()).getBitmap();
                Bitmap rightR = ((BitmapDrawable) imgMainbgRight.getDrawable()).getBitmap();
                Matrix matrixR = new Matrix();
                Matrix matrixR2 = new Matrix();
                matrixR.setRotate(-90);
                matrixR2.setRotate(90);
                Bitmap newLeftR = Bitmap.createBitmap(leftR, 0, 0, leftR.getWidth(), leftR.getHeight(), matrixR, true);
                Bitmap newRightR = Bitmap.createBitmap(rightR, 0, 0, rightR.getWidth(), rightR.getHeight(), matrixR2, true);
                imgMainbgLeft.setImageBitmap(newLeftR);
                imgMainbgRight.setImageBitmap(newRightR);
                break;
            // The reverse of the right rotate: one right rotate followed by one left rotate
            // returns both halves to where they started.
            case R.id.LL_LRotate:
                Bitmap leftL = ((BitmapDrawable) imgMainbgLeft.getDrawable()).getBitmap();

                Bitmap rightL = ((BitmapDrawable) imgMainbgRight.getDrawable()).getBitmap();
                Matrix matrixL = new Matrix();
                Matrix matrixL2 = new Matrix();
                matrixL.setRotate(90);
                matrixL2.setRotate(-90);
                Bitmap newLeftL = Bitmap.createBitmap(leftL, 0, 0, leftL.getWidth(), leftL.getHeight(), matrixL, true);
                Bitmap newRightL = Bitmap.createBitmap(rightL, 0, 0, rightL.getWidth(), rightL.getHeight(), matrixL2, true);
                imgMainbgLeft.setImageBitmap(newLeftL);
                imgMainbgRight.setImageBitmap(newRightL);
                break;
            case R.id.imgButtonImage:
                new SaveImage().execute();
                break;
        }

    }


    /**
     * Plays the exit animation on view. When it ends, view is hidden, viewFlyIn is animated in and
     * made visible, and SecondView records it. Needs mContext to be set.
     */
    public static void flyOut(final View view, final View viewFlyIn) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_back_fast);
        view.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Must run before flyIn, which replaces the static animation field with a new
                // animation.
                Denver.animation.setAnimationListener(null);
                view.clearAnimation();
                view.setVisibility(View.GONE);
                flyIn(viewFlyIn);
                SecondView = viewFlyIn;
                viewFlyIn.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Plays the entry animation on view. When it ends, the listener is removed and the animation
     * is cleared.
     */
    public static void flyIn(final View view) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_fast);
        view.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Denver.animation.setAnimationListener(null);
                view.clearAnimation();
            }
        });

    }


    /**
     * Draws RL_Main's drawing cache onto a new ARGB_8888 bitmap of the same size and stores it in
     * Atlanta.FinalBitmap. RL_Main must already be laid out, because a zero width or height makes
     * createBitmap throw before the try block.
     */
    public void mergeAndSave() {

        final Bitmap bmOverlay = Bitmap.createBitmap(RL_Main.getWidth(), RL_Main.getHeight(), Bitmap.Config.ARGB_8888);

        try {
            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawBitmap(RL_Main.getDrawingCache(), 0, 0, null);
            Atlanta.FinalBitmap = bmOverlay;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("TAG", "Image Created");
    }

    /**
     * The dialog is kept in dia so that onPostExecute can dismiss it, and touches cannot cancel
     * it.
     */
    public void showProgress() {
        dia = new ProgressDialog(this);
        dia.setMessage("Loading ...");
        dia.setIndeterminate(false);
        dia.setCancelable(false);
        dia.setCanceledOnTouchOutside(false);
        dia.show();
    }

    /**
     * Shows a non-cancelable progress dialog and composes the image on the main thread, as it reads
     * the views, then dismisses the dialog, finishes and opens DistrictofColumbia.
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
            // No background work is done, so onPostExecute follows straight after the main-thread
            // compose.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dia.dismiss();

            try {
                // The editor finishes before the next screen starts, so pressing back there does
                // not return here.
                finish();
                Intent i = new Intent(Denver.this, DistrictofColumbia.class);
                startActivity(i);

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action with a confirmation dialog built on the static
        // mContext. "No" only closes the dialog, and "Yes" finishes this screen and opens Houston.
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to Reset All Changes ...!")
                .setCancelText("No")
                .setConfirmText("Yes")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        finish();
                        mContext.startActivity(new Intent(mContext, Houston.class));
                        // The transition is applied through the Activity held in Houston.activity,
                        // which must not be null.
                        Houston.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    }
                })
                .show();
    }

}
