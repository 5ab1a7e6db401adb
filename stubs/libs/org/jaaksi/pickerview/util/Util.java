// Stand-in for jaaksi pickerview 3.0.x (not served by Maven Central): unit conversion.
package org.jaaksi.pickerview.util;

import android.content.Context;

public class Util {

    private Util() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
