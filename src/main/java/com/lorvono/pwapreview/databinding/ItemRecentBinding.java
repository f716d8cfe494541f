/*
 * Binds one recent-URL row. The inflated root is itself the TextView exposed as recentUrl, so
 * rootView and recentUrl are the same object. The inflate overloads end in bind, which needs only
 * a non-null root.
 */
package com.lorvono.pwapreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorvono.pwapreview.R;

public final class ItemRecentBinding implements ViewBinding {
    public final TextView recentUrl;
    private final TextView rootView;

    private ItemRecentBinding(TextView rootView, TextView recentUrl) {
        this.rootView = rootView;
        this.recentUrl = recentUrl;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemRecentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching is done by addView after inflation, so viewGroup must be non-null when
     * attachToParent is true.
     */
    public static ItemRecentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_recent, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * A null view throws a NullPointerException naming rootView, and a root that is not a TextView
     * fails on the cast.
     */
    public static ItemRecentBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new ItemRecentBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
