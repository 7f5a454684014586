/*
 * Robolectric tests that drive RequestRepositoryImpl against the server that Servers.start brings
 * up and against a second BackendServer built from a temporary JSON file. Each request gets a
 * MutableLiveData through post(), which observes it forever, idles the main looper while the
 * request completes and demands exactly one posted value. The tests pin what each request method
 * posts for success, a null data field, a server error code and a transport failure, which toast
 * appears, and how ListModel paging advances. The last test checks the JSON body that
 * ParamsBuilder and PostJsonBody write.
 */
package app.net.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonParser;
import com.pelrivia.zktimeszlp.Servers;
import com.pelrivia.zktimeszlp.bean.HangBaoListBean;
import com.pelrivia.zktimeszlp.bean.HangBaoTabBean;
import com.pelrivia.zktimeszlp.bean.QueryPraiseBean;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ListModel;
import me.goldze.mvvmhabit.http.WithErrcodeData;
import me.goldze.mvvmhabit.http.param.ParamsBuilder;
import me.goldze.mvvmhabit.http.param.PostJsonBody;

import io.reactivex.observers.DisposableObserver;

import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

/**
 * The repository's request methods against the backend stand-in on 127.0.0.1: what each
 * posts on success, on a null body, on an error code and on a transport failure, and paging.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestRepositoryImplTest {

    /** The stand-in answers code 1 "name is required" to a quotation without a name. */
    private static final String NO_NAME = "name is required";

    @BeforeClass
    public static void servers() {
        // Runs once before the class's tests, so the server is up before the first request.
        Servers.start();
    }

    /**
     * JUnit builds a new test object for each test method, so each test gets its own repository.
     */
    private final RequestRepositoryImpl repo = new RequestRepositoryImpl();

    /** Sends one request and returns the one value it posts, seen on the main thread. */
    private <T> T post(Consumer<MutableLiveData<T>> request) throws InterruptedException {
        MutableLiveData<T> live = new MutableLiveData<>();
        List<T> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, and seen keeps every value, so a request that
        // posts twice fails the size check.
        live.observeForever(seen::add);
        request.accept(live);
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each time so
        // that values posted there are delivered; it stops at the first value.
        for (int i = 0; i < 500 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle delivers anything still queued, so a second post is counted before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
        return seen.get(0);
    }

    private static ArrayMap<String, Object> params(Object... keyValues) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Reads keys and values in pairs: params("name", "gold", "pageNum", 1) gives {name=gold,
        // pageNum=1}; an odd count throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static String latestToast(int before) {
        // Null unless a toast was shown after the count before was taken, so an older toast is not
        // taken for a new one.
        return ShadowToast.shownToastCount() > before ? ShadowToast.getTextOfLatestToast() : null;
    }

    @Test
    public void pagesFollowTheListModel() throws Exception {
        ListModel<HangBaoListBean> using = new ListModel<>();
        using.pageSize = 2;
        // The server holds three gold quotations; with pageSize 2 the first call fetches page 1
        // with two items and more set, and it also moves the shared ListModel using to pageNum 1.
        ListModel<HangBaoListBean> first = post(l -> repo.requestNextPage("quotation", params("name", "gold"), using, l, HangBaoListBean.class));
        assertEquals(1, first.pageNum);
        assertEquals(3, first.resultTotal);
        assertEquals("投资金条", first.dataList.get(0).getTitle());
        assertEquals(2, first.dataList.size());
        assertTrue(first.more);
        assertEquals(1, using.pageNum);

        // Page 2 holds only the third item, fewer than pageSize 2, so more turns false and the
        // next call posts null.
        ListModel<HangBaoListBean> second = post(l -> repo.requestNextPage("quotation", params("name", "gold"), using, l, HangBaoListBean.class));
        assertEquals(2, second.pageNum);
        assertEquals("金币", second.dataList.get(0).getTitle());
        assertFalse(second.more);
        // No more: null, without asking the backend.
        assertNull(post(l -> repo.requestNextPage("quotation", params("name", "gold"), using, l, HangBaoListBean.class)));

        // A full page of exactly pageSize still has more; an empty page has none.
        ListModel<HangBaoListBean> full = post(l -> repo.requestListModel("quotation", params("name", "gold", "pageNum", 1, "pageSize", 3), l, HangBaoListBean.class));
        // Three items on page 1 with pageSize 3 fill the page, so more is true even though
        // resultTotal 3 has been reached; more follows page fullness, not the total.
        assertEquals(3, full.dataList.size());
        assertTrue(full.more);
        // Page 9 lies past the three items, so it comes back empty and more is false.
        ListModel<HangBaoListBean> empty = post(l -> repo.requestListModel("quotation", params("name", "gold", "pageNum", 9, "pageSize", 3), l, HangBaoListBean.class));
        assertFalse(empty.more);

        // Failures post an empty ListModel, never null.
        ListModel<HangBaoListBean> failed = post(l -> repo.requestListModel("nowhere", null, l, HangBaoListBean.class));
        assertTrue(failed.dataList.isEmpty());
        failed = post(l -> repo.requestNextPage("nowhere", null, new ListModel<>(), l, HangBaoListBean.class));
        assertTrue(failed.dataList.isEmpty());
    }

    @Test
    public void requestCodePostsTheServerCodeOrMinusTwo() throws Exception {
        int toasts = ShadowToast.shownToastCount();
        // "tabs" succeeds with code 0 and no toast; "quotation" without a name gets code 1, which
        // is posted, and its message is toasted.
        assertEquals(0, (int) this.<Integer>post(l -> repo.requestCode("tabs", null, l)));
        assertNull(latestToast(toasts));
        assertEquals(1, (int) this.<Integer>post(l -> repo.requestCode("quotation", null, l)));
        assertEquals(NO_NAME, latestToast(toasts));

        toasts = ShadowToast.shownToastCount();
        // A transport failure carries no server code, so -2 is posted.
        assertEquals(-2, (int) this.<Integer>post(l -> repo.requestCode("nowhere", null, l)));
        List<Integer> asked = new ArrayList<>();
        // Records each code it is asked about and refuses the toast; add returns true, so && false
        // is what yields false.
        RequestRepositoryImpl.ToastCallback quiet = code -> asked.add(code) && false;
        assertEquals(1, (int) this.<Integer>post(l -> repo.requestCodeWithCallback("quotation", null, l, quiet)));
        assertEquals(List.of(1), asked);
        // toasts was counted before the "nowhere" request, so this null shows that neither that
        // failure nor the refused code-1 answer toasted.
        assertNull(latestToast(toasts));
    }

    @Test
    public void errorsPostNullEmptyOrTheirCode() throws Exception {
        // Each pass covers a server error code ("quotation" has no name) and a transport failure
        // ("nowhere"); the expected toast is the server's message or the fixed network-error text
        // from ApiDisposableObserver.
        for (String path : new String[]{"quotation", "nowhere"}) {
            String toast = path.equals("quotation") ? NO_NAME : "网络异常";
            int toasts = ShadowToast.shownToastCount();
            // On either failure requestObjectSimple posts null, requestStringSimple an empty
            // string, requestList an empty list and requestParsed null.
            assertNull(post(l -> repo.requestObjectSimple(path, null, l)));
            assertEquals(toast, latestToast(toasts));
            assertEquals("", this.<String>post(l -> repo.requestStringSimple(path, null, l)));
            assertTrue(this.<List<HangBaoTabBean>>post(l -> repo.requestList(path, null, l, HangBaoTabBean.class)).isEmpty());
            assertNull(this.<QueryPraiseBean>post(l -> repo.requestParsed(path, null, l, QueryPraiseBean.class)));

            // A fresh count, so the null check below proves that the false flag suppresses the
            // toast in all three calls.
            toasts = ShadowToast.shownToastCount();
            assertNull(this.<QueryPraiseBean>post(l -> repo.requestParsedWithToast(path, null, l, QueryPraiseBean.class, false)));
            // The flag holds when the collector runs while the answer is on its way.
            assertNull(this.<QueryPraiseBean>post(l -> {
                repo.requestParsedWithToast(path, null, l, QueryPraiseBean.class, false);
                // collect() runs before post() idles the main looper, so the answer is still
                // undelivered when collection happens.
                collect();
            }));
            // requestErrcodeWithToast posts a WithErrcodeData even on failure, where
            // requestParsedWithToast posts null.
            assertNotNull(this.<WithErrcodeData<QueryPraiseBean>>post(l -> {
                repo.requestErrcodeWithToast(path, null, l, QueryPraiseBean.class, false);
                collect();
            }));
            assertNull(latestToast(toasts));

            // A server error fills the code and message from the response; a transport failure
            // gives code 6666 and a message that carries the HTTP status.
            WithErrcodeData<QueryPraiseBean> error = post(l -> repo.requestErrcode(path, null, l, QueryPraiseBean.class));
            assertNull(error.getData());
            if (path.equals("quotation")) {
                assertEquals(1, error.getErrorCode());
                assertEquals(NO_NAME, error.getErrorMsg());
            } else {
                assertEquals(6666, error.getErrorCode());
                assertTrue(error.getErrorMsg(), error.getErrorMsg().contains("404"));
            }
        }
        // requestRaw hands even an error answer to its observer unmapped.
        BaseResponse<?> raw = this.<BaseResponse<?>>post(l -> repo.requestRaw("quotation", null, new DisposableObserver<BaseResponse<?>>() {
            @Override
            public void onNext(BaseResponse<?> response) {
                // Only onNext feeds the live data, so the value posted is the unmapped
                // BaseResponse, code 1 included.
                l.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }));
        assertEquals(1, raw.getCode());
        // A body that is not a list also ends in an empty list.
        assertTrue(this.<List<HangBaoTabBean>>post(l -> repo.requestList("queryZKConfig", null, l, HangBaoTabBean.class)).isEmpty());
    }

    /** Runs the collector until a weakly held object is gone; answers wait on the main looper. */
    private static void collect() {
        // The new object is held only weakly, so once it is cleared at least one collection has
        // run.
        WeakReference<Object> probe = new WeakReference<>(new Object());
        // Up to 50 System.gc() calls, since each is only a request to the VM; the assert fails if
        // the object survives them all.
        for (int i = 0; i < 50 && probe.get() != null; i++) {
            System.gc();
        }
        assertNull(probe.get());
    }

    @Test
    public void successesAndNullBodies() throws Exception {
        // The server has three tabs; index 1 is checked by its title.
        List<HangBaoTabBean> tabs = post(l -> repo.requestList("tabs", null, l, HangBaoTabBean.class));
        assertEquals(3, tabs.size());
        assertEquals("手机", tabs.get(1).getTitle());
        assertEquals(3, ((List<?>) post(l -> repo.requestObjectSimple("tabs", null, l))).size());
        // The config data parses into QueryPraiseBean; getVer is boxed, hence the int cast.
        QueryPraiseBean config = post(l -> repo.requestParsed("queryZKConfig", null, l, QueryPraiseBean.class));
        assertEquals("512876309|k8Zm2xQ7pLw4|4", config.getRate());
        assertEquals(1, (int) config.getVer());
        // Success gives error code 0 together with the parsed data.
        WithErrcodeData<QueryPraiseBean> withCode = post(l -> repo.requestErrcode("queryZKConfig", null, l, QueryPraiseBean.class));
        assertEquals(0, withCode.getErrorCode());
        assertEquals("3", withCode.getData().getFronttimes());

        // A second backend whose config is {"a":1} and whose tabs are null.
        Path data = Files.createTempFile("backend", ".json");
        // The file has a config object and an empty quotations object but no tabs key, so the tabs
        // answer carries no data.
        Files.write(data, "{\"config\":{\"a\":1},\"quotations\":{}}".getBytes(StandardCharsets.UTF_8));
        // The tests read the address from url() after start() instead of assuming a port, and pass
        // full URLs to the repository.
        BackendServer other = new BackendServer(0, data);
        other.start();
        try {
            String url = other.url();
            // A data object is posted as its JSON text.
            assertEquals("{\"a\":1}", this.<String>post(l -> repo.requestStringSimple(url + "queryZKConfig", null, l)));
            // A null data field gives an empty string here but null from the parsed, errcode and
            // ListModel requests below, where a failure gives an empty ListModel.
            assertEquals("", this.<String>post(l -> repo.requestStringSimple(url + "tabs", null, l)));
            assertNull(this.<QueryPraiseBean>post(l -> repo.requestParsed(url + "tabs", null, l, QueryPraiseBean.class)));
            assertNull(this.<WithErrcodeData<QueryPraiseBean>>post(l -> repo.requestErrcode(url + "tabs", null, l, QueryPraiseBean.class)));
            assertNull(this.<ListModel<HangBaoListBean>>post(l -> repo.requestListModel(url + "tabs", null, l, HangBaoListBean.class)));
        } finally {
            // Runs even when an assertion fails, so the server and the temporary file are not left
            // behind.
            other.stop();
            Files.delete(data);
        }
    }

    @Test
    public void paramsBuilderAndPostJsonBodyCarryTheJson() throws Exception {
        // Pairs added one by one and pairs taken from a map end up in one JSON object.
        ParamsBuilder builder = new ParamsBuilder().addParams("name", "黄金").addParams(params("pageNum", 2));
        RequestBody body = builder.build();
        assertEquals(PostJsonBody.JSON, body.contentType());
        Buffer sent = new Buffer();
        body.writeTo(sent);
        // Compared as parsed JSON so that key order and spacing do not matter, while the Chinese
        // value must arrive intact through UTF-8.
        assertEquals(JsonParser.parseString("{\"name\":\"黄金\",\"pageNum\":2}"), JsonParser.parseString(sent.readUtf8()));
        try {
            // An empty key must be rejected with NullPointerException; any other exception type
            // fails the test.
            builder.addParams("", 1);
            fail("an empty key is refused");
        } catch (NullPointerException expected) {
        }
        // The empty body serialises to {} even after params were added to this builder.
        assertEquals("{}", builder.getEmptyRequestBody().toJson());

        PostJsonBody json = new PostJsonBody("{\"t\":\"行情\"}");
        // readUtf8 above emptied sent, so it now holds only this body's bytes.
        json.writeTo(sent);
        assertEquals("{\"t\":\"行情\"}", sent.readUtf8());
        // The JSON media type must declare a charset.
        assertNotNull(json.contentType().charset());
    }
}
