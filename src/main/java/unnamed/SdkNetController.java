/*
 * Supplies the fixed function name that BaseNetController reads through getFunName; everything
 * else comes from the base class.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.base.net.BaseNetController;

/**
 * Net controller of the SDK's common service (sensors data uploads).
 */
public class SdkNetController extends BaseNetController {

    public SdkNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return "commerce_common_service";
    }
}
