/*
 * Supplies this module's data binding lookups. It binds no layouts itself and delegates to two
 * library mappers through collectDependencies. It answers id-to-name and tag-to-layout queries
 * from two static tables, treating unknown keys as absent.
 */
package com.google.volley;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 public class DataBinderMapperImpl extends DataBinderMapper {
   
   /**
    * Created with no entries, so get returns its default 0 for every layout id and the tag checks
    * below never throw.
    */
   private static final SparseIntArray emptyIdMap = new SparseIntArray(0);
   
   @Override
   public List<DataBinderMapper> collectDependencies() {
     // The capacity of 2 matches the two mappers added; the framework consults them for layouts
     // this mapper does not handle.
     ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
     result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
     result.add(new com.chad.library.DataBinderMapperImpl());
     return result;
   }

   @Override
   public String convertBrIdToString(int localId) {
     // SparseArray.get yields null for any id other than 0.
     return BrIdLookup.TABLE.get(localId);
   }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // layouts listed in emptyIdMap must carry a tag; crash if it is missing
    if(emptyIdMap.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Always returns null, so this mapper itself produces no binding for any layout.
    return null;
  }

   @Override
   public int getLayoutId(String tag) {
     if (tag == null) {
       return 0;
     }
     Integer tmpVal = LayoutIdLookup.TABLE.get(tag);
     // Unknown tags yield 0, the same value as a null tag.
     return tmpVal == null ? 0 : tmpVal;
   }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, avoiding an index error.
    if(views == null || views.length == 0) {
      return null;
    }

    // layouts listed in emptyIdMap must carry a tag; crash if it is missing
    if(emptyIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

   public static class LayoutIdLookup {
     public static final HashMap<String,Integer> TABLE = new HashMap<>(0);

     private LayoutIdLookup() {}
   }

   public static class BrIdLookup {
     public static final SparseArray<String> TABLE = new SparseArray<>(1);

     static {
       TABLE.put(0, "_all");
     }

     private BrIdLookup() {}
   }

 }
