/*
 * Runnable that hands a captured value to one of a PictureRequest's two sinks, chosen by type when
 * it runs.
 */
package app.task;

public final class CallbackDispatch implements Runnable {
    public final PictureRequest request;
    public final Object value;
    public final int type;

    public CallbackDispatch(PictureRequest request, Object value, int type) {
        this.request = request;
        this.value = value;
        this.type = type;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 selects imageOutput; every other type, not only 1, goes to bitmapOutput.
        if (type == 0) {
            request.imageOutput.accept(value);
        } else {
            request.bitmapOutput.accept(value);
        }
    }
}
