/*
 * Looks up each view the Dashboard activity uses under a root view by resource id and stores it in
 * the matching field of the activity, then sets those fields back to null on unbind. The
 * one-argument constructor passes the window's decor view as the root to the two-argument
 * constructor, which does the actual lookups. Each lookup uses Utils.findRequiredViewAsType, which
 * throws when the id is absent or the view is not of the requested class; the quoted field name is
 * used in that error message. unbind may be called only once per binding.
 */
package com.allelia.melbournemtc.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.custom.SquareLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class Dashboard_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private Dashboard target;

  @UiThread
  public Dashboard_ViewBinding(Dashboard target) {
    // Uses the decor view so that every view in the activity's window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dashboard_ViewBinding(Dashboard target, View source) {
    this.target = target;

    // The order of these lookups does not matter, because each one only reads the view tree and
    // writes one field of the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.flashNews = Utils.findRequiredViewAsType(source, R.id.flash_news, "field 'flashNews'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.uploadProfile = Utils.findRequiredViewAsType(source, R.id.upload_profile, "field 'uploadProfile'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
    target.usermobile = Utils.findRequiredViewAsType(source, R.id.usermobile, "field 'usermobile'", AppCompatTextView.class);
    target.pgName = Utils.findRequiredViewAsType(source, R.id.pg_name, "field 'pgName'", AppCompatTextView.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", AppCompatTextView.class);
    // companyLogo is requested as a RelativeLayout, so the layout must declare that id with a
    // RelativeLayout or a subclass of it, or the lookup throws.
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", RelativeLayout.class);
    // menu1 to menu9 are requested as the custom SquareLayout, so each menu id in the layout must
    // use that class.
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.menu1, "field 'menu1'", SquareLayout.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.menu2, "field 'menu2'", SquareLayout.class);
    target.menu3 = Utils.findRequiredViewAsType(source, R.id.menu3, "field 'menu3'", SquareLayout.class);
    target.menu4 = Utils.findRequiredViewAsType(source, R.id.menu4, "field 'menu4'", SquareLayout.class);
    target.menu5 = Utils.findRequiredViewAsType(source, R.id.menu5, "field 'menu5'", SquareLayout.class);
    target.menu6 = Utils.findRequiredViewAsType(source, R.id.menu6, "field 'menu6'", SquareLayout.class);
    target.menu7 = Utils.findRequiredViewAsType(source, R.id.menu7, "field 'menu7'", SquareLayout.class);
    target.menu8 = Utils.findRequiredViewAsType(source, R.id.menu8, "field 'menu8'", SquareLayout.class);
    target.menu9 = Utils.findRequiredViewAsType(source, R.id.menu9, "field 'menu9'", SquareLayout.class);
    target.menus = Utils.findRequiredViewAsType(source, R.id.menus, "field 'menus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is released, so a
    // second call to unbind fails at the null check instead of running again.
    Dashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null means the activity no longer holds references to its views
    // after unbind.
    target.toolbar = null;
    target.navView = null;
    target.drawerLayout = null;
    target.flashNews = null;
    target.profileImage = null;
    target.uploadProfile = null;
    target.username = null;
    target.usermobile = null;
    target.pgName = null;
    target.appVersion = null;
    target.companyLogo = null;
    target.menu1 = null;
    target.menu2 = null;
    target.menu3 = null;
    target.menu4 = null;
    target.menu5 = null;
    target.menu6 = null;
    target.menu7 = null;
    target.menu8 = null;
    target.menu9 = null;
    target.menus = null;
  }
}
