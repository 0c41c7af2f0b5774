/*
 * Declares an empty class with no fields or methods.
 */
package com.android.scjkgj.widget;

public class CommonProgressDialog {

}
