/*
 * Holds an empty MedicineAdapter class with no members.
 */
package com.android.scjkgj.adapters;

public class MedicineAdapter {
}
