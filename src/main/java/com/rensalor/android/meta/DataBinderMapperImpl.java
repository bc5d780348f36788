/*
 * Maps the seven data-binding layouts of this module to their binding classes for the data-binding
 * runtime. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder picks a case by that number, and the root
 * view's tag must then match that layout's tag before the binding is built. getLayoutId goes the
 * other way, from tag back to resource id, and collectDependencies adds the base adapters mapper
 * so its layouts are covered too.
 */
package com.rensalor.android.meta;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ui.binding.DrawerBindingImpl;
import ui.binding.ListBindingImpl;
import ui.binding.MainLayoutBindingImpl;
import ui.binding.ActivitySegmentationBinding;
import ui.binding.ActivitySubscribeBinding;
import ui.binding.ActivitySubscribeImageBinding;
import ui.binding.ShareBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYEDIT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPHOTO = 3;

  private static final int LAYOUT_ACTIVITYRESULT = 4;

  private static final int LAYOUT_ACTIVITYSEGMENTATION = 5;

  private static final int LAYOUT_ACTIVITYSUBSCRIBE = 6;

  private static final int LAYOUT_ACTIVITYSUBSCRIBEIMAGE = 7;

  /**
   * Capacity 7 matches the seven entries put in the static block below, which fills the table once
   * when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_segmentation, LAYOUT_ACTIVITYSEGMENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe, LAYOUT_ACTIVITYSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_image, LAYOUT_ACTIVITYSUBSCRIBEIMAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The single dependency is the base adapters mapper, which the runtime can consult for layouts
    // this class does not handle.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id gives 0 here, skips the whole block and reaches return null, so a layout
    // outside this table yields null rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound layout's root carries a tag; a view inflated without one cannot be matched and
      // fails here before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDIT: {
          // The tag must equal the exact string ending in _0; any other tag, such as another
          // layout's, throws rather than producing the wrong binding class.
          if ("layout/activity_edit_0".equals(tag)) {
            // Binding class names do not follow the layout names: activity_edit yields
            // MainLayoutBindingImpl, activity_main DrawerBindingImpl, activity_photo
            // ListBindingImpl and activity_result ShareBindingImpl.
            return new MainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new DrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTO: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if ("layout/activity_result_0".equals(tag)) {
            return new ShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEGMENTATION: {
          if ("layout/activity_segmentation_0".equals(tag)) {
            return new ActivitySegmentationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_segmentation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBE: {
          if ("layout/activity_subscribe_0".equals(tag)) {
            return new ActivitySubscribeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBEIMAGE: {
          if ("layout/activity_subscribe_image_0".equals(tag)) {
            return new ActivitySubscribeImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_image is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts has a merge root, so there is never more than one root view to bind.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout declares a variable, so the only id is BR._all.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the tag check in getDataBinder: each known tag returns its R.layout id, while a
    // null or unmatched tag returns 0, the same value the lookup uses for an unknown layout.
    if (tag == null) return 0;
    switch (tag) {
      case "layout/activity_edit_0": return R.layout.activity_edit;
      case "layout/activity_main_0": return R.layout.activity_main;
      case "layout/activity_photo_0": return R.layout.activity_photo;
      case "layout/activity_result_0": return R.layout.activity_result;
      case "layout/activity_segmentation_0": return R.layout.activity_segmentation;
      case "layout/activity_subscribe_0": return R.layout.activity_subscribe;
      case "layout/activity_subscribe_image_0": return R.layout.activity_subscribe_image;
      default: return 0;
    }
  }
}
