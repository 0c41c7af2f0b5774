/*
 * Empty class with no fields that extends nothing, so it is not a BaseEntity.
 */
package com.android.scjkgj.bean;

public class SportAdviceEntity {
}
