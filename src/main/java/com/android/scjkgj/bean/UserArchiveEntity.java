package com.android.scjkgj.bean;

/**
 * 当前用户档案（CurrentUserArchive 返回的档案）
 */
public class UserArchiveEntity extends CurrentUserArchiveEntity {
}
