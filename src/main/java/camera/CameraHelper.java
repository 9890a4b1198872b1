/*
 * An empty public class that declares no fields or methods.
 */
package camera;

public class CameraHelper {
}
