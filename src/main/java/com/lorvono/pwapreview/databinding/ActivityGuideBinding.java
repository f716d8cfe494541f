/*
 * Wraps the inflated guide layout, whose root is a NestedScrollView, and exposes it both as the
 * binding root and as guideRoot. Both inflate overloads end in bind, which needs only a non-null
 * root and looks up no child views.
 */
package com.lorvono.pwapreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorvono.pwapreview.R;

public final class ActivityGuideBinding implements ViewBinding {
    public final NestedScrollView guideRoot;
    private final NestedScrollView rootView;

    private ActivityGuideBinding(NestedScrollView rootView, NestedScrollView guideRoot) {
        this.rootView = rootView;
        this.guideRoot = guideRoot;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the layout gets no parent-derived layout parameters and is never
     * attached.
     */
    public static ActivityGuideBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityGuideBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_guide, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * A null view throws a NullPointerException naming rootView, and a root that is not a
     * NestedScrollView fails on the cast.
     */
    public static ActivityGuideBinding bind(View view) {
        if (view != null) {
            NestedScrollView nestedScrollView = (NestedScrollView) view;
            return new ActivityGuideBinding(nestedScrollView, nestedScrollView);
        }
        throw new NullPointerException("rootView");
    }
}
