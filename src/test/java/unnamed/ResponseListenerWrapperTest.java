/*
 * Checks how ResponseListenerWrapper turns a raw JSON string into one callback. With mode 0 the
 * listener gets the whole parsed object, and text that does not parse goes to the error listener.
 * Any other mode passes on only the "data" object. The two listeners just append to the answers
 * and errors lists, so each assertion counts what reached which side.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The SDK's signed requests (SecurityNetRequest) answer through this wrapper. */
@RunWith(RobolectricTestRunner.class)
public class ResponseListenerWrapperTest {

    /**
     * Filled in call order by the listener below. JUnit makes a new instance for each test, so
     * these lists never carry results from one test to the next.
     */
    private final List<Object> answers = new ArrayList<>();
    private final List<VolleyError> errors = new ArrayList<>();
    private final Response.Listener<Object> listener = answers::add;
    private final Response.ErrorListener errorListener = errors::add;

    @Test
    public void modeZeroPassesTheWholeObjectOrTheParseError() {
        ResponseListenerWrapper wrapper = new ResponseListenerWrapper(listener, errorListener, 0);
        wrapper.onResponse("{\"code\":0,\"data\":{\"id\":7}}");
        assertEquals(7, ((JSONObject) answers.get(0)).optJSONObject("data").optInt("id"));

        wrapper.onResponse("not json");
        assertEquals(1, answers.size());
        assertEquals(1, errors.size());
    }

    @Test
    public void otherModesPassOnlyTheDataObject() {
        ResponseListenerWrapper wrapper = new ResponseListenerWrapper(listener, errorListener, 1);
        wrapper.onResponse("{\"code\":0,\"data\":{\"id\":7}}");
        assertEquals(7, ((JSONObject) answers.get(0)).optInt("id"));
        assertNull(((JSONObject) answers.get(0)).opt("code"));

        // Here "data" is a number, not an object, so nothing reaches the listener and the error
        // carries the wrapper's own message.
        wrapper.onResponse("{\"data\":1}");
        assertEquals(1, answers.size());
        assertEquals("网络异常", errors.get(0).getMessage());
    }
}
