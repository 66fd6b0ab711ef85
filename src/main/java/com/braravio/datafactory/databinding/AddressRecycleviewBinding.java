/*
 * Wraps R.layout.address_recycleview, whose entire layout is a single RecyclerView, so the
 * binding's root and its recyclerView field are the same object. bind does no child lookup, only a
 * null check and a cast.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braravio.datacollection.R;

public final class AddressRecycleviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private AddressRecycleviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressRecycleviewBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no lookup runs that would otherwise fail; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root is the whole binding step; a root that is not a RecyclerView throws
    // ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new AddressRecycleviewBinding((RecyclerView) rootView, recyclerView);
  }
}
