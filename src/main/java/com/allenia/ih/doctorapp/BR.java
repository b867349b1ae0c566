/*
 * Integer ids for bindable properties, mirrored by the mapper's BR name lookup.
 */
package com.allenia.ih.doctorapp;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
