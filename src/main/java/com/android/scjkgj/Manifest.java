/*
 * Declares the app's one custom permission name as a string constant nested under permission.
 */
package com.android.scjkgj;

public final class Manifest {
  public static final class permission {
    public static final String scjkgj = "getui.permission.GetuiService.com.android.scjkgj";
  }
}
