/*
 * Gives typed access to the preview menu sheet under a LinearLayout root: a TextView for the
 * current URL and five buttons for browser, clear, config, disconnect and reload. The inflate
 * overloads end in bind, which checks each child in a fixed order and throws for the first one
 * missing. No field names the root, so it is reachable only through getRoot().
 */
package com.lorvono.pwapreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvono.pwapreview.R;

public final class SheetPreviewMenuBinding implements ViewBinding {
    public final TextView currentUrl;
    public final MaterialButton menuBrowser;
    public final MaterialButton menuClear;
    public final MaterialButton menuConfig;
    public final MaterialButton menuDisconnect;
    public final MaterialButton menuReload;
    private final LinearLayout rootView;

    private SheetPreviewMenuBinding(LinearLayout rootView, TextView currentUrl, MaterialButton menuBrowser, MaterialButton menuClear, MaterialButton menuConfig, MaterialButton menuDisconnect, MaterialButton menuReload) {
        this.rootView = rootView;
        this.currentUrl = currentUrl;
        this.menuBrowser = menuBrowser;
        this.menuClear = menuClear;
        this.menuConfig = menuConfig;
        this.menuDisconnect = menuDisconnect;
        this.menuReload = menuReload;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SheetPreviewMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout parameters while inflating. Attachment happens through
     * addView afterwards, so viewGroup must be non-null when attachToParent is true.
     */
    public static SheetPreviewMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.sheet_preview_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static SheetPreviewMenuBinding bind(View view) {
        // id always holds the ID of the lookup in progress. If menuConfig were absent, the
        // exception would name R.id.menuConfig and the two remaining lookups would be skipped.
        int id = R.id.currentUrl;
        TextView currentUrl = ViewBindings.findChildViewById(view, id);
        if (currentUrl != null) {
            id = R.id.menuBrowser;
            MaterialButton menuBrowser = ViewBindings.findChildViewById(view, id);
            if (menuBrowser != null) {
                id = R.id.menuClear;
                MaterialButton menuClear = ViewBindings.findChildViewById(view, id);
                if (menuClear != null) {
                    id = R.id.menuConfig;
                    MaterialButton menuConfig = ViewBindings.findChildViewById(view, id);
                    if (menuConfig != null) {
                        id = R.id.menuDisconnect;
                        MaterialButton menuDisconnect = ViewBindings.findChildViewById(view, id);
                        if (menuDisconnect != null) {
                            id = R.id.menuReload;
                            MaterialButton menuReload = ViewBindings.findChildViewById(view, id);
                            if (menuReload != null) {
                                // The root is cast to LinearLayout only after all six children are
                                // found, so a root of another type throws ClassCastException at
                                // this point.
                                return new SheetPreviewMenuBinding((LinearLayout) view, currentUrl, menuBrowser, menuClear, menuConfig, menuDisconnect, menuReload);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message turns the remembered integer ID
        // into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
