// Stands in for com.zhihu.matisse.internal.entity.CaptureStrategy of Matisse (the app's copy of it).
package com.zhihu.matisse.internal.entity;

/** Where camera shots go: public or app storage, shared through the FileProvider of {@link #authority}. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
