/*
 * Empty superclass that makes each subclass Serializable and bounds the items of ListBaseAdapter.
 */
package com.android.scjkgj.bean;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
