/*
 * Runs one of many small deferred actions, chosen by an integer type code, so that one Runnable
 * class can be posted to executors and handlers across the program. Each instance carries a target
 * and a payload, and run() casts both to the types its case expects before acting. Several cases
 * queue further work: capture cases 0 to 3 check the main thread, then hand results to the
 * request's app executor through CallbackDispatch or through a new TaskDispatcher of type 5 or 6,
 * which reply to the file callback.
 */
package app.task;

import shared.MediaTimeline;
import shared.PeriodInfo;

import core.CameraHandle;
import core.DataObserver;
import core.ImmediateValue;
import core.ObserverAdapter;
import core.ObserverRegistry;
import core.StateUpdate;
import core.UseCaseOwner;
import core.ValueResult;

import player.PendingMessage;
import player.PlaybackState;
import player.PlaybackUpdate;
import player.PlayerImpl;

import audio.AudioTrackInfo;

import util.Logs;
import util.Threads;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.ImageWriter;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import camera2.ImageWriterRelay;

import camera.CaptureError;
import camera.CapturedImage;

import plugin.CaptureReplies;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(); codes 0 to 27 have their own case, and any other value falls to
     * default, which expects a FrameOutput target.
     */
    public final int type;
    /**
     * Receiver of the action; its runtime type must match what the chosen case casts to, or run()
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Second operand for the case, such as an image, error, observer, latch or update; case 15
     * throws NullPointerException if it is null.
     */
    public final Object payload;

    public TaskDispatcher(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object owner = this.target;
        Object argument = this.payload;
        switch (this.type) {
            case 0:
                PendingCapture capture = ((CaptureCallbacks) owner).request;
                Threads.checkMainThread();
                // An aborted capture still owns the image, so it is closed here to free it instead
                // of being handed to the app.
                if (capture.aborted) {
                    ((CapturedImage) argument).close();
                    return;
                }
                // The capture result future must already be done, otherwise checkState throws with
                // this message; this keeps the final result after onImageCaptured().
                support.Conditions.checkState("onImageCaptured() must be called before onFinalResult()", capture.captureResult.future.isDone());
                capture.markComplete();
                PictureRequest request = capture.pictureRequest;
                // Delivery moves to the request's app executor, using CallbackDispatch mode 0 for
                // an in-memory image.
                request.appExecutor.execute(new CallbackDispatch(request, (CapturedImage) argument, 0));
                return;
            case 1:
                PendingCapture savedCapture = ((CaptureCallbacks) owner).request;
                Threads.checkMainThread();
                if (savedCapture.aborted) {
                    return;
                }
                support.Conditions.checkState("onImageCaptured() must be called before onFinalResult()", savedCapture.captureResult.future.isDone());
                savedCapture.markComplete();
                PictureRequest saveRequest = savedCapture.pictureRequest;
                // Re-dispatches as case 6 on the app executor, which replies success with the
                // saved file's path.
                saveRequest.appExecutor.execute(new TaskDispatcher(6, saveRequest, (output.SaveResult) argument));
                return;
            case 2:
                PendingCapture bitmapCapture = ((CaptureCallbacks) owner).request;
                Threads.checkMainThread();
                if (bitmapCapture.aborted) {
                    return;
                }
                // Unlike the image, saved-file and error paths, bitmap delivery skips the
                // completion check and does not mark the capture complete.
                PictureRequest bitmapRequest = bitmapCapture.pictureRequest;
                bitmapRequest.appExecutor.execute(new CallbackDispatch(bitmapRequest, (Bitmap) argument, 1));
                return;
            case 3:
                PendingCapture failedCapture = ((CaptureCallbacks) owner).request;
                Threads.checkMainThread();
                if (failedCapture.aborted) {
                    return;
                }
                support.Conditions.checkState("onImageCaptured() must be called before onFinalResult()", failedCapture.captureResult.future.isDone());
                failedCapture.markComplete();
                CaptureError error = (CaptureError) argument;
                Threads.checkMainThread();
                // Re-dispatches as case 5 on the app executor, so the error reaches the file
                // callback on that executor.
                failedCapture.pictureRequest.appExecutor.execute(new TaskDispatcher(5, failedCapture.pictureRequest, error));
                return;
            case 4:
                ((CapturePipeline) owner).requests.remove((PendingCapture) argument);
                return;
            case 5:
                messaging.FileTarget fileTarget = ((PictureRequest) owner).fileOutput;
                // Errors can only be reported through a file output; a request without one fails
                // with this exception.
                if (fileTarget != null) {
                    CaptureReplies.replyError((CaptureError) argument, fileTarget.callback);
                    return;
                }
                throw new IllegalStateException("One and only one callback is allowed.");
            case 6:
                messaging.FileTarget savedTarget = ((PictureRequest) owner).fileOutput;
                // Target and result must both be non-null; only the file's absolute path is sent
                // back, and the SaveResult is not otherwise read.
                Objects.requireNonNull(savedTarget);
                Objects.requireNonNull((output.SaveResult) argument);
                CaptureReplies.replySuccess(savedTarget.file.getAbsolutePath(), savedTarget.callback);
                return;
            case 7:
                ((UseCaseOwner) owner).getCameraInfo().getStateData().removeObserver((androidx.lifecycle.Observer) argument);
                return;
            case 8:
                ((CameraHandle) owner).getStateTracker().update((StateUpdate) argument);
                return;
            case 9:
                ObserverRegistry registry = (ObserverRegistry) owner;
                UseCaseOwner removed = (UseCaseOwner) argument;
                synchronized (registry.lock) {
                    // Removal and the empty check run under the registry lock, so no other thread
                    // holding that lock sees a half-cleared state.
                    registry.observers.remove(removed);
                    if (registry.observers.isEmpty()) {
                        // getClass() throws NullPointerException if no completer is pending;
                        // otherwise the release future is completed with null and both fields are
                        // cleared.
                        registry.releaseCompleter.getClass();
                        registry.releaseCompleter.set(null);
                        registry.releaseCompleter = null;
                        registry.releaseFuture = null;
                    }
                }
                return;
            case 10:
                DataObserver observer = (DataObserver) argument;
                ImmediateValue immediate = (ImmediateValue) owner;
                immediate.getClass();
                try {
                    // lets the checked exceptions below be caught
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The held value is passed straight to the observer, on whatever thread runs
                    // this task.
                    observer.onValue(immediate.source.value);
                    return;
                } catch (InterruptedException | ExecutionException e) {
                    observer.onFailure(e);
                    return;
                }
            case 11:
                core.ManagedSurface managedSurface = (core.ManagedSurface) owner;
                String stackTrace = (String) argument;
                managedSurface.getClass();
                try {
                    // Blocks until the surface's termination future completes; a normal completion
                    // decrements the global total count and logs it with the current used count.
                    managedSurface.terminationFuture.get();
                    managedSurface.logCounts(core.ManagedSurface.TOTAL_COUNT.decrementAndGet(), "Surface terminated", core.ManagedSurface.USED_COUNT.get());
                    return;
                } catch (Exception e) {
                    // On failure, logs the stack trace string given as payload, then rethrows with
                    // the closed flag and use count read under the surface lock.
                    Logs.error("DeferrableSurface", "Unexpected surface termination for " + managedSurface + "\nStack Trace:\n" + stackTrace);
                    synchronized (managedSurface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", managedSurface, managedSurface.closed, managedSurface.useCount), e);
                    }
                }
            case 12:
                ValueResult result = (ValueResult) ((ObservableValue) owner).liveData.getValue();
                futures.Completer completer = (futures.Completer) argument;
                // A LiveData that has never been set returns null, which completes the future
                // exceptionally rather than with a null value.
                if (result == null) {
                    completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                } else {
                    completer.set(result.value);
                    return;
                }
            case 13:
                ((ObservableValue) owner).liveData.removeObserver((ObserverAdapter) argument);
                return;
            case 14:
                ObserverAdapter adapter = (ObserverAdapter) owner;
                // Updates that arrive after the adapter is deactivated are dropped, so the
                // observer sees no values once active is false.
                if (adapter.active.get()) {
                    ValueResult newResult = (ValueResult) argument;
                    newResult.getClass();
                    adapter.observer.onValue(newResult.value);
                    return;
                }
                return;
            case 15:
                livedata.RedirectingLiveData mediator = (livedata.RedirectingLiveData) owner;
                // A new observer is built on every run; it forwards source values into the
                // mediator through ValueSetter mode 0.
                livedata.SourceObserver sourceObserver = new livedata.SourceObserver(new livedata.ValueSetter(0, mediator));
                mediator.getClass();
                androidx.lifecycle.LiveData liveSource = (androidx.lifecycle.LiveData) argument;
                if (liveSource == null) {
                    throw new NullPointerException("source cannot be null");
                }
                androidx.lifecycle.MediatorSource newSource = new androidx.lifecycle.MediatorSource(liveSource, sourceObserver);
                structures.LinkedEntryMap sources = mediator.sources;
                // sources is a linked map kept by hand; a key not yet present is appended at the
                // tail, so insertion order is kept and size counts each entry.
                structures.LinkedEntry existing = sources.getEntry(liveSource);
                Object previous = null;
                if (existing != null) {
                    previous = existing.value;
                } else {
                    structures.LinkedEntry entry = new structures.LinkedEntry(liveSource, newSource);
                    sources.size++;
                    structures.LinkedEntry last = sources.tail;
                    if (last == null) {
                        sources.head = entry;
                        sources.tail = entry;
                    } else {
                        last.next = entry;
                        entry.previous = last;
                        sources.tail = entry;
                    }
                }
                androidx.lifecycle.MediatorSource previousSource = (androidx.lifecycle.MediatorSource) previous;
                // Because sourceObserver is new on each run, any existing entry holds a different
                // observer object, so adding the same source twice always throws here.
                if (previousSource != null && previousSource.observer != sourceObserver) {
                    throw new IllegalArgumentException("This source was already added with the different observer");
                }
                if (previousSource == null) {
                    // A newly added source is observed at once only while the mediator has active
                    // observers; otherwise it is only recorded.
                    if (mediator.activeCount > 0) {
                        liveSource.observeForever(newSource);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                LatchedTask task = (LatchedTask) owner;
                CountDownLatch latch = (CountDownLatch) argument;
                try {
                    task.run();
                    return;
                } finally {
                    // countDown runs in finally, so threads waiting on the latch are released even
                    // if the task throws.
                    latch.countDown();
                }
            case 17:
                ((listeners.CountListener) argument).onCount(((base.CounterSource) owner).getCount());
                return;
            case 18:
                webview.ReplyHandler replyHandler = new webview.ReplyHandler(0);
                webview.JsChannel channel = (webview.JsChannel) owner;
                webview.JsChannelApi api = channel.api;
                String message = (String) argument;
                checks.Nulls.requireParameter(message, "messageArg");
                ApiRegistrar registrar = api.registrar;
                registrar.getClass();
                // Only channels still held by the instance manager are forwarded; the channel and
                // message are sent together as a two-element list.
                if (registrar.instanceManager.contains(channel)) {
                    String channelName = "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage";
                    new channels.MessageChannel(registrar.messenger, channelName, registrar.getCodec(), null).send(collections.Lists.of(channel, message), new replies.ReplyAdapter(10, replyHandler));
                    return;
                }
                // If the channel is not registered, an error reply is built and nothing is sent.
                shared.ErrorReplies.buildError("missing-instance-error", "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.", "");
                return;
            case 19:
                ((futures.Completer) owner).set(null);
                ((futures.PendingFuture) argument).cancel(true);
                return;
            case 20:
                ((ImageWriterRelay) owner).onImageReleased((ImageWriter) argument);
                return;
            case 21:
                PlayerImpl playerImpl = (PlayerImpl) owner;
                PlaybackUpdate playbackUpdate = (PlaybackUpdate) argument;
                boolean discontinuity = true;
                // Each update acknowledges some queued operations, and its state is applied only
                // once the outstanding count reaches zero. Example: 3 pending and an update with 2
                // acks leave 1, so this update is not applied.
                int pendingAcks = playerImpl.pendingOperationAcks - playbackUpdate.operationAcks;
                playerImpl.pendingOperationAcks = pendingAcks;
                // The discontinuity flag and reason are kept even when the update is not applied,
                // so they are reported with the update that brings the count to zero.
                if (playbackUpdate.positionDiscontinuity) {
                    playerImpl.pendingDiscontinuityReason = playbackUpdate.discontinuityReason;
                    playerImpl.pendingDiscontinuity = true;
                }
                if (pendingAcks == 0) {
                    PlaybackState newState = playbackUpdate.playbackInfo;
                    MediaTimeline timeline = newState.timeline;
                    // When the timeline goes from non-empty to empty, the masking window index and
                    // position are reset.
                    if (!playerImpl.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        playerImpl.maskingWindowIndex = -1;
                        playerImpl.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((player.PlaylistSnapshot) timeline).timelines);
                        // The playlist timeline must have one child per source holder; each holder
                        // then takes the child with the same index.
                        base.Diagnostics.checkState(timelines.size() == playerImpl.sourceHolders.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            playerImpl.sourceHolders.get(i).timeline = (MediaTimeline) timelines.get(i);
                        }
                    }
                    long windowStartPositionUs = -9223372036854775807L;
                    if (playerImpl.pendingDiscontinuity) {
                        // A pending discontinuity is not reported when the period is unchanged and
                        // the requested position equals the previous discontinuity position.
                        if (newState.periodId.equals(playerImpl.playbackInfo.periodId) && newState.requestedPositionUs == playerImpl.playbackInfo.discontinuityPositionUs) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            if (timeline.isEmpty() || newState.periodId.isAd()) {
                                windowStartPositionUs = newState.requestedPositionUs;
                            } else {
                                Object periodUid = newState.periodId.periodUid;
                                PeriodInfo period = playerImpl.period;
                                timeline.getPeriodByUid(periodUid, period);
                                // Converts period time to window time. Example: a request at
                                // 5,000,000 µs in a period starting 1,000,000 µs into its window
                                // gives 6,000,000 µs.
                                windowStartPositionUs = newState.requestedPositionUs + period.positionInWindowUs;
                            }
                        }
                    } else {
                        discontinuity = false;
                    }
                    // Cleared once used, so the next update that is applied starts with no pending
                    // discontinuity.
                    playerImpl.pendingDiscontinuity = false;
                    playerImpl.updatePlaybackInfo(newState, 1, discontinuity, playerImpl.pendingDiscontinuityReason, windowStartPositionUs, -1);
                    return;
                }
                return;
            case 22:
                PendingMessage pendingMessage = (PendingMessage) argument;
                ((player.PlaybackInternal) owner).getClass();
                try {
                    synchronized (pendingMessage) {
                    }
                    try {
                        // markProcessed(true) in finally runs whether the target handles the
                        // message or throws; a PlayerError is logged and rethrown as an unchecked
                        // exception.
                        pendingMessage.target.handleMessage(pendingMessage.type, pendingMessage.payload);
                        return;
                    } finally {
                        pendingMessage.markProcessed(true);
                    }
                } catch (player.PlayerError e) {
                    base.Diagnostics.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 23:
                audio.AudioEventRelay relay = (audio.AudioEventRelay) owner;
                player.DecoderStats stats = (player.DecoderStats) argument;
                relay.getClass();
                synchronized (stats) {
                }
                player.PlayerBridge listener = relay.listener;
                analytics.EventCollector collector = listener.impl.analytics;
                // Records the event against the period the player is currently reading.
                collector.sendEvent(collector.eventTimeFor(collector.periodQueue.readingPeriodId), 1013, new analytics.EventAction(9));
                return;
            case 24:
                AudioTrackInfo trackInfo = (AudioTrackInfo) argument;
                audio.AudioEventRelay eventRelay = ((AudioSinkListener) owner).renderer.eventRelay;
                Handler handler = eventRelay.handler;
                // With no handler the track info is dropped; otherwise an AudioEventTask in mode 2
                // is posted to that handler.
                if (handler != null) {
                    handler.post(new audio.AudioEventTask(eventRelay, trackInfo, 2));
                }
                return;
            case 25:
                ((processing.FrameProcessor) owner).pendingRequests.add((processing.SnapshotRequest) argument);
                return;
            case 26:
                processing.FrameProcessor processor = (processing.FrameProcessor) owner;
                processing.FrameOutput frameOutput = (processing.FrameOutput) argument;
                // The output surface is fetched with a callback bound to this processor and
                // output, registered with the renderer, then stored against its FrameOutput.
                Surface outputSurface = frameOutput.getSurface(processor.glExecutor, new handlers.ProcessorCallback(1, processor, frameOutput));
                processor.renderer.registerOutputSurface(outputSurface);
                processor.outputSurfaces.put(frameOutput, outputSurface);
                return;
            case 27:
                processing.FrameProcessor inputProcessor = (processing.FrameProcessor) owner;
                inputProcessor.inputSurfaceCount++;
                processing.GlRenderer renderer = inputProcessor.renderer;
                // The renderer must be initialised and this must run on its GL thread, or these
                // checks throw after the input count has already been raised.
                gl.GlChecks.checkInitState(renderer.initState, true);
                gl.GlChecks.checkThread(renderer.glThread);
                // The texture wraps the renderer's texture id and is sized to the requested
                // resolution, so frames written to the surface arrive at that size.
                SurfaceTexture surfaceTexture = new SurfaceTexture(renderer.textureId);
                camera.SurfaceRequestHandle surfaceRequest = (camera.SurfaceRequestHandle) argument;
                Size size = surfaceRequest.resolution;
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                surfaceRequest.setInfoListener(inputProcessor.glExecutor, new ListenerDispatcher(4, inputProcessor, surfaceRequest));
                // InputSurfaceRelease is given the processor, request, texture and surface, and
                // runs on the GL executor.
                surfaceRequest.provideSurface(surface, inputProcessor.glExecutor, new processing.InputSurfaceRelease(inputProcessor, surfaceRequest, surfaceTexture, surface));
                // Frame-available callbacks go to the processor on its GL handler.
                surfaceTexture.setOnFrameAvailableListener(inputProcessor, inputProcessor.glHandler);
                return;
            default:
                processing.FrameOutput closedOutput = (processing.FrameOutput) owner;
                closedOutput.getClass();
                ((support.ValueSink) ((AtomicReference) argument).get()).accept(new camera.SurfaceOutputEvent(closedOutput));
                return;
        }
    }
}
