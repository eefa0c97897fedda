/*
 * Single-callback receiver of an ImageWriter; the tests hand one over with a type-20 dispatch.
 */
package camera2;

public interface ImageWriterRelay {
    void onImageReleased(android.media.ImageWriter writer);
}
