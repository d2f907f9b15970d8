// A stand-in for the image picker library (com.github.dhaval2404), which is not served here:
// where the picked image comes from.
package imagesource;

public enum ImageSource {
    CAMERA,
    GALLERY
}
