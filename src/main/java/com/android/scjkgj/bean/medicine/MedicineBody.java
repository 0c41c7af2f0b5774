/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.android.scjkgj.bean.medicine;

public class MedicineBody {
}
