/*
 * Stand-in for DSBridge (a JavaScript bridge for WebView, not served): the handle through
 * which native code answers a call from the page.
 */
package wendu.dsbridge;

/**
 * Only complete(Object) is declared here; DSBridge's own CompletionHandler is generic and also has
 * a no-value complete() and setProgressData().
 */
public interface CompletionHandler {
    void complete(Object result);
}
