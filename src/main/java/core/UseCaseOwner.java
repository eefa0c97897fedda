/*
 * Holds one CameraHandle, which may be null, and returns it from getCameraInfo.
 */
package core;

public final class UseCaseOwner {
    private final CameraHandle camera;

    public UseCaseOwner(CameraHandle camera) {
        this.camera = camera;
    }

    public CameraHandle getCameraInfo() {
        return camera;
    }
}
