/*
 * Fixed int ids 0 to 3, one per name below.
 */
package com.jalvelix.baselib;

public class BR {
    public static final int _all = 0;
    public static final int model = 1;
    public static final int userViewModel = 2;
    public static final int viewModel = 3;
}
