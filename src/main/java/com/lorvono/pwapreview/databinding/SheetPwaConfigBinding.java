/*
 * Gives typed access to the views of the sheet_pwa_config layout, so callers reach each input,
 * toggle group and button without looking it up again. Both inflate overloads inflate the layout,
 * attach it to a parent if asked, and pass the root to bind. bind looks up all fourteen child
 * views by ID and builds the binding only if every one is found. Otherwise it throws, naming the
 * first missing ID. getRoot hands back the scroll view so a caller can place the whole sheet.
 */
package com.lorvono.pwapreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvono.pwapreview.R;

/**
 * Every reference is final and set once by the private constructor, so a binding's fields never
 * change after bind returns.
 */
public final class SheetPwaConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root view to this type, so the
   * layout's top element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText backgroundInput;

  @NonNull
  public final TextInputLayout backgroundLayout;

  @NonNull
  public final MaterialButton configSave;

  @NonNull
  public final TextView configScope;

  @NonNull
  public final MaterialButton iconsDark;

  @NonNull
  public final MaterialButtonToggleGroup iconsGroup;

  @NonNull
  public final MaterialButton iconsLight;

  @NonNull
  public final MaterialButton modeFullscreen;

  @NonNull
  public final MaterialButtonToggleGroup modeGroup;

  @NonNull
  public final MaterialButton modeStandalone;

  @NonNull
  public final MaterialButtonToggleGroup orientationGroup;

  @NonNull
  public final MaterialButton orientationLandscape;

  @NonNull
  public final MaterialButton orientationPortrait;

  @NonNull
  public final MaterialButton orientationSystem;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what lets
   * every parameter carry a non-null annotation.
   */
  private SheetPwaConfigBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText backgroundInput, @NonNull TextInputLayout backgroundLayout,
      @NonNull MaterialButton configSave, @NonNull TextView configScope,
      @NonNull MaterialButton iconsDark, @NonNull MaterialButtonToggleGroup iconsGroup,
      @NonNull MaterialButton iconsLight, @NonNull MaterialButton modeFullscreen,
      @NonNull MaterialButtonToggleGroup modeGroup, @NonNull MaterialButton modeStandalone,
      @NonNull MaterialButtonToggleGroup orientationGroup,
      @NonNull MaterialButton orientationLandscape, @NonNull MaterialButton orientationPortrait,
      @NonNull MaterialButton orientationSystem) {
    this.rootView = rootView;
    this.backgroundInput = backgroundInput;
    this.backgroundLayout = backgroundLayout;
    this.configSave = configSave;
    this.configScope = configScope;
    this.iconsDark = iconsDark;
    this.iconsGroup = iconsGroup;
    this.iconsLight = iconsLight;
    this.modeFullscreen = modeFullscreen;
    this.modeGroup = modeGroup;
    this.modeStandalone = modeStandalone;
    this.orientationGroup = orientationGroup;
    this.orientationLandscape = orientationLandscape;
    this.orientationPortrait = orientationPortrait;
    this.orientationSystem = orientationSystem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPwaConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPwaConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand. Inflating with
    // attach set to true would return the parent instead of the new root, and bind needs the new
    // root.
    View root = inflater.inflate(R.layout.sheet_pwa_config, parent, false);
    // A caller that passes true must also pass a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPwaConfigBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it was
    // looking for. That skips the return, so the code after the block runs only on failure. For
    // example, if configScope is absent, the three lookups before it succeed and id equals
    // R.id.configScope when the message is built.
    missingId: {
      id = R.id.backgroundInput;
      // findChildViewById returns null when no view with this ID exists under rootView, which is
      // the case each check below handles.
      TextInputEditText backgroundInput = ViewBindings.findChildViewById(rootView, id);
      if (backgroundInput == null) {
        break missingId;
      }

      id = R.id.backgroundLayout;
      TextInputLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.configSave;
      MaterialButton configSave = ViewBindings.findChildViewById(rootView, id);
      if (configSave == null) {
        break missingId;
      }

      id = R.id.configScope;
      TextView configScope = ViewBindings.findChildViewById(rootView, id);
      if (configScope == null) {
        break missingId;
      }

      id = R.id.iconsDark;
      MaterialButton iconsDark = ViewBindings.findChildViewById(rootView, id);
      if (iconsDark == null) {
        break missingId;
      }

      id = R.id.iconsGroup;
      MaterialButtonToggleGroup iconsGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconsGroup == null) {
        break missingId;
      }

      id = R.id.iconsLight;
      MaterialButton iconsLight = ViewBindings.findChildViewById(rootView, id);
      if (iconsLight == null) {
        break missingId;
      }

      id = R.id.modeFullscreen;
      MaterialButton modeFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (modeFullscreen == null) {
        break missingId;
      }

      id = R.id.modeGroup;
      MaterialButtonToggleGroup modeGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeGroup == null) {
        break missingId;
      }

      id = R.id.modeStandalone;
      MaterialButton modeStandalone = ViewBindings.findChildViewById(rootView, id);
      if (modeStandalone == null) {
        break missingId;
      }

      id = R.id.orientationGroup;
      MaterialButtonToggleGroup orientationGroup = ViewBindings.findChildViewById(rootView, id);
      if (orientationGroup == null) {
        break missingId;
      }

      id = R.id.orientationLandscape;
      MaterialButton orientationLandscape = ViewBindings.findChildViewById(rootView, id);
      if (orientationLandscape == null) {
        break missingId;
      }

      id = R.id.orientationPortrait;
      MaterialButton orientationPortrait = ViewBindings.findChildViewById(rootView, id);
      if (orientationPortrait == null) {
        break missingId;
      }

      id = R.id.orientationSystem;
      MaterialButton orientationSystem = ViewBindings.findChildViewById(rootView, id);
      if (orientationSystem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, for example when
      // a view from another layout is passed in.
      return new SheetPwaConfigBinding((NestedScrollView) rootView, backgroundInput,
          backgroundLayout, configSave, configScope, iconsDark, iconsGroup, iconsLight,
          modeFullscreen, modeGroup, modeStandalone, orientationGroup, orientationLandscape,
          orientationPortrait, orientationSystem);
    }
    // getResourceName turns the numeric ID into its full name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the resource name appended, so a layout that lacks
    // any required view fails here instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
