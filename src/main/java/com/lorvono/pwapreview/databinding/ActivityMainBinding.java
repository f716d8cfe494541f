/*
 * Holds typed references to the main screen's views, found once inside the inflated activity_main
 * layout: the scan, connect, config and guide buttons, the URL field and its layout, and the
 * recent list with its empty-state text. Both inflate overloads end in bind. It checks each
 * required child in a fixed order and either builds the binding or throws for the first one that
 * is absent. The root LinearLayout is stored twice, as rootView and as mainRoot.
 */
package com.lorvono.pwapreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvono.pwapreview.R;

public final class ActivityMainBinding implements ViewBinding {
    public final MaterialButton configButton;
    public final MaterialButton connectButton;
    public final MaterialButton guideButton;
    public final LinearLayout mainRoot;
    public final TextView recentEmpty;
    public final RecyclerView recentList;
    public final MaterialButton scanButton;
    private final LinearLayout rootView;
    public final TextInputEditText urlInput;
    public final TextInputLayout urlLayout;

    private ActivityMainBinding(LinearLayout rootView, MaterialButton configButton, MaterialButton connectButton, MaterialButton guideButton, LinearLayout mainRoot, TextView recentEmpty, RecyclerView recentList, MaterialButton scanButton, TextInputEditText urlInput, TextInputLayout urlLayout) {
        this.rootView = rootView;
        this.configButton = configButton;
        this.connectButton = connectButton;
        this.guideButton = guideButton;
        this.mainRoot = mainRoot;
        this.recentEmpty = recentEmpty;
        this.recentList = recentList;
        this.scanButton = scanButton;
        this.urlInput = urlInput;
        this.urlLayout = urlLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, then adds the root by hand, so the
     * parent only supplies layout parameters during inflation. When attachToParent is true,
     * viewGroup must not be null or addView throws.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's ID and the exception below names it. For example, a layout without urlInput ends
        // with id equal to R.id.urlInput.
        int id = R.id.configButton;
        MaterialButton configButton = ViewBindings.findChildViewById(view, id);
        if (configButton != null) {
            id = R.id.connectButton;
            MaterialButton connectButton = ViewBindings.findChildViewById(view, id);
            if (connectButton != null) {
                id = R.id.guideButton;
                MaterialButton guideButton = ViewBindings.findChildViewById(view, id);
                if (guideButton != null) {
                    // mainRoot is the root itself, so it comes from a cast rather than a child
                    // lookup. A root that is not a LinearLayout throws ClassCastException here,
                    // after the first three buttons have already been found.
                    LinearLayout mainRoot = (LinearLayout) view;
                    id = R.id.recentEmpty;
                    TextView recentEmpty = ViewBindings.findChildViewById(view, id);
                    if (recentEmpty != null) {
                        id = R.id.recentList;
                        RecyclerView recentList = ViewBindings.findChildViewById(view, id);
                        if (recentList != null) {
                            id = R.id.scanButton;
                            MaterialButton scanButton = ViewBindings.findChildViewById(view, id);
                            if (scanButton != null) {
                                id = R.id.urlInput;
                                TextInputEditText urlInput = ViewBindings.findChildViewById(view, id);
                                if (urlInput != null) {
                                    id = R.id.urlLayout;
                                    TextInputLayout urlLayout = ViewBindings.findChildViewById(view, id);
                                    if (urlLayout != null) {
                                        // mainRoot is passed as both the rootView and the mainRoot
                                        // argument, so getRoot() and mainRoot return the same
                                        // object.
                                        return new ActivityMainBinding(mainRoot, configButton, connectButton, guideButton, mainRoot, recentEmpty, recentList, scanButton, urlInput, urlLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the remembered
        // integer ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
