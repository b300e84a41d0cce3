/*
 * Maps layout resource ids to binding objects for the app's twelve data-bound layouts.
 * getDataBinder turns an R.layout id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks that the root view's tag matches the expected tag string, and constructs the matching
 * binding implementation. getLayoutId runs the other way, from tag string to R.layout id.
 * convertBrIdToString turns the binding variable ids declared in BR back into names.
 * collectDependencies adds the base adapters library mapper alongside this one. The lookup tables
 * are only filled in static initialisers.
 */
package com.lr.stethoscope;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.databinding.FragmentAnteriorLungBindingImpl;
import com.lr.stethoscope.databinding.FragmentCardiacBindingImpl;
import com.lr.stethoscope.databinding.FragmentInformationBindingImpl;
import com.lr.stethoscope.databinding.FragmentLocationBindingImpl;
import com.lr.stethoscope.databinding.FragmentPairedBindingImpl;
import com.lr.stethoscope.databinding.FragmentPosteriorLungBindingImpl;
import com.lr.stethoscope.databinding.FragmentStethoscopeReceiveBindingImpl;
import com.lr.stethoscope.databinding.FragmentSubjectBindingImpl;
import com.lr.stethoscope.databinding.ListItemBluetoothBindingImpl;
import com.lr.stethoscope.databinding.ListItemRecordBindingImpl;
import com.lr.stethoscope.databinding.NavHeaderBindingImpl;
import com.lr.stethoscope.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices 1 to 12 serve as switch cases. They must stay above zero, because
   * SparseIntArray.get returns 0 for an unknown key and getDataBinder treats 0 as not one of these
   * layouts.
   */
  private static final int LAYOUT_FRAGMENTANTERIORLUNG = 1;

  private static final int LAYOUT_FRAGMENTCARDIAC = 2;

  private static final int LAYOUT_FRAGMENTINFORMATION = 3;

  private static final int LAYOUT_FRAGMENTLOCATION = 4;

  private static final int LAYOUT_FRAGMENTPAIRED = 5;

  private static final int LAYOUT_FRAGMENTPOSTERIORLUNG = 6;

  private static final int LAYOUT_FRAGMENTSTETHOSCOPERECEIVE = 7;

  private static final int LAYOUT_FRAGMENTSUBJECT = 8;

  private static final int LAYOUT_LISTITEMBLUETOOTH = 9;

  private static final int LAYOUT_LISTITEMRECORD = 10;

  private static final int LAYOUT_NAVHEADER = 11;

  private static final int LAYOUT_TOOLBAR = 12;

  /**
   * Keyed by R.layout id, with the local index as the value, and sized for the twelve entries put
   * in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lr.stethoscope.R.layout.fragment_anterior_lung, LAYOUT_FRAGMENTANTERIORLUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lr.stethoscope.R.layout.fragment_cardiac, LAYOUT_FRAGMENTCARDIAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lr.stethoscope.R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lr.stethoscope.R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lr.stethoscope.R.layout.fragment_paired, LAYOUT_FRAGMENTPAIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lr.stethoscope.R.layout.fragment_posterior_lung, LAYOUT_FRAGMENTPOSTERIORLUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lr.stethoscope.R.layout.fragment_stethoscope_receive, LAYOUT_FRAGMENTSTETHOSCOPERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lr.stethoscope.R.layout.fragment_subject, LAYOUT_FRAGMENTSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lr.stethoscope.R.layout.list_item_bluetooth, LAYOUT_LISTITEMBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lr.stethoscope.R.layout.list_item_record, LAYOUT_LISTITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lr.stethoscope.R.layout.nav_header, LAYOUT_NAVHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lr.stethoscope.R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_cardiac yields 2, which selects the LAYOUT_FRAGMENTCARDIAC case.
    // Any layout id not registered above yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies the layout it was inflated from. A null tag for a known
      // layout throws rather than returning null, so callers get an exception instead of a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTANTERIORLUNG: {
          // Each case accepts only its one tag string. Calling equals on the constant means a tag
          // that is not a String just fails the check. Any other tag throws
          // IllegalArgumentException naming the layout and the received tag.
          if ("layout/fragment_anterior_lung_0".equals(tag)) {
            return new FragmentAnteriorLungBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anterior_lung is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDIAC: {
          if ("layout/fragment_cardiac_0".equals(tag)) {
            return new FragmentCardiacBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cardiac is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATION: {
          if ("layout/fragment_information_0".equals(tag)) {
            return new FragmentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATION: {
          if ("layout/fragment_location_0".equals(tag)) {
            return new FragmentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAIRED: {
          if ("layout/fragment_paired_0".equals(tag)) {
            return new FragmentPairedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paired is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTERIORLUNG: {
          if ("layout/fragment_posterior_lung_0".equals(tag)) {
            return new FragmentPosteriorLungBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_posterior_lung is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTETHOSCOPERECEIVE: {
          if ("layout/fragment_stethoscope_receive_0".equals(tag)) {
            return new FragmentStethoscopeReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stethoscope_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBJECT: {
          if ("layout/fragment_subject_0".equals(tag)) {
            return new FragmentSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBLUETOOTH: {
          if ("layout/list_item_bluetooth_0".equals(tag)) {
            return new ListItemBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRECORD: {
          if ("layout/list_item_record_0".equals(tag)) {
            return new ListItemRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_record is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADER: {
          if ("layout/nav_header_0".equals(tag)) {
            return new NavHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every matched
    // case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked, and only for a known layout id. Every path
      // through this overload ends in null or the missing-tag exception.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unrecognised tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/toolbar_0" maps to R.layout.toolbar. "layout/toolbar_1" is absent, so the
    // map's null becomes 0 instead of being unboxed into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 6, so unknown ids come back as null. For
    // example, 3 gives "deviceViewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library's base adapters mapper is returned as a dependency, so the
    // framework consults it as well as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so the table is built only when convertBrIdToString first touches it.
   * Its ids and names must stay in step with the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "constant");
      sKeys.put(2, "data");
      sKeys.put(3, "deviceViewModel");
      sKeys.put(4, "recordViewModel");
      sKeys.put(5, "settingViewModel");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: each tag string maps to its R.layout id. It is
   * built on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/fragment_anterior_lung_0", com.lr.stethoscope.R.layout.fragment_anterior_lung);
      sKeys.put("layout/fragment_cardiac_0", com.lr.stethoscope.R.layout.fragment_cardiac);
      sKeys.put("layout/fragment_information_0", com.lr.stethoscope.R.layout.fragment_information);
      sKeys.put("layout/fragment_location_0", com.lr.stethoscope.R.layout.fragment_location);
      sKeys.put("layout/fragment_paired_0", com.lr.stethoscope.R.layout.fragment_paired);
      sKeys.put("layout/fragment_posterior_lung_0", com.lr.stethoscope.R.layout.fragment_posterior_lung);
      sKeys.put("layout/fragment_stethoscope_receive_0", com.lr.stethoscope.R.layout.fragment_stethoscope_receive);
      sKeys.put("layout/fragment_subject_0", com.lr.stethoscope.R.layout.fragment_subject);
      sKeys.put("layout/list_item_bluetooth_0", com.lr.stethoscope.R.layout.list_item_bluetooth);
      sKeys.put("layout/list_item_record_0", com.lr.stethoscope.R.layout.list_item_record);
      sKeys.put("layout/nav_header_0", com.lr.stethoscope.R.layout.nav_header);
      sKeys.put("layout/toolbar_0", com.lr.stethoscope.R.layout.toolbar);
    }
  }
}
