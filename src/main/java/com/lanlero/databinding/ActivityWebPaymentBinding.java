/*
 * Wraps the web payment screen's layout as a data binding that exposes its toolbar, web view,
 * container and close button as final fields. Every static factory ends in one of two
 * DataBindingUtil or ViewDataBinding calls keyed on R.layout.activity_web_payment, and the
 * overloads without a component pass the default one. The data binding library picks the concrete
 * subclass for that layout id, so each cast holds only for views built from this layout.
 */
package com.lanlero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlero.R;

public abstract class ActivityWebPaymentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView wvPayment;

  /**
   * Takes views the subclass has already located in the inflated hierarchy; the base class keeps
   * the component, root and local field count.
   */
  protected ActivityWebPaymentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, LinearLayout llWeb, Toolbar toolbar, WebView wvPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.llWeb = llWeb;
    this.toolbar = toolbar;
    this.wvPayment = wvPayment;
  }

  @NonNull
  public static ActivityWebPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new hierarchy is added to root immediately; with false, root only
    // supplies layout params.
    return (ActivityWebPaymentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_web_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent means the layout's root params are not generated, so the caller must attach
    // the view itself.
    return (ActivityWebPaymentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_web_payment, null, false, component);
  }

  public static ActivityWebPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebPaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an already inflated view instead of inflating; the cast fails if the view came from a
    // different layout.
    return (ActivityWebPaymentBinding)bind(component, view, R.layout.activity_web_payment);
  }
}
