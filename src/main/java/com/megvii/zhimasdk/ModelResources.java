package com.megvii.zhimasdk;

import com.mitera.directhires.R;

/**
 * The liveness SDK's resources in the app's resource table.
 */
public final class ModelResources {

    public static final class raw {
        public static final int livenessmodel = R.raw.livenessmodel;
    }

    public static final class drawable {
        public static final int mg_liveness_circle = R.drawable.mg_liveness_circle;
    }
}
