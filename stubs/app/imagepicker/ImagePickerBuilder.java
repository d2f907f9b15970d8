// A stand-in for the image picker library (com.github.dhaval2404), which is not served here: it
// builds the platform's camera or gallery intent, carrying the limits the caller set, and hands it
// to the caller's callback, which launches it. The picked image comes back in the result's data
// Uri; an error result (code 64) carries its text in "extra.error".
package imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import imagesource.ImageSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePickerBuilder {
    public boolean crop;
    public ImageSource source = ImageSource.GALLERY;
    // bytes; 0 means no limit
    public long maxSize;
    public int maxWidth;
    public int maxHeight;

    public ImagePickerBuilder(Activity activity) {
    }

    public void createIntent(Function1<? super Intent, Unit> onResult) {
        Intent intent;
        if (source == ImageSource.CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        intent.putExtra("extra.crop", crop);
        intent.putExtra("extra.max_size", maxSize);
        intent.putExtra("extra.max_width", maxWidth);
        intent.putExtra("extra.max_height", maxHeight);
        onResult.invoke(intent);
    }
}
