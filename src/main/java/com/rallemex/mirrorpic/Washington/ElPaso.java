/*
 * Inflates the privacy layout with attachToRoot false, because the fragment manager adds the
 * returned view itself; HomeTest opens it over home and closes it with Back.
 */
package com.rallemex.mirrorpic.Washington;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallemex.mirrorpic.R;

/** The privacy policy. */
public class ElPaso extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.privacy, container, false);
    }
}
