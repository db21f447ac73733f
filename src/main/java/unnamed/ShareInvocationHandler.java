/*
 * Dynamic-proxy handler for share callbacks that turns a complete, error or cancel call into
 * onComplete on the executor's current share listener.
 */
package unnamed;

import com.garsafen.base.share.MkShareListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ShareInvocationHandler implements InvocationHandler {
    public MkShareListener shareListener;
    public QQShareExecutor source;



    public ShareInvocationHandler(QQShareExecutor executor) {
        source = executor;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method == null || source == null) {
            return null;
        }

        // Read on every call, so a listener set on the executor after the proxy was created is
        // still used.
        shareListener = source.shareListener;

        String methodName = method.getName();

        // 完成、出错和取消都按完成回调
        if ("onComplete".equals(methodName) || "onError".equals(methodName) ||
                "onCancel".equals(methodName)) {
            if (shareListener != null) {
                shareListener.onComplete();
            }
        }
        // Every call returns null, including calls to methods not matched above.
        return null;
    }
}
