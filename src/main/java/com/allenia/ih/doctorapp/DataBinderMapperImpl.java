/*
 * Maps this module's layout resource ids and view tags to their generated binding classes for the
 * data binding runtime. A static SparseIntArray turns each R.layout id into a small local
 * constant. getDataBinder switches on that constant and checks the root view's tag before
 * constructing the matching BindingImpl. getLayoutId runs the reverse path, from a tag string back
 * to the R.layout id. convertBrIdToString resolves the same ids declared in BR, and
 * collectDependencies hands back one further mapper from the library's baseAdapters package.
 */
package com.allenia.ih.doctorapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allenia.ih.doctorapp.databinding.ActivityAutthBindingImpl;
import com.allenia.ih.doctorapp.databinding.ActivityChangePasswordBindingImpl;
import com.allenia.ih.doctorapp.databinding.ActivityChangePwdInputPhoneBindingImpl;
import com.allenia.ih.doctorapp.databinding.ActivityGetCodeBindingImpl;
import com.allenia.ih.doctorapp.databinding.ActivityLoginBindingImpl;
import com.allenia.ih.doctorapp.databinding.ActivityMainBindingImpl;
import com.allenia.ih.doctorapp.databinding.ActivityProtocolBindingImpl;
import com.allenia.ih.doctorapp.databinding.ActivityRegisterInputPhoneBindingImpl;
import com.allenia.ih.doctorapp.databinding.ActivitySetPasswordBindingImpl;
import com.allenia.ih.doctorapp.databinding.ActivitySplashBindingImpl;
import com.allenia.ih.doctorapp.databinding.ActivitySubmitSuccessBindingImpl;
import com.allenia.ih.doctorapp.databinding.ActivityTestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these twelve.
   */
  private static final int LAYOUT_ACTIVITYAUTTH = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPWDINPUTPHONE = 3;

  private static final int LAYOUT_ACTIVITYGETCODE = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPROTOCOL = 7;

  private static final int LAYOUT_ACTIVITYREGISTERINPUTPHONE = 8;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYSUBMITSUCCESS = 11;

  private static final int LAYOUT_ACTIVITYTEST = 12;

  /**
   * Keyed by R.layout id with the local constants as values, and sized 12, one slot per put in the
   * static block below. A layout added here also needs a constant above, a case in getDataBinder
   * and a tag in InnerLayoutIdLookup; without the entry in this table, getDataBinder returns null
   * for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_autth, LAYOUT_ACTIVITYAUTTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd_input_phone, LAYOUT_ACTIVITYCHANGEPWDINPUTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_code, LAYOUT_ACTIVITYGETCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_input_phone, LAYOUT_ACTIVITYREGISTERINPUTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_success, LAYOUT_ACTIVITYSUBMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole switch and falls through to return null;
    // R.layout.activity_login, for example, yields 5.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view, and a null tag raises RuntimeException before any case
      // is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag for its layout, in the form layout/<name>_0. For
      // example, case 5 builds ActivityLoginBindingImpl only when the tag equals
      // layout/activity_login_0, and any other tag throws IllegalArgumentException naming the
      // received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTTH: {
          if ("layout/activity_autth_0".equals(tag)) {
            return new ActivityAutthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_autth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWDINPUTPHONE: {
          if ("layout/activity_change_pwd_input_phone_0".equals(tag)) {
            return new ActivityChangePwdInputPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd_input_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETCODE: {
          if ("layout/activity_get_code_0".equals(tag)) {
            return new ActivityGetCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOL: {
          if ("layout/activity_protocol_0".equals(tag)) {
            return new ActivityProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERINPUTPHONE: {
          if ("layout/activity_register_input_phone_0".equals(tag)) {
            return new ActivityRegisterInputPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_input_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITSUCCESS: {
          if ("layout/activity_submit_success_0".equals(tag)) {
            return new ActivitySubmitSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every
    // matched case either returns or throws.
    return null;
  }

  /**
   * Multi-root overload. A null or empty array returns null at once. For a known layout, only the
   * first view's tag is read, and a null tag throws RuntimeException. After that check, every path
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id through InnerLayoutIdLookup. A null tag, or
   * one not in the map, returns 0; layout/activity_main_0 gives R.layout.activity_main.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and unboxing that null directly would throw
    // NullPointerException, so the null case maps to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a BR id (0 gives _all, 1 gives viewModel), or null for any
   * other id, because SparseArray.get returns null when the key is absent.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 1 for the single dependency mapper added below; a fresh list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so the map is built by its static initializer only when first
   * accessed, under the JVM's class initialization rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Entries mirror the two constants in BR and have to stay in step with them.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Lazily initialized like InnerBrLookup, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key is the exact tag that getDataBinder compares against for that layout, so these
     * strings and the case checks above must match.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_autth_0", R.layout.activity_autth);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_change_pwd_input_phone_0", R.layout.activity_change_pwd_input_phone);
      sKeys.put("layout/activity_get_code_0", R.layout.activity_get_code);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_protocol_0", R.layout.activity_protocol);
      sKeys.put("layout/activity_register_input_phone_0", R.layout.activity_register_input_phone);
      sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_submit_success_0", R.layout.activity_submit_success);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
    }
  }
}
