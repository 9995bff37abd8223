/*
 * Gives each of four names a distinct int constant, counting up from 0.
 */
package com.jalvelix.hopetest;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int userViewModel = 2;

  public static final int viewModel = 3;
}
