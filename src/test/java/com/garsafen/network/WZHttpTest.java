/*
 * Exercises WZHttp end to end against a StandInServer that each test starts, with routes for an
 * echo, a refusal, a malformed body and a streamed answer. Each request gets a Recorder callback
 * that logs every event as a string and sets done at its final event. await drives the main looper
 * until then, so callbacks posted to the main thread are delivered. EchoRecorder rewrites a
 * success as the echoed user id, and FlowRecorder keeps going after the first success until the
 * flow completes.
 */
package com.garsafen.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.garsafen.network.callback.HttpCallBack;
import com.garsafen.network.exception.HttpResponseException;
import com.google.gson.annotations.SerializedName;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WZHttpTest {

    /**
     * SerializedName maps the JSON key user_id onto userId, so the echo test also checks that the
     * client's parser honours the annotation.
     */
    public static class EchoBean {
        @SerializedName("user_id")
        String userId;
    }

    static class Recorder<T> extends HttpCallBack<T> {
        final List<String> events = new ArrayList<>();
        boolean done;

        @Override
        public void onSuccess(T bean) {
            events.add("success " + bean);
            // For a FlowRecorder a success is only the start of the stream, so done waits for
            // onFlowCompleted.
            done = !(this instanceof FlowRecorder);
        }

        @Override
        public void onError(HttpResponseException e) {
            events.add("error " + e.getCode() + " " + e.getMsg());
            done = !(this instanceof FlowRecorder);
        }
    }

    static class EchoRecorder extends Recorder<EchoBean> {
        @Override
        public void onSuccess(EchoBean bean) {
            super.onSuccess(bean);
            // Replaces the line just added with the echoed user id, because EchoBean has no
            // toString and the default text differs for every object.
            events.set(events.size() - 1, "user " + bean.userId);
        }
    }

    static class FlowRecorder extends Recorder<Object> {
        @Override
        public void onFlow(int implicitId, String s) {
            events.add("flow " + implicitId + " " + s);
        }

        @Override
        public void onFlowCompleted(int implicitId) {
            events.add("completed");
            done = true;
        }
    }

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // The echo reads user_id from the request body and writes it back into the data object, so
        // the value that comes back is the one that was sent.
        server.route("/test/echo", call -> StandInServer.Answer.json(
                "{\"code\":0,\"msg\":\"\",\"data\":{\"user_id\":" + new org.json.JSONObject(call.text()).getString("user_id") + "}}"));
        server.route("/test/refused", call -> StandInServer.Answer.json("{\"code\":204,\"msg\":\"请开通会员\"}"));
        server.route("/test/malformed", call -> StandInServer.Answer.json("<html>"));
        // The first line of the body is the usual JSON envelope, and the remaining lines are
        // stream lines, including an empty one between them.
        server.route("/test/stream", call -> new StandInServer.Answer(200, "text/event-stream",
                "{\"code\":0,\"msg\":\"\",\"data\":{}}\nanswer:Hi\n\nanswer:[done]\n".getBytes(StandardCharsets.UTF_8)));
    }

    private static <T extends Recorder<?>> T await(T recorder) throws InterruptedException {
        // Runs up to 500 rounds of 10 ms, about five seconds, and idles the main looper each round
        // so posted callbacks run.
        for (int i = 0; i < 500 && !recorder.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer in time", recorder.done);
        return recorder;
    }

    @Test
    public void answerReachesTheCallbacksBeanThroughThePlaceholderHost() throws Exception {
        EchoRecorder recorder = new EchoRecorder();
        WZHttp.post("https://api.example/test/echo").upJson("{\"user_id\":\"42\"}").execute(recorder);
        // A single line holding 42 shows the body was sent, the answer was parsed into EchoBean,
        // and the callback fired exactly once.
        assertEquals(List.of("user 42"), await(recorder).events);
    }

    @Test
    public void refusalsHttpErrorsAndMalformedBodiesReachOnError() throws Exception {
        Recorder<EchoBean> refused = new EchoRecorder();
        WZHttp.post("https://api.example/test/refused").upJson("{}").execute(refused);
        assertEquals(List.of("error 204 请开通会员"), await(refused).events);

        Recorder<EchoBean> missing = new EchoRecorder();
        WZHttp.post("https://api.example/test/no-such-path").upJson("{}").execute(missing);
        // An unknown path is reported with its HTTP status 404 and a generic network message.
        assertEquals(List.of("error 404 网络异常"), await(missing).events);

        Recorder<EchoBean> malformed = new EchoRecorder();
        WZHttp.post("https://api.example/test/malformed").upJson("{}").execute(malformed);
        // A body that is not JSON is reported as a parse failure with code -1.
        assertEquals(List.of("error -1 数据解析异常"), await(malformed).events);
    }

    @Test
    public void streamedAnswerArrivesInOrderThenCompletes() throws Exception {
        FlowRecorder recorder = new FlowRecorder();
        WZHttp.post("https://api.example/test/stream").upJson("{}").execute(recorder);
        // The envelope line arrives as onSuccess, then each later line, including the blank one,
        // reaches onFlow in order with id -1 before completion.
        assertEquals(List.of("success {}", "flow -1 answer:Hi", "flow -1 ", "flow -1 answer:[done]", "completed"),
                await(recorder).events);
    }
}
