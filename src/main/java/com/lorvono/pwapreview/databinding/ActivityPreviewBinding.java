/*
 * Collects the preview screen's views inside a FrameLayout root: the WebView, the floating menu
 * button, a loading panel with its URL text, and an error panel with reason and URL text plus
 * retry and back buttons. Both inflate overloads feed bind. bind looks up each child in a fixed
 * order and returns a binding only when all nine are present. The FrameLayout root is kept as both
 * rootView and previewRoot.
 */
package com.lorvono.pwapreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvono.pwapreview.R;

public final class ActivityPreviewBinding implements ViewBinding {
    public final MaterialButton errorBack;
    public final TextView errorReason;
    public final MaterialButton errorRetry;
    public final TextView errorUrl;
    public final LinearLayout errorView;
    public final TextView loadingUrl;
    public final LinearLayout loadingView;
    public final FloatingActionButton menuFab;
    public final FrameLayout previewRoot;
    private final FrameLayout rootView;
    public final WebView webView;

    private ActivityPreviewBinding(FrameLayout rootView, MaterialButton errorBack, TextView errorReason, MaterialButton errorRetry, TextView errorUrl, LinearLayout errorView, TextView loadingUrl, LinearLayout loadingView, FloatingActionButton menuFab, FrameLayout previewRoot, WebView webView) {
        this.rootView = rootView;
        this.errorBack = errorBack;
        this.errorReason = errorReason;
        this.errorRetry = errorRetry;
        this.errorUrl = errorUrl;
        this.errorView = errorView;
        this.loadingUrl = loadingUrl;
        this.loadingView = loadingView;
        this.menuFab = menuFab;
        this.previewRoot = previewRoot;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The one-argument form passes no parent and false, so the result is never attached.
     */
    public static ActivityPreviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent, if any, is used only for layout parameters during inflation. Attaching happens
     * afterwards through addView, which needs viewGroup to be non-null when attachToParent is
     * true.
     */
    public static ActivityPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityPreviewBinding bind(View view) {
        // Each lookup first stores its ID in id, so a null result leaves id naming the missing
        // view. If errorView were absent, the exception would report R.id.errorView and no later
        // lookups would run.
        int id = R.id.errorBack;
        MaterialButton errorBack = ViewBindings.findChildViewById(view, id);
        if (errorBack != null) {
            id = R.id.errorReason;
            TextView errorReason = ViewBindings.findChildViewById(view, id);
            if (errorReason != null) {
                id = R.id.errorRetry;
                MaterialButton errorRetry = ViewBindings.findChildViewById(view, id);
                if (errorRetry != null) {
                    id = R.id.errorUrl;
                    TextView errorUrl = ViewBindings.findChildViewById(view, id);
                    if (errorUrl != null) {
                        id = R.id.errorView;
                        LinearLayout errorView = ViewBindings.findChildViewById(view, id);
                        if (errorView != null) {
                            id = R.id.loadingUrl;
                            TextView loadingUrl = ViewBindings.findChildViewById(view, id);
                            if (loadingUrl != null) {
                                id = R.id.loadingView;
                                LinearLayout loadingView = ViewBindings.findChildViewById(view, id);
                                if (loadingView != null) {
                                    id = R.id.menuFab;
                                    FloatingActionButton menuFab = ViewBindings.findChildViewById(view, id);
                                    if (menuFab != null) {
                                        // The root itself is previewRoot, so it is cast rather
                                        // than looked up. The cast runs only after the eight
                                        // preceding views were found, and fails with
                                        // ClassCastException if the root is not a FrameLayout.
                                        FrameLayout previewRoot = (FrameLayout) view;
                                        id = R.id.webView;
                                        WebView webView = ViewBindings.findChildViewById(view, id);
                                        if (webView != null) {
                                            // previewRoot fills both the rootView and the
                                            // previewRoot parameters, so getRoot() and previewRoot
                                            // refer to one object.
                                            return new ActivityPreviewBinding(previewRoot, errorBack, errorReason, errorRetry, errorUrl, errorView, loadingUrl, loadingView, menuFab, previewRoot, webView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of whichever ID failed, turning the integer ID into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
