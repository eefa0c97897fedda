/*
 * Robolectric tests that drive TaskDispatcher with numeric type codes against small targets and
 * payloads, record every callback in the shared got list, and assert on its contents. Capture
 * tests queue app-executor callbacks and run them by hand. Channel tests route messages through an
 * instance registry and a recording messenger. Player tests attach an analytics listener in an
 * instance initializer. Processor tests post work to the main looper and idle it with
 * ShadowLooper.
 */
package app.task;

import static org.junit.Assert.*;

import android.graphics.*;
import android.media.ImageWriter;
import android.os.*;
import android.util.Size;
import android.view.Surface;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import audio.*;
import camera.*;
import core.*;
import futures.*;
import java.io.File;
import java.util.*;
import java.util.concurrent.*;
import livedata.RedirectingLiveData;
import mediasource.PeriodId;
import messaging.FileTarget;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import player.*;
import processing.*;
import shared.MediaTimeline;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    /**
     * Every callback appends here, so one assertion checks both the order and the content of all
     * effects. JUnit builds a fresh instance per test, so the list starts empty.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Builds a dispatcher and runs it synchronously on the test thread.
     */
    private static void run(int type, Object target, Object payload) {
        new TaskDispatcher(type, target, payload).run();
    }

    /**
     * Collects posted runnables instead of running them, so a test can check that nothing happens
     * before it drains them.
     */
    private final List<Runnable> appExecutor = new ArrayList<>();
    /**
     * The reply callback records into got, so a saved image's path reply shows up there.
     */
    private final FileTarget file = new FileTarget(new File("a.jpg"), got::add);

    /**
     * The image sink adds the value as is, while the bitmap sink wraps it in a list, so assertions
     * can tell which sink fired. resultDone completes the capture result up front.
     */
    private CaptureCallbacks capture(FileTarget target, boolean resultDone) {
        PendingCapture capture = new PendingCapture(new PictureRequest(appExecutor::add, target, got::add, bitmap -> got.add(List.of(bitmap))));
        if (resultDone) {
            capture.captureResult.set(null);
        }
        return new CaptureCallbacks(capture);
    }

    /**
     * Dispatches against a capture whose result is done, checks that nothing reached got
     * synchronously, then drains the queued callbacks and returns what they recorded.
     */
    private List<Object> runOnAppExecutor(int type, Object payload, FileTarget target) {
        run(type, capture(target, true), payload);
        assertTrue(got.isEmpty());
        appExecutor.forEach(Runnable::run);
        return got;
    }

    @Test
    public void imageReachesImageOutput() {
        CapturedImage image = () -> got.add("closed");
        // The image is delivered, not closed: got holds the image and no closed marker.
        assertEquals(List.of(image), runOnAppExecutor(0, image, null));
    }

    @Test
    public void imageErrorPaths() {
        CaptureCallbacks aborted = capture(null, true);
        // An aborted capture is expected to close the image synchronously instead of delivering
        // it.
        aborted.request.aborted = true;
        run(0, aborted, (CapturedImage) () -> got.add("closed"));
        assertEquals(List.of("closed"), got);
        // A capture whose result has not been set must fail with this state error.
        Exception e = assertThrows(IllegalStateException.class, () -> run(0, capture(null, false), null));
        assertEquals("onImageCaptured() must be called before onFinalResult()", e.getMessage());
    }

    @Test
    public void savedImageRepliesWithPath() {
        // A saved result replies with the file's absolute path as a one-element list.
        assertEquals(List.of(List.of(file.file.getAbsolutePath())), runOnAppExecutor(1, new output.SaveResult(), file));
    }

    @Test
    public void postviewBitmapReachesBitmapOutput() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The extra list wrapping shows that bitmapOutput, not imageOutput, received the bitmap.
        assertEquals(List.of(List.of(bitmap)), runOnAppExecutor(2, bitmap, null));
    }

    @Test
    public void failedCaptureRepliesWithError() {
        // The error triple is code, exception message and null details; Arrays.asList is used
        // because List.of rejects null.
        assertEquals(List.of(Arrays.asList("CaptureError", "lens busy", null)), runOnAppExecutor(3, new CaptureError("lens busy"), file));
        // Type 5 on a bare PictureRequest must throw this state error.
        Exception e = assertThrows(IllegalStateException.class, () -> run(5, capture(null, true).request.pictureRequest, null));
        assertEquals("One and only one callback is allowed.", e.getMessage());
    }

    @Test
    public void pendingCaptureLeavesPipeline() {
        CapturePipeline pipeline = new CapturePipeline();
        pipeline.requests.add(capture(null, true).request);
        // Dispatching with the capture itself removes it, leaving the pipeline empty.
        run(4, pipeline, pipeline.requests.get(0));
        assertTrue(pipeline.requests.isEmpty());
    }

    /**
     * Records values and ignores failures.
     */
    private final DataObserver dataObserver = new DataObserver() {
        public void onValue(Object value) {
            got.add(value);
        }

        public void onFailure(Throwable error) {
        }
    };

    @Test
    public void stateUpdatesReachObserversUntilRemoved() {
        CameraHandle camera = new CameraHandle();
        Observer observer = got::add;
        camera.getStateData().observeForever(observer);
        StateUpdate open = new StateUpdate("OPEN");
        // The tracker is observed, so this update is recorded.
        run(8, camera, open);
        // Type 7 removes the observer from the owner's camera state, so the CLOSED update that
        // follows is not recorded.
        run(7, new UseCaseOwner(camera), observer);
        run(8, camera, new StateUpdate("CLOSED"));
        assertEquals(List.of(open), got);
    }

    @Test
    public void lastObserverLeavingCompletesRelease() throws Exception {
        ObserverRegistry registry = new ObserverRegistry();
        UseCaseOwner first = new UseCaseOwner(null);
        UseCaseOwner last = new UseCaseOwner(null);
        registry.observers.addAll(List.of(first, last));
        Completer completer = registry.releaseCompleter = new Completer();
        // Removing an observer that is not the last leaves the release pending.
        run(9, registry, first);
        assertFalse(completer.future.isDone());
        run(9, registry, last);
        // The last removal completes the future with null and clears the completer field.
        assertNull(completer.future.get());
        assertNull(registry.releaseCompleter);
    }

    @Test
    public void immediateValueReachesObserver() {
        // Delivery is synchronous, since got is checked right after.
        run(10, new ImmediateValue("ready"), dataObserver);
        assertEquals(List.of("ready"), got);
    }

    @Test
    public void currentValueCompletesCompleter() throws Exception {
        ObservableValue observable = new ObservableValue();
        Completer completer = new Completer();
        // Without a value, the completer fails with this message, wrapped in an
        // ExecutionException.
        run(12, observable, completer);
        Throwable e = assertThrows(ExecutionException.class, completer.future::get).getCause();
        assertEquals("Observable has not yet been initialized with a value.", e.getMessage());
        observable.liveData.setValue(new ValueResult(7));
        completer = new Completer();
        // Once a ValueResult is set, its wrapped value, not the wrapper, completes the future.
        run(12, observable, completer);
        assertEquals(7, completer.future.get());
    }

    @Test
    public void adapterHandsValuesOnUntilRemovedOrInactive() {
        ObservableValue observable = new ObservableValue();
        // Runnable::run makes the adapter deliver inline on the test thread.
        ObserverAdapter adapter = new ObserverAdapter(Runnable::run, dataObserver);
        observable.liveData.observeForever(adapter);
        observable.liveData.setValue(new ValueResult("first"));
        // Type 13 removes the adapter, so the second value is not forwarded.
        run(13, observable, adapter);
        observable.liveData.setValue(new ValueResult("second"));
        // Once the adapter is inactive, a direct type-14 delivery drops the third value as well.
        adapter.active.set(false);
        run(14, adapter, new ValueResult("third"));
        assertEquals(List.of("first"), got);
    }

    @Test
    public void sourceJoinsMediatorWhileObserved() {
        RedirectingLiveData mediator = new RedirectingLiveData();
        LiveData early = new LiveData();
        early.setValue("early");
        // Adding a source to an unobserved mediator does not pull its value yet.
        run(15, mediator, early);
        assertNull(mediator.getValue());
        // Observing activates the mediator, which subscribes the early source and delivers its
        // current value.
        mediator.observeForever(got::add);
        LiveData late = new LiveData();
        run(15, mediator, late);
        late.setValue("late");
        assertEquals(List.of("early", "late"), got);
        // Adding the same source again is rejected, and a null source fails with a fixed message.
        assertThrows(IllegalArgumentException.class, () -> run(15, mediator, late));
        assertEquals("source cannot be null", assertThrows(NullPointerException.class, () -> run(15, mediator, null)).getMessage());
    }

    @Test
    public void latchCountsDownEvenWhenTaskThrows() {
        CountDownLatch latch = new CountDownLatch(2);
        run(16, (LatchedTask) () -> got.add("ran"), latch);
        // The second task throws, yet the latch still reaches zero, so the count-down happens
        // whether or not the task fails.
        assertThrows(IndexOutOfBoundsException.class, () -> run(16, (LatchedTask) () -> got.get(1), latch));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void listenerGetsCount() {
        // The listener receives the source's count of 3.
        run(17, (base.CounterSource) () -> 3, (listeners.CountListener) got::add);
        assertEquals(List.of(3), got);
    }

    @Test
    public void completerCompletesAndPendingFutureIsCancelled() throws Exception {
        Completer completer = new Completer();
        PendingFuture pending = new PendingFuture();
        // Type 19 completes the completer with null and cancels the pending future.
        run(19, completer, pending);
        assertNull(completer.future.get());
        assertTrue(pending.isCancelled());
    }

    private final InstanceRegistry registry = new InstanceRegistry();
    /**
     * The messenger records the channel name, the encoded message and the reply sink as three
     * entries, so tests can take the reply sink from index 2.
     */
    private final JsChannel channel = new JsChannel(new JsChannelApi(new ApiRegistrar((name, message, reply) -> got.addAll(List.of(name, message, reply)), registry)));

    @Test
    public void knownChannelPostsMessage() {
        // The registry registers itself first, so the channel takes identifier 1 and the encoded
        // message starts with 1L.
        registry.add(registry);
        registry.add(channel);
        run(18, channel, "hello");
        // Expects the channel name, then the message list with the channel replaced by its
        // identifier.
        assertEquals(List.of("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", List.of(1L, "hello")), got.subList(0, 2));
    }

    @Test
    public void failedRepliesAreLoggedAndErrorsThrown() {
        // An unregistered channel sends nothing.
        run(18, channel, "lost");
        assertTrue(got.isEmpty());
        // A null message throws NullPointerException.
        assertThrows(NullPointerException.class, () -> run(18, channel, null));
        registry.add(channel);
        run(18, channel, "hello");
        support.ValueSink reply = (support.ValueSink) got.get(2);
        // A one-element list is too short for ReplyHandler to log, so the first log entry comes
        // from the null reply below.
        reply.accept(List.of("ok"));
        reply.accept(null);
        // The null reply became a channel error, logged as code, colon, message.
        assertEquals("channel-error: Unable to establish connection on channel.", ShadowLog.getLogsForTag("JavaScriptChannel").get(0).msg);
    }

    /**
     * Non-ad period whose uid matches the one given a position in seekTo.
     */
    private final PeriodId period = new PeriodId("second", -1);
    private final PlayerImpl player = new PlayerImpl(new PlaybackState(new MediaTimeline(), period, 0, 0));

    {
        // Sets the reading period so audio events are timed against it.
        player.analytics.periodQueue.readingPeriodId = period;
        // Records period, flag, action type and action data as a string, so null data shows as
        // null.
        player.analytics.listeners.add((time, flag, action) -> got.addAll(List.of(time.periodId, flag, action.type, "" + action.data)));
    }

    /**
     * Starts with two pending acknowledgements. The first update lowers them to one and must emit
     * nothing; the second lowers them to zero and applies the state and timelines.
     */
    private List<Object> seekTo(PeriodId periodId) {
        MediaTimeline first = new MediaTimeline();
        MediaTimeline second = new MediaTimeline();
        // The period with uid second starts 500000 microseconds into its window.
        second.periodPositionsUs.put("second", 500_000L);
        player.sourceHolders.addAll(List.of(new SourceHolder(), new SourceHolder()));
        PlaybackState state = new PlaybackState(new PlaylistSnapshot(first, second), periodId, 2_000_000L, 0);
        player.pendingOperationAcks = 2;
        // This update carries the discontinuity with reason 3, which must be kept until the later
        // update applies.
        run(21, player, new PlaybackUpdate(state, 1, true, 3));
        assertTrue(got.isEmpty());
        run(21, player, new PlaybackUpdate(state, 1, false, 0));
        assertSame(state, player.playbackInfo);
        // Each source holder receives the matching child timeline of the snapshot.
        assertSame(second, player.sourceHolders.get(1).timeline);
        return got;
    }

    @Test
    public void updateAppliesOnceOperationsAreAcknowledged() {
        // For a non-ad period the reported position is the requested position plus the period's
        // window offset: 2000000 + 500000 = 2500000.
        assertEquals(List.of(period, 11, 3, "2500000"), seekTo(period));
    }

    @Test
    public void adDiscontinuityIsAtRequestedPosition() {
        PeriodId ad = new PeriodId("second", 0);
        // For an ad period the requested position of 2000000 is reported unchanged.
        assertEquals(List.of(ad, 11, 3, "2000000"), seekTo(ad));
    }

    @Test
    public void messageEndsProcessedEvenWhenTargetFails() {
        // The target records the type and payload it receives.
        PendingMessage message = new PendingMessage((type, payload) -> got.addAll(List.of(type, payload)), 4, "volume");
        run(22, new PlaybackInternal(), message);
        assertEquals(List.of(4, "volume"), got);
        // Successful handling marks the message both processed and delivered.
        assertTrue(message.processed && message.delivered);
        PendingMessage failed = new PendingMessage((type, payload) -> {
            throw new PlayerError("renderer gone");
        }, 1, null);
        // A PlayerError surfaces as a RuntimeException, yet the message is still marked processed.
        assertThrows(RuntimeException.class, () -> run(22, new PlaybackInternal(), failed));
        assertTrue(failed.processed);
    }

    @Test
    public void audioDisabledIsReportedAtReadingPeriod() {
        // Expects flag 1013 with action type 9 and null data, timed at the reading period.
        run(23, new AudioEventRelay(null, new PlayerBridge(player)), new DecoderStats());
        assertEquals(List.of(period, 1013, 9, "null"), got);
    }

    @Test
    public void trackInfoIsPostedToRelayHandler() {
        AudioTrackInfo info = new AudioTrackInfo();
        // With a null handler nothing is recorded.
        run(24, new AudioSinkListener(new CodecAudioOutput(new AudioEventRelay(null, new PlayerBridge(player)))), info);
        AudioEventRelay relay = new AudioEventRelay(new Handler(Looper.getMainLooper()), new PlayerBridge(player));
        run(24, new AudioSinkListener(new CodecAudioOutput(relay)), info);
        assertTrue(got.isEmpty());
        // The event appears only after the main looper runs, showing it is posted to the relay's
        // handler.
        ShadowLooper.idleMainLooper();
        // Expects flag 1031 with action type 2 and the info as data.
        assertEquals(List.of(period, 1031, 2, "" + info), got);
    }

    /**
     * Backed by a fresh SurfaceTexture and shared by the writer and processor tests.
     */
    private final Surface surface = new Surface(new SurfaceTexture(1));
    /**
     * The renderer's initialisation is posted to the main looper and runs when that looper is
     * idled.
     */
    private final FrameProcessor processor = new FrameProcessor(new GlRenderer(), new Handler(Looper.getMainLooper()));

    @Test
    public void terminationLowersSurfaceCount() {
        ManagedSurface managed = new ManagedSurface();
        int total = ManagedSurface.TOTAL_COUNT.get();
        // When termination completes normally, type 11 lowers the total by one.
        managed.terminationFuture.complete(null);
        run(11, managed, "trace");
        assertEquals(total - 1, ManagedSurface.TOTAL_COUNT.get());
        managed.useCount = 2;
        // obtrudeException replaces the earlier result. A cancelled termination with uses
        // outstanding is expected to throw, and the message reports the surface's state.
        managed.terminationFuture.obtrudeException(new CancellationException());
        Exception e = assertThrows(IllegalArgumentException.class, () -> run(11, managed, "trace"));
        assertTrue(e.getMessage().contains("[closed: false, use_count: 2]"));
    }

    @Test
    public void relayGetsImageWriter() {
        ImageWriter writer = ImageWriter.newInstance(surface, 1);
        // The relay receives the writer unchanged.
        run(20, (camera2.ImageWriterRelay) got::add, writer);
        assertEquals(List.of(writer), got);
    }

    @Test
    public void snapshotRequestIsQueued() {
        SnapshotRequest snapshot = new SnapshotRequest();
        // Type 25 appends the snapshot to the pending list.
        run(25, processor, snapshot);
        assertEquals(List.of(snapshot), processor.pendingRequests);
    }

    @Test
    public void outputIsRegisteredUntilCloseIsRequested() {
        FrameOutput output = new FrameOutput(surface);
        // Type 26 maps the output to its surface in the processor and registers that surface with
        // the renderer.
        run(26, processor, output);
        assertEquals(Map.of(output, surface), processor.outputSurfaces);
        assertEquals(Set.of(surface), processor.renderer.outputSurfaces);
        // Closing posts to the main looper, so the surface is unregistered from the renderer only
        // after idling.
        output.requestClose();
        ShadowLooper.idleMainLooper();
        assertEquals(Set.of(), processor.renderer.outputSurfaces);
    }

    @Test
    public void inputSurfaceIsProvidedAndReleased() {
        SurfaceRequestHandle request = new SurfaceRequestHandle(new Size(640, 480));
        // Idling first lets the renderer's posted initialisation run before the input surface is
        // requested.
        ShadowLooper.idleMainLooper();
        // Type 27 provides a valid surface and installs the info and release listeners.
        run(27, processor, request);
        assertTrue(request.surface.isValid());
        // The info listener forwards the value to the renderer's input info.
        request.infoListener.accept("rotated");
        assertEquals("rotated", processor.renderer.inputInfo);
        // Releasing invalidates the surface and brings the input count back to zero.
        request.releaseListener.accept(null);
        assertFalse(request.surface.isValid());
        assertEquals(0, processor.inputSurfaceCount);
    }
}
