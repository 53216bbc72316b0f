package com.megvii.zhimasdk.legacy;

/**
 * 废弃类，请勿使用。
 */
@Deprecated
public interface LegacyMarker {
}
