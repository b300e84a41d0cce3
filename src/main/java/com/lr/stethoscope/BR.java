/*
 * Integer ids 0 through 6 for data binding variables, which DataBinderMapperImpl maps back to
 * these same names.
 */
package com.lr.stethoscope;

public class BR {
  public static final int _all = 0;

  public static final int constant = 1;

  public static final int data = 2;

  public static final int deviceViewModel = 3;

  public static final int recordViewModel = 4;

  public static final int settingViewModel = 5;

  public static final int viewModel = 6;
}
